// Stand-in for the app's backend (which can't be had): logging in.
package server;

import com.google.gson.JsonObject;

/**
 * LogInService's login endpoints.
 */
class LoginRoutes {

    static void register(XhrServer server) {
        // LogInService.login: phoneOrCardNo + password -> XhrLoginBean; the token it issues comes
        // back in the "token" header of later requests.
        server.route("POST", "system/appinterface/login", r -> {
            JsonObject user = r.server.users.byAccount(r.field("phoneOrCardNo"));
            if (user == null) {
                throw new Refusal("账号不存在");
            }
            String password = r.field("password");
            if (password == null || !password.equals(Shop.str(user, "password"))) {
                throw new Refusal("密码错误");
            }
            r.msg = "登录成功";
            return r.server.users.loginBean(user, r.server.users.issueToken(user));
        });
    }
}
