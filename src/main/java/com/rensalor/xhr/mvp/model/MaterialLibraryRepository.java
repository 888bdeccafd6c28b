/*
 * Queries shareable material for a goods item through GoodService, passing the paging values as
 * strings straight to the service.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.ShopMetaierBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MaterialLibraryRepository implements IModel {
    private IRepositoryManager mManager;

    public MaterialLibraryRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 查询素材
     * @param goodsId
     * @param shareType
     * @param pageNum
     * @return
     */
    public Observable<BaseBean<ShopMetaierBean>> shareMaterial(String goodsId,String shareType,String pageNum,String pageSize){
        // All four arguments, including pageSize, are forwarded in order as given, with no null
        // checks or defaults, so the caller supplies the page numbering.
        return mManager.createRetrofitService(GoodService.class).shareMaterial(goodsId,shareType,pageNum,pageSize);
    }
}
