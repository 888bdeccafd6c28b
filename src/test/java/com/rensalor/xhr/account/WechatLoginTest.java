/*
 * Covers WeChat sign-in from the login screen: a new WeChat identity binds a phone and then an
 * inviter code, an already bound one goes straight to the main screen, and binding is refused for
 * a wrong SMS code or for a phone tied to another WeChat. Because the share SDK only reports that
 * WeChat is missing, wechatAuthorises reads the login screen's private authListener by reflection.
 * It calls that listener's onComplete with the fields a WeChat authorisation carries and then
 * settles before the test goes on.
 */
package com.rensalor.xhr.account;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.WeChatBindsInvitationCodeActivity;
import com.rensalor.xhr.mvp.ui.activity.WechatLoginActivity;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * WeChat login. Without the WeChat app the share SDK reports an error; what it reports once
 * WeChat authorises is handed to the login screen's listener as the SDK would.
 */
public class WechatLoginTest extends AccountTestSupport {

    /**
     * Opens login with the agreement already ticked, since the WeChat button is refused until it
     * is, as boundWechatLogsStraightIn shows.
     */
    private LoginActivity agreedLogin() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.ll_agreement);
        return login;
    }

    private void wechatAuthorises(LoginActivity login, String openid) throws Exception {
        // authListener is private, so it is reached by reflection; renaming that field makes
        // getDeclaredField throw NoSuchFieldException for every test here.
        Field field = LoginActivity.class.getDeclaredField("authListener");
        field.setAccessible(true);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        // The unionid is built from the openid, so "wx-new" gives "u-wx-new".
        data.put("unionid", "u-" + openid);
        data.put("screen_name", "微信昵称");
        data.put("profile_image_url", "http://localhost/wx.png");
        ((UMAuthListener) field.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 0, data);
        settle();
    }

    @Test
    public void newWechatUserBindsAPhoneThenAnInviter() throws Exception {
        LoginActivity login = agreedLogin();
        tap(login, R.id.iv_wxlogin);
        // The tap itself only yields the SDK's not-installed error; the authorisation is simulated
        // by the next call instead.
        toast("失败：WEIXIN 未安装");
        wechatAuthorises(login, "wx-new");
        WechatLoginActivity wechat = follow(WechatLoginActivity.class);
        type(wechat, R.id.et_phone, "13900000008");
        tap(wechat, R.id.tv_getcode);
        type(wechat, R.id.et_code, sms("13900000008"));
        tap(wechat, R.id.ll_agreement);
        tap(wechat, R.id.tv_login);
        WeChatBindsInvitationCodeActivity invite = follow(WeChatBindsInvitationCodeActivity.class);
        type(invite, R.id.edit_underline, "F10001");
        tap(invite, R.id.tv_sure);
        follow(MainActivity.class);
        JsonObject user = server.users.byOpenId("wx-new");
        assertEquals("13900000008", user.get("phone").getAsString());
        assertEquals("微信昵称", user.get("nickname").getAsString());
        assertEquals("F10001", user.get("inviterCode").getAsString());
        assertEquals("F10001", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInviterCode());
    }

    @Test
    public void boundWechatLogsStraightIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.iv_wxlogin);
        // Without the agreement ticked, the WeChat tap is refused with the agreement toast.
        toast("请先阅读并同意【会员注册协议】和【隐私政策】");
        tap(login, R.id.ll_agreement);
        wechatAuthorises(login, "hong_wx");
        follow(MainActivity.class);
        // This openid already belongs to user id 2, so neither the phone screen nor the inviter
        // screen comes in between.
        assertEquals(2, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId());
    }

    @Test
    public void bindingNeedsTheSmsCodeAndAPhoneFreeOfOtherWechat() throws Exception {
        LoginActivity login = agreedLogin();
        wechatAuthorises(login, "wx-other");
        WechatLoginActivity wechat = follow(WechatLoginActivity.class);
        // This phone's account is already bound to another WeChat id, the one checked at the end
        // of the test.
        type(wechat, R.id.et_phone, "13800000002");
        tap(wechat, R.id.tv_getcode);
        tap(wechat, R.id.ll_agreement);
        type(wechat, R.id.et_code, wrongCode("13800000002"));
        tap(wechat, R.id.tv_login);
        // The code is checked before the phone's binding, so a wrong code gives the code error
        // first.
        toast("验证码错误");
        type(wechat, R.id.et_code, sms("13800000002"));
        tap(wechat, R.id.tv_login);
        toast("该手机号已绑定其他微信");
        // The account keeps its original WeChat id, so the refused bind changed nothing on the
        // server.
        assertEquals("hong_wx", server.users.byAccount("13800000002").get("weixinCode").getAsString());
    }
}
