/*
 * Manages a saved bank card: BankService makes it the default or unbinds it, and ProtocolService
 * supplies the card help text.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.BankService;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.ProtocolBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CardInforRepository implements IModel {
        private IRepositoryManager mManager;

        public CardInforRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * bankId is sent unchanged, and the reply payload is Object.
     */
    public Observable<BaseBean <Object>> setDefaultBank(String bankId) {
        return mManager.createRetrofitService(BankService.class).setDefaultBank(bankId);
    }

    /**
     * Takes the same kind of bankId as setDefaultBank and also returns an Object payload.
     */
    public Observable<BaseBean <Object>> untieBank(String bankId) {
        return mManager.createRetrofitService(BankService.class).untieBank(bankId);
    }
    /**
     * Uses ProtocolService, not BankService, and returns a ProtocolBean with the help content.
     */
    public Observable<BaseBean <ProtocolBean>> cardQuestions() {
        return mManager.createRetrofitService(ProtocolService.class).cardQuestions();
    }

    @Override
    public void onDestroy() {

    }
}
