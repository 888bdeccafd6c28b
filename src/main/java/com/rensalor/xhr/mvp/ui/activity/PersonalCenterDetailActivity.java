/*
 * Reads a field code, title and hint from the Intent extras and shows either a text box with a
 * save button or, for code 3, a two-choice row. Each path ends in done, which posts an
 * EventPersonal on the default EventBus and closes the screen. The extras are filled by
 * jumpToPersonalCenterDetailActivity under the keys "type", "title" and "hint", and initData reads
 * them back under those same keys.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventPersonal;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

import org.simple.eventbus.EventBus;

/**
 * Edits one profile field for PersonalCenterActivity. The type code (0 nickname, 1 real name,
 * 2 email, 3 sex, 4 WeChat id, 5 service time) comes back with the new text in an EventPersonal;
 * PersonalCenterActivity sends it to the server. Sex (3) is picked from 男/女 instead of typed.
 */
public class PersonalCenterDetailActivity extends BaseActivity<IPresenter> {

    /**
     * Read from the "type" extra and defaults to 0 when the extra is absent. It is sent back
     * unchanged in the event, so the receiver can tell which field the text belongs to.
     */
    private int type;
    private EditText etContent;

    public static void jumpToPersonalCenterDetailActivity(Activity activity, int type, String title, String hint) {
        Intent intent = new Intent(activity, PersonalCenterDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_center_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        etContent = findViewById(R.id.et_content);
        etContent.setHint(getIntent().getStringExtra("hint"));
        View llSex = findViewById(R.id.ll_sex);
        View tvSave = findViewById(R.id.tv_save);
        // For code 3 the text box and the save button are hidden, so the only ways to finish with
        // a value are the 男 and 女 taps.
        if (type == 3) {
            etContent.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            llSex.setVisibility(View.VISIBLE);
        } else {
            llSex.setVisibility(View.GONE);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        finish();
                        break;
                    case R.id.tv_save:
                        // The text is trimmed before posting, and an empty or all-space entry is
                        // still posted, as an empty string.
                        done(etContent.getText().toString().trim());
                        break;
                    case R.id.tv_man:
                        done("男");
                        break;
                    case R.id.tv_woman:
                        done("女");
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.ll_back).setOnClickListener(listener);
        tvSave.setOnClickListener(listener);
        findViewById(R.id.tv_man).setOnClickListener(listener);
        findViewById(R.id.tv_woman).setOnClickListener(listener);
    }

    /**
     * Each choice path, typed or tapped, ends here. It posts the event first, then hides the soft
     * keyboard, then finishes the screen.
     */
    private void done(String content) {
        EventBus.getDefault().post(new EventPersonal(type, content));
        XhrCommonUtils.closeKeyBoard(this);
        finish();
    }
}
