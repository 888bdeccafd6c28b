/*
 * Invoice upload screen. Users pick up to 9 images into a three-column grid and preview them, and
 * can open the upload notes. The notes HTML is fetched through the presenter and shown in a
 * dialog. selectList is shared by the picker, the grid adapter and the preview. htmlStr is filled
 * by handleMessage and decides what the right-hand button does.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.HtmlBean;
import com.rensalor.xhr.mvp.presenter.UpdataInvoicePresenter;
import com.rensalor.xhr.mvp.ui.adapter.GridImageAdapter;
import com.rensalor.xhr.mvp.ui.dialog.PromotionNotesDialog;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 上传发票页面
 */

public class UpdataInvoiceActivity extends BaseActivity<UpdataInvoicePresenter> implements IView {

    RecyclerView recycler;

    private GridImageAdapter adapter;
    /**
     * Preview style, assigned in setSelectImage and read only by the image preview call.
     */
    private int themeId;

    /**
     * Empty until handleMessage stores the presenter's answer; its emptiness decides whether the
     * right button fetches the notes or shows them.
     */
    private String htmlStr;
    /**
     * The same list serves as the picker's preselection, the adapter's data and the preview's
     * source.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, with the camera allowed, compressed output and at
            // most 9 picks. selectList is preselected so the user edits the existing choice.
            // onActivityResult matches request code 188.
            PictureSelector.create(UpdataInvoiceActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .isCamera(true)
                    .compress(true)
                    .selectionMedia(selectList)
                    .forResult(188);
        }
    };

    public static void jumpToUpdataInvoiceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UpdataInvoiceActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        setSelectImage();
        // The notes are requested at start so a later tap on the right button can show them
        // directly.
        mPresenter.invoiceDescription(Message.obtain(this, "msg"));
    }

    private void setSelectImage() {
        //代码控制每行的数量
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Three columns per row. The adapter's limit of 9 matches the picker's maxSelectNum.
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recycler.setAdapter(adapter);
        //设置主题样式
        themeId = R.style.picture_default_style;
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size guard skips an empty list; position indexes selectList, the same list
                // handed to the adapter. Types other than 1 to 3 do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(UpdataInvoiceActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(UpdataInvoiceActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(UpdataInvoiceActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right_btn:
                // If the notes have not arrived, this tap shows the loading dialog and requests
                // them again. The notes dialog appears only on a later tap, once handleMessage has
                // filled htmlStr. hideLoading cancels the loading dialog.
                if (TextUtils.isEmpty(htmlStr)) {
                    LoadingDialogUtil.show(this);
                    mPresenter.invoiceDescription(Message.obtain(this, "msg"));
                } else {
                    showTipDialog();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                UpdataSuccessActivity.jumpToUpdataSuccessActivity(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker, leaves the selection and grid untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> imgList = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        imgList.add(media.getCompressPath());
                        XhrLogUtil.e("图片-----》", media.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public UpdataInvoicePresenter obtainPresenter() {
        return new UpdataInvoicePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Case 0 expects an HtmlBean in obj; any other object type would make this cast
                // throw.
                htmlStr = ((HtmlBean) message.obj).getHtml();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_updata_invoice;
    }

    //显示上传发票说明弹窗
    private void showTipDialog() {
        new PromotionNotesDialog(this, htmlStr, "上传发票说明").show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
