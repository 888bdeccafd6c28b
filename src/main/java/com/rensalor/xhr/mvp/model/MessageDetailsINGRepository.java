/*
 * Stores the repository manager and defines no requests, so its empty onDestroy has nothing to
 * free.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MessageDetailsINGRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageDetailsINGRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
