/*
 * Backs the notification screen with MyService reads for messages, group announcements and member
 * profiles. Each method obtains the service from the repository manager and returns its Observable
 * unsubscribed.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.ListOneBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.entity.SearchNoticeByIdBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件描述：消息通知Model
 */
public class MessageNotificationRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageNotificationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseBean<List<ListOneBean>>> listOne(String type, String messageId){
        // Takes no page number, unlike listTwo in the details repository, and returns the same
        // ListOneBean list type.
        return mManager.createRetrofitService(MyService.class).listOne(type,messageId);
    }

    /**
     * 获取公告详情
     * @param groupId
     * @return
     */
    public Observable<BaseBean<List<SearchNoticeByIdBean>>> searchNoticeById(String groupId){
        // Although it fetches details, the result is a list of SearchNoticeByIdBean selected by
        // groupId.
        return mManager.createRetrofitService(MyService.class).searchNoticeById(groupId);
    }

    /**
     * 查询加群人员个人信息
     * @param userCode
     * @return
     */
    public Observable<BaseBean<PersonalHomepageBean>> personalHomepage(String userCode){
        // Returns a single PersonalHomepageBean for the given userCode.
        return mManager.createRetrofitService(MyService.class).personalHomepage(userCode);
    }

}
