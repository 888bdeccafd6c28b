/*
 * Shows a promoter's profile and earnings figures taken from a PromotersInfoBean passed in at
 * construction. onCreate inflates the layout and binds the views with ButterKnife. It then loads
 * the head image through GlideUtils.headRound and writes each bean value into its text view.
 * onViewClicked dismisses the dialog, and onStop releases the binding.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.PromotersInfoBean;
import com.rensalor.xhr.utils.GlideUtils;

/**
 * 推广信息
 */
public class PromoterDetailsDialog extends Dialog {

    ImageView ivHead;
    TextView tvName;
    TextView tvNickname;
    TextView tvId;
    TextView tvInvitationCode;
    TextView tvWechat;
    TextView tvPromoter;
    TextView tvAccumulatedIncome;
    TextView tvTodayForecast;
    TextView tvTodayInvite;
    TextView tvInstantForecast;
    TextView tvInstantInvite;
    LinearLayout llClose;
    ImageView ivClose;

    private Context context;

    private CurrencyTipsDialog.OnCloseListener listener;
    private String text;
    private String cencal;
    private Unbinder mUnbinder;
    /**
     * Read only in onCreate; later changes to the bean are not shown while the dialog is open.
     */
    private PromotersInfoBean promotersInfoBean;


    public void onViewClicked() {
        dismiss();
    }

    /**
     * The bean must be non-null by the first show, because onCreate calls its getters directly.
     */
    public PromoterDetailsDialog(Activity context, PromotersInfoBean promotersInfoBean) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.listener = listener;
        this.text = text;
        this.cencal = cencal;
        this.promotersInfoBean = promotersInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promoter_details);
        // The view fields must be filled by this bind before the setText calls below, or they
        // throw NullPointerException.
        mUnbinder = ButterKnife.bind(this);

        // Loads the head image into ivHead, with the Activity passed as the context.
        GlideUtils.headRound(context, promotersInfoBean.getHeadicon(), ivHead);
        tvName.setText(promotersInfoBean.getRealName());
        // The nickname is wrapped in full-width parentheses. The next three lines prefix the id,
        // invitation code and WeChat id with Chinese labels ending in a full-width colon.
        tvNickname.setText("（ " + promotersInfoBean.getNickname() + " ）");
        tvId.setText("ID：" + promotersInfoBean.getId());
        tvInvitationCode.setText("邀请码：" + promotersInfoBean.getInvcode());
        tvWechat.setText("微信号：" + promotersInfoBean.getWeixinUser());
        // These six values are set exactly as the bean returns them, with no label added.
        tvPromoter.setText(promotersInfoBean.getRecommendNumber());
        tvAccumulatedIncome.setText(promotersInfoBean.getAllMoney());
        tvTodayForecast.setText(promotersInfoBean.getNumDay());
        tvTodayInvite.setText(promotersInfoBean.getTodayFans());
        tvInstantForecast.setText(promotersInfoBean.getNumMonth());
        tvInstantInvite.setText(promotersInfoBean.getMonthFans());
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the binding once and clears the field so a repeated stop does not unbind again.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
    }

    public interface OnCloseListener {
         void onClick(int number);
    }
}
