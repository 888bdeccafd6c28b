/*
 * Updates the user's signature through MyService's modifyPersonal call, sending only that one
 * field.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EditSiagnRepository implements IModel {
    private IRepositoryManager mManager;

    public EditSiagnRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * The response is typed as BaseBean<Object>, so no specific payload type comes back beyond the
     * wrapper.
     */
    public Observable<BaseBean<Object>> modifyPersonal(String signature) {
        return mManager.createRetrofitService(MyService.class).modifyPersonal(signature);
    }
}
