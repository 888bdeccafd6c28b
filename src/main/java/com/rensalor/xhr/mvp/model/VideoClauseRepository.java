/*
 * Fetches a ProtocolBean clause for a given gDetailId through ProtocolService, in a plain form and
 * a global-prefixed form. Both return the service's Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class VideoClauseRepository implements IModel {


    private IRepositoryManager mManager;

    public VideoClauseRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseBean<ProtocolBean>> videoClause( String gDetailId) {
        return mManager.createRetrofitService(ProtocolService.class).videoClause(gDetailId);
    }
    /**
     * Takes the same argument and has the same return type as videoClause but calls a separate
     * service method. The caller decides which of the two to subscribe to.
     */
    public Observable<BaseBean<ProtocolBean>> globalVideoClause( String gDetailId) {
        return mManager.createRetrofitService(ProtocolService.class).globalVideoClause(gDetailId);
    }
    @Override
    public void onDestroy() {
    }
}
