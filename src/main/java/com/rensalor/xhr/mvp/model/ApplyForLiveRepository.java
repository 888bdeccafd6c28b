/*
 * Gathers data for a live-streaming application from two services. LiveService handles the
 * application info and the apply call, and ProtocolService supplies the agreement and help text.
 * Each method creates its service from the repository manager and returns the request without
 * subscribing.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LiveService;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.LiveapplicationBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ApplyForLiveRepository implements IModel {
        private IRepositoryManager mManager;

        public ApplyForLiveRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    public Observable<BaseBean <LiveapplicationBean>> liveapplication() {
        return mManager.createRetrofitService(LiveService.class).liveapplication();
    }
    /**
     * Returns a ProtocolBean, the same type as userLiveHelp, so one view can render both texts.
     */
    public Observable<BaseBean <ProtocolBean>> liveAgreement() {
        return mManager.createRetrofitService(ProtocolService.class).liveAgreement();
    }

    /**
     * Sends no arguments, so the request names no applicant, and the reply payload is Object.
     */
    public Observable<BaseBean <Object>> liveApply() {
        return mManager.createRetrofitService(LiveService.class).liveApply();
    }

    /**
     * Despite its name, this calls the membership method on ProtocolService, so the help text
     * returned is that method's content.
     */
    public Observable<BaseBean <ProtocolBean>> userLiveHelp() {
        return mManager.createRetrofitService(ProtocolService.class).membership();
    }

    @Override
    public void onDestroy() {

    }
}
