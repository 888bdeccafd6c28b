/*
 * Drives an identity-certification screen where the user enters a name, ID number and phone and
 * supplies both sides of an ID card. On start it asks the presenter for the current certification
 * status, and handleMessage branches on message.what: 0 for that status, 1 for a text to toast, 2
 * for ID OCR results that fill the form. The text of the next button doubles as the screen state,
 * and onViewClicked reads it to choose between validating and submitting or simply closing. Card
 * photos picked with request codes 1002/1003 keep local paths for returning to a caller. A 1001
 * result carries two paths that are uploaded, and the returned object keys feed both the OCR
 * request and the final submission.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.IdCardOCRBean;
import com.rensalor.xhr.mvp.presenter.IdentityVerificationPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.Regular;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GlobalIdentityActivity extends BaseActivity<IdentityVerificationPresenter> implements IView {

    LinearLayout llLeftClick;

    TextView etName;
    LinearLayout llName;
    TextView etIdentityCard;
    LinearLayout llIdentityCard;
    EditText etPhone;
    LinearLayout llPhone;

    TextView tvNextClick;//下一步
    LinearLayout ll_right_click;


    LinearLayout llIdBack;//上传国徽面方形
    LinearLayout llIdFront;//上传人像面方形
    ImageView ivAgreement; //协议同意
    TextView tvAgreement; //【会员注册协议】和【隐私政策】
    TextView tvSubmission; //提交


    ImageView ivIdBack;//国徽面背景图
    ImageView ivIdFront; //人像面高背景图

    /**
     * Replaced wholesale by each PictureSelector result; only its first item is read.
     */
    private List<LocalMedia> selectPhotoList = new ArrayList<>();

    /**
     * Paths from a 1001 result, appended front then back; upload keys are read back by that same
     * position.
     */
    private List<String> selectList = new ArrayList<>();

    /**
     * Set true only when a 1001 result carries both paths, false when either is empty.
     */
    private boolean allId;//身份证正反面都上传了

    /**
     * Local compressed paths from the photo picker, returned to a caller through setResult.
     */
    private String cardIdFornt;//"身份证人像面"
    private String cardIdBack;//"身份证国徽面"


    /**
     * Object keys returned by the upload, sent with the certification request; empty until an
     * upload succeeds.
     */
    private String thisCardIdFornt;//"身份证人像面"
    private String thisCardIdBack;//"身份证国徽面"
    private boolean agreement;//是否同意协议

    /**
     * 资质认证类型
     */
    private int type;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_identity_global;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Defaults to 0 when the extra is absent; only type 1 shows the right-hand button.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            ll_right_click.setVisibility(View.VISIBLE);
        } else {
            ll_right_click.setVisibility(View.GONE);
        }


        final int main_title_content = ContextCompat.getColor(this, R.color.main_title_content);
        final int global_color = ContextCompat.getColor(this, R.color.global_color);


        // 协议同意
        LinkMovementMethodReplacement.assistTextView(tvAgreement);
        // The agreement always starts unchecked here, and the icon is set to match.
        agreement = false;
        ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
        // Builds one text of four parts where the two bracketed titles get the highlight colour
        // and their own click listeners.
        tvAgreement.setText(new TextColorBuilder()
                .addTextPart(main_title_content, "我已阅读并同意")
                .addTextPart("【会员注册协议】", global_color, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickedText) {
                    }
                })
                .addTextPart(main_title_content, "和")
                .addTextPart("【隐私政策】", global_color, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickedText) {
                    }
                })
                .build());

