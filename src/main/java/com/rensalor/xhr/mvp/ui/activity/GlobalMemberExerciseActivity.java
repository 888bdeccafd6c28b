/*
 * Shows three tabs of member activity lists, one MemberExercisesFragment per tab, each created
 * with false and a state string, and joins them to a ViewPager through a SlidingTabLayout in
 * initData. For what 0, handleMessage builds a fresh adapter whose rows open the detail screen for
 * the tapped item and mark it ended or running. The ll_back view, wired by the matching binding
 * class, calls onViewClicked to close the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.DrawerListBean;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;
import com.rensalor.xhr.mvp.presenter.MemberExercisePresenter;
import com.rensalor.xhr.mvp.ui.fragment.MemberExercisesFragment;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.ViewFindUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Lists the Global shop's member activities on three tabbed pages, as MemberExerciseActivity does
 * for the domestic shop. A message with what 0 would list them in rvList instead.
 */
public class GlobalMemberExerciseActivity extends BaseActivity<MemberExercisePresenter> implements IView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, unlike GlobalMainActivity, which sets its mode inside
        // initView.
        XhrCommonUtils.setStatusBarMode(this,1);
    }

    public static void jumpToMemberExerciseActivity(Activity activity) {
        Intent intent = new Intent(activity, GlobalMemberExerciseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_exercise;
    }

    /**
     * Left package-private so GlobalMemberExerciseActivity_ViewBinding can assign it from
     * R.id.rv_list. It stays null until that binding has run.
     */
    RecyclerView rvList;
    private List<DrawerListBean> drawList = new ArrayList<>();
    /**
     * Replaced by a new adapter each time handleMessage receives what 0.
     */
    private BaseQuickAdapter<MemberExerciseBean, BaseViewHolder> mAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The pages of MemberExerciseActivity, each asking the Global shop for its state.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The state strings "2", "1" and "0" pair by index with the tab titles passed to
        // setViewPager. So "2" is the first tab, "即将开始", and "0" is the last, "已经结束".
        fragments.add(MemberExercisesFragment.newInstance(false, "2"));
        fragments.add(MemberExercisesFragment.newInstance(false, "1"));
        fragments.add(MemberExercisesFragment.newInstance(false, "0"));
        View view = getWindow().getDecorView();
        ViewPager vp = ViewFindUtils.find(view, R.id.vp);
        // A three-page pager has at most two neighbours for any page, and a limit of 5 exceeds
        // that. All three fragments are therefore created at once and none is destroyed when
        // another tab is shown. Titles and fragments in the next call are matched by index, so
        // both need the same length and order.
        vp.setOffscreenPageLimit(5);
        ((SlidingTabLayout) ViewFindUtils.find(view, R.id.slidingTabLayout)).setViewPager(vp,
                new String[]{"即将开始", "正在进行", "已经结束"}, this, fragments);
    }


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
                // Unchecked cast: the presenter must send a List<MemberExerciseBean> under what 0.
                List<MemberExerciseBean> data = (List<MemberExerciseBean>) message.obj;
                // A new vertical layout manager and adapter are set on every such message,
                // replacing any list shown before.
                rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                mAdapter = new BaseQuickAdapter<MemberExerciseBean, BaseViewHolder>(R.layout.item_member_exercise_global) {
                    @Override
                    protected void convert(BaseViewHolder helper, MemberExerciseBean item) {
                        ImageView ivImage = helper.getView(R.id.iv_image);
                        Button btnSure = helper.getView(R.id.btn_sure);
                        LinearLayout layMain = helper.getView(R.id.lay_main);

                        TextView ivInfor = helper.getView(R.id.tv_infor);
                        TextView tvEtime = helper.getView(R.id.tv_etime);
                        // Clicking lay_main opens MemberExerciseInfoActivity with the item id as a
                        // string, so an id of 12 is passed as "12".
                        layMain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MemberExerciseInfoActivity.jumpToShopInforActivity(GlobalMemberExerciseActivity.this,
                                        String.valueOf(item.getId()));
                            }
                        });
                        ivInfor.setText(item.getTitle());
                        tvEtime.setText("结束日期 : " + item.getETime());
                        // A getIsOverTime() of 0 shows a grey "已结束" button. Any other value, such
                        // as 1, shows a pink "正在进行" button.
                        if (item.getIsOverTime() == 0) {
                            btnSure.setBackgroundResource(R.drawable.select_shape_btn_light_grey);
                            btnSure.setText("已结束");
                        }else
                        {
                            btnSure.setBackgroundResource(R.drawable.select_shape_btn_pink);
                            btnSure.setText("正在进行");
                        }
                        GlideUtils.cornerWith43(GlobalMemberExerciseActivity.this, item.getBannerUrl(), ivImage, 20);

                    }
                };

                // The data is set before the adapter is attached, so the first layout already
                // shows the rows.
                mAdapter.setNewData(data);

                rvList.setAdapter(mAdapter);
                break;
            default:
                break;
        }

    }

    @Override
    public MemberExercisePresenter obtainPresenter() {
        return new MemberExercisePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Wired to the ll_back view by GlobalMemberExerciseActivity_ViewBinding.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
