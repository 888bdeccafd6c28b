/*
 * Lets the user type a feedback reason, attach up to three images from the picture selector, and
 * submit both through FeedBackPresenter. The picked images live in selectList, which the grid
 * adapter shows and the picker receives back as its preselection; onActivityResult replaces that
 * list after each pick. On submit an empty reason is refused. With images, they are uploaded
 * through OssManager first and the presenter is called from the upload success callback with the
 * joined URLs; without images the presenter is called at once with an empty URL string. A result
 * message with what 0 shows a success dialog, and a ReportFinish event closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.event.ReportFinish;
import com.rensalor.xhr.mvp.presenter.FeedBackPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GridImageAdapter;
import com.rensalor.xhr.mvp.ui.dialog.CommonSuccessDialog;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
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

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements IView {

    /**
     * These four view fields are assigned and later nulled by FeedBackActivity_ViewBinding from
     * another class, so they cannot be private.
     */
    EditText etAdviceReason;
    RecyclerView recycler;
    TextView tvSetupClick;
    LinearLayout llBackClick;
    private GridImageAdapter adapter;
    /**
     * The current selection is shared by reference with the adapter and handed to the picker. It
     * is replaced rather than changed after each pick, so the adapter must be given the new list
     * as well.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the URLs returned by the last successful upload.
     */
    private List<String> urlList = new ArrayList<>();
    //主题样式
    private int themeId;
    /**
     * Opens the image gallery with the camera and compression turned on and preselects selectList.
     * The cap of 3 matches adapter.setSelectMax(3), and the result comes back to onActivityResult
     * under request code 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册
            PictureSelector.create(FeedBackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)// 最大图片选择数量
                    .isCamera(true)
                    .compress(true)// 是否压缩
                    .selectionMedia(selectList)// 传入已选图片
                    .forResult(188);
        }
    };

    /**
     * Starts the screen with no extras; nothing is read from the intent.
     */
    public static void jumpToFeedBackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setSelectImage below uses recycler, so it needs the views to be bound already.
        XhrCommonUtils.setStatusBarMode(this, 1);
        //初始化选择图片View
        setSelectImage();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog that onViewClicked shows before an upload; both the success
        // and the failure upload callbacks call this.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 shows a confirmation dialog whose button listener does nothing; other codes are
        // ignored.
        switch (message.what) {
            case 0:
                CommonSuccessDialog dialog = new CommonSuccessDialog(FeedBackActivity.this, "提交成功", "您的意见反馈已提交成功！", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }

                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public FeedBackPresenter obtainPresenter() {
        return new FeedBackPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * 初始化添加图片
     */
    private void setSelectImage() {
        // Three columns, matching the three-image limit set on the adapter.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedBackActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(FeedBackActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);

        // This theme is used only for the external image preview below.
        themeId = R.style.picture_default_style;

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Does nothing when the selection is empty; position is used as an index into
                // selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo maps the type to 1, 2 or 3 for the three preview kinds; any
                    // other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedBackActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(intent);
                    List<String> photePath= new ArrayList<>();
                    for (LocalMedia localMedia : selectList){
                        photePath.add(localMedia.getCompressPath());
                        XhrLogUtil.e("图片-----》",localMedia.getPath());

                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Bound only to the back view, whose listener calls onViewClicked right after this.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back_click:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread whenever a ReportFinish event is posted, closing this screen.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ReportFinish report) {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_setup_click:
                // Only an empty string is refused; text made only of spaces passes.
                if (etAdviceReason.getText().toString().isEmpty()) {
                    XhrToastUtil.TextToast(FeedBackActivity.this,"请输入举报理由");
                    return;
                }

                // With images the submission is sent from the upload success callback; without
                // any it is sent at once.
                if (selectList != null && !selectList.isEmpty()) {
                    // The upload runs asynchronously, so the dialog shown next stays up until a
                    // callback calls hideLoading.
                    uploadImage();
                    LoadingDialogUtil.show(this);
                } else {
                    mPresenter.addFeedBackList(Message.obtain(this, "msg"), etAdviceReason.getText().toString(), "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the selected images, converted to strings by XhrCommonUtils.toStrList. On success
     * the returned URLs, joined by toUrlStr, go to the presenter together with the reason text as
     * it reads at that moment. On failure only the loading dialog is closed, so nothing is
     * submitted.
     */
    private void uploadImage() {
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(), XhrCommonUtils.toStrList(selectList),
                new OssManager.OnMultiUploadListener() {
                    @Override
                    public void onSuccess(int count, String mUrl, List<String> urls) {
                        hideLoading();
                        // clear empties the previous list object before the field is pointed at
                        // the returned one.
                        urlList.clear();
                        urlList = urls;
                        mPresenter.addFeedBackList(Message.obtain(FeedBackActivity.this, "msg"),etAdviceReason.getText().toString(), XhrCommonUtils.toUrlStr(urlList));
                    }

                    @Override
                    public void onProgress(int count, long currentSize, long totalSize, int progress) {
                    }

                    @Override
                    public void onFailure(int count) {
                        hideLoading();
                    }
                });
    }
}
