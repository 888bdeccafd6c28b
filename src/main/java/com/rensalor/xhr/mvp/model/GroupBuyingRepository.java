/*
 * Stores the repository manager from its constructor but calls no service, and onDestroy is empty.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GroupBuyingRepository implements IModel {
    private IRepositoryManager mManager;

    public GroupBuyingRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

}
