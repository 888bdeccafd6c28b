/*
 * Shows one form for adding or editing a delivery address, chosen by the int "type" extra: 0
 * starts an empty form, and any other value fills it from the serialized address bean when one is
 * passed. Clicks on the tags, the default switch, the region row, the contacts icon and the save
 * button all go to onViewClicked, which updates lable, openType and the region names and ids that
 * commitSave later sends to the presenter. Region names and ids come from the city picker's
 * onSelected callback. Name and phone can be filled from a contact pick that returns to
 * onActivityResult under request code 100. Presenter replies come back through handleMessage,
 * which shows their text and closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 添加/修改 收货地址
 */
public class EditAddressActivity extends BaseActivity<EditAddressPresenter> implements IView {
    //修改或者添加地址 0表示添加，其他代表修改
    private int type;//0代表添加、其他代表修改
    /**
     * Address passed in for edit mode, read once in initData; it may be null, and then edit mode
     * leaves the form blank and id unset.
     */
    private SelectXhrAddressBean bean;
    //省市区选择器
    private CityPickerView mPicker = new CityPickerView();
    /**
     * These view fields are assigned by EditAddressActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and they are null before that and after unbind.
     */
    EditText etName;
    EditText etPhone;
    EditText etAdviceReason;
    TextView tvAddress, tvTitle;
    TextView tvHomeClick, tvCompanyClick, tvSchoolClick;
    //标签 1家 2公司 3学校
    private int lable = 1;
    ImageView ivDefaultAddressClick;
    /**
     * Toggled only between 0 and 1 by the switch click; in edit mode it starts from the bean's
     * isDefault and is sent to the presenter as a string.
     */
    private int openType = 1;//_default 0 不开启        1开启
    /**
     * Region names and ids come from the bean in edit mode and are overwritten by each picker
     * selection; in add mode they stay null until the picker is used, and id is only ever set from
     * the bean.
     */
    private String provinceId, province, cityId, city, districtId, district, id;

