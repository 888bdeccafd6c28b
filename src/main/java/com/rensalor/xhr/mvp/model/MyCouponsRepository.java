/*
 * Keeps only the repository manager and declares no requests, so its onDestroy releases nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCouponsRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCouponsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
