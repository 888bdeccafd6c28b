/*
 * Holds the repository manager handed in by the constructor but issues no requests, and onDestroy
 * has nothing to release.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TouScreenListRepository implements IModel {

    private IRepositoryManager mManager;

    public TouScreenListRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
