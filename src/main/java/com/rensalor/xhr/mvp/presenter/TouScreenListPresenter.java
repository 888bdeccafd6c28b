/*
 * Presenter with no request methods: it only obtains its repository from the AppComponent, keeps
 * the component's RxErrorHandler and releases that reference in onDestroy after the base teardown.
 */
package com.rensalor.xhr.mvp.presenter;

import com.rensalor.xhr.mvp.model.TouScreenListRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
* Description: <头屏listPresenter><br>
*/
public class TouScreenListPresenter extends BasePresenter<TouScreenListRepository> {
        private RxErrorHandler mErrorHandler;
public TouScreenListPresenter(AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(TouScreenListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        }

@Override
        public void onDestroy(){
        super.onDestroy();
        this.mErrorHandler=null;
        }

    }
