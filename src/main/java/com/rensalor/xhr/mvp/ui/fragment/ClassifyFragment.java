/*
 * Builds a two-level category browser. A vertical list of first-level categories sits beside a
 * list of goods for the selected category, and a header image shows the selected category's icon.
 * onCreateView binds the views, sets up both lists and requests the first level. The reply (what
 * 0) selects the first category and asks for its second level. That reply (what 1) fills the goods
 * list. Tapping a category repeats the second-level request for its id. mCurrentTypeId is the
 * shared selection state: the click handler and the reply write it, and the row binding reads it
 * to highlight a row.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ClassificationListBean;
import com.rensalor.xhr.mvp.presenter.ClassifyPresenter;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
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
 * desc: 分类
 * <p>
 */
public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements IView, INOHttp {
    private int type = 0;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    Unbinder unbinder;
    @BindView(R.id.layout_network)
    LinearLayout layoutNetwork;
    @BindView(R.id.txtNoHttpBtn)
    TextView txtNoHttpBtn;

    private BaseQuickAdapter<ClassificationListBean, BaseViewHolder> mTypeAdapter;
    /**
     * Starts at 0, so no row is highlighted until a first-level reply or a tap sets a real id.
     */
    private int mCurrentTypeId = 0;

    private ClassifyGoodsAdapter mGoodsAdapter;

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify, container, false);

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public ClassifyPresenter obtainPresenter() {
        return new ClassifyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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

    /**
     * what 0 carries the first-level list and what 1 carries the goods for the selected category.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        List<ClassificationListBean> classificationListBeanList;
        switch (message.what) {
            case 0:
                classificationListBeanList = (List<ClassificationListBean>) message.obj;
                // An empty or null first-level list leaves the selection as it was and sends no
                // second-level request.
                if (classificationListBeanList != null && classificationListBeanList.size() > 0) {
                    // The selection is set before setNewData, so the first row is already
                    // highlighted when the rows are bound.
                    mCurrentTypeId = classificationListBeanList.get(0).getId();
                    mTypeAdapter.setNewData(classificationListBeanList);
                    mPresenter.levelTwoClassification(Message.obtain(this, "msg"), String.valueOf(mCurrentTypeId));
                }
                break;
            case 1:
                List listBeans = (List) message.obj;
                // The raw list is passed to the goods adapter as it is.
                mGoodsAdapter.setDatas(listBeans);
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything is set up here rather than in initData, after ButterKnife.bind, because every
        // line below uses bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvType.setLayoutManager(layoutManager);
        mTypeAdapter = new BaseQuickAdapter<ClassificationListBean, BaseViewHolder>(R.layout.item_type_title) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationListBean item) {
                TextView textView = helper.getView(R.id.tv_name);
                textView.setText(item.getName());
                // Only the selected row gets the highlight color, and binding that row also loads
                // its icon into the header image. The header therefore follows the selection
                // whenever the rows are rebound.
                if (mCurrentTypeId == item.getId()) {
                    textView.setTextColor(0xfffa3620);
                    GlideUtils.cornerWithNoBg(mContext, item.getIcon(), ivHead, XhrCommonUtils.dip2px(5));

                } else {
                    textView.setTextColor(0xff333333);
                }
            }
        };
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection changes before the request and the redraw. The redraw rebinds
                // every row, so the highlight moves and the header image is reloaded.
                mCurrentTypeId = mTypeAdapter.getData().get(position).getId();
                mPresenter.levelTwoClassification(Message.obtain(ClassifyFragment.this, "msg"), String.valueOf(mCurrentTypeId));
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(mTypeAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvGoods.setLayoutManager(layoutManager1);
        // The goods adapter starts with no data and is filled later by what == 1.
        mGoodsAdapter = new ClassifyGoodsAdapter(getActivity(), null, 0);
        rvGoods.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setListener(new ClassifyGoodsAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The int that the goods adapter reports is passed to the detail screen as text
                // for the goods argument.
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), position + "", -1);
            }
        });

        // The first request goes out as soon as the view is built; its reply in handleMessage
        // starts the second-level request.
        mPresenter.levelOneClassification(Message.obtain(this, "msg"));

        txtNoHttpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry hides the network layout and resends the first-level request; if it
                // fails again, showNoHttp shows the layout again.
                layoutNetwork.setVisibility(View.GONE);
                mPresenter.levelOneClassification(Message.obtain(ClassifyFragment.this, "msg"));
            }
        });

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showNoHttp() {
        layoutNetwork.setVisibility(View.VISIBLE);
    }
}
