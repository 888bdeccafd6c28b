// Stand-in for the app's backend (which can't be had): the accounts and their login tokens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The users, seeded from the seed file's "users" list, and the tokens issued at login. Both shops
 * share them: the Global shop is entered with the same login.
 * A user is a JSON object with the fields of XhrLoginBean.UserBean (id, type, xhrLevel, nickname,
 * headicon, phone, cardNo, invcode, inviterCode...) plus what only the backend keeps: password,
 * firstLogin (what the next login reports; -1 once logged in), money, point, sweet, shopName,
 * certified (real-name verified), unionId. weixinCode is the openId of the WeChat account bound.
 * Also the SMS codes sent (captchas), which a test reads as the user would read the SMS.
 */
public class Users {
    /** The fields of XhrLoginBean.UserBean, the part of a user the app is sent at login. */
    static final String[] USER_BEAN = {"id", "type", "xhrLevel", "nickname", "headicon", "realName", "sex",
            "brithday", "email", "phone", "cardNo", "invcode", "inviterCode", "growth", "maxGrowth",
            "serviceTime", "weixinCode", "weixinUser"};

    public final JsonArray all;
    /** The SMS codes sent, oldest first: {phone, type, captcha}. */
    public final JsonArray captchas = new JsonArray();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Random random = new Random();

    Users(JsonArray all) {
        this.all = all;
    }

    public JsonObject byId(int id) {
        for (JsonElement e : all) {
            if (Shop.num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose phone or card number is account, or null. */
    public JsonObject byAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (JsonElement e : all) {
            JsonObject u = e.getAsJsonObject();
            if (account.equals(Shop.str(u, "phone")) || account.equals(Shop.str(u, "cardNo"))) {
                return u;
            }
        }
        return null;
    }

    /** The user a token was issued to, or null. */
    public JsonObject byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    /** A new token for the user. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Shop.num(user, "id"));
        return token;
    }

    /**
     * The XhrLoginBean of a login: the token, the user's firstLogin, the user's bean fields. The
     * user's firstLogin becomes -1, so the next login is not a first one.
     */
    public JsonObject loginBean(JsonObject user, String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("firstLogin", user.has("firstLogin") ? Shop.num(user, "firstLogin") : -1);
        bean.add("user", Shop.pick(user, USER_BEAN));
        user.addProperty("firstLogin", -1);
        return bean;
    }

    /** The user whose bound WeChat openId (weixinCode) is openId, or null. */
    public JsonObject byOpenId(String openId) {
        return find("weixinCode", openId);
    }

    /** The user whose own invite code (invcode) is code, or null. */
    public JsonObject byInvcode(String code) {
        return find("invcode", code);
    }

    private JsonObject find(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : all) {
            if (value.equals(Shop.str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sends (records) a new 6-digit SMS code to phone and returns it. */
    public String sendCaptcha(String phone, String type) {
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("captcha", String.format("%06d", random.nextInt(1000000)));
        captchas.add(sms);
        return Shop.str(sms, "captcha");
    }

    /** The last SMS code sent to phone, or null. */
    public String captchaSentTo(String phone) {
        for (int i = captchas.size() - 1; i >= 0; i--) {
            JsonObject sms = captchas.get(i).getAsJsonObject();
            if (Shop.str(sms, "phone").equals(phone)) {
                return Shop.str(sms, "captcha");
            }
        }
        return null;
    }

    /** Refuses the request unless captcha is the last code sent to phone. */
    public void checkCaptcha(String phone, String captcha) {
        if (captcha == null || captcha.isEmpty() || !captcha.equals(captchaSentTo(phone))) {
            throw new Refusal("验证码错误");
        }
    }

    /**
     * A new account for phone (password may be null): the next id, its own invite code and card
     * number, a first login still to come.
     */
    public JsonObject create(String phone, String password, String inviterCode) {
        int id = 0;
        for (JsonElement e : all) {
            id = Math.max(id, Shop.num(e.getAsJsonObject(), "id"));
        }
        id++;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("headicon", "");
        u.addProperty("cardNo", String.format("XHR%07d", id));
        u.addProperty("invcode", "F" + (10000 + id));
        u.addProperty("inviterCode", inviterCode == null ? "" : inviterCode);
        u.addProperty("type", 0);
        u.addProperty("xhrLevel", 0);
        u.addProperty("growth", "0");
        u.addProperty("maxGrowth", "100");
        u.addProperty("firstLogin", 1);
        u.addProperty("certified", false);
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        u.addProperty("createTime", now);
        u.addProperty("activeTime", now);
        for (String name : new String[]{"money", "point", "sweet"}) {
            u.addProperty(name, "0");
        }
        all.add(u);
        return u;
    }
}
