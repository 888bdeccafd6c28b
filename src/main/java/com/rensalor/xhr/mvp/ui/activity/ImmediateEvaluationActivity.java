/*
 * Runs the screen for writing a review of one order item. The intent supplies an order id, a goods
 * id and a serialized order item, and the goods summary is drawn from that item's JSON goods
 * detail. Up to nine images can be picked into a grid with PictureSelector, and result code 188
 * replaces the selection. On submit, text alone is sent to the presenter at once; with images,
 * they are uploaded through OssManager first and their URLs are added to the JSON. A presenter
 * reply with what 0 opens the success screen and closes this one.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ImmediateEvaluationActivity extends BaseActivity<ImmediateEvaluationPresenter>
        implements IView {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_advice_reason)
    EditText etAdviceReason;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_setup_click)
    TextView tvSetupClick;
    private GridImageAdapter adapter;
    /**
     * Set in setSelectImage and used as the style for the image preview.
     */
    private int themeId;
    private List<LocalMedia> selectList = new ArrayList<>();//上传的图片集合
    /**
     * goodId is placed into the comment JSON without quotes, so it must be numeric text; for
     * example, "15" gives "goodId":15.
     */
    private String orderId = "";
    private String goodId = "";
    private OrderDetailBean.OrderItemsBean mData;

    /**
     * The item is passed as a Serializable extra and read back with getSerializableExtra.
     */
    public static void jumpToImmediateEvaluationActivity(Activity activity, String orderId, String goodId, OrderDetailBean.OrderItemsBean data) {

        Intent intent = new Intent(activity, ImmediateEvaluationActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodId", goodId);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The order matters: getGoodsData reads mData, which is only set by getIntentData.
        getIntentData();
        getGoodsData();
        setSelectImage();
    }

    private void getGoodsData() {
        // goodsDetail holds a JSON string that is parsed into OrderGoods, including its thumbnail,
        // name and SKU.
        OrderGoods mGoods = new Gson().fromJson(mData.getGoodsDetail(), OrderGoods.class);

        GlideUtils.cornerWith11(this, mGoods.getThumbnail(),
                ivImage, XhrCommonUtils.dp2px(this, 5f));
        tvTitle.setText(mGoods.getName());
        tvSpecification.setText("已选：" + mGoods.getSku().getSpecLabelValue());
        // The real price is used when it is non-empty, otherwise the list price; for example, a
        // real price of "" and a price of "99.00" show "99.00".
        tvCurrentPrice.setText(mData.getProductRealPrice().length() > 0 ? mData.getProductRealPrice() : mData.getProductPrice());
        // A quantity of 2 is shown as "X2".
        tvNumber.setText("X" + mData.getProductQuantity());
    }

    private void getIntentData() {
        orderId = getIntent().getStringExtra("orderId");
        goodId = getIntent().getStringExtra("goodId");
        mData = (OrderDetailBean.OrderItemsBean) getIntent().getSerializableExtra("data");
    }

    private void setSelectImage() {
        // 设置添加图片元素
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);


        adapter = new GridImageAdapter(ImmediateEvaluationActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // Nine matches maxSelectNum in the gallery call, so the grid and the picker agree on the
        // limit.
        adapter.setSelectMax(9);
        recycler.setAdapter(adapter);
        themeId = R.style.picture_default_style;
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped position indexes selectList. The library's type code picks the
                // previewer: 1 opens the image preview over the whole selection, and 2 or 3 play
                // the file at its path.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(ImmediateEvaluationActivity.this)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ImmediateEvaluationActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ImmediateEvaluationActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    //添加视图点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Passing the current selection keeps earlier picks ticked, so the result returned with
        // request code 188 is the full new set.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(ImmediateEvaluationActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(9)// 最大图片选择数量
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .selectionMedia(selectList)// 是否传入已选图片
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    // 选择回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> imageList = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        imageList.add(media.getCompressPath());
                        XhrLogUtil.e("图片-----》", media.getPath());
                    }
                    // selectList now refers to a new list, so the adapter has to be given it again
                    // before it refreshes.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog shown when a comment request is sent.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // What 0 means the comment was accepted; the success screen opens and this one
                // closes so Back does not return to the form.
                EvaluationOfSuccessActivity.jumpToEvaluationOfSuccessActivity(this);
                finish();
                break;
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_immediate_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }


    @Override
    public ImmediateEvaluationPresenter obtainPresenter() {
        return new ImmediateEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.ll_back_click, R.id.tv_setup_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_setup_click:
                // Empty review text blocks submission whether or not images are picked.
                if (etAdviceReason.getText().toString().length() == 0) {
                    ToastUtils.showShortToast(ImmediateEvaluationActivity.this, "请输入评价信息");
                } else if (selectList != null && !selectList.isEmpty()) {
                    LoadingDialogUtil.show(this);
                    uploadImage();
                } else {
                    // 评价内容经 Gson 转义为 JSON 字符串
                    String result = "[{\"goodId\":" + goodId + ",\"content\":" + new Gson().toJson(etAdviceReason.getText().toString()) + "}]";
                    mPresenter.addComment(Message.obtain(this, "msg"),
                            orderId, result);
                    // The dialog stays up until the presenter calls hideLoading.
                    LoadingDialogUtil.show(this);
                }
                break;
        }
    }

    /**
     * URLs from the most recent successful upload; they are cleared and refilled each time.
     */
    private List<String> urlList = new ArrayList<>();

    private void uploadImage() {
        // The paths that XhrCommonUtils.toStrList derives from the selected media are uploaded
        // together, and the comment is sent only from onSuccess.
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(), XhrCommonUtils.toStrList(selectList),
                new OssManager.OnMultiUploadListener() {
                    @Override
                    public void onSuccess(int index, String path, List<String> urlList2) {
                        urlList.clear();
                        urlList.addAll(urlList2);
                        // The joined URL string from toUrlStr is placed between quotes as "pics",
                        // ahead of the Gson-escaped content, giving
                        // [{"goodId":15,"pics":"…","content":"ok"}].
                        String result = "[{\"goodId\":" + goodId + ",\"pics\":\"" + XhrCommonUtils.toUrlStr(urlList) + "\",\"content\":" + new Gson().toJson(etAdviceReason.getText().toString()) + "}]";
                        mPresenter.addComment(Message.obtain(ImmediateEvaluationActivity.this, "msg"),
                                orderId, result);
                        LoadingDialogUtil.show(ImmediateEvaluationActivity.this);

                    }

                    @Override
                    public void onProgress(int index, long currentSize, long totalSize, int percent) {

                    }

                    @Override
                    public void onFailure(int index) {
                        // On failure nothing is sent and only the dialog closes, so the user can
                        // tap submit again.
                        LoadingDialogUtil.cancel();
                    }
                });
    }
}
