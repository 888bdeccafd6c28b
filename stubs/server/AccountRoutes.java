// Stand-in for the app's backend (which can't be had): the endpoints of profile and settings and the OSS object store.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The profile and settings endpoints (personal info, bound phone, login password,
 * WeChat binding, real-name verification, account cancellation) and the OSS object store the app
 * uploads pictures and videos to (utils/OssManager).
 * <p>
 * A user's real-name verification is kept on the user as "certification": {certification (the
 * state, "1" verified), name, cardId, phone, cardIdFornt, cardIdBack}; a seeded
 * user with certified true and no record counts as verified under its realName.
 * <p>
 * The OSS objects are kept in the domestic shop's "ossObjects": object key to its bytes, Base64.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(XhrServer server) {
        // MyService.modifyPersonal*: changes the fields sent. The WeChat id comes as weixinCode
        // and is kept as weixinUser (weixinCode is the bound WeChat account's openId); sex comes
        // as the label 男/女 (other text leaves it unchanged); a birthday is set once only.
        server.route("POST", "system/appinterface/ModifyPersonal", r -> {
            JsonObject user = r.requireUser();
            String nickName = r.field("nickName");
            if (nickName != null && nickName.trim().isEmpty()) {
                throw new Refusal("昵称不能为空");
            }
            String email = r.field("email");
            if (email != null && !email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new Refusal("邮箱格式不正确");
            }
            String birthday = r.field("brithday");
            if (birthday != null && !empty(Shop.str(user, "brithday"))) {
                throw new Refusal("生日只能设置一次");
            }
            String sex = r.field("sex");
            if ("男".equals(sex) || "女".equals(sex)) {
                user.addProperty("sex", "男".equals(sex) ? "1" : "2");
            }
            String[][] fields = {{"nickName", "nickname"}, {"email", "email"}, {"headicon", "headicon"},
                    {"weixinCode", "weixinUser"}, {"serviceTime", "serviceTime"}, {"realName", "realName"},
                    {"brithday", "brithday"}, {"signature", "signature"}};
            for (String[] f : fields) {
                if (r.field(f[0]) != null) {
                    user.addProperty(f[1], r.field(f[0]));
                }
            }
            r.msg = "修改成功";
            return null;
        });

        // MyService.resetPhone(phone, newphone, captcha): the code was sent to the current phone.
        server.route("POST", "system/appinterface/resetPhone", r -> {
            JsonObject user = r.requireUser();
            String phone = r.field("phone");
            String newPhone = r.field("newphone");
            if (phone == null || !phone.equals(Shop.str(user, "phone"))) {
                throw new Refusal("原手机号不正确");
            }
            if (newPhone == null || !newPhone.matches("1\\d{10}")) {
                throw new Refusal("请输入正确的手机号");
            }
            if (r.server.users.byAccount(newPhone) != null) {
                throw new Refusal("该手机号已注册");
            }
            r.server.users.checkCaptcha(phone, r.field("captcha"));
            user.addProperty("phone", newPhone);
            r.msg = "手机号修改成功";
            return null;
        });

        // MyService.updatePassword(password, newPassword).
        server.route("POST", "system/appinterface/updatePassword", r -> {
            JsonObject user = r.requireUser();
            if (!String.valueOf(r.field("password")).equals(Shop.str(user, "password"))) {
                throw new Refusal("原密码错误");
            }
            String newPassword = r.field("newPassword");
            if (newPassword == null || newPassword.length() < 6 || newPassword.length() > 16) {
                throw new Refusal("密码须为6-16位");
            }
            user.addProperty("password", newPassword);
            r.msg = "修改成功";
            return null;
        });

        // LogInService.bundlingWeChat(openId, unionId): binds the WeChat account to the user.
        server.route("POST", "system/appinterface/bundlingWeChat", r -> {
            JsonObject user = r.requireUser();
            String openId = r.field("openId");
            if (empty(openId)) {
                throw new Refusal("获取微信信息失败");
            }
            JsonObject owner = r.server.users.byOpenId(openId);
            if (owner != null && owner != user) {
                throw new Refusal("该微信已绑定其他账号");
            }
            user.addProperty("weixinCode", openId);
            user.addProperty("unionId", r.field("unionId"));
            r.msg = "绑定成功";
            return null;
        });

        // ProtocolService.unbundlingWeChat.
        server.route("POST", "system/appinterface/unbundlingWeChat", r -> {
            JsonObject user = r.requireUser();
            if (empty(Shop.str(user, "weixinCode"))) {
                throw new Refusal("未绑定微信");
            }
            user.addProperty("weixinCode", "");
            user.remove("unionId");
            r.msg = "解绑成功";
            return null;
        });

        // ProtocolService.certificationinfon (CertificationinfonBean): "0" not yet submitted.
        server.route("POST", "system/appinterface/certificationinfo", r -> {
            JsonObject user = r.requireUser();
            JsonElement record = user.get("certification");
            if (record != null && record.isJsonObject()) {
                return Shop.pick(record.getAsJsonObject(), "certification", "name", "cardId", "phone");
            }
            JsonObject bean = new JsonObject();
            boolean certified = user.has("certified") && user.get("certified").getAsBoolean();
            bean.addProperty("certification", certified ? "1" : "0");
            if (certified) {
                bean.add("name", user.get("realName"));
                bean.add("phone", user.get("phone"));
            }
            return bean;
        });

        // ProtocolService.idCardOCR(cardFront, cardBack): the name and number read from the two
        // uploaded photos (IdCardOCRBean). The stand-in has no image recognition: it reads the
        // text a photo carries as such (UTF-8), e.g. "姓名 张三 公民身份号码 1101...".
        server.route("POST", "system/appinterface/idCardOCR", r -> {
            r.requireUser();
            StringBuilder text = new StringBuilder();
            for (String side : new String[]{"cardFront", "cardBack"}) {
                text.append(new String(object(r.server, r.field(side)), StandardCharsets.UTF_8)).append('\n');
            }
            Matcher name = Pattern.compile("姓名\\s*(\\S+)").matcher(text);
            Matcher number = Pattern.compile("\\d{17}[\\dXx]").matcher(text);
            if (!name.find() || !number.find()) {
                throw new Refusal("未能识别身份证信息，请手动填写");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("name", name.group(1));
            bean.addProperty("iDNumber", number.group());
            return bean;
        });

        // ProtocolService.certification(name, cardId, phone, cardIdFornt, cardIdBack): checks the
        // ID number and the uploaded photos, then verifies the user under that name.
        server.route("POST", "system/appinterface/certification", r -> {
            JsonObject user = r.requireUser();
            String name = r.field("name");
            String cardId = r.field("cardId");
            if (user.has("certified") && user.get("certified").getAsBoolean()) {
                throw new Refusal("已完成实名认证");
            }
            if (empty(name)) {
                throw new Refusal("姓名不能为空");
            }
            if (!validIdNumber(cardId)) {
                throw new Refusal("身份证号不正确");
            }
            object(r.server, r.field("cardIdFornt"));
            object(r.server, r.field("cardIdBack"));
            for (JsonElement e : r.server.users.all) {
                JsonElement other = e.getAsJsonObject().get("certification");
                if (other != null && cardId.equalsIgnoreCase(Shop.str(other.getAsJsonObject(), "cardId"))) {
                    throw new Refusal("该身份证已被认证");
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("certification", "1");
            for (String field : new String[]{"name", "cardId", "phone", "cardIdFornt", "cardIdBack"}) {
                record.addProperty(field, r.field(field));
            }
            user.add("certification", record);
            user.addProperty("certified", true);
            user.addProperty("realName", name);
            r.msg = "认证成功";
            return null;
        });

        // LogInService.cancelAccount(phone, captcha): deletes the logged-in user's account; its
        // token then names no one.
        server.route("POST", "system/appinterface/cancellation", r -> {
            JsonObject user = r.requireUser();
            String phone = r.field("phone");
            if (phone == null || !phone.equals(Shop.str(user, "phone"))) {
                throw new Refusal("手机号与当前账号不符");
            }
            r.server.users.checkCaptcha(phone, r.field("captcha"));
            r.server.users.all.remove(user);
            r.msg = "账号已注销";
            return null;
        });

        // Agreements of these jobs (WebBean / ProtocolBean): the shop's "agreements" entry, its
        // html Base64-encoded as the screens decode it.
        for (String key : new String[]{"account_cancellation", "mall_yinsi_key", "kg_mall_yinsi_key"}) {
            server.route("GET", "interface/agreement/" + key + ".json", r -> {
                JsonElement stored = r.shop.object("agreements").get(key);
                if (stored == null) {
                    throw new Refusal("协议不存在");
                }
                JsonObject bean = Shop.pick(stored.getAsJsonObject(), "title");
                bean.addProperty("html", Base64.getEncoder().encodeToString(
                        Shop.str(stored.getAsJsonObject(), "html").getBytes(StandardCharsets.UTF_8)));
                return bean;
            });
        }

        // OSS PutObject, as the OSS SDK sends it to an endpoint host that is neither OSS's nor an
        // IP address: PUT /<object key> (key = HttpConstant.dir + file name), signed. Stored
        // under the key; answered as OSS does: 200, the content MD5 as quoted ETag, no body.
        server.route("PUT", "{dir}/{name}", (XhrServer.RawRoute) (exchange, params) -> {
            byte[] bytes = readAll(exchange.getRequestBody());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("OSS ")) {
                reply(exchange, 403, null, new byte[0]);
                return;
            }
            server.shop.object("ossObjects").addProperty(params.get("dir") + "/" + params.get("name"),
                    Base64.getEncoder().encodeToString(bytes));
            exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", md5(params.get("name").getBytes(StandardCharsets.UTF_8)));
            reply(exchange, 200, null, new byte[0]);
        });

        // A stored object at the address the app keeps for it (HttpConstant.prefix + key).
        server.route("GET", "oss/{bucket}/{dir}/{name}", (XhrServer.RawRoute) (exchange, params) -> {
            String key = params.get("dir") + "/" + params.get("name");
            String stored = Shop.str(server.shop.object("ossObjects"), key);
            if (stored == null) {
                reply(exchange, 404, null, new byte[0]);
            } else {
                reply(exchange, 200, URLConnection.guessContentTypeFromName(key), Base64.getDecoder().decode(stored));
            }
        });
    }

    /** The bytes of the stored OSS object at url (HttpConstant.prefix + key); refuses when none is stored. */
    private static byte[] object(XhrServer server, String url) {
        Matcher m = Pattern.compile("/oss/[^/]+/(.+)$").matcher(url == null ? "" : url);
        String stored = m.find() ? Shop.str(server.shop.object("ossObjects"), m.group(1)) : null;
        if (stored == null) {
            throw new Refusal("请上传身份证正反面");
        }
        return Base64.getDecoder().decode(stored);
    }

    /** An 18-character resident ID number with a right check character (GB 11643). */
    private static boolean validIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
