// Stand-in for the app's backend (which can't be had): one shop's data, held in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The data of one shop (the domestic one or the Global one), a copy of its part of the seed file
 * that routes read and change: named lists ("goods", "categories", "dynamics"...) and named
 * objects ("homePage", "appVersion"...). A list or object the seed lacks starts empty.
 * Also small helpers for building replies from the stored JSON.
 */
public class Shop {
    /** True for the Global (cross-border) shop. */
    public final boolean global;
    final JsonObject data;

    Shop(boolean global, JsonObject data) {
        this.global = global;
        this.data = data;
    }

    /** The named list, created empty when missing. */
    public JsonArray list(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The named object, created empty when missing. */
    public JsonObject object(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The element of the named list whose "id" is id, or null. */
    public JsonObject find(String list, int id) {
        for (JsonElement e : list(list)) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the highest "id" in the named list. */
    public int nextId(String list) {
        int max = 0;
        for (JsonElement e : list(list)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    // ---- helpers ----

    /** A copy of the named members of o that it has. */
    public static JsonObject pick(JsonObject o, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            JsonElement e = o.get(name);
            if (e != null && !e.isJsonNull()) {
                out.add(name, e.deepCopy());
            }
        }
        return out;
    }

    /** The member as text, or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The member as a whole number, or 0 when missing or not a number. */
    public static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The member as a number, or 0. */
    public static double dec(JsonObject o, String name) {
        JsonElement e = o.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** Whether the member (a list of values) holds value, compared as text. */
    public static boolean has(JsonObject o, String name, String value) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray() || value == null) {
            return false;
        }
        for (JsonElement v : e.getAsJsonArray()) {
            if (value.equals(v.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Page pageNum (from 1) of pageSize elements of list. */
    public static JsonArray page(JsonArray list, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 1);
        for (int i = from; i < list.size() && i < from + Math.max(pageSize, 1); i++) {
            out.add(list.get(i));
        }
        return out;
    }
}
