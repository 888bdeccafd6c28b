/*
 * Requests the invoice description through GoodService, typed as HtmlBean, and returns the
 * service's Observable without mapping it.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.HtmlBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UpdataInvoiceRepository implements IModel {


    private IRepositoryManager mManager;

    public UpdataInvoiceRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Takes no arguments and looks the service up from the manager on every call. Unwrapping the
     * HtmlBean from BaseBean is left to the subscriber.
     */
    public Observable<BaseBean<HtmlBean>> invoiceDescription() {
        return mManager.createRetrofitService(GoodService.class).invoiceDescription();
    }

    @Override
    public void onDestroy() {
    }
}
