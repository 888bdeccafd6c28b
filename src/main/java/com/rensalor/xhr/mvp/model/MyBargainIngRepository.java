/*
 * Pages through the user's bargain entries, filtered by status, through MyService.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.BargainListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyBargainIngRepository implements IModel {
    private IRepositoryManager mManager;

    public MyBargainIngRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<List<BargainListBean>>> myBargainList(String status, String pageNum, String pageSize){
        // status, pageNum and pageSize are strings forwarded in that order, and the service's
        // parameter order must match or the filter and paging values get swapped.
        return mManager.createRetrofitService(MyService.class).myBargainList(status,pageNum,pageSize);
    }
}
