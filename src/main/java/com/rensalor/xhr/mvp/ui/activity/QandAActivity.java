/*
 * Shows one personal question-and-answer entry in one of two modes, chosen by the tag in the
 * launching intent. With the tag "question", the user types a message and picks up to three images
 * to submit. With any other tag, an existing entry is loaded by id through the presenter, shown
 * read-only, and can be deleted. Picked images return through onActivityResult as selectList,
 * which the image grid adapter also displays. On submit, images are uploaded first and the
 * returned URLs are sent with the text. Presenter replies arrive in handleMessage: codes 0 and 2
 * show a toast and close the screen, and code 1 fills in the loaded entry.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.entity.PersonalqaBean;
import com.rensalor.xhr.mvp.presenter.QandAPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GridImageAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.ViewOperatetUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.FullyGridLayoutManager;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class QandAActivity extends BaseActivity<QandAPresenter> implements IView {


    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_adviceReason)
    EditText etAdviceReason;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_setup_click)
    TextView tvSetupClick;

    private GridImageAdapter adapter;
    /**
     * Images currently chosen. The grid adapter shows this list, and the picker receives it as
     * preselected media so reopening keeps earlier choices; each picker result replaces it as a
     * whole.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Remote image URLs that toUrlStr joins into the submit request. It is filled only by a
     * successful upload, so a submit without images sends it as it stands.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * "question" selects compose mode; any other value, including null when the extra is absent,
     * selects view/delete mode, since TextUtils.equals accepts null.
     */
    private String activityTag;
    /**
     * Entry id read from the intent; it is used only in view mode, to load the entry and to delete
     * it.
     */
    private String id;
    private int themeId;

    /**
     * Created only in view mode, so handleMessage's code 1 relies on getIntentData having taken
     * the non-question branch.
     */
    private BaseQuickAdapter<String,BaseViewHolder> mAdapter ;


    /**
     * Opens the gallery with camera, compression and at most three images, seeded with the current
     * selection; request code 188 must match the check in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(QandAActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)
                    .isCamera(true)
                    .compress(true)
                    .selectionMedia(selectList)
                    .forResult(188);
        }
    };


    /**
     * Starts for result with request code 1000 so the caller can react when this screen finishes;
     * both extras are read back in getIntentData.
     */
    public static void jumpToQandAActivity(Activity activity,String activityTag,String id){
        Intent intent = new Intent(activity, QandAActivity.class) ;
        intent.putExtra(Constant.ACTIVITYTAG,activityTag) ;
        intent.putExtra("id",id) ;
        activity.startActivityForResult(intent,1000);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qand;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,1);
        getIntentData();

    }

    /**
     * Reads the intent extras and sets up the views for the chosen mode: compose mode shows the
     * picker grid and labels the button as submit, and view mode shows the answer views, builds
     * the image row and requests the entry.
     */
    private void getIntentData() {

        activityTag = getIntent().getStringExtra(Constant.ACTIVITYTAG);
        id = getIntent().getStringExtra("id");
        if (TextUtils.equals(activityTag, "question")){
            rvQuestion.setVisibility(View.VISIBLE);
            rvAnswer.setVisibility(View.GONE);
            tvA.setVisibility(View.GONE);
            setSelectImage();
            tvSetupClick.setText("提交");
        }else {
            rvQuestion.setVisibility(View.GONE);
            rvAnswer.setVisibility(View.VISIBLE);
            tvA.setVisibility(View.VISIBLE);
            tvSetupClick.setText("删除");
            // TYPE_NULL stops the soft keyboard from opening, so the loaded question text stays
            // display-only.
            etAdviceReason.setInputType(InputType.TYPE_NULL);
            rvAnswer.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_qanda) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    // Each answer image is loaded into a row item with 7dp rounded corners.
                    GlideUtils.cornerWith11(QandAActivity.this,item,(ImageView) helper.getView(R.id.iv_image)
                            ,XhrCommonUtils.dip2px(7));
                }
            } ;
            rvAnswer.setAdapter(mAdapter);
            // The load is asynchronous; the entry arrives later in handleMessage with what == 1.
            mPresenter.personalqa(Message.obtain(this, "msg"),id);


        }


    }

    /**
     * 选择图片
     */
    private void setSelectImage() {
        // Three columns line up with the three-image limit set below and in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(QandAActivity.this,3,
                GridLayoutManager.VERTICAL,false);;
         rvQuestion.setLayoutManager(manager);
            adapter = new GridImageAdapter(QandAActivity.this, onAddPicClickListener);
            adapter.setList(selectList);
            adapter.setSelectMax(3);
        rvQuestion.setAdapter(adapter);

        themeId = R.style.picture_default_style;

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps get(position) from running on an empty list; the media type
                // picks image, video or audio preview as the case comments say.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(QandAActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(QandAActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(QandAActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择结果回调
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Replaces the selection with the picker's full result, so images deselected in
                // the picker drop out; the new list is handed to the adapter again so the grid
                // shows it.
                selectList = PictureSelector.obtainMultipleResult(data);
                List<String> urlList = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    urlList.add(localMedia.getCompressPath());
                    XhrLogUtil.e("图片-----》",localMedia.getPath());

                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public QandAPresenter obtainPresenter() {
        return new QandAPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // Message codes from the presenter: 0 and 2 carry a text to toast before closing, and 1
        // carries the loaded PersonalqaBean.
        switch (msg.what) {
            case 0:
                XhrToastUtil.showTextToastShort(this,(String) msg.obj);
                finish();
                break;
            case 1:
                PersonalqaBean bean = (PersonalqaBean) msg.obj;
                etAdviceReason.setText(bean.getQuestion());
                // An empty answer hides the answer label instead of showing a blank line.
                if (TextUtils.isEmpty(bean.getAnswer())){
                    tvA.setVisibility(View.GONE);
                }else {
                    tvA.setVisibility(View.VISIBLE);
                    tvA.setText(bean.getAnswer());
                }
                // The image field is a comma-separated string, for example "a,b", which yields two
                // thumbnails, one per URL.
                String[] images = bean.getImage().split(",");
                List<String> list = new ArrayList<>();
                if (images.length>0) {
                    for (int i = 0; i < images.length; i++) {
                        list.add(images[i]);
                    }
                    mAdapter.setNewData(list);
                }else {
                    list.add(bean.getImage());
                    mAdapter.setNewData(list);
                }
                // The span count equals the number of images, with 10dp spacing, so the horizontal
                // row gets even gaps.
                rvAnswer.addItemDecoration(new GridSpacingItemDecoration(list.size(), XhrCommonUtils.dp2px(this,10), false));
                break;
            case 2:
                XhrToastUtil.showTextToastShort(this,(String) msg.obj);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back_click, R.id.tv_setup_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_setup_click:
                if (TextUtils.equals(activityTag, "question")){
                    // A blank message stops the submit with a toast, whatever images are chosen.
                    if (etAdviceReason.getText().toString().isEmpty()) {
                        XhrToastUtil.TextToast(this, "请输入留言内容！");
                        return;
                    }
                    // Without images the text is submitted at once; with images a loading dialog
                    // opens and the submit waits for the upload callback in uploadImage.
                    if (selectList == null || selectList.isEmpty()) {
                        mPresenter.sumbitpersonalQa(Message.obtain(this,"msg"),etAdviceReason.getText().toString(),XhrCommonUtils.toUrlStr(urlList));
                    } else {
                        LoadingDialogUtil.show(this);
                        uploadImage();
                    }
                }else {
                    // In view mode the same button deletes the entry by id; the result comes back
                    // through handleMessage.
                    mPresenter.delpersonalqa(Message.obtain(this,"msg"),id);
                }
                // Runs after either branch has started its asynchronous request, closing the
                // keyboard left open while typing.
                ViewOperatetUtils.closeEditKeyboard(etAdviceReason);
                break;
        }
    }


    /**
     * Uploads the local paths of selectList through OssManager. On success it dismisses the
     * dialog, takes the returned URLs as urlList and submits them with the text; on failure it
     * only dismisses the dialog, and nothing is submitted.
     */
    private void uploadImage() {
        OssManager.getInstance().uploadMultiImages(MyApplication.getInstance(), XhrCommonUtils.toStrList(selectList),
                new OssManager.OnMultiUploadListener() {
                    @Override
                    public void onSuccess(int requestCode, String requestKey, List<String> imgUrls) {
                        LoadingDialogUtil.cancel();
                        urlList.clear();
                        // The field now refers to the list passed to the callback, so later
                        // submits reuse these URLs.
                        urlList = (imgUrls);
                        mPresenter.sumbitpersonalQa(Message.obtain(QandAActivity.this,"msg"),etAdviceReason.getText().toString(),XhrCommonUtils.toUrlStr(urlList));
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
}
