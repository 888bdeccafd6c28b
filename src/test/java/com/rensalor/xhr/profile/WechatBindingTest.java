/*
 * Tests WeChat binding from settings. The test taps the binding row, which ends in an error toast
 * without the WeChat app installed. It then reads the screen's private authListener field by
 * reflection and calls its onComplete with an openid and a unionid. The row label, the toasts and
 * the user's weixinCode on the test server show the outcome. Tapping the row again while bound
 * opens a confirm dialog that unbinds.
 */
package com.rensalor.xhr.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * WeChat binding in settings. Without the WeChat app the share SDK reports an error; what
 * it reports once WeChat authorises is handed to the screen's listener as the SDK would.
 */
public class WechatBindingTest extends ProfileTestSupport {

    private void tapWechatAndAuthorise(SettingActivity settings, String openid) throws Exception {
        click(settings, R.id.ll_wechat_binding_click);
        assertEquals("失败：WEIXIN 未安装", lastToast());
        // authListener is private, hence setAccessible. Renaming the field in SettingActivity
        // makes this lookup throw NoSuchFieldException.
        Field field = SettingActivity.class.getDeclaredField("authListener");
        field.setAccessible(true);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        // The unionid is derived from the openid ("wx-1" gives "u-wx-1"), so each openid carries
        // its own unionid.
        data.put("unionid", "u-" + openid);
        ((UMAuthListener) field.get(settings)).onComplete(SHARE_MEDIA.WEIXIN, 0, data);
        settle();
    }

    private String wechatLabel(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.tv_wechat)).getText().toString();
    }

    @Test
    public void bindThenUnbind() throws Exception {
        SettingActivity settings = openSettings("13800000001", "123456");
        assertEquals("未绑定", wechatLabel(settings));

        tapWechatAndAuthorise(settings, "wx-1");
        assertEquals("绑定成功", lastToast());
        assertEquals("已绑定", wechatLabel(settings));
        assertEquals("wx-1", server.users.byId(1).get("weixinCode").getAsString());

        // While bound, the same row asks for confirmation instead of starting authorisation.
        click(settings, R.id.ll_wechat_binding_click);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("未绑定", wechatLabel(settings));
        // After unbinding, the server keeps weixinCode as an empty string, not as a missing field.
        assertEquals("", server.users.byId(1).get("weixinCode").getAsString());
    }

    @Test
    public void aWechatBoundToAnotherAccountIsRefused() throws Exception {
        SettingActivity settings = openSettings("13800000001", "123456");
        // The toast reports that hong_wx is already bound to another account. User 1's label and
        // weixinCode stay unbound.
        tapWechatAndAuthorise(settings, "hong_wx");
        assertEquals("该微信已绑定其他账号", lastToast());
        assertEquals("未绑定", wechatLabel(settings));
        assertEquals("", server.users.byId(1).get("weixinCode").getAsString());
    }
}
