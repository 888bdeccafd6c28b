/*
 * Screen for adding or editing a shipping address. A static launcher passes a mode flag (0 add, 1
 * edit) and an optional address bean, and initData either shows empty prompts or fills the form
 * from the bean. Taps reach onViewClicked, which does one of four things: it sets the tag (1, 2,
 * 3) or the default flag (0/1) and restyles the buttons, it opens a region picker that fills the
 * province, city and district names and ids, or it validates and submits. Submission passes all
 * form values as strings to the presenter's add or update call, chosen by mode. handleMessage
 * closes the screen when the presenter replies with what 0 or 1.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.Interface.OnCityItemClickListener;
import com.rensalor.xhr.citypickerview.bean.CityBean;
import com.rensalor.xhr.citypickerview.bean.DistrictBean;
import com.rensalor.xhr.citypickerview.bean.ProvinceBean;
import com.rensalor.xhr.citypickerview.citywheel.CityConfig;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.citypickerview.style.citypickerview.CityPickerView;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.presenter.EditAddressPresenter;
import com.rensalor.xhr.utils.Regular;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 收货地址编辑
 */

public class GlobalEditAddressActivity extends BaseActivity<EditAddressPresenter> implements IView {


    /**
     * These view fields stay null until ButterKnife.bind in onCreate assigns them by id, and they
     * are set back to null on unbind.
     */
    TextView tvTitle;
    EditText etName;
    EditText etPhone;
    TextView tvAddress;
    EditText etAdviceReason;
    TextView tvHomeClick;
    TextView tvCompanyClick;
    TextView tvSchoolClick;
    ImageView ivDefaultAddressClick;

    ////0添加1修改
    private int type;
    /**
     * Address passed in for edit mode; it may be null, and add mode never reads it.
     */
    private SelectXhrAddressBean bean;

    /**
     * Record id plus location names and ids that go into the presenter call. Edit mode copies them
     * from the bean, and the region picker overwrites whichever parts it returns. In add mode they
     * stay null until a region is picked.
     */
    private String id;
    private String provinceId;
    private String province;
    private String cityId;
    private String city;
    private String districtId;
    private String district;

    /**
     * Usable only after init(this) in initData; getCity sets a new config on it every time the
     * picker is opened.
     */
    private CityPickerView mPicker = new CityPickerView();
    //地址标签1家   2公司 3学校
    private int lable = 1;
    //是否开启默认0否1开启
    private int openType = 1;

