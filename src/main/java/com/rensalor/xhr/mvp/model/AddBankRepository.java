/*
 * Sends bank details to BankService through the repository manager and returns the response
 * stream. Subscribing and threading are left to the caller.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.BankService;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AddBankRepository implements IModel {
        private IRepositoryManager mManager;

        public AddBankRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * bankInfo is passed unchanged as the only argument. The payload type is Object, so only the
     * BaseBean wrapper's own fields are typed for the caller.
     */
    public Observable<BaseBean <Object>> addPersonalBank(String bankInfo) {
        return mManager.createRetrofitService(BankService.class).addPersonalBank(bankInfo);
        }

    @Override
    public void onDestroy() {

    }
}
