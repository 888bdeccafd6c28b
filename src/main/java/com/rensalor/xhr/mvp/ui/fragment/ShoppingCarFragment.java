/*
 * Drives the shopping cart screen. It shows a login prompt or the cart, depending on whether the
 * stored user has a token. It lists cart rows and recommended goods, keeps a running total of the
 * selected rows, and switches between a checkout mode and a manage mode for deleting or collecting
 * rows. User actions and EventBus events call ShoppingCarPresenter with a Message aimed at this
 * fragment, and results come back through handleMessage, keyed by Message.what. Selection lives on
 * each GetCartListBean, and the select-all icon, the checkout count and the total are recomputed
 * from those flags.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.entity.NullCartBean;
import com.rensalor.xhr.mvp.entity.OverseasShopping;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.ShoppingCarPresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.IdentityVerificationActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchListActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;
import com.rensalor.xhr.mvp.ui.adapter.AdapterOnClickItemListener;
import com.rensalor.xhr.mvp.ui.adapter.ShoppingCarGoodsAdapter;
import com.rensalor.xhr.mvp.ui.adapter.ShoppingCarRecommendGoodsAdapter;
import com.rensalor.xhr.mvp.ui.dialog.DeleteDialog;
import com.rensalor.xhr.utils.DoubleUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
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

/**
 * @描述 购物车
 */

