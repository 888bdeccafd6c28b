/*
 * Lists the user's saved addresses. In browse mode it is used to edit, add and delete them; in
 * pick mode it returns one address to the caller. The list is fetched through the presenter on
 * every resume, and the results come back through handleMessage. A what of 0 replaces the whole
 * list and a what of 1 removes one row after a delete. pageType, read once in initData, decides
 * whether tapping a row returns a result. The adapter and its listeners are built in initData
 * before any presenter reply can reach handleMessage.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.presenter.AddressAdministrationPresenter;
import com.rensalor.xhr.mvp.ui.dialog.DeleteItemDialog;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AddressAdministrationActivity extends BaseActivity<AddressAdministrationPresenter> implements IView {
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutNoHttp)
    LinearLayout layoutNoHttp;

    /**
     * Replaced on each long press, so it always refers to the most recently shown delete dialog.
     */
    private DeleteItemDialog dialog;
    private BaseQuickAdapter<SelectXhrAddressBean, BaseViewHolder> baseQuickAdapter;
    /**
     * 0 means browse and 1 means pick. Only 1 makes a row tap return data and close the screen.
     */
    private int pageType;

    /**
     * Adds no pageType extra, so initData reads the default 0 and tapping a row does nothing.
     */
    public static void jumpToAddressAdministrationActivity(Activity context) {
        Intent i = new Intent(context, AddressAdministrationActivity.class);
        context.startActivity(i);
    }

    public static void jumpToAddressAdministrationActivityForResult(Activity context, int requestCode) {
        Intent i = new Intent(context, AddressAdministrationActivity.class);
        // Sets pageType to 1 so that tapping a row sends the address back through onActivityResult
        // with the given requestCode.
        i.putExtra("pageType", 1);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        pageType = getIntent().getIntExtra("pageType", 0);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData does no fetch, so the list loads here. It reloads on every return to the
        // screen, which picks up changes made in EditAddressActivity.
        mPresenter.selectXhrAddress(Message.obtain(this, "msg"));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<SelectXhrAddressBean, BaseViewHolder>(R.layout.item_address) {
            @Override
            protected void convert(BaseViewHolder helper, SelectXhrAddressBean item) {
                // The address line joins the parts with spaces. For example, province P, city C,
                // district D and address A display as "P C D A".
                helper.setText(R.id.tv_phone, item.getPhone())
                        .setText(R.id.tv_address, item.getProvince() + " " + item.getCity() + " " + item.getDistrict() + " " + item.getAddress());
                // Names longer than three characters are cut to three plus an ellipsis, so
                // "Alexander" shows as "Ale...". "Tom" has exactly three characters and is shown
                // in full.
                if (item.getName().length() >3){
                    helper.setText(R.id.tv_name, item.getName().substring(0, 3) + "...");
                }else {
                    helper.setText(R.id.tv_name, item.getName());
                }
                // Type 1 labels the row home, 2 company and 3 school. Any other value sets no text
                // on tv_state.
                if (item.getType() == 1) {
                    helper.setText(R.id.tv_state, "家");
                } else if (item.getType() == 2) {
                    helper.setText(R.id.tv_state, "公司");
                } else if (item.getType() == 3) {
                    helper.setText(R.id.tv_state, "学校");
                }

                // Both branches set visibility explicitly because rows are recycled. Otherwise a
                // reused row could keep the badge from an earlier default item.
                if (item.getIsDefault() == 1) {
                    helper.setVisible(R.id.tv_default, true);
                } else {
                    helper.setVisible(R.id.tv_default, false);
                }
                // The listener is set again on every bind so it captures the item currently shown
                // in this row. Mode 1 with the bean opens the editor on that address.
                helper.getView(R.id.iv_changed).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        EditAddressActivity.jumpToEditAddressActivity(AddressAdministrationActivity.this, 1, item);
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (pageType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("addressId", baseQuickAdapter.getData().get(position).getId());
                    // The result uses dashes between province, city and district, unlike the row's
                    // spaces. For example, P, C, D and A become "P-C-D A".
                    intent.putExtra("addressName", baseQuickAdapter.getData().get(position).getProvince() + "-" + baseQuickAdapter.getData().get(position).getCity() + "-" + baseQuickAdapter.getData().get(position).getDistrict() + " " + baseQuickAdapter.getData().get(position).getAddress());
                    intent.putExtra("nick", baseQuickAdapter.getData().get(position).getName());
                    intent.putExtra("phone", baseQuickAdapter.getData().get(position).getPhone());
                    // The result must be set before finish so the caller receives RESULT_OK along
                    // with these extras.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        baseQuickAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                dialog = new DeleteItemDialog(AddressAdministrationActivity.this);
                dialog.initData(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the id and position at long-press time. handleMessage later
                        // uses arg1 of the reply to remove the row.
                        mPresenter.deleteXhrAddress(Message.obtain(AddressAdministrationActivity.this, "msg"), baseQuickAdapter.getData().get(position).getId(), position);
                    }
                });
                dialog.show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<SelectXhrAddressBean> data = (List<SelectXhrAddressBean>) message.obj;
                baseQuickAdapter.setNewData(data);
                // An empty list shows the layoutNoHttp placeholder, and a non-empty one hides it.
                if (data.size() == 0) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    layoutNoHttp.setVisibility(View.GONE);
                }
                break;
            case 1:
                // arg1 is taken as the adapter position to remove. The placeholder is only ever
                // shown here, because a removal cannot make the list non-empty. message.obj is
                // then shown as the toast text.
                baseQuickAdapter.remove(message.arg1);
                if (baseQuickAdapter.getData().size() == 0) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                }
                ToastUtils.showShortToast(AddressAdministrationActivity.this, (String) message.obj);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_administration;
    }

    @Override
    public AddressAdministrationPresenter obtainPresenter() {
        return new AddressAdministrationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @SingleClick(800)
    @OnClick({R.id.ll_back_click, R.id.add_new})
    public void onViewClicked(View view) {
        // Back closes the screen. add_new opens the editor in mode 0 with no address bean.
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.add_new:
                EditAddressActivity.jumpToEditAddressActivity(this, 0, null);
                break;
        }
    }
}
