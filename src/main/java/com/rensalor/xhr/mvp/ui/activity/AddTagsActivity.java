/*
 * Lets the user build a set of topics for a post from a server list or typed text, then hands that
 * set back. Two adapters share the work: chosenAdapter holds the picks, seeded from the starting
 * Intent, and topicAdapter shows server topics once handleMessage receives them. Taps and typed
 * text both go through addTopic, so the chosen list never holds the same topic text twice.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.TipEvent;
import com.rensalor.xhr.mvp.entity.XhrActiveTopicBean;
import com.rensalor.xhr.mvp.presenter.AddTagsPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 添加话题: rvAddTag holds the chosen topics, rvAddTagList the topics from the server. A topic
 * typed into etAdviceReason is added as a written one. "完成" posts the chosen list as a TipEvent
 * and closes the screen.
 */
public class AddTagsActivity extends BaseActivity<AddTagsPresenter> implements IView {

    LinearLayout llLeftClick;
    TextView llRightClick;
    EditText etAdviceReason;
    RecyclerView rvAddTag;
    RecyclerView rvAddTagList;

    /**
     * Its data list is the one passed to initRecyclerView, so removals and additions change that
     * list in place.
     */
    private BaseQuickAdapter<XhrActiveTopicBean, BaseViewHolder> chosenAdapter;
    /**
     * Starts with no data and is filled only by handleMessage case 0.
     */
    private BaseQuickAdapter<XhrActiveTopicBean, BaseViewHolder> topicAdapter;

    /**
     * Starts the screen with no topics chosen.
     */
    public static void jumpToAddTagsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddTagsActivity.class));
    }

    /**
     * Starts the screen with the topics already chosen, passed as "activeTopic".
     */
    public static void jumpToAddTagsActivity(Activity activity, List<XhrActiveTopicBean> activeTopic) {
        Intent intent = new Intent(activity, AddTagsActivity.class);
        // The copy into ArrayList<Parcelable> matches the extra's parameter type. It compiles only
        // because XhrActiveTopicBean is Parcelable.
        intent.putParcelableArrayListExtra("activeTopic", new ArrayList<Parcelable>(activeTopic));
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_tags;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Null when the screen was started by the one-argument jump. An empty list is used then,
        // so chosenAdapter always has a list to add to.
        List<XhrActiveTopicBean> chosen = getIntent().getParcelableArrayListExtra("activeTopic");
        initRecyclerView(chosen == null ? new ArrayList<>() : chosen);
        // Requested after the adapters exist, so the reply in handleMessage finds topicAdapter
        // set.
        mPresenter.getXhrActiveTopic(Message.obtain(this, "msg"));
    }

    private void initRecyclerView(List<XhrActiveTopicBean> chosen) {
        rvAddTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chosenAdapter = new BaseQuickAdapter<XhrActiveTopicBean, BaseViewHolder>(R.layout.item_add_tag, chosen) {
            @Override
            protected void convert(BaseViewHolder helper, XhrActiveTopicBean item) {
                // Chosen chips show × where server rows show a count, marking them as tappable to
                // remove.
                helper.setText(R.id.tv_topic, "#" + item.getTopic());
                helper.setText(R.id.tv_count, "×");
            }
        };
        // Tapping a chosen topic removes it.
        chosenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chosenAdapter.remove(position);
            }
        });
        rvAddTag.setAdapter(chosenAdapter);

        rvAddTagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        topicAdapter = new BaseQuickAdapter<XhrActiveTopicBean, BaseViewHolder>(R.layout.item_add_tag) {
            @Override
            protected void convert(BaseViewHolder helper, XhrActiveTopicBean item) {
                helper.setText(R.id.tv_topic, "#" + item.getTopic());
                helper.setText(R.id.tv_count, item.getUsePeopleCount() + "人参与");
            }
        };
        // Tapping a server topic adds it once.
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // get(position) hands the same bean object to addTopic, so the chosen and server
                // lists share that instance.
                addTopic(topicAdapter.getData().get(position));
            }
        });
        rvAddTagList.setAdapter(topicAdapter);
    }

    /**
     * Topics are matched by their text, so a written topic equal to a server one is not added
     * twice.
     */
    private void addTopic(XhrActiveTopicBean bean) {
        // TextUtils.equals treats two null topics as equal, so at most one topic with null text
        // can be chosen.
        for (XhrActiveTopicBean chosen : chosenAdapter.getData()) {
            if (TextUtils.equals(chosen.getTopic(), bean.getTopic())) {
                return;
            }
        }
        // addData appends at the end and notifies the strip, so picks keep the order they were
        // tapped in.
        chosenAdapter.addData(bean);
    }

    @Override
    public AddTagsPresenter obtainPresenter() {
        return new AddTagsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // obj is the List<XhrActiveTopicBean> of server topics.
                topicAdapter.setNewData((List<XhrActiveTopicBean>) message.obj);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                // Leaving by the left button posts nothing, so picks made here are dropped.
                finish();
                break;
            case R.id.ll_right_click:
                String written = etAdviceReason.getText().toString().trim();
                if (!TextUtils.isEmpty(written)) {
                    // The typed text is added before posting so it is included, and addTopic skips
                    // it if a chosen topic already has the same text.
                    addTopic(new XhrActiveTopicBean(true, written));
                }
                // A copy is posted, so the receiver holds a list separate from the adapter's data.
                EventBus.getDefault().post(new TipEvent(new ArrayList<>(chosenAdapter.getData())));
                finish();
                break;
        }
    }
}
