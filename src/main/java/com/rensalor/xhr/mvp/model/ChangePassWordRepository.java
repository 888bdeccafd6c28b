/*
 * Holds the repository manager it is built with; it has no request methods, and onDestroy has
 * nothing to do.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChangePassWordRepository implements IModel {
        private IRepositoryManager mManager;

        public ChangePassWordRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    @Override
    public void onDestroy() {

    }
}
