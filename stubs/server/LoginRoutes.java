// Stand-in for the app's backend (which can't be had): logging in, registering, inviter binding and agreements.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * LogInService's endpoints (password, SMS-code and WeChat login, register, reset
 * password, bind an inviter) and the agreements.
 */
class LoginRoutes {

    static void register(XhrServer server) {
        // LogInService.login: phoneOrCardNo + password -> XhrLoginBean; the token it issues comes
        // back in the "token" header of later requests.
        server.route("POST", "system/appinterface/login", r -> {
            JsonObject user = r.server.users.byAccount(r.field("phoneOrCardNo"));
            if (user == null) {
                throw new Refusal("账号不存在");
            }
            String password = r.field("password");
            if (password == null || !password.equals(Shop.str(user, "password"))) {
                throw new Refusal("密码错误");
            }
            r.msg = "登录成功";
            return r.server.users.loginBean(user, r.server.users.issueToken(user));
        });

        // LogInService.sendCaptcha(phone, type): records a new code for the phone. Type 0
        // (register) needs a phone not yet registered; 2 (forgotten password), 3 (change phone,
        // sent to the current one) and c (cancel account) a registered one; 1 (code login) and 4
        // (WeChat) any phone.
        server.route("POST", "system/appinterface/sendCaptcha", r -> {
            String phone = r.field("phone");
            String type = r.field("type");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Refusal("请输入正确的手机号");
            }
            boolean registered = r.server.users.byAccount(phone) != null;
            if (registered && "0".equals(type)) {
                throw new Refusal("该手机号已注册");
            }
            if (!registered && ("2".equals(type) || "3".equals(type) || "c".equals(type))) {
                throw new Refusal("该手机号未注册");
            }
            r.server.users.sendCaptcha(phone, type);
            r.msg = "验证码已发送";
            return null;
        });

        // LogInService.verifyCaptcha(phone, captcha): is it the code last sent to the phone?
        server.route("POST", "system/appinterface/verifyCaptcha", r -> {
            r.server.users.checkCaptcha(r.field("phone"), r.field("captcha"));
            return null;
        });

        // LogInService.loginOfCaptcha/V2(phone, captcha): a phone not yet registered gets a new
        // account, whose first login this is.
        server.route("POST", "system/appinterface/loginOfCaptcha/V2", r -> {
            String phone = r.field("phone");
            r.server.users.checkCaptcha(phone, r.field("captcha"));
            JsonObject user = r.server.users.byAccount(phone);
            if (user == null) {
                user = r.server.users.create(phone, null, "");
            }
            r.msg = "登录成功";
            return r.server.users.loginBean(user, r.server.users.issueToken(user));
        });

        // LogInService.register(phone, captcha, password, inviterCode): a new account, logged in.
        server.route("POST", "system/appinterface/register", r -> {
            String phone = r.field("phone");
            r.server.users.checkCaptcha(phone, r.field("captcha"));
            if (r.server.users.byAccount(phone) != null) {
                throw new Refusal("该手机号已注册");
            }
            String inviterCode = r.field("inviterCode");
            if (inviterCode != null && !inviterCode.isEmpty() && r.server.users.byInvcode(inviterCode) == null) {
                throw new Refusal("邀请码不存在");
            }
            String password = r.field("password");
            if (password == null || password.length() < 6) {
                throw new Refusal("密码不得少于6位");
            }
            JsonObject user = r.server.users.create(phone, password, inviterCode);
            r.msg = "注册成功";
            return r.server.users.loginBean(user, r.server.users.issueToken(user));
        });

        // LogInService.resetPassword(phone, captcha, password).
        server.route("POST", "system/appinterface/resetPassword", r -> {
            String phone = r.field("phone");
            JsonObject user = r.server.users.byAccount(phone);
            if (user == null) {
                throw new Refusal("该手机号未注册");
            }
            r.server.users.checkCaptcha(phone, r.field("captcha"));
            String password = r.field("password");
            if (password == null || password.length() < 6) {
                throw new Refusal("密码不得少于6位");
            }
            user.addProperty("password", password);
            r.msg = "密码重置成功";
            return null;
        });

