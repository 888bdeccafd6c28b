/*
 * Lists the bank cards already bound to the user by calling BankService through the repository
 * manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.BankService;
import com.rensalor.xhr.mvp.entity.PersonalBankBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件描述：我的银行卡包
 */
public class MyCardBagRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCardBagRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 查询已绑定的银行卡
     * @return
     */
    public Observable<BaseBean<List<PersonalBankBean>>> personalbank(){
        // Takes no arguments, so call it again for a fresh Observable, for example after a card is
        // bound or removed.
        return mManager.createRetrofitService(BankService.class).personalbank();
    }
}
