/*
 * Shows message notifications as a paged list with pull-to-refresh and load-more, and opens
 * whatever screen a tapped entry points to. Requests go to the presenter with this activity as the
 * message target, and replies come back through handleMessage: what 0 carries a page of
 * ListOneBean rows, what 1 a notice lookup and what 2 a personal homepage. The page counter and
 * the isRefresh flag are shared. The refresh/load-more listener and loadData read them to choose
 * the page to request, and handleMessage moves the counter on once BaseQuickPageListUtils has
 * placed the rows. Tapping a row marks it read locally and redraws it.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ListOneBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.entity.SearchNoticeByIdBean;
import com.rensalor.xhr.mvp.presenter.MessageNotificationPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MessageNotificationActivity extends BaseActivity<MessageNotificationPresenter> implements IView {

    /**
     * Back row; filled by MessageNotificationActivity_ViewBinding, like the three views below.
     */
    LinearLayout llLeftClick;
    TextView tvRightClick;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    /**
     * Created in initRecyclerView, which must run before the first page reply is handed to
     * BaseQuickPageListUtils.
     */
    private BaseQuickAdapter<ListOneBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Next page number to request: 1 for a first load or refresh, then advanced only when a reply
     * is handled in handleMessage.
     */
    private int page = 1;
    /**
     * Tells handleMessage whether the pending reply answers a refresh or first load (true) or a
     * load-more (false).
     */
    private boolean isRefresh = true;

    public static void jumpToMessageNotificationActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageNotificationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the views in the window and wires their click handlers, so it has to come after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both indicators because the same callback follows either kind of request; the null
        // check covers calls before the views are bound.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        // Closes the dialog opened in loadData.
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
                // Unchecked cast; the presenter is expected to put a List<ListOneBean> in obj for
                // what 0.
                List<ListOneBean> data = (List<ListOneBean>) message.obj;
                // The page size of 20 matches the size sent with every listOne call. Trace: the
                // first load asks for page 1, the refresh event sets page to 2, a load-more then
                // asks for 2, and its load-more event leaves page at 3.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, data, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                break;
            case 1:
                // Reply to a jumpType 5 tap; get(0) means at least one result is expected, and
                // only that first notice's content is shown, under the title 公告.
                List<SearchNoticeByIdBean> searchNoticeByIdBeans = (List<SearchNoticeByIdBean>) message.obj;
                ProtocolActivity.jumpToProtocolActivity(this, "公告", searchNoticeByIdBeans.get(0).getNoticeContent());
                break;
            case 2:
                // Reply to a jumpType 9 tap.
                PersonalHomepageBean personalHomepageBean = (PersonalHomepageBean) message.obj;
                // Ids are compared as text with the logged-in user's id: a different id passes 1
                // and the user's own id passes 0, e.g. 15 against 15 gives 0.
                PersonalCenterMessageActivity.jumpToPersonalCenterMessageActivity(this, "0", !TextUtils.equals("" + personalHomepageBean.getId(), "" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()) ? 1 : 0, "" + personalHomepageBean.getId(), personalHomepageBean.getNickname(), personalHomepageBean.getHeadicon(), personalHomepageBean.getCover(), personalHomepageBean.getCardNo());
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_notification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Status bar is set before the list is built and the first page is requested.
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
        loadData();
    }

    /**
     * Requests the first page and shows the loading dialog, then registers the refresh/load-more
     * listener that drives all later requests.
     */
    private void loadData() {
        page = 1;
        // Page number and page size are sent as strings.
        mPresenter.listOne(Message.obtain(this, "msg"), "" + page,"20");
        LoadingDialogUtil.show(this);
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the current page value, which handleMessage has already moved past the
                // last page received.
                isRefresh = false;
                mPresenter.listOne(Message.obtain(MessageNotificationActivity.this, "msg"), "" + page,"20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Resets the counter so a refresh always starts again from the first page.
                page = 1;
                mPresenter.listOne(Message.obtain(MessageNotificationActivity.this, "msg"), "" + page,"20");

            }
        });
        smallLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认 false）
        smallLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作（默认 false）
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Each row shows an icon, title, time, read marker and the message text in one of two
        // views.
        baseQuickAdapter = new BaseQuickAdapter<ListOneBean, BaseViewHolder>(R.layout.item_message_notification) {

            @Override
            protected void convert(BaseViewHolder helper, ListOneBean item_in_adapter) {
                GlideUtils.headRound(MessageNotificationActivity.this, item_in_adapter.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_title, item_in_adapter.getTitle());
                helper.setText(R.id.tv_time, item_in_adapter.getCreateTime());
                // With this library's setGone, true means visible, so the red dot shows only while
                // isRead is 0.
                helper.setGone(R.id.ic_red_point, item_in_adapter.getIsRead() == 0);

                // jumpType 9 (personal center) and 6 (dynamic) put the message in tl_content and
                // hide tv_content; every other type does the reverse.
                if (item_in_adapter.getJumpType() == 9 ||item_in_adapter.getJumpType() == 6) {
                    helper.setGone(R.id.tl_content,true);
                    helper.setGone(R.id.tv_content,false);
                    helper.setText(R.id.tl_content, item_in_adapter.getMsg());
                } else {
                    helper.setGone(R.id.tl_content,false);
                    helper.setGone(R.id.tv_content,true);
                    helper.setText(R.id.tv_content, item_in_adapter.getMsg());
                }

            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListOneBean item_in_adapter = (ListOneBean) adapter.getData().get(position);
                // Types below 3 open the per-type detail list with the type as its filter; other
                // rows go by jumpType.
                if (item_in_adapter.getType() < 3) {
                    MessageNotificationDetailsActivity.jumpToMessageNotificationDetailsActivity(MessageNotificationActivity.this, String.valueOf(item_in_adapter.getType()));
                } else {
                    switch (item_in_adapter.getJumpType()) {
                        case 1: //商品
                            // The last argument picks the goods kind: 0 for plain, 1 for points, 2
                            // for distribution and 3 for auction goods, matching the case
                            // comments.
                            GoodsDetailActivity.jumpToGoodsDetailActivity(MessageNotificationActivity.this, "" + item_in_adapter.getJumpId(), 0);
                            break;
                        case 2:  //积分商品
                            GoodsDetailActivity.jumpToGoodsDetailActivity(MessageNotificationActivity.this, "" + item_in_adapter.getJumpId(), 1);
                            break;
                        case 3:  //分销商品
                            GoodsDetailActivity.jumpToGoodsDetailActivity(MessageNotificationActivity.this, "" + item_in_adapter.getJumpId(), 2);
                            break;
                        case 4:  //拍卖商品
                            GoodsDetailActivity.jumpToGoodsDetailActivity(MessageNotificationActivity.this, "" + item_in_adapter.getJumpId(), 3);
                            break;
                        case 5:  // 公告
                            // Nothing opens yet; the notice content arrives in handleMessage case
                            // 1.
                            mPresenter.searchNoticeById(Message.obtain(MessageNotificationActivity.this, "msg"), "" + item_in_adapter.getJumpId());
                            break;

                        case 6:  //动态
                            DynamicDetailsActivity.jumpToDynamicDetailsActivity(MessageNotificationActivity.this, item_in_adapter.getJumpId() + "");
                            break;
                        case 7:  //物流
                            LogisticsInformationActivity.jumpToLogisticsInformationActivity(MessageNotificationActivity.this, item_in_adapter.getJumpId() + "");
                            break;

                        case 9:  //跳个人中心
                            // The target user's homepage is fetched first and opened from
                            // handleMessage case 2.
                            mPresenter.personalHomepage(Message.obtain(MessageNotificationActivity.this, "msg"),  item_in_adapter.getJumpId());
                            break;

                    }
                }
                // Any other jumpType value opens nothing, but the row is still marked read; the
                // change is only in memory and is not sent from here.
                item_in_adapter.setIsRead(1);
                // Redraws only this row so its red dot disappears.
                adapter.notifyItemChanged(position);
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Both the back row and the right-hand text route here, but only the back row finishes the
     * activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
        }
    }

    @Override
    public MessageNotificationPresenter obtainPresenter() {
        return new MessageNotificationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
