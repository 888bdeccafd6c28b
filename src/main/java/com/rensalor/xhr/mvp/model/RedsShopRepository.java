/*
 * Keeps the repository manager for its screen model with no request methods, and onDestroy is
 * empty.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RedsShopRepository implements IModel {
    private IRepositoryManager mManager;

    public RedsShopRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
