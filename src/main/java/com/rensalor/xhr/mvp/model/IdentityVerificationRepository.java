/*
 * Handles identity verification: reading the current status, recognising an ID card image, and
 * submitting the real name, ID number and three image references. Each method takes the protocol
 * service from the repository manager and returns its Observable unchanged.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.ProtocolService;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.IdCardOCRBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class IdentityVerificationRepository implements IModel {
    private IRepositoryManager mManager;

    public IdentityVerificationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    //查询认证状态及信息
    public Observable<BaseBean<CertificationinfonBean>> certificationinfon(  ) {
        return mManager.createRetrofitService(ProtocolService.class).certificationinfon( );

    }
    /**
     * All five values are strings passed in order, so images are sent as whatever string
     * references the caller built, not as file objects.
     */
    public Observable<BaseBean<Object>> certification(String realName,String idNumber,String idFaceImage,
                                                      String idReverseImage,String idHandImage) {
        return mManager.createRetrofitService(ProtocolService.class).certification(  realName,  idNumber,  idFaceImage,
                 idReverseImage,  idHandImage);

    }
    /**
     * Both file and side are strings, so the caller supplies the image reference and the card side
     * label itself.
     */
    public Observable<BaseBean<IdCardOCRBean>> idCardOCR(String file,String side) {
        return mManager.createRetrofitService(ProtocolService.class).idCardOCR(  file,  side);

    }

}
