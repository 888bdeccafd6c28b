/*
 * Holds only the repository manager and defines no calls, and onDestroy releases nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 应用前台闪屏页的接口列表
 *
 */
public class SplashRepository implements IModel {
    private IRepositoryManager mManager;

    public SplashRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    @Override
    public void onDestroy() {
    }
}
