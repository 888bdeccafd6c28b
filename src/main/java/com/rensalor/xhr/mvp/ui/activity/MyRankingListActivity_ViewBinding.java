/*
 * Connects the ranking screen's views to the activity's fields by id and sends taps on the back
 * row and the rules row to onViewClicked. The constructor looks up each required view under the
 * given root. It throws if an id is missing or a view is not of the expected type. It keeps the
 * two clickable views so that unbind can remove their listeners. unbind clears all of the
 * activity's bound fields and both stored views, and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MyRankingListActivity_ViewBinding implements Unbinder {
  private MyRankingListActivity target;

  private View boundLlBackClickView;
  private View boundLlRightClickView;

  /**
   * Uses the window's decor view as the root, so every id below must be found somewhere in the
   * activity's view tree.
   */
  public MyRankingListActivity_ViewBinding(MyRankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRankingListActivity_ViewBinding(final MyRankingListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error thrown when the view is missing, and it
    // names the field and method that need that view.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    boundLlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These are the views of the three podium slots. Suffix 1 is filled from the first list entry,
    // suffix 2 from the second and suffix 3 from the third.
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", ImageView.class);
    target.ivCrown2 = Utils.findRequiredViewAsType(source, R.id.iv_crown2, "field 'ivCrown2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.ivCrown1 = Utils.findRequiredViewAsType(source, R.id.iv_crown1, "field 'ivCrown1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", ImageView.class);
    target.ivCrown3 = Utils.findRequiredViewAsType(source, R.id.iv_crown3, "field 'ivCrown3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    // The activity's list setup configures this RecyclerView, so the id must resolve to a
    // RecyclerView or the cast fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The bottom row starts here with tv_ranking and iv_head, and ll_my_view, tv_my_name and
    // tv_my_price below complete it. It shows the current user's own rank.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    boundLlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyView = Utils.findRequiredViewAsType(source, R.id.ll_my_view, "field 'llMyView'", LinearLayout.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
    // These are the podium containers. handleMessage sets their visibility from the size of the
    // ranking list.
    target.clView2 = Utils.findRequiredViewAsType(source, R.id.cl_view2, "field 'clView2'", ConstraintLayout.class);
    target.clView1 = Utils.findRequiredViewAsType(source, R.id.cl_view1, "field 'clView1'", ConstraintLayout.class);
    target.clView3 = Utils.findRequiredViewAsType(source, R.id.cl_view3, "field 'clView3'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyRankingListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the activity holds no bound views. Any later use of them
    // throws a NullPointerException.
    target.llBackClick = null;
    target.ivHead2 = null;
    target.ivCrown2 = null;
    target.tvName2 = null;
    target.tvMoney2 = null;
    target.ivHead1 = null;
    target.ivCrown1 = null;
    target.tvName1 = null;
    target.tvMoney1 = null;
    target.ivHead3 = null;
    target.ivCrown3 = null;
    target.tvName3 = null;
    target.tvMoney3 = null;
    target.recyclerView = null;
    target.tvRanking = null;
    target.ivHead = null;
    target.llRightClick = null;
    target.llMyView = null;
    target.tvMyName = null;
    target.tvMyPrice = null;
    target.clView2 = null;
    target.clView1 = null;
    target.clView3 = null;

    // Removing the listeners stops the stored views from calling back into the released activity
    // through onViewClicked.
    boundLlBackClickView.setOnClickListener(null);
    boundLlBackClickView = null;
    boundLlRightClickView.setOnClickListener(null);
    boundLlRightClickView = null;
  }
}
