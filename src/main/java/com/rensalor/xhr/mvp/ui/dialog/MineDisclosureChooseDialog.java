/*
 * Lets the user choose who may see a post (everyone, fans only, or only themselves), or choose to
 * delete it. The current choice is kept in shared preferences under DYNAMIC_OPEN_TYPE. onCreate
 * reads that value, defaulting to 1, and initType shows the check icon of the matching row.
 * Tapping a visibility row writes the new value and moves the check icon. If a listener is set,
 * the row also reports its code and label and dismisses the dialog.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.utils.SPUtils;

public class MineDisclosureChooseDialog extends Dialog {
    private Context context;
    private Unbinder mUnbinder;
    private int type;
    private OnCloseListener listener;

    public interface OnCloseListener {

        /**
         * type is 1, 2 or 3 for the visibility choices and 4 for delete; text is the matching
         * Chinese label.
         */
        void onClick(int type,String text);
    }
    @BindView(R.id.tv_close_click)
    TextView tvCloseClick;
    @BindView(R.id.iv_open_click)
    ImageView ivOpenClick;
    @BindView(R.id.rl_open_click)
    RelativeLayout rlOpenClick;
    @BindView(R.id.iv_fans_click)
    ImageView ivFansClick;
    @BindView(R.id.rl_fans_click)
    RelativeLayout rlFansClick;
    @BindView(R.id.iv_myself_click)
    ImageView ivMyselfClick;
    @BindView(R.id.rl_myself_click)
    RelativeLayout rlMyselfClick;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.rl_delete_click)
    RelativeLayout rlDeleteClick;
    @OnClick({R.id.tv_close_click, R.id.iv_open_click, R.id.ll_close, R.id.rl_open_click, R.id.iv_fans_click,
            R.id.rl_fans_click, R.id.rl_delete_click, R.id.iv_myself_click,
            R.id.rl_myself_click,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_click:
                dismiss();
                break;
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // The preference is saved and the icon moved before the listener check. Without a
            // listener, the choice is still saved but the dialog stays open.
            case R.id.rl_open_click://公开
                SPUtils.setParam(SpConstant.DYNAMIC_OPEN_TYPE,1);
                initType(1);
                if(listener!=null) {
                    listener.onClick(1,"公开");
                    dismiss();
                }
                break;
            case R.id.rl_fans_click://仅粉丝可见
                SPUtils.setParam(SpConstant.DYNAMIC_OPEN_TYPE,2);
                initType(2);
                if(listener!=null) {
                    listener.onClick(2,"仅粉丝可见");
                    dismiss();
                }
                break;
            case R.id.rl_myself_click://仅自己可见
                SPUtils.setParam(SpConstant.DYNAMIC_OPEN_TYPE,3);
                initType(3);
                if(listener!=null) {
                    listener.onClick(3,"仅自己可见");
                    dismiss();
                }
                break;
            // Delete writes no preference and changes no icon, so with no listener the tap does
            // nothing.
            case R.id.rl_delete_click://删除
                if(listener!=null) {
                    listener.onClick(4,"删除");
                    dismiss();
                }
                break;
        }
    }

    /**
     * The listener may be null. The option rows check for it, and the close controls never use it.
     */
    public MineDisclosureChooseDialog(Activity context, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mine_disclosure_choose);
        mUnbinder = ButterKnife.bind(this);
        // Falls back to 1 when nothing is stored, so the first time the dialog opens the public
        // row is checked.
        int dynamic_open_type= (int) SPUtils.getParam(SpConstant.DYNAMIC_OPEN_TYPE,1);
        initType(dynamic_open_type);
    }

    /**
     * 动态可见类型 1 公开，2 粉丝可见 3自己可见
     */
    private void initType(int i) {
        // Exactly one check icon becomes visible for 1, 2 or 3. Any other value leaves all three
        // icons as the layout set them.
        if(i==1){
            ivOpenClick.setVisibility(View.VISIBLE);
            ivFansClick.setVisibility(View.GONE);
            ivMyselfClick.setVisibility(View.GONE);
        }else if(i==2){
            ivOpenClick.setVisibility(View.GONE);
            ivFansClick.setVisibility(View.VISIBLE);
            ivMyselfClick.setVisibility(View.GONE);
        }else if(i==3){
            ivOpenClick.setVisibility(View.GONE);
            ivFansClick.setVisibility(View.GONE);
            ivMyselfClick.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Unbind nulls all ten bound views, so initType must not run after this point.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }
}
