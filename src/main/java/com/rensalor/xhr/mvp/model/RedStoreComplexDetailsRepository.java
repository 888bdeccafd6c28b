/*
 * Stores the repository manager for a screen model but exposes no requests, so onDestroy has
 * nothing to clean up.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RedStoreComplexDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public RedStoreComplexDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