    //处理从其他页面跳转过来的数据  0添加    1修改
    public static void jumpToGlobalEditAddressActivity(Activity activity, int type, SelectXhrAddressBean addressBean) {
        // Extras use the keys "type" and "bean", which initData reads back. A missing type
        // defaults to 0, so it means add mode, and in add mode the bean can be null.
        Intent intent = new Intent(activity, GlobalEditAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", addressBean);
        activity.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        type = getIntent().getIntExtra("type", 0);
        bean = (SelectXhrAddressBean) getIntent().getSerializableExtra("bean");
        // The picker needs this context before getCity calls setConfig and showCityPicker on it.
        mPicker.init(this);
        initViewData(type);
    }

    /**
     * 初始化传递过来的数据
     */
    private void initViewData(int type) {
        //type: 0添加    1修改
        if (type == 0) {
            // Add mode only sets hints, so tvAddress text stays empty until the picker fills it,
            // and commitSave's region check relies on that. The tag and default switch show the
            // field defaults, home (1) and on (1).
            tvTitle.setText("新增收货地址");
            etName.setHint("请填写收货人姓名");
            etName.setHintTextColor(0xFF989898);
            etPhone.setHint("请输入新的手机号");
            etPhone.setHintTextColor(0xFF989898);
            etAdviceReason.setHint("请填写道路、门牌号、小区、楼栋号、单元室等");
            etAdviceReason.setHintTextColor(0xFF989898);
            tvAddress.setHint("请选择省市区县、乡镇等");
            tvAddress.setHintTextColor(0xFF989898);
            initLableType(lable);
            initOpenType(openType);
        } else {
            // Edit mode without a bean returns here, leaving the title, the text and every id
            // unset.
            if (bean == null) return;
            tvTitle.setText("修改收货地址");
            etName.setText(bean.getName());
            etName.setHintTextColor(0xFF989898);
            etPhone.setText(bean.getPhone());
            etPhone.setHintTextColor(0xFF989898);
            etAdviceReason.setText(bean.getAddress());
            etAdviceReason.setTextColor(0xFF333333);
            tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
            tvAddress.setTextColor(0xFF333333);
            // The buttons are styled from the bean first, and the same values are then stored in
            // lable and openType. Later toggles and the submitted strings therefore start from the
            // saved address instead of the defaults.
            initLableType(bean.getType());
            initOpenType(bean.getIsDefault());
            lable = bean.getType();
            openType = bean.getIsDefault();
            provinceId = bean.getProvinceId();
            province = bean.getProvince();
            cityId = bean.getCityId();
            city = bean.getCity();
            districtId = bean.getDistrictId();
            district = bean.getDistrict();
            // Only the update call in commitSave sends this id.
            id = bean.getId();
        }
    }

    /**
     * 是否开启默认：0否1开启
     */
    private void initOpenType(int state) {
        // A state other than 0 or 1 leaves the switch image unchanged; openType itself is never
        // written here.
        switch (state) {
            case 0:
                ivDefaultAddressClick.setBackground(getResources().getDrawable(R.drawable.myaddress_switch_off));
                break;
            case 1:
                ivDefaultAddressClick.setBackground(getResources().getDrawable(R.drawable.myaddress_switch_on_global));
                break;
        }
    }

    /**
     * 地址标签类型：1家庭   2公司 3学校
     */
    private void initLableType(int state) {
        // Exactly one of the three tag buttons gets the highlight drawable and white text, and the
        // other two get the gray drawable and dark text. A state outside 1 to 3 changes nothing.
        switch (state) {
            case 1:
                tvHomeClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_global));
                tvCompanyClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvSchoolClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvHomeClick.setTextColor(0xFFFFFFFF);
                tvCompanyClick.setTextColor(0xFF333333);
                tvSchoolClick.setTextColor(0xFF333333);
                break;
            case 2:
                tvHomeClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvCompanyClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_global));
                tvSchoolClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvHomeClick.setTextColor(0xFF333333);
                tvCompanyClick.setTextColor(0xFFFFFFFF);
                tvSchoolClick.setTextColor(0xFF333333);
                break;
            case 3:
                tvHomeClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvCompanyClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvSchoolClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_global));
                tvHomeClick.setTextColor(0xFF333333);
                tvCompanyClick.setTextColor(0xFF333333);
                tvSchoolClick.setTextColor(0xFFFFFFFF);
                break;
        }
    }

    @Override
    public EditAddressPresenter obtainPresenter() {
        // The presenter is built from the app-wide component found through this context;
        // commitSave reaches it through mPresenter.
        return new EditAddressPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    //获取城市
    private void getCity() {
        // A fresh config is built on every tap: eight visible rows, non-cyclic wheels, a custom
        // item layout and text view id, plus the preset province, city and district strings given
        // below.
        CityConfig cityConfig = new CityConfig.Builder()
                .visibleItemsCount(8)
                .confirTextColor("#FF5353")
                .confirmTextSize(17)
                .cancelTextColor("#888888")
                .cancelTextSize(17)
                .showBackground(true)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .province("北京")
                .city("北京市")
                .district("东城区")
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);
        // A null part keeps its earlier name and id, so the label mixes newly picked parts with
        // earlier ones. Cancelling leaves everything as it was.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (null != province) {
                    provinceId = province.getId();
                    GlobalEditAddressActivity.this.province = province.getName();
                }

                if (null != city) {
                    cityId = city.getId();
                    GlobalEditAddressActivity.this.city = city.getName();
                }

                if (null != district) {
                    districtId = district.getId();
                    GlobalEditAddressActivity.this.district = district.getName();
                }
                // The label is the three names joined by single spaces, for example "北京 北京市 东城区".
                // This non-empty text is what passes the region check in commitSave.
                tvAddress.setText(GlobalEditAddressActivity.this.province + " " + GlobalEditAddressActivity.this.city + " " + GlobalEditAddressActivity.this.district);
                tvAddress.setTextColor(0xFF222222);
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message, so callers must always pass text.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Codes 0 and 1 are handled the same way: message.obj must be a String, which is shown as
        // a toast before the keyboard closes and the screen finishes. Any other what value is
        // ignored.
        switch (message.what) {
            case 0:
            case 1:
                ToastUtils.showShortToast(this, (String) message.obj);
                XhrCommonUtils.closeKeyBoard(this);//取消键盘
                finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate returns, so the view fields are still null before that
        // point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_address_global;
    }

    /**
     * Single dispatcher for every click the binding wires up, chosen by view id.
     */
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.ll_right_click:
                commitSave();
                break;
            //1家，2公司，3学校
            case R.id.tv_home_click:
                // The value is stored before restyling, so a submit right after sends the same
                // number the buttons show.
                lable = 1;
                initLableType(lable);
                break;
            case R.id.tv_company_click:
                lable = 2;
                initLableType(lable);
                break;
            case R.id.tv_school_click:
                lable = 3;
                initLableType(lable);
                break;
            //是否开启默认：0否1开启
            case R.id.iv_default_address_click:
                // Flips between 0 and 1 and redraws; for example, an edit bean with 1 gives 0 and
                // the off image after one tap.
                if (openType == 0) {
                    openType = 1;
                    initOpenType(openType);
                } else {
                    openType = 0;
                    initOpenType(openType);
                }
                break;
            case R.id.ll_address:
                getCity();
                break;
        }
    }

    /**
     * 添加和修改时调用的接口不一样
     * 提交事件
     */
    private void commitSave() {
        // Checks run in this order and stop at the first failure with a toast: name, phone
        // present, phone passing Regular.checkMobile, region label non-empty, detail address. Only
        // emptiness is tested, so input made only of spaces passes the empty checks.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShortToast(this, "请添加收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShortToast(this, "请添加手机号");
            return;
        }
        if (!Regular.checkMobile(etPhone.getText().toString())) {
            ToastUtils.showShortToast(this, "请正确添加手机号");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.showShortToast(this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(etAdviceReason.getText().toString())) {
            ToastUtils.showShortToast(this, "请填写详细地址");
            return;
        }

        // Numeric state is sent as strings; for example, openType 1 and lable 2 become "1" and
        // "2".
        if (type == 0) {
            mPresenter.globalCommitSave(Message.obtain(this, "msg"),
                    province,
                    city,
                    district,
                    etAdviceReason.getText().toString(),
                    etName.getText().toString(),
                    etPhone.getText().toString(),
                    "" + openType,
                    "" + lable,
                    provinceId, cityId, districtId);
        } else {
            // Takes the same values in the same order as the add call, except that the record id
            // comes before the tag.
            mPresenter.globalUpdateXhrAddress(Message.obtain(this, "msg"),
                    province,
                    city,
                    district,
                    etAdviceReason.getText().toString(),
                    etName.getText().toString(),
                    etPhone.getText().toString(),
                    "" + openType,
                    "" + id,
                    "" + lable,
                    provinceId, cityId, districtId);
        }
    }
}
