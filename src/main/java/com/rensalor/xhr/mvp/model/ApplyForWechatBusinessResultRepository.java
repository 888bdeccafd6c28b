/*
 * Model that only keeps the repository manager it receives; it exposes no requests, and its
 * onDestroy does nothing.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ApplyForWechatBusinessResultRepository implements IModel {
        private IRepositoryManager mManager;

        public ApplyForWechatBusinessResultRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    @Override
    public void onDestroy() {

    }
}
