/*
 * Looks up each view the KPI fragment uses by its id in the inflated root and assigns it to the
 * fragment's field; unbind sets the same fields back to null. Construction performs the binding,
 * so the fragment's fields are usable only between this constructor and unbind. The instance keeps
 * the fragment until unbind, and clearing that reference first makes any later unbind throw.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * ButterKnife.bind in the fragment's onCreateView returns an instance of this class as its
 * Unbinder.
 */
public class wechatBusinessFriendCollaborationKPIFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private wechatBusinessFriendCollaborationKPIFragment target;

  public wechatBusinessFriendCollaborationKPIFragment_ViewBinding(
      wechatBusinessFriendCollaborationKPIFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException, with the quoted field
    // description used in the message.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    // The connector views are plain View fields, so no type check is needed.
    target.icon1_line = Utils.findRequiredView(source, R.id.icon1_line, "field 'icon1_line'");
    target.myFansOrderMoney1 = Utils.findRequiredViewAsType(source, R.id.myFansOrderMoney1, "field 'myFansOrderMoney1'", TextView.class);
    target.fansOrderMoney1 = Utils.findRequiredViewAsType(source, R.id.fansOrderMoney1, "field 'fansOrderMoney1'", TextView.class);
    target.tv_level4 = Utils.findRequiredViewAsType(source, R.id.tv_level4, "field 'tv_level4'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // line4 must be a TextView in the layout, even though the fragment only shows or hides it.
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon2_line = Utils.findRequiredView(source, R.id.icon2_line, "field 'icon2_line'");
    target.myFansOrderMoney2 = Utils.findRequiredViewAsType(source, R.id.myFansOrderMoney2, "field 'myFansOrderMoney2'", TextView.class);
    target.fansOrderMoney2 = Utils.findRequiredViewAsType(source, R.id.fansOrderMoney2, "field 'fansOrderMoney2'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon3_line = Utils.findRequiredView(source, R.id.icon3_line, "field 'icon3_line'");
    target.myFansOrderMoney3 = Utils.findRequiredViewAsType(source, R.id.myFansOrderMoney3, "field 'myFansOrderMoney3'", TextView.class);
    target.fansOrderMoney3 = Utils.findRequiredViewAsType(source, R.id.fansOrderMoney3, "field 'fansOrderMoney3'", TextView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.myFansOrderMoney4 = Utils.findRequiredViewAsType(source, R.id.myFansOrderMoney4, "field 'myFansOrderMoney4'", TextView.class);
    target.fansOrderMoney4 = Utils.findRequiredViewAsType(source, R.id.fansOrderMoney4, "field 'fansOrderMoney4'", TextView.class);
    target.state1 = Utils.findRequiredViewAsType(source, R.id.state1, "field 'state1'", TextView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.state3, "field 'state3'", TextView.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the instance reference is
    // dropped.
    wechatBusinessFriendCollaborationKPIFragment target = this.target;
    // A second unbind stops here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases its view, so the fragment does not keep a destroyed view tree
    // alive.
    target.icon1 = null;
    target.icon1_line = null;
    target.myFansOrderMoney1 = null;
    target.fansOrderMoney1 = null;
    target.tv_level4 = null;
    target.tv4 = null;
    target.line4 = null;
    target.icon2 = null;
    target.icon2_line = null;
    target.myFansOrderMoney2 = null;
    target.fansOrderMoney2 = null;
    target.icon3 = null;
    target.icon3_line = null;
    target.myFansOrderMoney3 = null;
    target.fansOrderMoney3 = null;
    target.icon4 = null;
    target.myFansOrderMoney4 = null;
    target.fansOrderMoney4 = null;
    target.state1 = null;
    target.state2 = null;
    target.state3 = null;
    target.state4 = null;
  }
}
