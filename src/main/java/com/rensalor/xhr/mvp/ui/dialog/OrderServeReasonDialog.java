/*
 * Shows a vertical list of service reasons and reports the one the user taps. The caller passes
 * the list through setReasonList and a callback through setListener, then shows the dialog.
 * onCreate binds the views and builds the adapter once, and onStart hands the current list to the
 * adapter on every start. onStop releases the view binding, and onStart binds again when needed,
 * so mUnbinder records whether the views are currently bound.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ServeReasonBean;

import java.util.List;

/**
 * 服务原因选择弹框
 */

public class OrderServeReasonDialog extends Dialog {

    /**
     * Set by the view binding when onCreate or onStart binds the layout; null before onCreate runs and again
     * after onStop unbinds.
     */
    RecyclerView rvRecyclerView;

    private Context mContext;
    private OnChangeListener mListener;
    private BaseQuickAdapter<ServeReasonBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Read only in onStart, so a list set while the dialog is showing appears at the next start,
     * not immediately.
     */
    private List<ServeReasonBean> mList;
    /**
     * Null whenever no binding is held; onStart and onStop test it so the views are bound and
     * unbound once per start/stop cycle.
     */
    private Unbinder mUnbinder;

    public interface OnChangeListener {
        void onChange(ServeReasonBean serveReasonBean);
    }

    public OrderServeReasonDialog(Context context) {
        super(context, R.style.FdbDialog);
        this.mContext = context;
    }

    public void setReasonList(List<ServeReasonBean> list){
        this.mList = list;
    }

    public void setListener(OnChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_serve_reason);
        mUnbinder = ButterKnife.bind(this);

        // Top-to-bottom rows, not reversed.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<ServeReasonBean, BaseViewHolder>(R.layout.item_reason) {
            @Override
            protected void convert(BaseViewHolder helper, ServeReasonBean item) {
                // Each row shows only the bean's name, in tv_reason.
                helper.setText(R.id.tv_reason, item.getName());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean is looked up by adapter position and passed on; with no listener
                // set, the tap still closes the dialog.
                if(mListener != null){
                    mListener.onChange(baseQuickAdapter.getItem(position));
                }
                dismiss();
            }
        });
        rvRecyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start onCreate has already bound, so this only runs after an earlier onStop
        // cleared mUnbinder, restoring rvRecyclerView for a reshow.
        if (mUnbinder == null) mUnbinder = ButterKnife.bind(this);
        // Replaces the adapter's rows with the list held now, so setReasonList must be called
        // before show for the new list to appear.
        baseQuickAdapter.setNewData(mList);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // EMPTY is the unbinder ButterKnife returns when it has no binding for the class. Clearing
        // the field afterwards means a second stop does not call unbind again, which the binding
        // rejects with an exception.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
    }

    /**
     * Reached from tv_cancel through the binding; closes without calling the listener.
     */
    public void onViewClicked() {
        dismiss();
    }
}
