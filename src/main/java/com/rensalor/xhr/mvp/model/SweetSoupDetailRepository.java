/*
 * Holds only the repository manager and defines no calls, and onDestroy releases nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SweetSoupDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public SweetSoupDetailRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    @Override
    public void onDestroy() {
    }
}
