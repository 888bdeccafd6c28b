/*
 * Model that keeps the repository manager it is built with; it sends no requests and has nothing
 * to release on destroy.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AboutDdbRepository implements IModel {
    private IRepositoryManager mManager;

    public AboutDdbRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
