/*
 * Runs a search entry screen that offers saved history tags, popular search tags and a text box,
 * and sends the chosen keyword to a destination picked by the caller's activity tag. History is
 * stored with LitePal and capped at eight rows with no duplicate names, and the history tag view
 * is rebuilt from the database after each change. The same four-way dispatch by tag serves history
 * taps, popular taps and the keyboard search action. It either opens the dynamic search screen,
 * posts an event and closes, returns the keyword as a result and closes, or opens the search list
 * and closes.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.event.EventRedsShop;
import com.rensalor.xhr.mvp.entity.HistoryBean;
import com.rensalor.xhr.mvp.entity.PopularSearchesBean;
import com.rensalor.xhr.mvp.presenter.SearchPresenter;
import com.rensalor.xhr.utils.ViewOperatetUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.widget.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.litepal.LitePal;
import org.simple.eventbus.EventBus;

public class SearchActivity extends BaseActivity<SearchPresenter> implements IView {

    private final String TAG = "SearchActivity";

    @BindView(R.id.et_search)
    ClearEditText et_search;

    @BindView(R.id.rl_history_hot)
    TagFlowLayout rl_history_hot;

    @BindView(R.id.rl_history)
    TagFlowLayout rl_history;

    private LayoutInflater inflater;

    /**
     * Set from the intent in getIntentData; later comparisons call equals on it, so it must hold a
     * value by the time a tag or search action fires.
     */
    private String activityTag = "";

    private String keyword = "";

    /**
     * Reassigned from the database on each initHistoryList call, and the history adapter is built
     * from that same list.
     */
    private List<HistoryBean> historyList = new ArrayList<>();

    /**
     * Passed through unchanged to the search list screen; it is 0 when the intent has no type
     * extra.
     */
    private int type;

    /**
     * Each launcher sets the tag and type extras; only the keyword variant also sets keyword.
     */
    public static void jumpToSearchActivity(Activity activity, String activityTag, int type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(Constant.ACTIVITYTAG, activityTag);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void jumpToSearchActivityForResult(Activity activity, String activityTag, int type, int requestCode) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(Constant.ACTIVITYTAG, activityTag);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void jumpToSearchActivityWithKeyword(Activity activity, String activityTag, int type, String keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(Constant.ACTIVITYTAG, activityTag);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        getIntentData();
        initHistoryList();
        // Read after getIntentData so that a passed keyword replaces the tag-based hint, while a
        // null or empty keyword leaves the hint alone. getExtras() returns null for an intent with
        // no extras; the launchers above always add some.
        keyword = getIntent().getExtras().getString("keyword");   //获取到键值
        if (keyword != null && !keyword.equalsIgnoreCase("")) {   //说明查询条件有传值
            et_search.setHint(keyword);   //设置hint提示词
        }
        // handleMessage gives the popular tag view its adapter when a message with what 0 arrives.
        mPresenter.popularSearches(Message.obtain(this, "msg"));
        clickSearchResult();
    }

    private void getIntentData() {
        activityTag = getIntent().getStringExtra(Constant.ACTIVITYTAG);
        type = getIntent().getIntExtra("type", 0);
        // TextUtils.equals accepts a null tag, so a missing tag falls through to the goods hint.
        if (TextUtils.equals(activityTag, "DynamicFragment")) {
            et_search.setHint("搜索内容");
        } else {
            et_search.setHint("搜索商品");
        }
    }


    private void initHistoryList() {
        // Loads every saved history row in the order LitePal returns them; that order decides
        // which row the cap removes first.
        historyList = LitePal.findAll(HistoryBean.class);
        inflater = LayoutInflater.from(this);
        // A new adapter is created on each call, and that is how the view refreshes after history
        // changes.
        rl_history.setAdapter(new TagAdapter<HistoryBean>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryBean s) {
                TextView history = (TextView) inflater.inflate(R.layout.item_hot_history, null);
                history.setText(s.getHistory_name());
                return history;
            }
        });
        rl_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the DynamicFragment branch keeps this screen open; every other branch
                // finishes it.
                if (activityTag.equals("DynamicFragment")) {
                    DynamicSearchActivity.jumptoDynamicSearchActivity(SearchActivity.this, historyList.get(position).getHistory_name());
                } else if (activityTag.equals("RedsShopActivity")) {
                    EventBus.getDefault().post(new EventRedsShop(historyList.get(position).getHistory_name()));
                    finish();
                } else if (activityTag.equals("MatterialLibraryActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("key", historyList.get(position).getHistory_name());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Passes null as the third argument and forwards the type from the intent.
                    SearchListActivity.jumpToSearchListActivity(SearchActivity.this, historyList.get(position).getHistory_name(), null, type);
                    finish();
                }
                return true;
            }
        });

    }

    private void initHotRecyclerView(final List<PopularSearchesBean> list) {
        // Reuses the same inflater field that initHistoryList sets.
        inflater = LayoutInflater.from(this);
        // Each tag shows a popular search title, and the same list backs the click handler through
        // the final parameter.
        rl_history_hot.setAdapter(new TagAdapter<PopularSearchesBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, PopularSearchesBean s) {
                TextView history = (TextView) inflater.inflate(R.layout.item_hot_history, null);
                history.setText(s.getTitle());
                return history;
            }
        });
        rl_history_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (activityTag.equals("DynamicFragment")) {
                    DynamicSearchActivity.jumptoDynamicSearchActivity(SearchActivity.this, list.get(position).getTitle());
                } else if (activityTag.equals("RedsShopActivity")) {
                    EventBus.getDefault().post(new EventRedsShop(list.get(position).getTitle()));
                    finish();
                } else if (activityTag.equals("MatterialLibraryActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("key", list.get(position).getTitle());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SearchListActivity.jumpToSearchListActivity(SearchActivity.this, list.get(position).getTitle(), null, type);
                    finish();
                }
                //此处进行添加
                if (LitePal.where("history_name = ?", list.get(position).getTitle()).find(HistoryBean.class).size() == 0) {
                    List<HistoryBean> historyList = new ArrayList<>();
                    historyList = LitePal.findAll(HistoryBean.class);
                    // With exactly eight rows saved, the first one returned is deleted before
                    // saving, so 8 rows become 7 and then 8 again.
                    if (historyList.size() == 8) {
                        LitePal.delete(HistoryBean.class, historyList.get(0).getId());
                    }
                    HistoryBean historyBean = new HistoryBean();
                    historyBean.setHistory_name(list.get(position).getTitle());
                    historyBean.save();
                    // initHistoryList below reloads the field from the database, so the saved row
                    // is shown either way.
                    SearchActivity.this.historyList.add(historyBean);
                }
                // Runs even when nothing was saved and simply rebuilds the same tags.
                initHistoryList();
                return true;
            }
        });
    }


    @Override
    public SearchPresenter obtainPresenter() {
        return new SearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // what 0 carries the popular search list; the unchecked cast requires obj to be a
                // List of PopularSearchesBean.
                initHotRecyclerView((List<PopularSearchesBean>) message.obj);
                break;
            case 1:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @SingleClick(1000)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //隐藏键盘
                ViewOperatetUtils.closeEditKeyboard(et_search);
                finish();
                break;
            case R.id.iv_delete:
                // Clears both the stored rows and the in-memory list, then rebuilds the adapter so
                // the tag view empties.
                LitePal.deleteAll(HistoryBean.class);
                historyList.clear();
                initHistoryList();
                break;
        }
    }

    private void clickSearchResult() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action dispatches and records history; the other actions are
                // just logged.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NONE:
                        XhrLogUtil.e(TAG, "点击-->NONE");
                        break;
                    case EditorInfo.IME_ACTION_GO:
                        XhrLogUtil.e(TAG, "点击-->GO");
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        XhrLogUtil.e(TAG, "点击-->SEARCH");
                        if (activityTag.equals("DynamicFragment")) {
                            DynamicSearchActivity.jumptoDynamicSearchActivity(SearchActivity.this, et_search.getText().toString());
                            ViewOperatetUtils.closeEditKeyboard(et_search);
                        } else if (activityTag.equals("RedsShopActivity")) {
                            EventBus.getDefault().post(new EventRedsShop(et_search.getText().toString()));
                            ViewOperatetUtils.closeEditKeyboard(et_search);
                            finish();
                        } else if (activityTag.equals("MatterialLibraryActivity")) {
                            // Returns the typed text in the key extra with RESULT_OK.
                            Intent intent = new Intent();
                            intent.putExtra("key", et_search.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            SearchListActivity.jumpToSearchListActivity(SearchActivity.this, et_search.getText().toString(), null, type);
                            ViewOperatetUtils.closeEditKeyboard(et_search);
                            finish();
                        }
                        //此处进行添加
                        boolean hasHistory = LitePal.where("history_name = ?", et_search.getText().toString()).find(HistoryBean.class).size() == 0;
                        // The non-short-circuit & evaluates both sides; empty text is never saved
                        // even though the query above has already run.
                        if (!TextUtils.isEmpty(et_search.getText().toString()) & hasHistory) {
                            List<HistoryBean> historyList = new ArrayList<>();
                            historyList = LitePal.findAll(HistoryBean.class);
                            // The same eight-row cap as for popular taps applies: deleting one row
                            // first keeps the total at eight after the save.
                            if (historyList.size() == 8) {
                                LitePal.delete(HistoryBean.class, historyList.get(0).getId());
                            }
                            HistoryBean historyBean = new HistoryBean();
                            historyBean.setHistory_name(et_search.getText().toString());
                            historyBean.save();
                            SearchActivity.this.historyList.add(historyBean);
                        }
                        initHistoryList();
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        XhrLogUtil.e(TAG, "点击-->SEND");
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        XhrLogUtil.e(TAG, "点击-->NEXT");
                        break;
                    default:
                }
                // Returning false lets the editor also run its default handling for the action.
                return false;
            }
        });
    }


}
