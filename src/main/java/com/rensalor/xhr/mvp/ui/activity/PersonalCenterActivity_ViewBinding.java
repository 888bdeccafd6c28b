/*
 * Connects PersonalCenterActivity to its layout. It looks up each row, its value label, the save
 * button, the avatar image and a divider in a root view, and writes them into the activity's
 * fields. Nine views get a debounced listener that passes the tapped view to onViewClicked(View),
 * and each of these is also kept in a private field so unbind can remove its listener. unbind
 * nulls all nineteen activity fields and then clears the listeners, and it works once per binding.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

/**
 * Assigns PersonalCenterActivity's rows and their value labels, and routes taps on the rows to
 * onViewClicked.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * One field per clickable view, each holding the same object as the matching activity field, so
   * unbind can still reach the view after the activity fields are nulled.
   */
  private View viewLlBack;

  private View viewLlNickname;

  private View viewLlRealname;

  private View viewLlEmail;

  private View viewLlServiceTime;

  private View viewLlSex;

  private View viewLlTvWechatId;

  private View viewLlBirthday;

  private View viewRlHead;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched; the one-argument constructor passes the decor view. Each
   * required lookup throws, naming the field, if the id is absent, and castView throws if the view
   * has another type.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    // Stored so that unbind can later clear the activity's fields.
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing view points
    // at both of its uses.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // Setting a click listener makes the row clickable again; setView runs later, in initData,
    // and decides whether the birthday row stays clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so a single onViewClicked(View) serves all nine rows and must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // llSave and ivHead are bound as plain fields, with no click handler in this class.
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Bound as a RelativeLayout, unlike the LinearLayout rows; castView throws if the layout gives
    // it another type.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    viewLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each value label is bound as a TextView with no listener, next to the row it belongs to.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_realname, "field 'llRealname' and method 'onViewClicked'");
    target.llRealname = Utils.castView(view, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    viewLlRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onViewClicked'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    viewLlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_time, "field 'llServiceTime' and method 'onViewClicked'");
    target.llServiceTime = Utils.castView(view, R.id.ll_service_time, "field 'llServiceTime'", LinearLayout.class);
    viewLlServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vServiceTime is the divider shown and hidden with the service time row; it is bound as a
    // plain View.
    target.vServiceTime = Utils.findRequiredView(source, R.id.v_service_time, "field 'vServiceTime'");
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tv_wechat_id, "field 'llTvWechatId' and method 'onViewClicked'");
    target.llTvWechatId = Utils.castView(view, R.id.ll_tv_wechat_id, "field 'llTvWechatId'", LinearLayout.class);
    viewLlTvWechatId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechatId = Utils.findRequiredViewAsType(source, R.id.tv_wechat_id, "field 'tvWechatId'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared first, so a repeat call fails the null check
    // while the rest of this call still uses the saved reference.
    PersonalCenterActivity target = this.target;
    // unbind may run only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; activity code that touches
    // them after unbind would throw NullPointerException.
    target.llBack = null;
    target.llSave = null;
    target.ivHead = null;
    target.rlHead = null;
    target.llNickname = null;
    target.tvNickname = null;
    target.llRealname = null;
    target.tvRealname = null;
    target.llEmail = null;
    target.tvEmail = null;
    target.llServiceTime = null;
    target.vServiceTime = null;
    target.tvServiceTime = null;
    target.llSex = null;
    target.tvSex = null;
    target.llBirthday = null;
    target.tvBirthday = null;
    target.llTvWechatId = null;
    target.tvWechatId = null;

    // Detaching the listeners stops the views from reaching the target through the anonymous
    // handlers after unbinding.
    viewLlBack.setOnClickListener(null);
    // Nulling each private field drops the binding's own hold on that view.
    viewLlBack = null;
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewLlRealname.setOnClickListener(null);
    viewLlRealname = null;
    viewLlEmail.setOnClickListener(null);
    viewLlEmail = null;
    viewLlServiceTime.setOnClickListener(null);
    viewLlServiceTime = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlTvWechatId.setOnClickListener(null);
    viewLlTvWechatId = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewRlHead.setOnClickListener(null);
    // After this line the binding holds neither views nor the activity, and a second unbind
    // throws.
    viewRlHead = null;
  }
}
