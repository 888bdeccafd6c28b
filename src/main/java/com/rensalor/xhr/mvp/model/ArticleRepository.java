/*
 * Loads one article's detail by id from ProtocolService. A global variant calls a separate
 * endpoint.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ArticleRepository implements IModel {
        private IRepositoryManager mManager;

        public ArticleRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * articleId is sent unchanged, and the reply is a ProtocolBean.
     */
    public Observable<BaseBean <ProtocolBean>> articleDetailForApp(String articleId) {
        return mManager.createRetrofitService(ProtocolService.class).articleDetailForApp(articleId);
    }

    /**
     * Same argument and ProtocolBean return as articleDetailForApp, so the caller can switch
     * between the two without changing how it reads the result.
     */
    public Observable<BaseBean <ProtocolBean>> globalArticleDetailForApp(String articleId) {
        return mManager.createRetrofitService(ProtocolService.class).globalArticleDetailForApp(articleId);
    }

    @Override
    public void onDestroy() {

    }
}
