/*
 * Reads, edits and deletes a single personal Q&A entry through HomePageService, which is fetched
 * from the shared manager on each call. Every method returns the service's Observable without
 * subscribing.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.PersonalqaBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class QandARepository implements IModel {
    private IRepositoryManager mManager;

    public QandARepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Both qaId and reviseContent are Strings, so swapping them still compiles but sends the
     * content as the id.
     */
    public Observable<BaseBean<Object>> sumbitpersonalQa(String qaId, String reviseContent) {

        return mManager.createRetrofitService(HomePageService.class).sumbitpersonalQa(qaId,  reviseContent);

    }

    public Observable<BaseBean<PersonalqaBean>> personalqa( String qaid) {

        return mManager.createRetrofitService(HomePageService.class).personalqa( qaid);

    }

    /**
     * The result type is Object, so no typed payload comes back from the delete.
     */
    public Observable<BaseBean<Object>> delpersonalqa( String id) {

        return mManager.createRetrofitService(HomePageService.class).delpersonalqa( id);


    }



    @Override
    public void onDestroy() {

    }
}
