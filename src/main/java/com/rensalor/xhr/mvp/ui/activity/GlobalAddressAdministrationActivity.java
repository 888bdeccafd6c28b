/*
 * Lists the user's saved addresses, opens GlobalEditAddressActivity to add or edit one, and
 * deletes one after a long press is confirmed in a dialog. In picker mode, pageType 1, tapping an
 * address returns its id, address, name and phone to the caller and closes the page. The list is
 * requested again in every onResume, so it refreshes after returning from the edit screen.
 * Presenter results arrive in handleMessage: what 0 carries the full list, and what 1 a deleted
 * item's position in arg1 with a toast text in obj.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class GlobalAddressAdministrationActivity extends BaseActivity<AddressAdministrationPresenter> implements IView {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ll_back_click)
  LinearLayout llBackClick;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.layout_no_http)
  LinearLayout layoutNoHttp;

  private BaseQuickAdapter<SelectXhrAddressBean, BaseViewHolder> baseQuickAdapter;
  private DeleteItemDialog dialog;
  /**
   * 0 for plain browsing, 1 when started for a result to pick an address.
   */
  private int pageType;

  public static void jumpToGlobalAddressAdministrationActivity(Activity context) {
    Intent intent = new Intent(context, GlobalAddressAdministrationActivity.class);
    context.startActivity(intent);
  }

  public static void jumpToGlobalAddressAdministrationActivityForResult(Activity context, int requestCode) {
    Intent intent = new Intent(context, GlobalAddressAdministrationActivity.class);
    // pageType 1 is what makes item taps return a result.
    intent.putExtra("pageType", 1);
    context.startActivityForResult(intent, requestCode);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_address_administration;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    XhrCommonUtils.setStatusBarMode(this, 1);
    // Defaults to 0 when the intent carries no pageType.
    pageType = getIntent().getIntExtra("pageType", 0);
    initRecyclerView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume runs on first show and after every return from another page, so edits and additions
    // appear without extra calls.
    mPresenter.globalSelectXhrAddress(Message.obtain(this, "msg"));
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    baseQuickAdapter = new BaseQuickAdapter<SelectXhrAddressBean, BaseViewHolder>(R.layout.item_address_global) {
      @Override
      protected void convert(BaseViewHolder helper, SelectXhrAddressBean item) {
        helper.setText(R.id.tv_phone, item.getPhone()).setText(R.id.tv_address, item.getProvince() + " " +
            item.getCity() + " " + item.getDistrict() + " " + item.getAddress());
        // Names longer than three characters are cut: a five-character name shows its first three
        // characters followed by "...".
        if (item.getName().length() > 3) {
          helper.setText(R.id.tv_name, item.getName().substring(0, 3) + "...");
        } else {
          helper.setText(R.id.tv_name, item.getName());
        }
        // Type values other than 1, 2 and 3 set no text here.
        if (item.getType() == 1) {
          helper.setText(R.id.tv_state, "家");
        } else if (item.getType() == 2) {
          helper.setText(R.id.tv_state, "公司");
        } else if (item.getType() == 3) {
          helper.setText(R.id.tv_state, "学校");
        }
        if (item.getIsDefault() == 1) {
          // 默认地址
          helper.setVisible(R.id.tv_default, true);
        } else {
          helper.setVisible(R.id.tv_default, false);
        }
        // Set on each bind, so the listener captures the item currently shown in this row; mode 1
        // with the item means edit.
        helper.getView(R.id.iv_changed).setOnClickListener(new OnMultiClickListener() {
          @Override
          public void onMultiClick(View v) {
            // 编辑地址
            GlobalEditAddressActivity.jumpToGlobalEditAddressActivity(GlobalAddressAdministrationActivity.this, 1, item);
          }
        });
      }
    };

    recyclerView.setAdapter(baseQuickAdapter);
    baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In browse mode a tap does nothing.
        if (pageType == 1) {
          // 返回数据
          Intent intent = new Intent();
          // The caller reads these four extra keys from the result.
          intent.putExtra("addressId", baseQuickAdapter.getData().get(position).getId());
          intent.putExtra("addressName", baseQuickAdapter.getData().get(position).getAddress());
          intent.putExtra("nick", baseQuickAdapter.getData().get(position).getName());
          intent.putExtra("phone", baseQuickAdapter.getData().get(position).getPhone());
          setResult(Activity.RESULT_OK, intent);
          finish();
        }
      }
    });
    baseQuickAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        dialog = new DeleteItemDialog(GlobalAddressAdministrationActivity.this);
        dialog.initData(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The position captured at long-press time is passed along so the matching row can be
            // removed after the delete.
            mPresenter.globalDeleteXhrAddress(Message.obtain(GlobalAddressAdministrationActivity.this, "msg"), baseQuickAdapter.getData().get(position).getId(), position);
          }
        });
        dialog.show();
        // Returning true consumes the long press, so the item click does not fire on release.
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
  public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  @Override
  public void handleMessage(Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 0:
        List<SelectXhrAddressBean> list = (List<SelectXhrAddressBean>) message.obj;
        baseQuickAdapter.setNewData(list);
        // An empty list shows layoutNoHttp in place of the list.
        if (list.size() == 0) {
          layoutNoHttp.setVisibility(View.VISIBLE);
        } else {
          layoutNoHttp.setVisibility(View.GONE);
        }
        break;
      case 1:
        // arg1 carries the position of the deleted row.
        baseQuickAdapter.remove(message.arg1);
        // Only shown here, never hidden, since removing a row cannot turn an empty list non-empty.
        if (baseQuickAdapter.getData().size() == 0) {
          layoutNoHttp.setVisibility(View.VISIBLE);
        }
        ToastUtils.showShortToast(GlobalAddressAdministrationActivity.this, (String) message.obj);
        break;
    }
  }

  @Override
  public AddressAdministrationPresenter obtainPresenter() {
    return new AddressAdministrationPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated views and the click handler to this activity.
    ButterKnife.bind(this);
  }

  /**
   * SingleClick(800) ignores repeat taps within 800 ms.
   */
  @SingleClick(800)
  @OnClick({R.id.ll_back_click, R.id.add_new})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back_click:
        finish();
        break;
      case R.id.add_new:
        // Mode 0 with a null item opens the editor for a new address.
        GlobalEditAddressActivity.jumpToGlobalEditAddressActivity(this, 0, null);
        break;
    }
  }
}
