/*
 * Report screen for an item given by activeId: the user picks a reason, writes a description with
 * a live "n/200" counter, attaches up to three images and submits. Reasons come from
 * ReportPresenter on the first tap (handleMessage code 0) and are cached in listBeans for later
 * taps. Choosing images uploads the whole selection through OssManager at once, and the returned
 * object keys go into imgList. Submit requires a reason label, a description and at least one
 * uploaded key, and it passes them with activeId, the numeric reason and type to the presenter.
 * Code 1 or a ReportFinish event then closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.event.ReportFinish;
import com.rensalor.xhr.mvp.entity.XhrReportReasonListBean;
import com.rensalor.xhr.mvp.presenter.ReportPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GridImageAdapter;
import com.rensalor.xhr.mvp.ui.dialog.CommonSuccessDialog;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportReasonDialog;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.ViewOperatetUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ReportActivity extends BaseActivity<ReportPresenter> implements IView {
    LinearLayout llBackClick;
    LinearLayout llReportClick;
    TextView tvReason;
    RecyclerView recycler;
    EditText etReport;
    TextView tvChoose;
    TextView tvSetupClick;
    /**
     * Read from the intent in initData, with 0 when the extra is absent.
     */
    private int activeId;
    /**
     * Also defaults to 0, which is what the one-argument jumpToReportActivity produces, since it
     * sets no "type" extra.
     */
    private int type;
    private int themeId;
    private GridImageAdapter adapter;
    /**
     * Local media picked in the gallery. The adapter shows this list and the gallery is pre-filled
     * with it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private List<XhrReportReasonListBean> listBeans = new ArrayList<>();
    /**
     * Numeric reason from XhrCommonUtils.changeReason on the chosen label. It stays 0 until a
     * reason is picked.
     */
    private int reason  = 0;
    /**
     * Object keys returned by the upload, not local paths. An empty list blocks submission.
     */
    private List<String> imgList  = new ArrayList<>();
    public static void jumpToReportActivity(Activity activity, int activeId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("activeId", activeId);
        activity.startActivity(intent);
    }

    public static void jumpToReportActivity(Activity activity, int activeId,int type) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("activeId", activeId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        activeId = getIntent().getIntExtra("activeId", 0);
        type = getIntent().getIntExtra("type", 0);
        setSelectImage();
        editTextChange();
    }

    private void editTextChange() {
        etReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               // Shows the current length, for example 37 characters gives "37/200". The 200 is
               // only text here and no limit is enforced in this class.
               tvChoose.setText(editable.length()+"/200");
            }
        });
    }

    private void setSelectImage() {
        // Four-column vertical grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReportActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(ReportActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // The grid limit of 3 matches maxSelectNum(3) in the gallery request.
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        themeId = R.style.picture_default_style;
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the lookup by position when nothing has been selected yet.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // Code 1 opens the image preview over the whole selection, 2 plays the video
                    // and 3 plays the audio. Any other code does nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReportActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReportActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReportActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Request code 188 is matched again in onActivityResult. selectionMedia pre-selects
            // the current images, so the user edits the whole set instead of adding to it.
            PictureSelector.create(ReportActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)
                    .isCamera(true)
                    .compress(true)
                    .selectionMedia(selectList)
                    .forResult(188);
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The result replaces the whole selection, so each upload sends all chosen
                    // images, not only the new ones.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> imgPath = new ArrayList<>() ;
                    for (LocalMedia myPictureList : selectList) {
                         imgPath.add(myPictureList.getCompressPath());
                        XhrLogUtil.e("图片-----》",myPictureList.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // The dialog shown here is closed by the upload's success or failure callback.
                    LoadingDialogUtil.show(this);
                    uploadImageList(XhrCommonUtils.toStrList(selectList));
                    break;
                default:
                    break;
            }
         }
        }

    private void uploadImageList(List<String> imgPath) {
        XhrLogUtil.d(getClass().getName()+"--uploadImageList--start");
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(), imgPath, new OssManager.OnMultiUploadListener() {
            @Override
            public void onProgress(int position, long current, long max, int total) {
                // Logs an integer percentage, for example 512 of 2048 bytes gives 25.
                XhrLogUtil.d(getClass().getName()+"==uploadImageList==onProgress"+current * 100 / max);
            }
            @Override
            public void onSuccess(int position, String object, List<String> objectKeys) {
                XhrLogUtil.d(getClass().getName()+"==uploadImageList==onSuccess");
                LoadingDialogUtil.cancel();
                imgList.clear();
                // The listener's key list now becomes imgList, and this is the list sent on
                // submit.
                imgList = objectKeys;

            }

            @Override
            public void onFailure(int position) {
                LoadingDialogUtil.cancel();
                // A failed upload empties imgList, so submit refuses to go on until a later upload
                // succeeds.
                imgList = new ArrayList<>();
                ToastUtils.showShortToast(ReportActivity.this,"图片上传失败");
                XhrLogUtil.d(getClass().getName()+"==uploadImageList==onFailure");
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Cancels the same dialog that onActivityResult shows for uploads.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Code 0 means the reason list has arrived: it is cached and the picker opens. Code 1
        // means the submission succeeded: a dialog appears whose button closes the screen. Other
        // codes are ignored.
        switch (msg.what) {
            case 0:
                // obj is expected to hold a List of XhrReportReasonListBean. The cast is not
                // checked.
                listBeans = (List<XhrReportReasonListBean>) msg.obj;
                DynamicReportReasonDialog reasonDialog = new DynamicReportReasonDialog(this, listBeans,tvReason.getText().toString(), new DynamicReportReasonDialog.OnCloseListener() {
                    @Override
                    public void onClick(String str) {
                        ReportActivity.this.tvReason.setText(str);
                        reason = XhrCommonUtils.changeReason(str);
                    }
                });
                reasonDialog.show();
                break;
            case 1:
                new CommonSuccessDialog(this, "举报成功","感谢您的监督与支持！","确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
                break;
        }
    }
    /**
     * Runs on the main thread when a ReportFinish event is posted. It resets every input, the
     * counter and the lists, then closes the screen.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ReportFinish end) {
        listBeans .clear();
        selectList.clear();
        imgList.clear();
        reason = 0;
        tvChoose.setText("0/200");
        etReport.setText("");
        tvReason.setText("请选择举报理由");
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
        finish();
    }

    @Override
    public ReportPresenter obtainPresenter() {
        return new ReportPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                // finish does not stop this method, so the keyboard is still closed after it.
                ViewOperatetUtils.closeEditKeyboard(etReport);
                break;
            case R.id.ll_report_click:
                // Asks the presenter for reasons only while the cache is empty. Later taps open
                // the dialog from listBeans directly.
                if (listBeans.isEmpty()) {
                    mPresenter.reportReasonList(Message.obtain(this, "msg"));
                } else {
                    DynamicReportReasonDialog reasonDialog = new DynamicReportReasonDialog(this, listBeans,tvReason.getText().toString(), new DynamicReportReasonDialog.OnCloseListener() {
                        @Override
                        public void onClick(String str) {
                            ReportActivity.this.tvReason.setText(str);
                            reason = XhrCommonUtils.changeReason(str);
                        }
                    });
                    reasonDialog.show();
                }
                break;
            case R.id.tv_setup_click:
                if (TextUtils.isEmpty(tvReason.getText().toString())) {
                    XhrToastUtil.TextToast(this, "举报理由为空");
                    return;
                }
                if (TextUtils.isEmpty(etReport.getText().toString())) {
                    XhrToastUtil.TextToast(this, "请输入举报描述");
                    return;
                }
                // Checks the uploaded keys, not selectList, so selected images that failed to
                // upload still count as none.
                if(imgList.size()==0){
                    XhrToastUtil.TextToast(this, "请上传图片");
                    return;
                }
                // type is sent as a string, for example 0 becomes "0".
                mPresenter.reportsumbit(Message.obtain(this, "msg"),imgList,activeId,reason,etReport.getText().toString(),type+"");
                break;
        }
    }
}
