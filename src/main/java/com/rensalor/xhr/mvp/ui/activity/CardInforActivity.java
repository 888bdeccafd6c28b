/*
 * Shows one bank card passed in through the launching intent and lets the user make it the default
 * card, unbind it, or open the common-questions page. initData fills the card views and builds the
 * two-item menu from the bean, and onViewClicked sends each action to CardInforPresenter with a
 * Message addressed back to this activity. Replies come back to handleMessage keyed by
 * message.what: case 0 ticks and locks the default box, case 1 only toasts and broadcasts a
 * refresh, and case 2 opens the questions page.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.PersonalBankBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.entity.XhrReportReasonListBean;
import com.rensalor.xhr.mvp.presenter.CardInforPresenter;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportReasonDialog;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 银行卡信息
 */
public class CardInforActivity extends BaseActivity<CardInforPresenter> implements IView {

    LinearLayout llBackClick;
    TextView tvTitle;
    View vLine;
    TextView tvName;
    TextView tvType;
    TextView tvBankId;
    ConstraintLayout clCard;
    ImageView ivAgreement;
    LinearLayout llAgreement;
    LinearLayout llRightClick;
    /**
     * Whether the default-card box is shown ticked; it selects between the agreement_true and
     * agreement_flase images.
     */
    private boolean agreement;
    /**
     * Read from the intent in initData; its id is sent as a string with the set-default and unbind
     * requests.
     */
    private PersonalBankBean bankBean;
    /**
     * Menu entries for the right-hand dialog; the callback compares the chosen label text, so
     * these strings drive which request is made.
     */
    private List<XhrReportReasonListBean> listBeans = new ArrayList<>();

    /**
     * The bean travels as a Serializable extra under the key "bankBean", which must match the key
     * read in initData.
     */
    public static void jumToCardInforActivity(Activity activity, PersonalBankBean bankBean) {
        Intent intent = new Intent(activity, CardInforActivity.class);
        intent.putExtra("bankBean", bankBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Requires the caller to have put a PersonalBankBean under "bankBean"; without it bankBean
        // is null and the setText calls below throw.
        bankBean = (PersonalBankBean) getIntent().getSerializableExtra("bankBean");
        tvName.setText(bankBean.getBankName());
        tvType.setText(bankBean.getCarddesc());
        tvBankId.setText(bankBean.getCardNumber());

        // ll_agreement is shown, with the unticked image, only when getIsDefault() is 0; any other
        // value (the card is already the default) hides it.
        if (bankBean.getIsDefault() != 0) {
            llAgreement.setVisibility(View.GONE);
        } else {
            llAgreement.setVisibility(View.VISIBLE);
            agreement = false;
            ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
        }
        // Both entries are added each time initData runs on this instance; the list starts empty
        // once per activity.
        listBeans.add(new XhrReportReasonListBean(0, "常见问题"));
        listBeans.add(new XhrReportReasonListBean(1, "解除绑定"));

    }

    @Override
    public CardInforPresenter obtainPresenter() {
        return new CardInforPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_infor;
    }

    /**
     * No loading indicator is shown on this screen; showLoading and hideLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Ticks the box and disables ll_agreement so the same card cannot be set as
                // default again from this screen.
                agreement = true;
                ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
                llAgreement.setEnabled(false);
                XhrToastUtil.showTextToastShort(CardInforActivity.this, message.obj.toString());
                // Posts the string "CardInforActivity" with tag "general_refresh" on the default
                // EventBus so subscribers to that tag can reload their card data.
                EventBus.getDefault().post("CardInforActivity", "general_refresh");
                break;
            case 1:
                XhrToastUtil.showTextToastShort(CardInforActivity.this, message.obj.toString());
                EventBus.getDefault().post("CardInforActivity", "general_refresh");
                break;
            case 2:
                // Case 2 expects message.obj to be a ProtocolBean; its HTML is shown in
                // ProtocolActivity under the questions title.
                ProtocolBean bean = (ProtocolBean) message.obj;
                ProtocolActivity.jumpToProtocolActivity(CardInforActivity.this, "常见问题", bean.getHtml());
                break;
        }

    }

    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.ll_agreement:
                // Message.obtain(this, "msg") targets this view, so the presenter's reply lands in
                // handleMessage; the id is turned into a string by appending "".
                mPresenter.setDefaultBank(Message.obtain(this, "msg"), bankBean.getId() + "");
                break;
            case R.id.ll_right_click:
                // The dialog hands back the chosen label: "解除绑定" starts unbinding, and any other
                // string, "常见问题" included, requests the questions page.
                new DynamicReportReasonDialog(CardInforActivity.this, listBeans,
                        "", new DynamicReportReasonDialog.OnCloseListener() {
                    @Override
                    public void onClick(String string) {
                        Log.e("Reason", string);
                        if (TextUtils.equals("解除绑定", string)) {
                            mPresenter.untieBank(Message.obtain(CardInforActivity.this, "msg"), bankBean.getId() + "");
                        } else {
                            mPresenter.cardQuestions(Message.obtain(CardInforActivity.this, "msg"));
                        }
                    }
                }).show();
                break;
        }
    }

}
