// Stand-in for the app's backend (which can't be had): the endpoints of coupons, group buys, bargains, promotions and membership.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Coupons (getDiscountCenterList, receiveDiscount, searchDiscountGoods, myDiscount), group buys
 * (groupBuyByGoodsId, groupBuyResult, myGroupBuyList, GroupBuyDetail), bargains (initBargain/V2,
 * getBargainInfo, addBargain, myBargainList), the promotion zones (promotionHome), member
 * activities (htPromotionCenter, htPromotionCenterDetails), the VIP centre (memberCenter,
 * membership_hierarchy), the user's QR code (myQRCode) and the invitation posters (shareFriend).
 * <p>
 * Data kept (see the seed's _promotionComment): "coupons" {id, name, type, useType, disValue,
 * amount, goodFilter, goods, memberLevel, useStartTime, useEndTime}; "discountClaims" {id, userId,
 * discountId, used, claimTime}; "promotions" {id, type, bannerUrl, startTime, endTime};
 * "promotionGoods" {id, salesPromotionId, type, goodsId, specSettingId, price, groupBuyNumber,
 * cutTimes, inventory, activitySales, sortDescription}; "groupBuys" {id, promotionGoodsId,
 * startUserId, createTime, eTime, successTime, members [{userId, orderId}]}; "bargains" {id,
 * promotionGoodsId, startUserId, createTime, eTime, successTime, orderId, cuts [{userId, price}]};
 * "memberActivities" {id, title, bannerUrl, content, startTime, eTime}; "vipLevels" {level, start,
 * end}; "membershipHtml"; "invitePosters". Orders are the order endpoints' "orders" {id, sn,
 * orderState, payType, createTime, payTime, totalAmount, freightAmount, addrDetail}: they put a
 * group-buy or bargain order in its group or bargain through joinGroupBuy and orderBargain.
 */