    /**
     * @param type     type ==0跳转到添加页面
     *                 其他值跳转到修改页面
     */
    public static void jumpToEditAddressActivity(Activity activity, int type, SelectXhrAddressBean bean) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        // The keys "type" and "bean" must match the ones read back in initData.
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // A missing extra yields 0, so launching without it opens the add form.
        type = getIntent().getIntExtra("type", 0);
        bean = (SelectXhrAddressBean) getIntent().getSerializableExtra("bean");
        // The picker is bound to this activity here, before getCity can configure and show it.
        mPicker.init(this);
        initViewData(type);
    }

    private void initViewData(int type) {
        // Add mode sets only hints, so every field's text stays empty and commitSave's empty
        // checks fail until the user fills them in.
        if (type == 0) {
            tvTitle.setText("新增收货地址");
            etName.setHint("请填写收货人姓名");
            etName.setHintTextColor(0xFF989898);
            etPhone.setHint("请输入新的手机号");
            etPhone.setHintTextColor(0xFF989898);
            etAdviceReason.setHint("请填写道路、门牌号、小区、楼栋号、单元室等");
            etAdviceReason.setHintTextColor(0xFF989898);
            tvAddress.setHint("请选择省市区县、乡镇等");
            tvAddress.setHintTextColor(0xFF989898);
            //标签默认是家
            initLableType(lable);
            //默认地址默认是开启
            initOpenType(openType);
        } else if (bean != null) {//修改
            // This branch runs only when type is nonzero and a bean exists; with a nonzero type
            // and a null bean neither branch runs, so the form stays blank and no tag or switch
            // state is drawn.
            tvTitle.setText("修改收货地址");
            etName.setText(bean.getName());
            etName.setHintTextColor(0xFF989898);
            etPhone.setText(bean.getPhone());
            etPhone.setHintTextColor(0xFF989898);
            etAdviceReason.setText(bean.getAddress());
            etAdviceReason.setTextColor(0xFF333333);
            // The region text is the three names joined by single spaces; because it is non-empty,
            // the region check in commitSave passes without reopening the picker.
            tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
            tvAddress.setTextColor(0xFF333333);
            initLableType(bean.getType());
            initOpenType(bean.getIsDefault());
            //保存值
            lable = bean.getType();
            // Copying the bean values into the fields lets commitSave resend the unchanged region,
            // tag and default setting when the user edits only the text fields.
            openType = bean.getIsDefault();
            provinceId = bean.getProvinceId();
            province = bean.getProvince();
            cityId = bean.getCityId();
            city = bean.getCity();
            districtId = bean.getDistrictId();
            district = bean.getDistrict();
            id = bean.getId();
        }
    }

    /**
     * Draws the switch as off for 0 and on for 1; any other value leaves the current background
     * untouched.
     */
    private void initOpenType(int _default) {
        switch (_default) {
            case 0:
                ivDefaultAddressClick.setBackground(getResources().getDrawable(R.drawable.myaddress_switch_off));
                break;
            case 1:
                ivDefaultAddressClick.setBackground(getResources().getDrawable(R.drawable.myaddress_switch_on));
                break;
            default:
                break;
        }
    }

    /**
     * Highlights exactly one of the three tag buttons in blue with white text and greys the other
     * two; values outside 1 to 3 change nothing.
     */
    private void initLableType(int lableValue) {
        switch (lableValue) {
            case 1://家
                tvHomeClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_blue));
                tvCompanyClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvSchoolClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvHomeClick.setTextColor(0xFFFFFFFF);
                tvCompanyClick.setTextColor(0xFF333333);
                tvSchoolClick.setTextColor(0xFF333333);
                break;
            case 2://公司
                tvHomeClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvCompanyClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_blue));
                tvSchoolClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvHomeClick.setTextColor(0xFF333333);
                tvCompanyClick.setTextColor(0xFFFFFFFF);
                tvSchoolClick.setTextColor(0xFF333333);
                break;
            case 3://学校
                tvHomeClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvCompanyClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_gray_pressed));
                tvSchoolClick.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_blue));
                tvHomeClick.setTextColor(0xFF333333);
                tvCompanyClick.setTextColor(0xFF333333);
                tvSchoolClick.setTextColor(0xFFFFFFFF);
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id looked up in EditAddressActivity_ViewBinding, since
        // those required lookups throw when a view is missing.
        return R.layout.activity_edit_address;
    }

    @Override
    public EditAddressPresenter obtainPresenter() {
        return new EditAddressPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * A new config is built and set on each call before the picker is shown; the chosen values
     * arrive later through onSelected, not as a return value.
     */
    private void getCity() {
        CityConfig cityConfig = new CityConfig.Builder()
                .visibleItemsCount(8)//可见条目数
                .confirTextColor("#FF5353")//确认字体颜色
                .confirmTextSize(17)//确认字体大小
                .cancelTextColor("#888888")//取消字体颜色
                .cancelTextSize(17)//取消字体大小
                .showBackground(true)//是否显示半透明背景
                .provinceCyclic(false)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否可以循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局中用以显示pickerview内容的textview
                .province("北京")
                .city("北京市")
                .district("东城区")
                .setShowGAT(true)//设置显示港澳台
                .build();
        mPicker.setConfig(cityConfig);
        //点击监听
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            // The parameters shadow the fields of the same names, so the fields are written
            // through EditAddressActivity.this; a null province or city keeps the previous value,
            // while a null district clears its name and id to empty strings.
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
                if (province != null) {
                    provinceId = province.getId();
                    EditAddressActivity.this.province = province.getName();
                }
                if (city != null) {
                    cityId = city.getId();
                    EditAddressActivity.this.city = city.getName();
                }
                if (district != null) {
                    districtId = district.getId();
                    EditAddressActivity.this.district = district.getName();
                } else {
                    // Example: picking province P and city C with no district gives district ""
                    // and the text "P C " with a trailing space.
                    districtId = "";
                    EditAddressActivity.this.district = "";
                }
                tvAddress.setText(EditAddressActivity.this.province + " " + EditAddressActivity.this.city + " " + EditAddressActivity.this.district);
                tvAddress.setTextColor(0xFF222222);
            }

            // Cancelling leaves the fields and the region text as they were.
            @Override
            public void onCancel() {
            }
        });
        //显示
        mPicker.showCityPicker();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Codes 0 and 1 are handled alike: the String in obj is toasted, the keyboard is closed
        // and the screen finishes; other codes are ignored, and an obj that is not a String fails
        // the cast.
        switch (message.what) {
            case 0:
                ToastUtils.showShortToast(this, (String) message.obj);
                XhrCommonUtils.closeKeyBoard(this);
                finish();
                break;
            case 1:
                ToastUtils.showShortToast(this, (String) message.obj);
                XhrCommonUtils.closeKeyBoard(this);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the view fields and click listeners through
        // EditAddressActivity_ViewBinding, and it has to happen before any of those fields are
        // used.
        ButterKnife.bind(this);
    }

    /**
     * Every clickable view bound in EditAddressActivity_ViewBinding is routed here and dispatched
     * by its id.
     */
    @SingleClick(value = 800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.iv_default_address_click:
                // Any value other than 0 is switched to 0, including an unexpected one such as 2
                // taken from the bean.
                if (openType == 0) {
                    openType = 1;
                    initOpenType(openType);
                } else {
                    openType = 0;
                    initOpenType(openType);
                }
                //默认地址是否开启
                break;
            /**标签选择*/
            case R.id.tv_home_click:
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
            /**选择地址*/
            case R.id.ll_address:
                // Opens the region picker; the fields change later, in onSelected, not when this
                // call returns.
                getCity();
                break;
            case R.id.iv_contact:
                //打开手机通讯录
                selectPhoneContact();
                break;
            case R.id.ll_right_click:
                //保存按钮
                commitSave();
                break;
            default:
                break;
        }
    }

    /**
     * requestEach emits one Permission result for READ_CONTACTS; only a grant opens the contact
     * picker, and a denial only shows a toast.
     */
    private void selectPhoneContact() {
        RxPermissions rxPermissions = new RxPermissions(EditAddressActivity.this);
        rxPermissions
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        /**接受权限则打开通讯录，不接受权限，则第一次会提醒
                         * 第二次权限弹窗不再提示，只会去设置那边打开
                         */
                        if (permission.granted) {
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK //Intent.ACTION_PICK是action(动作)
                            );
                            // Asking for the phone-number MIME type makes the pick return a phone
                            // data URI that onActivityResult queries; request code 100 must match
                            // the check there.
                            intent.setType("vnd.android.cursor.dir/phone_v2");
                            startActivityForResult(intent, 100);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // A true rationale flag means the user denied this time but can still
                            // be asked again; the else branch covers the never-ask-again case.
                            XhrToastUtil.showTextToastShort(EditAddressActivity.this, "拒绝权限，可能会影响您的体验哦!");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            XhrToastUtil.showTextToastShort(EditAddressActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                        }
                    }
                });
    }

    /**
     * Checks run in this order: name present, phone present, phone format, region text, detail
     * address; the first failure shows a toast and returns without calling the presenter.
     */
    private void commitSave() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShortToast(this, "请添加收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShortToast(this, "请添加手机号");
            return;
        }
        // The format check runs only after the empty check has passed.
        if (!Regular.checkMobile(etPhone.getText().toString())) {
            ToastUtils.showShortToast(this, "请正确添加手机号");
            return;
        }
        // The region text is filled only by onSelected or by the edit-mode bean, so non-empty text
        // stands in for having region names and ids.
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.showShortToast(this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(etAdviceReason.getText().toString())) {
            ToastUtils.showShortToast(this, "请填写详细地址");
            return;
        }
        // Add and update send the same values as strings, e.g. openType 1 and lable 2 become "1"
        // and "2"; update also passes the bean's id between openType and lable.
        if (type == 0) {
            mPresenter.commitSave(Message.obtain(this, "msg"), province, city, district,
                    etAdviceReason.getText().toString(), etName.getText().toString(),
                    etPhone.getText().toString(), openType + "", lable + "",
                    provinceId, cityId, districtId);
        } else {
            mPresenter.updateXhrAddress(Message.obtain(this, "msg"), province, city, district,
                    etAdviceReason.getText().toString(), etName.getText().toString(),
                    etPhone.getText().toString(), openType + "", id + "", lable + "",
                    provinceId, cityId, districtId);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under request code 100 from selectPhoneContact is handled; other
        // results fall through untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
        if (data == null) {
            return;
        }
        try {
            if (null != data.getData()) {
                ContentResolver cr = getContentResolver();
                // Column 0 is the number and column 1 the display name, matching the getString
                // indexes below.
                Cursor cursor = cr.query(data.getData(), new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
                try {
                // Each row overwrites both fields, so when several rows come back the last one
                // wins.
                while (cursor.moveToNext()) {
                    String contactName = cursor
                            .getString(1).replaceAll(" ", "");//取得联系人名字
                    String contactPhone = cursor
                            .getString(0).replaceAll(" ", "").replaceAll("-", "");//取得电话号码
                    // Spaces and dashes are removed and only the last 11 characters are kept, e.g.
                    // "+86 123-4567-8901" becomes "+8612345678901" (14 chars) and then
                    // "12345678901".
                    if (contactPhone.length() > 11) {
                        contactPhone = contactPhone.substring(contactPhone.length() - 11,
                                contactPhone.length());
                    }
                    /**添加到输入框中*/
                    etName.setText(contactName);
                    etPhone.setText(contactPhone);
                }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // A failure in the query or while reading is only printed, and the fields keep
            // whatever was set before it.
            e.printStackTrace();
        }
        }
    }

}
