// Stand-in for the app's backend (which can't be had): one request as a route sees it.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * A request after routing: its method, its path (without the "global/" prefix), the form fields
 * of an application/x-www-form-urlencoded body, the query parameters, the {name} parts of the
 * route's path, the logged-in user (from the "token" header) and the shop it is addressed to.
 */
public class Request {
    public final String method;
    public final String path;
    public final Map<String, String> fields;
    public final Map<String, String> query;
    public final Map<String, String> pathParams;
    /** The "token" header as sent, or null. */
    public final String token;
    /** The user the token belongs to, or null when not logged in. */
    public final JsonObject user;
    /** The domestic shop, or the Global shop for paths under "global/". */
    public final Shop shop;
    public final XhrServer server;
    /** The envelope's msg on success; a route may change it. */
    public String msg = "操作成功";

    Request(String method, String path, Map<String, String> fields, Map<String, String> query,
            Map<String, String> pathParams, String token, JsonObject user, Shop shop, XhrServer server) {
        this.method = method;
        this.path = path;
        this.fields = fields;
        this.query = query;
        this.pathParams = pathParams;
        this.token = token;
        this.user = user;
        this.shop = shop;
        this.server = server;
    }

    /** A form field, else the query parameter of that name, else null. */
    public String field(String name) {
        String value = fields.get(name);
        return value != null ? value : query.get(name);
    }

    /** A field read as a number; def when missing, empty or not a number. */
    public int intField(String name, int def) {
        String value = field(name);
        try {
            return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A {name} part of the route's path. */
    public String param(String name) {
        return pathParams.get(name);
    }

    /** The logged-in user; refuses the request when there is none. */
    public JsonObject requireUser() {
        if (user == null) {
            throw new Refusal(Refusal.NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    /** The logged-in user's id, or 0. */
    public int userId() {
        return user == null ? 0 : user.get("id").getAsInt();
    }
}
