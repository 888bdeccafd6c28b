/*
 * Lists a member's courses of a given type from MyService, offering domestic and international
 * variants with identical signatures and result types.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.MyService;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MemberExercisesRepository implements IModel {
    private IRepositoryManager mManager;

    public MemberExercisesRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 查询单个用户的样品课程列表
     * @param memberCourseType
     * @return
     */
    public Observable<BaseBean<List<MemberExerciseBean>>> ExerciseList(String memberCourseType){
        // The type string goes to the service unchecked, and whatever comes back, including
        // errors, reaches the subscriber through the Observable.
        return mManager.createRetrofitService(MyService.class).ExerciseList(memberCourseType);
    }

    /**
     * 国际查询单个用户的样品课程列表
     * @param memberCourseType
     * @return
     */
    public Observable<BaseBean<List<MemberExerciseBean>>> globalExerciseList(String memberCourseType){
        // Mirrors ExerciseList but calls the international endpoint.
        return mManager.createRetrofitService(MyService.class).globalExerciseList(memberCourseType);
    }
}
