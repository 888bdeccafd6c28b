// Stand-in for the app's backend (which can't be had): the accounts and their login tokens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The users, seeded from the seed file's "users" list, and the tokens issued at login. Both shops
 * share them: the Global shop is entered with the same login.
 * A user is a JSON object with the fields of XhrLoginBean.UserBean (id, type, xhrLevel, nickname,
 * headicon, phone, cardNo, invcode, inviterCode...) plus what only the backend keeps: password,
 * firstLogin (what the next login reports; -1 once logged in), money, point, sweet, shopName,
 * certified (real-name verified).
 */
public class Users {
    /** The fields of XhrLoginBean.UserBean, the part of a user the app is sent at login. */
    static final String[] USER_BEAN = {"id", "type", "xhrLevel", "nickname", "headicon", "realName", "sex",
            "brithday", "email", "phone", "cardNo", "invcode", "inviterCode", "growth", "maxGrowth",
            "serviceTime", "weixinCode", "weixinUser"};

    public final JsonArray all;
    private final Map<String, Integer> tokens = new HashMap<>();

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
}
