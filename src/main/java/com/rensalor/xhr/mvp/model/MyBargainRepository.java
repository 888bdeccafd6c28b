/*
 * Keeps only the repository manager; it defines no requests and releases nothing on destroy.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyBargainRepository implements IModel {
    private IRepositoryManager mManager;

    public MyBargainRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
