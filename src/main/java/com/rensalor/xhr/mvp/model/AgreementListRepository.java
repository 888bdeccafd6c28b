/*
 * Reads agreements from MyService: the full list, and the content of one agreement chosen by type
 * and id.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.AgreementListItemBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AgreementListRepository implements IModel {
    private IRepositoryManager mManager;

    public AgreementListRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The method names here start with a capital letter, matching the MyService methods they
     * delegate to.
     */
    public Observable<BaseBean<List<AgreementListItemBean>>> AgreementList() {
        return mManager.createRetrofitService(MyService.class).AgreementList();
    }

    /**
     * Both keys are passed in this order, type before id. Both are Strings, so swapping them at a
     * call site would still compile.
     */
    public Observable<BaseBean<ProtocolBean>> AgreementListItem(String agreementType,String agreementId) {
        return mManager.createRetrofitService(MyService.class).AgreementListItem(agreementType,agreementId);
    }

    @Override
    public void onDestroy() {

    }
}
