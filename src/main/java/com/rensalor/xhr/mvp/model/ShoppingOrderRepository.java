/*
 * Holds only the repository manager and defines no network calls, and onDestroy does nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 购物订单的接口列表
 *
 */
public class ShoppingOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public ShoppingOrderRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    @Override
    public void onDestroy() {
    }
}
