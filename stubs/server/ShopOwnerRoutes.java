// Stand-in for the app's backend (which can't be had): the endpoints of shop owner and promoter screens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shop owner (鑫享家) and promoter endpoints: applying to become an owner and for the super
 * status, the owner's dashboard, small shop, shares and materials, team, promotion orders,
 * earnings, bills, bank cards and the earnings ranking.
 * <p>
 * The team is read from the users: a user's fans are the users who bound the user's invite code
 * (inviterCode = the user's invcode), the mentor is the user whose invite code the user bound.
 * Promotion orders are the stored orders of both shops (OrderRoutes' "orders") paid by a fan of
 * the owner; an order's commission is the shareMoney of its goods times their quantity; it is
 * settled (1) once received (state 5/7), invalid (2) when cancelled after paying (state 6 with a
 * payTime), else unsettled (0).
 * <p>
 * Data kept (the domestic shop's unless said): "xhrApplications" {id, userId, bankCard,
 * inviterCode, state (0 review, 1 approved, 2 turned down), createTime}; "specialApplications"
 * {id, userId, state, createTime}; "shopGoods" {userId, goodId, addTime} (each shop its own);
 * "materials" {id, goodId, userId, type, content, imgList, downloadNum, createTime} and
 * "materialCategories" {id, name} (each shop its own); "wechatLevels" {id, name, orderMoney,
 * orderNumber, fansOrderMoney} (the monthly KPI targets of each owner level) and
 * "wechatBusinessHtml"; "bankCards" {id, userId, bankName, carddesc, cardNumber, isDefault} and
 * "bankBins" {prefix, bankName, carddesc} (the banks known by card number); "billPayouts"
 * {userId, month, accountStatus} (a monthly bill's payment: 1 paying, 2 paid, 3 failed); the
 * agreements of these screens in "agreements".
 */
final class ShopOwnerRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ShopOwnerRoutes() {
    }

    /** A paid order of the owner's fan, in the shop it was placed in. */
    private static final class Sale {
        final Shop shop;
        final JsonObject order;
        final JsonObject buyer;

        Sale(Shop shop, JsonObject order, JsonObject buyer) {
            this.shop = shop;
            this.order = order;
            this.buyer = buyer;
        }
    }

    static void register(XhrServer server) {
        // The agreements and notes of these screens (WebBean / ProtocolBean / PromoteNotesBean /
        // PromoteOrderNotesBean): the shop's "agreements" entry, its html Base64-encoded as the
        // screens decode it.
        for (String key : new String[]{"xinhongren_micro_key", "user_shop_key", "mall_xhr_key",
                "special_xinhongren_micro_key", "promotional_notes", "promotional_order_notes",
                "earnings_drawback", "card_questions_key", "ranking_list_rules"}) {
            server.route("GET", "interface/agreement/" + key + ".json", r -> agreement(r.shop, key));
        }

        // ---- becoming an owner ----

        // ProtocolService.selectXhrApplyFor (ApplyForResultBean): the state of the user's latest
        // application, -1 when there is none.
        server.route("POST", "system/appinterface/selectXhrApplyFor", r -> {
            r.requireUser();
            JsonObject application = latest(r, "xhrApplications");
            JsonObject bean = new JsonObject();
            bean.addProperty("state", application == null ? -1 : Shop.num(application, "state"));
            return bean;
        });

        // ProtocolService.xhrApplyFor(bankCard, inviterCode): a verified user's application, to
        // be reviewed (state 0); answered with the application's web page (XhrApplyForBean.url).
        server.route("POST", "system/appinterface/xhrApplyFor", r -> {
            JsonObject user = r.requireUser();
            if (Shop.num(user, "type") >= 1) {
                throw new Refusal("您已是鑫享家");
            }
            JsonObject last = latest(r, "xhrApplications");
            if (last != null && Shop.num(last, "state") == 0) {
                throw new Refusal("申请审核中，请耐心等待");
            }
            if (!(user.has("certified") && user.get("certified").getAsBoolean())) {
                throw new Refusal("请先完成实名认证");
            }
            String card = r.field("bankCard");
            if (card == null || !card.matches("\\d{15,19}")) {
                throw new Refusal("银行卡号输入有误");
            }
            String inviterCode = r.field("inviterCode");
            if (!empty(inviterCode) && r.server.users.byInvcode(inviterCode) == null) {
                throw new Refusal("推荐人编号不存在");
            }
            JsonObject application = new JsonObject();
            int id = r.shop.nextId("xhrApplications");
            application.addProperty("id", id);
            application.addProperty("userId", r.userId());
            application.addProperty("bankCard", card);
            application.addProperty("inviterCode", inviterCode == null ? "" : inviterCode);
            application.addProperty("state", 0);
            application.addProperty("createTime", now());
            r.shop.list("xhrApplications").add(application);
            JsonObject bean = new JsonObject();
            bean.addProperty("url", r.server.baseUrl() + "h5/xhrApply/" + id);
            r.msg = "申请已提交";
            return bean;
        });

        // The application's web page (CommonLiveWebViewActivity): what was applied and its state;
        // its 完成 button tells the screen the page is done (xhr.finishPage()).
        server.route("GET", "h5/xhrApply/{id}", (XhrServer.RawRoute) (exchange, params) -> {
            JsonObject application = server.shop.find("xhrApplications", parse(params.get("id")));
            String body = application == null ? "<p>申请不存在</p>"
                    : "<h3>鑫享家申请</h3><p>银行卡尾号 " + tail(Shop.str(application, "bankCard")) + "</p><p>"
                    + new String[]{"审核中", "已通过", "未通过"}[Shop.num(application, "state")] + "</p>"
                    + "<button onclick=\"xhr.finishPage()\">完成</button>";
            html(exchange, application == null ? 404 : 200, body);
        });

        // ---- the dashboard ----

        // WechatBusinessService.wechatBusiness (WechatBusinessBean): this month's promotion
        // orders against each level's targets ("wechatLevels"); fans' orders are those of the
        // owner's fans' fans. nextXhrLevel is the highest level whose targets are met (0: none).
        server.route("POST", "system/appinterface/wechatBusiness", r -> {
            JsonObject user = requireOwner(r);
            String month = LocalDate.now().toString().substring(0, 7);
            int number = 0;
            double money = 0;
            for (Sale s : sales(r.server, user)) {
                if (month.equals(month(s.order)) && status(s.order) != 2) {
                    number++;
                    money += Shop.dec(s.order, "payAmount");
                }
            }
            double fansMoney = 0;
            for (JsonObject fan : fans(r.server, user)) {
                for (Sale s : sales(r.server, fan)) {
                    if (month.equals(month(s.order)) && status(s.order) != 2) {
                        fansMoney += Shop.dec(s.order, "payAmount");
                    }
                }
            }
            JsonObject bean = new JsonObject();
            int next = 0;
            for (JsonElement e : r.shop.list("wechatLevels")) {
                JsonObject level = e.getAsJsonObject();
                int id = Shop.num(level, "id");
                boolean moneyMet = money >= Shop.dec(level, "orderMoney");
                boolean numberMet = number >= Shop.num(level, "orderNumber");
                boolean fansMet = fansMoney >= Shop.dec(level, "fansOrderMoney");
                JsonObject kpi = Shop.pick(level, "id", "name", "orderMoney", "orderNumber", "fansOrderMoney");
                kpi.addProperty("myOrderMoney", money(money));
                kpi.addProperty("myOrderNumber", String.valueOf(number));
                kpi.addProperty("myFansOrderMoney", money(fansMoney));
                kpi.addProperty("myOrderMoneyResult", moneyMet ? "1" : "0");
                kpi.addProperty("myOrderNumberResult", numberMet ? "1" : "0");
                kpi.addProperty("myFansOrderMoneyResult", fansMet ? "1" : "0");
                kpi.addProperty("levelResult", moneyMet && numberMet ? "1" : "0");
                kpi.addProperty("myLevelResult", id == Shop.num(user, "xhrLevel") ? "1" : "0");
                bean.add("Level" + id, kpi);
                if (moneyMet && numberMet && fansMet) {
                    next = Math.max(next, id);
                }
            }
            bean.addProperty("myXhrLevel", Shop.num(user, "type") == 2 ? 4 : Shop.num(user, "xhrLevel"));
            bean.addProperty("nextXhrLevel", next);
            bean.addProperty("nowOrderNumber", number);
            bean.addProperty("nowOrderMoney", money(money));
            bean.addProperty("htmlStr", base64(String.valueOf(Shop.str(r.shop.data, "wechatBusinessHtml"))));
            return bean;
        });

        // ---- the super status ----

        // ProtocolService.applyXhrSpecial: an advanced owner (type 1, level 3) applies for the
        // super status, once until reviewed.
        server.route("POST", "system/appinterface/applyXhrSpecial", r -> {
            JsonObject user = r.requireUser();
            if (Shop.num(user, "type") == 2) {
                throw new Refusal("您已是超级鑫享家");
            }
            if (Shop.num(user, "type") != 1 || Shop.num(user, "xhrLevel") < 3) {
                throw new Refusal("高级鑫享家才能申请超级身份");
            }
            JsonObject last = latest(r, "specialApplications");
            if (last != null && Shop.num(last, "state") == 0) {
                throw new Refusal("您已提交申请，请等待审核");
            }
            JsonObject application = new JsonObject();
            application.addProperty("id", r.shop.nextId("specialApplications"));
            application.addProperty("userId", r.userId());
            application.addProperty("state", 0);
            application.addProperty("createTime", now());
            r.shop.list("specialApplications").add(application);
            r.msg = "申请已提交，请等待审核";
            return null;
        });

        // ---- the small shop ----

        // MyService.myShopGoods(pageNum, pageSize, userId) (MyShopGoodsBean): the goods in the
        // shop of userId (else the logged-in user), newest first; shareCount counts their shares.
        server.route("POST", "goods/appinterface/myShopGoods", r -> {
            int owner = r.intField("userId", r.userId());
            if (owner == 0) {
                r.requireUser();
            }
            JsonArray out = new JsonArray();
            JsonArray rows = r.shop.list("shopGoods");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                JsonObject good = r.shop.find("goods", Shop.num(row, "goodId"));
                if (Shop.num(row, "userId") != owner || good == null) {
                    continue;
                }
                JsonObject bean = Shop.pick(good, "id", "name", "price", "thumbnail", "shareMoney");
                bean.addProperty("shareCount", shareCount(r.shop, Shop.num(good, "id")));
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // DynamicService.addGoodsToShop / globalAddGoodsToShop(goodId): an owner adds a good
        // to the shop's small shop.
        server.route("POST", "goods/appinterface/addGoodsToShop", r -> {
            JsonObject user = r.requireUser();
            if (Shop.num(user, "type") < 1) {
                throw new Refusal("开通鑫享家后才能添加商品到小店");
            }
            JsonObject good = r.shop.find("goods", r.intField("goodId", 0));
            if (good == null || Shop.num(good, "productType") != 0) {
                throw new Refusal("商品不存在");
            }
            for (JsonElement e : r.shop.list("shopGoods")) {
                JsonObject row = e.getAsJsonObject();
                if (Shop.num(row, "userId") == r.userId() && Shop.num(row, "goodId") == Shop.num(good, "id")) {
                    throw new Refusal("该商品已在小店中");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.userId());
            row.addProperty("goodId", Shop.num(good, "id"));
            row.addProperty("addTime", now());
            r.shop.list("shopGoods").add(row);
            r.msg = "添加成功";
            return null;
        });

        // MyService.deleteMyShopGoods(ids "101,102"): takes those goods out of the user's shop.
        server.route("POST", "goods/appinterface/deleteMyShopGoods", r -> {
            r.requireUser();
            List<String> ids = split(r.field("ids"));
            List<JsonElement> gone = new ArrayList<>();
            for (JsonElement e : r.shop.list("shopGoods")) {
                JsonObject row = e.getAsJsonObject();
                if (Shop.num(row, "userId") == r.userId() && ids.contains(Shop.str(row, "goodId"))) {
                    gone.add(e);
                }
            }
            if (gone.isEmpty()) {
                throw new Refusal("商品不在小店中");
            }
            for (JsonElement e : gone) {
                r.shop.list("shopGoods").remove(e);
            }
            r.msg = "删除成功";
            return null;
        });

        // The shop's earnings chart (HttpConstant.WEB_LINE: ?id=&days=): the owner's commission
        // of each of the last days.
        server.route("GET", "web/line.html", (XhrServer.RawRoute) (exchange, params) -> {
            Map<String, String> query = new LinkedHashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            JsonObject owner = server.users.byId(parse(query.get("id")));
            int days = Math.max(parse(query.get("days")), 1);
            StringBuilder rows = new StringBuilder();
            for (int i = days - 1; owner != null && i >= 0; i--) {
                String day = LocalDate.now().minusDays(i).toString();
                double sum = 0;
                for (Sale s : sales(server, owner)) {
                    if (status(s.order) != 2 && String.valueOf(Shop.str(s.order, "createTime")).startsWith(day)) {
                        sum += commission(s);
                    }
                }
                rows.append("<tr><td>").append(day).append("</td><td>").append(money(sum)).append("</td></tr>");
            }
            html(exchange, owner == null ? 404 : 200, "<table>" + rows + "</table>");
        });

        // ---- sharing ----

        // GoodService.shareGood(goodid): the good's share pictures, each carrying the sharer's
        // invite code. The Global goods detail shares its goods through this call too.
        server.route("POST", "goods/appinterface/shareGood", r -> {
            JsonObject user = r.requireUser();
            int id = parse(r.field("goodid"));
            JsonObject good = r.shop.find("goods", id) != null ? r.shop.find("goods", id) : r.server.global.find("goods", id);
            if (good == null) {
                throw new Refusal("商品不存在");
            }
            JsonArray out = new JsonArray();
            for (String url : split(Shop.str(good, "banners"))) {
                out.add(url + "?invcode=" + Shop.str(user, "invcode"));
            }
            return out;
        });

        // GoodService.allMatter / globalAllMatter(pageNum, pageSize, goodId) (AllMatterBean):
        // the materials of a good, newest first.
        server.route("POST", "goods/appinterface/allMatter", r -> {
            int goodId = r.intField("goodId", 0);
            if (r.shop.find("goods", goodId) == null) {
                throw new Refusal("商品不存在");
            }
            JsonArray out = new JsonArray();
            JsonArray all = r.shop.list("materials");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (Shop.num(m, "goodId") == goodId) {
                    out.add(matter(r.server, m));
                }
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // GoodService.shareMaterial(type, content, pageNum, pageSize) (ShopMetaierBean): the
        // material library's categories and the materials of category type (all when empty)
        // whose text holds content, newest first.
        server.route("POST", "goods/appinterface/shareMaterial", r -> {
            String type = r.field("type");
            String content = r.field("content");
            JsonArray found = new JsonArray();
            JsonArray all = r.shop.list("materials");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if ((empty(type) || type.equals(Shop.str(m, "type")))
                        && (empty(content) || String.valueOf(Shop.str(m, "content")).contains(content))) {
                    found.add(matter(r.server, m));
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("xhrCategoryList", r.shop.list("materialCategories").deepCopy());
            bean.add("xhrMatterList", Shop.page(found, r.intField("pageNum", 1), r.intField("pageSize", 20)));
            return bean;
        });

        // ---- the team ----

        // PromoteService.selectPromoter (PromoterBean): the owner's fans: direct (ImmediateNum),
        // their fans (promoteNum), both (allpromoteNum), direct ones registered today; inviterId
        // is the mentor's id ("" when none).
        server.route("POST", "system/appinterface/selectPromoter", r -> {
            JsonObject user = requireOwner(r);
            List<JsonObject> direct = fans(r.server, user);
            int indirect = 0;
            int today = 0;
            for (JsonObject fan : direct) {
                indirect += fans(r.server, fan).size();
                today += String.valueOf(Shop.str(fan, "createTime")).startsWith(LocalDate.now().toString()) ? 1 : 0;
            }
            JsonObject mentor = r.server.users.byInvcode(Shop.str(user, "inviterCode"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", r.userId());
            bean.addProperty("inviterId", mentor == null ? "" : Shop.str(mentor, "id"));
            bean.addProperty("ImmediateNum", String.valueOf(direct.size()));
            bean.addProperty("promoteNum", String.valueOf(indirect));
            bean.addProperty("allpromoteNum", String.valueOf(direct.size() + indirect));
            bean.addProperty("newTodayNum", String.valueOf(today));
            return bean;
        });

        // PromoteService.selectimmediateList(Sortnum, collationnum, pageNum, pageSize)
        // (PromoteBean): the direct fans sorted by registration (0), last login (1), own purchases
        // (2) or their own fans (3); collationnum 1 ascending, 0 descending.
        server.route("POST", "system/appinterface/selectimmediateList", r -> {
            JsonObject user = requireOwner(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fan : fans(r.server, user)) {
                rows.add(promoteBean(r.server, fan));
            }
            String[] keys = {"createTime", "activeTime", "selfPurchased", "pullnew"};
            int sort = Math.min(Math.max(r.intField("Sortnum", 0), 0), 3);
            Comparator<JsonObject> order = sort < 2
                    ? Comparator.comparing(b -> String.valueOf(Shop.str(b, keys[sort])))
                    : Comparator.comparingDouble(b -> Shop.dec(b, keys[sort]));
            rows.sort("0".equals(r.field("collationnum")) ? order.reversed() : order);
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // PromoteService.getpromotelist(userId, pageNum, pageSize) (PromoteBean): the fans of
        // one of the owner's direct fans.
        server.route("POST", "system/appinterface/getpromotelist", r -> {
            JsonObject fan = fanOf(r, requireOwner(r), r.intField("userId", 0), false);
            JsonArray out = new JsonArray();
            for (JsonObject u : fans(r.server, fan)) {
                out.add(promoteBean(r.server, u));
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // PromoteService.selectPromotersInfo(userId) (PromotersInfoBean): one of the owner's
        // fans (direct or theirs): who, own purchases, and the fans they brought.
        server.route("POST", "system/appinterface/selectPromotersInfo", r -> {
            JsonObject fan = fanOf(r, requireOwner(r), r.intField("userId", 0), true);
            JsonObject bean = Shop.pick(fan, "id", "invcode", "realName", "cardNo", "weixinUser", "activeTime",
                    "nickname", "headicon");
            List<JsonObject> theirs = fans(r.server, fan);
            String month = LocalDate.now().toString().substring(0, 7);
            int inMonth = 0;
            int today = 0;
            for (JsonObject u : theirs) {
                String created = String.valueOf(Shop.str(u, "createTime"));
                inMonth += created.startsWith(month) ? 1 : 0;
                today += created.startsWith(LocalDate.now().toString()) ? 1 : 0;
            }
            bean.addProperty("allMoney", money(selfPurchased(r.server, fan)));
            bean.addProperty("recommendNumber", String.valueOf(theirs.size()));
            bean.addProperty("numMonth", String.valueOf(inMonth));
            bean.addProperty("monthFans", String.valueOf(inMonth));
            bean.addProperty("numDay", String.valueOf(today));
            bean.addProperty("todayFans", String.valueOf(today));
            return bean;
        });

        // PromoteService.contactteacher (ContactteacherBean): the mentor, the user whose invite
        // code the user bound, with the WeChat id and service time the mentor set.
        server.route("POST", "system/appinterface/contactteacher", r -> {
            JsonObject mentor = r.server.users.byInvcode(Shop.str(r.requireUser(), "inviterCode"));
            if (mentor == null) {
                throw new Refusal("暂无导师");
            }
            return Shop.pick(mentor, "headicon", "nickname", "weixinCode", "serviceTime");
        });

        // ---- promotion orders, earnings and bills ----

        // PromoteOrderService.selectPromoteOrderList(status, month, pageNum, pageSize, nickname)
        // (PromoteOrderBean): the owner's promotion orders of the month ("yyyy-MM") in that
        // state (all when empty) whose buyer's nickname holds nickname, newest first; shouyi sums
        // their commission, the invalid ones left out.
        server.route("POST", "order/appinterface/selectPromoteOrderList", r -> {
            JsonObject user = requireOwner(r);
            String status = r.field("status");
            String month = r.field("month");
            String nickname = r.field("nickname");
            List<Sale> found = new ArrayList<>();
            for (Sale s : sales(r.server, user)) {
                if ((empty(status) || status.equals(String.valueOf(status(s.order))))
                        && (empty(month) || month.equals(month(s.order)))
                        && (empty(nickname) || String.valueOf(Shop.str(s.buyer, "nickname")).contains(nickname))) {
                    found.add(s);
                }
            }
            found.sort(Comparator.comparing((Sale s) -> String.valueOf(Shop.str(s.order, "createTime"))).reversed());
            double shouyi = 0;
            JsonArray list = new JsonArray();
            for (Sale s : found) {
                double award = commission(s);
                shouyi += status(s.order) == 2 ? 0 : award;
                JsonObject first = firstGood(s);
                JsonObject detail = new JsonObject();
                detail.add("thumbnail", first.get("thumbnail"));
                JsonObject sku = new JsonObject();
                sku.add("goodName", first.get("name"));
                detail.add("sku", sku);
                JsonObject row = Shop.pick(s.buyer, "headicon", "nickname");
                row.add("card_no", s.buyer.get("cardNo"));
                row.add("createTime", s.order.get("createTime"));
                row.addProperty("status", status(s.order));
                row.addProperty("goodsDetail", detail.toString());
                row.add("orderSn", s.order.get("sn"));
                row.add("productPrice", s.order.get("payAmount"));
                row.addProperty("estimateAwardUp", Math.round(award * 100));
                list.add(row);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("shouyi", money(shouyi));
            bean.add("list", Shop.page(list, r.intField("pageNum", 1), r.intField("pageSize", 20)));
            return bean;
        });

        // MoneyDetailAppService.moneyDetailApp(type, date "yyyy-MM") (moneyDetailAppBean): the
        // commission of the owner's promotion orders, type 1 all of them, type 3 those of goods
        // in the owner's small shop: yuji unsettled, ljsy all valid, ljdz settled, shouru the
        // month's settled; dataList the month's valid orders (isFrom 1 domestic, 2 Global).
        server.route("POST", "system/appinterface/moneyDetailApp", r -> {
            JsonObject user = requireOwner(r);
            boolean endorsed = r.intField("type", 1) == 3;
            String month = r.field("date");
            double yuji = 0;
            double ljsy = 0;
            double ljdz = 0;
            double shouru = 0;
            JsonArray lines = new JsonArray();
            for (Sale s : sales(r.server, user)) {
                int status = status(s.order);
                if (status == 2 || endorsed && !inShop(s, user)) {
                    continue;
                }
                double award = commission(s);
                ljsy += award;
                yuji += status == 0 ? award : 0;
                ljdz += status == 1 ? award : 0;
                if (month != null && month.equals(month(s.order))) {
                    shouru += status == 1 ? award : 0;
                    JsonObject line = new JsonObject();
                    line.add("goodName", firstGood(s).get("name"));
                    line.addProperty("money", round(award));
                    line.addProperty("isFrom", s.shop.global ? 2 : 1);
                    line.add("createTime", s.order.get("createTime"));
                    lines.add(line);
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("yuji", round(yuji));
            bean.addProperty("shouru", round(shouru));
            bean.addProperty("ljsy", round(ljsy));
            bean.addProperty("ljdz", round(ljdz));
            bean.add("dataList", lines);
            return bean;
        });

        // BillAppService.monthlyMoney(accountStatus, pageNum, pageSize) (monthlyMoneyAppListBean):
        // one bill a month of the owner's settled promotion orders, newest first, with its payment
        // state from "billPayouts" (1 paying until paid out); accountStatus "" lists all.
        server.route("POST", "system/appinterface/monthlyMoney", r -> {
            JsonObject user = requireOwner(r);
            Map<String, JsonObject> bills = new LinkedHashMap<>();
            List<Sale> settled = new ArrayList<>();
            for (Sale s : sales(r.server, user)) {
                if (status(s.order) == 1) {
                    settled.add(s);
                }
            }
            settled.sort(Comparator.comparing((Sale s) -> String.valueOf(Shop.str(s.order, "createTime"))).reversed());
            for (Sale s : settled) {
                JsonObject bill = bills.computeIfAbsent(month(s.order), m -> {
                    JsonObject b = new JsonObject();
                    b.addProperty("createTime", m);
                    b.addProperty("accountStatus", 1);
                    for (JsonElement e : r.shop.list("billPayouts")) {
                        JsonObject p = e.getAsJsonObject();
                        if (Shop.num(p, "userId") == r.userId() && m.equals(Shop.str(p, "month"))) {
                            b.add("accountStatus", p.get("accountStatus"));
                        }
                    }
                    return b;
                });
                double award = commission(s);
                add(bill, "order_num", 1);
                add(bill, "direct_push_order_num", 1);
                add(bill, "direct_push_amount", award);
                add(bill, "money", award);
                add(bill, "finalMoney", award);
                add(bill, "serviceMoney", Shop.dec(s.order, "payAmount"));
                if (inShop(s, user)) {
                    add(bill, "represent_order_num", 1);
                    add(bill, "represent_amount", award);
                }
            }
            String wanted = r.field("accountStatus");
            JsonArray out = new JsonArray();
            for (JsonObject bill : bills.values()) {
                if (empty(wanted) || wanted.equals(Shop.str(bill, "accountStatus"))) {
                    out.add(bill);
                }
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // BillAppService.monthlySweet(pageNum, pageSize) (monthlySweetAppBean): the user's 汤圆
        // gains of each month, newest first, from the 汤圆 ledger (ContentRoutes' "sweetRecords"):
        // all (sumSweet), the mentor awards (daoshi), new-friend awards (laxin) and indirect ones
        // (jianlian), by the line's title.
        server.route("POST", "system/appinterface/monthlySweet", r -> {
            r.requireUser();
            Map<String, JsonObject> months = new LinkedHashMap<>();
            JsonArray ledger = r.shop.list("sweetRecords");
            for (int i = ledger.size() - 1; i >= 0; i--) {
                JsonObject line = ledger.get(i).getAsJsonObject();
                int amount = Shop.num(line, "sweetNum");
                if (Shop.num(line, "userId") != r.userId() || amount <= 0) {
                    continue;
                }
                JsonObject bill = months.computeIfAbsent(String.valueOf(Shop.str(line, "addTime")).substring(0, 7), m -> {
                    JsonObject b = new JsonObject();
                    b.addProperty("createTime", m);
                    return b;
                });
                String title = String.valueOf(Shop.str(line, "title"));
                add(bill, "sumSweet", amount);
                String part = title.contains("导师") ? "daoshi" : title.contains("拉新") ? "laxin" : title.contains("间") ? "jianlian" : null;
                if (part != null) {
                    add(bill, part, amount);
                }
            }
            JsonArray out = new JsonArray();
            months.values().forEach(out::add);
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // ---- bank cards ----

        // BankService.personalbank (PersonalBankBean): the user's cards, the number masked.
        server.route("POST", "order/appinterface/personalbank", r -> {
            r.requireUser();
            JsonArray out = new JsonArray();
            for (JsonObject card : cards(r)) {
                JsonObject bean = Shop.pick(card, "id", "bankName", "carddesc", "isDefault");
                bean.addProperty("cardNumber", "**** **** **** " + tail(Shop.str(card, "cardNumber")));
                out.add(bean);
            }
            return out;
        });

        // BankService.addPersonalBank(cardNumber): binds a card of a known bank ("bankBins");
        // the first card is the default one.
        server.route("POST", "order/appinterface/addPersonalBank", r -> {
            r.requireUser();
            String number = r.field("cardNumber");
            if (number == null || !number.matches("\\d{15,19}")) {
                throw new Refusal("银行卡号输入有误");
            }
            JsonObject bin = null;
            for (JsonElement e : r.shop.list("bankBins")) {
                if (number.startsWith(Shop.str(e.getAsJsonObject(), "prefix"))) {
                    bin = e.getAsJsonObject();
                }
            }
            if (bin == null) {
                throw new Refusal("暂不支持该银行的银行卡");
            }
            List<JsonObject> mine = cards(r);
            for (JsonObject card : mine) {
                if (number.equals(Shop.str(card, "cardNumber"))) {
                    throw new Refusal("该银行卡已绑定");
                }
            }
            JsonObject card = Shop.pick(bin, "bankName", "carddesc");
            card.addProperty("id", r.shop.nextId("bankCards"));
            card.addProperty("userId", r.userId());
            card.addProperty("cardNumber", number);
            card.addProperty("isDefault", mine.isEmpty() ? 1 : 0);
            r.shop.list("bankCards").add(card);
            r.msg = "绑定成功";
            return null;
        });

        // BankService.setDefaultBank(id): makes one of the user's cards the default one.
        server.route("POST", "order/appinterface/setDefaultBank", r -> {
            JsonObject chosen = card(r);
            for (JsonObject card : cards(r)) {
                card.addProperty("isDefault", card == chosen ? 1 : 0);
            }
            r.msg = "设置成功";
            return null;
        });

        // BankService.untieBank(id): unbinds one of the user's cards; when it was the default,
        // the first one left becomes it.
        server.route("POST", "order/appinterface/UntieBank", r -> {
            JsonObject card = card(r);
            r.shop.list("bankCards").remove(card);
            List<JsonObject> left = cards(r);
            if (Shop.num(card, "isDefault") == 1 && !left.isEmpty()) {
                left.get(0).addProperty("isDefault", 1);
            }
            r.msg = "解绑成功";
            return null;
        });

        // ---- the ranking ----

        // MyService.moneyRank (RankListBean): the owners by their earnings (the valid commission
        // of their promotion orders), the user's own place in userRank ("" rank when not one).
        server.route("POST", "system/appinterface/moneyRank", r -> {
            r.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : r.server.users.all) {
                JsonObject u = e.getAsJsonObject();
                if (Shop.num(u, "type") >= 1) {
                    double sum = 0;
                    for (Sale s : sales(r.server, u)) {
                        sum += status(s.order) == 2 ? 0 : commission(s);
                    }
                    JsonObject bean = Shop.pick(u, "nickname", "headicon");
                    bean.add("user_id", u.get("id"));
                    bean.addProperty("sum", money(sum));
                    rows.add(bean);
                }
            }
            rows.sort(Comparator.comparingDouble((JsonObject b) -> Shop.dec(b, "sum")).reversed());
            JsonArray list = new JsonArray();
            JsonObject mine = Shop.pick(r.user, "nickname", "headicon");
            mine.addProperty("rank", "");
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rank", String.valueOf(i + 1));
                list.add(rows.get(i));
                if (Shop.num(rows.get(i), "user_id") == r.userId()) {
                    mine = rows.get(i);
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("userRank", mine);
            bean.add("rankList", list);
            return bean;
        });
    }

    // ---- the team and its orders ----

    /** The logged-in user, refused unless a shop owner (type 1 or 2). */
    private static JsonObject requireOwner(Request r) {
        JsonObject user = r.requireUser();
        if (Shop.num(user, "type") < 1) {
            throw new Refusal("开通鑫享家后可查看");
        }
        return user;
    }

    /** The users who bound the user's invite code. */
    private static List<JsonObject> fans(XhrServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        String code = Shop.str(user, "invcode");
        for (JsonElement e : server.users.all) {
            if (!empty(code) && code.equals(Shop.str(e.getAsJsonObject(), "inviterCode"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The owner's fan of that id (direct, or also a direct fan's when indirect), else refused. */
    private static JsonObject fanOf(Request r, JsonObject owner, int id, boolean indirect) {
        for (JsonObject fan : fans(r.server, owner)) {
            if (Shop.num(fan, "id") == id) {
                return fan;
            }
            for (JsonObject theirs : indirect ? fans(r.server, fan) : new ArrayList<JsonObject>()) {
                if (Shop.num(theirs, "id") == id) {
                    return theirs;
                }
            }
        }
        throw new Refusal("该用户不是您的推广员");
    }

    /** A fan as PromoteBean. */
    private static JsonObject promoteBean(XhrServer server, JsonObject fan) {
        JsonObject bean = Shop.pick(fan, "id", "realName", "nickname", "headicon", "createTime", "activeTime");
        bean.addProperty("selfPurchased", money(selfPurchased(server, fan)));
        bean.addProperty("pullnew", String.valueOf(fans(server, fan).size()));
        return bean;
    }

    /** What the user paid for the user's paid orders of both shops, the invalid ones left out. */
    private static double selfPurchased(XhrServer server, JsonObject user) {
        double sum = 0;
        for (Shop shop : new Shop[]{server.shop, server.global}) {
            for (JsonElement e : shop.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (Shop.num(o, "userId") == Shop.num(user, "id") && paid(o) && status(o) != 2) {
                    sum += Shop.dec(o, "payAmount");
                }
            }
        }
        return sum;
    }

    /** The paid orders of both shops placed by the owner's fans, oldest first. */
    private static List<Sale> sales(XhrServer server, JsonObject owner) {
        List<Sale> out = new ArrayList<>();
        List<JsonObject> fans = fans(server, owner);
        for (Shop shop : new Shop[]{server.shop, server.global}) {
            for (JsonElement e : shop.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                for (JsonObject fan : fans) {
                    if (Shop.num(fan, "id") == Shop.num(o, "userId") && paid(o)) {
                        out.add(new Sale(shop, o, fan));
                    }
                }
            }
        }
        return out;
    }

    /** Of the fans' paid orders placed in this shop in the month ("yyyy-MM"): {amount paid, commission, count}. */
    static double[] monthSales(XhrServer server, Shop shop, JsonObject owner, String month) {
        double[] figures = new double[3];
        for (Sale s : sales(server, owner)) {
            if (s.shop == shop && month(s.order).startsWith(month)) {
                figures[0] += Shop.dec(s.order, "payAmount");
                figures[1] += commission(s);
                figures[2]++;
            }
        }
        return figures;
    }

    private static boolean paid(JsonObject order) {
        int state = Shop.num(order, "orderState");
        return state >= 2 && state != 6 || state == 6 && order.has("payTime");
    }

    /** 0 unsettled, 1 settled (received), 2 invalid (cancelled after paying). */
    private static int status(JsonObject order) {
        int state = Shop.num(order, "orderState");
        return state == 5 || state == 7 ? 1 : state == 6 ? 2 : 0;
    }

    private static double commission(Sale s) {
        double sum = 0;
        for (JsonElement e : items(s.order)) {
            JsonObject good = s.shop.find("goods", Shop.num(e.getAsJsonObject(), "goodsId"));
            if (good != null) {
                sum += Shop.dec(good, "shareMoney") * Shop.num(e.getAsJsonObject(), "productQuantity");
            }
        }
        return sum;
    }

    /** The good of the order's first item (an empty object when gone). */
    private static JsonObject firstGood(Sale s) {
        JsonArray items = items(s.order);
        JsonObject good = items.size() == 0 ? null : s.shop.find("goods", Shop.num(items.get(0).getAsJsonObject(), "goodsId"));
        return good == null ? new JsonObject() : good;
    }

    /** Whether a good of the order is in the owner's small shop. */
    private static boolean inShop(Sale s, JsonObject owner) {
        for (JsonElement row : s.shop.list("shopGoods")) {
            for (JsonElement item : items(s.order)) {
                if (Shop.num(row.getAsJsonObject(), "userId") == Shop.num(owner, "id")
                        && Shop.num(row.getAsJsonObject(), "goodId") == Shop.num(item.getAsJsonObject(), "goodsId")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray items(JsonObject order) {
        return order.has("orderItems") ? order.getAsJsonArray("orderItems") : new JsonArray();
    }

    private static String month(JsonObject order) {
        String time = String.valueOf(Shop.str(order, "createTime"));
        return time.length() >= 7 ? time.substring(0, 7) : time;
    }

    // ---- other helpers ----

    /** The user's latest row of the named list. */
    private static JsonObject latest(Request r, String list) {
        JsonObject found = null;
        for (JsonElement e : r.shop.list(list)) {
            if (Shop.num(e.getAsJsonObject(), "userId") == r.userId()) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static int shareCount(Shop shop, int goodId) {
        int count = 0;
        for (JsonElement e : shop.list("shares")) {
            count += Shop.num(e.getAsJsonObject(), "goodId") == goodId ? 1 : 0;
        }
        return count;
    }

    /** A material as AllMatterBean, with its author's name and picture. */
    private static JsonObject matter(XhrServer server, JsonObject m) {
        JsonObject bean = Shop.pick(m, "content", "createTime", "downloadNum", "imgList");
        JsonObject author = server.users.byId(Shop.num(m, "userId"));
        if (author != null) {
            bean.add("nickname", author.get("nickname"));
            bean.add("headicon", author.get("headicon"));
        }
        return bean;
    }

    private static List<JsonObject> cards(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.shop.list("bankCards")) {
            if (Shop.num(e.getAsJsonObject(), "userId") == r.userId()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's card of the id sent, else refused. */
    private static JsonObject card(Request r) {
        r.requireUser();
        for (JsonObject card : cards(r)) {
            if (Shop.num(card, "id") == r.intField("id", 0)) {
                return card;
            }
        }
        throw new Refusal("银行卡不存在");
    }

    private static JsonObject agreement(Shop shop, String key) {
        JsonElement stored = shop.object("agreements").get(key);
        if (stored == null) {
            throw new Refusal("协议不存在");
        }
        JsonObject bean = Shop.pick(stored.getAsJsonObject(), "title");
        bean.addProperty("html", base64(String.valueOf(Shop.str(stored.getAsJsonObject(), "html"))));
        return bean;
    }

    static void html(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void add(JsonObject o, String name, double amount) {
        double sum = Shop.dec(o, name) + amount;
        o.addProperty(name, sum == Math.rint(sum) ? (Number) (long) sum : (Number) round(sum));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String tail(String number) {
        return number == null || number.length() < 4 ? String.valueOf(number) : number.substring(number.length() - 4);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        for (String s : String.valueOf(text).split(",")) {
            if (!s.trim().isEmpty() && !"null".equals(s.trim())) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
