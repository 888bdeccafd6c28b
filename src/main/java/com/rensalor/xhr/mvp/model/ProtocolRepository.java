/*
 * Keeps the repository manager for its screen model without any request methods, and its onDestroy
 * is empty.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProtocolRepository implements IModel {
    private IRepositoryManager mManager;

    public ProtocolRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }



    @Override
    public void onDestroy() {

    }
}
