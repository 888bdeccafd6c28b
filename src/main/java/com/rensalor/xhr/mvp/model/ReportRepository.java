/*
 * Gives the report screen two calls on the live service: loading the list of report reasons and
 * submitting a report. Both methods get the service from the repository manager, pass their
 * arguments through unchanged, and return the Observable for the caller to subscribe to.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LiveService;
import com.rensalor.xhr.mvp.entity.XhrReportReasonListBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 举报接口列表
 *
 */
public class ReportRepository implements IModel {

    private IRepositoryManager mManager;

    public ReportRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<List<XhrReportReasonListBean>>> reportReasonList(){
        return mManager.createRetrofitService(LiveService.class).reportReasonList();
    }
    /**
     * Forwards all five arguments in the same order, with no local validation.
     */
    public Observable<BaseBean<Object>> reportsumbit(List<String> pictures,int type,int reasonId,String content,String objectId){
        return mManager.createRetrofitService(LiveService.class).reportsumbit(pictures,type,reasonId,content,objectId);
    }
    @Override
    public void onDestroy() {
    }
}
