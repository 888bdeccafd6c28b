/*
 * Stores the repository manager but defines no requests. onDestroy is empty because the only
 * reference held is that manager.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DynamicSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public DynamicSearchRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
