// Stand-in for the app's backend (which can't be had): what the start screens load as they open.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The calls made as the app's first screens open: splash ad (TransitionPresenter), version check
 * (MainPresenter) and the update package it downloads (DownloadService), home page and exclusive
 * home page (HomepagePresenter, ExclusiveHomePagePresenter), categories (ClassifyPresenter), the
 * dynamics tabs (Attention, Recommend and Online presenters), the mine page (MyPresenter), and the
 * Global shop's tabs (the same paths under "global/", plus its cart list). Every list is read from
 * the shop's data.
 */
class StartRoutes {

    /** The fields of XhrHomePageBean.GoodLabelListBean.GoodsListBean. */
    private static final String[] HOME_GOOD = {"id", "name", "price", "sales", "thumbnail"};
    /** The fields of XhrHomePageBean.DiscountBean (and NewStarHomepageToOssBean.DiscountBean). */
    private static final String[] COUPON = {"id", "name", "disValue", "type", "useType", "goodFilter"};

    static void register(XhrServer server) {
        // HomePageService.devShanping: the splash ads (List<TransitionBean>).
        server.route("GET", "interface/system/adv/dev_shanping.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("splash")) {
                out.add(Shop.pick(e.getAsJsonObject(), "imgUrl"));
            }
            return out;
        });

        // LogInService.upApp: the newest version (UpdataAppBean).
        server.route("GET", "interface/system/appVersion/NewestVersion.json", r -> Shop.pick(r.shop.object("appVersion"),
                "code", "version", "content", "packageSize", "downloadUrl", "updateState"));

        // The update package at appVersion's downloadUrl, which DownloadService saves: the bytes
        // stored under its file name in "downloads" (base64); 404 when none is stored.
        server.route("GET", "download/{name}", (XhrServer.RawRoute) (exchange, params) -> {
            String stored = Shop.str(server.shop.object("downloads"), params.get("name"));
            byte[] body = stored == null ? new byte[0] : Base64.getDecoder().decode(stored);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(stored == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });

        // The pictures the data names ({server}img/...): each a placeholder PNG, one solid disc
        // whose colour comes from the path, so that different pictures look different.
        server.route("GET", "img/{name}", (XhrServer.RawRoute) (exchange, params) -> {
            int size = 240;
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, size, size);
            g.setColor(Color.getHSBColor((params.get("name").hashCode() & 0xffff) / 65536f, 0.6f, 0.85f));
            g.fillOval(size / 8, size / 8, size * 3 / 4, size * 3 / 4);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });

        // HomePageService.homePageMap / globalHomePageMap (XhrHomePageBean).
        server.route("GET", "interface/goods/homePage/homePageMap.json", r -> {
            JsonObject page = r.shop.object("homePage");
            JsonObject bean = new JsonObject();
            for (String name : new String[]{"adv", "adv2", "xhrBannersInfo", "funList", "search"}) {
                bean.add(name, page.has(name) ? page.get(name).deepCopy() : new JsonArray());
            }
            bean.add("xhrLiveInfo", liveCovers(r.shop));
            bean.add("discount", coupons(r.shop));
            bean.add("goodLabelList", labels(r.shop, page, HOME_GOOD));
            // The cross-border goods shown on the domestic home page are the Global shop's.
            JsonArray crossBorder = new JsonArray();
            if (!r.shop.global) {
                for (JsonElement g : r.server.global.list("goods")) {
                    crossBorder.add(Shop.pick(g.getAsJsonObject(), HOME_GOOD));
                }
            }
            bean.add("goodLabelList1", crossBorder);
            return bean;
        });

        // HomePageService.newStarHomepageToOss/{type}: the exclusive home page of a shop owner
        // (NewStarHomepageToOssBean); shareCount counts the shop's stored shares of the good.
        server.route("GET", "interface/goods/newStarHomepageToOss/{type}.json", r -> {
            JsonObject page = r.shop.object("exclusiveHomePage");
            JsonObject bean = new JsonObject();
            for (String name : new String[]{"xhrBannersInfo", "search"}) {
                bean.add(name, page.has(name) ? page.get(name).deepCopy() : new JsonArray());
            }
            bean.add("xhrLiveInfo", liveCovers(r.shop));
            bean.add("discount", coupons(r.shop));
            JsonArray labels = labels(r.shop, page, "id", "name", "price", "thumbnail", "shareMoney");
            for (JsonElement label : labels) {
                for (JsonElement good : label.getAsJsonObject().getAsJsonArray("goodsList")) {
                    int shares = 0;
                    for (JsonElement s : r.shop.list("shares")) {
                        if (Shop.num(s.getAsJsonObject(), "goodId") == Shop.num(good.getAsJsonObject(), "id")) {
                            shares++;
                        }
                    }
                    good.getAsJsonObject().addProperty("shareCount", shares);
                }
            }
            bean.add("goodLabelList", labels);
            return bean;
        });

        // ShopService.shopEarningsMon(date "yyyy-MM"): the logged-in owner's shop in that month
        // (ShopEarningsMonBean): the fans' paid orders of that month (as the promotion orders count
        // them) and the owner's shares (userId, createTime); fans are the users who bound the
        // owner's invite code.
        server.route("POST", "system/appinterface/shopEarningsMon", r -> {
            JsonObject user = r.requireUser();
            String month = r.field("date") == null ? "" : r.field("date");
            double[] sales = ShopOwnerRoutes.monthSales(r.server, r.shop, user, month);
            double allMoney = sales[0];
            double money = sales[1];
            int orderNum = (int) sales[2];
            int shareNum = 0;
            for (JsonElement e : r.shop.list("shares")) {
                JsonObject s = e.getAsJsonObject();
                if (Shop.num(s, "userId") == r.userId() && String.valueOf(Shop.str(s, "createTime")).startsWith(month)) {
                    shareNum++;
                }
            }
            int fansNum = 0;
            String invcode = Shop.str(user, "invcode");
            for (JsonElement e : r.server.users.all) {
                if (invcode != null && invcode.equals(Shop.str(e.getAsJsonObject(), "inviterCode"))) {
                    fansNum++;
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("shopName", user.has("shopName") ? Shop.str(user, "shopName") : Shop.str(user, "nickname"));
            bean.addProperty("headicon", Shop.str(user, "headicon"));
            bean.addProperty("allMoney", allMoney);
            bean.addProperty("money", money);
            bean.addProperty("orderNum", orderNum);
            bean.addProperty("shareNum", shareNum);
            bean.addProperty("fansNum", fansNum);
            return bean;
        });

        // MyService.myCenterData / globalMyCenterData (MyCenterDataBean) of the logged-in user.
        // isRead is "0" while one of the user's stored notifications is unread.
        server.route("POST", "system/appinterface/myMyMy", r -> {
            JsonObject user = r.requireUser();
            JsonObject bean = Shop.pick(user, "headicon", "nickname", "cardNo");
            JsonArray adv = new JsonArray();
            for (JsonElement e : r.shop.list("myCenterAdv")) {
                adv.add(Shop.pick(e.getAsJsonObject(), "imgUrl"));
            }
            bean.add("advList", adv);
            JsonArray levels = r.shop.list("levelIcons");
            int level = Shop.num(user, "xhrLevel");
            if (level >= 0 && level < levels.size()) {
                bean.add("level", levels.get(level).deepCopy());
            }
            for (String name : new String[]{"money", "point", "sweet"}) {
                bean.addProperty(name, user.has(name) ? Shop.str(user, name) : "0");
            }
            boolean unread = false;
            for (JsonElement e : r.shop.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                unread |= Shop.num(n, "userId") == r.userId() && !(n.has("read") && n.get("read").getAsBoolean());
            }
            bean.addProperty("isRead", unread ? "0" : "1");
            bean.addProperty("type", String.valueOf(Shop.num(user, "type")));
            bean.addProperty("paihangbangIsOpen", Shop.str(r.shop.data, "paihangbangIsOpen"));
            return bean;
        });

        // HomePageService.overseasShopping (OverseasShopping): may the user enter the Global shop?
        // "0" asks for the real-name verification first; a verified user may enter.
        server.route("POST", "system/appinterface/overseasShopping", r -> {
            JsonObject user = r.requireUser();
            JsonObject bean = new JsonObject();
            boolean certified = user.has("certified") && user.get("certified").getAsBoolean();
            bean.addProperty("jurisdiction", certified ? "2" : "0");
            return bean;
        });

        // ClassifyService.levelOneClassification: the top categories (parentId 0).
        server.route("GET", "interface/category/level_one_classification.json", r -> categories(r.shop, 0));

        // ClassifyService.levelTwoClassification/{id}: the goods of top category id (in it or in
        // a category under it), as ClassificationListBean: the good's id (ClassifyFragment opens
        // GoodsDetailActivity with it), name, and picture as icon.
        server.route("GET", "interface/category/{id}/level_two_classification.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("goods")) {
                JsonObject good = e.getAsJsonObject();
                JsonObject category = r.shop.find("categories", Shop.num(good, "categoryId"));
                String id = r.param("id");
                if (id.equals(Shop.str(good, "categoryId")) || category != null && id.equals(Shop.str(category, "parentId"))) {
                    JsonObject bean = Shop.pick(good, "id", "name");
                    bean.add("icon", good.get("thumbnail"));
                    out.add(bean);
                }
            }
            return out;
        });

        // DynamicService.selectActiveListByAll (List<ActiveListByAllBean>): the published dynamics,
        // newest first, filtered by the fields sent: attention "1" (authors the user follows),
        // content, topic, userId (author), goodId; like_count and ilike (of likeUserId, else the
        // logged-in user) are counted from the stored likes.
        server.route("POST", "active/appinterface/selectActiveListByAll", r -> {
            Set<Integer> followed = null;
            if ("1".equals(r.field("attention"))) {
                r.requireUser();
                followed = new HashSet<>();
                for (JsonElement e : r.shop.list("follows")) {
                    if (Shop.num(e.getAsJsonObject(), "userId") == r.userId()) {
                        followed.add(Shop.num(e.getAsJsonObject(), "followUserId"));
                    }
                }
            }
            String content = r.field("content");
            String topic = r.field("topic");
            String author = r.field("userId");
            String goodId = r.field("goodId");
            int viewer = r.intField("likeUserId", r.userId());
            String goods = r.field("goods");
            String liker = r.field("likeUserId");
            JsonArray all = r.shop.list("dynamics");
            JsonArray found = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject d = all.get(i).getAsJsonObject();
                int state = d.has("state") ? Shop.num(d, "state") : 1;
                if (state != 1 && Shop.num(d, "userId") != r.userId()
                        && !(state == 2 && follows(r.shop, r.userId(), Shop.num(d, "userId")))
                        || followed != null && !followed.contains(Shop.num(d, "userId"))
                        || !empty(content) && !(contains(d, "name", content) || contains(d, "content", content))
                        || !empty(topic) && !(topic.equals(Shop.str(d, "topic")) || Shop.has(d, "activeTopicList", topic))
                        || !empty(author) && !author.equals(Shop.str(d, "userId"))
                        || !empty(goodId) && !Shop.has(d, "goods", goodId)
                        || !empty(goods) && !linksGoodNamed(r.shop, d, goods)
                        || !empty(liker) && !likedBy(r.shop, Shop.num(d, "id"), liker)) {
                    continue;
                }
                JsonObject bean = Shop.pick(d, "id", "userId", "type", "name", "cover", "topic", "activeTopicList");
                int likes = 0;
                boolean liked = false;
                for (JsonElement e : r.shop.list("likes")) {
                    JsonObject like = e.getAsJsonObject();
                    if (Shop.num(like, "activeId") == Shop.num(d, "id")) {
                        likes++;
                        liked |= viewer != 0 && Shop.num(like, "userId") == viewer;
                    }
                }
                bean.addProperty("like_count", likes);
                bean.addProperty("ilike", liked ? 1 : 0);
                found.add(bean);
            }
            return Shop.page(found, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // LiveService.getLiveList (List<LiveListBean>): the lives and replays.
        server.route("GET", "interface/active/liveList.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("lives")) {
                out.add(Shop.pick(e.getAsJsonObject(), "title", "cover", "video", "url", "likenum", "isLive",
                        "filetype", "labelsList"));
            }
            return out;
        });

        // ShoppingCarService.getCartList / getGlobalCartList (List<GetCartListBean>): the
        // logged-in user's stored cart rows (id, userId, goodId, specId, count, type) of the type
        // sent, with the good's name, picture and brand and the chosen spec's label and price.
        server.route("POST", "goods/appinterface/showGoodsCarsList", r -> {
            r.requireUser();
            String type = r.field("type");
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.shop.list("carts")) {
                JsonObject row = e.getAsJsonObject();
                if (Shop.num(row, "userId") != r.userId() || !empty(type) && !type.equals(Shop.str(row, "type"))) {
                    continue;
                }
                JsonObject good = r.shop.find("goods", Shop.num(row, "goodId"));
                if (good == null) {
                    continue;
                }
                JsonObject bean = Shop.pick(row, "id", "goodId", "specId", "count");
                bean.add("brandId", good.get("brandId"));
                bean.add("name", good.get("name"));
                bean.add("thumbnail", good.get("thumbnail"));
                bean.add("price", good.get("price"));
                for (JsonElement s : good.has("specSetting") ? good.getAsJsonArray("specSetting") : new JsonArray()) {
                    JsonObject spec = s.getAsJsonObject();
                    if (Shop.num(spec, "id") == Shop.num(row, "specId")) {
                        bean.add("specLableValue", spec.get("specLabelKey"));
                        bean.add("price", spec.get("price"));
                    }
                }
                rows.add(bean);
            }
            return Shop.page(rows, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });
    }

    /** The covers of the shop's lives that are on now (isLive 0), as XhrLiveInfoBean. */
    private static JsonArray liveCovers(Shop shop) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.list("lives")) {
            if (Shop.num(e.getAsJsonObject(), "isLive") == 0) {
                out.add(Shop.pick(e.getAsJsonObject(), "cover"));
            }
        }
        return out;
    }

    /** The shop's coupons as DiscountBean. */
    private static JsonArray coupons(Shop shop) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.list("coupons")) {
            if (!PromotionRoutes.expired(e.getAsJsonObject())) {
                out.add(Shop.pick(e.getAsJsonObject(), COUPON));
            }
        }
        return out;
    }

    /**
     * The page's "goodLabels" ({labelKey}) as GoodLabelListBean: each with the shop's goods whose
     * "homeLabels" hold its labelKey, given as the named fields.
     */
    private static JsonArray labels(Shop shop, JsonObject page, String... goodFields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page.has("goodLabels") ? page.getAsJsonArray("goodLabels") : new JsonArray()) {
            String key = Shop.str(e.getAsJsonObject(), "labelKey");
            JsonArray goods = new JsonArray();
            for (JsonElement g : shop.list("goods")) {
                if (Shop.has(g.getAsJsonObject(), "homeLabels", key)) {
                    goods.add(Shop.pick(g.getAsJsonObject(), goodFields));
                }
            }
            JsonObject label = new JsonObject();
            label.addProperty("labelKey", key);
            label.add("goodsList", goods);
            out.add(label);
        }
        return out;
    }

    /** The shop's categories under parentId (0: the top ones), as ClassificationListBean. */
    private static JsonArray categories(Shop shop, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.list("categories")) {
            if (Shop.num(e.getAsJsonObject(), "parentId") == parentId) {
                out.add(Shop.pick(e.getAsJsonObject(), "id", "name", "icon"));
            }
        }
        return out;
    }

    /** Whether user follows the user followed. */
    private static boolean follows(Shop shop, int user, int followed) {
        for (JsonElement e : shop.list("follows")) {
            if (Shop.num(e.getAsJsonObject(), "userId") == user && Shop.num(e.getAsJsonObject(), "followUserId") == followed) {
                return true;
            }
        }
        return false;
    }

    /** Whether one of the goods the dynamic links has part in its name. */
    private static boolean linksGoodNamed(Shop shop, JsonObject d, String part) {
        for (JsonElement id : d.has("goods") ? d.getAsJsonArray("goods") : new JsonArray()) {
            JsonObject good = shop.find("goods", id.getAsInt());
            if (good != null && contains(good, "name", part)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user of the id liker likes the dynamic. */
    private static boolean likedBy(Shop shop, int activeId, String liker) {
        for (JsonElement e : shop.list("likes")) {
            if (Shop.num(e.getAsJsonObject(), "activeId") == activeId && liker.equals(Shop.str(e.getAsJsonObject(), "userId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean contains(JsonObject o, String name, String part) {
        String value = Shop.str(o, name);
        return value != null && value.contains(part);
    }
}
