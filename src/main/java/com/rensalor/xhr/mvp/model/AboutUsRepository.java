/*
 * Holds the repository manager it is given for its screen; it defines no request methods, and
 * onDestroy has nothing to release.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AboutUsRepository implements IModel {
    private IRepositoryManager mManager;

    public AboutUsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
