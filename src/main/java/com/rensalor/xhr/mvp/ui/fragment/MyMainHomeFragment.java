/*
 * Shows a user's home tab with a personal signature and a wall of photo tiles. The type and id
 * arrive through newInstance and are restored from the arguments in onCreate. initData fills the
 * signature from stored preferences and rebroadcasts it, and onEvent repeats that when the
 * signature changes for the logged-in user. Each onResume asks the presenter for the photo wall of
 * id, and the reply comes back through handleMessage, which fills tiles in order and hides the
 * rest. Clicks open the signature editor, a single-photo preview, or the photo wall screen, all
 * reading the list that handleMessage last stored.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EcentSignature;
import com.rensalor.xhr.event.EventSignature;
import com.rensalor.xhr.mvp.entity.PicWallBean;
import com.rensalor.xhr.mvp.presenter.MyMainHomePresenter;
import com.rensalor.xhr.mvp.ui.activity.EditSiagnActivity;
import com.rensalor.xhr.mvp.ui.activity.UpdataPhotoWalActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyMainHomeFragment extends BaseFragment<MyMainHomePresenter> implements IView {

    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic4)
    ImageView ivPic4;
    @BindView(R.id.iv_pic5)
    ImageView ivPic5;
    @BindView(R.id.tv_wall)
    TextView tvWall;
    @BindView(R.id.cl_view)
    ConstraintLayout clView;
    @BindView(R.id.rl_wall)
    RelativeLayout rl_wall;
    /**
     * When 1, the signature cannot be tapped; it is also passed as text to the photo wall screen.
     */
    private int type;
    /**
     * User id whose wall is loaded; onEvent refreshes the signature only when this equals the
     * logged-in user's id in string form.
     */
    private String id;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding a second time throws.
     */
    Unbinder unbinder;

    /**
     * The type and id are set on the instance and also kept in the arguments.
     */
    public static MyMainHomeFragment newInstance(int type, String id) {
        MyMainHomeFragment myMainFragment = new MyMainHomeFragment();
        myMainFragment.id = id;
        myMainFragment.type = type;
        // The arguments copy matters because the system recreates fragments through the
        // no-argument constructor, which loses the fields set above; onCreate reads them back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        myMainFragment.setArguments(args);
        return myMainFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep what was assigned before, which is 0 and null for a
        // fresh instance.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            id = args.getString("id");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_main_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing stored signature comes back as the empty default, so it shows a placeholder
        // prompt and broadcasts a single space rather than an empty string; otherwise the stored
        // text is both shown and broadcast.
        if (TextUtils.isEmpty((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""))) {
            tvSignature.setText("编辑您的个性签名吧！");
            EventBus.getDefault().post(new EcentSignature(" "));
        } else {
            tvSignature.setText((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
            EventBus.getDefault().post(new EcentSignature((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, "")));
        }
        // Type 1 makes the signature read-only here; any other type lets it be tapped to open the
        // editor.
        if (type == 1) {
            tvSignature.setClickable(false);
        } else {
            tvSignature.setClickable(true);
        }
    }

    /**
     * Delivered on the main thread, so tvSignature can be updated directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventSignature event) {
        // Compares as strings: the user id is turned into text by appending an empty string, so an
        // id of 42 matches only "42". Events that reach a fragment showing another user's wall are
        // ignored.
        if (TextUtils.equals(id,XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"")) {
            if (TextUtils.isEmpty((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""))) {
                tvSignature.setText("编辑您的个性签名吧！");
                EventBus.getDefault().post(new EcentSignature(" "));
            } else {
                tvSignature.setText((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
                EventBus.getDefault().post(new EcentSignature((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, "")));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the wall on every resume, so returning from the photo wall or editor screens
        // refreshes the tiles; the reply arrives in handleMessage with what 0.
        mPresenter.myPhotoWall(Message.obtain(this, "msg"), "1", "5", id);
    }

    /**
     * Photo entries from the latest presenter reply; index i backs both the i-th tile in clView
     * and the matching picture click case.
     */
    private List<PicWallBean> list = new ArrayList<>();
    /**
     * Reused buffer holding the one URL handed to the image preview.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    public MyMainHomePresenter obtainPresenter() {
        return new MyMainHomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what 0 is handled; any other code is ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Empties the previous list object before message.obj replaces it; a null obj
                // leaves list null, which the click cases and the hiding loop below both check.
                if (list != null) list.clear();
                list = (List<PicWallBean>) message.obj;
                if (list != null) {
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Tile i is child i of clView, a FrameLayout whose child 0 is the
                            // photo and child 1 the review label; the casts rely on that layout
                            // shape.
                            FrameLayout childAt = (FrameLayout) clView.getChildAt(i);
                            ImageView iv_pic = (ImageView) childAt.getChildAt(0);
                            TextView tv_verify = (TextView) childAt.getChildAt(1);
                            // review state: 0 pending, 1 approved, 2 rejected
                            int passId = list.get(i).getPassId();
                            // Pending and rejected keep the label visible, while approved hides
                            // it; any other value leaves the label as an earlier reply set it.
                            switch (passId) {
                                case 0:
                                    tv_verify.setText("审核中");
                                    tv_verify.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    tv_verify.setText("通过");
                                    tv_verify.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tv_verify.setText("未通过");
                                    tv_verify.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // Making the image visible undoes the hiding done by an earlier reply
                            // that had fewer photos.
                            iv_pic.setVisibility(View.VISIBLE);
                            GlideUtils.cornerWith11(this, list.get(i).getPhotoUrl(), iv_pic, 0);
                        }
                    }
                }
                // Hides both views of every tile past the last photo: with three photos, children
                // from index 3 to the end are hidden, and with a null or empty list all of them
                // are.
                int shown = list == null ? 0 : list.size();
                for (int i = shown; i < clView.getChildCount(); i++) {
                    FrameLayout childAt = (FrameLayout) clView.getChildAt(i);
                    childAt.getChildAt(0).setVisibility(View.GONE);
                    childAt.getChildAt(1).setVisibility(View.GONE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // The base class builds the view through initView; binding then fills the annotated fields
        // and attaches the click listeners on that returned view.
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners so the fragment holds no views
        // once its view is gone.
        unbinder.unbind();
    }

    /**
     * Last URL chosen for preview; only onViewClicked writes it.
     */
    private String img;

    /**
     * Tile clicks preview only the matching photo as a one-item list, so the index is 0 % 1 = 0;
     * each case first checks that the list has an entry at that position, so tapping an empty tile
     * does nothing.
     */
    @SingleClick(value = 800)
    @OnClick({R.id.tv_signature, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5, R.id.rl_wall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_signature:
                // Opens the editor with the stored signature, or an empty string if none is
                // stored.
                EditSiagnActivity.jumpToEditSiagnActivity(getActivity(), (String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
                break;
            case R.id.iv_pic1:
                if (list != null && list.size() > 0) {
                    imgList.clear();
                    img = list.get(0).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance().setContext(getActivity()).setImageList(imgList).setIndex(0 % imgList.size()).start();
                }
                break;
            case R.id.iv_pic2:
                if (list != null && list.size() > 1) {
                    imgList.clear();
                    img = list.get(1).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance().setContext(getActivity()).setImageList(imgList).setIndex(0 % imgList.size()).start();
                }
                break;
            case R.id.iv_pic3:
                if (list != null && list.size() > 2) {
                    imgList.clear();
                    img = list.get(2).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance().setContext(getActivity()).setImageList(imgList).setIndex(0 % imgList.size()).start();
                }
                break;
            case R.id.iv_pic4:
                if (list != null && list.size() > 3) {
                    imgList.clear();
                    img = list.get(3).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance().setContext(getActivity()).setImageList(imgList).setIndex(0 % imgList.size()).start();
                }
                break;
            case R.id.iv_pic5:

                if (list != null && list.size() > 4) {
                    imgList.clear();
                    img = list.get(4).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance().setContext(getActivity()).setImageList(imgList).setIndex(0 % imgList.size()).start();
                }
                break;
            case R.id.rl_wall:
                // Passes type as text, for example 1 becomes "1", together with the wall owner's
                // id.
                UpdataPhotoWalActivity.jumpToUpdataPhotoWalActivity(getActivity(), type + "", id);
                break;
            default:
                break;
        }
    }

    /**
     * The loading hooks and setData do nothing here; results arrive only through handleMessage.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
