/*
 * Holds the repository manager given at construction but makes no requests, and its onDestroy
 * releases nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GlobalMyRepository implements IModel {
    private IRepositoryManager mManager;

    public GlobalMyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }




}
