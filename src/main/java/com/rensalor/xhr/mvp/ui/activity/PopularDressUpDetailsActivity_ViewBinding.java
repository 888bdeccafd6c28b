/*
 * Connects PopularDressUpDetailsActivity's annotated fields to views found under a root view, and
 * attaches debounced click listeners to the back and right containers. Both listeners call
 * onViewClicked with the clicked view, so the activity tells the two apart by id. The one-argument
 * constructor uses the window's decor view as the root. Each lookup is required: a missing view or
 * a view of the wrong type throws, naming the field in the message. unbind nulls all the fields,
 * detaches both listeners, and throws if it is called twice.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.ImageCountView;

public class PopularDressUpDetailsActivity_ViewBinding implements Unbinder {
  private PopularDressUpDetailsActivity target;

  /**
   * Back container, kept so unbind can clear its click listener.
   */
  private View view7f0902ab;

  /**
   * Right container, kept for the same reason as the back view.
   */
  private View view7f090319;

  @UiThread
  public PopularDressUpDetailsActivity_ViewBinding(PopularDressUpDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularDressUpDetailsActivity_ViewBinding(final PopularDressUpDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up and cast in separate steps because the same view also gets a click listener and
    // must be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Reuses the local view variable; its previous value is already stored in view7f0902ab.
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the same handler as the back view; only the view passed in differs.
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Must be a ViewPager; the activity's banner timer and page listener both use this field.
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", ViewPager.class);
    // Must be an ImageCountView, the type that initBanner configures through setCountNum and
    // setSelectOrder.
    target.splashIndicator = Utils.findRequiredViewAsType(source, R.id.splash_indicator, "field 'splashIndicator'", ImageCountView.class);
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularDressUpDetailsActivity target = this.target;
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops this binding's references to the views; the activity's own code
    // then sees null for them.
    target.llBackClick = null;
    target.titleName = null;
    target.llRightClick = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvState = null;
    target.vpAd = null;
    target.splashIndicator = null;
    target.rvGoodList = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvComment = null;
    target.tvLike = null;
    target.tvShare = null;
    target.llReply = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
