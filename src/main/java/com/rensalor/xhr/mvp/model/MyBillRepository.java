/*
 * Reads monthly bill pages from BillAppService. One stream holds distribution bill entries for a
 * given month, and the other holds sweet coin exchanges and takes no month.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.BillAppService;
import com.rensalor.xhr.mvp.entity.monthlyMoneyAppListBean;
import com.rensalor.xhr.mvp.entity.monthlySweetAppBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件描述：我的账单Model
 */
public class MyBillRepository implements IModel {
    private IRepositoryManager mManager;

    public MyBillRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 月度账单-分销账单红包
     * @param month
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<BaseBean<List<monthlyMoneyAppListBean>>> monthlyMoney(String month, int pageNum, int pageSize){
        // Paging values are ints here, whereas the other paged repositories in this package pass
        // them as strings; month is forwarded unchanged.
        return mManager.createRetrofitService(BillAppService.class).monthlyMoney(month,pageNum,pageSize);
    }

    /**
     * 月度账单-兑换甜蜜币
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<BaseBean<List<monthlySweetAppBean>>> monthlySweet(int pageNum, int pageSize){
        // Takes no month filter, so only pageNum and pageSize are sent.
        return mManager.createRetrofitService(BillAppService.class).monthlySweet(pageNum,pageSize);
    }
}
