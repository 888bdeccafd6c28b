// Stand-in for the app's backend (which can't be had): the endpoints of home page, categories, search and goods.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Themed goods lists, search (with the popular searches counted from the searches made), goods
 * details of every kind (normal, and the promotions: seckill, group, bargain, presale), goods
 * comments, shares and collections. The goods of the shop's "goods" list are its normal goods
 * unless they have a productType (5 points goods, 6 汤圆 goods).
 * <p>
 * The shop's data read here: "themes" ({id, cover, newGoodId, goodIds}), "brands" ({id, name}),
 * "hotSearches" ({title, count}), the promotion zones "promotions" ({id, type, startTime,
 * endTime}) with their "promotionGoods" ({id, salesPromotionId, type 0 seckill / 1 group / 2
 * bargain / 3 presale, goodsId, specSettingId, price, deposit, inventory, activitySales,
 * groupBuyNumber}) and groups "groupBuys" ({id, promotionGoodsId, startUserId, createTime, eTime,
 * members}), "comments" ({id, goodId, userId, content, pics, createTime "yyyy-MM-dd HH:mm:ss"}),
 * "collections" ({id, userId, goodId, type}), "shares", and the agreement
 * "group_booking_rules" of "agreements".
 */
final class GoodsRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The fields of GoodDetailBean.GoodsBean kept as stored. */
    private static final String[] GOODS_BEAN = {"id", "name", "price", "thumbnail", "banners", "brandId",
            "description", "sortDescription", "inventory", "sales"};
    /** The detail paths of the promotions, by promotion type. */
    private static final String[] PROMOTION_PATHS = {"miaoshaDetails", "pintuanDetails", "kanjiaDetails", "yushouDetails"};

    private GoodsRoutes() {
    }

    static void register(XhrServer server) {
        // HomePageService.ClassificationOfGoods / globalClassificationOfGoods: the theme {type}
        // (List<ClassificationOfGoodsBean> of one): its cover, its featured new good and its
        // goods grouped by brand, one tab per brand.
        server.route("GET", "interface/goods/queryThemeInterface/{type}.json", r -> {
            JsonObject theme = r.shop.find("themes", parse(r.param("type")));
            if (theme == null) {
                throw new Refusal("专题不存在");
            }
            JsonObject bean = Shop.pick(theme, "cover");
            JsonObject featured = r.shop.find("goods", Shop.num(theme, "newGoodId"));
            if (featured != null) {
                bean.add("beNew", Shop.pick(featured, "id", "name", "price", "sortDescription", "thumbnail"));
            }
            JsonArray brands = new JsonArray();
            for (JsonElement id : theme.getAsJsonArray("goodIds")) {
                JsonObject good = r.shop.find("goods", id.getAsInt());
                if (good == null) {
                    continue;
                }
                JsonObject brand = null;
                for (JsonElement b : brands) {
                    if (String.valueOf(Shop.str(good, "brandId")).equals(Shop.str(b.getAsJsonObject(), "brandId"))) {
                        brand = b.getAsJsonObject();
                    }
                }
                if (brand == null) {
                    JsonObject known = r.shop.find("brands", parse(Shop.str(good, "brandId")));
                    brand = new JsonObject();
                    brand.addProperty("brandId", Shop.str(good, "brandId"));
                    brand.addProperty("name", known == null ? "其他" : Shop.str(known, "name"));
                    brand.add("goodList", new JsonArray());
                    brands.add(brand);
                }
                brand.getAsJsonArray("goodList").add(Shop.pick(good, "id", "name", "price", "thumbnail"));
            }
            for (JsonElement b : brands) {
                b.getAsJsonObject().remove("brandId");
            }
            bean.add("brandList", brands);
            JsonArray out = new JsonArray();
            out.add(bean);
            return out;
        });

        // HomePageService.popularSearches / globalPopularSearches (List<PopularSearchesBean>): the
        // most searched words, most first.
        server.route("GET", "interface/searches/popular_searches.json", r -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : r.shop.list("hotSearches")) {
                words.add(e.getAsJsonObject());
            }
            words.sort(Comparator.comparingInt((JsonObject w) -> Shop.num(w, "count")).reversed());
            JsonArray out = new JsonArray();
            for (int i = 0; i < words.size() && i < 10; i++) {
                out.add(Shop.pick(words.get(i), "title"));
            }
            return out;
        });

        // DynamicService.searchGoods / globalSearchGoods (List<GoodSearchBean>): the normal goods
        // whose name or descriptions hold content, with the home label label ("hot", or as
        // LABEL_HOT), in category categoryId (or a category under it), ordered by orderBy (0 as
        // stored, 1 sales, 2 price high to low, 3 price low to high); the word searched is counted
        // for the popular ones.
        server.route("POST", "goods/appinterface/searchGoods", r -> {
            String label = r.field("label") == null ? null : r.field("label").replaceFirst("^LABEL_", "").toLowerCase();
            String categoryId = r.field("categoryId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject good : goods(r.shop, 0)) {
                JsonObject category = r.shop.find("categories", Shop.num(good, "categoryId"));
                if (!empty(label) && !Shop.has(good, "homeLabels", label)
                        || !empty(categoryId) && !(categoryId.equals(Shop.str(good, "categoryId"))
                        || category != null && categoryId.equals(Shop.str(category, "parentId")))) {
                    continue;
                }
                found.add(good);
            }
            return search(r, found);
        });

        // DynamicService.searchGoodsPoint / searchGoodsDumplings (and their Global twins): the
        // points goods (productType 5) or 汤圆 goods (6) found as searchGoods finds goods.
        server.route("POST", "goods/appinterface/searchGoodsPoint", r -> search(r, goods(r.shop, 5)));
        server.route("POST", "goods/appinterface/searchGoodsDumplings", r -> search(r, goods(r.shop, 6)));

        // GoodService.goodsDetails / globalGoodsDetails (GoodDetailBean) of a normal good.
        server.route("GET", "interface/goods/goodsDetails/{id}.json", r -> {
            JsonObject good = r.shop.find("goods", parse(r.param("id")));
            if (good == null || Shop.num(good, "productType") != 0) {
                throw new Refusal("商品不存在");
            }
            JsonObject bean = new JsonObject();
            bean.add("goods", goodsBean(good));
            bean.add("spec", good.has("spec") ? good.get("spec").deepCopy() : new JsonArray());
            JsonArray settings = new JsonArray();
            for (JsonElement s : good.has("specSetting") ? good.getAsJsonArray("specSetting") : new JsonArray()) {
                JsonObject setting = Shop.pick(s.getAsJsonObject(), "id", "goodId", "icon", "price");
                setting.addProperty("specLabelKey", specKey(good, Shop.str(s.getAsJsonObject(), "specLabelKey")));
                settings.add(setting);
            }
            bean.add("specSetting", settings);
            // The good's own pictures and words are its material for sharing.
            JsonObject matter = new JsonObject();
            matter.addProperty("content", Shop.str(good, "description"));
            JsonArray pictures = new JsonArray();
            for (String url : String.valueOf(Shop.str(good, "banners")).split(",")) {
                if (!url.isEmpty() && !"null".equals(url)) {
                    pictures.add(url);
                }
            }
            matter.add("imgList", pictures);
            matter.addProperty("imgs", pictures.toString());
            bean.add("xhrMatter", matter);
            JsonObject comment = latestComment(r, Shop.num(good, "id"));
            if (comment != null) {
                bean.add("goodComment", comment);
            }
            JsonObject active = dressUp(r.shop, Shop.num(good, "id"));
            if (active != null) {
                bean.add("active", active);
            }
            // What sharing the good earns, by the sharer's level.
            JsonObject share = new JsonObject();
            for (int level = 0; level < Math.max(r.shop.list("levelIcons").size(), 1); level++) {
                share.addProperty(String.valueOf(level), Shop.str(good, "shareMoney"));
            }
            bean.add("getshare", share);
            return bean;
        });

        // GoodService.miaoshaDetails / pintuanDetails / kanjiaDetails / preSaleDetails
        // (PreGoodDetailBean) of a promotion of that type: the promotion's goods record with its
        // good, the nearest open group of a group promotion, the latest comment and the dressing
        // up pictures of the good.
        for (int type = 0; type < PROMOTION_PATHS.length; type++) {
            final int promotionType = type;
            server.route("GET", "interface/goods/" + PROMOTION_PATHS[type] + "/{id}.json", r -> {
                JsonObject promotion = r.shop.find("promotionGoods", parse(r.param("id")));
                JsonObject good = promotion == null ? null : r.shop.find("goods", Shop.num(promotion, "goodsId"));
                if (good == null || Shop.num(promotion, "type") != promotionType) {
                    throw new Refusal("活动不存在");
                }
                JsonObject goods = Shop.pick(promotion, "id", "goodsId", "price", "deposit", "inventory",
                        "activitySales", "groupBuyNumber", "specSettingId", "salesPromotionId", "type");
                JsonObject zone = r.shop.find("promotions", Shop.num(promotion, "salesPromotionId"));
                String start = zone == null ? null : Shop.str(zone, "startTime");
                String end = zone == null ? null : Shop.str(zone, "endTime");
                goods.addProperty("startTime", start);
                goods.addProperty("overTime", end);
                goods.addProperty("sTime", millis(start));
                goods.addProperty("eTime", String.valueOf(millis(end)));
                for (JsonElement s : good.has("specSetting") ? good.getAsJsonArray("specSetting") : new JsonArray()) {
                    if (Shop.num(s.getAsJsonObject(), "id") == Shop.num(promotion, "specSettingId")) {
                        goods.add("specLabelKey", s.getAsJsonObject().get("specLabelKey"));
                    }
                }
                goods.add("xhrGoods", goodsBean(good));
                JsonObject bean = new JsonObject();
                bean.add("Goods", goods);
                if (promotionType == 1) {
                    JsonObject group = nearGroup(r, promotion);
                    if (group != null) {
                        bean.add("nearGroup", group);
                    }
                }
                JsonObject comment = latestComment(r, Shop.num(good, "id"));
                if (comment != null) {
                    bean.add("GoodComment", comment);
                }
                JsonObject active = dressUp(r.shop, Shop.num(good, "id"));
                if (active != null) {
                    bean.add("rmzb", active);
                }
                return bean;
            });
        }

        // GoodService.group_booking_rules (HtmlBean): how group buying works, the html sent
        // Base64 encoded as PromotionNotesDialog decodes it.
        server.route("GET", "interface/agreement/group_booking_rules.json", r -> {
            JsonObject rules = r.shop.object("agreements").getAsJsonObject("group_booking_rules");
            if (rules == null) {
                throw new Refusal("暂无规则");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("html", base64(Shop.str(rules, "html")));
            return bean;
        });

        // GoodService.goodsCommentList / globalGoodsCommentList (List<GoodCommentBean>): the
        // comments on goodId, newest first, with their authors' names and pictures.
        server.route("POST", "goods/appinterface/searchGoodsComment", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : comments(r, parse(r.field("goodId")))) {
                out.add(commentBean(r, c, false));
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // GoodService.share (type "1" a good, "2" a dynamic; shareId what was shared; userId the
        // sharer): stored in the shop's shares, a good's with its goodId.
        server.route("POST", "system/appinterface/share", r -> {
            r.requireUser();
            String type = r.field("type");
            String shareId = r.field("shareId");
            if (empty(type) || empty(shareId)) {
                throw new Refusal("分享内容不存在");
            }
            if ("1".equals(type) && r.shop.find("goods", parse(shareId)) == null) {
                throw new Refusal("商品不存在");
            }
            JsonObject share = new JsonObject();
            share.addProperty("id", r.shop.nextId("shares"));
            share.addProperty("userId", r.userId());
            share.addProperty("type", type);
            share.addProperty("shareId", shareId);
            if ("1".equals(type)) {
                share.addProperty("goodId", parse(shareId));
            }
            share.addProperty("createTime", LocalDateTime.now().format(TIME));
            r.shop.list("shares").add(share);
            r.msg = "分享成功";
            return null;
        });

        // GoodService.addCollection / globalAddCollection: the logged-in user collects the goods
        // id (several ids joined with ",") of collection type (1 goods, 2 points goods, 3 汤圆
        // goods); goods already collected are left as they are.
        server.route("POST", "goods/appinterface/addCollection", r -> {
            r.requireUser();
            int type = r.intField("type", 0);
            if (type < 1 || type > 3 || empty(r.field("id"))) {
                throw new Refusal("收藏的商品不存在");
            }
            List<Integer> ids = new ArrayList<>();
            for (String id : r.field("id").split(",")) {
                JsonObject good = r.shop.find("goods", parse(id));
                if (good == null || Shop.num(good, "productType") != productType(type)) {
                    throw new Refusal("收藏的商品不存在");
                }
                if (collection(r, Shop.num(good, "id"), type) == null && !ids.contains(Shop.num(good, "id"))) {
                    ids.add(Shop.num(good, "id"));
                }
            }
            if (ids.isEmpty()) {
                throw new Refusal("您已收藏过该商品");
            }
            for (int id : ids) {
                JsonObject row = new JsonObject();
                row.addProperty("id", r.shop.nextId("collections"));
                row.addProperty("userId", r.userId());
                row.addProperty("goodId", id);
                row.addProperty("type", type);
                r.shop.list("collections").add(row);
            }
            r.msg = "收藏成功";
            return null;
        });

        // GoodService.delCollection / globalDelCollection: the logged-in user's collection id is
        // removed.
        server.route("POST", "goods/appinterface/delCollection", r -> {
            r.requireUser();
            JsonObject row = r.shop.find("collections", parse(r.field("id")));
            if (row == null || Shop.num(row, "userId") != r.userId()) {
                throw new Refusal("收藏不存在");
            }
            r.shop.list("collections").remove(row);
            r.msg = "已取消收藏";
            return null;
        });

        // MyService.selectCollection / globalSelectCollection (List<CollectionBean>): the
        // logged-in user's collected goods of type, latest first.
        server.route("POST", "goods/appinterface/selectCollection", r -> {
            r.requireUser();
            int type = r.intField("type", 1);
            JsonArray out = new JsonArray();
            JsonArray all = r.shop.list("collections");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                JsonObject good = r.shop.find("goods", Shop.num(row, "goodId"));
                if (Shop.num(row, "userId") != r.userId() || Shop.num(row, "type") != type || good == null) {
                    continue;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Shop.str(row, "id"));
                bean.addProperty("collectId", Shop.str(good, "id"));
                bean.addProperty("collectGoodsName", Shop.str(good, "name"));
                bean.addProperty("collectGoodsPrice", Shop.str(good, "price"));
                bean.addProperty("sortdeicription", Shop.str(good, "sortDescription"));
                bean.addProperty("description", Shop.str(good, "description"));
                bean.addProperty("thumbnail", Shop.str(good, "thumbnail"));
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });
    }

    /** The goods of productType (0 the normal goods). */
    private static List<JsonObject> goods(Shop shop, int productType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : shop.list("goods")) {
            if (Shop.num(e.getAsJsonObject(), "productType") == productType) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The productType of the goods of a collection type (1, 2, 3). */
    private static int productType(int collectionType) {
        return collectionType == 2 ? 5 : collectionType == 3 ? 6 : 0;
    }

    /**
     * A page of the goods that hold the field content in their name or descriptions, ordered by
     * orderBy, as GoodSearchBean; a content searched is counted in the hot searches.
     */
    private static JsonArray search(Request r, List<JsonObject> goods) {
        String content = r.field("content") == null ? "" : r.field("content").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject good : goods) {
            if (content.isEmpty() || contains(good, "name", content) || contains(good, "description", content)
                    || contains(good, "sortDescription", content)) {
                found.add(good);
            }
        }
        switch (r.intField("orderBy", 0)) {
            case 1:
                found.sort(Comparator.comparingInt((JsonObject g) -> Shop.num(g, "sales")).reversed());
                break;
            case 2:
                found.sort(Comparator.comparingDouble((JsonObject g) -> Shop.dec(g, "price")).reversed());
                break;
            case 3:
                found.sort(Comparator.comparingDouble(g -> Shop.dec(g, "price")));
                break;
            default:
                break;
        }
        if (!content.isEmpty() && r.intField("pageNum", 1) <= 1) {
            JsonObject word = null;
            for (JsonElement e : r.shop.list("hotSearches")) {
                if (content.equals(Shop.str(e.getAsJsonObject(), "title"))) {
                    word = e.getAsJsonObject();
                }
            }
            if (word == null) {
                word = new JsonObject();
                word.addProperty("title", content);
                r.shop.list("hotSearches").add(word);
            }
            word.addProperty("count", Shop.num(word, "count") + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject good : found) {
            JsonObject bean = Shop.pick(good, "id", "name", "thumbnail", "description", "sortDescription", "labels",
                    "sales", "price");
            out.add(bean);
        }
        return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
    }

    /**
     * GoodDetailBean.GoodsBean of a good: details sent Base64 encoded, and labelsArr the
     * LABEL_... names of its home labels.
     */
    private static JsonObject goodsBean(JsonObject good) {
        JsonObject bean = Shop.pick(good, GOODS_BEAN);
        bean.addProperty("details", base64(Shop.str(good, "details")));
        JsonArray labels = new JsonArray();
        for (JsonElement label : good.has("homeLabels") ? good.getAsJsonArray("homeLabels") : new JsonArray()) {
            labels.add("LABEL_" + label.getAsString().toUpperCase());
        }
        bean.add("labelsArr", labels);
        return bean;
    }

    /**
     * The key the spec dialog matches a spec setting by: the MD5 (lower-case hex) of
     * "goodId|value|value|", the values read from the stored label "name:value;name:value".
     */
    private static String specKey(JsonObject good, String label) {
        StringBuilder key = new StringBuilder(Shop.str(good, "id")).append('|');
        for (String part : String.valueOf(label).split(";")) {
            key.append(part.substring(part.indexOf(':') + 1)).append('|');
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The comments on the good, newest first. */
    private static List<JsonObject> comments(Request r, int goodId) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = r.shop.list("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Shop.num(all.get(i).getAsJsonObject(), "goodId") == goodId) {
                out.add(all.get(i).getAsJsonObject());
            }
        }
        return out;
    }

    /** The newest comment on the good as GoodDetailBean.GoodCommentBean, or null. */
    private static JsonObject latestComment(Request r, int goodId) {
        List<JsonObject> comments = comments(r, goodId);
        return comments.isEmpty() ? null : commentBean(r, comments.get(0), true);
    }

    /** A comment with its author's name and picture; createTime in milliseconds when asked. */
    private static JsonObject commentBean(Request r, JsonObject comment, boolean millis) {
        JsonObject bean = Shop.pick(comment, "content", "pics");
        String time = Shop.str(comment, "createTime");
        bean.addProperty("createTime", millis ? String.valueOf(millis(time)) : time);
        JsonObject author = r.server.users.byId(Shop.num(comment, "userId"));
        if (author != null) {
            bean.addProperty("userName", Shop.str(author, "nickname"));
            bean.addProperty("userIcon", Shop.str(author, "headicon"));
        }
        return bean;
    }

    /** The covers of the published dynamics that show the good, as ActiveBean, or null. */
    private static JsonObject dressUp(Shop shop, int goodId) {
        JsonArray pics = new JsonArray();
        for (JsonElement e : shop.list("dynamics")) {
            JsonObject d = e.getAsJsonObject();
            if ((!d.has("state") || Shop.num(d, "state") == 1) && Shop.has(d, "goods", String.valueOf(goodId))
                    && Shop.str(d, "cover") != null) {
                pics.add(Shop.str(d, "cover"));
            }
        }
        if (pics.size() == 0) {
            return null;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("pics", pics.toString());
        return bean;
    }

    /**
     * The open group (not full, not ended) of the group promotion that ends first, as
     * PreGoodDetailBean.NearGroupBean, or null.
     */
    private static JsonObject nearGroup(Request r, JsonObject promotion) {
        int size = Shop.num(promotion, "groupBuyNumber");
        long now = System.currentTimeMillis();
        JsonObject near = null;
        for (JsonElement e : r.shop.list("groupBuys")) {
            JsonObject g = e.getAsJsonObject();
            if (Shop.num(g, "promotionGoodsId") == Shop.num(promotion, "id") && members(g) < size
                    && millis(Shop.str(g, "eTime")) > now
                    && (near == null || millis(Shop.str(g, "eTime")) < millis(Shop.str(near, "eTime")))) {
                near = g;
            }
        }
        if (near == null) {
            return null;
        }
        JsonObject bean = Shop.pick(near, "id", "startUserId");
        bean.addProperty("salesPromotionGoodId", Shop.str(promotion, "id"));
        bean.addProperty("number", members(near));
        bean.addProperty("successNum", size);
        bean.addProperty("success", false);
        bean.addProperty("cTime", millis(Shop.str(near, "createTime")));
        bean.addProperty("eTime", millis(Shop.str(near, "eTime")));
        JsonObject starter = r.server.users.byId(Shop.num(near, "startUserId"));
        if (starter != null) {
            bean.addProperty("userName", Shop.str(starter, "nickname"));
            bean.addProperty("userAvatar", Shop.str(starter, "headicon"));
        }
        return bean;
    }

    private static int members(JsonObject group) {
        return group.has("members") ? group.getAsJsonArray("members").size() : 0;
    }

    /** The user's collection of the good of that type, or null. */
    private static JsonObject collection(Request r, int goodId, int type) {
        for (JsonElement e : r.shop.list("collections")) {
            JsonObject row = e.getAsJsonObject();
            if (Shop.num(row, "userId") == r.userId() && Shop.num(row, "goodId") == goodId && Shop.num(row, "type") == type) {
                return row;
            }
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm:ss" as milliseconds (local time); 0 when missing or malformed. */
    private static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String base64(String text) {
        return text == null ? "" : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static int parse(String id) {
        try {
            return id == null ? 0 : Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean contains(JsonObject o, String name, String part) {
        String value = Shop.str(o, name);
        return value != null && value.contains(part);
    }
}
