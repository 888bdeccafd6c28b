/*
 * Searches materials by category and keyword, one page at a time, through GoodService. A global
 * variant calls a separate endpoint.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.GoodService;
import com.rensalor.xhr.mvp.entity.AllMatterBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AllMertairalRepository implements IModel {
        private IRepositoryManager mManager;

        public AllMertairalRepository(IRepositoryManager manager) {
            this.mManager = manager;
        }

    /**
     * pageNum is a String, so callers convert the page index to text themselves. Each call returns
     * only the list for that page.
     */
    public Observable<BaseBean <List<AllMatterBean>>> allMatter(String categoryId,String keyword,String pageNum) {
        return mManager.createRetrofitService(GoodService.class).allMatter(categoryId,keyword,pageNum);
    }
    /**
     * Takes the same three arguments in the same order as allMatter; only the GoodService method
     * it calls differs.
     */
    public Observable<BaseBean <List<AllMatterBean>>> globalAllMatter(String categoryId,String keyword,String pageNum) {
        return mManager.createRetrofitService(GoodService.class).globalAllMatter(categoryId,keyword,pageNum);
    }

    @Override
    public void onDestroy() {

    }
}
