/*
 * Shows a two-column grid of goods passed in through the fragment arguments. Each cell shows the
 * name, the price to two decimals, and a thumbnail with rounded corners. Tapping a cell opens the
 * detail screen for that item. No request is made here: handleMessage receives messages but takes
 * no action on any of them, and the loading callbacks are empty. The arguments carry all of the
 * data, so the list exists only if the fragment was created through newInstance.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodTopListBean;
import com.rensalor.xhr.mvp.presenter.ClassificationOfGoodsPresenter;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * desc: 商品分类
 * <p>
 */
public class ClassificationOfGoodsFragment extends BaseFragment<ClassificationOfGoodsPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private BaseQuickAdapter<GoodTopListBean, BaseViewHolder> baseQuickAdapter;
    private List<GoodTopListBean> list = new ArrayList<>();

    /**
     * The cast requires the caller to pass an ArrayList of Parcelable beans; any other List type
     * fails with a ClassCastException at this point.
     */
    public static ClassificationOfGoodsFragment newInstance(List<GoodTopListBean> listBean) {
        ClassificationOfGoodsFragment fragment = new ClassificationOfGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) listBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classification_of_goods, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A grid of 2 columns that scrolls vertically; the VERTICAL constant here comes from
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<GoodTopListBean, BaseViewHolder>(R.layout.item_classification_of_goods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodTopListBean item) {
                // The price is formatted by XhrCommonUtils.format2Decimal before display.
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_current_price, XhrCommonUtils.format2Decimal(item.getPrice()));
                // The corner radius is 6 dp, converted to pixels for the current screen.
                GlideUtils.cornerWith34(ClassificationOfGoodsFragment.this,
                        item.getThumbnail(),
                        helper.<ImageView>getView(R.id.iv_goods),
                        XhrCommonUtils.dp2px(getActivity(), 6));

            }
        };
        // The list is read back from the arguments under the same "list" key that newInstance
        // wrote.
        list = getArguments().getParcelableArrayList("list");
        baseQuickAdapter.setNewData(list);
        recyclerView.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data at the tapped position; the -1 is
                // passed on to the detail screen unchanged.
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), baseQuickAdapter.getData().get(position).getId(), -1);

            }
        });

    }


    @Override
    public ClassificationOfGoodsPresenter obtainPresenter() {
        return new ClassificationOfGoodsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        switch (message.what) {
            case 0:
                break;

            case 1:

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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        // The bindings are cleared after the base class has handled the view's destruction.
        super.onDestroyView();
        unbinder.unbind();
    }
}
