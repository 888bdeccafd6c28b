/*
 * Holds only the repository manager and defines no network calls, and onDestroy does nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 特殊声明的接口列表
 *
 */
public class SpecialAnnouncementRepository implements IModel {

    private IRepositoryManager mManager;
    public SpecialAnnouncementRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    @Override
    public void onDestroy() {
    }
}
