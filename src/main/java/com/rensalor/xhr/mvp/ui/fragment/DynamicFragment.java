/*
 * Hosts a three-tab pager (follow, recommend, live) next to the user's avatar, and publishes posts
 * that arrive as EventDynamicPublishing events. Publishing is a chain of upload callbacks: an
 * optional cover upload comes first, then a single video or several images, and httpSend then
 * passes the uploaded URLs with the other fields to the presenter's releaseActive. The avatar is
 * loaded in initData and onResume and is replaced when an EventChangeHeader arrives. Tapping the
 * avatar opens login when the stored token is empty, and otherwise opens the user's own center
 * page.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventChangeHeader;
import com.rensalor.xhr.event.EventDynamicPublishing;
import com.rensalor.xhr.mvp.entity.DynamicPulishingDataBean;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.entity.XhrActiveTopicBean;
import com.rensalor.xhr.mvp.presenter.DynamicPresenter;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment<DynamicPresenter> implements IView {

    SlidingTabLayout sl_message;
    ViewPager viewPager;
    ImageView ivRight;
    ImageView ivHead;
    LinearLayout llHeadView;
    LinearLayout llRightClick;
    /**
     * Pages are listed in the same order as mTitles, because the adapter reads both by position.
     * getCount uses this list's size, so mTitles needs at least as many entries.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles: follow, recommend, live.
     */
    private final String[] mTitles = {
            "关注",
            "推荐",
            "直播"
    };
    Unbinder unbinder;
    private SlidingTabAdapter mAdapter;

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    /**
     * 修改头像
     * @param header
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeHeader(EventChangeHeader header) {
        // Runs on the main thread, as the Subscriber mode requires, because it updates ivHead.
        GlideUtils.headRound(getActivity(), header.getHeadUrl(), ivHead);
    }


    /**
     * 上传OSS
     * @param publishing
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void uploadDynamicPublishing(EventDynamicPublishing publishing) {
        //有封面时先上传封面，否则按DType处理
        if (publishing.getBean().getCoverList() == null || publishing.getBean().getCoverList().size() < 1) {
            // With no cover, dType 1 returns here without uploading anything, and dType 2 goes
            // straight to the multi-image upload. Any other dType does nothing.
            if (publishing.getBean().getdType() == 1) {
                return;
            } else if (publishing.getBean().getdType() == 2) {//跳入多图上传
                uploadImageList(publishing.getBean().getSelectPathStrList(), publishing.getBean());
            }
        } else {
            // Only the first cover's compressed file is uploaded. uploadImage's onSuccess then
            // decides the next step from dType.
            uploadImage(publishing.getBean().getCoverList().get(0).getCompressPath(), publishing.getBean());
        }
    }
    /**
     * 视频上传OSS
     * @param path
     * @param bean
     */
    private void uploadVideo(String path, DynamicPulishingDataBean bean) {
        XhrLogUtil.d(getClass().getName() + "==uploadVideo==start");
        // When it succeeds, activePics is replaced by a one-element list that holds the video URL,
        // so the video is sent in the pics field of releaseActive.
        OssManager.getInstance().uploadSingleVideo(MyApplication.getInstance(), path, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String name, String url) {
                LoadingDialogUtil.cancel();
                bean.setActivePics(new ArrayList<>());
                bean.getActivePics().add(url);
                XhrLogUtil.d(getClass().getName() + "==uploadVideo==onSuccess==" + url);
                httpSend(bean);
            }

            @Override
            public void onFailure() {
                XhrLogUtil.d(getClass().getName() + "==uploadVideo==onFailure");
                ToastUtils.showShortToast(getActivity(), "视频上传失败");
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onProgress(long progress, long total) {
                // Logs the percentage; for example, 512 of 2048 gives 25. A total of 0 would throw
                // ArithmeticException.
                XhrLogUtil.d(getClass().getName() + "==uploadVideo==onProgress==" + progress * 100 / total);
            }
        });
    }

    /**
     * 图片上传oss
     * @param path
     * @param bean
     */
    private void uploadImage(String path, DynamicPulishingDataBean bean) {
        XhrLogUtil.d(getClass().getName() + "==uploadImage==start");
        OssManager.getInstance().uploadSingleImage(MyApplication.getInstance(),
                path, new OssManager.OnUploadListener() {
                    @Override
                    public void onSuccess(String name, String url) {
                        XhrLogUtil.d(getClass().getName() + "==uploadImage==onSuccess==" + url);
                        // An empty URL keeps whatever activeCover was already set.
                        if (!TextUtils.isEmpty(url)) {
                            bean.setActiveCover(url);
                        }
                        //按类型继续上传
                        switch (bean.getdType()) {
                            // Any dType other than 1 and 2 ends the chain here without calling
                            // httpSend. dType 1 uploads the first selected path as the video.
                            case 1://跳入视频上传
                                uploadVideo(bean.getSelectPathStrList().get(0), bean);
                                break;
                            case 2://跳入多图上传
                                uploadImageList(bean.getSelectPathStrList(), bean);
                                break;
                        }
                    }

                    @Override
                    public void onFailure() {
                        XhrLogUtil.d(getClass().getName() + "==uploadImage==onFailure");
                        ToastUtils.showShortToast(getActivity(), "封面上传失败");
                        LoadingDialogUtil.cancel();
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                    }
                });
    }

    /**
     * 上传多图
     * @param pathList
     * @param bean
     */
    private void uploadImageList(List<String> pathList, DynamicPulishingDataBean bean) {
        XhrLogUtil.d(getClass().getName() + "--uploadImageList--start");
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(),
                pathList, new OssManager.OnMultiUploadListener() {
                    @Override
                    public void onSuccess(int num, String key, List<String> fileUrlList) {
                        XhrLogUtil.d(getClass().getName() + "==uploadImageList1==onSuccess");
                        // The uploaded URLs replace activePics. The cover URL, if a cover was
                        // uploaded earlier, is already set on the bean.
                        bean.setActivePics(fileUrlList);
                        for (String s : fileUrlList) {
                            XhrLogUtil.d(getClass().getName() + "==uploadImageList1==onSuccess:" + s);
                        }
                        //请求接口
                        httpSend(bean);
                    }

                    @Override
                    public void onFailure(int num) {
                        // On failure the dialog is closed and the event is logged; no toast is
                        // shown here.
                        LoadingDialogUtil.cancel();
                        XhrLogUtil.d(getClass().getName() + "==uploadImageList" + "==onFailure");
                    }

                    @Override
                    public void onProgress(int num, long progress, long total, int unused) {
                        XhrLogUtil.d(getClass().getName() + "==uploadImageList==onProgress" + progress * 100 / total);
                    }
                });
    }

    /**
     * Last step of every chain that succeeds. Pics are joined by XhrCommonUtils.toUrlStr, while
     * topics and goods are joined by the two helpers below, which return null for empty lists. The
     * open type is read from SPUtils with a default of 1.
     */
    private void httpSend(DynamicPulishingDataBean bean) {
        XhrLogUtil.d(getClass().getName() + "httpSend");
        mPresenter.releaseActive(Message.obtain(this, "msg"),
                bean.getTitle(),
                bean.getReason(),
                XhrCommonUtils.toUrlStr(bean.getActivePics()),
                bean.getActiveCover(),
                topicToUrlStr(bean.getActiveTopic()),
                goodToUrlStr(bean.getActiveGoods()),
                (int)SPUtils.getParam(SpConstant.DYNAMIC_OPEN_TYPE,1),
                bean.getdType());
    }

    /**
     * Joins the goods ids with commas, so ids 3, 7 and 9 give "3,7,9". A null or empty list
     * returns null, not an empty string.
     */
    public static String goodToUrlStr(List<GoodSearchBean> list) {
        if (list != null && !list.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(list.get(i).getId());
                } else {


                    sb.append("," + list.get(i).getId());
                }
            }


            return sb.toString();
        } else {


            return null;
        }

    }

    /**
     * Joins the topic strings with commas in list order. A null or empty list returns null.
     */
    public  static String topicToUrlStr(List<XhrActiveTopicBean> list) {
        if (list != null && !list.isEmpty()) {

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(list.get(i).getTopic());
                } else {
                    sb.append("," + list.get(i).getTopic());
                }
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the avatar from the stored login info on each resume, which assumes getUser() is
        // not null.
        GlideUtils.headRound(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(),ivHead);
    }

    @NonNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic, container, false);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        GlideUtils.headRound(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(),ivHead);
        initViewPager();
        ivHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty token is treated as logged out.
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    MyMainCenterActivity.jumpToMyMainCenterActivity(getActivity(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
                }

            }
        });
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // Clearing first keeps the list at three pages if initViewPager runs again.
        mFragments.clear();
        mFragments.add(new AttentionFragment());
        mFragments.add(new RecommendFragment());
        mFragments.add(new OnlineFragment());
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mAdapter = new SlidingTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        sl_message.setViewPager(viewPager);
        // Opens on index 1, the 推荐 (recommend) tab.
        viewPager.setCurrentItem(1);
    }

    @NonNull
    @Override
    public DynamicPresenter obtainPresenter() {
        return new DynamicPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @SingleClick(1000)
    public void onClick(View v) {
        // Only ll_right_click does anything: it opens search with the caller tag "DynamicFragment"
        // and 0.
        switch (v.getId()) {
            case R.id.ll_head_view:
                break;
            case R.id.ll_right_click:
                //跳转搜索
                SearchActivity.jumpToSearchActivity(getActivity(), "DynamicFragment", 0);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(getActivity(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Every message code is ignored, so releaseActive's reply changes nothing on this screen.
        switch (message.what) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 滚动适配器
     */
    private class SlidingTabAdapter extends FragmentPagerAdapter {
        public SlidingTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    public void showNoHTTP() {
    }


}
