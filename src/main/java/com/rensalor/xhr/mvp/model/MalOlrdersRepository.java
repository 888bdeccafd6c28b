/*
 * Keeps only the repository manager and declares no requests, so its onDestroy releases nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MalOlrdersRepository implements IModel {
    private IRepositoryManager mManager;

    public MalOlrdersRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
