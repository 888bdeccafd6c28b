/*
 * Keeps the injected IRepositoryManager but declares no request methods, so nothing is sent over
 * the network.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NoviceGuideDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public NoviceGuideDetailsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
