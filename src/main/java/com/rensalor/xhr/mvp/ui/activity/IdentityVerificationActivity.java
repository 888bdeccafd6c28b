/*
 * Runs the identity-verification screen, which shows the user's current verification status and
 * lets them submit a name, ID number, phone number and two ID-card photos. initData asks the
 * presenter for the current record, and handleMessage sets the button label and locks fields to
 * match its status. onViewClicked later switches on that same label text. Tapping the upload row
 * opens UploadIDCardActivity, whose result (request code 1001) gives two local photo paths. Those
 * paths are uploaded through OssManager, the returned URLs are stored for submission, and they are
 * sent for OCR, which fills in the name and ID number.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.IdCardOCRBean;
import com.rensalor.xhr.mvp.presenter.IdentityVerificationPresenter;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.Regular;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class IdentityVerificationActivity extends BaseActivity<IdentityVerificationPresenter>
        implements IView {


    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_identity_card)
    TextView etIdentityCard;
    @BindView(R.id.ll_identity_card)
    LinearLayout llIdentityCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_identity_card_uploading_click)
    LinearLayout llIdentityCardUploadingClick;
    @BindView(R.id.tv_next_click)
    TextView tvNextClick;
    @BindView(R.id.tv_identity_card_uploading)
    TextView tvIdentityCardUploading;
    /**
     * Local paths of the chosen ID photos, front first and back second. It is cleared on each tap
     * of the upload row and filled with two entries only by a successful result, so its size is
     * one of the submit checks.
     */
    private List<String> selectList=new ArrayList<>();
    /**
     * Set true when both photo paths come back, and set false when either path is missing or the
     * upload fails.
     */
    private boolean allId;
    /**
     * Starts the screen with no extras; everything it shows comes from the presenter call in
     * initData.
     */
    public static void jumpToIdentityVerificationActivity(Activity activity) {

        Intent intent = new Intent(activity, IdentityVerificationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The reply comes back through handleMessage with what 0 and a CertificationinfonBean.
        mPresenter.certificationinfon(Message.obtain(this, "msg"));

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_identity_verification;
    }


    @Override
    public IdentityVerificationPresenter obtainPresenter() {
        return new IdentityVerificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Codes handled here: 0 is the certification record, 1 shows text and closes the screen, 2
        // is the OCR result, and 3 only shows text. Other codes are ignored.
        switch (message.what) {

            case 0:
                CertificationinfonBean bean = (CertificationinfonBean) message.obj;
                // The status string chooses the button label, and onViewClicked switches on that
                // label, so any text set here must match a case there. An unrecognised status
                // leaves the layout as inflated.
                switch (bean.getCertification()) {
                    case "0": // 未提交
                        tvNextClick.setText("提交");
                        break;
                    case "1": // 审核通过，只能看
                        tvNextClick.setVisibility(View.GONE);
                        etName.setText(bean.getName());
                        // TYPE_NULL stops keyboard input, so an approved record can be read but
                        // not edited.
                        etName.setInputType(InputType.TYPE_NULL);
                        etIdentityCard.setText(bean.getCardId());
                        etIdentityCard.setInputType(InputType.TYPE_NULL);
                        etPhone.setText(bean.getPhone());
                        etPhone.setInputType(InputType.TYPE_NULL);
                        // Only the approved state disables the upload row; in the submitted state
                        // the fields are locked but the row can still be tapped.
                        llIdentityCardUploadingClick.setClickable(false);
                        tvIdentityCardUploading.setText("已上传");
                        break;
                    case "2": // 已拒绝，可重新提交
                        tvNextClick.setText("请重新提交");
                        etName.setText(bean.getName());
                        etIdentityCard.setText(bean.getCardId());
                        etPhone.setText(bean.getPhone());
                        break;
                    case "3": // 已提交
                        tvNextClick.setText("申请中");
                        etName.setText(bean.getName());
                        etName.setInputType(InputType.TYPE_NULL);
                        etIdentityCard.setText(bean.getCardId());
                        etIdentityCard.setInputType(InputType.TYPE_NULL);
                        etPhone.setText(bean.getPhone());
                        etPhone.setInputType(InputType.TYPE_NULL);
                        break;
                }
                break;
            case 1:
                // The text carried in message.obj is shown before the screen closes.
                XhrToastUtil.showTextToastShort(this, message.obj.toString());
                finish();
                break;
            case 2:
                IdCardOCRBean ocrBean = (IdCardOCRBean) message.obj;
                etName.setText(ocrBean.getName());
                // OCR overwrites whatever name and ID number were typed, and leaves the phone
                // number untouched.
                etIdentityCard.setText(ocrBean.getiDNumber());

                break;
            case 3:
                XhrToastUtil.showTextToastShort(this, message.obj.toString());
                break;
        }

    }

    /**
     * Taps arriving closer together than the SingleClick interval are dropped, so one tap cannot
     * fire two submissions.
     */
    @SingleClick(800)
    @OnClick({R.id.ll_left_click, R.id.tv_next_click, R.id.ll_identity_card_uploading_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.tv_next_click:
                // The label set in handleMessage is the state here. The pending label just closes
                // the screen, and both submit labels run the checks in order: name, ID present, ID
                // format, phone present, phone format, photos. The first check that fails shows a
                // toast and returns.
                switch (tvNextClick.getText().toString()) {
                    case "申请中":
                        finish();
                        break;
                    case "请重新提交":
                    case "提交":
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
                        // Both the flag and two stored paths are required; a failed upload
                        // clears the flag.
                        if(!allId){
                            XhrToastUtil.showTextToastShort(this, "请上传身份证正反面!");
                            tvIdentityCardUploading.setText("去上传身份证件");
                            return;
                        }
                        // This catches a stale flag. For example, after a good upload (allId true,
                        // two paths) the user taps the upload row again, which clears the list,
                        // then backs out with no result. allId is still true but the size is 0, so
                        // submission stops here.
                        if(selectList.size()<2){
                            tvIdentityCardUploading.setText("去上传身份证件");
                            XhrToastUtil.showTextToastShort(this, "请上传身份证正反面!");
                            return;
                        }
                        // Sends the remote URLs stored by the upload's onSuccess, not the local
                        // paths in selectList.
                        mPresenter.certification(Message.obtain(this, "msg"), etName.getText().toString(),
                                etIdentityCard.getText().toString(), etPhone.getText().toString(),
                                thisCardIdFornt, thisCardIdBack);
                        break;
                }
                break;
            case R.id.ll_identity_card_uploading_click:
                // Clearing first means a new pick replaces the old pair instead of adding to it.
                selectList.clear();
                tvIdentityCardUploading.setText("去上传身份证件");
               UploadIDCardActivity.jumpToUploadIDCardActivity(this);
                break;
        }
    }

    /**
     * Remote URLs of the front and back photos, written only in the upload's onSuccess and read
     * when submitting.
     */
    private  String thisCardIdFornt;
    private  String thisCardIdBack;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1001 is handled; cancelled or other results leave the
        // state as it was.
        if(resultCode==RESULT_OK){
            if (requestCode == 1001) {
             String    cardIdFornt = data.getStringExtra("cardIdFornt");
             String    cardIdBack = data.getStringExtra("cardIdBack");
                // If either side is missing, the pair counts as incomplete and the user is asked
                // to upload both again.
                if (TextUtils.isEmpty(cardIdFornt)||TextUtils.isEmpty(cardIdBack)){
                    ToastUtils.showShortToast(this, "请上传身份证正反面");
                    tvIdentityCardUploading.setText("去上传身份证件");
                    allId=false;
                }else {
                    // The front is added before the back, because onSuccess reads index 0 of the
                    // returned URLs as the front and index 1 as the back.
                    selectList.add(data.getStringExtra("cardIdFornt"));
                    selectList.add(data.getStringExtra("cardIdBack"));
                    allId=true;
                    tvIdentityCardUploading.setText("已选择");
                    uploadImageList(selectList);
                }
            }
        }

    }

    /**
     * Uploads the given local paths through OssManager. Success leads to the OCR request, and
     * failure clears allId.
     */
    private void uploadImageList(List<String> imageList) {
        XhrLogUtil.d(this.getClass().getName() + "--uploadImageList--start");
        //上传多个照片
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(), imageList, new OssManager.OnMultiUploadListener() {
            @Override
            public void onProgress(int index, long currentSize, long totalSize, int percent) {
                // Logs an integer percentage; for example, 512 of 2048 bytes gives 512 * 100 /
                // 2048 = 25.
                XhrLogUtil.d(this.getClass().getName() + "==uploadImageList==onProgress" + (currentSize * 100 / totalSize));
            }

            @Override
            public void onSuccess(int index, String path, List<String> urlList) {
                XhrLogUtil.d(this.getClass().getName() + "==uploadImageList==onSuccess");
                // The first two returned URLs are kept for submission and sent for OCR, whose
                // result returns as what 2.
                thisCardIdFornt=urlList.get(0);
                thisCardIdBack=urlList.get(1);
                mPresenter.idCardOCR(Message.obtain(IdentityVerificationActivity.this, "msg"), urlList.get(0), urlList.get(1));
            }

            @Override
            public void onFailure(int index) {
                // allId is cleared so that submitting asks for the photos again.
                allId = false;
                // Dismisses any loading dialog that is showing, then reports the failure.
                LoadingDialogUtil.cancel();
                ToastUtils.showShortToast(IdentityVerificationActivity.this, "图片上传失败");
                XhrLogUtil.d(this.getClass().getName() + "==uploadImageList==onFailure");
            }
        });
    }
}
