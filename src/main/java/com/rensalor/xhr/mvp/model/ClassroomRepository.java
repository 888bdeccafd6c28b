/*
 * Keeps the repository manager it is given; it defines no requests, and onDestroy has nothing to
 * release.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ClassroomRepository implements IModel {
        private IRepositoryManager mManager;

        public ClassroomRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    @Override
    public void onDestroy() {

    }
}
