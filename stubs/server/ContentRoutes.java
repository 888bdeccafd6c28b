// Stand-in for the app's backend (which can't be had): the endpoints of points, sweets, content and customer service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points and 汤圆 (IngetralAndSweetService: myPoint, signIn, pointDetail, mySweet, sweetDetail), the
 * points and 汤圆 shops (selectGoodsPointHome, selectGoodsDumplingsHome,
 * GoodService.pointGoodsDetails/goodsDumplings).
 * <p>
 * Data kept: the user's "point" and "sweet" balances; "signIns" {userId, date}; the ledgers
 * "pointRecords" {userId, title, pointNum, remark, addTime, icon, frozen, expireTime} and
 * "sweetRecords" (the same with sweetNum); points and 汤圆 goods are the shop's "goods" with
 * productType 5 or 6 and a shopTab (the tab they are listed under); "pointRules" {cycleDay,
 * everyDayPoint (the award of each day of the cycle), libao (the gift day's award), icon};
 * "pointShop"/"sweetShop" {banners, exchangeRules}. balance and record are there for the checkout
 * of points and 汤圆 goods.
 * <p>
 * Content: the mall introduction ("agreements" mall_introduced), articles and video posts
 * ("articles"), the influencer shops (users of type above 0), the school lessons ("schools"), the
 * message notifications ("notifications", "noticeTypes", "notices"), the user's questions
 * ("questions") and the FAQ ("faq"). Customer service is the chat SDK's (no endpoint).
 */
final class ContentRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ContentRoutes() {
    }

    static void register(XhrServer server) {
        // myPoint (MyPointBean): balance, days signed in a row, whether today is signed, the
        // awards of the seven days from today on (everyDayPoint) and their dates (week), the
        // points shop's banners and tabs.
        server.route("POST", "system/appinterface/myPoint", r -> {
            JsonObject user = r.requireUser();
            JsonObject rules = r.shop.object("pointRules");
            LocalDate today = LocalDate.now();
            boolean signed = signedOn(r, today);
            int streak = streak(r, signed ? today : today.minusDays(1));
            int first = signed ? streak - 1 : streak;    // today's place in the run of days
            JsonArray awards = new JsonArray();
            JsonArray week = new JsonArray();
            for (int i = 0; i < 7; i++) {
                awards.add(award(rules, first + i));
                week.add(today.plusDays(i).format(DateTimeFormatter.ofPattern("MM.dd")));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("point", balance(user, "point"));
            bean.addProperty("day", String.valueOf(streak));
            bean.addProperty("cycleDay", String.valueOf(Shop.num(rules, "cycleDay")));
            bean.addProperty("isSign", signed ? 1 : 0);
            bean.add("libao", rules.get("libao"));
            bean.add("everyDayPoint", awards);
            bean.add("week", week);
            bean.add("adv", r.shop.object("pointShop").has("banners")
                    ? r.shop.object("pointShop").get("banners").deepCopy() : new JsonArray());
            bean.add("goods", tabs(r.shop, 5));
            return bean;
        });

        // signIn (MySignInBean): once a day; the day's award of the cycle is added to the balance
        // and to the ledger. lastTime 1 marks the cycle's gift day (givePoint), else 0
        // (pointOrdinary).
        server.route("POST", "system/appinterface/signIn", r -> {
            JsonObject user = r.requireUser();
            LocalDate today = LocalDate.now();
            if (signedOn(r, today)) {
                throw new Refusal("今日已签到");
            }
            JsonObject rules = r.shop.object("pointRules");
            int place = streak(r, today.minusDays(1));
            int award = Integer.parseInt(award(rules, place));
            int cycle = Math.max(Shop.num(rules, "cycleDay"), 1);
            boolean gift = place % cycle == cycle - 1;
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", r.userId());
            sign.addProperty("date", today.toString());
            r.shop.list("signIns").add(sign);
            user.addProperty("point", String.valueOf(balance(user, "point") + award));
            record(r, "pointRecords", "每日签到", award, "连续签到" + (place + 1) + "天", Shop.str(rules, "icon"));
            JsonObject bean = new JsonObject();
            bean.addProperty("lastTime", gift ? 1 : 0);
            bean.addProperty("givePoint", gift ? award : 0);
            bean.addProperty("pointOrdinary", gift ? 0 : award);
            r.msg = "签到成功";
            return bean;
        });

        // pointDetail (MyPointDetailBean): a page of the user's points ledger, newest first, with
        // the totals gained, used, frozen and expiring within 7 days.
        server.route("POST", "system/appinterface/pointDetail", r -> {
            r.requireUser();
            return ledger(r, "pointRecords", "pointNum", "Point");
        });

        // mySweet (MySweetBean): the 汤圆 balance, the 汤圆 shop's banners and its goods by tab.
        server.route("POST", "system/appinterface/mySweet", r -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("sweet", String.valueOf(balance(r.requireUser(), "sweet")));
            bean.add("adv", r.shop.object("sweetShop").has("banners")
                    ? r.shop.object("sweetShop").get("banners").deepCopy() : new JsonArray());
            bean.add("goods", tabs(r.shop, 6));
            return bean;
        });

        // sweetDetail (MySweetDetailBean): the user's whole 汤圆 ledger, newest first, with the
        // totals gained and used.
        server.route("POST", "system/appinterface/sweetDetail", r -> {
            r.requireUser();
            return ledger(r, "sweetRecords", "sweetNum", "Sweet");
        });

        // selectGoodsPointHome / selectGoodsDumplingsHome (PointShopBean): the shop's banners, its
        // three best-selling goods and its goods by tab.
        server.route("POST", "goods/appinterface/selectGoodsPointHome", r -> shopHome(r.shop, 5));
        server.route("POST", "goods/appinterface/selectGoodsDumplingsHome", r -> shopHome(r.shop, 6));

        // GoodService.pointGoodsDetails / goodsDumplings (GoodDetailBean) of a points or 汤圆 good;
        // details and exchangeRules are sent Base64 encoded.
        server.route("GET", "interface/goodsPoint/goodsDetails/{id}.json", r -> goodDetail(r, 5));
        server.route("GET", "interface/goodsDumplings/goodsDetails/{id}.json", r -> goodDetail(r, 6));

        // ---- content ----

        // ProtocolService.introduced / HomePageService.appIntroduced / globalAppIntroduced
        // (WebBean): the shop's "agreements" entry "mall_introduced", its html Base64 encoded.
        server.route("GET", "interface/agreement/mall_introduced.json", r -> {
            JsonObject stored = r.shop.object("agreements").getAsJsonObject("mall_introduced");
            if (stored == null) {
                throw new Refusal("暂无商城介绍");
            }
            JsonObject bean = Shop.pick(stored, "title");
            bean.addProperty("html", base64(Shop.str(stored, "html")));
            return bean;
        });

        // ProtocolService.articleDetailForApp / videoClause (and the Global ones) (ProtocolBean):
        // the shop's "articles" entry id {title, content (html), type 0 article / 1 video, cover,
        // video}, its content Base64 encoded.
        XhrServer.Route article = r -> {
            JsonObject stored = r.shop.find("articles", r.intField("id", 0));
            if (stored == null) {
                throw new Refusal("内容不存在");
            }
            JsonObject bean = Shop.pick(stored, "title", "type", "cover", "video");
            bean.addProperty("content", base64(Shop.str(stored, "content")));
            return bean;
        };
        server.route("POST", "system/appinterface/articleDetailForApp", article);
        server.route("POST", "system/appinterface/videoClause", article);

        // MyService.GoodShopList (List<GoodShopListBean>): the shops (users of type above 0) whose
        // shop name or nickname holds content, most fans first; fans are the users following the
        // owner, thumbnailList the first three goods the owner shows in published dynamics.
        server.route("POST", "goods/appinterface/searchShopGoods", r -> {
            String content = r.field("content");
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : r.server.users.all) {
                JsonObject u = e.getAsJsonObject();
                String name = Shop.str(u, "shopName") != null ? Shop.str(u, "shopName") : Shop.str(u, "nickname");
                if (Shop.num(u, "type") < 1 || content != null && !content.isEmpty()
                        && !(name.contains(content) || String.valueOf(Shop.str(u, "nickname")).contains(content))) {
                    continue;
                }
                int id = Shop.num(u, "id");
                JsonObject bean = new JsonObject();
                bean.addProperty("userId", String.valueOf(id));
                bean.addProperty("shopName", name);
                bean.add("shopCover", u.get("headicon"));
                int fans = 0;
                for (JsonElement f : r.shop.list("follows")) {
                    fans += Shop.num(f.getAsJsonObject(), "followUserId") == id ? 1 : 0;
                }
                bean.addProperty("fans", String.valueOf(fans));
                JsonArray thumbnails = new JsonArray();
                for (JsonElement d : r.shop.list("dynamics")) {
                    JsonObject dynamic = d.getAsJsonObject();
                    if (Shop.num(dynamic, "userId") != id || Shop.num(dynamic, "state") != 1 || !dynamic.has("goods")) {
                        continue;
                    }
                    for (JsonElement g : dynamic.getAsJsonArray("goods")) {
                        JsonObject good = r.shop.find("goods", parse(g.getAsString()));
                        if (good != null && thumbnails.size() < 3 && !thumbnails.contains(good.get("thumbnail"))) {
                            thumbnails.add(good.get("thumbnail"));
                        }
                    }
                }
                bean.add("thumbnailList", thumbnails);
                shops.add(bean);
            }
            shops.sort((a, b) -> parse(Shop.str(b, "fans")) - parse(Shop.str(a, "fans")));
            JsonArray out = new JsonArray();
            shops.forEach(out::add);
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // MyService.schoollist (List<SchoollistBean>): the shop's "schools" lessons, newest first.
        server.route("POST", "system/appinterface/schoollist", r -> {
            JsonArray all = r.shop.list("schools");
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                out.add(Shop.pick(all.get(i).getAsJsonObject(), "id", "title", "cover", "createTime"));
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // MyService.schooldetails (SchoolDetails): lesson id, its content Base64 encoded.
        server.route("POST", "system/appinterface/schooldetails", r -> {
            JsonObject stored = r.shop.find("schools", r.intField("id", 0));
            if (stored == null) {
                throw new Refusal("课程不存在");
            }
            JsonObject bean = Shop.pick(stored, "title", "createTime");
            bean.addProperty("content", base64(Shop.str(stored, "content")));
            return bean;
        });

        // ---- message notifications ----

        // MyService.listOne (List<ListOneBean>): the logged-in user's "notifications" {userId,
        // type, title, content, createTime, read, jumpType, jumpId}: one row per type below 3
        // (the type's name and icon from "noticeTypes", its newest message, unread while one of
        // them is), then each message of type 3 or more, newest first; those are read once listed.
        server.route("POST", "system/appinterface/notification/listOne", r -> {
            r.requireUser();
            JsonArray out = new JsonArray();
            Map<JsonElement, JsonObject> stored = new IdentityHashMap<>();
            for (JsonElement t : r.shop.list("noticeTypes")) {
                JsonObject type = t.getAsJsonObject();
                List<JsonObject> mine = notices(r, Shop.num(type, "type"));
                if (mine.isEmpty()) {
                    continue;
                }
                JsonObject row = notice(mine.get(0));
                row.add("title", type.get("title"));
                row.add("icon", type.get("icon"));
                row.addProperty("jumpType", 0);
                for (JsonObject n : mine) {
                    if (!read(n)) {
                        row.addProperty("isRead", 0);
                    }
                }
                out.add(row);
            }
            for (JsonObject n : notices(r, -1)) {
                JsonObject row = notice(n);
                out.add(row);
                stored.put(row, n);
            }
            return readPage(r, out, stored);
        });

        // MyService.listTwo (List<ListOneBean>): the user's messages of a type below 3, newest
        // first; they are read from now on.
        server.route("POST", "system/appinterface/notification/listTwo", r -> {
            r.requireUser();
            int type = r.intField("type", -2);
            if (type < 0 || type > 2) {
                throw new Refusal("消息类型有误");
            }
            JsonArray out = new JsonArray();
            Map<JsonElement, JsonObject> stored = new IdentityHashMap<>();
            for (JsonObject n : notices(r, type)) {
                JsonObject row = notice(n);
                out.add(row);
                stored.put(row, n);
            }
            return readPage(r, out, stored);
        });

        // MyService.searchNoticeById (List<SearchNoticeByIdBean>): the shop's "notices" entry
        // noticeId, its html Base64 encoded as ProtocolActivity decodes it.
        server.route("POST", "system/appinterface/searchNoticeById", r -> {
            JsonObject stored = r.shop.find("notices", r.intField("noticeId", 0));
            if (stored == null) {
                throw new Refusal("公告不存在");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("noticeContent", base64(Shop.str(stored, "html")));
            JsonArray out = new JsonArray();
            out.add(bean);
            return out;
        });

        // ---- questions and FAQ ----

        // HomePageService.personalQaquestion (List<FqBean>): the user's "questions" {id, userId,
        // question, image, answer, createTime}, newest first.
        server.route("POST", "system/appinterface/personalQaquestion", r -> {
            r.requireUser();
            JsonArray all = r.shop.list("questions");
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject q = all.get(i).getAsJsonObject();
                if (Shop.num(q, "userId") == r.userId()) {
                    out.add(Shop.pick(q, "id", "question", "answer"));
                }
            }
            return out;
        });

        // HomePageService.sumbitpersonalQa: a new question, with its pictures (imageList, the
        // uploaded urls joined by commas), unanswered.
        server.route("POST", "system/appinterface/sumbitpersonalQa", r -> {
            r.requireUser();
            String question = r.field("question");
            if (question == null || question.trim().isEmpty()) {
                throw new Refusal("请输入留言内容！");
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", r.shop.nextId("questions"));
            q.addProperty("userId", r.userId());
            q.addProperty("question", question.trim());
            q.addProperty("image", r.field("imageList") == null ? "" : r.field("imageList"));
            q.addProperty("answer", "");
            q.addProperty("createTime", LocalDateTime.now().format(TIME));
            r.shop.list("questions").add(q);
            r.msg = "提交成功";
            return null;
        });

        // HomePageService.personalqa (PersonalqaBean) / delpersonalqa: one of the user's questions.
        server.route("POST", "system/appinterface/personalqa", r -> Shop.pick(question(r), "question", "answer", "image"));
        server.route("POST", "system/appinterface/delpersonalqa", r -> {
            r.shop.list("questions").remove(question(r));
            r.msg = "删除成功";
            return null;
        });

        // HomePageService.fq (List<FqBean>): the shop's "faq" {id, question, answer}.
        server.route("GET", "interface/fq/1.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("faq")) {
                out.add(Shop.pick(e.getAsJsonObject(), "id", "question", "answer"));
            }
            return out;
        });
    }

    // ---- points and 汤圆 ----

    /** The balance ("point" or "sweet") of the user as a whole number. */
    static int balance(JsonObject user, String name) {
        return (int) Shop.dec(user, name);
    }

    private static boolean signedOn(Request r, LocalDate day) {
        for (JsonElement e : r.shop.list("signIns")) {
            JsonObject s = e.getAsJsonObject();
            if (Shop.num(s, "userId") == r.userId() && day.toString().equals(Shop.str(s, "date"))) {
                return true;
            }
        }
        return false;
    }

    /** The number of days in a row, ending on last, the user signed in. */
    private static int streak(Request r, LocalDate last) {
        int days = 0;
        while (signedOn(r, last.minusDays(days))) {
            days++;
        }
        return days;
    }

    /** The award of the place-th day (from 0) of a run of sign-ins. */
    private static String award(JsonObject rules, int place) {
        JsonArray points = rules.getAsJsonArray("everyDayPoint");
        int cycle = Math.max(Shop.num(rules, "cycleDay"), 1);
        return points.get(place % cycle % points.size()).getAsString();
    }

    /** Adds a line to the user's ledger: pointRecords (pointNum) or sweetRecords (sweetNum). */
    static void record(Request r, String ledger, String title, int amount, String remark, String icon) {
        JsonObject line = new JsonObject();
        line.addProperty("userId", r.userId());
        line.addProperty("title", title);
        line.addProperty(ledger.equals("sweetRecords") ? "sweetNum" : "pointNum", amount);
        line.addProperty("remark", remark);
        line.addProperty("addTime", LocalDateTime.now().format(TIME));
        line.addProperty("icon", icon);
        r.shop.list(ledger).add(line);
    }

    /**
     * A page of the user's ledger, newest first, with its totals: get/use+unit; for points also
     * djPoint (frozen lines) and jjgqPoint (gains expiring within 7 days).
     */
    private static JsonObject ledger(Request r, String ledger, String num, String unit) {
        JsonArray lines = new JsonArray();
        int gained = 0;
        int used = 0;
        int frozen = 0;
        int expiring = 0;
        LocalDate today = LocalDate.now();
        JsonArray all = r.shop.list(ledger);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject line = all.get(i).getAsJsonObject();
            if (Shop.num(line, "userId") != r.userId()) {
                continue;
            }
            int amount = Shop.num(line, num);
            if (line.has("frozen") && line.get("frozen").getAsBoolean()) {
                frozen += Math.abs(amount);
                continue;
            }
            if (amount > 0) {
                gained += amount;
                String expire = Shop.str(line, "expireTime");
                if (expire != null && !expire.isEmpty()) {
                    LocalDate end = LocalDate.parse(expire.substring(0, 10));
                    if (!end.isBefore(today) && !end.isAfter(today.plusDays(7))) {
                        expiring += amount;
                    }
                }
            } else {
                used -= amount;
            }
            lines.add(Shop.pick(line, "title", num, "remark", "addTime", "icon"));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("get" + unit, String.valueOf(gained));
        bean.addProperty("use" + unit, String.valueOf(used));
        if (unit.equals("Point")) {
            bean.addProperty("djPoint", String.valueOf(frozen));
            bean.addProperty("jjgqPoint", expiring);
        }
        bean.add("dataList", Shop.page(lines, r.intField("pageNum", 1), r.intField("pageSize", Integer.MAX_VALUE)));
        return bean;
    }

    /** The goods of productType (5 points, 6 汤圆) grouped by shopTab, as {name, goodsPointList}. */
    private static JsonArray tabs(Shop shop, int productType) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : shop.list("goods")) {
            JsonObject good = e.getAsJsonObject();
            if (Shop.num(good, "productType") != productType) {
                continue;
            }
            JsonObject tab = null;
            for (JsonElement t : tabs) {
                if (Shop.str(t.getAsJsonObject(), "name").equals(Shop.str(good, "shopTab"))) {
                    tab = t.getAsJsonObject();
                }
            }
            if (tab == null) {
                tab = new JsonObject();
                tab.addProperty("name", Shop.str(good, "shopTab"));
                tab.add("goodsPointList", new JsonArray());
                tabs.add(tab);
            }
            tab.getAsJsonArray("goodsPointList").add(Shop.pick(good, "id", "name", "price", "sales", "thumbnail"));
        }
        return tabs;
    }

    private static JsonObject shopHome(Shop shop, int productType) {
        JsonObject page = shop.object(productType == 5 ? "pointShop" : "sweetShop");
        JsonArray goods = new JsonArray();
        for (JsonElement e : shop.list("goods")) {
            if (Shop.num(e.getAsJsonObject(), "productType") == productType) {
                goods.add(e);
            }
        }
        JsonArray hot = new JsonArray();
        while (hot.size() < 3 && goods.size() > 0) {
            JsonObject best = null;
            for (JsonElement e : goods) {
                if (best == null || Shop.num(e.getAsJsonObject(), "sales") > Shop.num(best, "sales")) {
                    best = e.getAsJsonObject();
                }
            }
            goods.remove(best);
            hot.add(Shop.pick(best, "id", "price", "thumbnail"));
        }
        JsonObject bean = new JsonObject();
        bean.add("banners", page.has("banners") ? page.get("banners").deepCopy() : new JsonArray());
        bean.add("hotGoods", hot);
        bean.add("goods", tabs(shop, productType));
        return bean;
    }

    private static JsonObject goodDetail(Request r, int productType) {
        JsonObject good = r.shop.find("goods", parse(r.param("id")));
        if (good == null || Shop.num(good, "productType") != productType) {
            throw new Refusal("商品不存在");
        }
        JsonObject goods = Shop.pick(good, "id", "name", "price", "thumbnail", "banners", "brandId", "description",
                "sortDescription", "inventory", "sales");
        goods.addProperty("details", base64(Shop.str(good, "details")));
        JsonObject bean = new JsonObject();
        bean.add("goods", goods);
        bean.add("spec", good.has("spec") ? good.get("spec").deepCopy() : new JsonArray());
        bean.add("specSetting", good.has("specSetting") ? good.get("specSetting").deepCopy() : new JsonArray());
        bean.addProperty("exchangeRules", base64(Shop.str(r.shop.object(productType == 5 ? "pointShop" : "sweetShop"),
                "exchangeRules")));
        return bean;
    }

    // ---- notifications and questions ----

    /** The user's notifications of type (-1: of types 3 and above), newest first. */
    private static List<JsonObject> notices(Request r, int type) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = r.shop.list("notifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            int t = Shop.num(n, "type");
            if (Shop.num(n, "userId") == r.userId() && (type < 0 ? t >= 3 : t == type)) {
                out.add(n);
            }
        }
        return out;
    }

    /** The requested page of rows; the notifications (stored) of the rows on it are read from now on. */
    private static JsonArray readPage(Request r, JsonArray rows, Map<JsonElement, JsonObject> stored) {
        JsonArray page = Shop.page(rows, r.intField("pageNum", 1), r.intField("pageSize", 20));
        for (JsonElement row : page) {
            if (stored.containsKey(row)) {
                stored.get(row).addProperty("read", true);
            }
        }
        return page;
    }

    private static boolean read(JsonObject notification) {
        return notification.has("read") && notification.get("read").getAsBoolean();
    }

    /** A notification as ListOneBean. */
    private static JsonObject notice(JsonObject n) {
        JsonObject bean = Shop.pick(n, "id", "type", "title", "createTime", "icon", "jumpType", "jumpId");
        bean.add("msg", n.get("content"));
        bean.addProperty("isRead", read(n) ? 1 : 0);
        return bean;
    }

    /** The logged-in user's question of the field id; refused when there is none. */
    private static JsonObject question(Request r) {
        r.requireUser();
        JsonObject q = r.shop.find("questions", r.intField("id", 0));
        if (q == null || Shop.num(q, "userId") != r.userId()) {
            throw new Refusal("留言不存在");
        }
        return q;
    }

    // ---- helpers ----

    private static String base64(String text) {
        return text == null ? "" : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
