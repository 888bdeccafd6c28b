/*
 * Holds only the repository manager and defines no network calls, so nothing is fetched through
 * this model.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 购物车优惠券（可用）的接口列表
 *
 */
public class ShoppingCartCouponUsableRepository implements IModel {

    private IRepositoryManager mManager;

    public ShoppingCartCouponUsableRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    @Override
    public void onDestroy() {
    }
}
