/*
 * Loads goods categories from HomePageService. A global variant calls a separate endpoint on the
 * same service.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.HomePageService;
import com.rensalor.xhr.mvp.entity.ClassificationOfGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ClassificationOfGoodsRepository implements IModel {
        private IRepositoryManager mManager;

        public ClassificationOfGoodsRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * flag is passed straight through. Each call creates the service from the repository manager
     * and returns the list without subscribing.
     */
    public Observable<BaseBean <List<ClassificationOfGoodsBean>>> ClassificationOfGoods(String flag) {
        return mManager.createRetrofitService(HomePageService.class).ClassificationOfGoods(flag);
    }
    /**
     * Same flag argument and list type as ClassificationOfGoods; only the endpoint differs.
     */
    public Observable<BaseBean <List<ClassificationOfGoodsBean>>> globalClassificationOfGoods(String flag) {
        return mManager.createRetrofitService(HomePageService.class).globalClassificationOfGoods(flag);
    }

    @Override
    public void onDestroy() {

    }
}
