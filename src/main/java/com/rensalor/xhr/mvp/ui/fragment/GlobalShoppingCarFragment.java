/*
 * Shows a cart of global goods as a vertical list, plus a two-column grid of recommended goods,
 * and drives both through ShoppingCarPresenter. Each request passes a Message that the presenter
 * answers through handleMessage, which switches on message.what to load the list, show
 * recommendations, apply a deletion, show a toast or apply a quantity change. Selection lives in
 * each GetCartListBean's select flag, which the adapter also shows. The running price sum in total
 * and the item count on the settle button are rebuilt from those flags after each change. The
 * state flag switches the bottom bar between settle mode and manage mode, where deleting and
 * collecting become possible.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.event.EventFreshShoppingCar;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.entity.NullCartBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.ShoppingCarPresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalSettlementAmountActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchListActivity;
import com.rensalor.xhr.mvp.ui.adapter.AdapterOnClickItemListener;
import com.rensalor.xhr.mvp.ui.adapter.GlobalShoppingCarGoodsAdapter;
import com.rensalor.xhr.mvp.ui.adapter.ShoppingCarRecommendGoodsAdapter;
import com.rensalor.xhr.mvp.ui.dialog.DeleteDialog;
import com.rensalor.xhr.utils.DoubleUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GlobalShoppingCarFragment extends BaseFragment<ShoppingCarPresenter> implements IView {
    @BindView(R.id.cb_all)
    ImageView cbAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_addACollection)
    TextView btnAddACollection;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_more_recommend)
    TextView tvMoreRecommend;
    @BindView(R.id.tv_title_recommend)
    TextView tvTitleRecommend;
    @BindView(R.id.rl_world_goods)
    RelativeLayout rlWorldGoods;
    @BindView(R.id.view_tag)
    View viewTag;
    Unbinder unbinder;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.cl_login)
    ConstraintLayout clLogin;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_world_goods_sum)
    TextView tvWorldGoodsSum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cl_sum)
    ConstraintLayout clSum;
    /**
     * Mirrors the cbAll icon. It is flipped by the ll_all click, recomputed after each item
     * selection change, and cleared on refresh and after deleting everything.
     */
    private boolean selectAll = false;//购物车全选标识
    private int page = 1;
    private String type = "1"; //购物车类型
    private boolean isRefresh = true;
    /**
     * False shows the settle button and price, true shows the delete and collection buttons;
     * setManage applies it to the views.
     */
    private boolean state = false;//购物车管理与完成状态，初始为管理
    /**
     * The same list object is handed to the goods adapter in onCreateView and in handleMessage
     * case 0, and case 2 removes selected items from it in place.
     */
    private List<GetCartListBean> getCartListBeanList = new ArrayList<>();

    private ShoppingCarRecommendGoodsAdapter mRecommendAdapter;//推荐商品适配器
    private GlobalShoppingCarGoodsAdapter mGoodsAdapter;//购物车商品适配器

    /**
     * Accumulator that initConfirm only adds to, so every caller zeroes it first; otherwise
     * earlier sums would be counted twice.
     */
    private double total = 0;//价格总和

    /**
     * Takes no arguments, so the fragment needs no Bundle.
     */
    public static GlobalShoppingCarFragment newInstance() {
        GlobalShoppingCarFragment fragment = new GlobalShoppingCarFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_global_shopping_car, container, false);
    }

    /**
     * Runs on the main thread when an EventFreshShoppingCar is posted. It returns the screen to
     * the top, unselected, in settle mode with a zero price, then asks for the list again.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventFreshShoppingCar event) {
        rvCar.scrollToPosition(0);
        total = 0;
        page = 1;
        isRefresh = true;
        state = false;
        setManage(state);
        selectAll = false;
        cbAll.setImageResource(R.drawable.ic_car_goods_normal);
        tvMoney.setText("¥:" + XhrCommonUtils.format2Decimal(total + ""));
        // Requests the first page with a page size of "1000"; the reply arrives in handleMessage
        // case 0.
        mPresenter.getGlobalCartList(Message.obtain(this, "msg"), type, page + "", "1000");
        getJScount();
    }

    /**
     * Starts in settle mode and requests the cart list, which is filled in by handleMessage case
     * 0.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取购物车列表
        state = false;
        setManage(state);
        mPresenter.getGlobalCartList(Message.obtain(this, "msg"), type, page + "", "1000");
    }

    /**
     * Called from onCreateView after mGoodsAdapter exists, because it reads the adapter's items;
     * setImageChecked(false) clears every item's selection.
     */
    private void initBasicData() {
        //未登录时显示登录提示
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            clLogin.setVisibility(View.VISIBLE);
        } else {
            clLogin.setVisibility(View.GONE);
        }
        setImageChecked(false);

        // The adapter reports a code with the item position: 1 means the selection changed, 2 asks
        // for one more, and 3 asks for one less.
        mGoodsAdapter.setAdapterOnClickItemListener(new AdapterOnClickItemListener() {
            @Override
            public void onClickItemListener(int type, int position) {
                GetCartListBean getCartListBean = mGoodsAdapter.getDatas().get(position);
                switch (type) {
                    case 1:
                        // Counts the selected items to keep the select-all icon consistent, e.g.
                        // with 3 items of which 2 are selected, count0 is 2 and select-all
                        // switches off.
                        int count0 = 0;
                        for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                            if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                                count0++;
                            }
                        }

                        if (count0 == mGoodsAdapter.getDatas().size()) {
                            selectAll = true;
                            cbAll.setImageResource(R.drawable.ic_global_car_goods_select);
                        } else {
                            selectAll = false;
                            cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                        }
                        // Zeroed so that initConfirm rebuilds the sum from the current selection
                        // only.
                        total = 0;
                        initConfirm();
                        break;
                    case 2:
                        // The adapter is not changed yet; the new count is applied when the
                        // presenter answers with what 4.
                        int count = getCartListBean.getCount() + 1;
                        mPresenter.updateGlobalCartNum(Message.obtain(GlobalShoppingCarFragment.this, "msg"), GlobalShoppingCarFragment.this.type, getCartListBean.getId(), count + "", position);
                        // Closed again by hideLoading.
                        LoadingDialogUtil.show(getActivity());
                        break;
                    case 3:
                        int count1 = getCartListBean.getCount() - 1;
                        // Only counts of at least 1 are sent, e.g. a count of 1 gives count1 0, so
                        // only the toast appears.
                        if (count1 > 0) {
                            mPresenter.updateGlobalCartNum(Message.obtain(GlobalShoppingCarFragment.this, "msg"), GlobalShoppingCarFragment.this.type, getCartListBean.getId(), count1 + "", position);
                            LoadingDialogUtil.show(getActivity());
                        } else {
                            ToastUtils.showShortToast(getActivity(), "数量不能再减了");
                        }
                        break;

                }
            }
        });
    }

    @Override
    public ShoppingCarPresenter obtainPresenter() {
        return new ShoppingCarPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    /**
     * Rejects a null message before showing it in a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://获取购物车数据
                // A null or empty reply is replaced by a new empty list, so later code can use it
                // without null checks and the empty view is shown.
                getCartListBeanList = (List<GetCartListBean>) message.obj;
                if (null == getCartListBeanList || getCartListBeanList.size() == 0) {
                    getCartListBeanList = new ArrayList<>();
                    mGoodsAdapter.setDatas(getCartListBeanList);
                    llEmpty.setVisibility(View.VISIBLE);
                    tvManage.setVisibility(View.INVISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    mGoodsAdapter.setDatas(getCartListBeanList);
                    tvManage.setVisibility(View.VISIBLE);
                }
                // Updates the settle button's count for the newly loaded items.
                getJScount();
                break;
            case 1://获取购物车推荐商品数据
                NullCartBean nullCartBean = (NullCartBean) message.obj;
                mRecommendAdapter.setDatas(nullCartBean.getGoodsList());
                mRecommendAdapter.notifyDataSetChanged();
                break;
            case 2:
                //删除选中商品后刷新列表
                if (selectAll) {
                    llEmpty.setVisibility(View.VISIBLE);
                    cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                    mGoodsAdapter.setDatas(new ArrayList<GetCartListBean>());
                    total = 0;
                    getJScount();
                    tvMoney.setText("¥:" + XhrCommonUtils.format2Decimal(total + ""));
                    tvManage.setVisibility(View.INVISIBLE);
                    state = !state;
                    setManage(state);
                } else {
                    // Walks backwards so that removing an index does not shift the next one to
                    // check, e.g. with [A selected, B selected] a forward pass would remove A and
                    // then skip B.
                    List<GetCartListBean> goodsBeanList = getCartListBeanList;
                    for (int i = goodsBeanList.size() - 1; i >= 0; i--) {
                        if (goodsBeanList.get(i).isSelect()) {
                            goodsBeanList.remove(i);
                        }
                    }
                    if (null == goodsBeanList || goodsBeanList.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                        tvManage.setVisibility(View.INVISIBLE);
                        state = !state;
                        setManage(state);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        mGoodsAdapter.setDatas(goodsBeanList);
                        tvManage.setVisibility(View.VISIBLE);
                    }
                    // Only selected items were removed, so the survivors are all unselected and
                    // initConfirm resets the price to 0 and the button to 结算(0).
                    getJScount();
                    total = 0;
                    initConfirm();
                }
                break;
            case 3://显示提示信息
                XhrToastUtil.showTextToastShort(getActivity(), message.obj.toString());
                break;
            case 4://更新数量
                // arg1 carries the adapter position and arg2 the confirmed count; only that row is
                // redrawn.
                int positionP = message.arg1;
                int count = message.arg2;
                mGoodsAdapter.getDatas().get(positionP).setCount(count);
                mGoodsAdapter.notifyItemChanged(positionP);
                XhrToastUtil.showTextToastShort(getActivity(), message.obj.toString());
                // The changed quantity may belong to a selected item, so the sum is rebuilt from
                // zero.
                total = 0;
                getJScount();
                initConfirm();
                break;
        }
    }

    /**
     * Adds count × price of each selected item onto total with DoubleUtils, e.g. 2 × 9.5 plus 1 ×
     * 3 gives 22.0, then refreshes the button count and the price text.
     */
    private void initConfirm() {
        if (mGoodsAdapter.getDatas().size() > 0) {
            for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                    double add = DoubleUtils.mul((double) (mGoodsAdapter.getDatas().get(i).getCount()),
                            mGoodsAdapter.getDatas().get(i).getPrice());
                    total = DoubleUtils.add(total, add);
                }
            }
        }
        getJScount();
        tvMoney.setText("¥:" + XhrCommonUtils.format2Decimal(String.valueOf(total)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view through initView; ButterKnife then binds the fields,
        // and every later view access depends on this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        //设置购物车
        int spacing = XhrCommonUtils.dip2px(10);
        rvCar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Receives the field list itself, so handleMessage case 2 can work on the same items the
        // adapter holds.
        mGoodsAdapter = new GlobalShoppingCarGoodsAdapter(getActivity(), getCartListBeanList);
        rvCar.addItemDecoration(new GridSpacingItemDecoration(1, spacing, false));
        rvCar.setAdapter(mGoodsAdapter);

        rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecommendAdapter = new ShoppingCarRecommendGoodsAdapter(getContext(), new ArrayList<>());
        rvRecommend.setAdapter(mRecommendAdapter);
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        mRecommendAdapter.setListener(new ShoppingCarRecommendGoodsAdapter.OnClickListener() {
            @Override
            public void onClick(String goodsId) {
                // Opens the tapped recommendation's detail page, passing -1 as the third argument.
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), goodsId, -1);
            }
        });
        initBasicData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_login, R.id.tv_manage, R.id.ll_all, R.id.btn_delete, R.id.btn_addACollection, R.id.btn_confirm, R.id.tv_more_recommend,
            R.id.rl_world_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manage://购物车管理
                // Each tap switches between settle mode and manage mode.
                state = !state;
                setManage(state);
                break;
            case R.id.ll_all://购物车全选
                // Zeroed before flipping, so that clearing the selection leaves the price at 0 and
                // selecting everything rebuilds it from 0.
                total = 0;
                selectAll = !selectAll;
                // Click handlers already run on the UI thread, so runOnUiThread runs the block at
                // once.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sets every item's select flag to match, before the total is computed
                        // from those flags.
                        setImageChecked(selectAll);
                        if (selectAll) {
                            getJScount();
                            initConfirm();
                        } else {
                            getJScount();
                            tvMoney.setText("¥:" + XhrCommonUtils.format2Decimal(total + ""));
                        }
                    }
                });
                break;
            case R.id.btn_delete://删除购物车
                // Requires at least one selected item. On confirmation the selected cart ids are
                // sent as one comma-joined string, and the reply is handled by handleMessage case
                // 2.
                if (checkHaveGoodSelect(mGoodsAdapter.getDatas())) {
                    new DeleteDialog(getActivity(), 0, "提示", "请确认是否删除商品？", new DeleteDialog.OnCloseListener() {
                        @Override
                        public void onClick(int status) {
                            mPresenter.deleteGlobalCart(Message.obtain(GlobalShoppingCarFragment.this, "msg"), type, goodToDeleteStr(mGoodsAdapter.getDatas()));
                        }
                    }).show();
                } else {
                    XhrToastUtil.showTextToastShort(getActivity(), "您还没有选择商品哦！");
                }
                break;
            case R.id.btn_addACollection://添加收藏
                if (checkHaveGoodSelect(mGoodsAdapter.getDatas())) {
                    // Unlike deletion, this sends the goods ids of the selected items rather than
                    // their cart ids.
                    mPresenter.addGlobalCollection(Message.obtain(this, "msg"), goodToAddCollectionStr(mGoodsAdapter.getDatas()), type);
                } else {
                    XhrToastUtil.showTextToastShort(getActivity(), "您还没有选择商品哦！");
                }
                break;
            case R.id.btn_confirm://结算
                // Collects a SettleAccountBean for each selected item with name, count, spec,
                // brand and formatted price. With nothing selected it shows a toast and stays;
                // otherwise it opens the settlement screen with mode 1.
                if (mGoodsAdapter.getDatas() != null) {
                    List<SettleAccountBean> list = new ArrayList<>();
                    for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                        if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                            SettleAccountBean settleAccountBean = new SettleAccountBean();
                            settleAccountBean.setGoodName(mGoodsAdapter.getDatas().get(i).getName());
                            settleAccountBean.setGoodNum(mGoodsAdapter.getDatas().get(i).getCount() + "");
                            settleAccountBean.setSkuid(mGoodsAdapter.getDatas().get(i).getSpecId());
                            settleAccountBean.setGoodIcon(mGoodsAdapter.getDatas().get(i).getThumbnail());
                            settleAccountBean.setSpecStr(mGoodsAdapter.getDatas().get(i).getSpecLableValue());
                            settleAccountBean.setBrandId(mGoodsAdapter.getDatas().get(i).getBrandId());
                            settleAccountBean.setPrice(XhrCommonUtils.formatDouble(mGoodsAdapter.getDatas().get(i).getPrice()));
                            list.add(settleAccountBean);
                        }
                    }
                    if (list.size() == 0) {
                        XhrToastUtil.showTextToastShort(getActivity(), "请先选择要结算的商品！");
                        return;
                    } else {
                        btnConfirm.setText("结算(" + list.size() + ")");
                        GlobalSettlementAmountActivity.jumpToSettlementAmountActivity(getActivity(), 1, list);
                    }

                }
                break;

            // Only changes visibility to reveal the cart sections; no login is started here.
            case R.id.tv_login: //隐藏登录提示，显示购物车
                clLogin.setVisibility(View.GONE);
                tvManage.setVisibility(View.VISIBLE);
                llCar.setVisibility(View.VISIBLE);
                clSum.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_more_recommend:
                // Opens the search list with the "LABEL_HOT" label and no keyword.
                SearchListActivity.jumpToSearchListActivity(getActivity(), null, "LABEL_HOT", 0);
                break;
            case R.id.rl_world_goods:
                // Starts both activities one after the other, global main first.
                GlobalMainActivity.jumpToGlobalMainActivity(getActivity());
                MainActivity.jumpMainActivity(getActivity());
                break;
        }
    }

    //    计算结算订单
    private void getJScount() {
        // Counts the selected items for the 结算(n) button text; the beans are built only to take
        // the list size.
        if (mGoodsAdapter.getDatas() != null) {
            List<SettleAccountBean> list = new ArrayList<>();
            for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                    SettleAccountBean settleAccountBean = new SettleAccountBean();
                    settleAccountBean.setGoodName(mGoodsAdapter.getDatas().get(i).getName());
                    list.add(settleAccountBean);
                }
            }
            btnConfirm.setText("结算(" + list.size() + ")");
        }
    }

    //判断商品是否已选择
    public static boolean checkHaveGoodSelect(List<GetCartListBean> goodsBeanList) {
        // Returns on the first selected item; an empty list gives false.
        for (GetCartListBean goodsBean : goodsBeanList) {
            if (goodsBean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    //拼接选中商品的购物车id，用于删除
    public static String goodToDeleteStr(List<GetCartListBean> list) {
        // Joins the cart ids of the selected items with commas, e.g. ids 7 and 9 give "7,9", and
        // returns null when nothing is selected.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                stringList.add(list.get(i).getId());
            }
        }
        if (stringList.isEmpty()) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < stringList.size(); i++) {
                if (i == 0) {
                    sb.append(stringList.get(i));
                } else {
                    sb.append("," + stringList.get(i));
                }
            }
            return sb.toString();
        }

    }

    //添加商品收藏使用
    public static String goodToAddCollectionStr(List<GetCartListBean> list) {
        // Same joining as goodToDeleteStr, but over goods ids; null when nothing is selected.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                stringList.add(list.get(i).getGoodId());
            }
        }
        if (stringList.isEmpty()) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < stringList.size(); i++) {
                if (i == 0) {
                    sb.append(stringList.get(i));
                } else {
                    sb.append("," + stringList.get(i));
                }
            }
            return sb.toString();
        }
    }

    //切换管理与完成状态，和设置变化的底栏
    public void setManage(boolean state) {
        // True labels the toggle 完成 and shows the delete and collection buttons; false labels it
        // 管理 and shows the settle button and the price.
        if (state) {
            tvManage.setText("完成");
        } else {
            tvManage.setText("管理");
        }
        btnDelete.setVisibility(state ? View.VISIBLE : View.GONE);
        btnAddACollection.setVisibility(state ? View.VISIBLE : View.GONE);
        btnConfirm.setVisibility(state ? View.GONE : View.VISIBLE);
        tvMoneyTitle.setVisibility(state ? View.GONE : View.VISIBLE);
        tvMoney.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies one selection value to the select-all icon and to every item, then redraws the whole
     * list.
     */
    private void setImageChecked(boolean b) {
        cbAll.setImageResource(b ? R.drawable.ic_global_car_goods_select : R.drawable.ic_car_goods_normal);
        for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
            mGoodsAdapter.getDatas().get(i).setSelect(b);
        }
        mGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty; data reaches this fragment through handleMessage.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
