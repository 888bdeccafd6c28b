/*
 * Connects PersonalCenterMessageActivity to its layout. The constructor finds each view in the
 * given root and assigns it to the activity's field. It gives ll_back_click and ll_chat_click
 * listeners that pass the tapped view to onViewClicked. The two clickable views are also saved
 * here so unbind can reach them after nulling the fields; unbind works once, then throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PersonalCenterMessageActivity's views and sends taps on its clickable views to
 * onViewClicked; unbind undoes all of it.
 */
public class PersonalCenterMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PersonalCenterMessageActivity target;

  /**
   * Saved clickable views, one for each listener set in the constructor, kept only for unbind.
   */
  private View viewLlBackClick;

  private View viewLlChatClick;

  @UiThread
  public PersonalCenterMessageActivity_ViewBinding(PersonalCenterMessageActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterMessageActivity_ViewBinding(final PersonalCenterMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.avFuzzy = Utils.findRequiredViewAsType(source, R.id.av_fuzzy, "field 'avFuzzy'", ImageView.class);
    // One lookup serves both the llBackClick field and its listener, so the view is fetched once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewLlBackClick = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked with the tapped view, so the activity
        // tells back from chat by that view.
        target.onViewClicked(p0);
      }
    });
    target.ivHeadClick = Utils.findRequiredViewAsType(source, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Same pattern as the back view: field and listener come from one lookup, and the view is
    // saved in viewLlChatClick.
    view = Utils.findRequiredView(source, R.id.ll_chat_click, "field 'llChatClick' and method 'onViewClicked'");
    target.llChatClick = Utils.castView(view, R.id.ll_chat_click, "field 'llChatClick'", LinearLayout.class);
    viewLlChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are fields only, with no listeners, so unbind needs nothing saved for
    // them.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.etSentMessage = Utils.findRequiredViewAsType(source, R.id.et_sent_message, "field 'etSentMessage'", EditText.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avFuzzy = null;
    target.llBackClick = null;
    target.ivHeadClick = null;
    target.tvName = null;
    target.tvId = null;
    target.llChatClick = null;
    target.rlTop = null;
    target.etSentMessage = null;
    target.llReply = null;
    target.recyclerView = null;
    target.smallLayout = null;
    target.clTop = null;
    target.cl = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewLlBackClick.setOnClickListener(null);
    // The saved references are dropped only after their listeners are removed, so nothing keeps
    // the click handlers reachable.
    viewLlBackClick = null;
    viewLlChatClick.setOnClickListener(null);
    viewLlChatClick = null;
  }
}
