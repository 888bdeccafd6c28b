/*
 * Builds the screen where a user composes a post made of either up to nine images or one recorded
 * video, plus a title, body text, an optional cover, topic tags and linked goods. Media, covers,
 * topics and goods come back from other screens, through onActivityResult or through EventBus
 * events, and all of them feed the shared fields dType, selectList, selectPathStrList, coverList,
 * activeTopic and activeGoods. Publishing checks those fields, packs them into a
 * DynamicPulishingDataBean, posts it on EventBus and finishes. Leaving with unsaved input offers
 * to store a JSON draft in shared preferences, which initData restores on the next launch after
 * the media adapter exists.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventDynamicPublishing;
import com.rensalor.xhr.event.GoodListEvent;
import com.rensalor.xhr.event.TipEvent;
import com.rensalor.xhr.http.Instance;
import com.rensalor.xhr.mvp.entity.DynamicPulishingDataBean;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.entity.TempSendSaveBean;
import com.rensalor.xhr.mvp.entity.XhrActiveTopicBean;
import com.rensalor.xhr.mvp.presenter.DynamicPublishingPresenter;
import com.rensalor.xhr.mvp.ui.adapter.CoverImageAdapter;
import com.rensalor.xhr.mvp.ui.adapter.ImageOrVideoAdapter;
import com.rensalor.xhr.mvp.ui.dialog.DynamicDisclosureChooseDialog;
import com.rensalor.xhr.mvp.ui.dialog.DynamicPublishingChooseDialog;
import com.rensalor.xhr.mvp.ui.dialog.DynamicUploadDialog;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicPublishingActivity extends BaseActivity<DynamicPublishingPresenter> implements IView {
    /**
     * Intent extra keys read from the recorder's result in onActivityResult: the result type picks
     * which of the two path keys holds the video.
     */
    public static final String OUTPUT_PATH = "output_path";
    public static final String RESULT_KEY_CROP_PATH = "crop_path";
    public static final String RESULT_TYPE = "result_type";
    @BindView(R.id.et_advice_reason)
    EditText etAdviceReason;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.ll_cover_click)
    LinearLayout llCoverClick;
    @BindView(R.id.ll_goods_click)
    LinearLayout llGoodsClick;
    @BindView(R.id.ll_open_click)
    LinearLayout llOpenClick;
    @BindView(R.id.ll_topic_click)
    LinearLayout llTopicClick;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Flow layout that shows the chosen topic tags; initTip gives it a fresh adapter whenever
     * activeTopic is replaced.
     */
    @BindView(R.id.recycler_tag)
    TagFlowLayout recyclerView;
    @BindView(R.id.recycler_cover)
    RecyclerView recycler_cover;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_public_click)
    TextView tvPublicClick;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    /**
     * Copied unchanged into the publish bean as the active cover.
     */
    private String activeCover;
    private DynamicUploadDialog cameraDialog;
    private CoverImageAdapter coverAdapter;
    private ImageOrVideoAdapter imageOrVideoAdapter;
    /**
     * Picture-selector style, set in setSelectImage and used when previewing the chosen images.
     */
    private int themeId;
    /**
     * Kind of media chosen, using the SelectType values: -1 nothing, 1 one video, 2 images. It
     * drives publish validation, the preview on item click, the draft prompt and which draft
     * fields are restored.
     */
    private int dType = -1;
    /**
     * Picker entries for chosen images; they are passed back to the picker as the preselection, so
     * opening it again starts from the current choice.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * File paths shown by the media adapter and published; for a video it holds exactly one path.
     */
    private List<String> selectPathStrList = new ArrayList<>();
    /**
     * Result of the cover picker; a video can only be published when it is non-empty.
     */
    private List<LocalMedia> coverList = new ArrayList<>();
    private List<String> activePics = new ArrayList<>();
    /**
     * Topics chosen on the tag screen, replaced by each TipEvent.
     */
    private List<XhrActiveTopicBean> activeTopic = new ArrayList<>();
    /**
     * Goods chosen on the goods screen; GoodListEvent refills this same list in place.
     */
    private List<GoodSearchBean> activeGoods = new ArrayList<>();

    /**
     * Names the three dType values; source retention means it exists only for reading the code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {
        public static final int Default = -1;
        public static final int Image = 2;
        public static final int Video = 1;
    }

    /**
     * Tapped from the add cell of the media strip; the adapter's data size decides between the
     * image-or-video dialog and the image picker.
     */
    private ImageOrVideoAdapter.onAddPicClickListener onAddPicClickListener = new ImageOrVideoAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Nothing chosen yet: let the user pick image or video; otherwise only more images can be added
            if (DynamicPublishingActivity.this.imageOrVideoAdapter.getData().size() == 0) {
                DynamicPublishingActivity.this.showSelectDialog();
            } else {
                DynamicPublishingActivity.this.selectImageUpload();
            }
        }
    };

    /**
     * Starts this screen without extras; every starting value comes from the saved draft or its
     * defaults.
     */
    public static void jumpToDynamicPublishingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DynamicPublishingActivity.class));
    }

    /**
     * Runs on the main thread because it rebuilds views; the topic screen's list replaces the
     * current one outright.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(TipEvent tipEvent) {
        this.activeTopic = tipEvent.getTipList();
        initTip(this.activeTopic);
    }

    /**
     * A new TagAdapter is set on each call, so the shown tags always match the given list; each
     * tag is a TextView inflated from item_hot_history with no parent.
     */
    private void initTip(final List<XhrActiveTopicBean> list) {
        final LayoutInflater from = LayoutInflater.from(this);
        this.recyclerView.setAdapter(new TagAdapter<XhrActiveTopicBean>(list) {
            @Override
            public View getView(FlowLayout flowLayout, int i, XhrActiveTopicBean xhrActiveTopicBean) {
                TextView textView = (TextView) from.inflate(R.layout.item_hot_history, null);
                textView.setText(xhrActiveTopicBean.getTopic());
                return textView;
            }
        });
    }

    /**
     * Clears and refills the existing list instead of replacing it, so the list reference handed
     * to the goods screen stays the one published. The label shows the count, for example three
     * goods give "已选3件商品  ".
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(GoodListEvent goodListEvent) {
        List<GoodSearchBean> list = this.activeGoods;
        if (list != null) {
            list.clear();
        }
        this.tvChoose.setText("已选" + goodListEvent.getIdList().size() + "件商品  ");
        for (int i = 0; i < goodListEvent.getIdList().size(); i++) {
            this.activeGoods.add(goodListEvent.getIdList().get(i));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * setSelectImage must run before resumeTempSave, because restoring a draft calls setList on
     * the media adapter. The visibility label follows the stored open type, which defaults to 1:
     * 1, 2 and 3 each set their own text, and any other value leaves the layout's text in place.
     */
    @Override
    public void initData(Bundle bundle) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        setSelectImage();
        resumeTempSave();
        editTextChange();
        int intValue = ((Integer) SPUtils.getParam(SpConstant.DYNAMIC_OPEN_TYPE, 1)).intValue();
        if (intValue != 1) {
            if (intValue != 2) {
                if (intValue == 3) {
                    this.tvOpen.setText("仅自己可见");
                    return;
                }
                return;
            }
            this.tvOpen.setText("仅粉丝可见");
            return;
        }
        this.tvOpen.setText("公开发表");
    }

    /**
     * Updates the character counter after every edit, for example 12 characters show "12/5000";
     * the counter only reports the length and does not block input.
     */
    private void editTextChange() {
        this.etAdviceReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                DynamicPublishingActivity.this.tvCount.setText(editable.length() + "/5000");
            }
        });
    }

    /**
     * Sets up the horizontal media strip (orientation 0 is horizontal) with its add, delete and
     * item-click callbacks.
     */
    private void setSelectImage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        this.recycler.setLayoutManager(linearLayoutManager);
        this.imageOrVideoAdapter = new ImageOrVideoAdapter(this, this.onAddPicClickListener);
        this.imageOrVideoAdapter.setOnItemDeleteListener(new ImageOrVideoAdapter.OnItemDeleteListener() {
            // i is the removed position and i2 the media kind; only images have picker entries to
            // remove from selectList.
            @Override
            public void onDeleteEvent(int i, int i2) {
                if (i2 == 2) {
                    DynamicPublishingActivity.this.selectList.remove(i);
                }
                // Once no paths remain, dType returns to -1, so publishing is refused again until
                // new media is chosen.
                if (DynamicPublishingActivity.this.selectPathStrList.size() < 1) {
                    DynamicPublishingActivity.this.dType = -1;
                }
            }
        });
        this.recycler.setAdapter(this.imageOrVideoAdapter);
        this.themeId = R.style.picture_default_style;
        this.imageOrVideoAdapter.setOnItemClickListener(new ImageOrVideoAdapter.OnItemClickListener() {
            // Images open the picker's full-screen preview at the tapped position; a video plays
            // its single stored path. With dType -1 a tap does nothing.
            @Override
            public void onItemClick(int i, View view) {
                if (DynamicPublishingActivity.this.dType == 2) {
                    PictureSelector.create(DynamicPublishingActivity.this).themeStyle(DynamicPublishingActivity.this.themeId).openExternalPreview(i, DynamicPublishingActivity.this.selectList);
                } else if (DynamicPublishingActivity.this.dType == 1) {
                    PictureSelector.create(DynamicPublishingActivity.this).externalPictureVideo((String) DynamicPublishingActivity.this.selectPathStrList.get(0));
                }
            }
        });
    }

    /**
     * Only results returned with RESULT_OK (-1) are handled; a cancelled picker or recorder leaves
     * every field unchanged.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 100: cover picker, 188: image picker, 10000: video recorder
        if (i2 == -1) {
            if (i == 100) {
                // The cover list is replaced entirely, so picking again drops the old cover; an
                // empty result only shows a toast.
                this.coverList = PictureSelector.obtainMultipleResult(intent);
                if (this.coverList.size() < 1) {
                    ToastUtils.showShortToast(this, "获取图片失败！");
                }
            } else if (i == 188) {
                // Because the picker was opened with selectList as its preselection, its result is
                // the full new image set rather than an addition. An empty result sets dType back
                // to -1 and a non-empty one to images.
                this.selectList = PictureSelector.obtainMultipleResult(intent);
                if (this.selectList.size() < 1) {
                    this.dType = -1;
                } else {
                    this.dType = 2;
                }
                this.selectPathStrList = XhrCommonUtils.toStrList(this.selectList);
                this.imageOrVideoAdapter.setList(this.selectPathStrList, this.dType);
                this.imageOrVideoAdapter.notifyDataSetChanged();
            } else if (i == 10000 && intent != null) {
                // Both recorder result types replace the paths with one video path. 4001 reads it
                // from the crop-path extra and 4002 from the output-path extra, and any other type
                // changes nothing. A null intent is skipped by the check above.
                int intExtra = intent.getIntExtra(RESULT_TYPE, 0);
                if (intExtra == 4001) {
                    this.dType = 1;
                    String stringExtra = intent.getStringExtra(RESULT_KEY_CROP_PATH);
                    this.selectPathStrList.clear();
                    this.selectPathStrList.add(stringExtra);
                    this.imageOrVideoAdapter.setList(this.selectPathStrList, this.dType);
                    this.imageOrVideoAdapter.notifyDataSetChanged();
                } else if (intExtra == 4002) {
                    this.dType = 1;
                    String stringExtra2 = intent.getStringExtra(OUTPUT_PATH);
                    this.selectPathStrList.clear();
                    this.selectPathStrList.add(stringExtra2);
                    this.imageOrVideoAdapter.setList(this.selectPathStrList, this.dType);
                    this.imageOrVideoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showMessage(String str) {
        // Throws before showing anything if str is null; the text then goes to both a toast and a
        // snackbar.
        Preconditions.checkNotNull(str);
        ToastUtils.showShortToast(this, str.toString());
        ArtUtils.snackbarText(str);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only message code 0 is handled. Its obj must be a String, which is shown as a toast
        // before the refresh event is posted with the "refresh_the_dynamic" tag and the screen
        // closes.
        if (message.what == 0) {
            ToastUtils.showShortToast(this, (String) message.obj);
            EventBus.getDefault().post("DynamicPublishingActivity", "refresh_the_dynamic");
            finish();
        }
    }

    @Override
    public DynamicPublishingPresenter obtainPresenter() {
        // The presenter is built from the app component obtained from this context.
        return new DynamicPublishingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_dynamic_publishing;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Handles every button on the screen; topics and goods are edited on other screens and come
     * back through the EventBus subscribers above.
     */
    @OnClick({R.id.ll_back_click, R.id.ll_cover_click, R.id.ll_topic_click, R.id.ll_goods_click, R.id.ll_open_click, R.id.tv_public_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                backEvent();
                return;
            case R.id.ll_cover_click:
                // Opens the gallery for a single compressed image, with the camera allowed; the
                // result arrives under request code 100.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isCamera(true).compress(true).forResult(100);
                return;
            case R.id.ll_goods_click:
                // Hands over the current goods so that screen can show them as already chosen.
                DynamicAdditionOfGoodsActivity.jumpToDynamicAdditionOfGoodsActivity(this, this.activeGoods);
                return;
            case R.id.ll_open_click:
                new DynamicDisclosureChooseDialog(this, new DynamicDisclosureChooseDialog.OnCloseListener() {
                    @Override
                    public void onClick(int i, String str) {
                        DynamicPublishingActivity.this.tvOpen.setText(str);
                    }
                }).show();
                return;
            case R.id.ll_topic_click:
                AddTagsActivity.jumpToAddTagsActivity(this, this.activeTopic);
                return;
            // The checks run in order: media chosen, title non-empty, then a cover, which only a
            // video requires. For example, a video with a title but no cover only shows a toast
            // and stays open, while images without a cover are published with an empty cover list.
            case R.id.tv_public_click:
                if (this.dType == -1) {
                    ToastUtils.showShortToast(this, "请选择发布的图片或视频");
                    return;
                } else if (TextUtils.isEmpty(this.etTitle.getText().toString())) {
                    ToastUtils.showShortToast(this, "标题不能为空");
                    return;
                } else {
                    List<LocalMedia> list = this.coverList;
                    if (list == null || list.size() < 1) {
                        // Without a cover only images may be published
                        int i = this.dType;
                        if (i == 1) {
                            ToastUtils.showShortToast(this, "上传视频请选择封面");
                            return;
                        } else if (i == 2) {
                            // Shows the loading dialog, posts the packed data as an
                            // EventDynamicPublishing event and closes at once, so this screen does
                            // not wait for the upload.
                            LoadingDialogUtil.show(this);
                            DynamicPulishingDataBean dynamicPulishingDataBean = new DynamicPulishingDataBean(this.selectPathStrList, this.coverList, this.dType);
                            dynamicPulishingDataBean.setTitle(this.etTitle.getText().toString());
                            dynamicPulishingDataBean.setReason(this.etAdviceReason.getText().toString());
                            dynamicPulishingDataBean.setActiveCover(this.activeCover);
                            dynamicPulishingDataBean.setActiveTopic(this.activeTopic);
                            dynamicPulishingDataBean.setActiveGoods(this.activeGoods);
                            dynamicPulishingDataBean.setdType(this.dType);
                            EventBus.getDefault().post(new EventDynamicPublishing(dynamicPulishingDataBean));
                            finish();
                            return;
                        } else {
                            return;
                        }
                    }
                    // Reached when a cover exists, for either media kind; it builds the same bean
                    // as the image-only branch above.
                    LoadingDialogUtil.show(this);
                    DynamicPulishingDataBean dynamicPulishingDataBean2 = new DynamicPulishingDataBean(this.selectPathStrList, this.coverList, this.dType);
                    dynamicPulishingDataBean2.setTitle(this.etTitle.getText().toString());
                    dynamicPulishingDataBean2.setReason(this.etAdviceReason.getText().toString());
                    dynamicPulishingDataBean2.setActiveCover(this.activeCover);
                    dynamicPulishingDataBean2.setActiveTopic(this.activeTopic);
                    dynamicPulishingDataBean2.setActiveGoods(this.activeGoods);
                    dynamicPulishingDataBean2.setdType(this.dType);
                    EventBus.getDefault().post(new EventDynamicPublishing(dynamicPulishingDataBean2));
                    finish();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Asks about keeping a draft only when isNeedSaveTip finds input. Choice 0 saves and closes,
     * choice 1 discards and closes, and any other choice leaves the screen open.
     */
    private void backEvent() {
        if (isNeedSaveTip()) {
            new DynamicPublishingChooseDialog(this, new DynamicPublishingChooseDialog.OnCloseListener() {
                @Override
                public void onClick(int i, String str) {
                    if (i == 0) {
                        DynamicPublishingActivity.this.tempSave();
                    } else if (i == 1) {
                        // Discard: overwrite the saved draft with an empty one
                        TempSendSaveBean tempSendSaveBean = new TempSendSaveBean();
                        // Discarding overwrites the stored draft with the JSON of an empty bean
                        // rather than removing the key.
                        SPUtils.setParam(SpConstant.SP_DYNAMIC_CONTENT, Instance.gson.toJson(tempSendSaveBean));
                        DynamicPublishingActivity.this.finish();
                    }
                }
            }).show();
        } else {
            finish();
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it always goes through
     * backEvent.
     */
    @Override
    public void onBackPressed() {
        backEvent();
    }

    /**
     * Stores one draft under a single preferences key, overwriting any earlier one. The picker
     * entries are saved alongside the paths so a restored image set can still be previewed and
     * preselected, and the screen closes after saving.
     */
    private void tempSave() {
        TempSendSaveBean tempSendSaveBean = new TempSendSaveBean();
        tempSendSaveBean.setdType(this.dType);
        tempSendSaveBean.setTitle(this.etTitle.getText().toString());
        tempSendSaveBean.setContent(this.etAdviceReason.getText().toString());
        tempSendSaveBean.setCoverList(this.coverList);
        tempSendSaveBean.setActiveTopic(this.activeTopic);
        tempSendSaveBean.setActiveGoods(this.activeGoods);
        tempSendSaveBean.setSelectPathList(this.selectPathStrList);
        tempSendSaveBean.setImgSelectList(this.selectList);
        SPUtils.setParam(SpConstant.SP_DYNAMIC_CONTENT, Instance.gson.toJson(tempSendSaveBean));
        finish();
    }

    /**
     * Restores the draft one field at a time; empty fields keep the screen's defaults. The media
     * kind is set before the path check, so a draft with a kind but no paths still marks media as
     * chosen.
     */
    private void resumeTempSave() {
        String str = (String) SPUtils.getParam(SpConstant.SP_DYNAMIC_CONTENT, "");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        TempSendSaveBean tempSendSaveBean = Instance.gson.fromJson(str, TempSendSaveBean.class);
        if (tempSendSaveBean == null) {
            return;
        }
        this.dType = tempSendSaveBean.getdType();
        if (!TextUtils.isEmpty(tempSendSaveBean.getTitle())) {
            this.etTitle.setText(tempSendSaveBean.getTitle());
        }
        if (!TextUtils.isEmpty(tempSendSaveBean.getContent())) {
            this.etAdviceReason.setText(tempSendSaveBean.getContent());
        }
        if (tempSendSaveBean.getCoverList() != null && tempSendSaveBean.getCoverList().size() > 0) {
            this.coverList = tempSendSaveBean.getCoverList();
        }
        if (tempSendSaveBean.getActiveTopic() != null && tempSendSaveBean.getActiveTopic().size() > 0) {
            this.activeTopic = tempSendSaveBean.getActiveTopic();
            initTip(this.activeTopic);
        }
        if (tempSendSaveBean.getActiveGoods() != null && tempSendSaveBean.getActiveGoods().size() > 0) {
            this.activeGoods = tempSendSaveBean.getActiveGoods();
            this.tvChoose.setText("已选" + this.activeGoods.size() + "件商品  ");
        }
        if (tempSendSaveBean.getSelectPathList() == null || tempSendSaveBean.getSelectPathList().size() <= 0) {
            return;
        }
        // The adapter must receive dType together with the paths so it knows whether to render
        // images or a video.
        this.selectPathStrList = tempSendSaveBean.getSelectPathList();
        this.imageOrVideoAdapter.setList(this.selectPathStrList, this.dType);
        this.imageOrVideoAdapter.notifyDataSetChanged();
        // Picker entries exist only for images, so they are restored only for dType 2.
        if (this.dType == 2) {
            this.selectList = tempSendSaveBean.getImgSelectList();
        }
    }

    /**
     * Returns true as soon as any input is found: media, title, body text, cover, topics or goods.
     * For example, a screen with only one topic chosen still prompts to save.
     */
    private boolean isNeedSaveTip() {
        if (this.dType != -1) {
            return true;
        }
        if (!TextUtils.isEmpty(this.etTitle.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(this.etAdviceReason.getText().toString())) {
            return true;
        }
        List<LocalMedia> list = this.coverList;
        if (list != null && list.size() > 0) {
            return true;
        }
        List<XhrActiveTopicBean> list2 = this.activeTopic;
        if (list2 == null || list2.size() <= 0) {
            List<GoodSearchBean> list3 = this.activeGoods;
            return list3 != null && list3.size() > 0;
        }
        return true;
    }

    /**
     * Offers the first choice between images and a video; this is shown only while the media strip
     * is empty.
     */
    private void showSelectDialog() {
        this.cameraDialog = new DynamicUploadDialog(this);
        this.cameraDialog.initData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicPublishingActivity.this.selectImageUpload();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicPublishingActivity.this.selectVideoUpload();
            }
        });
        this.cameraDialog.show();
    }

    private void selectVideoUpload() {
        // requestEachCombined emits one result for all three permissions, which is granted only if
        // every one of them is granted. A denial with a rationale allowed and a permanent denial
        // show different toasts, and only a grant opens the recorder.
        new RxPermissions(this).requestEachCombined("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    DynamicPublishingActivity.this.goRecordActivity();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    XhrToastUtil.showTextToastShort(DynamicPublishingActivity.this, "拒绝权限，可能会影响您的体验哦!");
                } else {
                    XhrToastUtil.showTextToastShort(DynamicPublishingActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                }
            }
        });
    }

    private void selectImageUpload() {
        // Uses the same combined camera and storage check as the video path, then opens the
        // gallery for up to nine compressed images with the camera allowed, preselecting the
        // current images; the result arrives under request code 188.
        new RxPermissions(this).requestEachCombined("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    PictureSelector.create(DynamicPublishingActivity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).isCamera(true).compress(true).selectionMedia(DynamicPublishingActivity.this.selectList).forResult(188);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    XhrToastUtil.showTextToastShort(DynamicPublishingActivity.this, "拒绝权限，可能会影响您的体验哦!");
                } else {
                    XhrToastUtil.showTextToastShort(DynamicPublishingActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                }
            }
        });
    }

    /**
     * Opens the video recorder; the recording comes back through onActivityResult, where its
     * result type decides which extra holds the path.
     */
    private void goRecordActivity() {
        AliyunVideoRecorder.goNormalRecordActivity(this);
    }
}