final class PromotionRoutes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** How long a new group or bargain runs. */
    private static final long DAY = 24 * 3600 * 1000L;

    private PromotionRoutes() {
    }

    static void register(XhrServer server) {
        // ---- coupons ----

        // getDiscountCenterList (List<CouponBean>): the coupons on offer (not member coupons,
        // not expired); mydiscount "1" once the user holds one.
        server.route("POST", "goods/appinterface/getDiscountCenterList", r -> {
            r.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("memberLevel") && !expired(c)) {
                    out.add(couponBean(r, c));
                }
            }
            return out;
        });

        // receiveDiscount(id): the user claims a coupon, once; a member coupon needs the level.
        server.route("POST", "goods/appinterface/receiveDiscount", r -> {
            JsonObject user = r.requireUser();
            JsonObject coupon = r.shop.find("coupons", r.intField("id", 0));
            if (coupon == null) {
                throw new Refusal("优惠券不存在");
            }
            if (expired(coupon)) {
                throw new Refusal("优惠券已过期");
            }
            if (Shop.num(coupon, "memberLevel") > Shop.num(user, "xhrLevel")) {
                throw new Refusal("会员等级不足");
            }
            if (claim(r, Shop.num(coupon, "id")) != null) {
                throw new Refusal("您已领取过该优惠券");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("id", r.shop.nextId("discountClaims"));
            claim.addProperty("userId", r.userId());
            claim.addProperty("discountId", Shop.num(coupon, "id"));
            claim.addProperty("used", false);
            claim.addProperty("claimTime", format(System.currentTimeMillis()));
            r.shop.list("discountClaims").add(claim);
            r.msg = "领取成功";
            return null;
        });

        // searchDiscountGoods(discount_id, pageNum, pageSize, keyword, orderBy) (List<CouponGoodBean>):
        // the goods the coupon applies to, with the keyword in the name; orderBy 1/2 price up/down,
        // 3/4 sales up/down.
        server.route("POST", "goods/appinterface/searchDiscountGoods", r -> {
            JsonObject coupon = r.shop.find("coupons", r.intField("discount_id", 0));
            if (coupon == null) {
                throw new Refusal("优惠券不存在");
            }
            String keyword = r.field("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject good : couponGoods(r.shop, coupon)) {
                if (keyword == null || keyword.isEmpty() || String.valueOf(Shop.str(good, "name")).contains(keyword)) {
                    found.add(good);
                }
            }
            int orderBy = r.intField("orderBy", 0);
            Comparator<JsonObject> order = Comparator.comparingDouble(g -> Shop.dec(g, orderBy <= 2 ? "price" : "sales"));
            if (orderBy > 0) {
                found.sort(orderBy % 2 == 1 ? order : order.reversed());
            }
            JsonArray out = new JsonArray();
            for (JsonObject good : found) {
                out.add(Shop.pick(good, "id", "name", "description", "sortDescription", "sales", "price", "thumbnail"));
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // myDiscount(pageNum, pageSize, isUsed) (List<MyCouponBean>): the user's coupons, isUsed 0
        // unused and valid, 1 used, 2 unused and expired.
        server.route("POST", "goods/appinterface/myDiscount", r -> {
            r.requireUser();
            int state = r.intField("isUsed", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("discountClaims")) {
                JsonObject claim = e.getAsJsonObject();
                JsonObject c = r.shop.find("coupons", Shop.num(claim, "discountId"));
                if (Shop.num(claim, "userId") != r.userId() || c == null) {
                    continue;
                }
                boolean used = claim.has("used") && claim.get("used").getAsBoolean();
                if (state != (used ? 1 : expired(c) ? 2 : 0)) {
                    continue;
                }
                JsonObject bean = Shop.pick(c, "id", "name", "type", "amount");
                bean.add("use_type", c.get("useType"));
                bean.add("dis_value", c.get("disValue"));
                bean.add("good_filter", c.get("goodFilter"));
                bean.add("startTime", c.get("useStartTime"));
                bean.add("outTime", c.get("useEndTime"));
                bean.add("use_start_time", c.get("useStartTime"));
                bean.add("use_end_time", c.get("useEndTime"));
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // ---- group buys ----

        // groupBuyByGoodsId(promotionGoodsId) (List<IngPInBean>): the open groups of the goods.
        server.route("POST", "goods/appinterface/groupBuyByGoodsId", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("groupBuys")) {
                JsonObject group = e.getAsJsonObject();
                if (Shop.num(group, "promotionGoodsId") == r.intField("promotionGoodsId", 0) && groupState(r.shop, group) == 0) {
                    JsonObject starter = r.server.users.byId(Shop.num(group, "startUserId"));
                    JsonObject bean = Shop.pick(group, "id", "eTime");
                    bean.addProperty("number", String.valueOf(missing(r.shop, group)));
                    bean.addProperty("userName", starter == null ? "" : Shop.str(starter, "nickname"));
                    bean.addProperty("userAvatar", starter == null ? "" : Shop.str(starter, "headicon"));
                    out.add(bean);
                }
            }
            return out;
        });

        // groupBuyResult(promotionInitiateId) (PinResultBean): one group, for joining it.
        server.route("POST", "goods/appinterface/groupBuyResult", r -> {
            JsonObject group = r.shop.find("groupBuys", r.intField("promotionInitiateId", 0));
            if (group == null) {
                throw new Refusal("拼团不存在");
            }
            JsonObject pg = r.shop.find("promotionGoods", Shop.num(group, "promotionGoodsId"));
            JsonObject good = r.shop.find("goods", Shop.num(pg, "goodsId"));
            JsonObject bean = Shop.pick(good, "name", "thumbnail");
            bean.add("oprice", good.get("price"));
            bean.add("price", pg.get("price"));
            bean.add("salesPromotionId", pg.get("salesPromotionId"));
            bean.add("specSettingId", pg.get("specSettingId"));
            bean.add("activitySales", pg.get("activitySales"));
            bean.addProperty("groupBuyNumber", Shop.num(pg, "groupBuyNumber"));
            bean.addProperty("number", missing(r.shop, group));
            bean.addProperty("delay", String.valueOf(delay(Shop.str(group, "eTime"))));
            JsonArray members = new JsonArray();
            for (JsonElement m : group.getAsJsonArray("members")) {
                JsonObject user = r.server.users.byId(Shop.num(m.getAsJsonObject(), "userId"));
                JsonObject member = new JsonObject();
                member.addProperty("userId", Shop.num(m.getAsJsonObject(), "userId"));
                member.addProperty("userAvatar", user == null ? "" : Shop.str(user, "headicon"));
                members.add(member);
            }
            bean.add("groupBuyList", members);
            return bean;
        });

        // myGroupBuyList(success, pageSize, pageNum) (List<MyGroupBuyListBean>): the groups the
        // user is in, success 0 open, 1 formed, 2 failed (none: all).
        server.route("POST", "goods/appinterface/myGroupBuyList", r -> {
            r.requireUser();
            String state = r.field("success");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("groupBuys")) {
                JsonObject group = e.getAsJsonObject();
                JsonObject member = member(group, r.userId());
                int s = groupState(r.shop, group);
                if (member == null || state != null && !state.isEmpty() && !state.equals(String.valueOf(s))) {
                    continue;
                }
                JsonObject pg = r.shop.find("promotionGoods", Shop.num(group, "promotionGoodsId"));
                JsonObject bean = goodsPart(r.shop, pg);
                bean.add("piId", group.get("id"));
                bean.add("pgId", pg.get("id"));
                bean.addProperty("groupBuyNumber", Shop.num(pg, "groupBuyNumber"));
                bean.addProperty("number", missing(r.shop, group));
                bean.addProperty("delay", s == 0 ? delay(Shop.str(group, "eTime")) : 0);
                bean.addProperty("success", s);
                bean.add("successTime", group.get("successTime"));
                orderPart(r.shop, Shop.num(member, "orderId"), bean);
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // GroupBuyDetail(xhrSalesPromotionInitiateId) (MyGroupBuyDetailBean): a group the user is
        // in, with the user's order and its address.
        server.route("POST", "goods/appinterface/GroupBuyDetail", r -> {
            JsonObject user = r.requireUser();
            JsonObject group = r.shop.find("groupBuys", r.intField("xhrSalesPromotionInitiateId", 0));
            JsonObject member = group == null ? null : member(group, r.userId());
            if (member == null) {
                throw new Refusal("您未参与该拼团");
            }
            JsonObject pg = r.shop.find("promotionGoods", Shop.num(group, "promotionGoodsId"));
            JsonObject bean = goodsPart(r.shop, pg);
            bean.addProperty("number", missing(r.shop, group));
            bean.addProperty("delay", groupState(r.shop, group) == 0 ? delay(Shop.str(group, "eTime")) : 0);
            JsonArray avatars = new JsonArray();
            for (JsonElement m : group.getAsJsonArray("members")) {
                JsonObject u = r.server.users.byId(Shop.num(m.getAsJsonObject(), "userId"));
                JsonObject a = new JsonObject();
                a.addProperty("userAvatar", u == null ? "" : Shop.str(u, "headicon"));
                avatars.add(a);
            }
            bean.add("groupList", avatars);
            JsonObject order = r.shop.find("orders", Shop.num(member, "orderId"));
            JsonObject o = order == null ? new JsonObject() : order;
            bean.add("orderId", o.get("id"));
            bean.add("sn", o.get("sn"));
            bean.addProperty("payType", Shop.num(o, "payType"));
            bean.add("createTime", o.get("createTime"));
            bean.add("payTime", o.get("payTime"));
            bean.addProperty("totalAmount", o.has("totalAmount") ? Shop.dec(o, "totalAmount") : Shop.dec(pg, "price"));
            bean.addProperty("freightAmount", Shop.dec(o, "freightAmount"));
            JsonObject addr = o.has("addrDetail") ? o.getAsJsonObject("addrDetail") : new JsonObject();
            if (!addr.has("name")) {
                addr.addProperty("name", Shop.str(user, "realName"));
                addr.addProperty("phone", Shop.str(user, "phone"));
                // no order to take it from: the parts of the user's default address
                for (JsonElement e : r.shop.list("addresses")) {
                    JsonObject a = e.getAsJsonObject();
                    if (Shop.num(a, "userId") == r.userId() && (Shop.num(a, "isDefault") == 1 || !addr.has("province"))) {
                        for (String part : new String[]{"province", "city", "district", "address"}) {
                            addr.add(part, a.get(part));
                        }
                    }
                }
            }
            bean.add("addr", addr);
            return bean;
        });

        // ---- bargains ----

        // initBargain/V2(salesPromotionGoodId) (InitBargainBean): starts the user's bargain on the
        // goods, or gives the one the user has running or reached and not yet ordered.
        server.route("POST", "goods/appinterface/initBargain/V2", r -> {
            r.requireUser();
            JsonObject pg = r.shop.find("promotionGoods", r.intField("salesPromotionGoodId", 0));
            if (pg == null || Shop.num(pg, "type") != 2) {
                throw new Refusal("砍价商品不存在");
            }
            JsonObject bargain = null;
            for (JsonElement e : r.shop.list("bargains")) {
                JsonObject b = e.getAsJsonObject();
                if (Shop.num(b, "startUserId") == r.userId() && Shop.num(b, "promotionGoodsId") == Shop.num(pg, "id")
                        && bargainState(b) < 2 && r.shop.find("orders", Shop.num(b, "orderId")) == null) {
                    bargain = b;
                }
            }
            if (bargain == null) {
                long now = System.currentTimeMillis();
                bargain = new JsonObject();
                bargain.addProperty("id", r.shop.nextId("bargains"));
                bargain.addProperty("promotionGoodsId", Shop.num(pg, "id"));
                bargain.addProperty("startUserId", r.userId());
                bargain.addProperty("createTime", format(now));
                bargain.addProperty("eTime", format(now + DAY));
                bargain.add("cuts", new JsonArray());
                r.shop.list("bargains").add(bargain);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("salesPromotionInitiateId", String.valueOf(Shop.num(bargain, "id")));
            return bean;
        });

        // getBargainInfo(id, startUserId) (BargainInfoBean): a bargain as the logged-in user sees
        // it; price is the price to reach, totalBargainPrice what friends have cut so far.
        server.route("POST", "goods/appinterface/getBargainInfo", r -> {
            r.requireUser();
            JsonObject bargain = r.shop.find("bargains", r.intField("id", 0));
            if (bargain == null) {
                throw new Refusal("砍价不存在");
            }
            JsonObject pg = r.shop.find("promotionGoods", Shop.num(bargain, "promotionGoodsId"));
            JsonObject bean = goodsPart(r.shop, pg);
            JsonObject starter = r.server.users.byId(Shop.num(bargain, "startUserId"));
            bean.add("id", bargain.get("id"));
            bean.add("specSettingId", pg.get("specSettingId"));
            bean.add("salesPromotionId", pg.get("salesPromotionId"));
            bean.add("goodsPrice", bean.remove("oprice"));
            bean.addProperty("totalBargainPrice", cut(bargain));
            bean.add("startUserId", bargain.get("startUserId"));
            bean.addProperty("userAvatar", Shop.str(starter, "headicon"));
            bean.addProperty("userName", Shop.str(starter, "nickname"));
            bean.addProperty("success", bargainState(bargain));
            JsonObject order = r.shop.find("orders", Shop.num(bargain, "orderId"));
            bean.addProperty("orderStatus", paid(order) ? 1 : 0);
            bean.addProperty("isKanjia", cutBy(bargain, r.userId()) == null ? 0 : 1);
            bean.addProperty("delay", delay(Shop.str(bargain, "eTime")));
            JsonArray log = new JsonArray();
            for (JsonElement e : bargain.getAsJsonArray("cuts")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject u = r.server.users.byId(Shop.num(c, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("headicon", Shop.str(u, "headicon"));
                row.addProperty("userName", Shop.str(u, "nickname"));
                row.add("price", c.get("price"));
                log.add(row);
            }
            bean.add("bargainLogList", log);
            return bean;
        });

        // addBargain(salesPromotionInitiateId) (AddBargainBean): a friend cuts once; each cut is
        // an equal share of what is left over the cuts still to come (cutTimes in all).
        server.route("POST", "goods/appinterface/addBargain", r -> {
            r.requireUser();
            JsonObject bargain = r.shop.find("bargains", r.intField("salesPromotionInitiateId", 0));
            if (bargain == null) {
                throw new Refusal("砍价不存在");
            }
            if (Shop.num(bargain, "startUserId") == r.userId()) {
                throw new Refusal("不能给自己砍价");
            }
            if (cutBy(bargain, r.userId()) != null) {
                throw new Refusal("您已经帮TA砍过了");
            }
            int state = bargainState(bargain);
            if (state != 0) {
                throw new Refusal(state == 1 ? "砍价已完成" : "砍价已结束");
            }
            JsonObject pg = r.shop.find("promotionGoods", Shop.num(bargain, "promotionGoodsId"));
            JsonObject good = r.shop.find("goods", Shop.num(pg, "goodsId"));
            JsonArray cuts = bargain.getAsJsonArray("cuts");
            double left = Shop.dec(good, "price") - Shop.dec(pg, "price") - cut(bargain);
            int cutsLeft = Math.max(Shop.num(pg, "cutTimes") - cuts.size(), 1);
            double price = cutsLeft == 1 ? round(left) : round(left / cutsLeft);
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.userId());
            c.addProperty("price", price);
            cuts.add(c);
            if (cutsLeft == 1) {
                bargain.addProperty("successTime", format(System.currentTimeMillis()));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("price", price);
            r.msg = "砍价成功";
            return bean;
        });

        // myBargainList(success, pageNum, pageSize) (List<BargainListBean>): the bargains the user
        // started, success 0 running, 1 reached, 2 ran out (none: all).
        server.route("POST", "goods/appinterface/myBargainList", r -> {
            r.requireUser();
            String state = r.field("success");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("bargains")) {
                JsonObject bargain = e.getAsJsonObject();
                int s = bargainState(bargain);
                if (Shop.num(bargain, "startUserId") != r.userId()
                        || state != null && !state.isEmpty() && !state.equals(String.valueOf(s))) {
                    continue;
                }
                JsonObject pg = r.shop.find("promotionGoods", Shop.num(bargain, "promotionGoodsId"));
                JsonObject bean = goodsPart(r.shop, pg);
                bean.add("piId", bargain.get("id"));
                bean.add("pgId", pg.get("id"));
                bean.add("pId", pg.get("salesPromotionId"));
                bean.addProperty("number", 1);
                bean.addProperty("delay", s == 0 ? delay(Shop.str(bargain, "eTime")) : 0);
                bean.addProperty("success", s);
                bean.add("successTime", bargain.get("successTime"));
                orderPart(r.shop, Shop.num(bargain, "orderId"), bean);
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // ---- promotion zones ----

        // promotionHome(type, brandId, orderBy) (PreSaleHomeBean): the zone of a type (0 seckill,
        // 1 group, 2 bargain, 3 presale): its banner, seconds left, brand tabs ("全部" first) and
        // goods of the brand; orderBy 2 sales, 3 newest, 4 price. No running zone: null.
        server.route("POST", "goods/appinterface/promotionHome", r -> {
            int type = r.intField("type", 0);
            JsonObject zone = null;
            for (JsonElement e : r.shop.list("promotions")) {
                JsonObject z = e.getAsJsonObject();
                if (Shop.num(z, "type") == type && time(Shop.str(z, "startTime")) <= System.currentTimeMillis()
                        && delay(Shop.str(z, "endTime")) > 0) {
                    zone = z;
                }
            }
            if (zone == null) {
                return null;
            }
            String brandId = r.field("brandId");
            JsonArray brands = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("name", "全部");
            brands.add(all);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : r.shop.list("promotionGoods")) {
                JsonObject pg = e.getAsJsonObject();
                JsonObject good = r.shop.find("goods", Shop.num(pg, "goodsId"));
                if (Shop.num(pg, "salesPromotionId") != Shop.num(zone, "id") || good == null) {
                    continue;
                }
                JsonObject brand = r.shop.find("brands", Shop.num(good, "brandId"));
                if (brand != null && !brands.contains(Shop.pick(brand, "id", "name"))) {
                    brands.add(Shop.pick(brand, "id", "name"));
                }
                if (brandId == null || brandId.isEmpty() || "0".equals(brandId) || brandId.equals(Shop.str(good, "brandId"))) {
                    JsonObject bean = Shop.pick(pg, "id", "price", "sortDescription", "inventory", "activitySales", "groupBuyNumber");
                    bean.add("name", good.get("name"));
                    bean.add("thumbnail", good.get("thumbnail"));
                    bean.addProperty("goodsPrice", Shop.str(good, "price"));
                    goods.add(bean);
                }
            }
            int orderBy = r.intField("orderBy", 1);
            if (orderBy == 2) {
                goods.sort(Comparator.comparingInt((JsonObject g) -> Shop.num(g, "activitySales")).reversed());
            } else if (orderBy == 3) {
                goods.sort(Comparator.comparingInt((JsonObject g) -> Shop.num(g, "id")).reversed());
            } else if (orderBy == 4) {
                goods.sort(Comparator.comparingDouble(g -> Shop.dec(g, "price")));
            }
            int today = 0;
            String day = format(System.currentTimeMillis()).substring(0, 10);
            for (JsonElement e : r.shop.list("bargains")) {
                today += String.valueOf(Shop.str(e.getAsJsonObject(), "successTime")).startsWith(day) ? 1 : 0;
            }
            JsonObject bean = new JsonObject();
            bean.add("bannerUrl", zone.get("bannerUrl"));
            bean.addProperty("delay", delay(Shop.str(zone, "endTime")));
            bean.addProperty("successNumber", today);
            bean.add("brandList", brands);
            JsonArray list = new JsonArray();
            goods.forEach(list::add);
            bean.add("goodsList", list);
            return bean;
        });

        // ---- member activities ----

        // htPromotionCenter(isOverTime) (List<MemberExerciseBean>): the activities of a state,
        // 2 coming, 1 running, 0 ended.
        server.route("POST", "goods/appinterface/htPromotionCenter", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("memberActivities")) {
                JsonObject a = e.getAsJsonObject();
                if (String.valueOf(activityState(a)).equals(r.field("isOverTime"))) {
                    JsonObject bean = Shop.pick(a, "id", "title", "bannerUrl", "eTime");
                    bean.addProperty("isOverTime", activityState(a));
                    out.add(bean);
                }
            }
            return out;
        });

        // htPromotionCenterDetails(id) (MemberExerciseBean): one activity, its content Base64.
        server.route("POST", "goods/appinterface/htPromotionCenterDetails", r -> {
            JsonObject a = r.shop.find("memberActivities", r.intField("id", 0));
            if (a == null) {
                throw new Refusal("活动不存在");
            }
            JsonObject bean = Shop.pick(a, "id", "title", "bannerUrl", "eTime");
            bean.addProperty("isOverTime", activityState(a));
            bean.addProperty("content", base64(Shop.str(a, "content")));
            return bean;
        });

        // ---- VIP centre, QR code, invitation ----

        // memberCenter (MyVipCenterBean): the user's level, growth range and the member coupons of
        // the level not yet claimed.
        server.route("POST", "system/appinterface/memberCenter", r -> {
            JsonObject user = r.requireUser();
            int level = Shop.num(user, "xhrLevel");
            JsonObject bean = Shop.pick(user, "headicon", "nickname", "cardNo", "growth");
            JsonArray icons = r.shop.list("levelIcons");
            if (level < icons.size()) {
                bean.add("levelHeadIcon", icons.get(level));
            }
            for (JsonElement e : r.shop.list("vipLevels")) {
                if (Shop.num(e.getAsJsonObject(), "level") == level) {
                    bean.add("start", e.getAsJsonObject().get("start"));
                    bean.add("end", e.getAsJsonObject().get("end"));
                }
            }
            JsonArray coupons = new JsonArray();
            for (JsonElement e : r.shop.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("memberLevel") && Shop.num(c, "memberLevel") <= level && !expired(c)
                        && claim(r, Shop.num(c, "id")) == null) {
                    coupons.add(couponBean(r, c));
                }
            }
            bean.add("xhrDiscountList", coupons);
            return bean;
        });

        // HomePageService.membership (WebBean): the member levels' description, Base64.
        server.route("GET", "interface/agreement/membership_hierarchy.json", r -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("html", base64(Shop.str(r.shop.data, "membershipHtml")));
            return bean;
        });

        // myQRCode?userId=: the user's QR code as a PNG, holding the link ScanActivity reads
        // ("xhr://homePage?id=" and the user id, see findUser).
        server.route("GET", "system/appinterface/myQRCode", (XhrServer.RawRoute) (exchange, pathParams) -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query == null ? "" : query.replaceAll(".*userId=([0-9]+).*", "$1");
            byte[] png = server.users.byId(id.matches("[0-9]+") ? Integer.parseInt(id) : 0) == null
                    ? null : qrPng("xhr://homePage?id=" + id);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (png != null) {
                    out.write(png);
                }
            }
        });

        // GoodService.shareFriend (List<String>): the invitation posters, each carrying the
        // user's invite code.
        server.route("POST", "system/appinterface/shareFriend", r -> {
            JsonObject user = r.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.shop.list("invitePosters")) {
                out.add(e.getAsString() + "?inviteCode=" + Shop.str(user, "invcode"));
            }
            return out;
        });
    }

    // ---- for the order endpoints ----

    /**
     * Puts a group-buy order (newOrder type 1) in its group: the group grouponId, or a new group of
     * the promotion goods (promotionId, and skuid: the skuId of its cartItems) when grouponId is
     * empty. Refuses a full, ended or already joined group, so it is called before the order is
     * stored, with the id the order gets. Returns the group.
     */
    static JsonObject joinGroupBuy(Shop shop, int userId, String promotionId, String skuid, String grouponId, int orderId) {
        JsonObject group;
        if (grouponId == null || grouponId.isEmpty()) {
            JsonObject pg = null;
            for (JsonElement e : shop.list("promotionGoods")) {
                JsonObject p = e.getAsJsonObject();
                if (String.valueOf(Shop.num(p, "salesPromotionId")).equals(promotionId)
                        && String.valueOf(Shop.num(p, "specSettingId")).equals(skuid) && Shop.num(p, "type") == 1) {
                    pg = p;
                }
            }
            if (pg == null) {
                throw new Refusal("拼团商品不存在");
            }
            long now = System.currentTimeMillis();
            group = new JsonObject();
            group.addProperty("id", shop.nextId("groupBuys"));
            group.addProperty("promotionGoodsId", Shop.num(pg, "id"));
            group.addProperty("startUserId", userId);
            group.addProperty("createTime", format(now));
            group.addProperty("eTime", format(now + DAY));
            group.add("members", new JsonArray());
            shop.list("groupBuys").add(group);
        } else {
            group = shop.find("groupBuys", Integer.parseInt(grouponId.trim()));
            if (group == null) {
                throw new Refusal("拼团不存在");
            }
            if (member(group, userId) != null) {
                throw new Refusal("您已参与该拼团");
            }
            int state = groupState(shop, group);
            if (state != 0) {
                throw new Refusal(state == 1 ? "该团已满员" : "拼团已结束");
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("orderId", orderId);
        group.getAsJsonArray("members").add(member);
        if (missing(shop, group) == 0) {
            group.addProperty("successTime", format(System.currentTimeMillis()));
        }
        return group;
    }

    /** Takes a cancelled order out of its group buy (a group left empty goes) or bargain. */
    static void cancelOrder(Shop shop, JsonObject order) {
        int orderId = Shop.num(order, "id");
        for (Iterator<JsonElement> groups = shop.list("groupBuys").iterator(); groups.hasNext(); ) {
            JsonObject group = groups.next().getAsJsonObject();
            for (Iterator<JsonElement> members = group.getAsJsonArray("members").iterator(); members.hasNext(); ) {
                if (Shop.num(members.next().getAsJsonObject(), "orderId") == orderId) {
                    members.remove();
                }
            }
            if (group.getAsJsonArray("members").size() == 0) {
                groups.remove();
            } else if (missing(shop, group) > 0) {
                group.remove("successTime");
            }
        }
        for (JsonElement e : shop.list("bargains")) {
            if (Shop.num(e.getAsJsonObject(), "orderId") == orderId) {
                e.getAsJsonObject().remove("orderId");
            }
        }
    }

    /**
     * Links a bargain order (newOrder type 3) to the user's reached bargain grouponId; refuses any
     * other (called, like joinGroupBuy, before the order is stored).
     */
    static void orderBargain(Shop shop, int userId, String grouponId, int orderId) {
        JsonObject bargain = shop.find("bargains", Integer.parseInt(grouponId.trim()));
        if (bargain == null || Shop.num(bargain, "startUserId") != userId || bargainState(bargain) != 1
                || shop.find("orders", Shop.num(bargain, "orderId")) != null) {
            throw new Refusal("该砍价不能下单");
        }
        bargain.addProperty("orderId", orderId);
    }

    // ---- helpers ----

    /** A coupon as CouponBean, with the user's claim (mydiscount) and its first three goods. */
    private static JsonObject couponBean(Request r, JsonObject c) {
        JsonObject bean = Shop.pick(c, "id", "name", "type", "useType", "disValue", "amount", "goodFilter",
                "useStartTime", "useEndTime");
        bean.addProperty("mydiscount", claim(r, Shop.num(c, "id")) == null ? "0" : "1");
        JsonArray goods = new JsonArray();
        for (JsonObject good : couponGoods(r.shop, c)) {
            if (goods.size() < 3) {
                goods.add(Shop.pick(good, "price", "thumbnail"));
            }
        }
        bean.add("goodList", goods);
        return bean;
    }

    /** The shop's goods a coupon applies to: all plain goods (goodFilter 1) or its "goods". */
    private static List<JsonObject> couponGoods(Shop shop, JsonObject coupon) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : shop.list("goods")) {
            JsonObject good = e.getAsJsonObject();
            if (Shop.num(good, "productType") == 0 && (Shop.num(coupon, "goodFilter") == 1
                    || Shop.has(coupon, "goods", Shop.str(good, "id")))) {
                out.add(good);
            }
        }
        return out;
    }

    /** The user's claim of the coupon, or null. */
    private static JsonObject claim(Request r, int couponId) {
        for (JsonElement e : r.shop.list("discountClaims")) {
            JsonObject claim = e.getAsJsonObject();
            if (Shop.num(claim, "userId") == r.userId() && Shop.num(claim, "discountId") == couponId) {
                return claim;
            }
        }
        return null;
    }

    static boolean expired(JsonObject coupon) {
        return delay(Shop.str(coupon, "useEndTime")) <= 0;
    }

    /** The member entry of the user in the group, or null. */
    private static JsonObject member(JsonObject group, int userId) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (Shop.num(e.getAsJsonObject(), "userId") == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many more members the group needs. */
    private static int missing(Shop shop, JsonObject group) {
        JsonObject pg = shop.find("promotionGoods", Shop.num(group, "promotionGoodsId"));
        return Math.max(Shop.num(pg, "groupBuyNumber") - group.getAsJsonArray("members").size(), 0);
    }

    /** 0 open, 1 formed, 2 failed (ended before it filled). */
    private static int groupState(Shop shop, JsonObject group) {
        return missing(shop, group) == 0 ? 1 : delay(Shop.str(group, "eTime")) > 0 ? 0 : 2;
    }

    /** 0 running, 1 reached (the last cut made), 2 ran out of time. */
    private static int bargainState(JsonObject bargain) {
        return bargain.has("successTime") ? 1 : delay(Shop.str(bargain, "eTime")) > 0 ? 0 : 2;
    }

    /** What the friends have cut so far. */
    private static double cut(JsonObject bargain) {
        double sum = 0;
        for (JsonElement e : bargain.getAsJsonArray("cuts")) {
            sum += Shop.dec(e.getAsJsonObject(), "price");
        }
        return round(sum);
    }

    private static JsonObject cutBy(JsonObject bargain, int userId) {
        for (JsonElement e : bargain.getAsJsonArray("cuts")) {
            if (Shop.num(e.getAsJsonObject(), "userId") == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 2 coming, 1 running, 0 ended. */
    private static int activityState(JsonObject activity) {
        return time(Shop.str(activity, "startTime")) > System.currentTimeMillis() ? 2
                : delay(Shop.str(activity, "eTime")) > 0 ? 1 : 0;
    }

    /** The promotion goods' good: name, thumbnail, price (activity), oprice, specId, specLabelValue. */
    private static JsonObject goodsPart(Shop shop, JsonObject pg) {
        JsonObject good = shop.find("goods", Shop.num(pg, "goodsId"));
        JsonObject bean = Shop.pick(good, "name", "thumbnail");
        bean.addProperty("price", Shop.dec(pg, "price"));
        bean.addProperty("oprice", Shop.dec(good, "price"));
        bean.add("specId", pg.get("specSettingId"));
        for (JsonElement s : good.has("specSetting") ? good.getAsJsonArray("specSetting") : new JsonArray()) {
            if (Shop.num(s.getAsJsonObject(), "id") == Shop.num(pg, "specSettingId")) {
                bean.add("specLabelValue", s.getAsJsonObject().get("specLabelKey"));
            }
        }
        return bean;
    }

    /** The order's id, sn and orderStatus (1 paid, else 0) into bean. */
    private static void orderPart(Shop shop, int orderId, JsonObject bean) {
        JsonObject order = shop.find("orders", orderId);
        if (order != null) {
            bean.add("orderId", order.get("id"));
            bean.add("orderSn", order.get("sn"));
        }
        bean.addProperty("orderStatus", paid(order) ? 1 : 0);
    }

    /** Whether the order is paid (orderState 2 to 5, or 7). */
    private static boolean paid(JsonObject order) {
        int state = order == null ? 0 : Shop.num(order, "orderState");
        return state >= 2 && state != 6;
    }

    /** Seconds from now to the time (negative once past). */
    private static long delay(String time) {
        return (time(time) - System.currentTimeMillis()) / 1000;
    }

    private static long time(String time) {
        try {
            return time == null ? 0 : new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(long millis) {
        return new SimpleDateFormat(TIME).format(new Date(millis));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    /** A PNG of the QR code of text, 8 pixels a module. */
    private static byte[] qrPng(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            int scale = 8;
            BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }
}
