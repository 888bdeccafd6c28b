/*
 * Receives the repository manager at construction, sends no requests of its own, and releases
 * nothing on destroy.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomePageToSwitchRepository implements IModel {
    private IRepositoryManager mManager;

    public HomePageToSwitchRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }



}
