/*
 * Provides one paged call returning a list of FindActiveBean through MyService, which it fetches
 * from the injected IRepositoryManager on each call.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.FindActiveBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainCommentRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMainCommentRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Page number and size travel as strings exactly as given, and no default is filled in when
     * either is null or empty.
     */
    public Observable<BaseBean<List<FindActiveBean>>> findActive(String pageNum,String pageSize) {
        return mManager.createRetrofitService(MyService.class).findActive(pageNum,pageSize);
    }
}
