/*
 * Binds the views of an ImmediateEvaluationActivity layout to the activity's fields and routes
 * clicks on the back row and the setup text to its onViewClicked(View). The constructor looks up
 * each view by id under the given root, and each lookup fails with the quoted description if the
 * view is absent or of the wrong type. The two clickable views are also kept in private fields, so
 * unbind() can detach their listeners after it clears every bound field. unbind() may run only
 * once, because it clears the target and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ImmediateEvaluationActivity_ViewBinding implements Unbinder {
    private ImmediateEvaluationActivity target;

    public ImmediateEvaluationActivity_ViewBinding(ImmediateEvaluationActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // must already be in place when it is called.
        this(target, target.getWindow().getDecorView());
    }

    public ImmediateEvaluationActivity_ViewBinding(final ImmediateEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the description names both the field
        // and the click method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
        target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
        llBackClickView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        // Bound without a cast, so this field accepts a plain View of any kind.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_adviceReason, "field 'etAdviceReason'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_setup_click, "field 'tvSetupClick' and method 'onViewClicked'");
        target.tvSetupClick = Utils.castView(view, R.id.tv_setup_click, "field 'tvSetupClick'", TextView.class);
        tvSetupClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImmediateEvaluationActivity target = this.target;
        // Guards against a second unbind, since the target reference was already set to null by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackClick = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvSpecification = null;
        target.tvNumber = null;
        target.tvTag = null;
        target.tvCurrentPrice = null;
        target.view = null;
        target.etAdviceReason = null;
        target.recycler = null;
        target.tvSetupClick = null;

        // The anonymous listeners hold the activity, so clearing them drops those references after
        // unbinding.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        tvSetupClickView.setOnClickListener(null);
        tvSetupClickView = null;
    }

    private View llBackClickView;
    private View tvSetupClickView;
}
