/*
 * Shows a money ranking. The first three entries fill three podium slots, the current user's own
 * rank fills a bottom row, and the remaining entries go into a one-column list. initData asks the
 * presenter for the ranking, and the reply comes back through handleMessage as what 0 with a
 * RankListBean. The rules button asks for the rules, which return as what 1 and open a protocol
 * page. Tapping an avatar opens that user's main center page by user id. The view fields are
 * filled by ButterKnife.bind in onCreate, and the setup and message code read them.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.entity.RankBean;
import com.rensalor.xhr.mvp.entity.RankListBean;
import com.rensalor.xhr.mvp.presenter.MyRankingListPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyRankingListActivity extends BaseActivity<MyRankingListPresenter> implements IView {

    LinearLayout llBackClick;
    ImageView ivHead2;
    ImageView ivCrown2;
    TextView tvName2;
    TextView tvMoney2;
    ImageView ivHead1;
    ImageView ivCrown1;
    TextView tvName1;
    TextView tvMoney1;
    ImageView ivHead3;
    ImageView ivCrown3;
    TextView tvName3;
    TextView tvMoney3;
    RecyclerView recyclerView;
    TextView tvRanking;
    ImageView ivHead;
    LinearLayout llRightClick;
    LinearLayout llMyView;
    TextView tvMyName;
    TextView tvMyPrice;
    ConstraintLayout clView2;
    ConstraintLayout clView1;
    ConstraintLayout clView3;

    /**
     * Copy of the latest ranking list, taken before the bean's list is trimmed, so the podium
     * avatar listeners can read indices 0 to 2 in the original order.
     */
    private List<RankBean> rankList;

    private BaseQuickAdapter<RankBean, BaseViewHolder> baseQuickAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_ranking_list;
    }


    /**
     * Starts the screen with no extras, because the ranking is requested from the presenter once
     * the screen starts.
     */
    public static void jumToMyRankingListActivity(Activity activity) {
        Intent intent = new Intent(activity, MyRankingListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 5);
        // The ranking reply is handled in handleMessage case 0.
        mPresenter.moneyRank(Message.obtain(this, "msg"));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A grid with one column acts as a vertical list. The spacing decoration is given the same
        // span count of 1 and 13dp converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        int dp = XhrCommonUtils.dip2px(13.0F);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dp, true));
        // With nested scrolling off, the list does not send its own nested scroll events to a
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        baseQuickAdapter = new BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_my_ranking_list) {
            @Override
            protected void convert(BaseViewHolder helper, RankBean item) {
                ImageView ivHead = helper.getView(R.id.iv_head);
                // Rank and name are shown as they come. The sum gets the 元 suffix, so a sum of 120
                // shows as "120元".
                helper.setText(R.id.tv_ranking, item.getRank())
                        .setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_price, item.getSum() + "元");
                // The listener is set again on every bind because row views are reused. It
                // captures this row's item, so a tap opens the user whose row is shown now. The
                // user id is turned into a string by adding "".
                ivHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        MyMainCenterActivity.jumpToMyMainCenterActivity(MyRankingListActivity.this, item.getUser_id() + "");
                    }
                });
                GlideUtils.headRound(MyRankingListActivity.this, item.getHeadicon(), ivHead);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public MyRankingListPresenter obtainPresenter() {
        // The presenter is built from the app component held by the application context.
        return new MyRankingListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the ranking and what 1 carries the rules page. Any other value is
        // ignored.
        switch (message.what) {
            case 0:
                RankListBean rankListBean = (RankListBean) message.obj;
                // If the reply has no data, the method returns and every view keeps its current
                // state.
                if (null == rankListBean) {
                    return;
                }
                // If userRank is null, the bottom row keeps its earlier visibility. If its rank is
                // empty, the row is hidden. Otherwise the row shows the user's rank, name, sum
                // with 元 and avatar.
                if (rankListBean.getUserRank() != null) {
                    if (TextUtils.isEmpty(rankListBean.getUserRank().getRank())) {
                        llMyView.setVisibility(View.GONE);
                    } else {
                        llMyView.setVisibility(View.VISIBLE);
                        tvRanking.setText(rankListBean.getUserRank().getRank());
                        tvMyName.setText(rankListBean.getUserRank().getNickname());
                        tvMyPrice.setText(rankListBean.getUserRank().getSum() + "元");
                        GlideUtils.headRound(this, rankListBean.getUserRank().getHeadicon(), ivHead);
                    }
                }
                if (rankListBean.getRankList() != null) {
                    // Entry 0 fills slot 1, entry 1 fills slot 2 and entry 2 fills slot 3. Slots
                    // without an entry become INVISIBLE rather than GONE, so they still take up
                    // their place in the layout. For example, with two entries slots 1 and 2 are
                    // filled and slot 3 is hidden.
                    if (rankListBean.getRankList().size() == 0) {
                        clView1.setVisibility(View.INVISIBLE);
                        clView2.setVisibility(View.INVISIBLE);
                        clView3.setVisibility(View.INVISIBLE);
                    } else if (rankListBean.getRankList().size() == 1) {
                        clView1.setVisibility(View.VISIBLE);
                        clView2.setVisibility(View.INVISIBLE);
                        clView3.setVisibility(View.INVISIBLE);
                        GlideUtils.headRound(this, rankListBean.getRankList().get(0).getHeadicon(), ivHead1);
                        tvName1.setText(rankListBean.getRankList().get(0).getNickname());
                        tvMoney1.setText(rankListBean.getRankList().get(0).getSum() + "元");

                    } else if (rankListBean.getRankList().size() == 2) {
                        clView1.setVisibility(View.VISIBLE);
                        clView2.setVisibility(View.VISIBLE);
                        clView3.setVisibility(View.INVISIBLE);
                        GlideUtils.headRound(this, rankListBean.getRankList().get(0).getHeadicon(), ivHead1);
                        tvName1.setText(rankListBean.getRankList().get(0).getNickname());
                        tvMoney1.setText(rankListBean.getRankList().get(0).getSum() + "元");
                        GlideUtils.headRound(this, rankListBean.getRankList().get(1).getHeadicon(), ivHead2);
                        tvName2.setText(rankListBean.getRankList().get(1).getNickname());
                        tvMoney2.setText(rankListBean.getRankList().get(1).getSum() + "元");
                    } else {
                        clView1.setVisibility(View.VISIBLE);
                        clView2.setVisibility(View.VISIBLE);
                        clView3.setVisibility(View.VISIBLE);
                        GlideUtils.headRound(this, rankListBean.getRankList().get(0).getHeadicon(), ivHead1);
                        tvName1.setText(rankListBean.getRankList().get(0).getNickname());
                        tvMoney1.setText(rankListBean.getRankList().get(0).getSum() + "元");
                        GlideUtils.headRound(this, rankListBean.getRankList().get(1).getHeadicon(), ivHead2);
                        tvName2.setText(rankListBean.getRankList().get(1).getNickname());
                        tvMoney2.setText(rankListBean.getRankList().get(1).getSum() + "元");
                        GlideUtils.headRound(this, rankListBean.getRankList().get(2).getHeadicon(), ivHead3);
                        tvName3.setText(rankListBean.getRankList().get(2).getNickname());
                        tvMoney3.setText(rankListBean.getRankList().get(2).getSum() + "元");
                    }
                    // A new list is made on each reply. The trimming step below removes items from
                    // the bean's own list, and this copy keeps the untrimmed order.
                    rankList = new ArrayList<>();
                    rankList.addAll(rankListBean.getRankList());

                    // Each podium avatar opens the user at the same index of rankList.
                    ivHead1.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            MyMainCenterActivity.jumpToMyMainCenterActivity(MyRankingListActivity.this, rankList.get(0).getUser_id() + "");
                        }
                    });
                    ivHead2.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            MyMainCenterActivity.jumpToMyMainCenterActivity(MyRankingListActivity.this, rankList.get(1).getUser_id() + "");
                        }
                    });
                    ivHead3.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            MyMainCenterActivity.jumpToMyMainCenterActivity(MyRankingListActivity.this, rankList.get(2).getUser_id() + "");
                        }
                    });
                }
                // The top three are shown above the list, so drop them before filling the list
                if (rankListBean.getRankList() != null && rankListBean.getRankList().size() > 3) {
                    // Nested loops scan the bean's list for the rank strings "1", "2" and "3" and
                    // remove matches in place, reading size() again on every pass as the list
                    // shrinks. getRank is called with equals on each entry it checks, so those
                    // entries need a non-null rank.
                    for (int i = 0; i < rankListBean.getRankList().size(); i++) {
                        if (rankListBean.getRankList().get(i).getRank().equals("1")) {
                            rankListBean.getRankList().remove(i);
                        }
                        for (int j = 0; j < rankListBean.getRankList().size(); j++) {
                            if (rankListBean.getRankList().get(j).getRank().equals("2")) {
                                rankListBean.getRankList().remove(j);
                            }
                            for (int k = 0; k < rankListBean.getRankList().size(); k++) {
                                if (rankListBean.getRankList().get(k).getRank().equals("3")) {
                                    rankListBean.getRankList().remove(k);
                                }
                            }
                        }
                    }
                    // Only lists longer than three reach the adapter. With three or fewer entries,
                    // all of them are already on the podium and the adapter keeps its earlier
                    // data.
                    baseQuickAdapter.setNewData(rankListBean.getRankList());
                }

                break;
            case 1:
                ProtocolBean protocolBean = (ProtocolBean) message.obj;
                // The page title is the fixed text 排行规则 ("ranking rules"), and the body is the
                // HTML from the reply.
                ProtocolActivity.jumpToProtocolActivity(this, "排行规则", protocolBean.getHtml());

                break;
            default:
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this bind call sets them.
        ButterKnife.bind(this);
    }

    /**
     * The binding class calls this for the back row and the rules row. Back closes the screen. The
     * rules row asks the presenter for the rules, and the reply is handled in case 1 of
     * handleMessage.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.ll_right_click:
                mPresenter.rankingRules(Message.obtain(this, "msg"));

                break;
            default:
        }
    }


}
