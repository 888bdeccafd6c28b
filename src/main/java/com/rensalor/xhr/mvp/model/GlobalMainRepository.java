/*
 * Stores the injected repository manager and defines no requests, so onDestroy has nothing to do.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GlobalMainRepository implements IModel {
    private IRepositoryManager mManager;

    public GlobalMainRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
