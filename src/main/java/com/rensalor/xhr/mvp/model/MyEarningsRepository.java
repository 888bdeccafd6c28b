/*
 * Reads earnings data from MoneyDetailAppService. One call returns a detail record selected by an
 * integer type and a message id, and the other returns an explanation of earnings and takes no
 * arguments.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MoneyDetailAppService;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.moneyDetailAppBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyEarningsRepository implements IModel {
    private IRepositoryManager mManager;

    public MyEarningsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 收益明细APP
     * @param PType
     * @param messageId
     * @return
     */
    public Observable<BaseBean<moneyDetailAppBean>> moneyDetailApp(int PType, String messageId){
        // PType is an int while messageId stays a string, and both are forwarded unchanged with no
        // check on the type value.
        return mManager.createRetrofitService(MoneyDetailAppService.class).moneyDetailApp(PType,messageId);
    }

    /**
     * 收益说明
     * @return
     */
    public Observable<BaseBean<PromoteNotesBean>> earnings_drawback(){
        // Returns a PromoteNotesBean rather than an earnings record.
        return mManager.createRetrofitService(MoneyDetailAppService.class).earnings_drawback();
    }
}
