/*
 * Shows and edits the logged-in user's profile. initData fills the rows from the cached login
 * bean, and edits arrive as EventPersonal events from the detail screen, from the birthday picker
 * or from an avatar upload. Each edit writes the new value into its TextView first and then calls
 * a presenter modifyPersonal overload that reads values back out of the views, so the views serve
 * as the working copy of the profile. When the presenter answers with a Message whose what is 0,
 * handleMessage copies every view value plus headUrl into the cached login bean. The avatar path
 * runs needPermission, the image picker, onActivityResult and uploadImage in that order.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.event.EventChangeHeader;
import com.rensalor.xhr.event.EventPersonal;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.PersonalCenterPresenter;
import com.rensalor.xhr.utils.DateTimeHelper;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresenter> implements IView {

    LinearLayout llBack;
    LinearLayout llSave;
    ImageView ivHead;
    RelativeLayout rlHead;
    LinearLayout llNickname;
    TextView tvNickname;
    LinearLayout llRealname;
    TextView tvRealname;
    LinearLayout llEmail;
    TextView tvEmail;
    LinearLayout llServiceTime;
    /**
     * Divider that is shown and hidden together with the service-time row.
     */
    View vServiceTime;
    TextView tvServiceTime;
    LinearLayout llSex;
    TextView tvSex;
    LinearLayout llBirthday;
    TextView tvBirthday;
    LinearLayout llTvWechatId;
    TextView tvWechatId;
    private TimePickerView mStartDatePickerView;
    /**
     * Last birthday picked, in yyyy-MM-dd form.
     */
    private String birthday_str;
    /**
     * Last image-picker result, passed back to the picker so the previous choice appears selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Avatar URL sent with each four-argument save; it is set from the cache in setView and
     * replaced only after an upload returns a non-empty URL.
     */
    private String headUrl = "";
    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void jumpToPersonalCenterActivity(Activity act) {
        act.startActivity(new Intent(act, PersonalCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The picker is built here before any click on the birthday row; onViewClicked still
        // checks it for null.
        initStartTimePicker();
        setView();
        isServiceShow();
    }

    /**
     * The service-time row and its divider appear only for users whose type is above 0; type 0
     * hides both.
     */
    private void isServiceShow(){
        if(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()>0){
            llServiceTime.setVisibility(View.VISIBLE);
            vServiceTime.setVisibility(View.VISIBLE);
        }else{
            llServiceTime.setVisibility(View.GONE);
            vServiceTime.setVisibility(View.GONE);
        }
    }

    private void setView(){
        // Seeding headUrl from the cache means a save of nickname, sex or email resends the
        // current avatar rather than an empty string.
        headUrl = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon();
        GlideUtils.headRound(this, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(), ivHead);
        tvNickname.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname());
        tvRealname.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getRealName());
        tvEmail.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getEmail());
        tvServiceTime.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getServiceTime());
        tvWechatId.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getWeixinUser());
        // Sex code "-1" leaves the label as laid out, "1" shows 男, and any other code shows 女,
        // e.g. "2" gives 女.
        if(!TextUtils.equals(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getSex(),"-1")) {
            if(TextUtils.equals(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getSex(),"1")) {
                tvSex.setText("男");
            }else{
                tvSex.setText("女");
            }
        }
        tvBirthday.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getBrithday());
        // The row stays clickable only while the cached birthday is empty, so a birthday can be
        // set from here only once.
        if(TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getBrithday())){
            llBirthday.setClickable(true);
        }else {
            llBirthday.setClickable(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventPersonal personal) {
        // Event types are 0 nickname, 1 real name, 2 email, 3 sex, 4 WeChat id and 5 service time;
        // each one sends a save only when the content differs from what is shown.
        if (personal.getType() == 0) {
            // Nickname also needs non-empty content; the single & evaluates both checks but yields
            // the same result as &&.
            if (!TextUtils.equals(personal.getContent(), tvNickname.getText().toString())&!TextUtils.isEmpty(personal.getContent())) {
                tvNickname.setText(personal.getContent());
                mPresenter.modifyPersonal(Message.obtain(this, "msg"),
                        tvNickname.getText().toString(),
                        tvSex.getText().toString(),
                        tvEmail.getText().toString(),
                        headUrl
                );
            }
        } else if (personal.getType() == 1) {
            if (!TextUtils.equals(personal.getContent(), tvRealname.getText().toString())&!TextUtils.isEmpty(personal.getContent())) {
                tvRealname.setText(personal.getContent());
                // Real name has its own presenter call that carries only that value.
                mPresenter.modifyPersonalRealname(Message.obtain(this, "msg"),
                        tvRealname.getText().toString());
            }
        } else if (personal.getType() == 2) {
            // Unlike the other types, email has no emptiness check, so empty content clears the
            // shown address and is saved.
            if (!TextUtils.equals(personal.getContent(), tvEmail.getText().toString())) {
                tvEmail.setText(personal.getContent());
                mPresenter.modifyPersonal(Message.obtain(this, "msg"),
                        tvNickname.getText().toString(),
                        tvSex.getText().toString(),
                        tvEmail.getText().toString(),
                        headUrl
                );
            }
        } else if (personal.getType() == 3) {
            if (!TextUtils.equals(personal.getContent(), tvSex.getText().toString())&!TextUtils.isEmpty(personal.getContent())) {
                tvSex.setText(personal.getContent());
                mPresenter.modifyPersonal(Message.obtain(this, "msg"),
                        tvNickname.getText().toString(),
                        tvSex.getText().toString(),
                        tvEmail.getText().toString(),
                        headUrl
                );
            }
        } else if (personal.getType() == 4) {
            if (!TextUtils.equals(personal.getContent(), tvWechatId.getText().toString())&!TextUtils.isEmpty(personal.getContent())) {
                tvWechatId.setText(personal.getContent());
                // WeChat id and service time travel together in the two-argument overload, so
                // saving one also sends the other's current value.
                mPresenter.modifyPersonal(Message.obtain(this, "msg"),
                        tvWechatId.getText().toString(),
                        tvServiceTime.getText().toString());
            }
        } else if (personal.getType() == 5) {
            if (!TextUtils.equals(personal.getContent(), tvServiceTime.getText().toString())&!TextUtils.isEmpty(personal.getContent())) {
                tvServiceTime.setText(personal.getContent());
                mPresenter.modifyPersonal(Message.obtain(this, "msg"),
                        tvWechatId.getText().toString(),
                        tvServiceTime.getText().toString());
            }
        }
    }

    private void initStartTimePicker() {
        // The picker opens on today's date and allows dates from 1970-01-01 up to today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        try {
            // If parsing fails, the stack trace is printed and startDate stays at the current
            // time, which narrows the range to today.
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Locale.US keeps the digits ASCII; picking 5 March 1990 gives "1990-03-05", which
                // is shown and then saved through the one-argument overload.
                birthday_str = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
                tvBirthday.setText(birthday_str);
                mPresenter.modifyPersonal(Message.obtain(PersonalCenterActivity.this, "msg"),
                        tvBirthday.getText().toString());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("生日")//标题文字
                .setTitleSize(16)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.main_color))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.third_title_content))//取消按钮文字颜色
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.main_text_content))//设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)//行间距倍数
                .setDividerColor(getResources().getColor(R.color.main_bg_line))//设置分割线的颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中本机系统时间
                .build();
    }

    @Override
    public PersonalCenterPresenter obtainPresenter() {
        // Builds the presenter from the app component obtained through this context.
        return new PersonalCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Only what 0 is handled; any other value leaves the cache unchanged.
        if(msg.what == 0){
            // obj is cast to String, so the presenter has to put a String there.
            XhrToastUtil.showTextToastShort(this, (String) msg.obj);
            String str = "";
            // Maps the shown label back to the stored code, reversing setView: 男 gives "1", 女
            // gives "2", and anything else, including the unset layout text, gives "-1".
            if (TextUtils.equals(tvSex.getText().toString(),"男")) {
                str = "1";
            } else {
                if(TextUtils.equals(tvSex.getText().toString(),"女")) {
                    str = "2";
                }else{
                    str = "-1";
                }
            }
            // This reads the cached birthday before the update further down stores tvBirthday, so
            // clickability reflects the value held before this save.
            if(TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getBrithday())){
                llBirthday.setClickable(true);
            }else {
                llBirthday.setClickable(false);
            }
            // Every field is overwritten from the views, not only the one just edited, so each
            // view has to hold its current value.
            XhrLoginBean xhrLoginBean = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
            xhrLoginBean.getUser().setNickname(tvNickname.getText().toString());
            xhrLoginBean.getUser().setSex(str);
            xhrLoginBean.getUser().setWeixinUser(tvWechatId.getText().toString());
            xhrLoginBean.getUser().setServiceTime(tvServiceTime.getText().toString());
            xhrLoginBean.getUser().setBrithday(tvBirthday.getText().toString());
            xhrLoginBean.getUser().setEmail(tvEmail.getText().toString());
            xhrLoginBean.getUser().setRealName(tvRealname.getText().toString());
            xhrLoginBean.getUser().setHeadicon(headUrl);

            // Writing the bean back makes later reads through XhrLoginUserInfoUtil see the updated
            // profile.
            XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(xhrLoginBean);
            XhrCommonUtils.closeKeyBoard(this);
        }
    }

    @Override
    public void hideLoading() {

    }

    public void onViewClicked(View view) {
        // Row ids map to detail-screen types that match those handled in onEventMainThread; the
        // last argument is the hint or current value shown there.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_nickname:
                // Nickname, service time and WeChat id pass the current value when one is set and
                // a prompt when empty; real name and email always pass a prompt, and sex passes an
                // empty string.
                PersonalCenterDetailActivity.jumpToPersonalCenterDetailActivity(this, 0, "昵称",
                        TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname())?"请输入昵称":XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname());
                break;
            case R.id.ll_realname:
                PersonalCenterDetailActivity.jumpToPersonalCenterDetailActivity(this, 1, "真实姓名", "请输入真实姓名");
                break;
            case R.id.ll_email:
                PersonalCenterDetailActivity.jumpToPersonalCenterDetailActivity(this, 2, "E-mail", "请输入E-mail");
                break;
            case R.id.ll_service_time:
                PersonalCenterDetailActivity.jumpToPersonalCenterDetailActivity(this, 5, "服务时间",
                        TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getServiceTime())?"周几到周几，几点~几点":XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getServiceTime());
                break;
            case R.id.ll_sex:
                PersonalCenterDetailActivity.jumpToPersonalCenterDetailActivity(this, 3, "性别", "");
                break;
            case R.id.ll_tv_wechat_id:
                PersonalCenterDetailActivity.jumpToPersonalCenterDetailActivity(this, 4, "微信号",
                        TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getWeixinUser())?"请输入微信号":XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getWeixinUser());
                break;
            case R.id.ll_birthday:
                // The cached birthday is checked again here, so the picker opens only while no
                // birthday is stored, even if the row is still clickable.
                if(TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getBrithday())) {
                    if (mStartDatePickerView != null) {
                        mStartDatePickerView.show();
                    }
                }
                break;
            case R.id.rl_head:
                needPermission();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replacing selectList keeps this pick for the next time the picker opens.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // The compressed path is what gets previewed and uploaded; a result that
                        // is not compressed is reported as a failed pick.
                        if (selectList.get(0).isCompressed()) {
                            // The local file is previewed before the upload, so the avatar changes
                            // on screen even if the upload later fails.
                            GlideUtils.headRound(this, selectList.get(0).getCompressPath(), ivHead);
                            // The loading dialog opened here is cancelled in both upload
                            // callbacks.
                            LoadingDialogUtil.show(this);
                            uploadImage(selectList.get(0).getCompressPath());
                        } else {
                            Toast.makeText(this, "选取图片失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(String selectImage) {
        OssManager.getInstance().uploadSingleImage(MyApplication.getInstance(), selectImage, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String requestKey, String url) {
                LoadingDialogUtil.cancel();
                // An empty URL counts as no change: the dialog closes, but headUrl, the event and
                // the save are skipped.
                if (!TextUtils.isEmpty(url)) {
                    headUrl = url;
                    // EventChangeHeader carries the new URL and the current nickname to
                    // subscribers on the default bus.
                    EventBus.getDefault().post(new EventChangeHeader(headUrl,tvNickname.getText().toString()));
                    mPresenter.modifyPersonal(Message.obtain(PersonalCenterActivity.this, "msg"),
                            tvNickname.getText().toString(),
                            tvSex.getText().toString(),
                            tvEmail.getText().toString(),
                            headUrl
                    );
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailure() {
                ToastUtils.showShortToast(PersonalCenterActivity.this, "头像上传失败");
                LoadingDialogUtil.cancel();
            }
        });
    }
    private void needPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only if both camera and storage access
        // are granted.
        rxPermission.request(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Opens the gallery for one image with a camera option and
                            // compression, preselecting the previous pick; the result comes back
                            // in onActivityResult under CHOOSE_REQUEST.
                            PictureSelector.create(PersonalCenterActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .isCamera(true)
                                    .compress(true)
                                    .selectionMedia(selectList)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            XhrToastUtil.showTextToastShort(PersonalCenterActivity.this, "读取权限或相机权限被拒绝");
                        }
                    }
                });
    }
}
