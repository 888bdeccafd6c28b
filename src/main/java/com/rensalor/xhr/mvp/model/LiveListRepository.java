/*
 * Holds only the repository manager and declares no request methods of its own, so onDestroy has
 * nothing to release.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LiveListRepository implements IModel {
    private IRepositoryManager mManager;

    public LiveListRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
