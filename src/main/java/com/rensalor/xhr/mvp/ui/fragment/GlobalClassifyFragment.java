/*
 * Shows a two-level category browser: a list of level-one categories and, beside it, the goods of
 * the selected one. onCreateView binds the views, builds both adapters and asks the presenter for
 * the level-one list. handleMessage takes the replies; a level-one reply selects its first entry
 * and at once requests that entry's goods. mCurrentTypeId is shared by the reply handler, the
 * click listener and the row binder, which highlights the matching row and loads its icon into
 * ivHead.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ClassificationListBean;
import com.rensalor.xhr.mvp.presenter.ClassifyPresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.adapter.ClassifyGoodsAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.INOHttp;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 分类
 */
public class GlobalClassifyFragment extends BaseFragment<ClassifyPresenter> implements
        IView, INOHttp {

    RecyclerView rvType;
    ImageView ivHead;
    RecyclerView rvGoods;

    LinearLayout layoutNetwork;

    TextView txtNoHttpBtn;

    private BaseQuickAdapter<ClassificationListBean, BaseViewHolder> mTypeAdapter;
    private ClassifyGoodsAdapter mGoodsAdapter;

    /**
     * Id of the selected level-one category. It stays 0 until a non-empty level-one list arrives,
     * so no row is highlighted before then.
     */
    private int mCurrentTypeId = 0;
    Unbinder unbinder;
    /**
     * Passed unchanged to the ClassifyGoodsAdapter constructor.
     */
    private int type = 1;

    public static GlobalClassifyFragment newInstance() {
        return new GlobalClassifyFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    public ClassifyPresenter obtainPresenter() {
        return new ClassifyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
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
        // Case 0 treats obj as the level-one list and case 1 as the goods list; any other what
        // value is ignored.
        switch (message.what) {
            case 0:
                List<ClassificationListBean> mBeanList = (List<ClassificationListBean>) message.obj;
                // A null or empty list changes nothing: there is no selection, no goods request,
                // and the old rows stay.
                if (mBeanList != null && mBeanList.size() > 0) {
                    // The id is set before setNewData so the first row binds as highlighted and
                    // fills ivHead on its first draw.
                    mCurrentTypeId = mBeanList.get(0).getId();
                    mTypeAdapter.setNewData(mBeanList);

                    mPresenter.globalLevelTwoClassification(Message.obtain(GlobalClassifyFragment.this, "msg"),String.valueOf(mCurrentTypeId));

                }


                break;
            case 1:
                List mGoodsBeanList = (List) message.obj;
                // The raw List cast is unchecked; whatever the reply holds is handed straight to
                // the goods adapter.
                mGoodsAdapter.setDatas(mGoodsBeanList);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's onCreateView supplies the inflated layout. The bound view fields are null
        // until bind returns, so every use below must come after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        rvType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTypeAdapter = new BaseQuickAdapter<ClassificationListBean, BaseViewHolder>(R.layout.item_type_title) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationListBean item) {
                TextView textView=helper.getView(R.id.tv_name);
                textView.setText(item.getName());
                // Only the selected row loads its icon into ivHead, with corners rounded by
                // dip2px(5), so the header image changes only when that row is bound.
                if (mCurrentTypeId == item.getId()) {
                    textView.setTextColor(ContextCompat.getColor(getContext(),R.color.global_color));
                    GlideUtils.cornerWithNoBg(mContext,item.getIcon(),ivHead, XhrCommonUtils.dip2px(5));
                } else {
                    textView.setTextColor(0xff333333);
                }
            }
        };
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing the id alone redraws nothing. notifyDataSetChanged below rebinds every
                // row, so the old highlight clears and the new row refills ivHead.
                mCurrentTypeId = mTypeAdapter.getData().get(position).getId();

                mPresenter.globalLevelTwoClassification(Message.obtain(GlobalClassifyFragment.this, "msg"), String.valueOf(mCurrentTypeId));

                mTypeAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(mTypeAdapter);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows appear when a case-1 reply calls setDatas.
        mGoodsAdapter = new ClassifyGoodsAdapter(getActivity(), null,type);
        rvGoods.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setListener(new ClassifyGoodsAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The int the adapter reports is turned into a string and passed, together with
                // -1, to open the goods detail screen.
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), position+"",-1);
            }
        });

        // Issued only after both adapters exist, because the reply handled in handleMessage writes
        // to them.
        mPresenter.globalLevelOneClassification(Message.obtain(this, "msg"));



        txtNoHttpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error layout before retrying; a later showNoHttp call makes it visible
                // again.
                layoutNetwork.setVisibility(View.GONE);
                mPresenter.globalLevelOneClassification(Message.obtain(GlobalClassifyFragment.this, "msg"));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind would throw, so this pairs with the single
        // bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showNoHttp() {
        layoutNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
