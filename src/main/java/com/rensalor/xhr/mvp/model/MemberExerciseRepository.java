/*
 * Holds the repository manager only; it issues no requests and has nothing to release on destroy.
 */
package com.rensalor.xhr.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MemberExerciseRepository implements IModel {
    private IRepositoryManager mManager;

    public MemberExerciseRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
