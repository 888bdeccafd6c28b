/*
 * Stores the repository manager for a screen model but exposes no requests, and its onDestroy is
 * empty.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PromotionOfAMentorRepository implements IModel {
    private IRepositoryManager mManager;

    public PromotionOfAMentorRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
