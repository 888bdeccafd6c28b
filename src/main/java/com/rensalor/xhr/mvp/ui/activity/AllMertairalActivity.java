/*
 * Shows a paged list of material posts for one item id passed in the launching Intent, with an
 * image strip, author, text and save and share actions on each row. initData reads the id, sets up
 * the list and pull-to-refresh, then asks the presenter for page 1. The presenter answers through
 * handleMessage with what == 0, and BaseQuickPageListUtils either replaces or appends rows
 * according to isRefresh. The page counter changes only inside that reply's callbacks, never when
 * a request is sent. hideLoading ends both the refresh and the load-more animation.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.AllMatterBean;
import com.rensalor.xhr.mvp.presenter.AllMertairalPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 全部素材列表
 */
public class AllMertairalActivity extends BaseActivity<AllMertairalPresenter>
        implements IView {

    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.small_layout)
    SmartRefreshLayout small_layout;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_v)
    RelativeLayout rlV;
    /**
     * Row adapter for the list; it is created in initRecyclerView and filled only from
     * handleMessage.
     */
    private BaseQuickAdapter<AllMatterBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Item id read from the "goodId" extra and sent with every page request; it is null if the
     * Intent carries no such extra.
     */
    private String goodId;
    /**
     * Set just before each request and read when the reply arrives: true replaces the list, false
     * appends to it. It starts true so the first load from initData replaces.
     */
    private boolean isRefresh = true;
    /**
     * Last page applied to the list; it starts at 1 to match the request made in initData.
     */
    private int page = 1;

    //跳转
    public static void jumpToAllMertairalActivity(Activity activity, String goodId) {
        // The extra key must match the one read in initData, or goodId ends up null.
        Intent intent = new Intent(activity, AllMertairalActivity.class);
        intent.putExtra("goodId", goodId);
        activity.startActivity(intent);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        goodId = getIntent().getStringExtra("goodId");
        // The adapter and the refresh listener are set up before the first request, so the reply
        // has an adapter to fill.
        initRecyclerView();
        initRefreshLayout();
        requestHttpData(1);
    }

    private void initRefreshLayout() {
        //刷新回调
        small_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for page + 1 without advancing page; page only becomes 2 once the page-2
                // reply calls onLoadMoreEvent, so a load that never answers can simply be retried.
                isRefresh = false;
                requestHttpData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; the field is reset to 1 in onRefreshEvent
                // when the reply comes.
                isRefresh = true;
                requestHttpData(1);
            }
        });
    }

    /**
     * The parameter shadows the field. The page size "20" must equal the 20 passed to setListData
     * in handleMessage, which uses it when handling each returned page.
     */
    private void requestHttpData(int page) {
        mPresenter.allMatter(Message.obtain(this, "msg"),
                page + "", "20", goodId);
    }

    private void initRecyclerView() {
        //初始化素材列表
        rlComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<AllMatterBean, BaseViewHolder>(R.layout.item_all_mertairal) {
            @Override
            protected void convert(BaseViewHolder helper, final AllMatterBean item) {
                //图片处理
                LinearLayout ll_material = helper.getView(R.id.ll_material);
                // Rows are recycled, so the image views of an earlier item are removed first;
                // without this a reused row would keep the old images and add the new ones after
                // them.
                ll_material.removeAllViews();
                // A null image list throws NullPointerException here, while an empty one adds no
                // views. With 3 images, each gets a 13dp left margin and only the third also gets
                // a 13dp right margin, so the strip has 13dp at both ends and between images.
                for (int i = 0; i < item.getImgList().size(); i++) {
                    // Inflated without a parent, so the layout params set below are the only ones
                    // the view gets.
                    View view = LayoutInflater.from(AllMertairalActivity.this).inflate(R.layout.item_material, null);
                    ImageView imageView = view.findViewById(R.id.iv_image);
                    GlideUtils.cornerWith11(AllMertairalActivity.this, item.getImgList().get(i), imageView, 10);
                    LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutPrams.leftMargin = XhrCommonUtils.dip2px(13);
                    if (i == item.getImgList().size() - 1) {
                        layoutPrams.rightMargin = XhrCommonUtils.dip2px(13);
                    }
                    view.setLayoutParams(layoutPrams);
                    ll_material.addView(view);
                }
                helper.setText(R.id.tv_item_nick, item.getNickname());
                helper.setText(R.id.tv_item_time, item.getCreateTime());
                helper.setText(R.id.tv_item_content, item.getContent());
                GlideUtils.headRound(AllMertairalActivity.this, item.getHeadicon(), helper.getView(R.id.iv_item_avator));
                // Listeners are set again on every bind so that a recycled row acts on the item it
                // now shows, not on the one it showed before.
                helper.getView(R.id.tv_save_material).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        saveMaterial(item);
                    }
                });
                helper.getView(R.id.tv_shaer_material).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Hands the post text and its image list to the share screen.
                        ShareMaterialActivity.jumpToShareMaterialActivity(AllMertairalActivity.this, item.getContent(), item.getImgList());
                    }
                });
            }
        };
        rlComment.setAdapter(baseQuickAdapter);
    }

    /**
     * Asks for read and write storage permissions together; RxPermissions.request emits one
     * Boolean, which is true only if all requested permissions are granted.
     */
    private void saveMaterial(final AllMatterBean item) {
        //RxPermissions类的request（）方法去申请权限，可以申请多个权限
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                        if (granted) {
                            Log.d("xxx-permission", "1111111");
                            // The text goes to the clipboard first, then the images are saved;
                            // only the image save reports its outcome, through the two toasts in
                            // the listener.
                            XhrCommonUtils.copyText(AllMertairalActivity.this, item.getContent(), false);//复制到剪切板
                            XhrCommonUtils.savePics(AllMertairalActivity.this, item.getImgList(), new XhrCommonUtils.OnSaveListener() {
                                @Override
                                public void onSaveSuccessEvent() {
                                    XhrToastUtil.TextToast("保存成功");
                                }

                                @Override
                                public void onSaveFailEvent() {
                                    XhrToastUtil.TextToast("保存出错");
                                }
                            });
                        } else {
                            // On denial nothing is copied or saved; only a short toast is shown.
                            XhrToastUtil.showTextToastShort(AllMertairalActivity.this, "拒绝权限，可能会影响您的体验哦!");
                        }
                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The field is null before binding and after unbind() clears it, so this call must not
        // touch it then.
        if (small_layout != null) {
            small_layout.finishRefresh();
            small_layout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled; any other code is ignored.
        switch (message.what) {
            case 0:
                // Unchecked cast: the presenter must put a List<AllMatterBean> in obj for this
                // message.
                List<AllMatterBean> allmaterList = (List<AllMatterBean>) message.obj;
                // isRefresh picks replace or append, and 20 is the same page size used in
                // requestHttpData.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, allmaterList
                        , small_layout, new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onRefreshEvent() {
                                // A refresh reply moves the counter back to the first page.
                                page = 1;
                            }

                            @Override
                            public void onLoadMoreEvent() {
                                // Advanced only after a load-more page has arrived, so the next
                                // onLoadMore asks for the page after it.
                                page++;
                            }

                            @Override
                            public void onEmptyEvent() {

                            }
                        });
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_mertairal;
    }

}
