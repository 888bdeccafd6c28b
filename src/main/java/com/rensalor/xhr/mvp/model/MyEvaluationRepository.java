/*
 * Pages through the user's own order comments through CommentsService, with domestic and
 * international endpoints that take the same search type and page number.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.CommentsService;
import com.rensalor.xhr.mvp.entity.CommentBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyEvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public MyEvaluationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 查看我的评论
     * @param searchType
     * @param pageNum
     * @return
     */
    public Observable<BaseBean<List<CommentBean>>> searchMyOrderComment(String searchType, String pageNum){
        // No page size is sent, so the size of each page is not set by this caller.
        return mManager.createRetrofitService(CommentsService.class).searchMyOrderComment(searchType,pageNum);
    }

    /**
     * 国际查询评价列表
     * @param searchType
     * @param pageNum
     * @return
     */
    public Observable<BaseBean<List<CommentBean>>> globalSearchMyOrderComment(String searchType, String pageNum){
        // Same arguments and result type as the domestic call; only the endpoint differs.
        return mManager.createRetrofitService(CommentsService.class).globalSearchMyOrderComment(searchType,pageNum);
    }
}
