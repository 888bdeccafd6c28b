/*
 * Holds the repository manager handed to its constructor, makes no service calls, and its
 * onDestroy does nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IntegralDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public IntegralDetailRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
