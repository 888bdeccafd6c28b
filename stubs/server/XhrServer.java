// Stand-in for the app's backend (which can't be had): a small HTTP server on this machine that
// answers the app's Retrofit calls from in-memory state seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. Paths are the ones of the app's services (mvp/api/service), e.g.
 * "system/appinterface/login"; the same paths under "global/" are the Global shop's, answered from
 * its own data. Every reply is the app's envelope (http.BaseBean): {"success":true,"code":"200",
 * "msg":...,"data":...}; a refused request gets success false with a code and msg, an unknown path
 * HTTP 404 with a failure envelope.
 * <p>
 * Endpoints are routes: route("POST", "system/appinterface/login", handler), where a path part
 * written {name} matches one path segment (or the part of it up to the literal text that follows)
 * and is read with Request.param(name). The handler returns the envelope's data.
 * <p>
 * The seed file is the System property xhr.seed (default stubs/server/seed.json, relative to the
 * working directory). In it, {server} stands for this server's base URL.
 */
public class XhrServer {

    /** An endpoint: gets the request, returns the envelope's data (or throws a Refusal). */
    public interface Route {
        Object handle(Request request);
    }

    /** An endpoint that writes its own HTTP reply instead of the envelope (the OSS object store's). */
    public interface RawRoute extends Route {
        void answer(HttpExchange exchange, Map<String, String> pathParams) throws IOException;

        @Override
        default Object handle(Request request) {
            throw new UnsupportedOperationException();
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();   // {method, Pattern, names, Route}

    public Users users;
    /** The domestic shop's data. */
    public Shop shop;
    /** The Global (cross-border) shop's data. */
    public Shop global;

    private XhrServer(HttpServer http) throws IOException {
        this.http = http;
        reset();

        LoginRoutes.register(this);
        StartRoutes.register(this);
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        PromotionRoutes.register(this);
        ContentRoutes.register(this);
        DynamicRoutes.register(this);
        ShopOwnerRoutes.register(this);

        http.createContext("/", this::serve);
    }

    /** Drops all stored state and loads the seed again. */
    public synchronized void reset() throws IOException {
        String seedPath = System.getProperty("xhr.seed", "stubs/server/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)
                .replace("{server}", baseUrl());
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        JsonElement userList = seed.remove("users");
        JsonElement globalPart = seed.remove("global");
        users = new Users(userList != null ? userList.getAsJsonArray() : new JsonArray());
        shop = new Shop(false, seed);
        global = new Shop(true, globalPart != null ? globalPart.getAsJsonObject() : new JsonObject());
    }

    /** Starts the server on localhost at port (0: any free port). */
    public static XhrServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            XhrServer server;
            try {
                server = new XhrServer(http);
            } catch (IOException | RuntimeException e) {
                http.stop(0);
                throw e;
            }
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /**
     * Starts the server on a free port and points the app at it: the System property xhr.server,
     * which the app reads when it creates its first Retrofit service.
     */
    public static XhrServer startForApp() {
        XhrServer server = start(0);
        System.setProperty("xhr.server", server.baseUrl());
        return server;
    }

    /** "http://localhost:<port>/". */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Standalone: java server.XhrServer [port], port 8090 by default. */
    public static void main(String[] args) {
        XhrServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    /** Adds an endpoint. path has no leading "/" and no "global/" prefix. */
    public void route(String method, String path, Route route) {
        if (!path.contains("{")) {
            exact.put(method + " " + path, route);
            return;
        }
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        patterns.add(new Object[]{method, Pattern.compile(regex.toString()), names, route});
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Shop target = shop;
            if (path.startsWith("global/")) {
                target = global;
                path = path.substring("global/".length());
            }
            Map<String, String> pathParams = new HashMap<>();
            Route route = find(method, path, pathParams);
            if (route instanceof RawRoute) {
                ((RawRoute) route).answer(exchange, pathParams);
                return;
            }
            if (route == null) {
                status = 404;
                fail(envelope, "404", "no such endpoint: " + method + " " + path);
            } else {
                Map<String, String> fields = new LinkedHashMap<>();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                String body = read(exchange.getRequestBody());
                if (type != null && type.contains("application/x-www-form-urlencoded")) {
                    parse(body, fields);
                }
                Map<String, String> query = new LinkedHashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), query);
                String token = exchange.getRequestHeaders().getFirst("token");
                Request request = new Request(method, path, fields, query, pathParams, token,
                        users.byToken(token), target, this);
                Object data = route.handle(request);
                envelope.addProperty("success", true);
                envelope.addProperty("code", "200");
                envelope.addProperty("msg", request.msg);
                envelope.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
            }
        } catch (Refusal refusal) {
            fail(envelope, refusal.code, refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            fail(envelope, "500", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Route find(String method, String path, Map<String, String> pathParams) {
        Route route = exact.get(method + " " + path);
        if (route != null) {
            return route;
        }
        for (Object[] p : patterns) {
            Matcher m = ((Pattern) p[1]).matcher(path);
            if (p[0].equals(method) && m.matches()) {
                List<String> names = (List<String>) p[2];
                for (int i = 0; i < names.size(); i++) {
                    pathParams.put(names.get(i), m.group(i + 1));
                }
                return (Route) p[3];
            }
        }
        return null;
    }

    private static void fail(JsonObject envelope, String code, String msg) {
        envelope.addProperty("success", false);
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // a repeated field (a list) comes back as its values joined by ","
            into.merge(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"), (a, b) -> a + "," + b);
        }
    }
}