        // LogInService.weChatLoginOfOpenId: the account bound to that WeChat openId; code -217
        // when none is (LoginPresenter then opens the phone binding).
        server.route("POST", "system/appinterface/weChatLoginOfOpenId", r -> {
            JsonObject user = r.server.users.byOpenId(r.field("openId"));
            if (user == null) {
                throw new Refusal("-217", "微信未绑定手机号");
            }
            r.msg = "登录成功";
            return r.server.users.loginBean(user, r.server.users.issueToken(user));
        });

        // LogInService.weChatBinding(phone, captcha, openId, nickname, headImgUrl, unionId): binds
        // the WeChat account to the phone's account (a new one, named after the WeChat user, for
        // a phone not yet registered) and logs it in.
        server.route("POST", "system/appinterface/weChatBinding", r -> {
            String phone = r.field("phone");
            String openId = r.field("openId");
            if (openId == null || openId.isEmpty()) {
                throw new Refusal("获取微信信息失败");
            }
            r.server.users.checkCaptcha(phone, r.field("captcha"));
            JsonObject user = r.server.users.byAccount(phone);
            String bound = user == null ? null : Shop.str(user, "weixinCode");
            if (bound != null && !bound.isEmpty() && !bound.equals(openId)) {
                throw new Refusal("该手机号已绑定其他微信");
            }
            if (user == null) {
                user = r.server.users.create(phone, null, "");
                if (r.field("nickname") != null) {
                    user.addProperty("nickname", r.field("nickname"));
                }
                user.addProperty("headicon", r.field("headImgUrl"));
            }
            user.addProperty("weixinCode", openId);
            user.addProperty("unionId", r.field("unionId"));
            r.msg = "绑定成功";
            return r.server.users.loginBean(user, r.server.users.issueToken(user));
        });

        // LogInService.boundInvcode(userId, inviterCode) and MyService.boundInvcode(inviterCode):
        // the logged-in user's inviter, set once, to another user's invite code.
        server.route("POST", "system/appinterface/boundInvcode", r -> {
            JsonObject user = r.requireUser();
            JsonObject inviter = r.server.users.byInvcode(r.field("inviterCode"));
            if (inviter == null) {
                throw new Refusal("邀请码不存在");
            }
            if (inviter == user) {
                throw new Refusal("不能绑定自己的邀请码");
            }
            String current = Shop.str(user, "inviterCode");
            if (current != null && !current.isEmpty()) {
                throw new Refusal("已绑定邀请码");
            }
            user.addProperty("inviterCode", Shop.str(inviter, "invcode"));
            r.msg = "绑定成功";
            return null;
        });

        // MyService.findUser(id): the user a scanned invite code names (InviteUser).
        server.route("POST", "system/appinterface/findUser", r -> {
            JsonObject user = r.server.users.byId(r.intField("id", 0));
            if (user == null) {
                throw new Refusal("用户不存在");
            }
            JsonObject bean = Shop.pick(user, "invcode");
            bean.add("nickName", user.get("nickname"));
            return bean;
        });

        // ProtocolService's agreements (ProtocolBean): the shop's "agreements" entry of the key,
        // its html sent Base64-encoded as the screens decode it.
        for (String key : new String[]{"service_agreement_key", "privacy_policy_key", "special_statement_key"}) {
            server.route("GET", "interface/agreement/" + key + ".json", r -> agreement(r.shop, key));
        }

        // MyService.AgreementList: the shop's "terms" (AgreementListItemBean: id, name, termsKey).
        server.route("GET", "interface/terms/terms.json", r -> r.shop.list("terms"));

        // MyService.AgreementListItem(id, key): the agreement of a listed term.
        server.route("GET", "interface/terms/{id}/{key}.json", r -> {
            for (JsonElement e : r.shop.list("terms")) {
                JsonObject term = e.getAsJsonObject();
                if (r.param("id").equals(Shop.str(term, "id")) && r.param("key").equals(Shop.str(term, "termsKey"))) {
                    return agreement(r.shop, r.param("key"));
                }
            }
            throw new Refusal("协议不存在");
        });
    }

    private static JsonObject agreement(Shop shop, String key) {
        JsonElement stored = shop.object("agreements").get(key);
        if (stored == null) {
            throw new Refusal("协议不存在");
        }
        JsonObject bean = Shop.pick(stored.getAsJsonObject(), "title");
        bean.addProperty("html", Base64.getEncoder().encodeToString(
                Shop.str(stored.getAsJsonObject(), "html").getBytes(StandardCharsets.UTF_8)));
        return bean;
    }
}
