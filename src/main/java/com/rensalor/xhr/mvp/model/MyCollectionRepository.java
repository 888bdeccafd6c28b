/*
 * Holds only the repository manager and defines no requests of its own, so onDestroy has nothing
 * to release.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件描述：我的收藏Model
 */
public class MyCollectionRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
