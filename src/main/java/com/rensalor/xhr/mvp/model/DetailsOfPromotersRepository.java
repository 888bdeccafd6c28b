/*
 * Loads one page of promotion records for a user through PromoteService and returns the Retrofit
 * Observable as is.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.PromoteService;
import com.rensalor.xhr.mvp.entity.PromoteBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DetailsOfPromotersRepository implements IModel {
    private IRepositoryManager mManager;

    public DetailsOfPromotersRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Unlike the other paged calls alongside it, pageNum and pageSize are ints here, so callers
     * pass numbers rather than strings.
     */
    public Observable<BaseBean<List<PromoteBean>>> getpromotelist(String userId, int pageNum, int pageSize) {
        return mManager.createRetrofitService(PromoteService.class).getpromotelist(userId,pageNum,pageSize);
    }
}
