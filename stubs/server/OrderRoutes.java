// Stand-in for the app's backend (which can't be had): the endpoints of cart, checkout, payment, addresses, orders and after-sale.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The shop's stored rows these endpoints read and write (each with the owner's userId):
 * "carts" {id, goodId, specId, count, type}; "addresses" (SelectXhrAddressBean's fields);
 * "orders" {id, sn, type, orderState, payType, isComment, totalAmount, discountAmount, discountId,
 * freightAmount, taxAmount, payAmount, userCodeAmount / userSweetAmount (points / 汤圆 orders),
 * createdAt (ms), createTime, expressTime,
 * confirmReceiptTime, remindTime, deleted, addrDetail (an address object), express {com, nu, data},
 * orderItems [{id, goodsId, specId, productPrice, productRealPrice, productQuantity, isComment}]};
 * "payments" {id, orderId, payType, trade_no}; "comments" {id, orderId, goodId, content, pics,
 * createTime}; "returns" {id, orderId, orderItemIds, applyStatus, receiveType, reasonCode, reason,
 * note, returnExpressSn, deleted}; the coupon endpoints' "discountClaims" {id, discountId, used}, the
 * coupons a user holds, of the shop's "coupons" (amount: the least total of the goods it applies
 * to; goodFilter 0: only its "goods"); and the shop's "afterSaleReasons" and "taxRate".
 * <p>
 * Order states are the app's: 0/1 unpaid, 2/3 paid (to ship), 4 shipped, 5/7 received, 6
 * cancelled. Nothing here pays an order: the payment stand-in never pays, so orders stay unpaid
 * unless nothing is left to pay in cash; other paid and later states come from the seed.
 */
final class OrderRoutes {
    /** How long an unpaid order may be paid. */
    private static final long PAY_LIMIT_SECONDS = 30 * 60;

    private OrderRoutes() {
    }

