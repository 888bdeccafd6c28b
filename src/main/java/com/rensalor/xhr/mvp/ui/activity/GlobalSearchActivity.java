/*
 * Shows a search page with two tag lists: saved search history, read from the LitePal table of
 * GlobalHistoryBean rows, and popular searches, which the presenter delivers through handleMessage
 * with what 0. Tapping a tag or pressing the keyboard's search action opens
 * GlobalSearchListActivity with the chosen text and the type from the launching intent, then
 * finishes this page. Hot-tag and typed searches also save the text to history when no row with
 * that name exists, then rebuild the history list from the database. The delete icon empties both
 * the table and the list.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GlobalHistoryBean;
import com.rensalor.xhr.mvp.entity.PopularSearchesBean;
import com.rensalor.xhr.mvp.presenter.GlobalSearchActivityPresenter;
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

/**
 * @Description 全局搜索
 */
public class GlobalSearchActivity extends BaseActivity<GlobalSearchActivityPresenter> implements IView {


    ClearEditText et_search;
    TagFlowLayout rl_history_hot;
    TagFlowLayout rl_history;

    private final String TAG = "SearchActivity";
    private String keyword = "";
    /**
     * Replaced by a fresh database read on each initHistoryList call, and the history tag listener
     * indexes into it by tag position, so it must stay the same list the adapter was built with.
     */
    private List<GlobalHistoryBean> historyList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Read from the "type" intent extra, 0 when absent, and passed on unchanged to every
     * GlobalSearchListActivity launch.
     */
    private int type;

