/*
 * Displays one piece of sharing material: a text and a grid of picture URLs, both packed into the
 * launching Intent. The static launcher writes them under the extras "content" and "imgList", and
 * initData reads them back under the same keys, so the two must stay in step. initData also stores
 * them in fields, and saveMaterial reads those fields later. saveMaterial runs only after a
 * storage permission request through RxPermissions; it then copies the text and saves the pictures
 * through XhrCommonUtils.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * 分享素材: shows one material's text and pictures as passed by the caller. Saving copies the
 * text and stores the pictures in the gallery, ready to post.
 */
public class ShareMaterialActivity extends BaseActivity<IPresenter> {

    /**
     * Text from the "content" extra: shown in tv_content and passed to copyText on save; null if
     * the Intent carries no such extra.
     */
    private String content;
    /**
     * Picture URLs from the "imgList" extra; the same list backs the grid adapter and is handed to
     * savePics.
     */
    private List<String> imgList;

    /**
     * Starts this screen from the given activity. The list is copied into a new ArrayList because
     * putStringArrayListExtra accepts only ArrayList, and a null list is sent as an empty one.
     */
    public static void jumpToShareMaterialActivity(Activity activity, String content, List<String> imgList) {
        Intent intent = new Intent(activity, ShareMaterialActivity.class);
        intent.putExtra("content", content);
        intent.putStringArrayListExtra("imgList", imgList == null ? new ArrayList<String>() : new ArrayList<>(imgList));
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_share_material;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        content = getIntent().getStringExtra("content");
        // Null only when the activity was started without the "imgList" extra, which
        // jumpToShareMaterialActivity always sets.
        imgList = getIntent().getStringArrayListExtra("imgList");
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three pictures per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Each URL is drawn into item_material's iv_image with 5 dp corners, converted to pixels
        // for the device's density.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_material, imgList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.cornerWith11(ShareMaterialActivity.this, item, (ImageView) helper.getView(R.id.iv_image),
                        XhrCommonUtils.dp2px(ShareMaterialActivity.this, 5));
            }
        };
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMaterial();
            }
        });
    }

    /**
     * Permission is requested on every tap of save. RxPermissions emits one Boolean for the whole
     * request, true only when both storage permissions are granted.
     */
    private void saveMaterial() {
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // copyText is called before savePics starts, so the copy does not
                            // depend on how the picture save ends.
                            XhrCommonUtils.copyText(ShareMaterialActivity.this, content, false);
                            XhrCommonUtils.savePics(ShareMaterialActivity.this, imgList, new XhrCommonUtils.OnSaveListener() {
                                @Override
                                public void onSaveSuccessEvent() {
                                    // Reports both results at once: the pictures are saved and the
                                    // text is copied.
                                    XhrToastUtil.TextToast("保存成功，文案已复制");
                                }

                                @Override
                                public void onSaveFailEvent() {
                                    XhrToastUtil.TextToast("保存出错");
                                }
                            });
                        } else {
                            // On refusal nothing is copied or saved; only this short toast is
                            // shown.
                            XhrToastUtil.showTextToastShort(ShareMaterialActivity.this, "拒绝权限，可能会影响您的体验哦!");
                        }
                    }
                });
    }
}
