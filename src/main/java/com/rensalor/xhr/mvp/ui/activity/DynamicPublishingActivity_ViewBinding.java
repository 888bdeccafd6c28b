/*
 * Wires the publishing screen. The constructor finds each view by id and stores it in the
 * activity's field. The back, cover, goods, open, topic and publish views also get a debouncing
 * listener, each calling the activity's single onViewClicked with the tapped view. Those six views
 * are kept here so unbind can remove their listeners once the activity's fields are nulled. The
 * activity's view fields are valid only between construction and unbind, and unbind may run once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds DynamicPublishingActivity's views and sends taps on its clickable views to onViewClicked;
 * unbind undoes all of it.
 */
public class DynamicPublishingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private DynamicPublishingActivity target;

  /**
   * Six saved views follow, one for each view given a listener below, and all are released in
   * unbind.
   */
  private View viewLlBackClick;

  private View viewLlCoverClick;

  private View viewLlGoodsClick;

  private View viewLlOpenClick;

  private View viewLlTopicClick;

  private View viewTvPublicClick;

  @UiThread
  public DynamicPublishingActivity_ViewBinding(DynamicPublishingActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPublishingActivity_ViewBinding(final DynamicPublishingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_advice_reason, "field 'etAdviceReason'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // Fetched as a plain View first so the same object serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewLlBackClick = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cover, goods, open and topic follow the same steps: field, saved view, listener to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_cover_click, "field 'llCoverClick' and method 'onViewClicked'");
    target.llCoverClick = Utils.castView(view, R.id.ll_cover_click, "field 'llCoverClick'", LinearLayout.class);
    viewLlCoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_click, "field 'llGoodsClick' and method 'onViewClicked'");
    target.llGoodsClick = Utils.castView(view, R.id.ll_goods_click, "field 'llGoodsClick'", LinearLayout.class);
    viewLlGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_click, "field 'llOpenClick' and method 'onViewClicked'");
    target.llOpenClick = Utils.castView(view, R.id.ll_open_click, "field 'llOpenClick'", LinearLayout.class);
    viewLlOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic_click, "field 'llTopicClick' and method 'onViewClicked'");
    target.llTopicClick = Utils.castView(view, R.id.ll_topic_click, "field 'llTopicClick'", LinearLayout.class);
    viewLlTopicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The field recyclerView holds the TagFlowLayout at recycler_tag, not a RecyclerView, so the
    // activity's field must have a type a TagFlowLayout can be assigned to.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_tag, "field 'recyclerView'", TagFlowLayout.class);
    target.recycler_cover = Utils.findRequiredViewAsType(source, R.id.recycler_cover, "field 'recycler_cover'", RecyclerView.class);
    // tvChoose, tvCount and tvOpen get no listener from this binding.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // The publish button is stored in a field and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_public_click, "field 'tvPublicClick' and method 'onViewClicked'");
    target.tvPublicClick = Utils.castView(view, R.id.tv_public_click, "field 'tvPublicClick'", TextView.class);
    viewTvPublicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if any earlier one throws, the fields after it stay unset and no binding object
    // is returned.
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled.
    DynamicPublishingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields set above are cleared, in the same order as in the constructor.
    target.etAdviceReason = null;
    target.etTitle = null;
    target.ivCover = null;
    target.llBackClick = null;
    target.llCoverClick = null;
    target.llGoodsClick = null;
    target.llOpenClick = null;
    target.llTopicClick = null;
    target.recycler = null;
    target.recyclerView = null;
    target.recycler_cover = null;
    target.tvChoose = null;
    target.tvCount = null;
    target.tvOpen = null;
    target.tvPublicClick = null;
    target.tvTopTip = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewLlBackClick.setOnClickListener(null);
    // Each saved view loses its listener and is then dropped, six pairs in all.
    viewLlBackClick = null;
    viewLlCoverClick.setOnClickListener(null);
    viewLlCoverClick = null;
    viewLlGoodsClick.setOnClickListener(null);
    viewLlGoodsClick = null;
    viewLlOpenClick.setOnClickListener(null);
    viewLlOpenClick = null;
    viewLlTopicClick.setOnClickListener(null);
    viewLlTopicClick = null;
    viewTvPublicClick.setOnClickListener(null);
    viewTvPublicClick = null;
  }
}
