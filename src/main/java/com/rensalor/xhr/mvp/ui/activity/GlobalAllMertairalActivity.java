/*
 * Shows one product's material posts (author, avatar, time, text and images) in a paged list with
 * pull-to-refresh and load-more, and lets each post be saved to the device or shared. The product
 * id comes in the launch intent. initData reads it, builds the adapter and refresh listener, then
 * requests page 1 through the presenter. The response comes back in handleMessage with what == 0,
 * where BaseQuickPageListUtils receives the data along with isRefresh and reports back through
 * callbacks that move page. isRefresh is set just before each request, so it describes the most
 * recent request that was started.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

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
 * @describe 商品的全部素材列表
 */
public class GlobalAllMertairalActivity extends BaseActivity<AllMertairalPresenter> implements IView {
    /**
     * These four views are assigned by GlobalAllMertairalActivity_ViewBinding, which sits in the
     * same package, so they stay package-private.
     */
    RecyclerView rlComment;
    SmartRefreshLayout small_layout;
    LinearLayout llBack;
    RelativeLayout rlV;

    private BaseQuickAdapter<AllMatterBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Set true for the first load and for pull-to-refresh, and false for load-more. It is read
     * only when a response reaches handleMessage.
     */
    private boolean isRefresh = true;
    private String goodId;   //商品ID
    /**
     * This is the last page the callbacks recorded. Load-more asks for page + 1, but page itself
     * changes only in handleMessage's callbacks, not when a request is sent.
     */
    private int page = 1;

    /**
     * The goodId extra written here is the one initData reads back.
     */
    public static void jumpToAllMertairalActivity(Activity activity, String goodId) {
        Intent intent = new Intent(activity, GlobalAllMertairalActivity.class);
        intent.putExtra("goodId", goodId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_all_mertairal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);

        goodId = getIntent().getStringExtra("goodId");

        // The adapter and the refresh listener are set before the first request, so handleMessage
        // has an adapter to fill when data arrives.
        initRecyclerView();
        initRefreshLayout();
        requestHttpData(1);
    }

    private void initRefreshLayout() {
        small_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: after pages 1 and 2 have loaded, page is 2 and this requests page 3.
                requestHttpData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always asks for page 1; page returns to 1 only in onRefreshEvent after
                // the data arrives.
                requestHttpData(1);
            }
        });
    }

    /**
     *  请求指定页的素材，每页20条
     */
    private void requestHttpData(int pageIndex) {
        // Page number and page size are sent as strings. The size 20 here matches the 20 given to
        // setListData in handleMessage, so change both together.
        mPresenter.globalAllMatter(Message.obtain(this, "msg"), "" + pageIndex, "20", goodId);
    }

    private void initRecyclerView() {
        rlComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<AllMatterBean, BaseViewHolder>(R.layout.item_all_mertairal) {
            @Override
            protected void convert(BaseViewHolder helper, AllMatterBean item) {
                LinearLayout llMaterial = helper.getView(R.id.ll_material);
                // Rows are recycled, so the previous post's image views are removed before this
                // post's images are added.
                llMaterial.removeAllViews();
                // Each image URL gets its own inflated view with a 13dp left margin, and only the
                // last one also gets a 13dp right margin. For example, three images get L13, L13,
                // then L13 plus R13.
                for (int i = 0; i < item.getImgList().size(); i++) {
                    View inflate = LayoutInflater.from(GlobalAllMertairalActivity.this)
                            .inflate(R.layout.item_material, null);
                    ImageView ivImage = inflate.findViewById(R.id.iv_image);
                    GlideUtils.cornerWith11(GlobalAllMertairalActivity.this, item.getImgList().get(i), ivImage, 10);
                    LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin= XhrCommonUtils.dip2px(13);

                    if (i == item.getImgList().size() - 1) {
                        params.rightMargin = XhrCommonUtils.dip2px(13);
                    }
                    inflate.setLayoutParams(params);

                    llMaterial.addView(inflate);
                }

                helper.setText(R.id.tv_item_nick, item.getNickname());  //设置昵称
                helper.setText(R.id.tv_item_time, item.getCreateTime());
                helper.setText(R.id.tv_item_content, item.getContent());

                GlideUtils.headRound(GlobalAllMertairalActivity.this, item.getHeadicon(), (ImageView) helper.getView(R.id.iv_item_avator));
                // The listener is set again on every bind, so it captures this row's item rather
                // than the item of a recycled row.
                helper.getView(R.id.tv_save_material).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        saveMaterial(item);
                    }
                });

                helper.getView(R.id.tv_shaer_material).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        ShareMaterialActivity.jumpToShareMaterialActivity(GlobalAllMertairalActivity.this, item.getContent(), item.getImgList());
                    }
                });
            }
        };
        rlComment.setAdapter(baseQuickAdapter);
    }

    /**
     *  保存素材
     */
    private void saveMaterial(AllMatterBean item) {
        // Read and write storage are requested together. RxPermissions emits true only when both
        // are granted; then the post text is copied and its images saved, and a toast reports
        // success or failure.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            Log.d("xxx-permission","1111111");
                            XhrCommonUtils.copyText(GlobalAllMertairalActivity.this, item.getContent(), false);
                            XhrCommonUtils.savePics(GlobalAllMertairalActivity.this, item.getImgList(), new XhrCommonUtils.OnSaveListener() {
                                @Override
                                public void onSaveSuccessEvent() {
                                    XhrToastUtil.TextToast("保存成功");
                                }

                                @Override
                                public void onSaveFailEvent() {
                                    XhrToastUtil.TextToast("保存出错");
                                }
                            } );
                        }else {
                            XhrToastUtil.showTextToastShort(GlobalAllMertairalActivity.this,"拒绝权限，可能会影响您的体验哦!");
                        }
                    }
                });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The binding's unbind sets small_layout to null, so a late callback must not touch it.
        // Both finish calls are made because this method does not know whether a refresh or a
        // load-more ended.
        if (small_layout != null) {
            small_layout.finishRefresh();
            small_layout.finishLoadMore();
        }

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        Object data1 = message.obj;

        //获取全部素材列表
        if (message.what == 0) {
            // This unchecked cast requires obj to be a list of AllMatterBean for what == 0.
            List<AllMatterBean> data = (List<AllMatterBean>) data1;
            // The page size 20 passed here is the same number sent in requestHttpData.
            BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, data, small_layout, new BaseQuickPageListUtils.OnNextPageListener() {
                @Override
                public void onRefreshEvent() {
                    page = 1;
                }

                @Override
                public void onLoadMoreEvent() {   //设置分页
                    page++;
                }

                @Override
                public void onEmptyEvent() {

                }
            });
        }
    }

    @Override
    public AllMertairalPresenter obtainPresenter() {
        return new AllMertairalPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The binding's back-row click calls this with no argument.
     */
    public void onViewClicked() {
        finish();
    }
}
