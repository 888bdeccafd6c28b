/*
 * Stores the repository manager from its constructor without calling any service, and onDestroy
 * releases nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntegralOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public IntegralOrderRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
