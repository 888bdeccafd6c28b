/*
 * Lets the user pick photos of both sides of an ID card, accept two privacy agreements, and return
 * both local image paths to the caller. The caller starts this screen for result with request code
 * 1001. Each card side opens the picker with its own request code, 1002 for the back and 1003 for
 * the front, and onActivityResult stores the compressed path and shows a preview. Tapping an
 * agreement link asks the presenter for its text, and handleMessage opens ProtocolActivity with
 * the reply. Submission succeeds only when both paths are set and the box is ticked.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.presenter.UploadIDCardPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UploadIDCardActivity extends BaseActivity<UploadIDCardPresenter> implements IView {
    public static void jumpToUploadIDCardActivity(Activity activity) {
        // Request code 1001 lets the caller recognise this screen's result. On success the result
        // intent carries the two path extras.
        activity.startActivityForResult(new Intent(activity, UploadIDCardActivity.class), 1001);
    }

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_id_back)
    LinearLayout llIdBack;
    @BindView(R.id.ll_id_front)
    LinearLayout llIdFront;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_submission)
    TextView tvSubmission;
    @BindView(R.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R.id.iv_id_front)
    ImageView ivIdFront;

    /**
     * Holds the last picker result. It is overwritten on every pick, and only its first entry is
     * read.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed path of the front-side photo, set in onActivityResult for request 1003. It stays
     * null until a pick succeeds, and while null it blocks submission.
     */
    private String cardIdFornt;
    /**
     * Compressed path of the back-side photo, set for request 1002. It is checked first at
     * submission.
     */
    private String cardIdBack;
    /**
     * Whether the agreement box is ticked. initData resets it to false, and each tap on
     * ivAgreement flips it.
     */
    private boolean agreement;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_upload_idcard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        int contentColor = ContextCompat.getColor(this, R.color.main_title_content);
        int contentColor3 = ContextCompat.getColor(this, R.color.red3);
        // Applied before the text is set so the agreement links built below can receive taps.
        LinkMovementMethodReplacement.assistTextView(tvAgreement);
        agreement = false;
        ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
        // Builds plain text plus two coloured, clickable agreement titles. Each title sends its
        // own presenter request, and the reply comes back to handleMessage with what 2 or 3.
        tvAgreement.setText(new TextColorBuilder()
                .addTextPart(contentColor, "我已阅读并同意")
                .addTextPart("【一般商城隐私协议】", contentColor3, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence text) {
                        mPresenter.mallYinsi(Message.obtain(UploadIDCardActivity.this, "msg"));
                    }
                }).addTextPart(contentColor, "和")
                .addTextPart("【跨境商城隐私协议】", contentColor3, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence text) {
                        mPresenter.kgMallYinsi(Message.obtain(UploadIDCardActivity.this, "msg"));
                    }
                }).build());
    }

    @Override
    public UploadIDCardPresenter obtainPresenter() {
        return new UploadIDCardPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理接收到的数据
     *
     * @param message
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes 2 and 3 carry a ProtocolBean whose HTML is shown in ProtocolActivity under the
        // matching title. Codes 0 and 1 are accepted but do nothing, and other codes fall through
        // unhandled.
        switch (message.what) {
            case 2:
                ProtocolBean protocolBean0= (ProtocolBean) message.obj;
                ProtocolActivity.jumpToProtocolActivity(this, "一般商城隐私协议", protocolBean0.getHtml());
                break;
            case 3:
                ProtocolBean protocolBean1= (ProtocolBean) message.obj;
                ProtocolActivity.jumpToProtocolActivity(this, "跨境商城隐私协议", protocolBean1.getHtml());
                break;
            case 0:
            case 1:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.ll_back, R.id.ll_id_back, R.id.ll_id_front, R.id.iv_agreement, R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_id_back:
                // The request code tells onActivityResult which side the picked image belongs to:
                // 1002 for the back, 1003 for the front.
                selectImageUpload(1002);
                break;
            case R.id.ll_id_front:
                selectImageUpload(1003);
                break;
            case R.id.iv_agreement:
                // Only the flag and icon change here. The flag is checked again at submission.
                agreement = !agreement;
                ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
                break;
            case R.id.tv_submission:
                // Checks run in the order back, front, agreement. The first one that fails shows a
                // toast and returns, leaving the screen open.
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
                Intent intent =new Intent();
                intent.putExtra("cardIdFornt", cardIdFornt);
                intent.putExtra("cardIdBack", cardIdBack);
                // RESULT_OK with both extras lets the caller's onActivityResult for request 1001
                // read cardIdFornt and cardIdBack.
                setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }

    /**
     * requestEachCombined emits one combined result for the three permissions. It opens the picker
     * once when all are granted.
     */
    private void selectImageUpload(final int resultCodetag) {
        RxPermissions rxPermissions = new RxPermissions(UploadIDCardActivity.this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
            @Override
            public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                // On grant, opens the gallery for one image with the camera option and compression
                // turned on. The result returns to onActivityResult with resultCodetag as the
                // request code.
                if (permission.granted) {
                    // 用户已经同意该权限
                    PictureSelector.create(UploadIDCardActivity.this)
                            .openGallery(PictureMimeType.ofImage()).maxSelectNum(1) // 最大图片选择数量 int
                            .isCamera(true).compress(true).forResult(resultCodetag);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    XhrToastUtil.showTextToastShort(UploadIDCardActivity.this, "拒绝权限，可能会影响您的体验哦!");
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    XhrToastUtil.showTextToastShort(UploadIDCardActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previously stored path and preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:// 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Stores the compressed path, since compression was requested. This path is
                    // what submission hands back to the caller.
                    cardIdBack = selectList.get(0).getCompressPath();
                    GlideUtils.cornerWithNoBg(UploadIDCardActivity.this, cardIdBack, ivIdBack, XhrCommonUtils.dip2px(5));
                    break;
                case 1003:// 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    cardIdFornt = selectList.get(0).getCompressPath();
                    GlideUtils.cornerWithNoBg(UploadIDCardActivity.this, cardIdFornt, ivIdFront, XhrCommonUtils.dip2px(5));
                    break;
            }
        }
    }
}