//判断是否需要身份校验 0：未提交 1：已通过 2：未通过 3：待审核
        mPresenter.certificationinfon(Message.obtain(this, "msg"));


    }

    /**
     * Starts the screen with startActivity, so no result comes back to the launching activity from
     * this path.
     */
    public static void jumpToIdentityVerificationActivity(Activity mActivity, int type) {
        Intent intent = new Intent(mActivity, GlobalIdentityActivity.class);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public IdentityVerificationPresenter obtainPresenter() {
        // The presenter is built from the app component held by the application context.
        return new IdentityVerificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @SuppressLint("CheckResult")
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                //判断是否需要身份校验 0：未提交 1：已通过 2：未通过 3：待审核
                CertificationinfonBean data = (CertificationinfonBean) message.obj;
                // Switching on a null String throws NullPointerException; an unlisted value leaves
                // the form and button as they were.
                switch (data.getCertification()) {
                    case "0":
                        // This label must equal the case string tested in onViewClicked, or the
                        // next button does nothing.
                        tvNextClick.setText("提交");
                        break;
                    case "1":
                        // Approved: the button is hidden and TYPE_NULL stops keyboard input on all
                        // three fields.
                        tvNextClick.setVisibility(View.GONE);
                        etName.setText(data.getName());
                        etName.setInputType(InputType.TYPE_NULL);
                        etIdentityCard.setText(data.getCardId());
                        etIdentityCard.setInputType(InputType.TYPE_NULL);
                        etPhone.setText(data.getPhone());
                        etPhone.setInputType(InputType.TYPE_NULL);
                        break;
                    case "2":
                        // Rejected: the previous values are shown but stay editable so they can be
                        // corrected and resent.
                        tvNextClick.setText("请重新提交");
                        etName.setText(data.getName());
                        etIdentityCard.setText(data.getCardId());
                        etPhone.setText(data.getPhone());
                        break;
                    case "3":
                        // Pending: fields are locked like the approved case, and this label makes
                        // the next button close the screen.
                        tvNextClick.setText("申请中");
                        etName.setText(data.getName());
                        etName.setInputType(InputType.TYPE_NULL);
                        etIdentityCard.setText(data.getCardId());
                        etIdentityCard.setInputType(InputType.TYPE_NULL);
                        etPhone.setText(data.getPhone());
                        etPhone.setInputType(InputType.TYPE_NULL);
                        break;
                }
                break;
            case 1:
                // Any payload is shown through its toString().
                XhrToastUtil.showTextToastShort(this, message.obj.toString());
                break;
            case 2:
                // OCR fills only the name and ID number; the phone field keeps what the user
                // typed.
                IdCardOCRBean idCardOCRBean = (IdCardOCRBean) message.obj;
                etName.setText(idCardOCRBean.getName());
                etIdentityCard.setText(idCardOCRBean.getiDNumber());
                break;

        }

    }

    @SuppressLint({"CheckResult", "NonConstantResourceId"})
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.tv_next_click:
                // Any label other than the three listed, for example one that handleMessage never
                // set, makes this click a no-op.
                switch (tvNextClick.getText().toString()) {

                    case "提交":
                    case "请重新提交":
                        // Checks run in order and stop at the first failure, so only one toast is
                        // shown per click.
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            XhrToastUtil.showTextToastShort(this, "姓名不能为空!");
                            return;
                        }
                        if (TextUtils.isEmpty(etIdentityCard.getText().toString())) {
                            XhrToastUtil.showTextToastShort(this, "请填写身份证号!");
                            return;
                        }
                        if (!Regular.checkIdCard(etIdentityCard.getText().toString())) {
                            XhrToastUtil.showTextToastShort(this, "请正确填写身份证号!");
                            return;
                        }

                        if (TextUtils.isEmpty(etPhone.getText().toString())) {
                            XhrToastUtil.showTextToastShort(this, "请填写手机号!");
                            return;
                        }
                        if (!Regular.checkMobile(etPhone.getText().toString())) {
                            XhrToastUtil.showTextToastShort(this, "请正确填写手机号码!");
                            return;
                        }

                        // All three checks target the card images: both paths received, at least
                        // two list entries, and both upload keys present, which exist only after
                        // onSuccess.
                        if (!allId) {
                            XhrToastUtil.showTextToastShort(this, "请上传身份证正反面!");
                            return;
                        }
                        if (selectList.size() < 2) {
                            XhrToastUtil.showTextToastShort(this, "请上传身份证正反面!");
                            return;
                        }
                        if (TextUtils.isEmpty(thisCardIdFornt) || TextUtils.isEmpty(thisCardIdBack)) {
                            XhrToastUtil.showTextToastShort(this, "请上传身份证正反面!");
                            return;
                        }

                        // Sends the uploaded object keys, not the local file paths.
                        mPresenter.certification(Message.obtain(this, "msg"),
                                etName.getText().toString(),
                                etIdentityCard.getText().toString(),
                                etPhone.getText().toString(),
                                thisCardIdFornt,
                                thisCardIdBack);


                        break;

                    case "申请中":
                        finish();
                        break;
                }
                break;
            //协议
            case R.id.iv_agreement:
                agreement = !agreement;
                ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
                break;


            /*资质认证*/
            case R.id.ll_id_back:  //国徽
                // The request code decides which side the picked photo fills in onActivityResult:
                // 1002 the back, 1003 the front.
                selectImageUpload(1002);
                break;
            case R.id.ll_id_front: //人像
                selectImageUpload(1003);
                break;
            case R.id.tv_submission:  //提交

                // Needs both local photos and the ticked agreement, then hands the paths back
                // under the same extra keys the 1001 branch reads.
                if (TextUtils.isEmpty(cardIdBack)) {
                    XhrToastUtil.showTextToastShort(this, "请选择身份证国徽面");
                    return;
                }
                if (TextUtils.isEmpty(cardIdFornt)) {
                    XhrToastUtil.showTextToastShort(this, "身份证人像面");
                    return;
                }
                if (!agreement) {
                    XhrToastUtil.showTextToastShort(this, "请先勾选同意会员注册协议和隐私政策");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("cardIdFornt", cardIdFornt);
                intent.putExtra("cardIdBack", cardIdBack);
                setResult(Activity.RESULT_OK, intent);
                finish();


                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier picks and flags stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:

                    String siAokezheng = data.getStringExtra("cardIdFornt");
                    String siAokezhengBack = data.getStringExtra("cardIdBack");

                    // If either side is missing, allId is cleared and nothing is added or
                    // uploaded.
                    if (TextUtils.isEmpty(siAokezheng) || TextUtils.isEmpty(siAokezhengBack)) {
                        ToastUtils.showShortToast(this, "请上传身份证正反面");
                        allId = false;
                        return;
                    }

                    // Front is added before back because onSuccess maps key 0 to the front and key
                    // 1 to the back.
                    selectList.add(data.getStringExtra("cardIdFornt"));
                    selectList.add(data.getStringExtra("cardIdBack"));
                    allId = true;

                    uploadImageList(selectList);

                    break;
                case 1002: //"身份证国徽面"
                    // With maxSelectNum(1) the list holds the single picked image at index 0, and
                    // compress(true) gives it a compressed path.
                    selectPhotoList = PictureSelector.obtainMultipleResult(data);
                    // Shows the pick with 5 dp corners, converted to pixels for this screen's
                    // density.
                    GlideUtils.cornerWithNoBg(this, selectPhotoList.get(0).getCompressPath(), ivIdBack, XhrCommonUtils.dip2px(5.0F));
                    cardIdBack = selectPhotoList.get(0).getCompressPath();


                    break;
                case 1003:  //"身份证人像面"
                    selectPhotoList = PictureSelector.obtainMultipleResult(data);
                    GlideUtils.cornerWithNoBg(this, selectPhotoList.get(0).getCompressPath(), ivIdFront, XhrCommonUtils.dip2px(5.0F));
                    cardIdFornt = selectPhotoList.get(0).getCompressPath();

                    break;
            }
        }
    }


    @SuppressLint("CheckResult")
    private void selectImageUpload(int resultCodetag) {
        // Permissions are requested against this activity, and the callback runs once with the
        // combined result.
        RxPermissions rxPermissions = new RxPermissions(GlobalIdentityActivity.this);
        // requestEachCombined reports the three permissions as one result, handled once by this
        // callback.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Opens the image gallery with a camera option, and the request code given
                        // here comes back in onActivityResult.
                        PictureSelector.create(GlobalIdentityActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .isCamera(true)
                                .compress(true)// 是否压缩 true or false
                                .forResult(resultCodetag);

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户点击了拒绝，没有选中“不再询问”，那么下次再次启动时，还会提示请求权限的对话框
                        XhrToastUtil.showTextToastShort(GlobalIdentityActivity.this, "拒绝权限，可能会影响您的体验哦!");
                    } else {
                        // 用户点击了拒绝，并且选中“不再询问”，提示用户手动打开权限
                        XhrToastUtil.showTextToastShort(GlobalIdentityActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                    }
                });

    }


    /**
     * 上传照片
     */
    private void uploadImageList(List<String> selectPhotoList) {
        XhrLogUtil.d(getClass().getName() + "--uploadImageList--start");
        // Uploads the whole list with the application context; the listener below receives
        // progress, success or failure.
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(),
                selectPhotoList,
                new OssManager.OnMultiUploadListener() {


                    @Override
                    public void onProgress(int index,
                                           long currentSize,
                                           long totalSize,
                                           int progress_int) {
                        // Computed in long before the cast, so large files don't overflow: 512 of
                        // 2048 bytes gives 512*100/2048 = 25; a totalSize of 0 would throw
                        // ArithmeticException.
                        int progress = (int) (currentSize * 100 / totalSize);
                        XhrLogUtil.d(getClass().getName() + "==uploadImageList==onProgress" + progress);
                    }

                    @Override
                    public void onSuccess(int sucessNum,
                                          String urlStr,
                                          List<String> objectKeyList) {
                        XhrLogUtil.d(getClass().getName() + "==uploadImageList==onSuccess");
                        // Keys are taken by position and assume at least two were returned in the
                        // order the paths were added.
                        thisCardIdFornt = objectKeyList.get(0);
                        thisCardIdBack = objectKeyList.get(1);

                        // The OCR result is expected back as an IdCardOCRBean in handleMessage
                        // case 2.
                        mPresenter.idCardOCR(Message.obtain(GlobalIdentityActivity.this, "msg"), objectKeyList.get(0), objectKeyList.get(1));


                    }

                    @Override
                    public void onFailure(int failNum) {
                        // Closes any loading dialog still open before reporting the failure.
                        LoadingDialogUtil.cancel();
                        ToastUtils.showShortToast(GlobalIdentityActivity.this, "图片上传失败");
                        XhrLogUtil.d(getClass().getName() + "==uploadImageList==onFailure");
                    }
                });
    }
}
