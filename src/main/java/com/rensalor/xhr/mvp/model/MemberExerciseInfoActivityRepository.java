/*
 * Fetches the detail of one member course from MyService. A parallel international endpoint takes
 * the same course code and yields the same MemberExerciseBean.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MemberExerciseInfoActivityRepository implements IModel {
    private IRepositoryManager mManager;

    public MemberExerciseInfoActivityRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 查询单个用户的样品课程详情
     * @param memberCourseCode
     * @return
     */
    public Observable<BaseBean<MemberExerciseBean>> ExerciseInfo(String memberCourseCode){
        // Nothing here chooses between the domestic and international calls, so the caller decides
        // which of the two endpoints applies.
        return mManager.createRetrofitService(MyService.class).ExerciseInfo(memberCourseCode);
    }

    /**
     * 国际查询单个用户的样品课程详情
     * @param memberCourseCode
     * @return
     */
    public Observable<BaseBean<MemberExerciseBean>> globalExerciseInfo(String memberCourseCode){
        // Same argument and result type as ExerciseInfo; only the service method differs.
        return mManager.createRetrofitService(MyService.class).globalExerciseInfo(memberCourseCode);
    }
}