    /**
     * 跳转到全局搜索页面
     */
    public static void jumpToGlobalSearchActivity(Activity activity,int type,String keyword) {
        // The extra keys "keyword" and "type" must match the ones getIntentData reads back.
        Intent intent = new Intent(activity, GlobalSearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_global_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Runs before any listener is installed, so type is set before any search can launch.
        getIntentData();

        initHistoryList();
        // The popular list arrives later in handleMessage, because the Message is addressed to
        // this view.
        mPresenter.globalPopularSearches(Message.obtain(this, "msg"));
        clickSearchResult();
    }

    //获取上一个页面传递过来的关键字
    private void getIntentData() {
        type = getIntent().getIntExtra("type",0);
        // The keyword is used only as the hint, so the editor text stays empty unless the user
        // types.
        keyword = getIntent().getExtras().getString("keyword");
        if (keyword != null && !keyword.equalsIgnoreCase("")) {
            et_search.setHint(keyword);
        }
    }

    //显示列表
    private void initHistoryList() {

        // The whole table is reread on every call, and this method runs again after each history
        // change or clear, so the tags follow the stored rows.
        historyList = LitePal.findAll(GlobalHistoryBean.class);

        inflater = LayoutInflater.from(this);
        rl_history.setAdapter(new TagAdapter<GlobalHistoryBean>(historyList) {

            @Override
            public View getView(FlowLayout parent, int position, GlobalHistoryBean m) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_hot_history, null);
                tv.setText(m.getHistory_name());
                return tv;
            }
        });
        rl_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes historyList, the same list handed to the adapter above.
                GlobalSearchListActivity.jumpToSearchListActivity(GlobalSearchActivity.this, historyList.get(position).getHistory_name(), null,type);
                finish();
                return true;
            }
        });
    }

    //显示热搜的列表
    private void initHotRecyclerView(List<PopularSearchesBean> list) {
        inflater = LayoutInflater.from(this);
        rl_history_hot.setAdapter(new TagAdapter<PopularSearchesBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, PopularSearchesBean m) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_hot_history, null);
                tv.setText(m.getTitle());
                return tv;
            }
        });
        rl_history_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                GlobalSearchListActivity.jumpToSearchListActivity(GlobalSearchActivity.this, list.get(position).getTitle(), null,type);
                finish();
                // True when no stored row has this title, meaning the name is new to the history.
                boolean is_history_exit = LitePal.where("history_name = ?", list.get(position).getTitle()).find(GlobalHistoryBean.class).size() == 0;
                if (is_history_exit) {
                    List<GlobalHistoryBean> temp = new ArrayList<>();
                    temp = LitePal.findAll(GlobalHistoryBean.class);
                    // With exactly 8 stored rows, the first returned row is deleted before saving,
                    // so the count goes from 8 to 7 and back to 8.
                    if (temp.size() == 8) {
                        LitePal.delete(GlobalHistoryBean.class, temp.get(0).getId());
                    }
                    GlobalHistoryBean history = new GlobalHistoryBean();
                    history.setHistory_name(list.get(position).getTitle());
                    history.save();
                    // initHistoryList below rereads the table, so the tags shown come from the
                    // database and not from this add.
                    historyList.add(history);
                }
                initHistoryList();
                return true;
            }
        });

    }


    @Override
    public GlobalSearchActivityPresenter obtainPresenter() {
        return new GlobalSearchActivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message fails fast here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and its obj must be a List of PopularSearchesBean; every other
        // value is ignored.
        switch (message.what) {
            case 0:
                initHotRecyclerView((List<PopularSearchesBean>) message.obj);
                break;
        }
    }


    @SingleClick(1000)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_delete:
                // Removes every history row, then rebinds the adapter to the now-empty list.
                LitePal.deleteAll(GlobalHistoryBean.class);
                historyList.clear();
                initHistoryList();
                break;

        }

    }


    // 根据输入值获取匹配数据，进行搜索
    private void clickSearchResult() {
        //设置键盘监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {

                // Only IME_ACTION_SEARCH starts a search; the other cases just log.
                switch (i) {
                    // 键盘在点击回车按钮时，EditorInfo会在对应方法参数中建议对应的图标
                    case EditorInfo.IME_ACTION_NONE:
                        // 键盘动作为无
                        XhrLogUtil.e(TAG, "\u70b9\u51fb-->NONE");
                        break;
                    case EditorInfo.IME_ACTION_GO:
                        // 键盘动作为前往，键位上显示为前往字样
                        XhrLogUtil.e(TAG, "\u70b9\u51fb-->GO");
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        //搜索，键位上显示为搜索字样
                        XhrLogUtil.e(TAG, "\u70b9\u51fb-->SEARCH");
                        // Sends the typed text even when it is empty; only the history write below
                        // is skipped for empty text.
                        GlobalSearchListActivity.jumpToSearchListActivity(GlobalSearchActivity.this, et_search.getText().toString(), null,type);
                        finish();
                        boolean is_history_exit = LitePal.where("history_name = ?", et_search.getText().toString()).find(GlobalHistoryBean.class).size() == 0;
                        // Saves text only when it is non-empty and not already stored, which keeps
                        // history names unique.
                        if (!TextUtils.isEmpty(et_search.getText().toString()) & is_history_exit) {
                            List<GlobalHistoryBean> temp = new ArrayList<>();
                            temp = LitePal.findAll(GlobalHistoryBean.class);
                            // Uses the same limit of 8 as the hot-tag path, removing the first
                            // returned row to make room.
                            if (temp.size() == 8) {
                                LitePal.delete(GlobalHistoryBean.class, temp.get(0).getId());
                            }
                            GlobalHistoryBean history = new GlobalHistoryBean();
                            history.setHistory_name(et_search.getText().toString());
                            history.save();
                            historyList.add(history);
                        }
                        initHistoryList();
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        // 键盘动作为发送，键位上显示为发送字样
                        XhrLogUtil.e(TAG, "\u70b9\u51fb-->SEND");
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        // 键盘动作为下一个，键位上显示为下一个字样
                        XhrLogUtil.e(TAG, "\u70b9\u51fb-->NEXT");
                        break;
                    default:
                        break;
                }
                // Returning false tells the editor the action was not consumed, so the default
                // handling still runs.
                return false;
            }
        });

    }
}
