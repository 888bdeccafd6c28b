/*
 * Shows one member activity's detail page. initData reads the activity id from the launch intent
 * and asks the presenter for that activity. handleMessage decodes the returned Base64 content and
 * renders it as HTML in a WebView. jumpToShopInforActivity is the way in that supplies the id, and
 * the two onViewClicked overloads close the screen for the back and skip views.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;
import com.rensalor.xhr.mvp.presenter.MemberExerciseInfoActivityPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GlobalMemberExerciseInfoActivity extends BaseActivity<MemberExerciseInfoActivityPresenter> implements IView {

    /**
     * Stores the id under "exercseId", the key initData reads back.
     */
    public static void jumpToShopInforActivity(Activity activity, String exercseId) {
        Intent intent = new Intent(activity, GlobalMemberExerciseInfoActivity.class);
        intent.putExtra("exercseId", exercseId);
        activity.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_exercise_info;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        //获取活动id
        exercseId = getIntent().getExtras().getString("exercseId");
        // If the intent carried no extras, getExtras() above returns null and initData throws
        // before the presenter is called.
        mPresenter.globalExerciseInfo(Message.obtain(this, "msg"), exercseId);
    }

    WebView wbView;
    private String exercseId;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                MemberExerciseBean data = (MemberExerciseBean) message.obj;
                String content = data.getContent();
                // Base64.decode throws IllegalArgumentException on malformed content. The bytes
                // become a String in the default charset, which is UTF-8 on Android. With a null
                // base URL, relative links in the HTML resolve against about:blank.
                wbView.loadDataWithBaseURL(null, new String(Base64.decode(content, Base64.DEFAULT)), "text/html", "UTF-8", null);
                break;
            default:
                break;
        }

    }

    @Override
    public MemberExerciseInfoActivityPresenter obtainPresenter() {
        return new MemberExerciseInfoActivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    LinearLayout llBackClick;

    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Only ll_skip_click finishes here. The back view also reaches this overload, but its id does
     * not match, so its work is done by onViewClicked() above.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_skip_click) {
            finish();
        }
    }
}