    static void register(XhrServer server) {
        // ---- cart ----

        // MyService.addGoodCar / globalAddGoodCar: a count of a good's spec into the user's rows
        // of that type; the same spec again adds to its row.
        server.route("POST", "goods/appinterface/addGoodCar", r -> {
            r.requireUser();
            JsonObject good = r.shop.find("goods", r.intField("goodId", 0));
            if (good == null) {
                throw new Refusal("商品不存在");
            }
            JsonObject spec = spec(good, r.intField("specId", 0));
            if (spec == null) {
                throw new Refusal("请选择商品规格");
            }
            int count = r.intField("count", 0);
            if (count < 1) {
                throw new Refusal("购买数量有误");
            }
            String type = empty(r.field("type")) ? "1" : r.field("type");
            JsonObject row = null;
            for (JsonObject c : mine(r, "carts")) {
                if (Shop.num(c, "specId") == Shop.num(spec, "id") && type.equals(Shop.str(c, "type"))) {
                    row = c;
                }
            }
            int total = count + (row == null ? 0 : Shop.num(row, "count"));
            if (total > Shop.num(good, "inventory")) {
                throw new Refusal("库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", r.shop.nextId("carts"));
                row.addProperty("userId", r.userId());
                row.addProperty("goodId", Shop.num(good, "id"));
                row.addProperty("specId", Shop.num(spec, "id"));
                row.addProperty("type", type);
                r.shop.list("carts").add(row);
            }
            row.addProperty("count", total);
            r.msg = "加入购物车成功";
            return null;
        });

        // ShoppingCarService.updatecartnum / updateGlobalCartNum: type 1 the cart row id, 2 a
        // good id (all the user's rows of it); num the new count.
        server.route("POST", "goods/appinterface/updatecartnum", r -> {
            r.requireUser();
            int num = r.intField("num", 0);
            if (num < 1) {
                throw new Refusal("数量不能小于1");
            }
            List<JsonObject> rows = cartRows(r, r.field("type"), r.field("id"));
            if (rows.isEmpty()) {
                throw new Refusal("购物车中没有该商品");
            }
            for (JsonObject row : rows) {
                JsonObject good = r.shop.find("goods", Shop.num(row, "goodId"));
                if (good != null && num > Shop.num(good, "inventory")) {
                    throw new Refusal("库存不足");
                }
            }
            for (JsonObject row : rows) {
                row.addProperty("count", num);
            }
            r.msg = "修改成功";
            return null;
        });

        // ShoppingCarService.deletecart / deleteGlobalCart: type 1 cart row ids, 2 good ids,
        // joined with commas.
        server.route("POST", "goods/appinterface/deletecart", r -> {
            r.requireUser();
            List<JsonObject> rows = cartRows(r, r.field("type"), r.field("ids"));
            if (rows.isEmpty()) {
                throw new Refusal("请选择要删除的商品");
            }
            for (JsonObject row : rows) {
                r.shop.list("carts").remove(row);
            }
            r.msg = "删除成功";
            return null;
        });

        // ShoppingCarService.nullCart, GoodService.bestGoodsList / globalBestGoodsList: the best
        // sellers, most sold first.
        server.route("GET", "interface/goods/bestGoods/bestGoodsList.json", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : r.shop.list("goods")) {
                goods.add(e.getAsJsonObject());
            }
            goods.sort((a, b) -> Shop.num(b, "sales") - Shop.num(a, "sales"));
            JsonArray list = new JsonArray();
            for (JsonObject g : goods) {
                list.add(Shop.pick(g, "id", "name", "price", "thumbnail", "inventory", "sales"));
            }
            JsonObject bean = new JsonObject();
            bean.add("goodsList", list);
            return bean;
        });

        // ---- addresses ----

        // AddressService.selectXhrAddress: the user's addresses, the default one first.
        server.route("POST", "system/appinterface/selectXhrAddress", r -> {
            r.requireUser();
            JsonArray out = new JsonArray();
            for (JsonObject a : mine(r, "addresses")) {
                if (Shop.num(a, "isDefault") == 1) {
                    out.add(a);
                }
            }
            for (JsonObject a : mine(r, "addresses")) {
                if (Shop.num(a, "isDefault") != 1) {
                    out.add(a);
                }
            }
            return out;
        });

        // AddressService.adressInfo: the address an order goes to by default (the default one,
        // else the first); an empty bean when the user has none.
        server.route("POST", "system/appinterface/adressInfo", r -> {
            r.requireUser();
            JsonObject found = null;
            for (JsonObject a : mine(r, "addresses")) {
                if (found == null || Shop.num(a, "isDefault") == 1 && Shop.num(found, "isDefault") != 1) {
                    found = a;
                }
            }
            return found == null ? new JsonObject() : found;
        });

        // AddressService.commitSave (addXhrAddress) and updateXhrAddress (with the id).
        server.route("POST", "system/appinterface/addXhrAddress", r -> {
            r.requireUser();
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(r.shop.nextId("addresses")));
            a.addProperty("userId", r.userId());
            saveAddress(r, a);
            r.shop.list("addresses").add(a);
            r.msg = "添加成功";
            return null;
        });
        server.route("POST", "system/appinterface/updateXhrAddress", r -> {
            r.requireUser();
            JsonObject a = owned(r, "addresses", r.intField("id", 0), "地址不存在");
            saveAddress(r, a);
            r.msg = "修改成功";
            return null;
        });

        // AddressService.deleteXhrAddress.
        server.route("POST", "system/appinterface/deleteXhrAddress", r -> {
            r.requireUser();
            r.shop.list("addresses").remove(owned(r, "addresses", r.intField("id", 0), "地址不存在"));
            r.msg = "删除成功";
            return null;
        });

        // ---- checkout ----

        // PaymentService/OrderService.previewOrder: the amounts of the items (cartItems
        // [{skuId, quantity}]) with the coupon userDiscountId ("-1": none), as OrderBean.
        server.route("POST", "order/appinterface/previewOrder", r -> {
            r.requireUser();
            return bill(r, false);
        });

        // PaymentService.newOrder / globalNewOrder: the order of those items to address addrId,
        // unpaid; the cart rows cartIds (the Global, points and 汤圆 carts: the rows of the ordered
        // specs) leave the cart and the coupon is used. A group buy (type 1) joins or starts its
        // group, a bargain (type 3) takes its reached bargain, a points / 汤圆 order (5 / 6) is paid
        // from the balance; a refusal there stops the order.
        server.route("POST", "order/appinterface/newOrder", r -> {
            r.requireUser();
            JsonObject address = r.shop.find("addresses", r.intField("addrId", 0));
            if (address == null || Shop.num(address, "userId") != r.userId()) {
                throw new Refusal("请填写收货地址");
            }
            JsonObject bean = bill(r, true);
            JsonObject order = new JsonObject();
            int id = r.shop.nextId("orders");
            long now = System.currentTimeMillis();
            order.addProperty("id", id);
            order.addProperty("userId", r.userId());
            order.addProperty("sn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(now)) + id);
            order.addProperty("type", r.intField("type", 0));
            order.addProperty("orderState", 0);
            order.addProperty("payType", 0);
            order.addProperty("isComment", 0);
            for (String name : new String[]{"totalAmount", "promotionAmount", "discountAmount", "discountId",
                    "freightAmount", "taxAmount", "payAmount", "userCodeAmount", "userSweetAmount"}) {
                if (bean.has(name)) {
                    order.add(name, bean.get(name));
                }
            }
            order.addProperty("createdAt", now);
            order.addProperty("createTime", time(now));
            order.addProperty("remark", r.field("remark"));
            order.add("addrDetail", Shop.pick(address, "name", "phone", "province", "city", "district", "address"));
            int itemId = 0;
            for (JsonElement o : r.shop.list("orders")) {
                for (JsonElement i : items(o.getAsJsonObject())) {
                    itemId = Math.max(itemId, Shop.num(i.getAsJsonObject(), "id"));
                }
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : bean.getAsJsonArray("orderItems")) {
                JsonObject line = Shop.pick(e.getAsJsonObject(), "goodsId", "specId", "productPrice",
                        "productRealPrice", "productQuantity");
                line.addProperty("id", ++itemId);
                line.addProperty("isComment", 0);
                items.add(line);
            }
            order.add("orderItems", items);
            if (Shop.num(order, "type") == 1) {
                PromotionRoutes.joinGroupBuy(r.shop, r.userId(), r.field("promotionId"),
                        Shop.str(items.get(0).getAsJsonObject(), "specId"), r.field("grouponId"), id);
            } else if (Shop.num(order, "type") == 3) {
                PromotionRoutes.orderBargain(r.shop, r.userId(), r.field("grouponId"), id);
            }
            charge(r, order, -1);
            if (Shop.dec(order, "payAmount") == 0) {
                // nothing left to pay in cash (points / 汤圆 paid from the balance): paid, to ship
                order.addProperty("orderState", 2);
            }
            r.shop.list("orders").add(order);

            Set<String> cartIds = new HashSet<>(split(r.field("cartIds")));
            Set<String> specs = new HashSet<>();
            for (JsonElement e : items) {
                specs.add(Shop.str(e.getAsJsonObject(), "specId"));
            }
            // the carts that send no cart ids: the Global cart, the points (5) and 汤圆 (6) carts
            int type = Shop.num(order, "type");
            String byspec = r.shop.global ? "1" : type == 5 ? "2" : type == 6 ? "3" : null;
            for (JsonObject c : mine(r, "carts")) {
                if (cartIds.contains(Shop.str(c, "id"))
                        || byspec != null && byspec.equals(Shop.str(c, "type")) && specs.contains(Shop.str(c, "specId"))) {
                    r.shop.list("carts").remove(c);
                }
            }
            JsonObject claim = r.shop.find("discountClaims", Shop.num(order, "discountId"));
            if (claim != null) {
                claim.addProperty("used", true);
            }
            r.msg = "下单成功";
            return orderBean(r.shop, order);
        });

        // MyService.selectDiscountListByUser / globalSelectDiscountListByUser: the user's unused
        // coupons (DiscountBean), usable when the items' total reaches the coupon's amount.
        server.route("POST", "goods/appinterface/selectDiscountListByUser/V2", r -> {
            r.requireUser();
            List<JsonObject> lines = lines(r);
            JsonArray out = new JsonArray();
            for (JsonObject claim : mine(r, "discountClaims")) {
                JsonObject coupon = r.shop.find("coupons", Shop.num(claim, "discountId"));
                if (coupon == null || claim.has("used") && claim.get("used").getAsBoolean()) {
                    continue;
                }
                JsonObject bean = Shop.pick(claim, "id");
                bean.add("useEndTime", coupon.get("useEndTime"));
                bean.addProperty("usable", discount(coupon, lines) >= 0);
                bean.add("discount", Shop.pick(coupon, "type", "useType", "disValue", "amount", "goodFilter"));
                out.add(bean);
            }
            return out;
        });

        // ---- payment ----

        // PaymentService.orderYinshengPay / globalOrderYinshengPay: starts paying an unpaid order
        // (PaymentBean for the payment SDK).
        server.route("POST", "order/appinterface/orderYinshengPay", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("orderId"));
            if (Shop.num(order, "orderState") > 1) {
                throw new Refusal("订单已支付或已关闭");
            }
            if (payLimit(order) <= 0) {
                throw new Refusal("订单已超时，请重新下单");
            }
            JsonObject payment = new JsonObject();
            int id = r.shop.nextId("payments");
            payment.addProperty("id", id);
            payment.addProperty("orderId", Shop.num(order, "id"));
            payment.addProperty("payType", r.intField("payType", 0));
            payment.addProperty("trade_no", "T" + Shop.str(order, "sn") + id);
            r.shop.list("payments").add(payment);
            JsonObject bean = new JsonObject();
            bean.addProperty("pay_info", "{\"orderId\":" + Shop.num(order, "id") + ",\"amount\":\"" + Shop.str(order, "payAmount") + "\"}");
            bean.addProperty("trade_no", Shop.str(payment, "trade_no"));
            bean.addProperty("out_trade_no", Shop.str(order, "sn"));
            return bean;
        });

        // PaymentService.selectOrderPayStatus / globalSelectOrderPayStatus: success once the
        // order is paid.
        server.route("POST", "order/appinterface/selectOrderPayStatus", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("orderId"));
            int state = Shop.num(order, "orderState");
            if (state < 2 || state == 6) {
                throw new Refusal("支付未成功，请稍后再试");
            }
            r.msg = "支付成功";
            return null;
        });

        // PaymentService.currentGrowth / globalCurrentGrowth: the user's growth towards the next
        // level (GrowthBean; state 0: the level is kept).
        server.route("POST", "system/appinterface/currentGrowth", r -> {
            JsonObject user = r.requireUser();
            int now = Shop.num(user, "growth");
            int need = Math.max(0, Shop.num(user, "maxGrowth") - now);
            JsonObject bean = new JsonObject();
            bean.addProperty("nowGrouth", now);
            bean.addProperty("needGrouth", need);
            bean.addProperty("state", need > 0 ? 1 : 0);
            bean.addProperty("nextLevel", Shop.num(user, "xhrLevel") + (need > 0 ? 1 : 0));
            return bean;
        });

        // ---- orders ----

        // OrderService.orderList / globalOrderList: the user's orders, newest first; status 0
        // unpaid, 3 to ship, 4 shipped, 5 received (isComment 0: not yet evaluated); type the
        // order type.
        server.route("POST", "order/appinterface/orderList", r -> {
            r.requireUser();
            String status = r.field("status");
            String type = r.field("type");
            String isComment = r.field("isComment");
            JsonArray out = new JsonArray();
            List<JsonObject> orders = mine(r, "orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i);
                int state = Shop.num(o, "orderState");
                if (o.has("deleted")
                        || !empty(status) && state != parse(status) && state != pairedState(parse(status))
                        || !empty(type) && !type.equals(Shop.str(o, "type"))
                        || !empty(isComment) && !isComment.equals(Shop.str(o, "isComment"))) {
                    continue;
                }
                out.add(detail(r.shop, o));
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // OrderService.orderDetail / globalOrderDetail (OrderDetailBean).
        server.route("POST", "order/appinterface/orderDetail", r -> {
            r.requireUser();
            return detail(r.shop, order(r, r.field("orderId")));
        });

        // OrderService.cancelOrder: an unpaid order is closed (state 6); its coupon, points or
        // 汤圆 come back, and it leaves its group buy or bargain.
        server.route("POST", "order/appinterface/cancelOrder", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("orderId"));
            if (Shop.num(order, "orderState") > 1) {
                throw new Refusal("订单已支付，无法取消");
            }
            order.addProperty("orderState", 6);
            charge(r, order, 1);
            PromotionRoutes.cancelOrder(r.shop, order);
            JsonObject claim = r.shop.find("discountClaims", Shop.num(order, "discountId"));
            if (claim != null) {
                claim.addProperty("used", false);
            }
            r.msg = "取消订单成功";
            return null;
        });

        // OrderService.deleteOrder: a finished or closed order leaves the user's list.
        server.route("POST", "order/appinterface/deleteOrder", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("orderId"));
            int state = Shop.num(order, "orderState");
            if (state != 5 && state != 6 && state != 7) {
                throw new Refusal("该订单当前不能删除");
            }
            order.addProperty("deleted", true);
            r.msg = "删除订单成功";
            return null;
        });

        // OrderService.confirmOrder: a shipped order is received (state 5).
        server.route("POST", "order/appinterface/confirmOrder", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("orderId"));
            if (Shop.num(order, "orderState") != 4) {
                throw new Refusal("订单尚未发货");
            }
            order.addProperty("orderState", 5);
            order.addProperty("confirmReceiptTime", time(System.currentTimeMillis()));
            r.msg = "确认收货成功";
            return null;
        });

        // OrderService.remindDelivery: asks the seller to ship a paid order (once).
        server.route("POST", "order/appinterface/remindDelivery", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("id"));
            int state = Shop.num(order, "orderState");
            if (state != 2 && state != 3) {
                throw new Refusal("该订单无需提醒发货");
            }
            if (order.has("remindTime")) {
                throw new Refusal("已提醒卖家发货，请耐心等待");
            }
            order.addProperty("remindTime", time(System.currentTimeMillis()));
            r.msg = "提醒发货成功";
            return null;
        });

        // ---- logistics ----

        // AddressService.expressDetail / globalExpressDetail: the shipment of a shipped order.
        server.route("POST", "order/appinterface/expressDetail", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("orderId"));
            if (!order.has("express")) {
                throw new Refusal("暂无物流信息");
            }
            return order.get("express");
        });

        // ---- evaluation ----

        // CommentsService.addComment / globalAddComment: comments [{goodId, content, pics}] on
        // the not yet evaluated items of a received order.
        server.route("POST", "order/appinterface/addComment", r -> {
            r.requireUser();
            JsonObject order = order(r, r.field("orderId"));
            int state = Shop.num(order, "orderState");
            if (state != 5 && state != 7) {
                throw new Refusal("确认收货后才能评价");
            }
            JsonArray comments = parseArray(r.field("comments"));
            if (comments.size() == 0) {
                throw new Refusal("请输入评价信息");
            }
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                if (empty(Shop.str(c, "content")) || Shop.str(c, "content").trim().isEmpty()) {
                    throw new Refusal("请输入评价信息");
                }
                if (item(order, Shop.num(c, "goodId")) == null) {
                    throw new Refusal("该商品已评价");
                }
            }
            long now = System.currentTimeMillis();
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                JsonObject line = item(order, Shop.num(c, "goodId"));
                line.addProperty("isComment", 1);
                JsonObject comment = new JsonObject();
                comment.addProperty("id", r.shop.nextId("comments"));
                comment.addProperty("userId", r.userId());
                comment.addProperty("orderId", Shop.num(order, "id"));
                comment.addProperty("goodId", Shop.num(line, "goodsId"));
                comment.addProperty("specId", Shop.num(line, "specId"));
                comment.addProperty("price", Shop.str(line, "productPrice"));
                comment.addProperty("content", Shop.str(c, "content"));
                comment.addProperty("pics", empty(Shop.str(c, "pics")) ? "" : Shop.str(c, "pics"));
                comment.addProperty("createTime", time(now));
                r.shop.list("comments").add(comment);
            }
            boolean all = true;
            for (JsonElement i : items(order)) {
                all &= Shop.num(i.getAsJsonObject(), "isComment") == 1;
            }
            order.addProperty("isComment", all ? 1 : 0);
            r.msg = "评价成功";
            return null;
        });

        // CommentsService.searchMyOrderComment / globalSearchMyOrderComment: the user's comments,
        // newest first (CommentBean).
        server.route("POST", "goods/appinterface/searchMyOrderComment", r -> {
            JsonObject user = r.requireUser();
            JsonArray out = new JsonArray();
            List<JsonObject> comments = mine(r, "comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                JsonObject good = r.shop.find("goods", Shop.num(c, "goodId"));
                JsonObject bean = Shop.pick(c, "createTime", "content", "price");
                bean.add("userIcon", user.get("headicon"));
                bean.add("userName", user.get("nickname"));
                if (good != null) {
                    bean.add("goodName", good.get("name"));
                    bean.add("thumbnail", good.get("thumbnail"));
                    if (!bean.has("price")) {
                        bean.addProperty("price", money(Shop.dec(good, "price")));
                    }
                }
                JsonArray pics = new JsonArray();
                String text = Shop.str(c, "pics");
                for (String pic : split(text == null ? null : text.replaceAll("[\\[\\]\"]", ""))) {
                    pics.add(pic);
                }
                bean.add("picsList", pics);
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // ---- after-sale ----

        // OrderService.afterSale_reasonList (List<ServeReasonBean>).
        server.route("GET", "interface/system/afterSale_reasonList.json", r -> r.shop.list("afterSaleReasons"));

        // OrderService.applyReturn (one item) / applyReturnWhole (all items) of a received order:
        // receiveType 0 refund, 1 exchange (with a note); reasonCode one of the reasons.
        server.route("POST", "order/appinterface/applyReturn", r -> applyReturn(r, false));
        server.route("POST", "order/appinterface/applyReturnWhole", r -> applyReturn(r, true));

        // OrderService.returnList: the user's after-sale requests, newest first (OrderServiceBean;
        // goodsDetail the requested order items as a JSON text).
        server.route("POST", "order/appinterface/returnList", r -> {
            r.requireUser();
            JsonArray out = new JsonArray();
            List<JsonObject> returns = mine(r, "returns");
            for (int i = returns.size() - 1; i >= 0; i--) {
                JsonObject ret = returns.get(i);
                JsonObject order = r.shop.find("orders", Shop.num(ret, "orderId"));
                if (ret.has("deleted") || order == null) {
                    continue;
                }
                JsonArray lines = new JsonArray();
                double total = 0;
                int count = 0;
                for (JsonElement e : items(order)) {
                    JsonObject line = e.getAsJsonObject();
                    if (Shop.has(ret, "orderItemIds", Shop.str(line, "id"))) {
                        lines.add(itemBean(r.shop, line));
                        total += Shop.dec(line, "productPrice") * Shop.num(line, "productQuantity");
                        count += Shop.num(line, "productQuantity");
                    }
                }
                JsonObject bean = Shop.pick(ret, "id", "orderId", "applyStatus");
                bean.add("orderSn", order.get("sn"));
                bean.addProperty("goodsCount", count);
                bean.addProperty("totalAmount", money(total));
                bean.addProperty("goodsDetail", lines.toString());
                out.add(bean);
            }
            return Shop.page(out, r.intField("pageNum", 1), r.intField("pageSize", 20));
        });

        // OrderService.cancelReturn: a request not yet finished is withdrawn (status 5).
        server.route("POST", "order/appinterface/cancelReturn", r -> {
            r.requireUser();
            JsonObject ret = owned(r, "returns", r.intField("returnId", 0), "售后申请不存在");
            int status = Shop.num(ret, "applyStatus");
            if (status != 0 && status != 1 && status != 2 && status != 6) {
                throw new Refusal("该申请已处理完毕，无法取消");
            }
            ret.addProperty("applyStatus", 5);
            r.msg = "取消申请成功";
            return null;
        });

        // OrderService.deleteAftersale: a finished, refused or withdrawn request leaves the list.
        server.route("POST", "order/appinterface/deleteAftersale", r -> {
            r.requireUser();
            JsonObject ret = owned(r, "returns", r.intField("id", 0), "售后申请不存在");
            int status = Shop.num(ret, "applyStatus");
            if (status != 3 && status != 4 && status != 5 && status != 7) {
                throw new Refusal("售后处理中，无法删除");
            }
            ret.addProperty("deleted", true);
            r.msg = "删除成功";
            return null;
        });

        // OrderService.addAftersaleExpress: the waybill of the goods sent back for an approved
        // request (status 1 -> 2).
        server.route("POST", "order/appinterface/addAftersaleExpress", r -> {
            r.requireUser();
            JsonObject ret = owned(r, "returns", r.intField("id", 0), "售后申请不存在");
            String sn = r.field("returnExpressSn");
            if (empty(sn) || sn.trim().isEmpty()) {
                throw new Refusal("请输入物流单号");
            }
            if (Shop.num(ret, "applyStatus") != 1) {
                throw new Refusal("该申请当前无需填写物流单号");
            }
            ret.addProperty("returnExpressSn", sn.trim());
            ret.addProperty("applyStatus", 2);
            r.msg = "物流单号输入成功";
            return null;
        });
    }

    // ---- helpers ----

    /** The bill of the request's items: OrderBean with amounts and orderItems. */
    private static JsonObject bill(Request r, boolean forOrder) {
        List<JsonObject> lines = lines(r);
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            total += Shop.dec(line, "productPrice") * Shop.num(line, "productQuantity");
            items.add(line);
        }
        double discount = 0;
        String discountId = null;
        JsonObject claim = r.shop.find("discountClaims", r.intField("userDiscountId", 0));
        if (claim != null && Shop.num(claim, "userId") == r.userId() && !(claim.has("used") && claim.get("used").getAsBoolean())) {
            discount = discount(r.shop.find("coupons", Shop.num(claim, "discountId")), lines);
            discountId = discount >= 0 ? Shop.str(claim, "id") : null;
        }
        if (discountId == null && forOrder && r.intField("userDiscountId", 0) > 0) {
            throw new Refusal("优惠券不可用");
        }
        discount = Math.max(0, discount);
        int type = r.intField("type", 0);
        JsonObject bean = new JsonObject();
        if (type == 5 || type == 6) {   // points / 汤圆 goods: their price is in points or 汤圆
            bean.addProperty(type == 5 ? "userCodeAmount" : "userSweetAmount", String.valueOf(Math.round(total)));
            total = 0;
        }
        double tax = Math.round(total * Shop.dec(r.shop.data, "taxRate") * 100) / 100.0;
        bean.addProperty("totalAmount", money(total));
        bean.addProperty("promotionAmount", 0);
        bean.addProperty("discountAmount", money(discount));
        bean.addProperty("discountId", discountId);
        bean.addProperty("freightAmount", money(0));
        bean.addProperty("taxAmount", money(tax));
        bean.addProperty("payAmount", money(total - discount + tax));
        bean.addProperty("payLimitSeconds", PAY_LIMIT_SECONDS);
        bean.add("orderItems", items);
        return bean;
    }

    /**
     * What the coupon takes off the lines (useType 0: disValue; 1: disValue as a rate such as 85
     * for 85%), or -1 when it can't be used on them (expired, or the goods it applies to come to
     * less than its amount).
     */
    private static double discount(JsonObject coupon, List<JsonObject> lines) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = f.format(new Date());
        if (coupon == null || Shop.str(coupon, "useEndTime") != null && now.compareTo(Shop.str(coupon, "useEndTime")) > 0
                || Shop.str(coupon, "useStartTime") != null && now.compareTo(Shop.str(coupon, "useStartTime")) < 0) {
            return -1;
        }
        double total = 0;
        for (JsonObject line : lines) {
            if (Shop.num(coupon, "goodFilter") != 0 || Shop.has(coupon, "goods", Shop.str(line, "goodsId"))) {
                total += Shop.dec(line, "productPrice") * Shop.num(line, "productQuantity");
            }
        }
        if (total <= 0 || total < Shop.dec(coupon, "amount")) {
            return -1;
        }
        double value = Shop.dec(coupon, "disValue");
        double off = Shop.num(coupon, "useType") == 0 ? value : total * (1 - value / (value > 10 ? 100 : 10));
        return Math.min(total, Math.round(off * 100) / 100.0);
    }

    /**
     * The request's cartItems [{skuId, quantity}] as order lines: goodsId, specId, productPrice,
     * productRealPrice, productQuantity, specLabelKey.
     */
    private static List<JsonObject> lines(Request r) {
        JsonArray items = parseArray(r.field("cartItems"));
        if (items.size() == 0) {
            throw new Refusal("请选择要购买的商品");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int specId = Shop.num(item, "skuId");
            JsonObject good = null;
            JsonObject spec = null;
            for (JsonElement g : r.shop.list("goods")) {
                JsonObject s = spec(g.getAsJsonObject(), specId);
                if (s != null) {
                    good = g.getAsJsonObject();
                    spec = s;
                }
            }
            if (spec == null) {
                throw new Refusal("商品不存在或已下架");
            }
            JsonObject pg = promotionGoods(r, specId);
            String price = money(Shop.dec(pg != null ? pg : spec, "price"));
            int quantity = Shop.num(item, "quantity");
            if (quantity < 1) {
                throw new Refusal("购买数量有误");
            }
            if (quantity > Shop.num(good, "inventory")) {
                throw new Refusal(Shop.str(good, "name") + "库存不足");
            }
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", Shop.num(good, "id"));
            line.addProperty("specId", specId);
            line.addProperty("productPrice", price);
            line.addProperty("productRealPrice", price);
            line.addProperty("productQuantity", quantity);
            line.addProperty("specLabelKey", label(spec));
            out.add(line);
        }
        return out;
    }

    /**
     * The promotion goods of the request's promotionId and that spec when the order is a group buy,
     * seckill or bargain one (types 1-3), else null.
     */
    private static JsonObject promotionGoods(Request r, int specId) {
        int type = r.intField("type", 0);
        for (JsonElement e : r.shop.list("promotionGoods")) {
            JsonObject pg = e.getAsJsonObject();
            if (type >= 1 && type <= 3 && String.valueOf(Shop.num(pg, "salesPromotionId")).equals(r.field("promotionId"))
                    && Shop.num(pg, "specSettingId") == specId) {
                return pg;
            }
        }
        return null;
    }

    /**
     * Takes (sign -1) or gives back (1) the points or 汤圆 a points / 汤圆 order costs, with a line in
     * the user's ledger; refuses when the balance is short.
     */
    private static void charge(Request r, JsonObject order, int sign) {
        boolean points = order.has("userCodeAmount");
        if (!points && !order.has("userSweetAmount")) {
            return;
        }
        String name = points ? "point" : "sweet";
        int cost = Shop.num(order, points ? "userCodeAmount" : "userSweetAmount");
        int left = ContentRoutes.balance(r.user, name) + sign * cost;
        if (left < 0) {
            throw new Refusal(points ? "积分不足" : "汤圆不足");
        }
        r.user.addProperty(name, String.valueOf(left));
        ContentRoutes.record(r, name + "Records", (points ? "积分" : "汤圆") + (sign < 0 ? "兑换" : "退还"), sign * cost,
                "订单" + Shop.str(order, "sn"), null);
    }

    /** An order as OrderBean (what newOrder answers). */
    private static JsonObject orderBean(Shop shop, JsonObject order) {
        JsonObject bean = Shop.pick(order, "id", "payAmount", "totalAmount", "discountAmount", "discountId",
                "freightAmount", "taxAmount");
        bean.addProperty("id", Shop.str(order, "id"));
        bean.addProperty("orderState", Shop.str(order, "orderState"));
        bean.addProperty("payLimitSeconds", payLimit(order));
        JsonArray items = new JsonArray();
        for (JsonElement e : items(order)) {
            JsonObject line = Shop.pick(e.getAsJsonObject(), "productPrice", "productRealPrice");
            line.addProperty("specLabelKey", label(spec(shop.find("goods", Shop.num(e.getAsJsonObject(), "goodsId")),
                    Shop.num(e.getAsJsonObject(), "specId"))));
            items.add(line);
        }
        bean.add("orderItems", items);
        return bean;
    }

    /** An order as OrderDetailBean: addrDetail and each item's goodsDetail as JSON texts. */
    private static JsonObject detail(Shop shop, JsonObject order) {
        JsonObject bean = Shop.pick(order, "id", "sn", "type", "orderState", "payType", "isComment", "payAmount",
                "totalAmount", "discountAmount", "discountId", "freightAmount", "taxAmount", "createTime",
                "expressTime", "confirmReceiptTime", "remark", "userCodeAmount", "userSweetAmount");
        bean.addProperty("payLimitSeconds", payLimit(order));
        bean.addProperty("addrDetail", order.has("addrDetail") ? order.get("addrDetail").toString() : null);
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonElement e : items(order)) {
            items.add(itemBean(shop, e.getAsJsonObject()));
            count += Shop.num(e.getAsJsonObject(), "productQuantity");
        }
        bean.addProperty("goodsCount", count);
        bean.add("orderItems", items);
        return bean;
    }

    /** An order line as OrderDetailBean.OrderItemsBean, its good as the goodsDetail text. */
    private static JsonObject itemBean(Shop shop, JsonObject line) {
        JsonObject bean = Shop.pick(line, "id", "goodsId", "isComment", "productPrice", "productRealPrice",
                "productQuantity");
        JsonObject good = shop.find("goods", Shop.num(line, "goodsId"));
        JsonObject goods = good == null ? new JsonObject() : Shop.pick(good, "id", "name", "thumbnail");
        JsonObject sku = new JsonObject();
        JsonObject spec = good == null ? null : spec(good, Shop.num(line, "specId"));
        if (spec != null) {
            sku.add("icon", spec.get("icon"));
            sku.addProperty("specLabelValue", label(spec));
        }
        goods.add("sku", sku);
        bean.addProperty("goodsDetail", goods.toString());
        return bean;
    }

    /** Creates an after-sale request of one item (orderItemId) or of the whole order. */
    private static Object applyReturn(Request r, boolean whole) {
        r.requireUser();
        JsonObject order = order(r, r.field("orderId"));
        int state = Shop.num(order, "orderState");
        if (state != 5 && state != 7) {
            throw new Refusal("确认收货后才能申请售后");
        }
        JsonObject reason = null;
        for (JsonElement e : r.shop.list("afterSaleReasons")) {
            if (Shop.str(e.getAsJsonObject(), "id").equals(r.field("reasonCode"))) {
                reason = e.getAsJsonObject();
            }
        }
        if (reason == null) {
            throw new Refusal("请选择申请原因");
        }
        int receiveType = r.intField("receiveType", 0);
        if (receiveType == 1 && empty(r.field("note"))) {
            throw new Refusal("请填写换货说明");
        }
        JsonArray itemIds = new JsonArray();
        for (JsonElement e : items(order)) {
            String id = Shop.str(e.getAsJsonObject(), "id");
            if (whole || id.equals(r.field("orderItemId"))) {
                itemIds.add(id);
            }
        }
        if (itemIds.size() == 0) {
            throw new Refusal("订单中没有该商品");
        }
        for (JsonObject ret : mine(r, "returns")) {
            int status = Shop.num(ret, "applyStatus");
            if (Shop.num(ret, "orderId") == Shop.num(order, "id") && status != 4 && status != 5) {
                for (JsonElement id : itemIds) {
                    if (Shop.has(ret, "orderItemIds", id.getAsString())) {
                        throw new Refusal("该商品已申请售后");
                    }
                }
            }
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("id", r.shop.nextId("returns"));
        ret.addProperty("userId", r.userId());
        ret.addProperty("orderId", Shop.num(order, "id"));
        ret.add("orderItemIds", itemIds);
        ret.addProperty("applyStatus", 0);
        ret.addProperty("receiveType", receiveType);
        ret.addProperty("reasonCode", r.field("reasonCode"));
        ret.addProperty("reason", Shop.str(reason, "name"));
        ret.addProperty("note", r.field("note"));
        ret.addProperty("createTime", time(System.currentTimeMillis()));
        r.shop.list("returns").add(ret);
        r.msg = "申请已提交";
        return null;
    }

    /** The user's rows of the named list. */
    private static List<JsonObject> mine(Request r, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.shop.list(list)) {
            if (Shop.num(e.getAsJsonObject(), "userId") == r.userId()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's row of that id in the named list; refuses with msg when there is none. */
    private static JsonObject owned(Request r, String list, int id, String msg) {
        JsonObject row = r.shop.find(list, id);
        if (row == null || Shop.num(row, "userId") != r.userId()) {
            throw new Refusal(msg);
        }
        return row;
    }

    /** The user's (not deleted) order of that id. */
    private static JsonObject order(Request r, String id) {
        JsonObject order = owned(r, "orders", parse(id), "订单不存在");
        if (order.has("deleted")) {
            throw new Refusal("订单不存在");
        }
        return order;
    }

    /** The user's cart rows: type 2 those of the good ids, else those of the row ids. */
    private static List<JsonObject> cartRows(Request r, String type, String ids) {
        List<String> wanted = split(ids);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(r, "carts")) {
            if (wanted.contains(Shop.str(c, "2".equals(type) ? "goodId" : "id"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** The not yet evaluated line of the good in the order, or null. */
    private static JsonObject item(JsonObject order, int goodId) {
        for (JsonElement e : items(order)) {
            JsonObject line = e.getAsJsonObject();
            if (Shop.num(line, "goodsId") == goodId && Shop.num(line, "isComment") == 0) {
                return line;
            }
        }
        return null;
    }

    private static JsonArray items(JsonObject order) {
        return order.has("orderItems") ? order.getAsJsonArray("orderItems") : new JsonArray();
    }

    /** The good's spec setting of that id, or null. */
    private static JsonObject spec(JsonObject good, int specId) {
        if (good == null || !good.has("specSetting")) {
            return null;
        }
        for (JsonElement s : good.getAsJsonArray("specSetting")) {
            if (Shop.num(s.getAsJsonObject(), "id") == specId) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** What a spec is called to the user: its specLabelValue, else its specLabelKey. */
    private static String label(JsonObject spec) {
        if (spec == null) {
            return "";
        }
        String value = Shop.str(spec, "specLabelValue");
        return value != null ? value : String.valueOf(Shop.str(spec, "specLabelKey"));
    }

    /** Seconds left to pay an unpaid order (0 once past the limit). */
    private static long payLimit(JsonObject order) {
        if (Shop.num(order, "orderState") > 1 || !order.has("createdAt")) {
            return 0;
        }
        long passed = (System.currentTimeMillis() - order.get("createdAt").getAsLong()) / 1000;
        return Math.max(0, PAY_LIMIT_SECONDS - passed);
    }

    /** The other state the app shows under the same tab (0/1, 2/3, 5/7). */
    private static int pairedState(int state) {
        switch (state) {
            case 0:
                return 1;
            case 3:
                return 2;
            case 5:
                return 7;
            default:
                return state;
        }
    }

    /** Fills an address from the request's fields, after checking them as the edit screen does. */
    private static void saveAddress(Request r, JsonObject a) {
        String name = r.field("name");
        String phone = r.field("phone");
        if (empty(name) || name.trim().isEmpty()) {
            throw new Refusal("请添加收货人姓名");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal("请正确添加手机号");
        }
        if (empty(r.field("province")) || empty(r.field("city"))) {
            throw new Refusal("请选择所在地区");
        }
        if (empty(r.field("address")) || r.field("address").trim().isEmpty()) {
            throw new Refusal("请填写详细地址");
        }
        for (String f : new String[]{"name", "phone", "province", "provinceId", "city", "cityId", "district",
                "districtId", "address"}) {
            a.addProperty(f, r.field(f) == null ? "" : r.field(f));
        }
        a.addProperty("type", r.intField("type", 1));
        boolean isDefault = r.intField("isDefault", 0) == 1;
        a.addProperty("isDefault", isDefault ? 1 : 0);
        if (isDefault) {
            for (JsonObject other : mine(r, "addresses")) {
                if (other != a) {
                    other.addProperty("isDefault", 0);
                }
            }
        }
    }

    private static JsonArray parseArray(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("商品信息有误");
        }
    }

    private static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String s : Arrays.asList(text.split(","))) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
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

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
