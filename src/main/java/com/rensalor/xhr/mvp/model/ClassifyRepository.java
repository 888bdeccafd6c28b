/*
 * Loads a two-level category tree from ClassifyService. Level one takes no input, and level two
 * takes a categoryId. Each of the two has a global counterpart on a separate endpoint, and every
 * call creates the service from the repository manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ClassifyService;
import com.rensalor.xhr.mvp.entity.ClassificationListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ClassifyRepository implements IModel {
    private IRepositoryManager mManager;

    public ClassifyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * All four methods return the same ClassificationListBean list type, so one handler can show
     * either level.
     */
    public Observable<BaseBean<List<ClassificationListBean>>> levelOneClassification() {
        return mManager.createRetrofitService(ClassifyService.class).levelOneClassification();
    }
    /**
     * categoryId is forwarded unchanged to the level-two endpoint.
     */
    public Observable<BaseBean<List<ClassificationListBean>>> levelTwoClassification(String categoryId) {
        return mManager.createRetrofitService(ClassifyService.class).levelTwoClassification(categoryId);
    }

    /**
     * The global pair mirrors the two methods above. Mixing a global level one with a non-global
     * level two sends the id to a different endpoint than the one it came from.
     */
    public Observable<BaseBean<List<ClassificationListBean>>> globalLevelOneClassification() {
        return mManager.createRetrofitService(ClassifyService.class).globalLevelOneClassification();
    }
    /**
     * Global counterpart of levelTwoClassification, taking the same categoryId.
     */
    public Observable<BaseBean<List<ClassificationListBean>>> globalLevelTwoClassification(String categoryId) {
        return mManager.createRetrofitService(ClassifyService.class).globalLevelTwoClassification(categoryId);
    }

    @Override
    public void onDestroy() {

    }
}
