/*
 * Fetches a paged photo wall for a given user id through the MyService Retrofit service from the
 * injected IRepositoryManager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.PicWallBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyMainHomeRepository implements IModel {
    private IRepositoryManager mManager;

    public MyMainHomeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseBean<List<PicWallBean>>> myPhotoWall(String userId,
                                                               String pageNum,
                                                               String pageSize) {
        // The userId comes from the caller, so the same call can load any user's wall. The page
        // values are forwarded as plain strings.
        return mManager.createRetrofitService(MyService.class).myPhotoWall(userId,pageNum,pageSize);
    }
}
