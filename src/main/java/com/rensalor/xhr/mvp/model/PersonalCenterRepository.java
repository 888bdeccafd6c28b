/*
 * Sends profile edits through MyService and picks the endpoint by how many Strings the caller
 * passes. Each call fetches the service from the shared manager and returns its Observable
 * unsubscribed.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PersonalCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public PersonalCenterRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseBean<Object>> modifyPersonal( String birthday, String nickname, String realname, String sex) {

        return mManager.createRetrofitService(MyService.class).modifyPersonal(birthday, nickname, realname, sex);

    }
    /**
     * Two Strings go to the two-argument modifyPersonal on the service, so the same name covers a
     * different request from the four-argument form.
     */
    public Observable<BaseBean<Object>> modifyPersonal( String nicknameOrSex, String nicknameOrSex2) {

        return mManager.createRetrofitService(MyService.class).modifyPersonal(nicknameOrSex, nicknameOrSex2);

    }

    /**
     * This one-argument overload forwards to modifyPersonalBrithday. For example,
     * modifyPersonal("x") goes to that endpoint rather than to either service modifyPersonal call.
     */
    public Observable<BaseBean<Object>> modifyPersonal( String id) {

        return mManager.createRetrofitService(MyService.class).modifyPersonalBrithday(id);

    }

    public Observable<BaseBean<Object>> modifyPersonalRealname( String relaname) {

        return mManager.createRetrofitService(MyService.class).modifyPersonalRealname(relaname);

    }

    @Override
    public void onDestroy() {

    }
}
