/*
 * Shows up to five photo-wall images for a user and, when opened with type "0", lets the user add
 * or delete them. initData reads the launch extras and asks the presenter for photos. Replies come
 * back through handleMessage, which fills the five frames inside clView and records how many slots
 * are still free. The add button requests permissions and opens the picture picker, limited to the
 * free slots. onActivityResult then passes the picks to uploadImage, which uploads them and hands
 * the resulting URLs to the presenter. Long-pressing a slot opens a delete dialog, and tapping a
 * slot previews that one image full screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.leo.click.SingleClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.PicWallBean;
import com.rensalor.xhr.mvp.presenter.UpdataPhotoWalPresenter;
import com.rensalor.xhr.mvp.ui.dialog.DeleteDialog;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * The ImageView and layout fields are filled by the generated binding class when onCreate calls
 * ButterKnife.bind, and they are set back to null when that binding is unbound.
 */
public class UpdataPhotoWalActivity extends BaseActivity<UpdataPhotoWalPresenter> implements IView {
    ImageView ivPic1;
    ImageView ivPic2;
    ImageView ivPic3;
    ImageView ivPic4;
    ImageView ivPic5;
    LinearLayout llBack;
    LinearLayout llAdd;
    ConstraintLayout clView;
    NestedScrollView nestedScrollView;
    /**
     * Photos from the latest reply with code 0. Position i matches the i-th child frame of clView,
     * and the long-press and preview handlers look entries up by that slot index.
     */
    private List<PicWallBean> list = new ArrayList<>();
    /**
     * Only "0" shows the add button and enables long-press deletion; any other value, including
     * null, gives a view-only wall.
     */
    private String type;
    private String userId;
    /**
     * Free slots out of five, set on each photo reply as 5 minus the list size; for example, 3
     * photos leave 2. This value caps how many images the picker lets the user choose.
     */
    private int sizeCount;
    /**
     * Starts this screen, with type and userId carried as extras that initData reads back.
     */
    public static void jumpToUpdataPhotoWalActivity(Activity context, String type,String userId ){
        Intent intent = new Intent(context, UpdataPhotoWalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_updata_photo_wal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        // TextUtils.equals is null-safe, so a missing type extra hides the add button instead of
        // throwing.
        if(TextUtils.equals(type,"0")){
            llAdd.setVisibility(View.VISIBLE);
        }else {
            llAdd.setVisibility(View.GONE);
        }
        // The first load uses the userId extra with the fixed arguments "1" and "5", and its reply
        // arrives in handleMessage.
        mPresenter.myPhotoWall(Message.obtain(this, "msg"),"1","5",userId);
    }

    @Override
    public UpdataPhotoWalPresenter obtainPresenter() {
        return new UpdataPhotoWalPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches presenter replies by what: 0 carries the photo list, while 1 and 2 both reset
        // the slots and refetch.
        switch (message.what) {
            case 0:
                list.clear();
                // The reply replaces the list object, so later lookups by slot index follow this
                // reply's order.
                list = (List)message.obj;
                // Computed before any slot is drawn. An empty reply gives 5 and five photos give
                // 0, which later blocks the picker.
                sizeCount = 5-list.size();
                if(list!=null&&list.size()>0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Relies on clView's first children being FrameLayouts that each hold the
                        // image at child 0 and the status label at child 1. Only the first
                        // list.size() frames are touched, so frames past the list keep whatever
                        // state they had.
                        FrameLayout childAt = (FrameLayout) clView.getChildAt(i);
                        ImageView ivImg = (ImageView) childAt.getChildAt(0);
                        TextView tvStatus = (TextView) childAt.getChildAt(1);
                        // passId 0 shows the under-review label and 2 shows the not-passed label,
                        // while 1 sets the passed text but hides it. Any other value leaves the
                        // label as it was.
                        switch (list.get(i).getPassId()) {
                            case 0:
                                tvStatus.setText("审核中");
                                tvStatus.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                tvStatus.setText("通过");
                                tvStatus.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvStatus.setText("未通过");
                                tvStatus.setVisibility(View.VISIBLE);
                                break;
                        }
                        ivImg.setVisibility(View.VISIBLE);
                        childAt.setVisibility(View.VISIBLE);
                        GlideUtils.cornerWith11(this,list.get(i).getPhotoUrl(),ivImg,0);
                    }
                }

                break;
            case 1:
                // Hides the five image views and each frame's status label, so the wall stays
                // blank until the next code 0 reply redraws the slots that still have photos.
                ivPic1.setVisibility(View.GONE);
                ivPic2.setVisibility(View.GONE);
                ivPic3.setVisibility(View.GONE);
                ivPic4.setVisibility(View.GONE);
                ivPic5.setVisibility(View.GONE);
                for (int i = 0; i < 5; i++) ((FrameLayout) clView.getChildAt(i)).getChildAt(1).setVisibility(View.GONE);
                // This reload uses the logged-in user's id, not the userId extra the screen was
                // opened with.
                mPresenter.myPhotoWall(Message.obtain(this,"msg"),"1","5", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"");
                break;
            // Same reset and reload as code 1.
            case 2:
                ivPic1.setVisibility(View.GONE);
                ivPic2.setVisibility(View.GONE);
                ivPic3.setVisibility(View.GONE);
                ivPic4.setVisibility(View.GONE);
                ivPic5.setVisibility(View.GONE);
                for (int i = 0; i < 5; i++) ((FrameLayout) clView.getChildAt(i)).getChildAt(1).setVisibility(View.GONE);
                mPresenter.myPhotoWall(Message.obtain(this,"msg"),"1","5", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"");
                break;
        }
    }
    /**
     * URLs from the most recent successful upload, replaced by the uploader's list in onSuccess.
     */
    private List<String> urlList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and their tap and long-press listeners through the generated
        // binding class, which looks the views up from the window's decor view.
        ButterKnife.bind(this);
    }
    @SingleClick(800)
    public  boolean onLongClick1() {
        if(TextUtils.equals(type,"0")){
            new DeleteDialog(UpdataPhotoWalActivity.this,0,"提示", "请确认是否删除照片？", new DeleteDialog.OnCloseListener() {
                @Override
                public void onClick(int position) {
                    mPresenter.deleteMyPhotoWal(Message.obtain(UpdataPhotoWalActivity.this,"msg"),list.get(position).getId());
                }
            }).show();
        }
        return true;
    }
    @SingleClick(800)
    public  boolean onLongClick2() {
        if(TextUtils.equals(type,"0")){
            new DeleteDialog(UpdataPhotoWalActivity.this,1,"提示", "请确认是否删除照片？", new DeleteDialog.OnCloseListener() {
                @Override
                public void onClick(int position) {
                    mPresenter.deleteMyPhotoWal(Message.obtain(UpdataPhotoWalActivity.this,"msg"),list.get(position).getId());
                }
            }).show();
        }
        return true;
    }
    @SingleClick(800)
    public  boolean onLongClick3() {
        if(TextUtils.equals(type,"0")){
            new DeleteDialog(UpdataPhotoWalActivity.this,2,"提示", "请确认是否删除照片？", new DeleteDialog.OnCloseListener() {
                @Override
                public void onClick(int position) {
                    mPresenter.deleteMyPhotoWal(Message.obtain(UpdataPhotoWalActivity.this,"msg"),list.get(position).getId());
                }
            }).show();
        }
        return true;
    }
    @SingleClick(800)
    public  boolean onLongClick4() {
        if(TextUtils.equals(type,"0")){
            new DeleteDialog(UpdataPhotoWalActivity.this,3,"提示", "请确认是否删除照片？", new DeleteDialog.OnCloseListener() {
                @Override
                public void onClick(int position) {
                    mPresenter.deleteMyPhotoWal(Message.obtain(UpdataPhotoWalActivity.this,"msg"),list.get(position).getId());
                }
            }).show();

        }
        return true;
    }
    @SingleClick(800)
    public  boolean onLongClick5() {
        if(TextUtils.equals(type,"0")){
            new DeleteDialog(UpdataPhotoWalActivity.this,4,"提示", "请确认是否删除照片？", new DeleteDialog.OnCloseListener() {
                @Override
                public void onClick(int position) {
                    mPresenter.deleteMyPhotoWal(Message.obtain(UpdataPhotoWalActivity.this,"msg"),list.get(position).getId());
                }
            }).show();
        }
        return true;
    }

    /**
     * Picker results, cleared before each pick so nothing arrives preselected and then replaced by
     * the chosen media in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The sizeCount parameter shadows the field and becomes the picker's selection limit.
     */
    private void selectImageUpload(int sizeCount) {
        // requestEachCombined emits one combined result, so accept below runs once for all
        // three permissions.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // With no free slot, a toast says the five photos are full and the picker is
                    // not opened.
                    if (sizeCount==0){
                        ToastUtils.showLongToast(UpdataPhotoWalActivity.this,"5张照片已满");
                    }else {
                        selectList.clear();
                        PictureSelector.create(UpdataPhotoWalActivity.this)
                                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(sizeCount)// 最大图片选择数量 int
                                .isCamera(true)// 是否显示拍照按钮
                                .compress(true)// 是否压缩
                                .selectionMedia(selectList)// 是否传入已选图片
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // The permission was denied but can still be asked for, so only a short toast
                    // is shown and the next tap on add asks again.
                    XhrToastUtil.showTextToastShort(UpdataPhotoWalActivity.this,"拒绝权限，可能会影响您的体验哦!");
                } else {
                    // The permission was denied with no further prompt allowed, so the toast
                    // points the user to the app settings.
                    XhrToastUtil.showTextToastShort(UpdataPhotoWalActivity.this,"拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for the picker's request code starts an upload; a cancelled
        // pick leaves the wall unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    uploadImage();
                    break;
            }
        }
    }
    private void uploadImage() {
        // Converts the chosen media to path strings for the uploader. On success, toUrlStr joins
        // the returned URLs into one string for addMyPhotoWall and a loading dialog is shown; on
        // failure the dialog is cancelled and nothing is added.
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(), XhrCommonUtils.toStrList(selectList), new OssManager.OnMultiUploadListener() {

            @Override
            public void onSuccess(int requestCode, String objectUrl, List<String> urlList1) {
                urlList.clear();
                urlList = urlList1;
                mPresenter.addMyPhotoWall(Message.obtain(UpdataPhotoWalActivity.this,"msg"), XhrCommonUtils.toUrlStr(urlList));
                LoadingDialogUtil.show(UpdataPhotoWalActivity.this);
            }
            @Override
            public void onProgress(int requestCode, long currentSize, long totalSize, int progress) {

            }

            @Override
            public void onFailure(int requestCode) {
                LoadingDialogUtil.cancel();
            }
        });
    }

    private int pic_index = -1;
    /**
     * A single-entry list that is reused for each full-screen preview.
     */
    private List<String> imgList = new ArrayList<>();
    private String img;
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add:
                selectImageUpload(sizeCount);
                break;
            case R.id.iv_pic1:
                // A slot previews only if the list reaches that index, so tapping an empty slot
                // does nothing. Because imgList holds one URL, 0 % imgList.size() is always 0.
                if(list!=null&&list.size()>0) {
                    imgList.clear();
                    img = list.get(0).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageList(imgList)
                            .setIndex(0 % imgList.size())
                            .start();
                }
                break;
            case R.id.iv_pic2:
                // Same preview for slot 2, which needs at least two photos.
                if(list!=null&&list.size()>1) {
                    imgList.clear();
                    img = list.get(1).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageList(imgList)
                            .setIndex(0 % imgList.size())
                            .start();
                }
                break;
            case R.id.iv_pic3:
                if(list!=null&&list.size()>2) {
                    imgList.clear();
                    img = list.get(2).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageList(imgList)
                            .setIndex(0 % imgList.size())
                            .start();
                }
                break;
            case R.id.iv_pic4:
                if(list!=null&&list.size()>3) {
                    imgList.clear();
                    img = list.get(3).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageList(imgList)
                            .setIndex(0 % imgList.size())
                            .start();
                }
                break;
            case R.id.iv_pic5:
                // Same preview for slot 5, which needs all five photos.
                if(list!=null&&list.size()>4) {
                    imgList.clear();
                    img = list.get(4).getPhotoUrl();
                    imgList.add(img);
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageList(imgList)
                            .setIndex(0 % imgList.size())
                            .start();
                }
                break;
            default:
                break;
        }
    }
}
