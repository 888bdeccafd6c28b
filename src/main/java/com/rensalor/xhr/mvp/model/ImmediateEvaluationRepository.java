/*
 * Posts a comment on an item, in a normal and a global form, through the comments service and
 * returns the service's Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.CommentsService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ImmediateEvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public ImmediateEvaluationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<Object>> addComment(String id,String content) {

        return mManager.createRetrofitService(CommentsService.class).addComment(id,content);

    }
    /**
     * Takes the same id and content arguments as addComment but sends them to the global endpoint;
     * the Object payload means only the envelope is typed.
     */
    public Observable<BaseBean<Object>> globalAddComment(String id,String content) {

        return mManager.createRetrofitService(CommentsService.class).globalAddComment(id,content);

    }
}
