/*
 * Shows a vertical list of member exercises and loads either a local or a global list through the
 * presenter, chosen by a flag and passed a tag. initData reads the flag and tag back from the
 * arguments, sends the presenter a request carrying a message addressed to this view, and then
 * builds the row adapter. The presenter's reply comes back through handleMessage with what 0,
 * which switches the empty-state layout and gives the list to the adapter. Tapping a row opens a
 * detail screen for that item's id, and the same flag picks the local or the global screen. The
 * view fields are bound in onCreateView and released in onDestroyView.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;
import com.rensalor.xhr.mvp.presenter.MemberExercisesPresenter;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseInfoActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMemberExerciseInfoActivity;
import com.rensalor.xhr.utils.GlideUtils;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MemberExercisesFragment extends BaseFragment<MemberExercisesPresenter> implements IView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    @BindView(R.id.layoutNoHttp)
    LinearLayout layoutNoHttp;
    private boolean local;
    private String tag;

    /**
     * Sets the fields directly and also stores them in the arguments bundle, so that initData can
     * restore them when the system re-creates the fragment and only the arguments survive.
     */
    public static MemberExercisesFragment newInstance(boolean local, String tag) {
        MemberExercisesFragment fragment = new MemberExercisesFragment();
        fragment.local = local;
        fragment.tag = tag;
        Bundle args = new Bundle();
        args.putBoolean("local", local);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_member_exercises, viewGroup, false);
    }

    private BaseQuickAdapter<MemberExerciseBean, BaseViewHolder> mAdapter;

    @Override
    public void initData(Bundle bundle) {
        // Argument values win over the fields; with no arguments the fields keep their defaults,
        // false and null, which means a global list request with a null tag.
        if (getArguments() != null) {
            local = getArguments().getBoolean("local");
            tag = getArguments().getString("tag");
        }
        // A true flag calls ExerciseList and false calls globalExerciseList; both get the same
        // message, so both replies reach handleMessage.
        if (local)
            mPresenter.ExerciseList(Message.obtain(this, "msg"), tag);
        else
            mPresenter.globalExerciseList(Message.obtain(this, "msg"), tag);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<MemberExerciseBean, BaseViewHolder>(R.layout.item_member_exercise) {
            @Override
            protected void convert(BaseViewHolder helper, final MemberExerciseBean item) {
                ImageView ivImage = helper.getView(R.id.iv_image);
                Button btnSure = helper.getView(R.id.btn_sure);
                LinearLayout layMain = helper.getView(R.id.lay_main);
                TextView tvInfor = helper.getView(R.id.tv_infor);
                TextView tvEtime = helper.getView(R.id.tv_etime);
                // The listener is set again on every bind, so a recycled row always opens the item
                // it currently shows; the numeric id is passed on as a string.
                layMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (local)
                            MemberExerciseInfoActivity.jumpToShopInforActivity(getActivity(), String.valueOf(item.getId()));
                        else
                            GlobalMemberExerciseInfoActivity.jumpToShopInforActivity(getActivity(), String.valueOf(item.getId()));
                    }
                });
                tvInfor.setText(item.getTitle());
                tvEtime.setText("结束日期 : " + item.getETime());
                // A status of 1 gives a pink button, 0 gives a grey one, and any other value, such
                // as 2 or -1, also gives grey with a third label.
                if (item.getIsOverTime() == 1) {
                    btnSure.setBackgroundResource(R.drawable.select_shape_btn_pink);
                    btnSure.setText("进行中");
                } else if (item.getIsOverTime() == 0) {
                    btnSure.setBackgroundResource(R.drawable.select_shape_btn_light_grey);
                    btnSure.setText("已结束");
                } else {
                    btnSure.setBackgroundResource(R.drawable.select_shape_btn_light_grey);
                    btnSure.setText("未开始");
                }
                GlideUtils.cornerWith43(getActivity(), item.getBannerUrl(), ivImage,20);
            }
        };
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public MemberExercisesPresenter obtainPresenter() {
        return new MemberExercisesPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; messages with any other what are ignored.
        switch (message.what) {
            case 0:
                List<MemberExerciseBean> list = (List<MemberExerciseBean>) message.obj;
                // A null or empty reply shows the no-data layout, but setNewData is still called,
                // so the rows shown before are replaced.
                if (list == null || list.size() == 0) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    layoutNoHttp.setVisibility(View.GONE);
                }
                mAdapter.setNewData(list);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that the base class built from initView, and the returned
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; calling unbind a second time throws.
        unbinder.unbind();
    }
}
