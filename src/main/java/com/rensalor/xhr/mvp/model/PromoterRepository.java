/*
 * Wraps PromoteService requests for promoter screens: a paged list, promoter info by id, the
 * promoter record, contact data and promotion notes. Each method fetches the service from the
 * shared manager and returns its Observable unsubscribed.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.PromoteService;
import com.rensalor.xhr.mvp.entity.ContactteacherBean;
import com.rensalor.xhr.mvp.entity.PromoteBean;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.PromoterBean;
import com.rensalor.xhr.mvp.entity.PromotersInfoBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PromoterRepository implements IModel {
    private IRepositoryManager mManager;

    public PromoterRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Page is a String, while pageSize and promoterGoodId are ints. All are forwarded unchanged,
     * so no range check happens here.
     */
    public Observable<BaseBean<List<PromoteBean>>> selectimmediateList(String userId, String page, int pageSize, int promoterGoodId) {

        return mManager.createRetrofitService(PromoteService.class).selectimmediateList(userId,  page,  pageSize,  promoterGoodId);

    }

    public Observable<BaseBean<PromotersInfoBean>> selectPromotersInfo( String id) {

        return mManager.createRetrofitService(PromoteService.class).selectPromotersInfo( id);

    }

    public Observable<BaseBean<ContactteacherBean>> contactteacher() {

        return mManager.createRetrofitService(PromoteService.class).contactteacher();

    }

    /**
     * Calls the no-argument selectPromotersInfo overload, which yields a PromoterBean. The
     * one-argument selectPromotersInfo(id) yields a PromotersInfoBean instead, so the argument
     * count decides the response type.
     */
    public Observable<BaseBean<PromoterBean>> selectPromoter( ) {

        return mManager.createRetrofitService(PromoteService.class).selectPromotersInfo();

    }
    public Observable<BaseBean<PromoteNotesBean>> promotional_notes( ) {

        return mManager.createRetrofitService(PromoteService.class).promotional_notes();

    }
    @Override
    public void onDestroy() {

    }
}