public class ShoppingCarFragment extends BaseFragment<ShoppingCarPresenter> implements IView {
    /**
     * Holds the cart rows; its getDatas list is what the total, count, selection and
     * string-building helpers below all read.
     */
    private ShoppingCarGoodsAdapter mGoodsAdapter;
    private ShoppingCarRecommendGoodsAdapter mRecommendAdapter;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_left)
    View viewTag;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.tv_manage)
    TextView      tvManage;
    @BindView(R.id.ll_empty)
    LinearLayout  llEmpty;
    @BindView(R.id.tv_more_recommend)
    TextView      tvMoreRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView  rvRecommend;
    @BindView(R.id.cb_all)
    ImageView     cbAll;
    @BindView(R.id.ll_all)
    LinearLayout  llAll;
    @BindView(R.id.tv_money)
    TextView      tvMoney;
    @BindView(R.id.btn_confirm)
    Button        btnConfirm;
    @BindView(R.id.tv_title_recommend)
    TextView      tvTitleRecommend;
    @BindView(R.id.rv_car)
    RecyclerView  rvCar;
    @BindView(R.id.ll_car)
    LinearLayout  llCar;
    @BindView(R.id.rl_world_goods) RelativeLayout rlWorldGoods;
    @BindView(R.id.tv_world_goods_sum) TextView      tvWorldGoodsSum;
    @BindView(R.id.cl_login) ConstraintLayout clLogin;
    @BindView(R.id.tv_login) TextView          tvLogin;
    @BindView(R.id.btn_addACollection) TextView          btnAddACollection;
    @BindView(R.id.btn_delete) TextView          btnDelete;
    @BindView(R.id.cl_sum) ConstraintLayout clSum;
    @BindView(R.id.tv_money_title) TextView      tvMoneyTitle;
    /**
     * True when every cart row is selected. The all-row toggle and the row listener's recount set
     * it, and a refresh clears it. Case 2 of handleMessage uses it to clear the whole cart without
     * scanning rows.
     */
    private boolean selectAll = false;

    /**
     * Last list received in handleMessage case 0, and also the list handed to the goods adapter at
     * creation; case 2 removes selected rows from it in place.
     */
    private List<GetCartListBean> getCartListBeanList = new ArrayList<>();

    /**
     * Page sent with cart requests; the shown code only ever sets it to 1, and each request pairs
     * it with "1000" as the following argument.
     */
    private int page = 1;

    /**
     * Sent as the type argument of every cart, count, collection and delete request.
     */
    private String type = "1";
    private boolean       isRefresh = true;
    /**
     * True while manage mode is on, meaning the delete and collect buttons are shown; tv_manage
     * and the delete result flip it, and setManage applies it.
     */
    private boolean       state     = false;

    public static ShoppingCarFragment newInstance() {
        return new ShoppingCarFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_car, container, false);
    }

    /**
     * Puts the screen back into a clean, unselected checkout state before reloading, so a stale
     * selection or total does not survive a refresh. The cart is fetched only with a token, while
     * recommendations are fetched either way. The getJScount call reads 0 here, because
     * setImageChecked(false) has just deselected every row.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventFreshShoppingCar event) {
        XhrLogUtil.d("xxxx=EventFreshShoppingCar");
        rvCar.scrollToPosition(0);
        total=0;
        selectAll = false;
        setImageChecked(false);
        tvMoney.setText("¥:"+XhrCommonUtils.format2Decimal(total+""));
        page = 1;
        isRefresh = true;
        state=false;
        setManage(state);
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            mPresenter.getCartList(Message.obtain(this, "msg"), type, "" + page, "1000");
        } else {
            tvManage.setVisibility(View.INVISIBLE);
        }
        mPresenter.nullCart(Message.obtain(this, "msg"));
        getJScount();
    }

    /**
     * Shows the cart panel right after login and requests the list; handleMessage case 0 then
     * fills the adapter or shows the empty view.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void loginSuccess(EventLoginSuccess event) {
        clLogin.setVisibility(View.GONE);
        llCar.setVisibility(View.VISIBLE);
        mPresenter.getCartList(Message.obtain(this, "msg"), type, "" + page, "1000");
    }

    /**
     * On logout, the token check in initBasicData brings back the login panel and clears every
     * selection.
     */
    @Subscriber(tag = "login_out_app")
    public void loginOut(String event) {
        initBasicData();
    }


    /**
     * Starts outside manage mode. Without a token no cart request is made, so the login panel set
     * up in onCreateView stays; recommendations still load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        state=false;
        setManage(state);
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            mPresenter.getCartList(Message.obtain(this, "msg"), type, "" + page, "1000");
        }
        mPresenter.nullCart(Message.obtain(this, "msg"));
    }

    /**
     * Chooses between the login panel and the cart panel from the stored token; clSum is shown in
     * both branches. It ends by deselecting every row, so mGoodsAdapter must already exist when
     * this runs.
     */
    private void initBasicData() {
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            clLogin.setVisibility(View.VISIBLE);
            llCar.setVisibility(View.GONE);
            tvManage.setVisibility(View.GONE);
            clSum.setVisibility(View.VISIBLE);
        } else {
            clLogin.setVisibility(View.GONE);
            llCar.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.VISIBLE);
            clSum.setVisibility(View.VISIBLE);
        }
        setImageChecked(false);
    }

    @Override
    public ShoppingCarPresenter obtainPresenter() {
        return new ShoppingCarPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the loading dialog that the quantity buttons open with LoadingDialogUtil.show.
     */
    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Presenter results arrive here: what selects the case, obj carries the payload, and case 4
     * also reads arg1 and arg2.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // A null or empty result shows the empty view and hides the manage button; the
                // adapter is emptied in that case.
                getCartListBeanList = (List<GetCartListBean>) message.obj;
                if (getCartListBeanList != null && getCartListBeanList.size() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    rvCar.setVisibility(View.VISIBLE);
                    mGoodsAdapter.setDatas(getCartListBeanList);
                    tvManage.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rvCar.setVisibility(View.GONE);
                    mGoodsAdapter.setDatas(new ArrayList<>());
                    tvManage.setVisibility(View.INVISIBLE);
                }
                getJScount();
                break;
            // Case 2 runs after a delete. With every row selected, the cart is cleared wholesale:
            // empty view, unchecked icon, zero total. Because btnDelete is visible only in manage
            // mode, flipping state returns to checkout mode.
            case 2:
                if (selectAll){
                    llEmpty.setVisibility(View.VISIBLE);
                    cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                    mGoodsAdapter.setDatas(new ArrayList<>());
                    total=0;
                    getJScount();
                    tvMoney.setText("¥:"+XhrCommonUtils.format2Decimal(total+""));
                    tvManage.setVisibility(View.INVISIBLE);
                    state=!state;
                    setManage(state);
                }else {
                    List<GetCartListBean> list=getCartListBeanList;
                    // Walks backwards so that each removal does not shift the indexes still to be
                    // visited. With selected rows A at 0 and B at 1, going backwards removes index
                    // 1 and then 0. Going forwards would remove A, leave B sitting at 0, and never
                    // check it.
                    for (int i = list.size()-1; i >=0 ; i--) {
                        if (list.get(i).isSelect()){
                            list.remove(i);
                        }
                    }

                    if (list == null || list.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                        tvManage.setVisibility(View.INVISIBLE);
                        state=!state;
                        setManage(state);
                    }else {
                        llEmpty.setVisibility(View.GONE);
                        mGoodsAdapter.setDatas(list);
                        tvManage.setVisibility(View.VISIBLE);
                    }
                    // Refreshes the count from the remaining rows. Total is then zeroed because
                    // initConfirm adds to total rather than replacing it.
                    getJScount();
                    total=0;
                    initConfirm();
                }
                break;
            case 3:
                XhrToastUtil.showTextToastShort(getActivity(), message.obj.toString());
                break;
            // Case 4 reads arg1 as the adapter position and arg2 as the new count. It redraws only
            // that row, then zeroes total and rebuilds it from the selected rows.
            case 4:
                int position = message.arg1;
                int count = message.arg2;
                mGoodsAdapter.getDatas().get(position).setCount(count);
                mGoodsAdapter.notifyItemChanged(position);
                XhrToastUtil.showTextToastShort(getActivity(), message.obj.toString());
                total=0;
                getJScount();
                initConfirm();
                break;
            // Case 1 fills the two-column recommendation grid from the NullCartBean goods list.
            case 1:
                NullCartBean bean = (NullCartBean) message.obj;
                mRecommendAdapter.setDatas(bean.getGoodsList());
                mRecommendAdapter.notifyDataSetChanged();
                break;
            // Case 5 routes the overseas-goods entry by its jurisdiction code. "0" asks for
            // real-name verification and opens that screen, "1" reports no permission, and any
            // other value opens the global shop screen. A null payload does nothing.
            case 5:
                OverseasShopping mOverseasShopping = (OverseasShopping) message.obj;
                if (mOverseasShopping == null) return;
                if (TextUtils.equals(mOverseasShopping.getJurisdiction(), "0")) {
                    XhrToastUtil.showTextToastShort(getActivity(), "请先实名认证！");
                    IdentityVerificationActivity.jumpToIdentityVerificationActivity(getActivity());
                } else if (TextUtils.equals(mOverseasShopping.getJurisdiction(), "1")) {
                    XhrToastUtil.showTextToastShort(getActivity(), "您没有权限！");
                } else {
                    GlobalMainActivity.jumpToGlobalMainActivity(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Accumulator for the selected rows' price. initConfirm only adds to it, so each caller sets
     * it to 0 first; otherwise the old sum would be counted twice.
     */
    private double total                    = 0;  //订单总价
    /**
     * Adds count times price for each selected row to total through DoubleUtils, then refreshes
     * the checkout count and the money label. For example, with rows of count 2 at 3.5 and count 1
     * at 10 both selected and total starting at 0, the result is 7 plus 10, which is 17.
     * Unselected rows add nothing, and an empty adapter leaves total unchanged.
     */
    private void initConfirm() {
        if (mGoodsAdapter.getDatas().size() > 0) {
            for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                    total = DoubleUtils.add(total, DoubleUtils.mul((double) (mGoodsAdapter.getDatas().get(i).getCount()), mGoodsAdapter.getDatas().get(i).getPrice()));
                }
            }
        }
        getJScount();
        tvMoney.setText("¥:"+XhrCommonUtils.format2Decimal(total+""));
        Log.e("total==>",total+"");
    }

    /**
     * Binds the views, then sets up both lists before calling initBasicData, because its deselect
     * pass reads mGoodsAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        int space = XhrCommonUtils.dip2px(10);
        rvCar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the same list object as getCartListBeanList, which is still empty
        // at this point.
        mGoodsAdapter = new ShoppingCarGoodsAdapter(getActivity(), getCartListBeanList);
        rvCar.addItemDecoration(new GridSpacingItemDecoration(1, space, false));
        rvCar.setAdapter(mGoodsAdapter);
        // The int type in this callback is the click kind; ShoppingCarFragment.this.type is the
        // String request type sent to the presenter. Kind 2 adds one, kind 3 removes one, and kind
        // 1 is a selection change.
        mGoodsAdapter.setAdapterOnClickItemListener(new AdapterOnClickItemListener() {
            @Override
            public void onClickItemListener(int type, int position) {
                GetCartListBean bean = mGoodsAdapter.getDatas().get(position);
                switch (type) {
                    case 2:
                        int count = bean.getCount() + 1;
                        // The new count goes out as a string together with the row position; the
                        // loading dialog opens after the request is issued.
                        mPresenter.updatecartnum(Message.obtain(ShoppingCarFragment.this, "msg"), ShoppingCarFragment.this.type, bean.getId(), count+"", position);
                        LoadingDialogUtil.show(ShoppingCarFragment.this.getActivity());
                        break;
                    case 3:
                        int count1 = bean.getCount() - 1;
                        // Quantity never drops below 1. From a count of 1, count1 is 0, so only a
                        // toast is shown and no request is made.
                        if (count1 > 0) {
                            mPresenter.updatecartnum(Message.obtain(ShoppingCarFragment.this, "msg"), ShoppingCarFragment.this.type, bean.getId(), count1+"", position);
                            LoadingDialogUtil.show(ShoppingCarFragment.this.getActivity());
                        }else {
                            ToastUtils.showShortToast(ShoppingCarFragment.this.getActivity(), "数量不能再减了");
                        }

                        break;
                    case 1:
                        // Recounts the selected rows to sync the select-all icon. With 3 rows and
                        // 2 selected, 2 is not equal to 3, so selectAll turns false. An empty list
                        // gives 0 equal to 0, which sets it true.
                        int count2 = 0;
                        for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                            if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                                count2++;
                            }
                        }
                        if (count2 == mGoodsAdapter.getDatas().size()) {
                            selectAll = true;
                            cbAll.setImageResource(R.drawable.ic_car_goods_select);
                        } else {
                            selectAll = false;
                            cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                        }
                        total=0;
                        initConfirm();
                        break;
                }
            }
        });
        // Recommendations use a two-column grid; a tap opens the goods detail screen with the
        // goods id and -1.
        rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecommendAdapter = new ShoppingCarRecommendGoodsAdapter(getContext(), new ArrayList<>());
        rvRecommend.setAdapter(mRecommendAdapter);
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, space, true));
        mRecommendAdapter.setListener(new ShoppingCarRecommendGoodsAdapter.OnClickListener() {
            @Override
            public void onClick(String id) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), id, -1);
            }
        });
        initBasicData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One click handler for all bound buttons; the collection and delete actions both refuse to
     * run unless at least one row is selected.
     */
    @OnClick({R.id.btn_addACollection,R.id.tv_manage, R.id.btn_confirm, R.id.tv_more_recommend, R.id.ll_all, R.id.tv_login, R.id.rl_world_goods
    ,R.id.btn_delete })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addACollection:
                if (!checkHaveGoodSelect(mGoodsAdapter.getDatas())){
                    XhrToastUtil.showTextToastShort(getActivity(),"您还没有选择商品哦！");
                    return;
                }
                // Collection sends goods ids, while delete sends cart row ids.
                mPresenter.addCollection(Message.obtain(this,"msg"),goodToAddCollectionStr(mGoodsAdapter.getDatas()),type);
                break;
            case R.id.tv_manage:
                state=!state;
                setManage(state);
                break;
            case R.id.btn_confirm:
                // Builds one SettleAccountBean per selected row. Each copies the cart id, name,
                // count, spec id, image, spec label, brand id and formatted price, and the list
                // goes to the settlement screen with 1. With nothing selected, only a toast is
                // shown.
                if (mGoodsAdapter.getDatas() != null) {
                    List<SettleAccountBean> list = new ArrayList<>();
                    for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                        if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                            SettleAccountBean mSettleAccountBean=new SettleAccountBean();
                            mSettleAccountBean.setCarId(mGoodsAdapter.getDatas().get(i).getId());
                            mSettleAccountBean.setGoodName(mGoodsAdapter.getDatas().get(i).getName());
                            mSettleAccountBean.setGoodNum(mGoodsAdapter.getDatas().get(i).getCount()+"");
                            mSettleAccountBean.setSkuid(mGoodsAdapter.getDatas().get(i).getSpecId());
                            mSettleAccountBean.setGoodIcon(mGoodsAdapter.getDatas().get(i).getThumbnail());
                            mSettleAccountBean.setSpecStr(mGoodsAdapter.getDatas().get(i).getSpecLableValue());
                            mSettleAccountBean.setBrandId(mGoodsAdapter.getDatas().get(i).getBrandId());
                            mSettleAccountBean.setPrice(XhrCommonUtils.formatDouble(mGoodsAdapter.getDatas().get(i).getPrice()));
                            list.add(mSettleAccountBean);
                        }
                    }
                    if (list.size()==0){
                        XhrToastUtil.showTextToastShort(getActivity(), "请先选择要结算的商品！");
                        return;
                    }
                    btnConfirm.setText("结算(" + list.size() + ")");
                    SettlementAmountActivity.jumpToSettlementAmountActivity(getActivity(), 1, list);
                }
                break;
            case R.id.tv_more_recommend:
                SearchListActivity.jumpToSearchListActivity(getActivity(), null, "LABEL_HOT", 0);
                break;
            // Flips select-all and zeroes total. runOnUiThread runs the block at once when called
            // on the main thread, as a click handler is. Selecting marks every row and then sums
            // them in initConfirm; deselecting leaves total at 0 and only redraws the label.
            case R.id.ll_all:
                total=0;
                selectAll = !selectAll;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setImageChecked(selectAll);
                        if (selectAll) {
                            getJScount();
                            initConfirm();
                        } else {
                            getJScount();
                            tvMoney.setText("¥:"+XhrCommonUtils.format2Decimal(total+""));
                        }
                    }
                });
                break;
            case R.id.tv_login:
                // Without a token this opens login; with one, it swaps the login panel for the
                // cart panel in place.
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    clLogin.setVisibility(View.GONE);
                    tvManage.setVisibility(View.VISIBLE);
                    llCar.setVisibility(View.VISIBLE);
                    clSum.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_world_goods:
                // Case 5 of handleMessage reads the OverseasShopping result.
                mPresenter.overseasShopping(Message.obtain(this, "msg"));
                break;
            case R.id.btn_delete:
                if (!checkHaveGoodSelect(mGoodsAdapter.getDatas())){
                    XhrToastUtil.showTextToastShort(getActivity(),"您还没有选择商品哦！");
                    return;
                }
                // Deletion waits for confirmation in DeleteDialog. The callback ignores its
                // position and sends the comma-joined cart ids of the selected rows.
                new DeleteDialog(getActivity(), 0, "提示", "请确认是否删除商品？", new DeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(int position) {
                        mPresenter.deletecart(Message.obtain(ShoppingCarFragment.this,"msg"),type,goodToDeleteStr(mGoodsAdapter.getDatas()));
                    }
                }).show();

                break;
        }
    }

    /**
     * 统计选中的商品数量并更新结算按钮
     */
    private void getJScount(){
        // The label shows the number of selected rows, for example 结算(2) with two selected. A null
        // data list leaves the label unchanged.
        if (mGoodsAdapter.getDatas() != null) {
            List<SettleAccountBean> list = new ArrayList<>();
            for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
                if (mGoodsAdapter.getDatas().get(i).isSelect()) {
                    SettleAccountBean mSettleAccountBean=new SettleAccountBean();
                    mSettleAccountBean.setGoodName(mGoodsAdapter.getDatas().get(i).getName());
                    list.add(mSettleAccountBean);
                }
            }
            btnConfirm.setText("结算(" + list.size() + ")");
        }
    }

    /**
     * 是否有选中的商品
     */
    public static boolean checkHaveGoodSelect(List<GetCartListBean> goodList){
        // Returns at the first selected row; an empty list returns false.
        for(GetCartListBean bean:goodList) {
            if(bean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将选中的商品转成字符串传给服务器
     */
    public static String goodToDeleteStr(List<GetCartListBean> goodList){
        // Joins the cart ids of the selected rows with commas, in list order; ids 12 and 15 give
        // "12,15". Returns null when nothing is selected, which both callers avoid by checking
        // checkHaveGoodSelect first.
        List<String>newList=new ArrayList<>();
        for(int i=0;i<goodList.size();i++){
            //筛选出选中的商品
            if(goodList.get(i).isSelect()){
                newList.add(goodList.get(i).getId());
            }
        }
        if(newList.isEmpty()){
            return null;
        }
        StringBuffer goodListSb=new StringBuffer();//用于存储选中的商品
        for(int i=0;i<newList.size();i++){
            //把选中的商品添加到字符串中
            if (i == 0) {
                goodListSb.append(newList.get(i));
            } else {
                goodListSb.append("," + newList.get(i));

            }
        }
        return goodListSb.toString();
    }

    /**
     * 将选中的商品转成字符串传给服务器
     */
    public static String goodToAddCollectionStr(List<GetCartListBean> goodList){
        // Joins in the same way as goodToDeleteStr but uses getGoodId, so the string names goods
        // rather than cart rows; returns null when nothing is selected.
        List<String>newList=new ArrayList<>();
        for(int i=0;i<goodList.size();i++){
            //筛选出选中的商品
            if(goodList.get(i).isSelect()){
                newList.add(goodList.get(i).getGoodId());
            }
        }
        if(newList.isEmpty()){
            return null;
        }
        StringBuffer goodListSb=new StringBuffer();//用于存储选中的商品
        for(int i=0;i<newList.size();i++){
            //把选中的商品添加到字符串中
            if (i == 0) {
                goodListSb.append(newList.get(i));
            } else {
                goodListSb.append("," + newList.get(i));

            }
        }
        return goodListSb.toString();
    }

    /**
     * Manage mode shows delete and collect and hides the checkout button and money; checkout mode
     * does the reverse. The label reads 完成 in manage mode and 管理 otherwise.
     */
    public void setManage(boolean state) {
        if (state) {
            tvManage.setText("完成");
        } else {
            tvManage.setText("管理");
        }
        btnDelete.setVisibility(state?View.VISIBLE:View.GONE);
        btnAddACollection.setVisibility(state?View.VISIBLE:View.GONE);
        btnConfirm.setVisibility(state?View.GONE:View.VISIBLE);
        tvMoneyTitle.setVisibility(state?View.GONE:View.VISIBLE);
        tvMoney.setVisibility(state?View.GONE:View.VISIBLE);
    }

    /**
     * Sets the select-all icon and every row's select flag to the same value, then redraws the
     * whole list. It changes neither total nor the checkout label, so callers refresh those
     * themselves.
     */
    private void setImageChecked(boolean flag) {
        cbAll.setImageResource(flag ? R.drawable.ic_car_goods_select : R.drawable.ic_car_goods_normal);
        for (int i = 0; i < mGoodsAdapter.getDatas().size(); i++) {
            mGoodsAdapter.getDatas().get(i).setSelect(flag);
        }
        mGoodsAdapter.notifyDataSetChanged();
    }
}
