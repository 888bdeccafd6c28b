/*
 * Keeps the repository manager handed to it; it defines no requests, and onDestroy has nothing to
 * release.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AppointmentRepository implements IModel {
        private IRepositoryManager mManager;

        public AppointmentRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    @Override
    public void onDestroy() {

    }
}
