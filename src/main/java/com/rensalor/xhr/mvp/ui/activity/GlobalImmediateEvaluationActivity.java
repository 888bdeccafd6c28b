/*
 * Lets the user review one order item with text and up to nine optional pictures, then submits the
 * review through the presenter. The static jump helper packs the order id, goods id and item bean
 * as extras. initData reads them back, fills the product header from the item's goods JSON and
 * sets up the picture grid. The grid's add tile opens the picker with request 188, and
 * onActivityResult swaps in the picked list. Submitting either sends a text-only JSON payload or
 * uploads the pictures first and sends their URLs; a presenter message with what 0 opens the
 * success screen and closes this one.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.entity.OrderGoods;
import com.rensalor.xhr.mvp.presenter.ImmediateEvaluationPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GridImageAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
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

public class GlobalImmediateEvaluationActivity extends BaseActivity<ImmediateEvaluationPresenter> implements IView {
    /**
     * The extra keys "orderId", "goodId" and "data" must match the keys read in getIntentData, and
     * the item bean is read back with getSerializableExtra.
     */
    public static void jumpToImmediateEvaluationActivity(Activity context, String orderId, String goodId, OrderDetailBean.OrderItemsBean data) {
        Intent intent = new Intent(context, GlobalImmediateEvaluationActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodId", goodId);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * These view fields are assigned directly by the binding class when ButterKnife.bind runs in
     * onCreate, so they must stay non-private.
     */
    LinearLayout llBackClick;
    ImageView ivImage;
    TextView tvTitle;
    TextView tvSpecification;
    TextView tvNumber;
    TextView tvTag;
    TextView tvCurrentPrice;
    View view;
    EditText etAdviceReason;
    RecyclerView recycler;
    TextView tvSetupClick;

    private GridImageAdapter adapter;
    /**
     * Holds the current picks; the adapter, the picker's preselection and the upload all read it,
     * and onActivityResult replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private int themeId;
    private String orderId = "";
    private String goodId = "";
    private OrderDetailBean.OrderItemsBean mData;
    /**
     * Cleared before each fill in onSuccess, so a second success callback does not append
     * duplicate URLs.
     */
    private List<String> urlList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_immediate_evaluation; //这个 View 将作为 setContentView() 的参数
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // getIntentData must run before getGoodsData, which reads mData.
        getIntentData();
        getGoodsData();
        setSelectImage();
    }

    private void getGoodsData() {
        Gson gson = new Gson();
        // The goods detail arrives as a JSON string and is parsed into OrderGoods to get the
        // thumbnail, name and SKU label.
        OrderGoods orderGoods = gson.fromJson(mData.getGoodsDetail(), OrderGoods.class);
        GlideUtils.cornerWith11(this, orderGoods.getThumbnail(), ivImage, XhrCommonUtils.dp2px(this, 5.0F));
        tvTitle.setText(orderGoods.getName());
        tvSpecification.setText("已选：" + orderGoods.getSku().getSpecLabelValue());
        // Shows the real price when it is non-empty and the list price otherwise: real "" and list
        // "99.00" displays "99.00".
        tvCurrentPrice.setText(mData.getProductRealPrice().length() > 0 ? mData.getProductRealPrice() : mData.getProductPrice());
        // For a quantity of 2 this shows "X2".
        tvNumber.setText("X" + mData.getProductQuantity());

    }

    private void getIntentData() {
        orderId = getIntent().getStringExtra("orderId");
        goodId = getIntent().getStringExtra("goodId");
        mData = (OrderDetailBean.OrderItemsBean) getIntent().getSerializableExtra("data");
    }

    private void setSelectImage() {
        // Three columns; the adapter limit of 9 matches maxSelectNum(9) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recycler.setAdapter(adapter);
        themeId = R.style.picture_default_style;
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips the preview when nothing is picked; a media type not matched by the cases
                // does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(GlobalImmediateEvaluationActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(GlobalImmediateEvaluationActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(GlobalImmediateEvaluationActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // 188 is the request code passed to forResult in onAddPicClick, and other codes
                // are ignored.
                if (requestCode == 188) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    List<String> tempList = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        tempList.add(media.getCompressPath());
                        XhrLogUtil.e("图片-----》", media.getPath());
                    }
                    // The list reference changed, so the adapter must be given the new list before
                    // it is refreshed.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 点击添加图片跳转
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, with a camera entry and compression.
            // selectionMedia passes the current picks so they stay checked, and the returned
            // result is the full selection.
            PictureSelector.create(GlobalImmediateEvaluationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .isCamera(true)
                    .compress(true)
                    .selectionMedia(selectList)
                    .forResult(188);
        }
    };

    @Override
    public ImmediateEvaluationPresenter obtainPresenter() {
        return new ImmediateEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // Throws if the message is null.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the loading dialog shown when the review was submitted.
        LoadingDialogUtil.cancel();
    }


    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // what 0 marks a successful submission; finishing keeps Back from returning to the filled
        // form.
        if (msg.what == 0) {
            EvaluationOfSuccessActivity.jumpToEvaluationOfSuccessActivity(this);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Click target for the back and submit views. Submit needs non-empty text, and whitespace
     * alone passes the length check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_setup_click:
                if (etAdviceReason.getText().toString().length() == 0) {
                    ToastUtils.showShortToast(this, "请输入评价信息");
                } else {
                    // With pictures, uploading comes first and the payload is sent from onSuccess;
                    // without pictures the payload is sent at once.
                    if (selectList != null && !selectList.isEmpty()) {
                        LoadingDialogUtil.show(this);
                        uploadImage();
                    } else {
                        // 评价内容作为 JSON 字符串转义后拼接
                        String data = "[{\"goodId\":" + goodId + ",\"content\":" + new Gson().toJson(etAdviceReason.getText().toString()) + "}]";
                        mPresenter.globalAddComment(Message.obtain(this, "msg"), orderId, data);
                        LoadingDialogUtil.show(this);
                    }
                }
                break;
        }
    }

    private void uploadImage() {
        // All selected files are uploaded in one call, and onSuccess receives the full list of
        // resulting URLs.
        List<String> strings = XhrCommonUtils.toStrList(selectList);
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(), strings, new OssManager.OnMultiUploadListener() {

            @Override
            public void onSuccess(int currentIndex, String requestKey, List<String> fileUrls) {
                urlList.clear();
                urlList.addAll(fileUrls);
                // Same payload as the text-only path, plus a "pics" string built from the uploaded
                // URLs and placed inside quotes.
                String data = "[{\"goodId\":" + goodId + ",\"pics\":\"" + XhrCommonUtils.toUrlStr(urlList) + "\",\"content\":" + new Gson().toJson(etAdviceReason.getText().toString()) + "}]";
                mPresenter.globalAddComment(Message.obtain(GlobalImmediateEvaluationActivity.this, "msg"), orderId, data);
                LoadingDialogUtil.show(GlobalImmediateEvaluationActivity.this);
            }

            @Override
            public void onFailure(int currentCode) {
                // On failure only the dialog is dismissed; the selection and text remain, so
                // Submit can be pressed again.
                LoadingDialogUtil.cancel();
            }

            @Override
            public void onProgress(int currentIndex, long currentSize, long totalSize, int progress) {
            }
        });
    }

}
