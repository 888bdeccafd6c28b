/*
 * Lists, deletes and adds photo wall entries through MyService. Each method gets the service from
 * the manager per call and returns its Observable unchanged. Paging state and any refresh after a
 * delete or an add stay with the caller.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.PicWallBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UpdataPhotoWalRepository implements IModel {


    private IRepositoryManager mManager;

    public UpdataPhotoWalRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Paging values travel as strings, for example page "1" with pageSize "10", so the caller
     * formats the numbers. No range check is made here.
     */
    public Observable<BaseBean<List<PicWallBean>>> myPhotoWall( String page, String pageSize, String type) {
        return mManager.createRetrofitService(MyService.class).myPhotoWall(page,pageSize,type);
    }

    public Observable<BaseBean<Object>> deleteMyPhotoWal( String photoId) {
        return mManager.createRetrofitService(MyService.class).deleteMyPhotoWal(photoId);
    }

    /**
     * The photo string is forwarded as given and the reply carries no typed payload.
     */
    public Observable<BaseBean<Object>> addMyPhotoWall( String photo) {
        return mManager.createRetrofitService(MyService.class).addMyPhotoWall(photo);
    }
    @Override
    public void onDestroy() {
    }
}
