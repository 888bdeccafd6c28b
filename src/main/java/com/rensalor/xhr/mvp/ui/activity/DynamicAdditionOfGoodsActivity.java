/*
 * Lets the user pick goods for a list. The goods already chosen arrive as a Parcelable extra and
 * fill a horizontal strip. Search results from the presenter fill a two-column grid. Results in
 * handleMessage are filtered against goodSearchBeanList by id before they are shown. Tapping add
 * on a grid item appends it to the strip and removes it from the grid. Tapping the remove icon on
 * a strip item drops it. The right-hand button posts a GoodListEvent with the strip's contents
 * over EventBus and closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.GoodListEvent;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.presenter.DynamicAdditionOfGoodsPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class DynamicAdditionOfGoodsActivity extends BaseActivity<DynamicAdditionOfGoodsPresenter> implements IView {

    LinearLayout llLeftClick;
    TextView llRightClick;
    RecyclerView rvGoodsAddList;
    EditText etSearch;
    TextView tvCancel;
    RecyclerView rvGoodsAdd;

    /**
     * Replaced in initData by the "activeGoods" extra. It is null when that extra is missing,
     * which is why both initRecyclerView and handleMessage check it.
     */
    private List<GoodSearchBean> goodSearchBeanList = new ArrayList<>();
    /**
     * Grid of search results.
     */
    private BaseQuickAdapter<GoodSearchBean, BaseViewHolder> addGodsAdapter;
    /**
     * Horizontal strip of chosen goods, declared with a raw type. Its data is what the right-hand
     * button posts.
     */
    private BaseQuickAdapter addGodsListAdapter;
    /**
     * Used only for the first search, which sends it as the string "1".
     */
    private int page = 1;

    /**
     * The list is cast to ArrayList, so the caller must pass an ArrayList of Parcelable
     * GoodSearchBean or the cast throws.
     */
    public static void jumpToDynamicAdditionOfGoodsActivity(Activity activity, List<GoodSearchBean> goodSearchBeanList) {
        Intent intent = new Intent(activity, DynamicAdditionOfGoodsActivity.class);
        intent.putParcelableArrayListExtra("activeGoods", (ArrayList<? extends Parcelable>) goodSearchBeanList);
        activity.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dynamic_addition_of_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        goodSearchBeanList = getIntent().getParcelableArrayListExtra("activeGoods");
        // Both adapters are created before the first search, because handleMessage fills
        // addGodsAdapter.
        initRecyclerView();
        initEvent();
        //搜索
        mPresenter.searchGoods(Message.obtain(this, "msg"), "", page + "", "20", "", "", "");
    }

    private void initEvent() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //监听是否是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //搜索
                    ((DynamicAdditionOfGoodsPresenter) mPresenter).searchGoods(Message.obtain(DynamicAdditionOfGoodsActivity.this, "msg"), etSearch.getText().toString(), "0", "20", "", "", "");
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {

        rvGoodsAddList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        addGodsListAdapter = new BaseQuickAdapter<GoodSearchBean, BaseViewHolder>(R.layout.item_dynamic_addition_of_goods_list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodSearchBean item) {
                //图片
                GlideUtils.cornerWith11(DynamicAdditionOfGoodsActivity.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_image), 5);
                //标题
                helper.setText(R.id.tv_title, item.getName());
                //当前价格
                helper.setText(R.id.tv_current_price, item.getPrice() + "");
                //取消
                helper.getView(R.id.iv_cancel).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Removes the row at the tapped row's layout position, from the strip
                        // only. The item is not put back into the grid.
                        addGodsListAdapter.remove(helper.getLayoutPosition());
                    }
                });
            }
        };

        addGodsListAdapter.openLoadAnimation(3);

        rvGoodsAddList.setAdapter(addGodsListAdapter);
        // Without the extra, the strip starts empty.
        if (goodSearchBeanList != null) {
            addGodsListAdapter.setNewData(goodSearchBeanList);
        }

        // Converts 10 dp to pixels for the grid spacing. For example, a density of 2.75 gives
        // (int) 27.5 = 27 px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        rvGoodsAdd.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoodsAdd.addItemDecoration(new SpaceItemDecoration(0, (int) (10 * dm.density), 0, (int) (10 * dm.density), 2));
        addGodsAdapter = new BaseQuickAdapter<GoodSearchBean, BaseViewHolder>(R.layout.item_dynamic_addition_of_goods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodSearchBean item) {
                //图片
                GlideUtils.homeAd(DynamicAdditionOfGoodsActivity.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_icon), 5);
                //名字
                helper.setText(R.id.tv_name, item.getName());
                //价格
                helper.setText(R.id.tv_price, item.getPrice() + "");
                //付款人数
                helper.setText(R.id.tv_sum, item.getSales() + "人付款");
                //添加
                helper.getView(R.id.iv_add_good).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Ignores a tap on a row that no longer has an adapter position.
                        if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Appends the tapped bean to the strip. Once the strip holds more than two
                        // goods, it scrolls toward the end.
                        addGodsListAdapter.addData(item);
                        if (addGodsListAdapter.getData().size() > 2) {
                            rvGoodsAddList.smoothScrollToPosition(addGodsListAdapter.getData().size());
                        }
                        // The position is read again after the strip changes. The grid row is
                        // removed only while that index is still inside the grid's data, which
                        // turns the tap into a move rather than a copy.
                        int adapterPosition = helper.getAdapterPosition();
                        if (addGodsAdapter.getData().size() > adapterPosition) {
                            addGodsAdapter.remove(adapterPosition);
                        }
                    }
                });
            }
        };
        rvGoodsAdd.setAdapter(addGodsAdapter);

        addGodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    @Override
    public DynamicAdditionOfGoodsPresenter obtainPresenter() {
        return new DynamicAdditionOfGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // Only what == 0 carries a List of GoodSearchBean in obj.
        if (msg.what == 0) {
            List<GoodSearchBean> list = (List<GoodSearchBean>) msg.obj;
            List<GoodSearchBean> newList = new ArrayList<>();
            // Keeps each result whose id matches no id in goodSearchBeanList. TextUtils.equals is
            // null-safe and treats two null ids as equal. For example, selected ids {"a","b"} and
            // results {"a","c"} leave only "c".
            for (int i = 0; i < list.size(); i++) {
                boolean b = false;
                for (int j = 0; goodSearchBeanList != null && j < goodSearchBeanList.size(); j++) {
                    // 比较两个字符串是否相等
                    if (TextUtils.equals(goodSearchBeanList.get(j).getId(), list.get(i).getId())) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    newList.add(list.get(i));
                }

            }
            // Replaces the grid's contents with the filtered results rather than appending them.
            addGodsAdapter.setNewData(newList);

        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds DynamicAdditionOfGoodsActivity_ViewBinding and fills the view
        // fields and click listeners from the decor view.
        ButterKnife.bind(this);
    }


    /**
     * Shared click handler for ll_left_click, ll_right_click and tv_cancel, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.ll_right_click:
                //提交已选商品
                EventBus.getDefault().post(new GoodListEvent(addGodsListAdapter.getData()));
                finish();
                break;
            case R.id.tv_cancel:
                //取消
                etSearch.setText("");
                mPresenter.searchGoods(Message.obtain(this, "msg"), "", "0", "20", "", "", "");
                break;
        }
    }
}
