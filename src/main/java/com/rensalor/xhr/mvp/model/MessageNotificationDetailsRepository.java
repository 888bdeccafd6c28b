/*
 * Loads one page of messages of a given type and message id from MyService through the repository
 * manager.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.ListOneBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件描述：消息列表Model
 */
public class MessageNotificationDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageNotificationDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<List<ListOneBean>>> listTwo(String type, String messageId, String pageNum){
        // Unlike listOne in MessageNotificationRepository, this call adds a pageNum string, so the
        // caller drives paging by passing the page to load.
        return mManager.createRetrofitService(MyService.class).listTwo(type,messageId,pageNum);
    }


}
