// Stands in for the shop's server (index.php/topapi and index.php/app): a small HTTP server on this machine whose state is loaded from stubs/shop-data.json.
package com.talletia.zmall.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Answers {@code GET|POST /index.php/topapi?method=<m>&format=json&v=v1[&accessToken=..]} (the method may also come as a
 * form field) and {@code /index.php/app/<path>} in the envelope {"errorcode":0,"msg":"","data":...}. Each endpoint is a
 * handler in {@link #HANDLERS}, keyed by method name (or "app/<path>"), computing its answer from {@link #db} and the request.
 * Start it with {@link #start()} and point the app's base URL at {@link #url()}. Gson hands Observable<Any> callers the
 * whole envelope (its Object adapter comes before the app's envelope factory), so they read the payload as map["data"].
 */
public final class ShopServer {
    /** Thrown by a handler to answer errorcode != 0 with msg. */
    public static final class Failure extends RuntimeException {
        final int code;
        /** The refusal's data: null by default; callers that read the bare envelope (Observable<Any>) may need another
         *  (redeem codes: {}), or none at all (Java null: no data key). */
        JsonElement data = JsonNull.INSTANCE;
        public Failure(int code, String msg) { super(msg); this.code = code; }
        Failure with(JsonElement data) { this.data = data; return this; }
    }

    /** One request: its parameters (query and form fields) and the accessToken's user, if any. */
    public static final class Request {
        public final Map<String, String> params;
        Request(Map<String, String> params) { this.params = params; }
        public String get(String name) { return params.getOrDefault(name, ""); }
        /** The logged-in user of this request's accessToken, or a Failure with code 20001. */
        public JsonObject user() {
            JsonObject session = sessions.get(get("accessToken"));
            long expiresAt = session == null ? 0 : session.get("expires_at").getAsLong();
            if (session == null || (expiresAt != 0 && expiresAt < System.currentTimeMillis() / 1000)) {
                throw new Failure(20001, "accessToken is invalid or expired, please log in again");
            }
            return findBy("users", "user_id", session.get("user_id").getAsInt());
        }
        /** The page of all that page_no (from 1) and page_size (defaultSize when absent) ask for. */
        public <T> List<T> page(List<T> all, int defaultSize) {
            int size = get("page_size").isEmpty() ? defaultSize : Integer.parseInt(get("page_size"));
            int from = Math.max(0, (get("page_no").isEmpty() ? 1 : Integer.parseInt(get("page_no"))) - 1) * size;
            return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        }
    }

    public static final Map<String, Function<Request, JsonElement>> HANDLERS = new HashMap<>();
    /** Methods the app reads as a bare scalar (Observable<Int>/<String>: retrofit's scalars converter comes first): answered unwrapped on success. */
    static final java.util.Set<String> BARE = new java.util.HashSet<>();
    /** The shop's state, loaded from the data file; handlers read and change it. */
    public static JsonObject db;
    static final Map<String, JsonObject> sessions = new HashMap<>();
    /** Pictures uploaded through image.upload, by their /images/ path. */
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static HttpServer server;

    private ShopServer() {}

    /** Starts the server once (port from -Dzmall.server.port, else a free one) and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                reset();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                        Integer.getInteger("zmall.server.port", 0)), 0);
                server.createContext("/", ShopServer::handle);
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("shop server stand-in did not start", e);
            }
        }
        return url();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static int port() { return server.getAddress().getPort(); }

    /** The app's base URL for this server: http://127.0.0.1:port/index.php/ */
    public static String url() { return "http://127.0.0.1:" + port() + "/index.php/"; }

    /** Loads the data file again (-Dzmall.shopData, else stubs/shop-data.json), dropping all changes and logins. */
    public static synchronized void reset() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("zmall.shopData", "stubs/shop-data.json")),
                StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        sessions.clear();
        UPLOADS.clear();
        for (JsonElement s : db.getAsJsonArray("sessions")) {
            sessions.put(s.getAsJsonObject().get("token").getAsString(), s.getAsJsonObject());
        }
    }

    public static void main(String[] args) {
        System.out.println("ZMall shop server stand-in at " + start());
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            reply(exchange, "image/png", UPLOADS.getOrDefault(path, PNG));
            return;
        }
        if (path.startsWith("/downloads/")) {
            // an update package from the "downloads" table: name -> size; a name it does not hold is a 404
            JsonElement size = db.getAsJsonObject("downloads").get(path.substring("/downloads/".length()));
            if (size == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                byte[] apk = new byte[size.getAsInt()];
                for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
                reply(exchange, "application/vnd.android.package-archive", apk);
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseParts(new String(body, StandardCharsets.UTF_8), "--" + type.substring(type.indexOf("boundary=") + 9), params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            // a retrofit @Body: its top-level fields are the parameters
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        String name = path.equals("/index.php/topapi") ? params.get("method")
                : path.startsWith("/index.php/app/") ? path.substring("/index.php/".length()) : null;
        JsonObject answer = new JsonObject();
        try {
            Function<Request, JsonElement> handler = name == null ? null : HANDLERS.get(name);
            if (handler == null) throw new Failure(40004, "unknown method: " + (name == null ? path : name));
            JsonElement data = handler.apply(new Request(params));
            answer.addProperty("errorcode", 0);
            answer.addProperty("msg", "");
            answer.add("data", data);
        } catch (Failure f) {
            answer.addProperty("errorcode", f.code);
            answer.addProperty("msg", f.getMessage());
            if (f.data != null) answer.add("data", f.data);
        }
        String text = BARE.contains(name) && answer.get("errorcode").getAsInt() == 0 ? answer.get("data").getAsString() : GSON.toJson(answer);
        reply(exchange, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text parts of a multipart/form-data body, by their names. */
    private static void parseParts(String body, String boundary, Map<String, String> into) {
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) continue;
            String value = part.substring(headersEnd + 4);
            into.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- helpers for handlers

    /** The sum of a user's share rewards in one status. */
    static int rewardSum(int userId, String status) {
        int sum = 0;
        for (JsonElement e : db.getAsJsonArray("share_rewards")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == userId && o.get("zbisType").getAsString().equals(status)) sum += o.getAsJsonObject("commodity").get("zbis").getAsInt();
        }
        return sum;
    }

    /** The issued share rewards a user has not exchanged yet. */
    static int rewardBalance(int userId) { return rewardSum(userId, "issued") - rewardSum(userId, "exchanged"); }

    public static JsonObject findBy(String table, String key, int value) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) return e.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    /** A copy of widgets whose params.item_ids are expanded into params.item (HomeTwoListItem) from the products. */
    static JsonArray widgets(JsonElement source) {
        JsonArray out = new JsonArray();
        if (source == null) return out;
        for (JsonElement w : source.getAsJsonArray()) {
            JsonObject widget = w.deepCopy().getAsJsonObject();
            JsonObject params = widget.getAsJsonObject("params");
            if (params.has("item_ids")) {
                JsonArray items = new JsonArray();
                for (JsonElement id : params.remove("item_ids").getAsJsonArray()) {
                    JsonObject p = findBy("products", "item_id", id.getAsInt());
                    items.add(object("activity", null, "tag", p.get("tag"), "mkt_price", p.get("mkt_price"),
                            "item_id", p.get("item_id"), "title", p.get("title"), "sub_title", p.get("sub_title"),
                            "image_default_id", p.get("image_default_id"), "price", p.get("price"),
                            "item_select_price", null, "presell_price", null, "newUser_price", null, "is_newUser", null));
                }
                params.add("item", items);
            }
            out.add(widget);
        }
        return out;
    }

    static List<JsonObject> orders(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement o : db.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("user_id").getAsInt() == userId) list.add(o.getAsJsonObject());
        }
        return list;
    }

    /** The order tid of the request's user, or a Failure. */
    static JsonObject ownOrder(Request r) {
        for (JsonObject o : orders(r.user().get("user_id").getAsInt())) {
            if (o.get("tid").getAsString().equals(r.get("tid"))) return o;
        }
        throw new Failure(40000, "no such order");
    }

    /** An order as trade.list shows it: shop, lines (title, picture and price from products, spec from cart_shops), totals, status text. */
    static JsonObject trade(JsonObject o) {
        String tid = o.get("tid").getAsString(), s = o.get("status").getAsString();
        JsonObject info = db.getAsJsonObject("order_lines").getAsJsonObject(tid);
        JsonObject shop = null;
        for (JsonElement e : db.getAsJsonArray("cart_shops")) {
            if (e.getAsJsonObject().get("shop_id").getAsInt() == info.get("shop_id").getAsInt()) shop = e.getAsJsonObject();
        }
        JsonArray order = new JsonArray();
        double payment = 0;
        int count = 0, n = 0;
        for (JsonElement e : info.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = findBy("products", "item_id", line.get("item_id").getAsInt());
            if (p == null) p = findBy("points_products", "item_id", line.get("item_id").getAsInt());
            String spec = "";
            for (JsonElement k : shop.getAsJsonArray("items")) {
                if (k.getAsJsonObject().get("sku_id").getAsInt() == line.get("sku_id").getAsInt()) spec = k.getAsJsonObject().get("spec_info").getAsString();
            }
            int num = line.get("num").getAsInt();
            double price = (line.has("price") ? line : p).get("price").getAsDouble();
            payment += price * num;
            count += num;
            String oid = tid + (++n), aftersaleStatus = "";
            for (JsonElement a : db.getAsJsonArray("aftersales")) {
                // the line's after-sale, by its progress (see aftersale())
                if (a.getAsJsonObject().get("oid").getAsString().equals(oid)) aftersaleStatus = new String[] {"WAIT_SELLER_AGREE",
                        "WAIT_BUYER_RETURN_GOODS", "WAIT_SELLER_CONFIRM_GOODS", "SELLER_REFUSE_BUYER", "SUCCESS", "REFUNDING",
                        "SELLER_REFUSE_BUYER", "SUCCESS", "REFUNDING", "SELLER_REFUSE_BUYER"}[a.getAsJsonObject().get("progress").getAsInt()];
            }
            JsonArray gifts = new JsonArray(), services = new JsonArray();
            for (JsonElement g : line.has("gifts") ? line.getAsJsonArray("gifts") : new JsonArray()) {
                JsonObject gift = findBy("products", "item_id", g.getAsJsonObject().get("item_id").getAsInt());
                gifts.add(object("item_id", gift.get("item_id"), "title", gift.get("title"), "image_default_id", gift.get("image_default_id"),
                        "spec_info", g.getAsJsonObject().get("spec_info"), "gift_num", g.getAsJsonObject().get("num")));
            }
            for (JsonElement v : line.has("services") ? line.getAsJsonArray("services") : new JsonArray()) {
                JsonObject service = v.getAsJsonObject();
                services.add(object("tid", tid, "complaints_status", "NO_APPLY", "status", s, "oid", oid, "pic_path", "",
                        "item_id", p.get("item_id"), "price", service.get("price"), "num", num, "sku_id", line.get("sku_id"),
                        "spec_nature_info", service.get("spec_info"), "title", service.get("title")));
            }
            order.add(object("title", p.get("title"), "num", num, "pic_path", p.get("image_default_id"), "oid", oid,
                    "aftersales_status", aftersaleStatus, "complaints_status", "NO_APPLY", "item_id", p.get("item_id"),
                    "status", s, "gift_data", gifts, "price", price, "spec_nature_info", spec,
                    "service_item", services, "tid", tid, "gift_count", gifts.size(), "sku_id", line.get("sku_id"),
                    "refund_enabled", s.equals("TRADE_FINISHED"),
                    "end_time", s.equals("TRADE_FINISHED") ? info.get("created_time").getAsLong() * 1000 : 0,
                    "changing_enabled", s.equals("TRADE_FINISHED") && p.has("exchangeable"), "cat_id", p.get("cat_id")));
        }
        payment += fee(info, "post_fee") - fee(info, "discount_fee") - fee(info, "points_fee");
        Map<String, String> descs = Map.of("WAIT_BUYER_PAY", "待付款", "WAIT_SELLER_SEND_GOODS", "待发货",
                "WAIT_BUYER_CONFIRM_GOODS", "待收货", "TRADE_FINISHED", "已完成", "TRADE_CLOSED", "已关闭");
        return object("tid", tid, "shop_id", shop.get("shop_id"), "user_id", o.get("user_id"), "status", s,
                "cancel_status", info.has("cancel_id") ? "SUCCESS" : "NO_APPLY_CANCEL", "payment", payment, "pay_type", "online",
                "delivery", info.has("logi") ? info.get("logi") : object("corp_code", null, "logi_name", null, "logi_no", null, "receiver_name", null),
                "created_time", info.get("created_time"), "buyer_rate", o.get("buyer_rate"), "trade_type", 0, "presell_type", 0,
                "step_trade_status", 0, "step_paid_fee", null, "presell_deposit", 0, "presell_payback", 0, "presell_id", null,
                "participate_id", null, "order", order, "is_buyer_rate", o.get("buyer_rate").getAsInt() == 1, "totalItem", count,
                "status_desc", descs.getOrDefault(s, s), "shopname", shop.get("shop_name"));
    }

    /** One of an order's fees as order_lines keeps it (post_fee, discount_fee, points_fee); 0 when it has none. */
    static double fee(JsonObject info, String name) {
        return info.has(name) ? info.get(name).getAsDouble() : 0;
    }

    /** A voucher's state as My vouchers' tabs ask for it (is_valid): 0 used, 2 expired, 1 usable. */
    static int voucherState(JsonObject v, long now) {
        return v.get("is_used").getAsInt() == 1 ? 0 : v.get("end_time").getAsLong() < now ? 2 : 1;
    }

    static int countOrders(int userId, String status, boolean unrated) {
        int n = 0;
        for (JsonObject o : orders(userId)) {
            if (o.get("status").getAsString().equals(status) && (!unrated || o.get("buyer_rate").getAsInt() == 0)) n++;
        }
        return n;
    }

    /** The category with its parent's names, its children (lv2/lv3) and, as adver_list, the products of its subtree. */
    static JsonObject category(JsonObject c, JsonObject parent) {
        int id = c.get("cat_id").getAsInt();
        JsonArray children = new JsonArray();
        JsonArray products = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("parent_id").getAsInt() == id) children.add(category(e.getAsJsonObject(), c));
        }
        for (JsonElement e : db.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (inCategory(p.get("cat_id").getAsInt(), id)) {
                products.add(object("link", "item.html?item_id=" + p.get("item_id").getAsInt(), "order", "" + products.size(),
                        "linktarget", "https://www.ztemall.com/item.html?item_id=" + p.get("item_id").getAsInt(),
                        "linkinfo", p.get("image_default_id"), "subtitle", p.get("title"),
                        "price", p.get("price").getAsString(), "mktprice", p.get("mkt_price").getAsString()));
            }
        }
        int level = parent == null ? 1 : parent.get("parent_id").getAsInt() == 0 ? 2 : 3;
        JsonObject out = object("parent_cat_name", parent == null ? "" : parent.get("cat_name"),
                "parent_cat_adver", parent == null ? "" : parent.get("cat_adver"),
                "parent_cat_adverlink", parent == null ? "" : parent.get("cat_adverlink"),
                "cat_name", c.get("cat_name"), "cat_adver", c.get("cat_adver"), "cat_adverlink", c.get("cat_adverlink"),
                "cat_logo", c.get("cat_logo"), "url", "list.html?cat_id=" + id,
                "cat_path", parent == null ? "," : "," + (level == 3 ? parent.get("parent_id").getAsInt() + "," : "")
                        + parent.get("cat_id").getAsInt() + ",",
                "level", "" + level, "is_leaf", children.size() == 0 ? 1 : 0, "child_count", children.size(),
                "order_sort", c.get("order_sort"), "platform", "mobile", "cat_id", id, "adver_list", products,
                "parent_id", c.get("parent_id"));
        out.add("lv2", level == 1 ? children : new JsonArray());
        out.add("lv3", level == 2 ? children : new JsonArray());
        return out;
    }

    static boolean inCategory(int catId, int ancestor) {
        for (int id = catId; id != 0; id = findBy("categories", "cat_id", id).get("parent_id").getAsInt()) {
            if (id == ancestor) return true;
        }
        return false;
    }

    /** The scratch card of the request's scratchcard_id, or a Failure. */
    static JsonObject scratchcard(Request r) {
        JsonObject card = findBy("scratchcards", "scratchcard_id", Integer.parseInt(r.get("scratchcard_id").isEmpty() ? "0" : r.get("scratchcard_id")));
        if (card == null) throw new Failure(40001, "no such scratch card: " + r.get("scratchcard_id"));
        return card;
    }

    /** The coupons a shop hands out (shop_coupons), as the product page lists them. */
    static JsonArray shopCoupons(int shopId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("shop_coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.get("shop_id").getAsInt() == shopId) out.add(c);
        }
        return out;
    }

    /** Whether the user may take the coupon: within its sending time and not taken yet. */
    static boolean canObtain(JsonObject user, JsonObject c) {
        long now = System.currentTimeMillis() / 1000;
        if (now < c.get("cansend_start_time").getAsLong() || now > c.get("cansend_end_time").getAsLong()) return false;
        for (JsonElement e : db.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").equals(user.get("user_id")) && o.get("coupon_id").equals(c.get("coupon_id"))) return false;
        }
        return true;
    }

    /** The product's skus: the shop's (its default) and those of its "skus" (spec_value_id; the default's stock from the shop). */
    static List<JsonObject> itemSkus(JsonObject p, JsonObject shop) {
        JsonObject first = skuOf(shop, p.get("item_id").getAsInt());
        List<JsonObject> list = new ArrayList<>();
        if (!p.has("skus")) list.add(first);
        for (JsonElement e : p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            if (k.get("sku_id").equals(first.get("sku_id"))) for (Map.Entry<String, JsonElement> f : first.entrySet()) k.add(f.getKey(), f.getValue());
            list.add(k);
        }
        return list;
    }

    /** The running flash sale of the product (flash_activities) as the product page's activityTag, or null. */
    static JsonObject flashTag(JsonObject p) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : db.getAsJsonArray("flash_activities")) {
            JsonObject a = e.getAsJsonObject();
            if (now < a.get("start_time").getAsLong() || now >= a.get("end_time").getAsLong()) continue;
            for (JsonElement i : a.getAsJsonArray("items")) {
                if (!i.getAsJsonObject().get("item_id").equals(p.get("item_id"))) continue;
                return object("activity_tag", i.getAsJsonObject().get("activity_tag"), "end_time", a.get("end_time"),
                        "item_default_image", p.get("image_default_id"), "item_id", p.get("item_id"), "activity_id", a.get("activity_id"),
                        "activity_price", i.getAsJsonObject().get("activity_price"), "title", p.get("title"), "price", p.get("price"),
                        "sub_title", p.get("sub_title"), "isEnd", false);
            }
        }
        return null;
    }

    /** The product's gift (its "gift": the gift's products and numbers), as GiftTag, or null. */
    static JsonObject giftTag(JsonObject p) {
        if (!p.has("gift")) return null;
        JsonObject gift = p.getAsJsonObject("gift");
        JsonArray list = new JsonArray();
        for (JsonElement e : gift.getAsJsonArray("list")) {
            JsonObject g = findBy("products", "item_id", e.getAsJsonObject().get("item_id").getAsInt());
            list.add(object("item_id", g.get("item_id"), "title", g.get("title"), "gift_num", e.getAsJsonObject().get("gift_num"),
                    "store", skuOf(sellerOf(g.get("item_id").getAsInt()), g.get("item_id").getAsInt()).get("store"), "image_default_id", g.get("image_default_id")));
        }
        return object("list", list, "limit_quantity", 0, "valid_grade", "", "gift_name", gift.get("gift_name"), "gift_desc", "",
                "condition_type", "", "start_time", 0, "end_time", 0);
    }

    /** The product's gift items (its "gift") for a line of quantity of it, as a cart, checkout or order line's gifts
     *  (ProductGift): each gift's spec from its seller, gift_num of it for each one bought. */
    static JsonArray lineGifts(JsonObject p, int quantity) {
        JsonArray out = new JsonArray();
        for (JsonElement e : p.has("gift") ? p.getAsJsonObject("gift").getAsJsonArray("list") : new JsonArray()) {
            JsonObject g = findBy("products", "item_id", e.getAsJsonObject().get("item_id").getAsInt());
            out.add(object("item_id", g.get("item_id"), "title", g.get("title"), "image_default_id", g.get("image_default_id"),
                    "spec_info", skuOf(sellerOf(g.get("item_id").getAsInt()), g.get("item_id").getAsInt()).get("spec_info"),
                    "gift_num", e.getAsJsonObject().get("gift_num").getAsInt() * quantity));
        }
        return out;
    }

    /** A plain PNG of the code's digits, dark on white, each drawn from a 3x5 dot pattern (no fonts needed). */
    static byte[] codePicture(String code) {
        String[] digits = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int dot = 6;
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage((code.length() * 4 + 1) * dot, 7 * dot,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int cell = x / dot - 1, col = cell % 4, row = y / dot - 1;
                boolean ink = cell >= 0 && col < 3 && row >= 0 && row < 5 && cell / 4 < code.length()
                        && digits[code.charAt(cell / 4) - '0'].charAt(row * 3 + col) == '1';
                picture.setRGB(x, y, ink ? 0x202020 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The packages (packages table) that hold the product, as PackageSell: their items at their first sku's package price. */
    static JsonArray packagesOf(int itemId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.has("packages") ? db.getAsJsonArray("packages") : new JsonArray()) {
            JsonObject pkg = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            double cut = 0, old = 0;
            boolean holds = false;
            for (JsonElement i : pkg.getAsJsonArray("items")) {
                JsonObject it = i.getAsJsonObject(), p = findBy("products", "item_id", it.get("item_id").getAsInt());
                JsonObject sku = it.getAsJsonArray("skus").get(0).getAsJsonObject();
                holds |= p.get("item_id").getAsInt() == itemId;
                cut += sku.get("package_price").getAsDouble();
                old += p.get("price").getAsDouble();
                items.add(object("item_id", p.get("item_id"), "title", p.get("title"), "image_default_id", p.get("image_default_id"),
                        "package_price", sku.get("package_price"), "price", p.get("price"), "store", sku.get("store")));
            }
            if (holds) out.add(object("package_id", pkg.get("package_id"), "package_name", pkg.get("package_name"), "valid_grade", "",
                    "promotion_tag", "", "old_total_price", old, "cut_total_price", cut, "items", items));
        }
        return out;
    }

    /** The product's pre-sale as item.details tags it, or null. */
    static JsonObject presaleTag(int itemId) {
        for (JsonElement e : db.getAsJsonArray("presells")) {
            if (e.getAsJsonObject().get("item_id").getAsInt() == itemId) {
                return object("is_item_rel_presell", 1, "item_rel_presell_info", e);
            }
        }
        return null;
    }

    /** The pre-sale of the request's presell_id, or a Failure. */
    static JsonObject presell(Request r) {
        JsonObject p = findBy("presells", "presell_id", Integer.parseInt(r.get("presell_id").isEmpty() ? "0" : r.get("presell_id")));
        if (p == null) throw new Failure(40001, "no such pre-sale: " + r.get("presell_id"));
        return p;
    }

    /** The user's plays (generated results) of the card. */
    static List<JsonObject> scratchResults(JsonObject user, JsonObject card) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("scratchcard_results")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                    && o.get("scratchcard_id").getAsInt() == card.get("scratchcard_id").getAsInt()) list.add(o);
        }
        return list;
    }

    /** The task of the request's task_id, or a Failure. */
    static JsonObject task(Request r) {
        for (JsonElement e : db.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("task_id").getAsString().equals(r.get("task_id"))) return e.getAsJsonObject();
        }
        throw new Failure(40001, "no such task: " + r.get("task_id"));
    }

    /** The user's progress on the task ({user_id, task_id, complete_num, checked[, page_id, started_at]}), created at none done. */
    static JsonObject taskProgress(JsonObject user, JsonObject task) {
        for (JsonElement e : db.getAsJsonArray("task_progress")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("user_id").getAsInt() == user.get("user_id").getAsInt() && p.get("task_id").equals(task.get("task_id"))) return p;
        }
        JsonObject p = object("user_id", user.get("user_id"), "task_id", task.get("task_id"), "complete_num", 0, "checked", false);
        db.getAsJsonArray("task_progress").add(p);
        return p;
    }

    /** A task as TaskItem reads it: its button from the user's progress (todo, tocheck when all steps are done, finish once claimed). */
    static JsonObject taskItem(JsonObject user, JsonObject task) {
        JsonObject progress = taskProgress(user, task);
        int done = progress.get("complete_num").getAsInt(), total = task.get("total_num").getAsInt();
        String state = progress.get("checked").getAsBoolean() ? "finish" : done >= total ? "tocheck" : "todo";
        return object("title", task.get("title"), "subtitle", task.get("subtitle"), "icon", null, "task_type", task.get("task_type"),
                "task_id", task.get("task_id"), "btn", object("status", state, "desc", null, "clickable", state.equals("finish") ? 0 : 1, "url", null),
                "task_data", object("page_type", task.get("page_type"), "page_ids", task.get("page_ids"), "total_num", total,
                        "complete_num", done, "reward_per_task", task.get("reward_per_task"),
                        "browse_duration", task.get("browse_duration"), "link", task.get("link")));
    }

    /** The lottery of the request's lottery_id, or a Failure. */
    static JsonObject lottery(Request r) {
        JsonObject lottery = findBy("lotteries", "lottery_id", Integer.parseInt(r.get("lottery_id").isEmpty() ? "0" : r.get("lottery_id")));
        if (lottery == null) throw new Failure(40001, "no such lottery: " + r.get("lottery_id"));
        return lottery;
    }

    /** The user's draws of the lottery ({user_id, lottery_id, bonus_id, bonus_type, bonus_desc, bonus_time}). */
    static List<JsonObject> lotteryDraws(JsonObject user, JsonObject lottery) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("lottery_draws")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("user_id").equals(user.get("user_id")) && d.get("lottery_id").equals(lottery.get("lottery_id"))) list.add(d);
        }
        return list;
    }

    /** The draws the user has left: the free ones plus those bought with points, less those drawn. */
    static int drawsLeft(JsonObject user, JsonObject lottery) {
        int bought = 0;
        for (JsonElement e : db.getAsJsonArray("lottery_tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("user_id").equals(user.get("user_id")) && t.get("lottery_id").equals(lottery.get("lottery_id"))) bought++;
        }
        return lottery.get("lottery_joint_limit").getAsInt() + bought - lotteryDraws(user, lottery).size();
    }

    /** The user's cart lines ({cart_id, item_id, quantity, is_checked}), created empty if the user has none. */
    static JsonArray cartLines(JsonObject user) {
        JsonObject carts = db.getAsJsonObject("carts");
        String userId = user.get("user_id").getAsString();
        if (!carts.has(userId)) carts.add(userId, new JsonArray());
        return carts.getAsJsonArray(userId);
    }

    /** The user's cart as cart.get answers it (CartGoodsInfo): lines grouped by the shop that sells them (cart_shops), totals from
     *  the checked lines; a line whose product no shop sells is an invalid sku. */
    /** The shop of cart_shops that sells itemId, or null. */
    static JsonObject sellerOf(int itemId) {
        for (JsonElement s : db.getAsJsonArray("cart_shops")) {
            if (skuOf(s.getAsJsonObject(), itemId) != null) return s.getAsJsonObject();
        }
        return null;
    }

    /** The shop's stock-keeping entry for itemId (sku, spec, stock, limit), or null. */
    static JsonObject skuOf(JsonObject shop, int itemId) {
        for (JsonElement k : shop.getAsJsonArray("items")) {
            if (k.getAsJsonObject().get("item_id").getAsInt() == itemId) return k.getAsJsonObject();
        }
        return null;
    }

    /** A package (packages table) as item.packageInfo answers it (GoodsPackageInfo): each item with its package price as
     *  "price" and its own price as "package_price" (the package page shows the one and strikes the other through); an
     *  item with specs gets its skus keyed by their spec value ids joined with "_" in spec id order, the rest their one sku. */
    static JsonObject packageInfo(JsonObject pkg) {
        if (pkg == null) throw new Failure(40001, "no such package");
        JsonArray items = new JsonArray();
        double total = 0, old = 0;
        for (JsonElement e : pkg.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), p = findBy("products", "item_id", it.get("item_id").getAsInt());
            JsonArray skus = it.getAsJsonArray("skus");
            JsonObject first = skus.get(0).getAsJsonObject();
            JsonElement sku = JsonNull.INSTANCE;
            if (it.has("specs")) {
                JsonArray specSku = new JsonArray(), desc = new JsonArray();
                JsonObject descNew = new JsonObject();
                for (JsonElement k : skus) {
                    JsonObject o = k.getAsJsonObject();
                    specSku.add(object("item_id", p.get("item_id"), "store", o.get("store"), "activity_price", 0, "mkt_price", p.get("mkt_price"),
                            "valid", o.get("store").getAsInt() > 0, "limit", o.get("limit"), "sku_id", o.get("sku_id"), "price", o.get("package_price"),
                            "staff_price", 0, "pintuan_price", 0, "package_price", p.get("price").getAsString(), "spec", o.get("spec"), "newUser_price", 0));
                }
                for (JsonElement g : it.getAsJsonArray("specs")) {
                    JsonObject spec = g.getAsJsonObject();
                    JsonArray values = new JsonArray();
                    JsonObject valuesNew = new JsonObject();
                    for (JsonElement v : spec.getAsJsonArray("values")) {
                        JsonObject value = v.getAsJsonObject();
                        values.add(object("spec_value", value.get("spec_value"), "spec_image", "", "spec_value_id", value.get("spec_value_id")));
                        valuesNew.add(value.get("spec_value_id").getAsString(), object("spec_value", value.get("spec_value"),
                                "relation_spec_val", new JsonObject(), "spec_image", "", "spec_value_id", value.get("spec_value_id"),
                                "is_default", value.has("is_default") ? value.get("is_default") : 0));
                    }
                    desc.add(object("spec_name", spec.get("spec_name"), "spec_values", values, "spec_id", spec.get("spec_id"), "spec_val", values));
                    descNew.add(spec.get("spec_id").getAsString(), object("spec_name", spec.get("spec_name"), "spec_values", valuesNew,
                            "spec_id", spec.get("spec_id"), "spec_val", valuesNew));
                }
                sku = object("specSku", specSku, "spec_desc", desc, "spec_desc_new", descNew);
            }
            total += first.get("package_price").getAsDouble();
            old += p.get("price").getAsDouble();
            items.add(object("approve_status", "onsale", "delist_time", 0, "freez", "0", "image_default_id", p.get("image_default_id"),
                    "isRecyclable", 0, "item_id", p.get("item_id"), "list_time", 0, "price", first.get("package_price"),
                    "realStore", first.get("store"), "reason", "", "shop_id", pkg.get("shop_id"), "sku", sku, "store", first.get("store"),
                    "sub_title", p.get("sub_title"), "sub_title_array", new JsonArray(), "title", p.get("title"), "valid", true,
                    "package_price", p.get("price"), "default_sku_id", first.get("sku_id")));
        }
        return object("free_postage", 1, "item", items, "package_desc", pkg.get("package_desc"), "package_id", pkg.get("package_id"),
                "package_name", pkg.get("package_name"), "package_total_price", total, "promotion_tag", "", "reason", "",
                "shop_id", pkg.get("shop_id"), "total_old_price", old, "total_package_price", total, "valid", true, "valid_grade", "");
    }

    /** cart.add of a package (obj_type=package): one sku of each of its items (package_sku_ids), each in store and within its
     *  limit for the quantity; the package's lines, at their package prices, become the user's buy-now lines. */
    static JsonObject addPackage(Request r) {
        JsonObject user = r.user();
        JsonObject pkg = findBy("packages", "package_id", Integer.parseInt(r.get("package_id").isEmpty() ? "0" : r.get("package_id")));
        if (pkg == null) throw new Failure(40001, "no such package");
        int quantity = Integer.parseInt(r.get("quantity").isEmpty() ? "1" : r.get("quantity"));
        List<String> chosen = Arrays.asList(r.get("package_sku_ids").split(","));
        JsonArray lines = new JsonArray();
        int nextId = 0;
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("carts").entrySet()) {
            for (JsonElement l : e.getValue().getAsJsonArray()) nextId = Math.max(nextId, l.getAsJsonObject().get("cart_id").getAsInt());
        }
        for (JsonElement e : pkg.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), sku = null, p = findBy("products", "item_id", it.get("item_id").getAsInt());
            for (JsonElement k : it.getAsJsonArray("skus")) {
                if (chosen.contains(k.getAsJsonObject().get("sku_id").getAsString())) sku = k.getAsJsonObject();
            }
            if (sku == null) throw new Failure(40001, "please choose the specs of " + p.get("title").getAsString());
            int most = Math.min(sku.get("store").getAsInt(), sku.get("limit").getAsInt() == 0 ? Integer.MAX_VALUE : sku.get("limit").getAsInt());
            if (quantity < 1 || quantity > most) throw new Failure(40002, p.get("title").getAsString() + ": quantity over the limit of " + most);
            lines.add(object("cart_id", nextId + lines.size() + 1, "item_id", it.get("item_id"), "sku_id", sku.get("sku_id"),
                    "quantity", quantity, "is_checked", 1, "package_id", pkg.get("package_id"), "price", sku.get("package_price")));
        }
        if (!db.has("fastbuy")) db.add("fastbuy", new JsonObject());
        db.getAsJsonObject("fastbuy").add(user.get("user_id").getAsString(), lines);
        long now = System.currentTimeMillis() / 1000;
        return object("status", "success", "created_time", now, "is_checked", 1, "user_id", user.get("user_id"),
                "user_ident", user.get("user_id").getAsString(), "shop_id", pkg.get("shop_id"), "obj_type", "package",
                "obj_ident", "package_" + pkg.get("package_id").getAsString(), "item_id", 0, "sku_id", 0,
                "title", pkg.get("package_name"), "image_default_id", "", "quantity", quantity, "hb_fq_num", 0,
                "modified_time", now, "cart_id", nextId + 1, "msg", "", "payment", null);
    }

    /** A handler whose refusals carry data (null: no data key) in place of the envelope's null. */
    static Function<Request, JsonElement> refusedWith(JsonElement data, Function<Request, JsonElement> handler) {
        return r -> {
            try {
                return handler.apply(r);
            } catch (Failure f) {
                throw f.with(data);
            }
        };
    }

    /** What a cart or order line costs each: the price it was put in at (a package's lines), else its product's price. */
    static double priceOf(JsonObject line, JsonObject p) {
        return line.has("price") ? line.get("price").getAsDouble() : p.get("price").getAsDouble();
    }

    /** One after-sale of the user (aftersales table) as member.aftersales.get/list answer it (AftersalesDetails): status and
     *  texts from its progress, the order line's product as its sku, the shop's return address as its conf. */
    static JsonObject aftersale(JsonObject a) {
        int progress = a.get("progress").getAsInt();
        String[] descs = {"等待商家处理", "商家已同意，请寄回商品", "已寄回，等待商家收货", "商家已驳回", "商家已处理", "商家已收货",
                "平台驳回退款", "退款完成", "等待平台退款", "商家拒绝收货"};
        String status = progress == 0 ? "0" : progress == 4 || progress == 7 ? "2" : progress == 3 || progress == 6 || progress == 9 ? "3" : "1";
        String type = a.get("aftersales_type").getAsString();
        String tid = a.get("tid").getAsString(), oid = a.get("oid").getAsString();
        JsonObject order = db.getAsJsonObject("order_lines").getAsJsonObject(tid);
        JsonObject line = order.getAsJsonArray("lines").get(Integer.parseInt(oid.substring(tid.length())) - 1).getAsJsonObject();
        JsonObject p = findBy("products", "item_id", line.get("item_id").getAsInt());
        JsonObject shop = findBy("cart_shops", "shop_id", order.get("shop_id").getAsInt());
        JsonObject sku = object("aftersales_status", status, "bn", skuOf(shop, p.get("item_id").getAsInt()).get("bn"), "complaints_status", "NO_APPLY",
                "consume_point_fee", 0, "item_id", p.get("item_id"), "oid", oid, "payment", priceOf(line, p) * line.get("num").getAsInt(),
                "pic_path", p.get("image_default_id"), "points_fee", 0, "price", priceOf(line, p), "sku_id", line.get("sku_id"),
                "spec_nature_info", skuOf(shop, p.get("item_id").getAsInt()).get("spec_info"), "title", p.get("title"), "zbi_fee", 0);
        JsonObject conf = db.getAsJsonObject("aftersales_conf").getAsJsonObject(shop.get("shop_id").getAsString()).deepCopy();
        conf.add("shop_id", shop.get("shop_id"));
        return object("aftersales_bn", a.get("aftersales_bn"), "shop_id", shop.get("shop_id"), "created_time", a.get("created_time"),
                "status", status, "modified_time", a.get("created_time").getAsString(), "tid", tid, "aftersales_type", type,
                "reason", a.get("reason"), "description", a.get("description"), "shop_explanation", a.get("shop_explanation"),
                "progress", progress, "status_desc", descs[progress],
                "aftersales_type_desc", Map.of("ONLY_REFUND", "仅退款", "REFUND_GOODS", "退货退款", "EXCHANGING_GOODS", "换货").get(type),
                "is_return_goods", progress == 1 && !type.equals("ONLY_REFUND"), "is_show_return_goods", a.get("sendback") != null && !a.get("sendback").isJsonNull(),
                "show_shop_return_goods", a.get("sendconfirm") != null && !a.get("sendconfirm").isJsonNull(),
                "sendback_data", a.get("sendback"), "sendconfirm_data", a.get("sendconfirm"), "aftersales_conf", conf,
                "oid", oid, "shopname", shop.get("shop_name"), "num", line.get("num"), "sku", sku);
    }

    /** The order line oid of a finished order of the request's user that has no after-sale yet, as trade() shows it, or a Failure. */
    static JsonObject aftersaleLine(Request r) {
        for (JsonObject o : orders(r.user().get("user_id").getAsInt())) {
            for (JsonElement e : trade(o).getAsJsonArray("order")) {
                JsonObject line = e.getAsJsonObject();
                if (!line.get("oid").getAsString().equals(r.get("oid"))) continue;
                if (!o.get("status").getAsString().equals("TRADE_FINISHED")) throw new Failure(40407, "the order is not finished");
                if (!line.get("aftersales_status").getAsString().isEmpty()) throw new Failure(40408, "the line has an after-sale already");
                return line;
            }
        }
        throw new Failure(40401, "no such order line");
    }

    /** The user's after-sales (aftersales table), newest first. */
    static List<JsonObject> aftersales(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("aftersales")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == user.get("user_id").getAsInt()) list.add(e.getAsJsonObject());
        }
        list.sort((x, y) -> Long.compare(y.get("created_time").getAsLong(), x.get("created_time").getAsLong()));
        return list;
    }

    /** The server's RSA key pair for passwords, made at start. */
    static final java.security.KeyPair RSA;
    static {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            RSA = generator.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A password the app encrypted with the public key (Base64, PKCS#1), or a Failure. */
    static String decrypt(String encrypted) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, RSA.getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure(30007, "the password is not encrypted with the server's key");
        }
    }

    /** The user of this phone number, or null. */
    static JsonObject userByPhone(String phone) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new session for user u, answered as the login methods answer it. */
    static JsonObject openSession(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, object("token", token, "user_id", u.get("user_id"), "expires_at",
                System.currentTimeMillis() / 1000 + db.get("token_ttl_seconds").getAsLong()));
        return object("accessToken", token, "user_id", u.get("user_id"));
    }

    static JsonObject cartGoods(JsonObject user) {
        JsonArray shops = new JsonArray(), invalid = new JsonArray();
        int allNumber = 0, unchecked = 0;
        double allPrice = 0, allWeight = 0;
        for (JsonElement s : db.getAsJsonArray("cart_shops")) {
            JsonObject shop = s.getAsJsonObject();
            JsonArray items = new JsonArray();
            int itemnum = 0, shopUnchecked = 0;
            double fee = 0, weight = 0;
            for (JsonElement l : cartLines(user)) {
                JsonObject line = l.getAsJsonObject(), sku = skuOf(shop, line.get("item_id").getAsInt());
                if (sku == null) continue;
                JsonObject p = findBy("products", "item_id", line.get("item_id").getAsInt());
                int quantity = line.get("quantity").getAsInt(), checked = line.has("is_checked") ? line.get("is_checked").getAsInt() : 1;
                double price = p.get("price").getAsDouble();
                if (checked == 1) {
                    itemnum += quantity;
                    fee += price * quantity;
                    weight += sku.get("weight").getAsDouble() * quantity;
                } else {
                    shopUnchecked++;
                }
                items.add(object("nocheckedall", 1 - checked, "shop_id", shop.get("shop_id"), "shop_name", shop.get("shop_name"),
                        "cart_id", line.get("cart_id"), "obj_type", "item", "item_id", p.get("item_id"), "sku_id", sku.get("sku_id"),
                        "user_id", user.get("user_id"), "selected_promotion", 0, "cat_id", p.get("cat_id"), "sub_stock", "0",
                        "spec_info", sku.get("spec_info"), "bn", sku.get("bn"), "dlyteml_id", 0, "store", sku.get("store"),
                        "limit", sku.get("limit"), "status", "onsale",
                        "price", object("discount_price", 0, "price", String.format("%.2f", price),
                                "total_price", String.format("%.2f", price * quantity)),
                        "quantity", quantity, "title", p.get("title"), "image_default_id", p.get("image_default_id"),
                        "weight", sku.get("weight"), "valid", true, "is_checked", checked, "promotions", null,
                        "activityinfo", null, "serviceSkus", new JsonArray(), "promotiontags", promotionTags(shop, p), "gifts", lineGifts(p, quantity)));
            }
            if (items.size() == 0) continue;
            shops.add(object("shop_id", shop.get("shop_id"), "shop_name", shop.get("shop_name"), "shop_type", shop.get("shop_type"),
                    "cartCount", object("total_weight", weight, "itemnum", itemnum, "total_fee", fee, "total_discount", 0,
                            "total_coupon_discount", 0),
                    "hasCoupon", 0, "nocheckedall", shopUnchecked > 0 ? 1 : 0,
                    "promotion_cartitems", List.of(object("promotion", null, "discount_price", 0, "cartitemlist", items))));
            allNumber += itemnum;
            allPrice += fee;
            allWeight += weight;
            unchecked += shopUnchecked;
        }
        for (JsonElement l : cartLines(user)) {
            JsonObject line = l.getAsJsonObject();
            boolean sold = sellerOf(line.get("item_id").getAsInt()) != null;
            JsonObject p = findBy("products", "item_id", line.get("item_id").getAsInt());
            if (sold && p != null) continue;
            invalid.add(object("bn", "", "cart_id", line.get("cart_id"), "cat_id", p == null ? 0 : p.get("cat_id"), "dlyteml_id", 0,
                    "image_default_id", p == null ? "" : p.get("image_default_id"), "is_checked", 0, "item_id", line.get("item_id"),
                    "limit", 0, "obj_type", "item", "title", p == null ? "" : p.get("title"), "spec_info", "",
                    "user_id", user.get("user_id"), "price", object("discount_price", 0,
                            "price", p == null ? "0.00" : String.format("%.2f", p.get("price").getAsDouble()), "total_price", "0.00")));
        }
        return object("nocheckedall", unchecked > 0 ? 1 : 0, "cartlist", shops,
                "totalCart", object("voucherDiscountPrice", 0, "totalWeight", allWeight, "number", allNumber, "totalPrice", allPrice,
                        "totalAfterDiscount", allPrice, "totalDiscount", 0),
                "invalidSkus", invalid);
    }

    /** The shop's promotions running now that take in the product, as a cart line's promotiontags (checkout: promotions). */
    static JsonArray promotionTags(JsonObject shop, JsonObject product) {
        JsonArray tags = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : db.getAsJsonArray("cart_promotions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("shop_id").equals(shop.get("shop_id")) && o.getAsJsonArray("item_ids").contains(product.get("item_id"))
                    && now >= o.get("start_time").getAsLong() && now <= o.get("end_time").getAsLong()) {
                tags.add(object("promotion_id", o.get("promotion_id"), "rel_promotion_id", 0, "promotion_name", o.get("promotion_name"),
                        "promotion_tag", o.get("promotion_tag"), "join_limit", 0, "is_staff_promotion", false,
                        "start_time", o.get("start_time"), "end_time", o.get("end_time"), "valid_grade", ""));
            }
        }
        return tags;
    }

    /** The shops (copies of cart_shops) that sell the lines of a checkout mode (fastbuy and service: the buy-now line,
     *  presell: the pre-sales signed up for, else the checked cart lines), each with its "lines"; a Failure when there is nothing to check out. */
    static List<JsonObject> checkoutShops(JsonObject user, String mode) {
        JsonArray lines = new JsonArray();
        if (mode.equals("fastbuy") || mode.equals("service")) {
            JsonElement line = db.has("fastbuy") ? db.getAsJsonObject("fastbuy").get(user.get("user_id").getAsString()) : null;
            if (line != null && line.isJsonArray()) lines.addAll(line.getAsJsonArray()); // a package: a line an item
            else if (line != null) lines.add(line);
        } else if (mode.equals("presell")) {
            // the pre-sales the user signed up for and has not ordered yet, one of each
            for (JsonElement e : db.getAsJsonArray("presell_participants")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() != user.get("user_id").getAsInt() || o.has("ordered")) continue;
                JsonObject presell = findBy("presells", "presell_id", o.get("presell_id").getAsInt());
                lines.add(object("cart_id", 0, "item_id", presell.get("item_id"), "quantity", 1, "is_checked", 1, "presell_id", presell.get("presell_id")));
            }
        } else {
            for (JsonElement l : cartLines(user)) {
                if (l.getAsJsonObject().get("is_checked").getAsInt() == 1 && sellerOf(l.getAsJsonObject().get("item_id").getAsInt()) != null) lines.add(l);
            }
        }
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement s : db.getAsJsonArray("cart_shops")) {
            JsonObject shop = s.getAsJsonObject().deepCopy();
            JsonArray mine = new JsonArray();
            for (JsonElement l : lines) {
                if (skuOf(shop, l.getAsJsonObject().get("item_id").getAsInt()) != null) mine.add(l);
            }
            shop.add("lines", mine);
            if (mine.size() > 0) shops.add(shop);
        }
        if (shops.isEmpty()) throw new Failure(40005, "there is nothing to check out");
        return shops;
    }

    /** A digest of the lines a checkout mode would order, so that trade.create can tell a cart changed since cart.checkout. */
    static String cartDigest(JsonObject user, String mode) {
        StringBuilder text = new StringBuilder();
        for (JsonObject shop : checkoutShops(user, mode)) text.append(shop.get("lines"));
        return UUID.nameUUIDFromBytes(text.toString().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** The user's unused coupons of the shop whose threshold (limit_money) the goods reach, best first. */
    static List<JsonObject> usableCoupons(JsonObject user, int shopId, double goods) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == user.get("user_id").getAsInt() && c.get("shop_id").getAsInt() == shopId
                    && c.get("is_used").getAsInt() == 0 && c.get("limit_money").getAsDouble() <= goods) list.add(c);
        }
        list.sort((a, b) -> Double.compare(b.get("deduct_money").getAsDouble(), a.get("deduct_money").getAsDouble()));
        return list;
    }

    /** The coupon the shop's order uses: the one chosen (promotion.coupon.use), none once cancelled, else the best usable. */
    static JsonObject couponOf(JsonObject user, int shopId, double goods) {
        JsonObject choices = db.has("coupon_choices") ? db.getAsJsonObject("coupon_choices") : new JsonObject();
        String key = user.get("user_id").getAsString() + "/" + shopId;
        List<JsonObject> usable = usableCoupons(user, shopId, goods);
        if (!choices.has(key)) return usable.isEmpty() ? null : usable.get(0);
        for (JsonObject c : usable) {
            if (c.get("coupon_code").getAsString().equals(choices.get(key).getAsString())) return c;
        }
        return null;
    }

    /** One shop's order fees for the shipping that the app sends ([{shop_id, type, ziti_id}]): goods, post_fee (none for
     *  pick-up), discount_fee (its coupon), and the shipping and coupon chosen. */
    static JsonObject orderFees(JsonObject user, JsonObject shop, String shipping) {
        double goods = 0;
        for (JsonElement l : shop.getAsJsonArray("lines")) {
            goods += priceOf(l.getAsJsonObject(), findBy("products", "item_id", l.getAsJsonObject().get("item_id").getAsInt()))
                    * l.getAsJsonObject().get("quantity").getAsInt();
        }
        String type = "express";
        JsonElement ziti = JsonNull.INSTANCE;
        for (JsonElement e : JsonParser.parseString(shipping.isEmpty() ? "[]" : shipping).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("shop_id").getAsInt() != shop.get("shop_id").getAsInt() || !s.has("type")) continue;
            type = s.get("type").getAsString();
            if (type.equals("ziti")) {
                if (!s.has("ziti_id") || findZiti(shop, s.get("ziti_id").getAsInt()) == null) throw new Failure(40001, "please choose a pick-up address");
                ziti = s.get("ziti_id");
            }
        }
        JsonObject coupon = couponOf(user, shop.get("shop_id").getAsInt(), goods);
        JsonObject fees = object("goods", goods, "post_fee", type.equals("ziti") ? 0 : shop.get("post_fee").getAsDouble(),
                "discount_fee", coupon == null ? 0 : coupon.get("deduct_money").getAsDouble(), "shipping_type", type, "ziti_id", ziti);
        if (coupon != null) fees.add("coupon_code", coupon.get("coupon_code"));
        return fees;
    }

    static JsonObject findZiti(JsonObject shop, int id) {
        for (JsonElement z : shop.has("ziti") ? shop.getAsJsonArray("ziti") : new JsonArray()) {
            if (z.getAsJsonObject().get("id").getAsInt() == id) return z.getAsJsonObject();
        }
        return null;
    }

    /** Refuses an invoice that the shop cannot make out: a type other than none or normal, a normal one without a title,
     *  or one made out to a company (any title but "individual") without a taxpayer number of 15 to 20 letters or digits. */
    static void checkInvoice(String type, String content) {
        if (type.isEmpty() || type.equals("notuse")) return;
        if (!type.equals("normal")) throw new Failure(40001, "no such invoice type: " + type);
        JsonObject c = content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
        String title = c.has("title") ? c.get("title").getAsString().trim() : "";
        if (title.isEmpty()) throw new Failure(40001, "please fill in the invoice title");
        String number = c.has("registration_number") ? c.get("registration_number").getAsString() : "";
        if (!title.equals("individual") && !number.matches("[0-9A-Z]{15,20}")) throw new Failure(40001, "the taxpayer number is not valid");
    }

    /** The user's vouchers that the order's lines (with their "lines") can use, best first: unused, within their time,
     *  and the goods of their category (limit_cat, a product's cat_id or its parent's; empty: any) reach limit_money. */
    static List<JsonObject> usableVouchers(JsonObject user, List<JsonObject> shops) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("user_id").getAsInt() != user.get("user_id").getAsInt() || v.get("is_used").getAsInt() != 0
                    || v.get("start_time").getAsLong() > now || v.get("end_time").getAsLong() < now) continue;
            double goods = 0;
            for (JsonObject shop : shops) {
                for (JsonElement l : shop.getAsJsonArray("lines")) {
                    JsonObject p = findBy("products", "item_id", l.getAsJsonObject().get("item_id").getAsInt());
                    JsonObject cat = findBy("categories", "cat_id", p.get("cat_id").getAsInt());
                    String limit = v.get("limit_cat").getAsString();
                    if (limit.isEmpty() || limit.equals(p.get("cat_id").getAsString())
                            || (cat != null && cat.has("parent_id") && limit.equals(cat.get("parent_id").getAsString()))) {
                        goods += p.get("price").getAsDouble() * l.getAsJsonObject().get("quantity").getAsInt();
                    }
                }
            }
            if (goods < v.get("limit_money").getAsDouble() || goods == 0) continue;
            JsonObject o = v.deepCopy();
            o.addProperty("is_valide", 1);
            o.addProperty("available", 1);
            list.add(o);
        }
        list.sort((a, b) -> Double.compare(b.get("deduct_money").getAsDouble(), a.get("deduct_money").getAsDouble()));
        return list;
    }

    static JsonObject findVoucher(String code) {
        for (JsonElement e : db.getAsJsonArray("vouchers")) {
            if (e.getAsJsonObject().get("voucher_code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The voucher the order uses: the one chosen (promotion.voucher.use), none once cancelled, else the best usable. */
    static JsonObject voucherOf(JsonObject user, List<JsonObject> shops) {
        JsonObject choices = db.has("voucher_choices") ? db.getAsJsonObject("voucher_choices") : new JsonObject();
        List<JsonObject> usable = usableVouchers(user, shops);
        if (!choices.has(user.get("user_id").getAsString())) return usable.isEmpty() ? null : usable.get(0);
        for (JsonObject v : usable) {
            if (v.get("voucher_code").getAsString().equals(choices.get(user.get("user_id").getAsString()).getAsString())) return v;
        }
        return null;
    }

    /** The points rule of checkout (point_deduction_rate points make 1 yuan, at most point_deduction_max points an order). */
    static JsonObject userPoint(JsonObject user) {
        return object("open_point_deduction", 1, "point_deduction_rate", 100, "point_deduction_max", 1000,
                "point_notice", "100 points make 1 yuan, up to 1000 points an order", "points", user.getAsJsonObject("profile").get("point"));
    }

    /** A new unpaid payment of the user for the orders tids. */
    static JsonObject newPayment(JsonObject user, List<Integer> tids) {
        if (!db.has("payments")) db.add("payments", new JsonArray());
        JsonObject payment = object("payment_id", String.valueOf(20261200000L + db.getAsJsonArray("payments").size() + 1),
                "user_id", user.get("user_id"), "tids", tids, "status", "ready", "pay_app_id", null,
                "created_time", System.currentTimeMillis() / 1000);
        db.getAsJsonArray("payments").add(payment);
        return payment;
    }

    /** The request's payment_id, of the request's user, or a Failure. */
    static JsonObject payment(Request r) {
        int userId = r.user().get("user_id").getAsInt();
        for (JsonElement e : db.has("payments") ? db.getAsJsonArray("payments") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("payment_id").getAsString().equals(r.get("payment_id")) && p.get("user_id").getAsInt() == userId) return p;
        }
        throw new Failure(40001, "no such payment: " + r.get("payment_id"));
    }

    static JsonObject unpaid(Request r) {
        JsonObject payment = payment(r);
        if (!payment.get("status").getAsString().equals("ready")) throw new Failure(40003, "the payment is already paid");
        return payment;
    }

    /** A new order's number: the one after the highest (9001 for the first). */
    static int nextTid() {
        int tid = 9001;
        for (JsonElement e : db.getAsJsonArray("orders")) tid = Math.max(tid, e.getAsJsonObject().get("tid").getAsInt() + 1);
        return tid;
    }

    /** What the payment's orders cost: each order's payment (trade(): its lines, plus its post_fee, less its discount_fee and points_fee);
     *  a pre-sale deposit's payment (no orders) its money. */
    static double paymentMoney(JsonObject payment) {
        if (!payment.has("tids")) return payment.get("money").getAsDouble();
        double money = 0;
        for (JsonElement tid : payment.getAsJsonArray("tids")) money += trade(findBy("orders", "tid", tid.getAsInt())).get("payment").getAsDouble();
        return money;
    }

    /** The payment as Payment reads it. */
    static JsonObject paymentInfo(JsonObject p) {
        double money = paymentMoney(p);
        JsonObject user = findBy("users", "user_id", p.get("user_id").getAsInt());
        return object("payment_id", p.get("payment_id"), "money", money, "cur_money", money, "status", p.get("status"),
                "user_id", p.get("user_id"), "user_name", user.getAsJsonObject("profile").get("username"), "pay_type", "online",
                "pay_app_id", p.get("pay_app_id"), "pay_name", p.get("pay_app_id"), "payed_time", null, "op_id", 0, "op_name", "",
                "created_time", p.get("created_time"), "modified_time", p.get("created_time"), "tids", p.get("tids"),
                "hongbao_fee", 0, "zbi_fee", 0);
    }

    /** A flash-sale activity as the app reads it (HomeActivity), its status from its start and end times. */
    static JsonObject flashActivity(JsonObject a) {
        long now = System.currentTimeMillis() / 1000;
        String status = now < a.get("start_time").getAsLong() ? "comming" : now > a.get("end_time").getAsLong() ? "end" : "active";
        return object("activity_id", a.get("activity_id"), "end_time", a.get("end_time"), "activity_name", a.get("activity_name"),
                "status", status, "slide_images", a.get("slide_images"));
    }

    /** A bbs post as FindBbsInfo reads it: its author from users (level from grades), group from bbs_groups. */
    static JsonObject bbsPost(JsonObject p) {
        JsonObject user = findBy("users", "user_id", p.get("user_id").getAsInt()), profile = user.getAsJsonObject("profile");
        int level = 0;
        for (JsonElement g : db.getAsJsonArray("grades")) {
            if (g.getAsJsonObject().get("experience").getAsInt() <= user.get("experience").getAsInt()) level = g.getAsJsonObject().get("grade_id").getAsInt();
        }
        JsonArray pictures = new JsonArray();
        int sort = 0;
        for (JsonElement e : p.getAsJsonArray("pictures")) {
            JsonObject pic = e.getAsJsonObject();
            pictures.add(object("h", pic.get("h"), "pic_url", pic.get("pic_url"), "sort", sort++, "text", "", "w", pic.get("w"),
                    "video", object("duration", 0, "fileID", "", "name", "", "size", "", "data", pic.get("video"))));
        }
        return object("actInfo", null, "comments_num", p.get("comments_num"), "content", p.get("content"),
                "create_time_str", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(p.get("create_time").getAsLong() * 1000)),
                "groupInfo", findBy("bbs_groups", "id", p.get("group_id").getAsInt()), "id", p.get("id"), "intro", p.get("intro"),
                "picture", pictures, "praise_num", p.get("praise_num"), "share_num", p.get("share_num"),
                "terminal_name", p.get("terminal_name"), "title", p.get("title"), "type", p.get("type"),
                "userInfo", object("level", level, "nickname", profile.get("username"), "profile_image", profile.get("portrait_url")),
                "view_num", p.get("view_num"));
    }

    static {
        HANDLERS.put("site.theme.bar", r -> db.get("home_bars"));
        HANDLERS.put("site.theme.style", r -> db.get("theme"));
        HANDLERS.put("conf.app.home.page.ad", r -> db.get("splash"));
        HANDLERS.put("conf.app.version", r -> {
            // a download path of this server is answered as its full address, as the real server names its CDN
            JsonObject version = db.getAsJsonObject("app_version").deepCopy();
            JsonObject apk = version.getAsJsonObject("apkInfo");
            if (apk.get("downloadUrl").getAsString().startsWith("/")) {
                apk.addProperty("downloadUrl", url().replace("/index.php/", "") + apk.get("downloadUrl").getAsString());
            }
            return version;
        });
        HANDLERS.put("switch.memorial.day.theme", r -> object("is_show",
                db.getAsJsonArray("memorial_days").contains(GSON.toJsonTree(new SimpleDateFormat("MM-dd").format(new Date()))) ? 1 : 0));
        HANDLERS.put("is.newUser", r -> object("newUser", orders(r.user().get("user_id").getAsInt()).isEmpty() ? 1 : 0));
        HANDLERS.put("cart.count", r -> {
            JsonElement cart = db.getAsJsonObject("carts").get(r.user().get("user_id").getAsString());
            int number = 0;
            for (JsonElement line : cart == null ? new JsonArray() : cart.getAsJsonArray()) {
                number += line.getAsJsonObject().get("quantity").getAsInt();
            }
            return object("variety", cart == null ? 0 : cart.getAsJsonArray().size(), "number", number);
        });
        HANDLERS.put("member.index", r -> {
            JsonObject user = r.user();
            int userId = user.get("user_id").getAsInt();
            JsonObject grade = null;
            for (JsonElement g : db.getAsJsonArray("grades")) {
                if (g.getAsJsonObject().get("experience").getAsInt() <= user.get("experience").getAsInt()) grade = g.getAsJsonObject();
            }
            JsonObject info = user.getAsJsonObject("profile").deepCopy();
            info.add("gradeInfo", object("grade_id", grade.get("grade_id"), "experience", user.get("experience"),
                    "grade_name", grade.get("grade_name"), "grade_logo", grade.get("grade_logo")));
            info.addProperty("wait_pay_num", countOrders(userId, "WAIT_BUYER_PAY", false));
            info.addProperty("wait_send_goods_num", countOrders(userId, "WAIT_SELLER_SEND_GOODS", false));
            info.addProperty("wait_confirm_goods_num", countOrders(userId, "WAIT_BUYER_CONFIRM_GOODS", false));
            info.addProperty("canceled_num", countOrders(userId, "TRADE_CLOSED", false));
            int vouchers = 0; // the usable ones, as My vouchers lists them: unused and not expired
            for (JsonElement e : db.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("user_id").getAsInt() == userId && voucherState(v, System.currentTimeMillis() / 1000) == 1) vouchers++;
            }
            info.addProperty("voucher_num", vouchers);
            info.addProperty("notrate_num", countOrders(userId, "TRADE_FINISHED", true));
            info.add("cur_symbol", db.get("cur_symbol"));
            info.addProperty("sid", userId);
            info.addProperty("check_token", "valid");
            return info;
        });
        // the my tab's new portrait (the url image.upload gave)
        HANDLERS.put("member.basics.update", r -> {
            JsonObject profile = r.user().getAsJsonObject("profile");
            profile.addProperty("portrait_url", r.get("portrait_url"));
            return object("status", "success");
        });
        HANDLERS.put("app.version.info", r -> {
            db.getAsJsonArray("version_reports").add(object("aid", r.get("aid"), "version", r.get("version"),
                    "brand", r.get("brand"), "model", r.get("model"), "token", r.get("token")));
            return object("status", "success");
        });
        HANDLERS.put("site.theme.widgets", r -> widgets(db.getAsJsonObject("pages").get(r.get("tmpl"))));
        HANDLERS.put("shop.index.prefecture", r -> {
            JsonObject shop = db.getAsJsonObject("shops").getAsJsonObject(r.get("shop_id"));
            if (shop == null) throw new Failure(40001, "no such shop: " + r.get("shop_id"));
            return widgets(shop.get("widgets"));
        });
        HANDLERS.put("site.theme.widgetstwo", r -> {
            JsonObject page = db.getAsJsonObject("promotions").getAsJsonObject(r.get("tmpl"));
            if (page == null) throw new Failure(40001, "no such page: " + r.get("tmpl"));
            // a page's kind (is_redeemcode): "1" redeem codes, "3" a pre-sale sign-up (presell_id), "5" student auth (vid)
            return object("list", widgets(page.get("widgets")), "name", page.get("name"), "share", page.get("share"),
                    "is_redeemcode", page.has("type") ? page.get("type") : "0", "redirect_url", page.has("redirect_url") ? page.get("redirect_url") : "",
                    "presell_id", page.has("presell_id") ? page.get("presell_id") : 0,
                    "extend_params", object("end_time", 0, "start_time", 0, "created_time", 0, "months", 0, "status", 0,
                            "grade_id", 0, "vid", page.has("vid") ? page.get("vid") : 0, "v_desc", "", "promotions", "", "v_name", ""),
                    "tab_promotion", page.has("tab") ? page.get("tab") : null);
        });
        // ---- promotion pages (PromotionPageActivity): redeem codes (type 1), pre-sale sign-up (type 3), student auth (type 5)
        // the page reads these two answers' bare envelope: a refused code comes with data {}, a refused address with none
        HANDLERS.put("promotion.redeemcode.get", refusedWith(new JsonObject(), r -> {
            JsonElement answer = db.getAsJsonObject("captchas").remove(r.get("sess_id"));
            if (answer == null || !answer.getAsString().equalsIgnoreCase(r.get("verifycode"))) throw new Failure(30002, "wrong image code");
            JsonObject user, session;
            if (sessions.containsKey(r.get("accessToken"))) {
                user = r.user();
                session = object("accessToken", r.get("accessToken"));
            } else {
                // a visitor signs in with the phone's SMS code as the redeem dialog asks for it
                JsonElement sms = db.getAsJsonObject("sms_codes").get(r.get("account"));
                if (sms == null || !sms.getAsString().equals(r.get("smscode"))) throw new Failure(30004, "wrong SMS code");
                user = null;
                for (JsonElement e : db.getAsJsonArray("users")) {
                    if (e.getAsJsonObject().get("phone").getAsString().equals(r.get("account"))) user = e.getAsJsonObject();
                }
                if (user == null) throw new Failure(30005, "no account for this phone number");
                db.getAsJsonObject("sms_codes").remove(r.get("account"));
                session = openSession(user);
            }
            JsonObject code = null;
            for (JsonElement e : db.getAsJsonArray("redeem_codes")) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(r.get("redeem_code").trim())) code = e.getAsJsonObject();
            }
            if (code == null) throw new Failure(40001, "兑换码无效");
            if (!code.get("used_by").isJsonNull()) throw new Failure(40003, "兑换码已被使用");
            code.add("used_by", user.get("user_id"));
            if (code.has("coupon")) {
                // the coupon it holds becomes the user's
                JsonObject coupon = code.getAsJsonObject("coupon").deepCopy();
                coupon.add("user_id", user.get("user_id"));
                coupon.addProperty("coupon_code", "RC" + code.get("code_id").getAsString() + user.get("user_id").getAsString());
                coupon.addProperty("obtain_time", System.currentTimeMillis() / 1000);
                db.getAsJsonArray("coupons").add(coupon);
            }
            return object("accessToken", session.get("accessToken"),
                    "redeemcode", object("type", code.get("type"), "code_id", code.get("code_id")));
        }));
        HANDLERS.put("promotion.redeemcode.user.addr", refusedWith(null, r -> {
            // where the prize of a redeemed product code goes
            JsonObject user = r.user(), code = null;
            for (JsonElement e : db.getAsJsonArray("redeem_codes")) {
                if (e.getAsJsonObject().get("code_id").getAsString().equals(r.get("code_id"))) code = e.getAsJsonObject();
            }
            if (code == null || !code.get("used_by").equals(user.get("user_id"))) throw new Failure(40001, "no such redeemed code");
            if (r.get("name").isEmpty() || !r.get("mobile").matches("1\\d{10}") || r.get("area").isEmpty() || r.get("addr").isEmpty()) {
                throw new Failure(40002, "please fill in the whole address");
            }
            code.add("address", object("name", r.get("name"), "mobile", r.get("mobile"), "area", r.get("area"), "addr", r.get("addr")));
            return object("code_id", code.get("code_id"));
        }));
        HANDLERS.put("promotion.presell.pre.participate.add", r -> {
            JsonObject user = r.user(), presell = presell(r);
            JsonElement sms = db.getAsJsonObject("sms_codes").get(r.get("mobile"));
            if (sms == null || !sms.getAsString().equals(r.get("smsCode"))) throw new Failure(30004, "短信验证码错误");
            for (JsonElement e : db.getAsJsonArray("presell_participants")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").equals(user.get("user_id")) && o.get("presell_id").equals(presell.get("presell_id"))) {
                    throw new Failure(40003, "already booked");
                }
            }
            db.getAsJsonObject("sms_codes").remove(r.get("mobile"));
            db.getAsJsonArray("presell_participants").add(object("participate_id", db.getAsJsonArray("presell_participants").size() + 1,
                    "presell_id", presell.get("presell_id"), "user_id", user.get("user_id"), "mobile", r.get("mobile"),
                    "participate_status", "booked", "create_time", System.currentTimeMillis() / 1000, "tid", ""));
            return object("status", "success");
        });
        HANDLERS.put("rrx.token.auth.url", r -> {
            // Signs the user in to a Rrx (H5 promotion) page of the shop's Rrx app: its redirect with the user's identity.
            int userId = r.user().get("user_id").getAsInt();
            if (!r.get("app_key").equals(db.getAsJsonObject("rrx").get("app_key").getAsString())) throw new Failure(40601, "unknown Rrx app");
            // the link hands its redirect on still URL-encoded
            String redirect = URLDecoder.decode(r.get("redirect"), StandardCharsets.UTF_8);
            if (redirect.isEmpty()) throw new Failure(40602, "no page to open");
            return object("rrxAuthUrl", redirect + (redirect.contains("?") ? "&" : "?") + "h5_guid=" + r.get("h5_guid")
                    + "&uid=" + userId + "&time_stamp=" + r.get("time_stamp"));
        });
        HANDLERS.put("user.verify.status", r -> {
            // -1 not applied, 0 waiting for review, 1 passed, 2 refused
            JsonObject user = r.user();
            JsonObject v = db.getAsJsonObject("student_verifies").getAsJsonObject(user.get("user_id").getAsString() + "/" + r.get("vid"));
            if (v == null) return object("status", -1, "msg", "", "images", object("imageUrl_1", "", "imageUrl_2", ""));
            return object("status", v.get("status"), "msg", v.get("status").getAsInt() == 0 ? "审核中" : v.get("status").getAsInt() == 1
                    ? "已认证" : "未通过，请重新上传", "images", object("imageUrl_1", v.get("imageUrl_1"), "imageUrl_2", v.get("imageUrl_2")));
        });
        HANDLERS.put("user.verify.add", r -> {
            JsonObject user = r.user();
            if (r.get("imageUrl_1").isEmpty()) throw new Failure(40002, "please upload the student card");
            String key = user.get("user_id").getAsString() + "/" + r.get("vid");
            JsonObject old = db.getAsJsonObject("student_verifies").getAsJsonObject(key);
            if (old != null && old.get("status").getAsInt() != 2) throw new Failure(40003, "already applied");
            db.getAsJsonObject("student_verifies").add(key, object("status", 0, "imageUrl_1", r.get("imageUrl_1"), "imageUrl_2", r.get("imageUrl_2")));
            return object("status", "success");
        });
        HANDLERS.put("category.itemCategory", r -> {
            JsonArray tree = new JsonArray();
            for (JsonElement c : db.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("parent_id").getAsInt() == 0) tree.add(category(c.getAsJsonObject(), null));
            }
            return tree;
        });
        HANDLERS.put("item.search", r -> {
            List<JsonObject> found = new ArrayList<>();
            String words = r.get("search_keywords").toLowerCase();
            for (JsonElement e : db.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                // the drawer's picks come comma separated: a product in any picked category (or of any picked brand) matches
                boolean inCats = r.get("cat_id").isEmpty(), ofBrands = r.get("brand_id").isEmpty();
                for (String id : r.get("cat_id").isEmpty() ? new String[0] : r.get("cat_id").split(",")) inCats |= inCategory(p.get("cat_id").getAsInt(), Integer.parseInt(id));
                for (String id : r.get("brand_id").isEmpty() ? new String[0] : r.get("brand_id").split(",")) ofBrands |= p.get("brand_id").getAsString().equals(id);
                if (inCats && ofBrands && p.get("title").getAsString().toLowerCase().contains(words)) found.add(p);
            }
            if (r.get("orderBy").startsWith("price")) {
                found.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble())
                        * (r.get("orderBy").endsWith("desc") ? -1 : 1));
            } else if (!r.get("orderBy").isEmpty()) {
                // sold_quantity (most sold first) or modified_time (newest first)
                found.sort((a, b) -> Long.compare(b.get(r.get("orderBy")).getAsLong(), a.get(r.get("orderBy")).getAsLong()));
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : r.page(found, 20)) {
                list.add(object("item_id", p.get("item_id"), "title", p.get("title"), "sub_title", p.get("sub_title"),
                        "image_default_id", p.get("image_default_id"), "price", p.get("price"), "presell_price", p.get("presell_price"),
                        "mkt_price", p.get("mkt_price").getAsString(), "staff_price", p.get("staff_price"),
                        "sold_quantity", p.get("sold_quantity"), "tag", p.get("tag"), "gift", null, "promotion", null));
            }
            return object("pagers", object("total", found.size()), "cur_symbol", db.get("cur_symbol"), "list", list);
        });
        HANDLERS.put("member.checkIn.add", r -> {
            JsonObject profile = r.user().getAsJsonObject("profile");
            if (profile.get("checkin_status").getAsBoolean()) throw new Failure(40002, "already checked in today");
            profile.addProperty("checkin_status", true);
            profile.addProperty("checkin_days", profile.get("checkin_days").getAsInt() + 1);
            profile.addProperty("point", profile.get("point").getAsInt() + profile.get("checkinPointNum").getAsInt());
            return object("point", profile.get("checkinPointNum"), "checkin_days", profile.get("checkin_days"), "status", "success");
        });
        HANDLERS.put("task.list", r -> {
            JsonObject user = r.user(), profile = user.getAsJsonObject("profile");
            JsonArray tasks = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("tasks")) tasks.add(taskItem(user, e.getAsJsonObject()));
            JsonObject checkin = db.getAsJsonObject("checkin_list").deepCopy();
            checkin.add("checkin_status", profile.get("checkin_status"));
            checkin.add("checkin_days", profile.get("checkin_days"));
            return object("config", object("bg_img", "/images/task-bg.png"), "tasks", tasks, "checkin_info", checkin);
        });
        HANDLERS.put("task.start", r -> {
            JsonObject task = task(r), progress = taskProgress(r.user(), task);
            progress.addProperty("page_id", r.get("page_id"));
            progress.addProperty("started_at", System.currentTimeMillis());
            return object("status", "succ", "res_sec", task.get("browse_duration"));
        });
        HANDLERS.put("task.stop", r -> {
            JsonObject progress = taskProgress(r.user(), task(r));
            progress.remove("started_at");
            return object("status", "succ", "res_sec", 0);
        });
        HANDLERS.put("task.finish", r -> {
            JsonObject task = task(r), progress = taskProgress(r.user(), task);
            if (!progress.has("started_at") || !r.get("page_id").equals(progress.get("page_id").getAsString())) {
                throw new Failure(40003, "task not started on this page");
            }
            long left = progress.get("started_at").getAsLong() + task.get("browse_duration").getAsLong() * 1000 - System.currentTimeMillis();
            if (left > 0) return object("status", "wait", "res_sec", (int) Math.ceil(left / 1000.0));
            progress.remove("started_at");
            progress.addProperty("complete_num", Math.min(task.get("total_num").getAsInt(), progress.get("complete_num").getAsInt() + 1));
            return object("status", "succ", "res_sec", 0);
        });
        HANDLERS.put("task.check", r -> {
            JsonObject user = r.user(), task = task(r), progress = taskProgress(user, task);
            if (progress.get("complete_num").getAsInt() < task.get("total_num").getAsInt() || progress.get("checked").getAsBoolean()) {
                return object("status", "fail", "res_sec", 0);
            }
            progress.addProperty("checked", true);
            JsonObject profile = user.getAsJsonObject("profile");
            profile.addProperty("point", profile.get("point").getAsInt()
                    + task.get("reward_per_task").getAsInt() * task.get("total_num").getAsInt());
            return object("status", "succ", "res_sec", 0);
        });
        HANDLERS.put("checkin.rules", r -> {
            r.user();
            return db.get("checkin_rules");
        });
        HANDLERS.put("member.prize", r -> {
            int userId = r.user().get("user_id").getAsInt();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("prizes")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId) mine.add(0, e.getAsJsonObject());
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : r.page(mine, 10)) {
                JsonObject row = p.deepCopy();
                row.remove("user_id");
                list.add(row);
            }
            return object("total", mine.size(), "prizes", list);
        });
        HANDLERS.put("member.prize.receiver.update", r -> {
            JsonObject prize = findBy("prizes", "result_id", Integer.parseInt(r.get("result_id").isEmpty() ? "0" : r.get("result_id")));
            if (prize == null || prize.get("user_id").getAsInt() != r.user().get("user_id").getAsInt()) {
                throw new Failure(40001, "no such prize: " + r.get("result_id"));
            }
            if (prize.get("is_delivery").getAsInt() != 1) throw new Failure(40002, "this prize is not delivered");
            for (String field : new String[] {"receiver_name", "receiver_phone", "receiver_area", "addr"}) {
                if (r.get(field).isEmpty()) throw new Failure(40002, "please fill in " + field.replace('_', ' '));
            }
            for (String field : new String[] {"receiver_name", "receiver_phone", "receiver_area", "receiver_zip", "addr"}) {
                prize.addProperty(field, r.get(field));
            }
            return object("status", "success");
        });
        HANDLERS.put("promotion.lottery.get.info", r -> {
            JsonObject user = r.user(), lottery = lottery(r).deepCopy();
            JsonArray won = new JsonArray();
            for (JsonObject d : lotteryDraws(user, lottery)) {
                if (!d.get("bonus_type").getAsString().equals("none")) {
                    won.add(object("bonus_type", d.get("bonus_type"), "bonus_desc", d.get("bonus_desc"), "bonus_time", d.get("bonus_time")));
                }
            }
            lottery.addProperty("lottery_joint_limit", drawsLeft(user, lottery));
            lottery.add("loginName", user.getAsJsonObject("profile").get("username"));
            lottery.add("prize_info", won);
            return lottery;
        });
        HANDLERS.put("promotion.lottery.get.prize", r -> {
            JsonObject user = r.user(), lottery = lottery(r);
            if (!r.get("last_modified_time").equals(lottery.get("modified_time").getAsString())) {
                throw new Failure(40005, "the lottery has changed, please reload it");
            }
            if (drawsLeft(user, lottery) <= 0) throw new Failure(40002, "no draws left");
            JsonArray bonuses = lottery.getAsJsonArray("bonus_info");
            JsonObject bonus = bonuses.get(lotteryDraws(user, lottery).size() % bonuses.size()).getAsJsonObject();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            db.getAsJsonArray("lottery_draws").add(object("user_id", user.get("user_id"), "lottery_id", lottery.get("lottery_id"),
                    "bonus_id", bonus.get("id"), "bonus_type", bonus.get("bonus_type"), "bonus_desc", bonus.get("bonus_desc"), "bonus_time", time));
            if (!bonus.get("bonus_type").getAsString().equals("none")) {
                JsonArray prizes = db.getAsJsonArray("prizes");
                prizes.add(object("result_id", prizes.size() + 1, "user_id", user.get("user_id"), "prize_from", "lottery",
                        "bonus_type", bonus.get("bonus_type"), "bonus_desc", bonus.get("bonus_desc"), "img", bonus.get("img"),
                        "receiver_name", null, "receiver_area", null, "receiver_zip", null, "receiver_phone", null, "addr", null,
                        "is_delivery", bonus.get("bonus_type").getAsString().equals("custom") ? 1 : 0));
            }
            if (bonus.get("bonus_type").getAsString().equals("point")) {
                JsonObject profile = user.getAsJsonObject("profile");
                profile.addProperty("point", profile.get("point").getAsInt() + bonus.get("num").getAsInt());
            }
            return object("prizeInfo", object("bonus_type", bonus.get("bonus_type"), "color", bonus.get("color"),
                    "hongbaomoney", bonus.get("hongbaomoney"), "id", bonus.get("id"), "lottery_id", lottery.get("lottery_id").getAsString(),
                    "lottery_joint_limit", drawsLeft(user, lottery), "num", bonus.get("num")),
                    "bonus_type", bonus.get("bonus_type"), "lottery_id", lottery.get("lottery_id"),
                    "lottery_name", lottery.get("lottery_name"), "user_id", user.get("user_id"));
        });
        HANDLERS.put("member.point.lottery", r -> {
            JsonObject user = r.user(), lottery = lottery(r), profile = user.getAsJsonObject("profile");
            int cost = lottery.get("lottery_point_num").getAsInt();
            if (profile.get("point").getAsInt() < cost) throw new Failure(40002, "not enough points");
            profile.addProperty("point", profile.get("point").getAsInt() - cost);
            db.getAsJsonArray("lottery_tickets").add(object("user_id", user.get("user_id"), "lottery_id", lottery.get("lottery_id")));
            return new JsonPrimitive(drawsLeft(user, lottery));
        });
        BARE.add("member.point.lottery");
        HANDLERS.put("promotion.scratchcard.detail", r -> {
            JsonObject card = scratchcard(r).deepCopy();
            int left = card.get("scratchcard_joint_limit").getAsInt() - scratchResults(r.user(), card).size();
            card.remove("prizes");
            return object("scratchcard", card, "userInfo", object("timesLimit", Math.max(0, left)), "notice", card.remove("notice"));
        });
        HANDLERS.put("promotion.scratchcard.prize.gen2", r -> {
            JsonObject card = scratchcard(r), user = r.user();
            List<JsonObject> done = scratchResults(user, card);
            if (done.size() >= card.get("scratchcard_joint_limit").getAsInt()) {
                return object("error", true, "msg", "no chances left", "prizeInfo", null, "success", false);
            }
            JsonArray prizes = card.getAsJsonArray("prizes");
            JsonObject prize = prizes.get(done.size() % prizes.size()).getAsJsonObject();
            JsonObject result = object("result_id", db.getAsJsonArray("scratchcard_results").size() + 1,
                    "bonus_type", prize.get("bonus_type"), "bonus_desc", prize.get("bonus_desc"), "point", prize.get("point"),
                    "scratchcard_id", card.get("scratchcard_id"), "scratchcard_name", card.get("scratchcard_name"),
                    "status", "gen", "user_id", user.get("user_id"), "img", prize.get("img"));
            db.getAsJsonArray("scratchcard_results").add(result);
            return object("error", false, "msg", "", "prizeInfo", result, "success", true);
        });
        HANDLERS.put("promotion.scratchcard.prize.issue2", r -> {
            JsonObject user = r.user(), result = findBy("scratchcard_results", "result_id", Integer.parseInt(r.get("scratchcard_result_id")));
            if (result == null || result.get("user_id").getAsInt() != user.get("user_id").getAsInt() || !result.get("status").getAsString().equals("gen")) {
                return object("status", "fail");
            }
            result.addProperty("status", "issued");
            JsonObject profile = user.getAsJsonObject("profile");
            profile.addProperty("point", profile.get("point").getAsInt() + result.get("point").getAsInt());
            return object("status", "success");
        });
        // the password logins: the app encrypts the password with conf.rsa's public key; the image code is used up once tried
        HANDLERS.put("conf.rsa", r -> object("public_key", Base64.getEncoder().encodeToString(RSA.getPublic().getEncoded())));
        HANDLERS.put("zte.phone.password.login", r -> {
            JsonElement answer = db.getAsJsonObject("captchas").remove(r.get("sessionId"));
            if (answer == null || !answer.getAsString().equalsIgnoreCase(r.get("vcode"))) throw new Failure(30002, "wrong image code");
            String password = decrypt(r.get("password"));
            for (JsonElement e : db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("phone").getAsString().equals(r.get("phone")) && u.get("password").getAsString().equals(password)) {
                    return openSession(u);
                }
            }
            throw new Failure(30001, "wrong phone number or password");
        });
        HANDLERS.put("zte.uac.code.login", r -> {
            String password = decrypt(r.get("password"));
            for (JsonElement e : db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("employee_id") && u.get("employee_id").getAsString().equals(r.get("employeeId"))
                        && u.get("password").getAsString().equals(password) && u.get("uac_code").getAsString().equals(r.get("uacCode"))) {
                    return openSession(u);
                }
            }
            throw new Failure(30006, "wrong employee number, password or UAC code");
        });
        HANDLERS.put("conf.app.member.index.ad", r -> db.get("member_ad"));
        HANDLERS.put("user.new.message.status", r -> {
            int userId = r.user().get("user_id").getAsInt(), platform = 0, trade = 0;
            for (JsonElement e : db.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("user_id").getAsInt() == userId && !m.get("read").getAsBoolean()) {
                    if (m.get("type").getAsString().equals("trade")) trade++; else platform++;
                }
            }
            return object("total", platform + trade, "platform", platform, "trade", trade);
        });
        // message centre (MessageTradeFragment, MessagePlatformFragment): the user's messages of that tab; listing them reads them
        HANDLERS.put("user.trade.message", r -> messages(r, "trade"));
        HANDLERS.put("user.platform.message", r -> messages(r, "platform"));
        HANDLERS.put("keyword.list", r -> {
            JsonArray words = new JsonArray();
            for (JsonElement w : db.getAsJsonArray("hot_words")) words.add(object("keyword_name", w));
            return object("keywordList", words);
        });
        HANDLERS.put("item.filterItems", r -> {
            String words = r.get("search_keywords").toLowerCase();
            JsonArray cats = new JsonArray(), brands = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("title").getAsString().toLowerCase().contains(words)) continue;
                JsonObject cat = findBy("categories", "cat_id", p.get("cat_id").getAsInt());
                JsonObject item = object("cat_id", cat.get("cat_id"), "cat_name", cat.get("cat_name"));
                JsonObject brand = object("brand_id", p.get("brand_id"), "brand_name", p.get("brand_name"));
                if (!cats.contains(item)) cats.add(item);
                if (!brands.contains(brand)) brands.add(brand);
            }
            return object("brand", brands, "cat", cats, "brand_count", brands.size(), "cat_count", cats.size());
        });
        // the cart tab loads the cart on each return for every user and reads a guest's answer as an empty cart
        HANDLERS.put("cart.get", r -> cartGoods(r.get("accessToken").isEmpty() ? object("user_id", 0) : r.user()));
        HANDLERS.put("cart.update", r -> {
            JsonArray lines = cartLines(r.user());
            for (JsonElement e : JsonParser.parseString(r.get("cart_params").isEmpty() ? "[]" : r.get("cart_params")).getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                for (JsonElement l : lines) {
                    JsonObject line = l.getAsJsonObject();
                    if (line.get("cart_id").getAsInt() != change.get("cart_id").getAsInt()) continue;
                    if (change.has("is_checked")) line.addProperty("is_checked", change.get("is_checked").getAsInt() == 1 ? 1 : 0);
                    if (change.has("totalQuantity")) line.addProperty("quantity", Math.max(1, change.get("totalQuantity").getAsInt()));
                }
            }
            return object("status", "success");
        });
        HANDLERS.put("cart.del", r -> {
            List<String> ids = List.of(r.get("cart_id").split(","));
            JsonArray lines = cartLines(r.user());
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (ids.contains(lines.get(i).getAsJsonObject().get("cart_id").getAsString())) lines.remove(i);
            }
            return object("status", "success");
        });
        HANDLERS.put("promotion.activity.list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("flash_activities")) list.add(flashActivity(e.getAsJsonObject()));
            return object("list", list, "pagers", object("total", list.size()));
        });
        HANDLERS.put("promotion.activity.detail", r -> {
            JsonObject a = findBy("flash_activities", "activity_id", Integer.parseInt(r.get("activity_id").isEmpty() ? "0" : r.get("activity_id")));
            if (a == null) throw new Failure(40001, "no such activity: " + r.get("activity_id"));
            JsonObject info = flashActivity(a);
            JsonArray items = a.getAsJsonArray("items"), list = new JsonArray();
            for (JsonElement e : r.page(items.asList(), 20)) {
                JsonObject item = e.getAsJsonObject(), p = findBy("products", "item_id", item.get("item_id").getAsInt());
                list.add(object("activity_tag", item.get("activity_tag"), "end_time", a.get("end_time"),
                        "item_default_image", p.get("image_default_id"), "item_id", p.get("item_id"), "activity_id", a.get("activity_id"),
                        "activity_price", item.get("activity_price"), "title", p.get("title"), "price", p.get("price"),
                        "sub_title", p.get("sub_title"), "isEnd", info.get("status").getAsString().equals("end")));
            }
            return object("info", info, "list", list, "pagers", object("total", items.size()));
        });
        HANDLERS.put("item.details", r -> {
            JsonObject p = findBy("products", "item_id", Integer.parseInt(r.get("item_id").isEmpty() ? "0" : r.get("item_id")));
            JsonObject shop = p == null ? null : sellerOf(p.get("item_id").getAsInt());
            JsonObject sku = shop == null ? null : skuOf(shop, p.get("item_id").getAsInt());
            if (p == null || sku == null) throw new Failure(40001, "no such item: " + r.get("item_id"));
            String price = String.format("%.2f", p.get("price").getAsDouble());
            JsonObject specSku = new JsonObject(), specsNew = new JsonObject();
            for (JsonObject k : itemSkus(p, shop)) {
                specSku.add(k.has("spec_value_id") ? k.get("spec_value_id").getAsString() : k.get("sku_id").getAsString(), object("item_id", p.get("item_id"),
                        "store", k.get("store"), "activity_price", 0, "mkt_price", p.get("mkt_price"), "valid", k.get("store").getAsInt() > 0,
                        "limit", k.get("limit"), "sku_id", k.get("sku_id"), "price", k.has("price") ? String.format("%.2f", k.get("price").getAsDouble()) : price,
                        "staff_price", p.get("staff_price"), "pintuan_price", 0, "package_price", 0, "spec", k.get("spec_info"), "newUser_price", 0));
            }
            for (JsonElement g : p.has("specs") ? p.getAsJsonArray("specs") : new JsonArray()) {
                JsonObject spec = g.getAsJsonObject(), values = new JsonObject();
                for (JsonElement v : spec.getAsJsonArray("values")) {
                    JsonObject value = v.getAsJsonObject();
                    values.add(value.get("spec_value_id").getAsString(), object("spec_value", value.get("spec_value"), "relation_spec_val", new JsonObject(),
                            "spec_image", "", "spec_value_id", value.get("spec_value_id"), "is_default", value.has("is_default") ? value.get("is_default") : 0));
                }
                specsNew.add(spec.get("spec_id").getAsString(), object("spec_name", spec.get("spec_name"), "spec_values", values,
                        "spec_id", spec.get("spec_id"), "spec_val", values));
            }
            JsonObject item = object("aftersales_month_count", 0, "brand_name", "", "sub_stock", 0, "bn", sku.get("bn"),
                    "images", List.of(p.get("image_default_id").getAsString()), "isRecyclable", 0, "allow_zte_bonus", 0, "allow_hb_fq", 0,
                    "is_selfshop", shop.get("shop_type").getAsString().equals("self") ? 1 : 0, "is_virtual", 0,
                    "default_sku_id", sku.get("sku_id"), "sub_title", p.get("sub_title"), "service", new JsonArray(), "title", p.get("title"),
                    "has_discount", 0, "is_offline", 0, "realStore", sku.get("store"), "item_id", p.get("item_id"), "pintuan_price", 0,
                    "price", price, "cost_price", 0, "mkt_price", p.get("mkt_price"), "cat_id", p.get("cat_id"), "is_share", 0,
                    "store", sku.get("store"), "rate_neutral_count", 0, "rate_bad_count", 0, "rate_good_count", 0, "rate_count", 0,
                    "natureProps", new JsonArray(), "spec", object("specSku", specSku, "specs_new", specsNew, "specs", new JsonArray()),
                    "video_link", "", "image_default_id", p.get("image_default_id"), "wap_subdesc", p.get("sub_title"), "show_mkt_price", 1,
                    "staff_price", p.get("staff_price"), "staff_price_desc", "", "newParams", new JsonArray(), "hb_fq_num", null,
                    "is_newUser", 0, "newUser_price", 0);
            JsonObject shopInfo = object("lat", "", "lng", "", "shop_descript", "", "shop_id", shop.get("shop_id"), "shop_logo", "",
                    "shop_name", shop.get("shop_name"), "shop_type", shop.get("shop_type"), "shopname", shop.get("shop_name"),
                    "shoptype", shop.get("shop_type"));
            return object("activityTag", flashTag(p), "item", item, "hold_item", new JsonArray(), "seo", null,
                    "props", p.has("props") ? p.get("props") : new JsonArray(), "collect", null, "packages", packagesOf(p.get("item_id").getAsInt()),
                    "share", null, "promotionPintuan", null, "promotionTag", null, "couponData", shopCoupons(shop.get("shop_id").getAsInt()),
                    "giftTag", giftTag(p), "presaleTag", presaleTag(p.get("item_id").getAsInt()), "shop", shopInfo, "directedTag", null,
                    "service_item", new JsonObject(), "timeTag", p.get("time_tag"));
        });
        HANDLERS.put("item.packageInfo", r -> packageInfo(findBy("packages", "package_id", Integer.parseInt(r.get("package_id").isEmpty() ? "0" : r.get("package_id")))));
        HANDLERS.put("cart.add", r -> {
            if (r.get("obj_type").equals("package")) return addPackage(r);
            JsonObject user = r.user();
            int itemId = Integer.parseInt(r.get("item_id").isEmpty() ? "0" : r.get("item_id"));
            int quantity = Integer.parseInt(r.get("quantity").isEmpty() ? "1" : r.get("quantity"));
            JsonObject p = findBy("products", "item_id", itemId), shop = sellerOf(itemId);
            JsonObject sku = shop == null ? null : skuOf(shop, itemId);
            if (p == null || sku == null) throw new Failure(40001, "no such item: " + r.get("item_id"));
            for (JsonObject k : itemSkus(p, shop)) {
                // the sku chosen on the product page (the cart keeps one line a product)
                if (k.get("sku_id").getAsString().equals(r.get("sku_id")) && k.get("store").getAsInt() <= 0) throw new Failure(40006, "out of stock");
            }
            JsonArray lines = cartLines(user);
            JsonObject line = null;
            int nextId = 0;
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("carts").entrySet()) {
                for (JsonElement l : e.getValue().getAsJsonArray()) nextId = Math.max(nextId, l.getAsJsonObject().get("cart_id").getAsInt());
            }
            for (JsonElement l : lines) {
                if (l.getAsJsonObject().get("item_id").getAsInt() == itemId) line = l.getAsJsonObject();
            }
            int total = quantity + (line == null || !r.get("mode").equals("cart") ? 0 : line.get("quantity").getAsInt());
            if (quantity < 1 || total > Math.min(sku.get("store").getAsInt(), sku.get("limit").getAsInt())) {
                throw new Failure(40002, "quantity over the limit of " + Math.min(sku.get("store").getAsInt(), sku.get("limit").getAsInt()));
            }
            if (r.get("mode").equals("fastbuy")) {
                // buy now: a line of its own for the checkout, the cart stays as it is; at the price the product page shows
                // (a running flash sale's activity_price, else a running time_tag's detail_price)
                line = object("cart_id", nextId + 1, "item_id", itemId, "quantity", quantity, "is_checked", 1);
                JsonObject flash = flashTag(p), time = p.has("time_tag") && p.get("time_tag").isJsonObject() ? p.getAsJsonObject("time_tag") : null;
                long at = System.currentTimeMillis() / 1000;
                if (flash != null) line.add("price", flash.get("activity_price"));
                else if (time != null && at >= time.get("start_time").getAsLong() && at < time.get("end_time").getAsLong()) line.add("price", time.get("detail_price"));
                if (!db.has("fastbuy")) db.add("fastbuy", new JsonObject());
                db.getAsJsonObject("fastbuy").add(user.get("user_id").getAsString(), line);
            } else if (line == null) {
                line = object("cart_id", nextId + 1, "item_id", itemId, "quantity", quantity, "is_checked", 1);
                lines.add(line);
            } else {
                line.addProperty("quantity", total);
                line.addProperty("is_checked", 1);
            }
            long now = System.currentTimeMillis() / 1000;
            return object("status", "success", "created_time", now, "is_checked", 1, "user_id", user.get("user_id"),
                    "user_ident", user.get("user_id").getAsString(), "shop_id", shop.get("shop_id"), "obj_type", "item",
                    "obj_ident", "item_" + sku.get("sku_id").getAsString(), "item_id", itemId, "sku_id", sku.get("sku_id"),
                    "title", p.get("title"), "image_default_id", p.get("image_default_id"), "quantity", line.get("quantity"), "hb_fq_num", 0,
                    "modified_time", now, "cart_id", line.get("cart_id"), "msg", "", "payment", null);
        });
        HANDLERS.put("promotion.presell.participate.add", r -> {
            JsonObject user = r.user(), presell = presell(r);
            if (!r.get("mobile").matches("1\\d{10}")) throw new Failure(30003, "wrong phone number");
            for (JsonElement e : db.getAsJsonArray("presell_participants")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").equals(user.get("user_id")) && o.get("presell_id").equals(presell.get("presell_id"))) {
                    throw new Failure(40003, "already booked");
                }
            }
            db.getAsJsonArray("presell_participants").add(object("participate_id", db.getAsJsonArray("presell_participants").size() + 1,
                    "presell_id", presell.get("presell_id"), "user_id", user.get("user_id"), "mobile", r.get("mobile"),
                    "participate_status", "booked", "create_time", System.currentTimeMillis() / 1000, "tid", ""));
            return object("status", "success");
        });
        HANDLERS.put("promotion.presell.participate.get", r -> {
            JsonObject user = r.user();
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("presell_participants")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("user_id").equals(user.get("user_id"))) continue;
                JsonObject presell = findBy("presells", "presell_id", o.get("presell_id").getAsInt());
                JsonObject p = findBy("products", "item_id", presell.get("item_id").getAsInt());
                JsonObject sku = skuOf(findBy("cart_shops", "shop_id", presell.get("shop_id").getAsInt()), p.get("item_id").getAsInt());
                mine.add(0, object("booking_end_time", 0, "booking_start_time", 0, "create_time", o.get("create_time"),
                        "deposit", presell.get("deposit"), "deposit_nopay", false, "image_default_id", p.get("image_default_id"),
                        "is_deposit", presell.get("is_deposit"), "is_gift", 0, "item_id", p.get("item_id"), "mobile", o.get("mobile"),
                        "notify_status", "", "notify_time", 0, "nowtime", System.currentTimeMillis() / 1000, "open_sale_end_time", presell.get("open_sale_end_time"),
                        "open_sale_start_time", 0, "participate_id", o.get("participate_id"), "participate_status", o.get("participate_status"),
                        "payback", 0, "presell_desc", "", "presell_id", presell.get("presell_id"), "presell_name", presell.get("presell_name"),
                        "presell_type", "", "price", p.get("price"), "process", 0, "shop_id", presell.get("shop_id"), "sku_id", presell.get("sku_id"),
                        "spec_info", sku.get("spec_info"), "step_end", false, "title", p.get("title"), "user_id", user.get("user_id").getAsString(),
                        "user_use", true, "tid", o.get("tid")));
            }
            JsonArray list = new JsonArray();
            r.page(mine, 20).forEach(list::add);
            return object("list", list, "total", mine.size());
        });
        HANDLERS.put("promotion.presell.deposit.pay", r -> {
            JsonObject user = r.user(), presell = presell(r);
            if (presell.get("is_deposit").getAsInt() != 1) throw new Failure(40003, "this pre-sale takes no deposit");
            if (r.get("mobile").isEmpty()) throw new Failure(30003, "wrong phone number");
            String paymentId = String.valueOf(System.currentTimeMillis()) + (db.getAsJsonArray("payments").size() + 1);
            db.getAsJsonArray("payments").add(object("payment_id", paymentId, "user_id", user.get("user_id"), "presell_id",
                    presell.get("presell_id"), "mobile", r.get("mobile"), "money", presell.get("deposit"), "status", "ready"));
            return object("payment_id", paymentId);
        });
        HANDLERS.put("user.presell.participate.get", r -> {
            JsonObject user = r.user(), presell = presell(r);
            for (JsonElement e : db.getAsJsonArray("presell_participants")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").equals(user.get("user_id")) && o.get("presell_id").equals(presell.get("presell_id"))) {
                    return object("participate_info", object("participate_status", 1, "mobile", o.get("mobile")));
                }
            }
            // not taken part yet: the account's phone is offered
            return object("participate_info", object("participate_status", 0, "mobile", user.get("phone")));
        });
        HANDLERS.put("member.favorite.all", r -> {
            JsonObject favorites = db.getAsJsonObject("favorites");
            String userId = r.user().get("user_id").getAsString();
            return object("shop", new JsonArray(), "item", favorites.has(userId) ? favorites.get(userId) : new JsonArray());
        });
        HANDLERS.put("member.favorite.item.add", r -> {
            JsonObject favorites = db.getAsJsonObject("favorites");
            String userId = r.user().get("user_id").getAsString();
            JsonPrimitive itemId = new JsonPrimitive(Integer.parseInt(r.get("item_id")));
            if (findBy("products", "item_id", itemId.getAsInt()) == null) throw new Failure(40001, "no such item: " + itemId);
            if (!favorites.has(userId)) favorites.add(userId, new JsonArray());
            if (!favorites.getAsJsonArray(userId).contains(itemId)) favorites.getAsJsonArray(userId).add(itemId);
            return object("status", "success");
        });
        HANDLERS.put("member.favorite.item.remove", r -> {
            JsonObject favorites = db.getAsJsonObject("favorites");
            String userId = r.user().get("user_id").getAsString();
            if (favorites.has(userId)) favorites.getAsJsonArray(userId).remove(new JsonPrimitive(Integer.parseInt(r.get("item_id"))));
            return object("status", "success");
        });
        HANDLERS.put("promotion.shop.cartpromotion.detail", r -> {
            JsonObject promotion = findBy("cart_promotions", "promotion_id", Integer.parseInt(r.get("promotion_id").isEmpty() ? "0" : r.get("promotion_id")));
            if (promotion == null) throw new Failure(40001, "no such promotion: " + r.get("promotion_id"));
            long now = System.currentTimeMillis() / 1000;
            JsonObject info = object("check_status", "agree", "created_time", promotion.get("start_time"), "end_time", promotion.get("end_time"),
                    "promotion_ad_img", "", "promotion_desc", promotion.get("promotion_desc"), "promotion_id", promotion.get("promotion_id"),
                    "promotion_name", promotion.get("promotion_name"), "promotion_tag", promotion.get("promotion_tag"),
                    "promotion_type", promotion.get("promotion_type"), "rel_promotion_id", 0, "shop_id", promotion.get("shop_id"),
                    "start_time", promotion.get("start_time"), "used_platform", "mobile",
                    "valid", now >= promotion.get("start_time").getAsLong() && now <= promotion.get("end_time").getAsLong());
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement id : promotion.getAsJsonArray("item_ids")) {
                JsonObject p = findBy("products", "item_id", id.getAsInt());
                items.add(object("image_default_id", p.get("image_default_id"), "item_id", p.get("item_id"), "mkt_price", p.get("mkt_price"),
                        "price", p.get("price"), "shop_id", promotion.get("shop_id"), "sub_title", p.get("sub_title"), "title", p.get("title")));
            }
            JsonArray list = new JsonArray();
            r.page(items, 20).forEach(list::add);
            return object("info", info, "list", list, "pagers", object("total", items.size()));
        });
        HANDLERS.put("item.rate.list", r -> {
            int itemId = Integer.parseInt(r.get("item_id").isEmpty() ? "0" : r.get("item_id"));
            // rate_type: 0 all, 1 good, 2 neutral, 3 bad, 4 with pictures
            String type = r.get("rate_type").isEmpty() ? "0" : r.get("rate_type");
            List<JsonElement> rates = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("rates")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("item_id").getAsInt() != itemId) continue;
                String result = o.get("result").getAsString();
                if (type.equals("1") && !result.equals("good") || type.equals("2") && !result.equals("neutral")
                        || type.equals("3") && !result.equals("bad") || type.equals("4") && o.getAsJsonArray("rate_pic").size() == 0) continue;
                JsonObject u = findBy("users", "user_id", o.get("user_id").getAsInt()), profile = u.getAsJsonObject("profile");
                JsonObject rate = o.deepCopy();
                rate.remove("item_id");
                rate.remove("user_id");
                rate.addProperty("user_name", profile.get("username").getAsString());
                rate.add("portrait_url", profile.get("portrait_url"));
                rates.add(0, rate);
            }
            JsonArray list = new JsonArray();
            r.page(rates, 10).forEach(list::add);
            return object("list", list, "pagers", object("total", rates.size()));
        });
        HANDLERS.put("user.coupon.obtain.detail", r -> {
            JsonObject user = r.user(), c = findBy("shop_coupons", "coupon_id", Integer.parseInt(r.get("coupon_id").isEmpty() ? "0" : r.get("coupon_id")));
            if (c == null) throw new Failure(40001, "no such coupon: " + r.get("coupon_id"));
            JsonObject out = c.deepCopy();
            out.addProperty("can_obtain", canObtain(user, c) ? 1 : 0);
            return out;
        });
        HANDLERS.put("promotion.coupon.code.get", r -> {
            JsonObject user = r.user(), c = findBy("shop_coupons", "coupon_id", Integer.parseInt(r.get("coupon_id").isEmpty() ? "0" : r.get("coupon_id")));
            if (c == null) throw new Failure(40001, "no such coupon: " + r.get("coupon_id"));
            if (!canObtain(user, c)) throw new Failure(40005, "this coupon can no longer be taken");
            long now = System.currentTimeMillis() / 1000;
            db.getAsJsonArray("coupons").add(object("coupon_code", "CP" + now + db.getAsJsonArray("coupons").size(), "user_id", user.get("user_id"),
                    "shop_id", c.get("shop_id"), "coupon_id", c.get("coupon_id"), "obtain_desc", "Product page", "obtain_time", now, "tid", "",
                    "is_valide", 0, "userd_platform", 0, "price", 0.0, "start_time", c.get("canuse_start_time"), "end_time", c.get("canuse_end_time"),
                    "canuse_start_time", c.get("canuse_start_time"), "canuse_end_time", c.get("canuse_end_time"),
                    "limit_money", c.get("limit_money"), "deduct_money", c.get("deduct_money"), "coupon_name", c.get("coupon_name"),
                    "coupon_desc", c.get("coupon_desc"), "is_used", 0));
            return object("status", "success");
        });
        HANDLERS.put("user.vcode", r -> {
            String sessId = UUID.randomUUID().toString().replace("-", "");
            String code = String.format("%04d", (int) (Math.random() * 10000));
            db.getAsJsonObject("captchas").addProperty(sessId, code);
            return object("base64Image", "data:image/png;base64," + Base64.getEncoder().encodeToString(codePicture(code)), "sess_id", sessId);
        });
        HANDLERS.put("zte.ucenter.sendSms", r -> {
            JsonElement answer = db.getAsJsonObject("captchas").remove(r.get("sessionId"));
            if (answer == null || !answer.getAsString().equalsIgnoreCase(r.get("vcode"))) throw new Failure(30002, "wrong image code");
            if (!r.get("phone").matches("1\\d{10}")) throw new Failure(30003, "wrong phone number");
            db.getAsJsonObject("sms_codes").addProperty(r.get("phone"), String.format("%06d", (int) (Math.random() * 1000000)));
            return object("status", "success");
        });
        HANDLERS.put("user.mobileVerifySendSms", r -> {
            JsonElement answer = db.getAsJsonObject("captchas").remove(r.get("sess_id"));
            if (answer == null || !answer.getAsString().equalsIgnoreCase(r.get("vcode"))) throw new Failure(30002, "wrong image code");
            if (!r.get("mobile").matches("1\\d{10}")) throw new Failure(30003, "wrong phone number");
            db.getAsJsonObject("sms_codes").addProperty(r.get("mobile"), String.format("%06d", (int) (Math.random() * 1000000)));
            return object("status", "success");
        });
        HANDLERS.put("item.arrival.sms.checkin", r -> {
            JsonElement code = db.getAsJsonObject("sms_codes").get(r.get("mobile"));
            if (code == null || !code.getAsString().equals(r.get("smsCode"))) throw new Failure(30004, "wrong SMS code");
            int itemId = Integer.parseInt(r.get("item_id").isEmpty() ? "0" : r.get("item_id"));
            JsonObject shop = sellerOf(itemId), sku = shop == null ? null : skuOf(shop, itemId);
            if (sku == null || !sku.get("sku_id").getAsString().equals(r.get("sku_id"))) throw new Failure(40001, "no such sku: " + r.get("sku_id"));
            db.getAsJsonObject("sms_codes").remove(r.get("mobile"));
            JsonArray notices = db.getAsJsonArray("arrival_notices");
            JsonObject notice = object("shop_id", shop.get("shop_id"), "item_id", itemId, "sku_id", sku.get("sku_id"), "mobile", r.get("mobile"));
            if (!notices.contains(notice)) notices.add(notice);
            return object("status", "success");
        });
        HANDLERS.put("zte.phone.smsCode.login", r -> {
            JsonElement code = db.getAsJsonObject("sms_codes").get(r.get("phone"));
            if (code == null || !code.getAsString().equals(r.get("smsCode"))) throw new Failure(30004, "wrong SMS code");
            for (JsonElement e : db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("phone").getAsString().equals(r.get("phone"))) {
                    db.getAsJsonObject("sms_codes").remove(r.get("phone"));
                    return openSession(u);
                }
            }
            throw new Failure(30005, "no account for this phone number");
        });
        // registration: the SMS code sent to the phone, the two passwords (encrypted with conf.rsa's key) equal, a phone not yet registered
        HANDLERS.put("zte.phone.regist", r -> {
            JsonElement code = db.getAsJsonObject("sms_codes").get(r.get("phone"));
            if (code == null || !code.getAsString().equals(r.get("smscode"))) throw new Failure(30004, "wrong SMS code");
            String password = decrypt(r.get("password"));
            if (!password.equals(decrypt(r.get("repassword")))) throw new Failure(30008, "the passwords differ");
            if (userByPhone(r.get("phone")) != null) throw new Failure(30009, "this phone number is already registered");
            db.getAsJsonObject("sms_codes").remove(r.get("phone"));
            JsonArray users = db.getAsJsonArray("users");
            JsonObject u = object("user_id", users.get(users.size() - 1).getAsJsonObject().get("user_id").getAsInt() + 1, "phone", r.get("phone"),
                    "password", password, "experience", 0);
            JsonObject profile = users.get(0).getAsJsonObject().getAsJsonObject("profile").deepCopy();
            for (String k : new String[]{"coupon_num", "voucher_num", "point", "checkin_days"}) profile.addProperty(k, 0);
            profile.addProperty("zbi", "0.00");
            profile.addProperty("portrait_url", "");
            profile.addProperty("username", r.get("phone"));
            profile.addProperty("login_account", r.get("phone"));
            profile.add("hongbaoCount", object("hongbao_total", 0));
            profile.add("bind_info", object("is_bind", 1, "bind_mobile", r.get("phone")));
            u.add("profile", profile);
            users.add(u);
            return openSession(u);
        });
        // find password: the SMS code sent to the phone and the two new passwords (encrypted with conf.rsa's key) equal set the account's password
        HANDLERS.put("zte.phone.reset.password", r -> {
            JsonElement code = db.getAsJsonObject("sms_codes").get(r.get("phone"));
            if (code == null || !code.getAsString().equals(r.get("smsCode"))) throw new Failure(30004, "wrong SMS code");
            String password = decrypt(r.get("password"));
            if (!password.equals(decrypt(r.get("repassword")))) throw new Failure(30008, "the passwords differ");
            JsonObject u = userByPhone(r.get("phone"));
            if (u == null) throw new Failure(30005, "no account for this phone number");
            db.getAsJsonObject("sms_codes").remove(r.get("phone"));
            u.addProperty("password", password);
            return object("status", "success");
        });
        // bind phone (a first third-party login): the SMS code sent to the phone binds the third party's user info to that phone's account
        HANDLERS.put("user.trust.appBindUser", r -> {
            JsonElement code = db.getAsJsonObject("sms_codes").get(r.get("phone"));
            if (code == null || !code.getAsString().equals(r.get("smsCode"))) throw new Failure(30004, "wrong SMS code");
            JsonObject u = userByPhone(r.get("phone"));
            if (u == null) throw new Failure(30005, "no account for this phone number");
            db.getAsJsonObject("sms_codes").remove(r.get("phone"));
            u.addProperty("trust_userinfo", r.get("userinfo"));
            return openSession(u);
        });
        HANDLERS.put("bbs.content.home.index", r -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("bbs_posts")) posts.add(e.getAsJsonObject());
            posts.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            int size = r.get("pageSize").isEmpty() ? 10 : Integer.parseInt(r.get("pageSize"));
            int lastId = r.get("pageNum").equals("1") || r.get("lastId").isEmpty() ? 0 : Integer.parseInt(r.get("lastId"));
            JsonArray list = new JsonArray();
            for (JsonObject p : posts) {
                if (list.size() < size && (lastId <= 0 || p.get("id").getAsInt() < lastId)) list.add(bbsPost(p));
            }
            return list;
        });
        // the articles of a content node (the help centre's, the find tab's), newest first, without their text
        HANDLERS.put("content.list", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("articles")) {
                // a node's articles are its own and those of its child nodes ("content_nodes")
                JsonObject node = findBy("content_nodes", "node_id", e.getAsJsonObject().get("node_id").getAsInt());
                if (e.getAsJsonObject().get("node_id").getAsString().equals(r.get("node_id"))
                        || node != null && node.get("parent_id").getAsString().equals(r.get("node_id"))) found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> Long.compare(b.get("modified").getAsLong(), a.get("modified").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject a : r.page(found, 10)) {
                JsonObject item = a.deepCopy();
                item.remove("content");
                item.add("pubtime", a.get("modified"));
                list.add(item);
            }
            return object("articleList", list, "articlecount", found.size(), "pagers", object("total", found.size()));
        });
        // the child nodes of a content node (the find list's tabs), by node id
        HANDLERS.put("content.node.list", r -> {
            JsonObject nodes = new JsonObject();
            for (JsonElement e : db.getAsJsonArray("content_nodes")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("parent_id").getAsString().equals(r.get("parent_id"))) nodes.add(n.get("node_id").getAsString(), n);
            }
            return nodes;
        });
        HANDLERS.put("user.protocol", r -> object("useProtocol", db.get("user_protocol")));
        HANDLERS.put("content.info", r -> {
            JsonObject article = findBy("articles", "article_id", Integer.parseInt(r.get("article_id")));
            if (article == null) throw new Failure(40004, "no such article");
            return article;
        });
        HANDLERS.put("store.search", r -> {
            // the offline stores of one area ("" all), with every field of OfflineStoreItem
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("offline_stores")) {
                JsonObject store = e.getAsJsonObject().deepCopy();
                if (!r.get("area").isEmpty() && !store.get("area").getAsString().equals(r.get("area"))) continue;
                for (String key : new String[]{"active_time", "cat_id", "service_support", "status", "store_code", "user_name"}) {
                    if (!store.has(key)) store.addProperty(key, "");
                }
                list.add(store);
            }
            return object("list", list);
        });
        HANDLERS.put("member.aftersales.list", r -> {
            // The user's after-sales of one status ("" all, 0 pending, 1 processing, 2 done, 3 rejected), paged.
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject a : aftersales(r.user())) {
                JsonObject shown = aftersale(a);
                if (r.get("status").isEmpty() || shown.get("status").getAsString().equals(r.get("status"))) picked.add(shown);
            }
            JsonArray list = new JsonArray();
            r.page(picked, 10).forEach(list::add);
            return object("list", list, "pagers", object("total", picked.size()));
        });
        // ---- checkout (CheckoutDetailsActivity): the lines of a mode (cart: the checked cart lines, fastbuy: the buy-now
        // line) by shop, each shop's shipping (express at its post_fee, or pick-up at no fee) and coupon, and the order.
        HANDLERS.put("cart.checkout", r -> {
            JsonObject user = r.user();
            JsonArray shops = new JsonArray();
            for (JsonObject shop : checkoutShops(user, r.get("mode"))) {
                JsonArray items = new JsonArray(), usable = new JsonArray();
                double fee = 0;
                int count = 0;
                JsonElement serviceSku = JsonNull.INSTANCE, presellInfo = JsonNull.INSTANCE;
                Map<String, JsonObject> packages = new HashMap<>();
                for (JsonElement l : shop.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject(), sku = skuOf(shop, line.get("item_id").getAsInt());
                    if (sku.has("serials")) serviceSku = sku.get("sku_id");
                    if (line.has("presell_id")) presellInfo = object("presell_id", line.get("presell_id"), "participateInfo", null);
                    JsonObject p = findBy("products", "item_id", line.get("item_id").getAsInt());
                    int quantity = line.get("quantity").getAsInt();
                    fee += priceOf(line, p) * quantity;
                    count += quantity;
                    JsonObject item = object("cart_id", line.get("cart_id"), "obj_type", "item", "item_id", p.get("item_id"), "sku_id", line.has("sku_id") ? line.get("sku_id") : sku.get("sku_id"),
                            "user_id", user.get("user_id"), "selected_promotion", "0", "cat_id", p.get("cat_id"), "sub_stock", "0",
                            "spec_info", sku.get("spec_info"), "bn", sku.get("bn"), "dlytmp1_id", 0, "store", sku.get("store"),
                            "limit", sku.get("limit"), "status", "onsale", "price", object("discount_price", 0, "price", priceOf(line, p),
                                    "total_price", priceOf(line, p) * quantity), "quantity", quantity, "title", p.get("title"),
                            "image_default_id", p.get("image_default_id"), "weight", sku.get("weight"), "valid", true, "is_checked", 1,
                            "promotions", promotionTags(shop, p), "serviceSkus", new JsonArray(), "gift", lineGifts(p, quantity), "skuList", null,
                            "noPointsDeduction", 0);
                    if (!line.has("package_id")) {
                        items.add(item);
                        continue;
                    }
                    // a package's lines are one package item: its name and quantity, the lines as its skuList (SkuItem), their prices summed
                    JsonObject pkg = packages.computeIfAbsent(line.get("package_id").getAsString(), id -> {
                        JsonObject o = item.deepCopy();
                        for (Object[] kv : new Object[][] {{"obj_type", "package"}, {"item_id", 0}, {"sku_id", 0}, {"spec_info", ""},
                                {"title", findBy("packages", "package_id", Integer.parseInt(id)).get("package_name")},
                                {"price", object("discount_price", 0, "price", 0, "total_price", 0)}, {"promotions", new JsonArray()},
                                {"gift", new JsonArray()}, {"skuList", new JsonArray()}}) o.add((String) kv[0], GSON.toJsonTree(kv[1]));
                        items.add(o);
                        return o;
                    });
                    JsonObject skuItem = object("dlytmpl_id", 0, "sub_stock", 0);
                    for (String k : new String[] {"bn", "cat_id", "image_default_id", "item_id", "price", "sku_id", "spec_info", "status",
                            "store", "title", "valid", "weight"}) skuItem.add(k, item.get(k));
                    pkg.getAsJsonArray("skuList").add(skuItem);
                    JsonObject price = pkg.getAsJsonObject("price");
                    price.addProperty("price", price.get("price").getAsDouble() + priceOf(line, p));
                    price.addProperty("total_price", price.get("price").getAsDouble() * quantity);
                }
                for (JsonObject c : usableCoupons(user, shop.get("shop_id").getAsInt(), fee)) usable.add(c);
                JsonObject used = couponOf(user, shop.get("shop_id").getAsInt(), fee);
                shops.add(object("shop_id", shop.get("shop_id"), "shop_name", shop.get("shop_name"), "shop_type", shop.get("shop_type"),
                        "cartCount", object("total_weight", 0, "itemnum", count, "total_fee", fee, "total_discount", 0, "payment", fee,
                                "obtain_point_fee", 0, "post_fee", shop.get("post_fee")),
                        "hb_fq_num", 0, "totalItem", count, "items", items,
                        "shipping", object("shipping_type", "express", "shipping_name", "Express"),
                        "ziti", shop.has("ziti") && shop.getAsJsonArray("ziti").size() > 0, "service_skuId", serviceSku,
                        "couponlist", usable, "coupon_used", used, "presellInfo", presellInfo));
            }
            JsonObject address = null;
            for (JsonElement e : db.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user_id").getAsInt() == user.get("user_id").getAsInt() && a.get("def_addr").getAsInt() == 1) address = a;
            }
            List<JsonObject> all = checkoutShops(user, r.get("mode")), vouchers = usableVouchers(user, all);
            return object("payType", object("pay_type", "online", "name", "Online payment"), "default_address", address,
                    "total", null, "userPoint", userPoint(user), "cartInfo", object("resultCartData", shops), "ifOpenOffline", false,
                    "isSelfShop", true, "md5_cart_info", cartDigest(user, r.get("mode")),
                    "invoice", object("need_invoice", 1, "invoice_type", "notuse", "invoice_title", "", "invoice_content", "",
                            "registration_number", ""),
                    "voucher", vouchers.isEmpty() ? null : object("list", vouchers, "used", voucherOf(user, all)));
        });
        HANDLERS.put("cart.total", r -> {
            JsonObject user = r.user();
            double goods = 0, post = 0, discount = 0;
            JsonObject voucher = voucherOf(user, checkoutShops(user, r.get("mode")));
            if (voucher != null) discount += voucher.get("deduct_money").getAsDouble();
            for (JsonObject shop : checkoutShops(user, r.get("mode"))) {
                JsonObject fees = orderFees(user, shop, r.get("shipping"));
                goods += fees.get("goods").getAsDouble();
                post += fees.get("post_fee").getAsDouble();
                discount += fees.get("discount_fee").getAsDouble();
            }
            return object("total", object("allPayment", goods + post - discount, "allPostfee", post, "allPaidfee", 0,
                    "disCountfee", discount, "allCostFee", goods), "userPoint", userPoint(user));
        });
        HANDLERS.put("logistics.ziti.list", r -> {
            // the shops' pick-up addresses in the area (a province, city or district id)
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement s : db.getAsJsonArray("cart_shops")) {
                for (JsonElement z : s.getAsJsonObject().has("ziti") ? s.getAsJsonObject().getAsJsonArray("ziti") : new JsonArray()) {
                    JsonObject ziti = z.getAsJsonObject();
                    for (String level : new String[] {"area_state_id", "area_city_id", "area_district_id"}) {
                        if (ziti.get(level).getAsString().equals(r.get("area_id")) && !list.contains(ziti)) list.add(ziti);
                    }
                }
            }
            return object("list", list);
        });
        HANDLERS.put("promotion.coupon.use", r -> {
            // the shop's order at checkout uses this coupon of the user's (unused, of the shop, its threshold reached)
            JsonObject user = r.user();
            int shopId = Integer.parseInt(r.get("shop_id").isEmpty() ? "0" : r.get("shop_id"));
            JsonObject shop = null;
            for (JsonObject s : checkoutShops(user, r.get("mode"))) {
                if (s.get("shop_id").getAsInt() == shopId) shop = s;
            }
            boolean usable = false;
            for (JsonObject c : shop == null ? List.<JsonObject>of() : usableCoupons(user, shopId, orderFees(user, shop, "").get("goods").getAsDouble())) {
                usable |= c.get("coupon_code").getAsString().equals(r.get("coupon_code"));
            }
            if (!usable) throw new Failure(40001, "this coupon cannot be used for the order");
            if (!db.has("coupon_choices")) db.add("coupon_choices", new JsonObject());
            db.getAsJsonObject("coupon_choices").addProperty(user.get("user_id").getAsString() + "/" + shopId, r.get("coupon_code"));
            return object("status", "success");
        });
        HANDLERS.put("promotion.coupon.cancel", r -> {
            JsonObject user = r.user();
            if (!db.has("coupon_choices")) db.add("coupon_choices", new JsonObject());
            db.getAsJsonObject("coupon_choices").addProperty(user.get("user_id").getAsString() + "/" + r.get("shop_id"), "");
            return object("status", "success");
        });
        HANDLERS.put("promotion.voucher.use", r -> {
            // the order at checkout uses this voucher of the user's (unused, within its time)
            JsonObject user = r.user(), v = findVoucher(r.get("voucher_code"));
            long now = System.currentTimeMillis() / 1000;
            if (v == null || v.get("user_id").getAsInt() != user.get("user_id").getAsInt() || v.get("is_used").getAsInt() != 0
                    || v.get("start_time").getAsLong() > now || v.get("end_time").getAsLong() < now) {
                throw new Failure(40001, "this voucher cannot be used for the order");
            }
            if (!db.has("voucher_choices")) db.add("voucher_choices", new JsonObject());
            db.getAsJsonObject("voucher_choices").addProperty(user.get("user_id").getAsString(), r.get("voucher_code"));
            return object("status", "success");
        });
        HANDLERS.put("promotion.voucher.cancel", r -> {
            JsonObject user = r.user();
            if (!db.has("voucher_choices")) db.add("voucher_choices", new JsonObject());
            db.getAsJsonObject("voucher_choices").addProperty(user.get("user_id").getAsString(), "");
            return object("status", "success");
        });
        HANDLERS.put("cart.user.point", r -> {
            // the points rule for an order of total_price (post_fee included): the most points it takes, no more than
            // the user has, the order's maximum, or its goods' worth
            JsonObject rule = userPoint(r.user());
            double goods = Double.parseDouble(r.get("total_price").isEmpty() ? "0" : r.get("total_price"))
                    - Double.parseDouble(r.get("post_fee").isEmpty() ? "0" : r.get("post_fee"));
            rule.addProperty("usable_points", (int) Math.max(0, Math.min(Math.min(rule.get("points").getAsInt(),
                    rule.get("point_deduction_max").getAsInt()), Math.floor(goods * rule.get("point_deduction_rate").getAsInt()))));
            return rule;
        });
        HANDLERS.put("cart.check.invoice", r -> {
            r.user();
            checkInvoice(r.get("invoice_type"), r.get("invoice_content"));
            return object("status", "success");
        });
        HANDLERS.put("trade.create", r -> {
            JsonObject user = r.user();
            List<JsonObject> shops = checkoutShops(user, r.get("mode"));
            if (!cartDigest(user, r.get("mode")).equals(r.get("md5_cart_info"))) {
                throw new Failure(40006, "the cart has changed, please check out again");
            }
            JsonObject address = findBy("addresses", "addr_id", Integer.parseInt(r.get("addr_id").isEmpty() ? "0" : r.get("addr_id")));
            if (address == null || address.get("user_id").getAsInt() != user.get("user_id").getAsInt()) {
                throw new Failure(40001, "please choose a delivery address");
            }
            checkInvoice(r.get("invoice_type"), r.get("invoice_content"));
            for (JsonObject shop : shops) {
                for (JsonElement l : shop.getAsJsonArray("lines")) {
                    JsonObject sku = skuOf(shop, l.getAsJsonObject().get("item_id").getAsInt());
                    if (sku.has("serials") && !sku.getAsJsonArray("serials").contains(new JsonPrimitive(r.get("serialNumber")))) {
                        throw new Failure(40009, "please check the serial number of your device first");
                    }
                }
            }
            if (r.get("mode").equals("presell") && !r.params.containsKey("queued")) {
                // a pre-sale order waits its turn: queue_ahead buyers are served first, one each time the app asks
                JsonObject presell = presell(r);
                if (!db.has("presell_queue")) db.add("presell_queue", new JsonObject());
                JsonObject params = new JsonObject();
                r.params.forEach(params::addProperty);
                params.addProperty("queued", "1");
                int ahead = presell.has("queue_ahead") ? presell.get("queue_ahead").getAsInt() : 0;
                db.getAsJsonObject("presell_queue").add(user.get("user_id").getAsString() + "/" + presell.get("presell_id"),
                        object("ahead", ahead, "params", params));
                return object("return_type", "wait", "payment_type", "online", "payment_id", "", "status", "order_waitting",
                        "msg", ahead + " buyers ahead of you in the queue", "payment", null);
            }
            JsonObject profile = user.getAsJsonObject("profile");
            int points = Math.min(Integer.parseInt(r.get("use_points").isEmpty() ? "0" : r.get("use_points")),
                    Math.min(profile.get("point").getAsInt(), userPoint(user).get("point_deduction_max").getAsInt()));
            double pointsOff = points / userPoint(user).get("point_deduction_rate").getAsDouble();
            JsonObject voucher = voucherOf(user, shops);
            double voucherOff = voucher == null ? 0 : voucher.get("deduct_money").getAsDouble();
            List<Integer> tids = new ArrayList<>();
            for (JsonObject shop : shops) {
                JsonObject fees = orderFees(user, shop, r.get("shipping_type"));
                int tid = nextTid();
                JsonArray lines = new JsonArray();
                for (JsonElement l : shop.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject();
                    lines.add(object("item_id", line.get("item_id"), "sku_id", line.has("sku_id") ? line.get("sku_id")
                            : skuOf(shop, line.get("item_id").getAsInt()).get("sku_id"), "num", line.get("quantity")));
                    if (line.has("price")) lines.get(lines.size() - 1).getAsJsonObject().add("price", line.get("price"));
                    JsonArray gifts = new JsonArray();
                    for (JsonElement g : line.has("package_id") ? new JsonArray() : lineGifts(findBy("products", "item_id", line.get("item_id").getAsInt()), line.get("quantity").getAsInt())) {
                        gifts.add(object("item_id", g.getAsJsonObject().get("item_id"), "spec_info", g.getAsJsonObject().get("spec_info"), "num", g.getAsJsonObject().get("gift_num")));
                    }
                    if (gifts.size() > 0) lines.get(lines.size() - 1).getAsJsonObject().add("gifts", gifts);
                }
                db.getAsJsonArray("orders").add(object("tid", tid, "user_id", user.get("user_id"), "status", "WAIT_BUYER_PAY", "buyer_rate", 0));
                db.getAsJsonObject("order_lines").add(String.valueOf(tid), object("shop_id", shop.get("shop_id"),
                        "created_time", System.currentTimeMillis() / 1000, "lines", lines, "post_fee", fees.get("post_fee"),
                        "discount_fee", fees.get("discount_fee").getAsDouble() + (tids.isEmpty() ? voucherOff : 0),
                        "points_fee", tids.isEmpty() ? pointsOff : 0,
                        "addr_id", address.get("addr_id"), "shipping_type", fees.get("shipping_type"), "ziti_id", fees.get("ziti_id"),
                        "invoice_type", r.get("invoice_type"), "invoice_content", r.get("invoice_content")));
                if (fees.has("coupon_code")) {
                    for (JsonElement c : db.getAsJsonArray("coupons")) {
                        if (c.getAsJsonObject().get("coupon_code").equals(fees.get("coupon_code"))) c.getAsJsonObject().addProperty("is_used", 1);
                    }
                }
                tids.add(tid);
            }
            profile.addProperty("point", profile.get("point").getAsInt() - points);
            if (voucher != null) {
                JsonObject v = findVoucher(voucher.get("voucher_code").getAsString());
                v.addProperty("is_used", 1);
                v.addProperty("tid", String.valueOf(tids.get(0)));
            }
            if (r.get("mode").equals("presell")) {
                for (JsonElement e : db.getAsJsonArray("presell_participants")) {
                    if (e.getAsJsonObject().get("user_id").equals(user.get("user_id"))) e.getAsJsonObject().addProperty("ordered", 1);
                }
            } else if (r.get("mode").equals("fastbuy") || r.get("mode").equals("service")) {
                db.getAsJsonObject("fastbuy").remove(user.get("user_id").getAsString());
            } else {
                JsonArray lines = cartLines(user);
                for (int i = lines.size() - 1; i >= 0; i--) {
                    if (lines.get(i).getAsJsonObject().get("is_checked").getAsInt() == 1) lines.remove(i);
                }
            }
            String id = newPayment(user, tids).get("payment_id").getAsString();
            return object("return_type", "", "payment_type", "online", "payment_id", id, "msg", "", "status", "",
                    "payment", object("payment_id", id));
        });
        HANDLERS.put("get.presll.queue.status", r -> {
            // the user's place in the pre-sale's queue moves up by one each time; at the front the order is made
            JsonObject user = r.user(), presell = presell(r);
            String key = user.get("user_id").getAsString() + "/" + presell.get("presell_id");
            JsonObject entry = db.has("presell_queue") ? db.getAsJsonObject("presell_queue").getAsJsonObject(key) : null;
            if (entry == null) throw new Failure(40001, "you are not in this pre-sale's queue");
            int ahead = Math.max(0, entry.get("ahead").getAsInt() - 1);
            entry.addProperty("ahead", ahead);
            if (ahead > 0) return object("status", "order_waitting", "msg", ahead + " buyers ahead of you in the queue", "payment", null);
            Map<String, String> params = new HashMap<>();
            entry.getAsJsonObject("params").entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
            JsonObject order = HANDLERS.get("trade.create").apply(new Request(params)).getAsJsonObject();
            db.getAsJsonObject("presell_queue").remove(key);
            return object("status", "order_finished", "msg", "", "payment", object("tid", new JsonArray(), "payment_id", order.get("payment_id")));
        });
        // ---- payments (PayActivity, PaySuccessActivity): a payment covers orders (tids) of one user; the pay provider is
        // outside, so a payment stays "ready" until someone marks it "succ" (as the provider's notice would).
        HANDLERS.put("payment.pay.create", r -> {
            JsonObject user = r.user(), order = null;
            for (JsonObject o : orders(user.get("user_id").getAsInt())) {
                if (o.get("tid").getAsString().equals(r.get("tid"))) order = o;
            }
            if (order == null || !order.get("status").getAsString().equals("WAIT_BUYER_PAY")) {
                throw new Failure(40001, "the order cannot be paid: " + r.get("tid"));
            }
            String id = newPayment(user, List.of(order.get("tid").getAsInt())).get("payment_id").getAsString();
            return object("return_type", "", "payment_type", "online", "payment_id", id, "msg", "", "status", "",
                    "payment", object("payment_id", id));
        });
        HANDLERS.put("payment.pay.paycenter", r -> {
            JsonObject payment = unpaid(r);
            return object("list", db.get("pay_types"), "payment", paymentInfo(payment), "hasDepositPassword", false,
                    "user_type", "", "hongbao_list", new JsonArray(), "zbi", 0, "zbi_use_limit", 0, "payment_id", payment.get("payment_id"));
        });
        HANDLERS.put("payment.pay.do", r -> {
            JsonObject payment = unpaid(r), type = null;
            for (JsonElement t : db.getAsJsonArray("pay_types")) {
                if (t.getAsJsonObject().get("app_id").getAsString().equals(r.get("pay_app_id"))) type = t.getAsJsonObject();
            }
            if (type == null) throw new Failure(40001, "no such pay type: " + r.get("pay_app_id"));
            payment.addProperty("pay_app_id", r.get("pay_app_id"));
            return object("orderInfo", "app_id=" + type.get("app_id").getAsString() + "&out_trade_no=" + payment.get("payment_id").getAsString()
                    + "&total_amount=" + String.format("%.2f", paymentMoney(payment)) + "&hb_fq_num=" + r.get("hb_fq_num"));
        });
        HANDLERS.put("payment.pay.getPayment", r -> object("payment", paymentInfo(payment(r))));
        HANDLERS.put("member.aftersales.applyInfo.get", r -> object("orderInfo", aftersaleLine(r), "reason",
                db.getAsJsonArray("aftersales_reasons"), "logistics", new JsonArray()));
        HANDLERS.put("member.aftersales.apply", r -> {
            // An after-sale of the line: a reason, and a type that the line is open to (refund_enabled, changing_enabled).
            JsonObject line = aftersaleLine(r);
            String type = r.get("aftersales_type");
            if (!line.get("tid").getAsString().equals(r.get("tid"))) throw new Failure(40406, "the line is not of this order");
            if (r.get("reason").trim().isEmpty()) throw new Failure(40404, "an after-sale reason is required");
            if (!(type.equals("REFUND_GOODS") && line.get("refund_enabled").getAsBoolean())
                    && !(type.equals("EXCHANGING_GOODS") && line.get("changing_enabled").getAsBoolean())) {
                throw new Failure(40405, "the line is not open to " + type);
            }
            JsonArray all = db.getAsJsonArray("aftersales");
            String bn = "AS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", all.size() + 1);
            all.add(object("aftersales_bn", bn, "user_id", r.user().get("user_id"), "tid", line.get("tid"), "oid", line.get("oid"),
                    "aftersales_type", type, "reason", r.get("reason"), "description", r.get("description"), "progress", 0,
                    "created_time", System.currentTimeMillis() / 1000, "shop_explanation", "", "sendback", null, "sendconfirm", null));
            return object("status", "success");
        });
        HANDLERS.put("member.aftersales.get", r -> {
            for (JsonObject a : aftersales(r.user())) {
                if (a.get("oid").getAsString().equals(r.get("oid"))) return aftersale(a);
            }
            throw new Failure(40401, "no after-sale for this order line");
        });
        HANDLERS.put("bbs.content.content.detail", r -> {
            JsonObject post = findBy("bbs_posts", "id", Integer.parseInt(r.get("cid")));
            if (post == null) throw new Failure(40004, "no such post");
            return bbsPost(post);
        });
        HANDLERS.put("bbs.content.comment.index", r -> {
            // one page (pageNum from 1, pageSize) of a post's comments, oldest first, each with its replies
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("bbs_comments")) {
                if (e.getAsJsonObject().get("post_id").getAsString().equals(r.get("id"))) all.add(e.getAsJsonObject());
            }
            int size = Integer.parseInt(r.get("pageSize")), from = (Integer.parseInt(r.get("pageNum")) - 1) * size;
            JsonArray comments = new JsonArray();
            for (JsonObject c : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
                JsonObject author = findBy("users", "user_id", c.get("user_id").getAsInt()).getAsJsonObject("profile");
                JsonArray replies = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("replies")) {
                    JsonObject replier = findBy("users", "user_id", e.getAsJsonObject().get("user_id").getAsInt()).getAsJsonObject("profile");
                    replies.add(object("user_nickname", replier.get("username"), "user_avatar", replier.get("portrait_url"),
                            "content", e.getAsJsonObject().get("content"), "picture", new JsonArray()));
                }
                comments.add(object("id", c.get("id"), "content", c.get("content"), "picture", new JsonArray(), "terminal", "",
                        "created_time_str", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.get("create_time").getAsLong() * 1000)),
                        "praise_num", c.get("praise_num"), "user_nickname", author.get("username"), "user_avatar", author.get("portrait_url"),
                        "comment", replies, "comment_num", replies.size()));
            }
            return object("comments", comments, "comments_num", comments.size(), "comments_total", all.size());
        });
        HANDLERS.put("promotion.trailingmarketing.setting", r -> {
            // the marketing after a payment: the scratch card that trailing_marketing names
            r.user();
            JsonObject setting = db.getAsJsonObject("trailing_marketing");
            JsonObject card = findBy("scratchcards", "scratchcard_id", setting.get("scratchcard_id").getAsInt()).deepCopy();
            card.remove("prizes");
            return object("marketingSetting", setting, "scratchcard", card);
        });
        HANDLERS.put("logistics.list.get", r -> object("list", db.getAsJsonArray("logistics_companies")));
        HANDLERS.put("logistics.send", r -> {
            // The goods of an accepted return sent back: the after-sale keeps the shipping and waits for the shop to receive them.
            for (JsonObject a : aftersales(r.user())) {
                if (!a.get("aftersales_bn").getAsString().equals(r.get("aftersales_bn"))) continue;
                if (a.get("progress").getAsInt() != 1) throw new Failure(40402, "this after-sale does not wait for a return");
                if (r.get("logi_no").isEmpty()) throw new Failure(40403, "no tracking number");
                a.add("sendback", object("corp_code", r.get("corp_code"), "logi_name", r.get("logi_name"), "logi_no", r.get("logi_no"),
                        "mobile", r.get("mobile")));
                a.addProperty("progress", 2);
                return object("status", "success");
            }
            throw new Failure(40401, "no such after-sale");
        });
        HANDLERS.put("member.nubia.orders", r -> {
            // The user's brand-shop orders after order_index (the last one a page showed; 0 first), page_size of them, by index.
            int userId = r.user().get("user_id").getAsInt(), after = Integer.parseInt(r.get("order_index"));
            JsonObject page = new JsonObject();
            for (JsonElement e : db.getAsJsonArray("nubia_orders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (o.remove("user_id").getAsInt() != userId || o.get("order_index").getAsInt() <= after) continue;
                if (page.size() < Integer.parseInt(r.get("page_size"))) page.add(o.get("order_index").getAsString(), o);
            }
            return page;
        });
        HANDLERS.put("member.aihuishou.orders", r -> {
            // The user's trade-in orders (recycle_orders), newest first, paged.
            List<JsonObject> picked = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("recycle_orders")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == r.user().get("user_id").getAsInt()) picked.add(0, e.getAsJsonObject());
            }
            JsonArray list = new JsonArray();
            r.page(picked, 10).forEach(list::add);
            return object("orders", list, "pagers", object("total", picked.size()));
        });
        HANDLERS.put("aihuishou.index", r -> {
            // The trade-in page: banners, description and the devices Aihuishou appraises (without their page addresses).
            JsonObject page = db.getAsJsonObject("trade_in").deepCopy();
            for (JsonElement e : page.getAsJsonArray("products")) e.getAsJsonObject().remove("page");
            return page;
        });
        HANDLERS.put("aihuishou.product.url", r -> {
            // A device's Aihuishou page for the signed-in user: its page address with the user's id.
            int userId = r.user().get("user_id").getAsInt();
            for (JsonElement e : db.getAsJsonObject("trade_in").getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("product_id").getAsString().equals(r.get("product_id"))) return object("url", p.get("page").getAsString() + "?uid=" + userId);
            }
            throw new Failure(40501, "no such trade-in device");
        });
        HANDLERS.put("trade.list", r -> {
            // The user's orders (newest first) of one status ("" all, WAIT_RATE = finished and not rated).
            String status = r.get("status");
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject o : orders(r.user().get("user_id").getAsInt())) {
                String s = o.get("status").getAsString();
                if (status.isEmpty() || s.equals(status)
                        || (status.equals("WAIT_RATE") && s.equals("TRADE_FINISHED") && o.get("buyer_rate").getAsInt() == 0)) picked.add(o);
            }
            JsonObject lines = db.getAsJsonObject("order_lines");
            picked.sort((a, b) -> Long.compare(lines.getAsJsonObject(b.get("tid").getAsString()).get("created_time").getAsLong(),
                    lines.getAsJsonObject(a.get("tid").getAsString()).get("created_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject o : r.page(picked, 10)) list.add(trade(o));
            return object("list", list, "pagers", object("total", picked.size()));
        });
        HANDLERS.put("trade.get", r -> {
            // One order of the user with its receiver (addresses), delivery, payment time, cancellation and fees.
            JsonObject o = ownOrder(r), t = trade(o), info = db.getAsJsonObject("order_lines").getAsJsonObject(o.get("tid").getAsString());
            JsonObject a = findBy("addresses", "addr_id", info.get("addr_id").getAsInt());
            String[] area = a.get("area").getAsString().split("/");
            double payment = t.get("payment").getAsDouble(), post = fee(info, "post_fee"), discount = fee(info, "discount_fee"),
                    points = fee(info, "points_fee");
            boolean paid = info.has("pay_time"), ziti = info.has("shipping_type") && info.get("shipping_type").getAsString().equals("ziti");
            JsonObject store = ziti ? findZiti(findBy("cart_shops", "shop_id", info.get("shop_id").getAsInt()), info.get("ziti_id").getAsInt()) : null;
            t.add("orders", t.remove("order"));
            for (Object[] kv : new Object[][] {{"receiver_state", area[0]}, {"receiver_city", area[1]}, {"receiver_district", area[2]},
                    {"receiver_address", a.get("addr")}, {"receiver_name", a.get("name")}, {"receiver_mobile", a.get("mobile")},
                    {"shipping_type", ziti ? "ziti" : "express"}, {"shipping_type_name", ziti ? "自提" : "快递"}, {"pay_mode", "normal"}, {"trade_memo", ""},
                    {"ziti_addr", ziti ? store.get("name").getAsString() + " " + store.get("area").getAsString() + " " + store.get("addr").getAsString() : ""},
                    {"ziti_memo", ""}, {"total_fee", payment - post + discount + points}, {"post_fee", post}, {"discount_fee", discount},
                    {"points_fee", points}, {"hongbao_fee", 0}, {"zbi_fee", 0}, {"adjust_fee", 0}, {"refund_fee", 0},
                    {"payment", payment}, {"payed_fee", paid ? payment : 0}, {"pay_time", paid ? info.get("pay_time") : 0},
                    {"logi", info.get("logi")}, {"cancelInfo", info.has("cancel_id") ? object("cancel_id", info.get("cancel_id")) : null},
                    {"cancel_reason", info.has("cancel_reason") ? info.get("cancel_reason") : ""}, {"need_invoice", 0},
                    {"invoice", null}, {"presellTag", null}, {"payment_info", null}}) {
                t.add((String) kv[0], GSON.toJsonTree(kv[1]));
            }
            return t;
        });
        HANDLERS.put("trade.confirm", r -> {
            JsonObject o = ownOrder(r);
            if (!o.get("status").getAsString().equals("WAIT_BUYER_CONFIRM_GOODS")) throw new Failure(40001, "the order is not waiting for receipt");
            o.addProperty("status", "TRADE_FINISHED");
            return object("status", "success");
        });
        HANDLERS.put("trade.cancel.reason.get", r -> {
            r.user();
            return object("list", db.getAsJsonArray("cancel_reasons"));
        });
        HANDLERS.put("trade.cancel.create", r -> {
            // Only an order not yet shipped can be cancelled, with a reason; it closes, and its cancellation is kept in its order_lines entry.
            JsonObject o = ownOrder(r), info = db.getAsJsonObject("order_lines").getAsJsonObject(o.get("tid").getAsString());
            String s = o.get("status").getAsString();
            if (!s.equals("WAIT_BUYER_PAY") && !s.equals("WAIT_SELLER_SEND_GOODS")) throw new Failure(40002, "this order can no longer be cancelled");
            if (r.get("cancel_reason").trim().isEmpty()) throw new Failure(40003, "a cancel reason is required");
            int id = 0;
            for (String tid : db.getAsJsonObject("order_lines").keySet()) {
                JsonObject l = db.getAsJsonObject("order_lines").getAsJsonObject(tid);
                if (l.has("cancel_id")) id = Math.max(id, l.get("cancel_id").getAsInt());
            }
            info.addProperty("cancel_id", String.valueOf(id == 0 ? 501 : id + 1));
            info.addProperty("cancel_reason", r.get("cancel_reason"));
            info.addProperty("cancel_time", System.currentTimeMillis() / 1000);
            info.addProperty("cancel_paid", s.equals("WAIT_SELLER_SEND_GOODS"));
            o.addProperty("status", "TRADE_CLOSED");
            return object("tid", object("tid", o.get("tid").getAsString()));
        });
        HANDLERS.put("trade.cancel.get", r -> {
            // A cancellation of the user: an unpaid order is done at once (process 3); a paid one waits for its refund (process 1).
            int userId = r.user().get("user_id").getAsInt();
            for (JsonObject o : orders(userId)) {
                JsonObject info = db.getAsJsonObject("order_lines").getAsJsonObject(o.get("tid").getAsString());
                if (!info.has("cancel_id") || !info.get("cancel_id").getAsString().equals(r.get("cancel_id"))) continue;
                boolean paid = info.get("cancel_paid").getAsBoolean();
                long time = info.get("cancel_time").getAsLong();
                JsonArray log = new JsonArray();
                log.add(object("behavior", "submit", "log_id", 1, "log_text", "提交取消申请：" + info.get("cancel_reason").getAsString(),
                        "log_time", time, "op_id", userId, "op_role", "buyer", "op_name", null, "rel_id", info.get("cancel_id").getAsInt()));
                if (!paid) log.add(object("behavior", "finish", "log_id", 2, "log_text", "订单已取消", "log_time", time,
                        "op_id", 0, "op_role", "system", "op_name", null, "rel_id", info.get("cancel_id").getAsInt()));
                return object("cancel_from", "buyer", "cancel_id", info.get("cancel_id"), "created_time", time, "modified_time", time,
                        "pay_type", "online", "payed_fee", paid ? trade(o).get("payment").getAsDouble() : 0, "process", paid ? 1 : 3,
                        "reason", info.get("cancel_reason"), "refunds_status", paid ? "WAIT_REFUND" : "SUCCESS", "shop_id", info.get("shop_id"),
                        "status_desc", paid ? "退款处理中" : "取消成功", "status_detail", paid ? "等待商家退款" : "订单已取消",
                        "tid", o.get("tid").getAsString(), "user_id", userId, "log", log);
            }
            throw new Failure(40004, "no such cancellation");
        });
        HANDLERS.put("logistics.get", r -> {
            // The tracking events of a waybill of the user's orders or after-sales (goods sent back, the shop's parcel), newest first.
            List<JsonElement> waybills = new ArrayList<>();
            for (JsonObject o : orders(r.user().get("user_id").getAsInt())) {
                waybills.add(db.getAsJsonObject("order_lines").getAsJsonObject(o.get("tid").getAsString()).get("logi"));
            }
            for (JsonObject a : aftersales(r.user())) {
                waybills.add(a.get("sendback"));
                waybills.add(a.get("sendconfirm"));
            }
            for (JsonElement w : waybills) {
                if (w != null && w.isJsonObject() && w.getAsJsonObject().get("logi_no").getAsString().equals(r.get("logi_no"))) {
                    JsonElement known = db.getAsJsonObject("logistics").get(r.get("logi_no"));
                    JsonArray events = known == null ? new JsonArray() : known.getAsJsonArray(), tracker = new JsonArray();
                    for (int i = events.size() - 1; i >= 0; i--) tracker.add(events.get(i));
                    return object("tracker", tracker);
                }
            }
            throw new Failure(40005, "no such waybill");
        });
        HANDLERS.put("member.rate.add", r -> {
            // A review of each line of a finished, unrated order (rate_data: [{oid, result good|neutral|bad, content, rate_pic}]);
            // kept as the list gives it: rate_pic (the pictures' urls, comma separated) as a list, anony as 0/1.
            JsonObject o = ownOrder(r), t = trade(o);
            if (!o.get("status").getAsString().equals("TRADE_FINISHED") || o.get("buyer_rate").getAsInt() != 0) throw new Failure(40006, "this order cannot be reviewed");
            JsonArray rates = db.getAsJsonArray("rates");
            for (JsonElement e : JsonParser.parseString(r.get("rate_data")).getAsJsonArray()) {
                JsonObject given = e.getAsJsonObject(), line = null;
                for (JsonElement l : t.getAsJsonArray("order")) {
                    if (l.getAsJsonObject().get("oid").getAsString().equals(given.get("oid").getAsString())) line = l.getAsJsonObject();
                }
                if (line == null) throw new Failure(40007, "no such order line");
                rates.add(object("rate_id", rates.size() + 1, "user_id", o.get("user_id"), "tid", o.get("tid").getAsString(), "oid", line.get("oid"),
                        "item_id", line.get("item_id"), "result", given.get("result"), "content", given.get("content"),
                        "rate_pic", GSON.toJsonTree(given.get("rate_pic").getAsString().isEmpty() ? new String[0] : given.get("rate_pic").getAsString().split(",")),
                        "anony", r.get("anony").equals("true") ? 1 : 0, "created_time", System.currentTimeMillis() / 1000));
            }
            o.addProperty("buyer_rate", 1);
            return object("status", "success");
        });
        HANDLERS.put("member.rate.list", r -> {
            // The user's reviews, newest first, paged: each with its product (title, picture, price), its order line's spec and its appended review.
            int userId = r.user().get("user_id").getAsInt();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("rates")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() != userId) continue;
                JsonObject rate = o.deepCopy(), p = findBy("products", "item_id", o.get("item_id").getAsInt());
                String oid = o.has("oid") ? o.get("oid").getAsString() : "", spec = "";
                for (JsonObject t : orders(userId)) {
                    for (JsonElement l : trade(t).getAsJsonArray("order")) {
                        if (l.getAsJsonObject().get("oid").getAsString().equals(oid)) spec = l.getAsJsonObject().get("spec_nature_info").getAsString();
                    }
                }
                rate.addProperty("oid", oid);
                rate.addProperty("tid", o.has("tid") ? o.get("tid").getAsString() : "");
                rate.addProperty("item_title", p.get("title").getAsString());
                rate.add("item_pic", p.get("image_default_id"));
                rate.addProperty("item_price", String.format("%.2f", p.get("price").getAsDouble()));
                rate.addProperty("spec_nature_info", spec);
                rate.addProperty("is_append", o.has("append") && !o.get("append").isJsonNull() ? 1 : 0);
                mine.add(0, rate);
            }
            JsonArray list = new JsonArray();
            r.page(mine, 10).forEach(list::add);
            return object("list", list, "pagers", object("total", mine.size()));
        });
        HANDLERS.put("trade.order.get", r -> {
            // One line (oid) of the user's orders, as trade.get lists it.
            for (JsonObject t : orders(r.user().get("user_id").getAsInt())) {
                for (JsonElement l : trade(t).getAsJsonArray("order")) {
                    if (l.getAsJsonObject().get("oid").getAsString().equals(r.get("oid"))) return l;
                }
            }
            throw new Failure(40000, "no such order line");
        });
        HANDLERS.put("member.rate.append", r -> {
            // Appends to one of the user's reviews, once; rate_pic: the pictures' urls, comma separated.
            JsonObject rate = findBy("rates", "rate_id", Integer.parseInt(r.get("rate_id").isEmpty() ? "0" : r.get("rate_id")));
            if (rate == null || rate.get("user_id").getAsInt() != r.user().get("user_id").getAsInt()) throw new Failure(40002, "no such review");
            if (rate.has("append") && !rate.get("append").isJsonNull()) throw new Failure(40006, "this review has been appended already");
            if (r.get("content").trim().isEmpty()) throw new Failure(40003, "content is required");
            JsonArray pics = new JsonArray();
            for (String pic : r.get("rate_pic").split(",")) if (!pic.isEmpty()) pics.add(pic);
            int id = 0;
            for (JsonElement e : db.getAsJsonArray("rates")) {
                JsonElement a = e.getAsJsonObject().get("append");
                if (a != null && !a.isJsonNull()) id = Math.max(id, a.getAsJsonObject().get("append_rate_id").getAsInt());
            }
            long now = System.currentTimeMillis() / 1000;
            rate.add("append", object("append_rate_id", id + 1, "rate_id", rate.get("rate_id"), "append_content", r.get("content"),
                    "append_rate_pic", pics, "is_reply", 0, "append_reply_content", "", "created_time", now, "modified_time", now, "disabled", 0));
            rate.addProperty("is_append", 1);
            return object("append_rate_id", id + 1);
        });
        // ---- delivery addresses (AddressListActivity, AddressAddActivity): the "addresses" table, names from "regions"
        HANDLERS.put("member.address.list", r -> {
            int userId = r.user().get("user_id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("addresses")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId) list.add(e);
            }
            return object("list", list, "count", object("nowcount", list.size(), "maxcount", 20));
        });
        HANDLERS.put("member.address.create", r -> {
            int userId = r.user().get("user_id").getAsInt(), id = 0;
            for (JsonElement e : db.getAsJsonArray("addresses")) id = Math.max(id, e.getAsJsonObject().get("addr_id").getAsInt());
            JsonObject a = object("addr_id", id + 1, "user_id", userId, "tel", "");
            fillAddress(a, r);
            db.getAsJsonArray("addresses").add(a);
            return object("status", "success");
        });
        HANDLERS.put("member.address.update", r -> {
            fillAddress(ownAddress(r), r);
            return object("status", "success");
        });
        HANDLERS.put("member.address.delete", r -> {
            db.getAsJsonArray("addresses").remove(ownAddress(r));
            return object("status", "success");
        });
        HANDLERS.put("member.address.setDefault", r -> {
            JsonObject a = ownAddress(r);
            for (JsonElement e : db.getAsJsonArray("addresses")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").equals(a.get("user_id"))) o.addProperty("def_addr", o == a ? 1 : 0);
            }
            return object("status", "success");
        });
        // ---- favourites list (MyFavoriteActivity): the user's item ids in "favorites", the latest added first, named and priced from "products"
        HANDLERS.put("member.favorite.item.list", r -> {
            JsonObject user = r.user();
            JsonArray ids = db.getAsJsonObject("favorites").getAsJsonArray(user.get("user_id").getAsString());
            List<JsonObject> found = new ArrayList<>();
            for (int i = ids == null ? -1 : ids.size() - 1; i >= 0; i--) {
                JsonObject p = findBy("products", "item_id", ids.get(i).getAsInt());
                found.add(object("user_id", user.get("user_id"), "item_id", p.get("item_id"), "cat_id", p.get("cat_id"),
                        "goods_name", p.get("title"), "goods_price", String.format("%.2f", p.get("price").getAsDouble()),
                        "image_default_id", p.get("image_default_id"), "object_type", "item", "disabled", 0));
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : r.page(found, 10)) list.add(o);
            return object("list", list, "cur_symbol", db.get("cur_symbol"), "pagers", object("total", found.size()));
        });
        // ---- feedback (FeedbackListActivity, FeedbackViewActivity, FeedbackCreateActivity): the "feedbacks" table, each with its reply or null
        HANDLERS.put("member.feedback.list", r -> {
            int userId = r.user().get("user_id").getAsInt();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("feedbacks")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId) found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> b.get("fid").getAsInt() - a.get("fid").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject f : r.page(found, 10)) list.add(feedback(f));
            return object("list", list, "total", found.size());
        });
        HANDLERS.put("member.feedback.detail", r -> {
            JsonObject f = findBy("feedbacks", "fid", Integer.parseInt(r.get("fid").isEmpty() ? "0" : r.get("fid")));
            if (f == null || f.get("user_id").getAsInt() != r.user().get("user_id").getAsInt()) throw new Failure(40002, "no such feedback");
            return feedback(f);
        });
        HANDLERS.put("member.feedback.add", r -> {
            int userId = r.user().get("user_id").getAsInt(), id = 0;
            if (r.get("suggestion").trim().isEmpty()) throw new Failure(40003, "suggestion is required");
            for (JsonElement e : db.getAsJsonArray("feedbacks")) id = Math.max(id, e.getAsJsonObject().get("fid").getAsInt());
            db.getAsJsonArray("feedbacks").add(object("fid", id + 1, "user_id", userId, "status", "active", "status_name", "Awaiting reply",
                    "mobile", r.get("mobile"), "order_number", "", "suggestion", r.get("suggestion"), "suggestion_pic", r.get("suggestion_pic"),
                    "modified_time", System.currentTimeMillis() / 1000, "reply", null));
            return object("status", "success");
        });
        // a picture (base64, a data: prefix allowed) kept under /images/, served from there
        HANDLERS.put("image.upload", r -> {
            r.user();
            String image = r.get("image");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Failure(40003, "image is not base64");
            }
            String url = "/images/upload-" + (UPLOADS.size() + 1) + ".jpg";
            UPLOADS.put(url, bytes);
            return object("image_id", String.valueOf(UPLOADS.size()), "t_url", url, "url", url);
        });
        HANDLERS.put("region.json", r -> object("region", db.get("regions")));
        // ---- my coupons (MyCouponActivity tabs / CouponFragment): the "coupons" table; is_valid 1 usable, 0 used, 2 expired
        HANDLERS.put("member.coupon.list", r -> {
            int userId = r.user().get("user_id").getAsInt();
            int valid = r.get("is_valid").isEmpty() ? 1 : Integer.parseInt(r.get("is_valid"));
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                boolean used = c.get("is_used").getAsInt() == 1, expired = c.get("end_time").getAsLong() < now;
                int state = used ? 0 : expired ? 2 : 1;
                if (c.get("user_id").getAsInt() != userId || state != valid) continue;
                JsonObject o = c.deepCopy();
                o.addProperty("is_valide", state == 1 ? 1 : 0);
                found.add(o);
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : r.page(found, 10)) list.add(o);
            return object("list", list, "pagers", object("total", found.size()));
        });
        // ---- batch coupons (CouponBatchActivity): the batch_coupons on offer; claiming adds them to the user's coupons, once each
        HANDLERS.put("promotion.coupon.batch.list.get", r -> {
            r.user();
            JsonArray list = db.getAsJsonArray("batch_coupons").deepCopy();
            return object("list", list, "pagers", object("total", list.size()));
        });
        HANDLERS.put("promotion.coupon.code.batch.get", r -> {
            JsonObject user = r.user();
            JsonArray coupons = db.getAsJsonArray("coupons");
            List<JsonObject> claimed = new ArrayList<>();
            for (String id : r.get("coupon_ids").split(",")) {
                JsonObject offer = null;
                for (JsonElement e : db.getAsJsonArray("batch_coupons")) {
                    if (e.getAsJsonObject().get("coupon_id").getAsString().equals(id)) offer = e.getAsJsonObject();
                }
                if (offer == null) throw new Failure(40005, "no such coupon: " + id);
                boolean owned = false;
                for (JsonElement e : coupons) {
                    JsonObject c = e.getAsJsonObject();
                    owned |= c.get("user_id").equals(user.get("user_id")) && c.get("coupon_id").equals(offer.get("coupon_id"));
                }
                if (owned) continue;
                JsonObject c = offer.deepCopy();
                c.addProperty("coupon_code", "CP" + (10001 + coupons.size() + claimed.size()));
                c.add("user_id", user.get("user_id"));
                c.addProperty("obtain_time", System.currentTimeMillis() / 1000);
                claimed.add(c);
            }
            if (claimed.isEmpty()) throw new Failure(40006, "您已领取过这些优惠券");
            claimed.forEach(coupons::add);
            return object("count", claimed.size());
        });
        // ---- coupon details (CouponDetailsActivity): the coupon and, paged, the products its shop sells (cart_shops)
        HANDLERS.put("promotion.shop.coupon.detail", r -> {
            r.user();
            JsonObject c = findBy("coupons", "coupon_id", Integer.parseInt(r.get("coupon_id").isEmpty() ? "0" : r.get("coupon_id")));
            if (c == null) throw new Failure(40005, "no such coupon: " + r.get("coupon_id"));
            JsonObject shop = findBy("cart_shops", "shop_id", c.get("shop_id").getAsInt());
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement k : shop.getAsJsonArray("items")) {
                JsonObject p = findBy("products", "item_id", k.getAsJsonObject().get("item_id").getAsInt());
                products.add(object("coupon_id", c.get("coupon_id"), "canuse_start_time", c.get("canuse_start_time"),
                        "canuse_end_time", c.get("canuse_end_time"), "image_default_id", p.get("image_default_id"), "item_id", p.get("item_id"),
                        "price", String.format("%.2f", p.get("price").getAsDouble()), "promotion_tag", "", "shop_id", shop.get("shop_id"),
                        "sku_ids", k.getAsJsonObject().get("sku_id").getAsString(), "status", 1, "title", p.get("title")));
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : r.page(products, 10)) list.add(o);
            return object("info", object("coupon_desc", c.get("coupon_desc"), "coupon_name", c.get("coupon_name"), "shop_name", shop.get("shop_name"),
                    "coupon_id", c.get("coupon_id"), "cansend_start_time", c.get("start_time"), "cansend_end_time", c.get("end_time"),
                    "canuse_start_time", c.get("canuse_start_time"), "canuse_end_time", c.get("canuse_end_time"),
                    "deduct_money", c.get("deduct_money").getAsString(), "limit_money", c.get("limit_money").getAsString()),
                    "list", list, "pagers", object("total", products.size()));
        });
        // ---- points mall (PointsMallActivity): points_coupons and points_products, a section per category, as
        // points_coupon / points_product widgets
        HANDLERS.put("shop.points.list", r -> {
            JsonArray sections = new JsonArray();
            for (String table : new String[] {"points_coupons", "points_products"}) {
                Map<Integer, JsonObject> byCategory = new java.util.LinkedHashMap<>();
                for (JsonElement e : db.getAsJsonArray(table)) {
                    JsonObject o = e.getAsJsonObject();
                    byCategory.computeIfAbsent(o.get("cat_id").getAsInt(),
                            id -> object("cat_id", id, "cat_name", o.get("cat_name"), "item", new JsonArray())).getAsJsonArray("item").add(o);
                }
                for (JsonObject params : byCategory.values()) sections.add(object("widgets_type", table.substring(0, table.length() - 1), "params", params));
            }
            return sections;
        });
        // ---- points coupon (PointsCouponDetailActivity): a points_coupons entry with the products of its shop; exchanging it
        // spends the user's points (a point_logs line) and adds the coupon to the user's coupons
        HANDLERS.put("shop.points.coupon.detail", r -> {
            JsonObject c = pointsCoupon(r), shop = findBy("cart_shops", "shop_id", c.get("shop_id").getAsInt());
            JsonArray products = new JsonArray();
            for (JsonElement k : shop.getAsJsonArray("items")) {
                JsonObject p = findBy("products", "item_id", k.getAsJsonObject().get("item_id").getAsInt());
                products.add(object("coupon_id", c.get("coupon_id"), "item_id", p.get("item_id"), "sku_ids", "", "shop_id", shop.get("shop_id"),
                        "leaf_cat_id", p.get("cat_id"), "title", p.get("title"), "image_default_id", p.get("image_default_id"), "price", p.get("price"),
                        "promotion_tag", "", "canuse_start_time", 0, "canuse_end_time", 0, "status", 1));
            }
            return object("coupon_id", c.get("coupon_id"), "points", c.get("points"), "list_image", c.get("list_image"),
                    "coupon_name", c.get("coupon_name"), "coupon_desc", c.get("coupon_desc"), "limit_money", c.get("limit_money"),
                    "deduct_money", c.get("deduct_money"), "flex_valid_time", c.get("flex_valid_time"),
                    "coupon_status", c.get("stock").getAsInt() > 0 ? "on" : "sold_out", "start_time", 0, "end_time", 0,
                    "exchange_rule", c.get("coupon_desc"), "detail_image", c.get("list_image"), "list", products);
        });
        HANDLERS.put("shop.points.coupon.exchange", r -> {
            JsonObject user = r.user(), c = pointsCoupon(r), profile = user.getAsJsonObject("profile");
            int points = c.get("points").getAsInt(), balance = profile.get("point").getAsInt();
            if (c.get("stock").getAsInt() <= 0) throw new Failure(40007, "已兑完");
            if (balance < points) throw new Failure(40008, "积分不足");
            long now = System.currentTimeMillis() / 1000;
            profile.addProperty("point", balance - points);
            c.addProperty("stock", c.get("stock").getAsInt() - 1);
            JsonArray logs = db.getAsJsonArray("point_logs"), coupons = db.getAsJsonArray("coupons");
            logs.add(object("pointlog_id", logs.size() + 1, "user_id", user.get("user_id"), "modified_time", now, "behavior_type", "consume",
                    "behavior", "Points mall", "point", points, "remark", c.get("coupon_name"), "expiration_time", 0));
            String code = "CP" + (10001 + coupons.size());
            coupons.add(object("coupon_code", code, "user_id", user.get("user_id"), "shop_id", c.get("shop_id"), "coupon_id", c.get("coupon_id"),
                    "obtain_desc", "Points mall", "obtain_time", now, "tid", "", "is_valide", 1, "userd_platform", 0, "price", 0.0,
                    "start_time", now, "end_time", now + c.get("flex_valid_time").getAsLong() * 86400, "canuse_start_time", now,
                    "canuse_end_time", now + c.get("flex_valid_time").getAsLong() * 86400, "limit_money", c.get("limit_money"),
                    "deduct_money", c.get("deduct_money"), "coupon_name", c.get("coupon_name"), "coupon_desc", c.get("coupon_desc"), "is_used", 0));
            return object("coupon_code", code);
        });
        // ---- customer service (/webview/consult, opened from the points, order and product pages): the service's
        // settings for the platform, and who asks: the logged-in user, or a new guest id that the app then keeps
        HANDLERS.put("consult.config.info", r -> db.getAsJsonObject("consult_config").get(r.get("platform")));
        HANDLERS.put("consult.base.info", r -> {
            JsonObject user = sessions.containsKey(r.get("accessToken")) ? r.user() : null;
            if (user == null) {
                JsonObject c = db.getAsJsonObject("consult_config");
                c.addProperty("guests", c.get("guests").getAsInt() + 1);
                return object("userinfo", object("u_id", "guest" + c.get("guests"), "u_name", "", "u_nick", "", "u_phone", "",
                        "u_level", "", "u_score", "", "u_avatar", ""), "isLogin", 0);
            }
            JsonObject profile = user.getAsJsonObject("profile");
            int level = 0;
            for (JsonElement g : db.getAsJsonArray("grades")) {
                if (g.getAsJsonObject().get("experience").getAsInt() <= user.get("experience").getAsInt()) level = g.getAsJsonObject().get("grade_id").getAsInt();
            }
            return object("userinfo", object("u_id", user.get("user_id").getAsString(), "u_name", profile.get("username"),
                    "u_nick", profile.get("username"), "u_phone", user.get("phone"), "u_level", String.valueOf(level),
                    "u_score", profile.get("point").getAsString(), "u_avatar", profile.get("portrait_url")), "isLogin", 1);
        });
        // ---- points product (PointsProductDetailsActivity): a points_products entry with its skus; exchanging a sku spends
        // its points (a point_logs line), takes one from its store and files an order to the address (awaiting payment
        // when the sku also costs money); a virtual product needs a serial number of the sku that no exchange has used
        HANDLERS.put("shop.points.item.detail", r -> {
            JsonObject p = pointsProduct(r.get("item_id")), skus = new JsonObject();
            boolean inStore = false;
            for (JsonElement e : p.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                k.remove("serials");
                k.add("title", p.get("title"));
                k.add("image_default_id", p.get("image_default_id"));
                skus.add(k.get("sku_id").getAsString(), k);
                inStore |= k.get("store").getAsInt() > 0;
            }
            return object("item_id", p.get("item_id"), "title", p.get("title"), "sub_title", p.get("sub_title"),
                    "image_default_id", p.get("image_default_id"), "list_image", p.get("list_image"), "sku", skus,
                    "exchangeRule", p.get("exchange_rule"), "itemStore", inStore, "is_virtual", p.get("is_virtual"),
                    "price", p.get("price").getAsString());
        });
        // a product's description: its parameter groups and its pictures, whose paths on this server go as full addresses
        HANDLERS.put("item.desc", r -> {
            int id = Integer.parseInt(r.get("item_id").isEmpty() ? "0" : r.get("item_id"));
            JsonObject p = findBy("products", "item_id", id);
            if (p == null) p = pointsProduct(r.get("item_id"));
            String desc = p.has("wap_desc") ? p.get("wap_desc").getAsString() : "";
            return object("item_id", id, "params", p.has("params") ? p.get("params") : new JsonArray(),
                    "wap_desc", desc.replace("src=\"/", "src=\"" + url().replace("/index.php/", "/")));
        });
        HANDLERS.put("trade.checkSerialNumber", r -> {
            // a shop sku sold against a device's serial number (checkout's service sku), else a points product's
            for (JsonElement s : db.getAsJsonArray("cart_shops")) {
                for (JsonElement k : s.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject sku = k.getAsJsonObject();
                    if (sku.has("serials") && sku.get("sku_id").getAsString().equals(r.get("sku_id"))) {
                        return object("serialNumber", pointsSerial(sku, r.get("serialNumber")));
                    }
                }
            }
            return object("serialNumber", pointsSerial(pointsSku(r), r.get("serialNumber")));
        });
        HANDLERS.put("shop.points.product.exchange", r -> {
            JsonObject user = r.user(), p = pointsProduct(r.get("item_id")), k = pointsSku(r), a = ownAddress(r);
            JsonObject profile = user.getAsJsonObject("profile");
            int points = k.get("points").getAsInt(), balance = profile.get("point").getAsInt();
            if (k.get("store").getAsInt() <= 0) throw new Failure(40007, "已兑完");
            if (balance < points) throw new Failure(40008, "积分不足");
            String serial = p.get("is_virtual").getAsInt() == 1 ? pointsSerial(k, r.get("serialNumber")) : "";
            long now = System.currentTimeMillis() / 1000;
            profile.addProperty("point", balance - points);
            k.addProperty("store", k.get("store").getAsInt() - 1);
            p.addProperty("stock", p.get("stock").getAsInt() - 1);
            if (!serial.isEmpty()) k.getAsJsonArray("serials").remove(new JsonPrimitive(serial));
            JsonArray logs = db.getAsJsonArray("point_logs");
            logs.add(object("pointlog_id", logs.size() + 1, "user_id", user.get("user_id"), "modified_time", now, "behavior_type", "consume",
                    "behavior", "Points mall", "point", points, "remark", p.get("title"), "expiration_time", 0));
            int tid = nextTid();
            db.getAsJsonArray("orders").add(object("tid", tid, "user_id", user.get("user_id"),
                    "status", k.get("money").getAsDouble() > 0 ? "WAIT_BUYER_PAY" : "WAIT_SELLER_SEND_GOODS", "buyer_rate", 0));
            db.getAsJsonObject("order_lines").add(String.valueOf(tid), object("shop_id", p.get("shop_id"), "created_time", now,
                    "addr_id", a.get("addr_id"), "lines", GSON.toJsonTree(List.of(object("item_id", p.get("item_id"),
                            "sku_id", k.get("sku_id"), "num", 1, "price", k.get("money"))))));
            return object("tid", String.valueOf(tid));
        });
        // ---- my points (MyPointActivity): the user's point_logs, newest first; the balance is the profile's point
        HANDLERS.put("member.point.detail", r -> {
            JsonObject user = r.user();
            long now = System.currentTimeMillis() / 1000, expiring = 0;
            int expiringPoints = 0;
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("point_logs")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("user_id").getAsInt() != user.get("user_id").getAsInt()) continue;
                logs.add(l);
                long at = l.get("expiration_time").getAsLong();
                if (!l.get("behavior_type").getAsString().equals("obtain") || at < now || (expiring != 0 && at > expiring)) continue;
                expiringPoints = at == expiring ? expiringPoints + l.get("point").getAsInt() : l.get("point").getAsInt();
                expiring = at;
            }
            logs.sort((a, b) -> Long.compare(b.get("modified_time").getAsLong(), a.get("modified_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject o : r.page(logs, 10)) list.add(o);
            return object("point_total", object("user_id", user.get("user_id"), "point_count", user.getAsJsonObject("profile").get("point"),
                    "expired_point", expiringPoints, "modified_time", now, "expired_time", expiring), "list", list, "pagers", object("total", logs.size()));
        });
        // cancelling an account (CancelAccountActivity): an SMS code to the logged-in user's phone, then the phone and code remove the user
        HANDLERS.put("zte.ucenter.account.delete.sms", r -> {
            String phone = r.user().get("phone").getAsString();
            db.getAsJsonObject("sms_codes").addProperty(phone, String.format("%06d", (int) (Math.random() * 1000000)));
            return object("status", "success");
        });
        HANDLERS.put("zte.ucenter.account.delete", r -> {
            JsonElement code = db.getAsJsonObject("sms_codes").get(r.get("phone"));
            if (code == null || !code.getAsString().equals(r.get("smsCode"))) throw new Failure(30004, "wrong SMS code");
            db.getAsJsonObject("sms_codes").remove(r.get("phone"));
            JsonArray users = db.getAsJsonArray("users");
            for (int i = 0; i < users.size(); i++) {
                JsonObject u = users.get(i).getAsJsonObject();
                if (u.get("phone").getAsString().equals(r.get("phone"))) {
                    users.remove(i);
                    sessions.values().removeIf(s -> s.get("user_id").equals(u.get("user_id")));
                    return object("status", "success");
                }
            }
            throw new Failure(30005, "no account for this phone number");
        });
        // a login QR code that a computer shows ("qr_logins"): the logged-in app confirms it once, for its user
        HANDLERS.put("user.login.app.scanQRCode", r -> {
            int userId = r.user().get("user_id").getAsInt();
            for (JsonElement e : db.getAsJsonArray("qr_logins")) {
                JsonObject q = e.getAsJsonObject();
                if (q.get("code").getAsString().equals(r.get("qrCodeString")) && q.get("user_id").isJsonNull()) {
                    q.addProperty("user_id", userId);
                    return object("status", "success");
                }
            }
            throw new Failure(40005, "this QR code has expired, please refresh it");
        });
        // ---- my Z-coins (MyZbiActivity): the user's zbi_logs, newest first; the balance is the profile's zbi
        HANDLERS.put("member.zbi.detail", r -> {
            JsonObject user = r.user();
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("zbi_logs")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == user.get("user_id").getAsInt()) logs.add(e.getAsJsonObject());
            }
            logs.sort((a, b) -> Long.compare(b.get("modified_time").getAsLong(), a.get("modified_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject o : r.page(logs, 10)) list.add(o);
            return object("list", list, "pagers", object("total", logs.size()), "zbi_total", user.getAsJsonObject("profile").get("zbi").getAsString());
        });
        // ---- share rewards (RewardRecordActivity, RewardExchangeActivity): the user's "share_rewards", one per order through
        // a share ("pending" until the order is done, then "issued") or per exchange of issued rewards into Z-coins ("exchanged")
        HANDLERS.put("user.share.zbi.statistics", r -> {
            int userId = r.user().get("user_id").getAsInt();
            JsonObject stats = new JsonObject();
            for (JsonElement e : db.getAsJsonArray("share_reward_status")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                String status = o.remove("status").getAsString();
                o.addProperty("zbi", status.equals("issued") ? rewardBalance(userId) : rewardSum(userId, status));
                stats.add(status, o);
            }
            return stats;
        });
        HANDLERS.put("user.share.zbi.log.list", r -> {
            int userId = r.user().get("user_id").getAsInt();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("share_rewards")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() != userId || !o.get("zbisType").getAsString().equals(r.get("status"))) continue;
                if (!r.get("date").isEmpty() && !new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(o.get("createTime").getAsLong() * 1000)).equals(r.get("date"))) continue;
                found.add(o);
            }
            found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            int size = Integer.parseInt(r.get("page_size")), from = (Integer.parseInt(r.get("page_num")) - 1) * size;
            JsonArray list = new JsonArray();
            for (JsonObject o : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) list.add(o);
            return object("list", list, "count", found.size());
        });
        HANDLERS.put("user.share.point.exchange", r -> {
            JsonObject user = r.user();
            int userId = user.get("user_id").getAsInt(), point = Integer.parseInt(r.get("point"));
            if (point <= 0) throw new Failure(40001, "please enter the points to exchange");
            if (point > rewardBalance(userId)) throw new Failure(40002, "not enough issued rewards to exchange");
            long now = System.currentTimeMillis() / 1000;
            db.getAsJsonArray("share_rewards").add(object("user_id", userId, "tid", "", "createTime", now, "orderType", "exchange",
                    "orderTypeCN", "兑换Z币", "zbisType", "exchanged", "zbisTypeCN", "已兑换",
                    "commodity", object("img", "", "num", 1, "zbis", point, "title", "Z币")));
            JsonObject profile = user.getAsJsonObject("profile");
            profile.addProperty("zbi", String.format(java.util.Locale.ROOT, "%.2f", profile.get("zbi").getAsDouble() + point));
            db.getAsJsonArray("zbi_logs").add(object("zbilog_id", db.getAsJsonArray("zbi_logs").size() + 1, "user_id", userId, "modified_time", now,
                    "behavior_type", "obtain", "behavior", "Reward exchange", "zbi", String.format(java.util.Locale.ROOT, "%.2f", (double) point), "remark", "Share rewards"));
            return object("status", "success");
        });
        // ---- my vouchers (MyVoucherActivity tabs / VoucherFragment): the "vouchers" table; is_valid 1 usable, 0 used, 2 expired
        HANDLERS.put("member.voucher.list", r -> {
            int userId = r.user().get("user_id").getAsInt();
            int valid = r.get("is_valid").isEmpty() ? 1 : Integer.parseInt(r.get("is_valid"));
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                int state = voucherState(v, now);
                if (v.get("user_id").getAsInt() != userId || state != valid) continue;
                JsonObject o = v.deepCopy();
                o.addProperty("is_valide", state == 1 ? 1 : 0);
                o.addProperty("available", state == 1 && v.get("start_time").getAsLong() <= now ? 1 : 0);
                found.add(o);
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : r.page(found, 10)) list.add(o);
            return object("list", list, "pagers", object("total", found.size()), "now", now);
        });
        HANDLERS.put("user.logout", r -> {
            r.user();
            sessions.remove(r.get("accessToken"));
            return new JsonPrimitive(1);
        });
        BARE.add("user.logout");
        HANDLERS.put("app/appConfig", r -> db.get("cooperation"));
    }

    /** A page of the logged-in user's messages of one tab ("trade" or "platform"), newest first, each marked read. */
    static JsonArray messages(Request r, String tab) {
        int userId = r.user().get("user_id").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("user_id").getAsInt() == userId && m.get("type").getAsString().equals(tab)) found.add(m);
        }
        found.sort((a, b) -> Long.compare(b.get("send_time").getAsLong(), a.get("send_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject m : r.page(found, 20)) {
            m.addProperty("read", true);
            list.add(object("mid", m.get("mid"), "type", m.get("kind"), "shop_name", "", "url_id", m.get("url_id"), "message_title", m.get("title"),
                    "message_text", m.get("text"), "message_pic", m.get("pic"), "trade_pic", m.get("pic"), "send_time", m.get("send_time"), "valid", m.get("valid")));
        }
        return list;
    }

    /** A feedback as the app reads it: {feedback, reply}. */
    static JsonObject feedback(JsonObject f) {
        JsonObject copy = f.deepCopy();
        JsonElement reply = copy.remove("reply");
        return object("feedback", copy, "reply", reply);
    }

    /** The points_products entry of this item_id, or a Failure. */
    static JsonObject pointsProduct(String itemId) {
        JsonObject p = findBy("points_products", "item_id", Integer.parseInt(itemId.isEmpty() ? "0" : itemId));
        if (p == null) throw new Failure(40004, "no such product");
        return p;
    }

    /** The request's sku_id among the skus of the points products, or a Failure. */
    static JsonObject pointsSku(Request r) {
        for (JsonElement e : db.getAsJsonArray("points_products")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("sku_id").getAsString().equals(r.get("sku_id"))) return k.getAsJsonObject();
            }
        }
        throw new Failure(40004, "no such sku");
    }

    /** The serial number if the sku takes it and no exchange has used it yet, else a Failure. */
    static String pointsSerial(JsonObject sku, String serial) {
        if (!sku.has("serials") || !sku.getAsJsonArray("serials").contains(new JsonPrimitive(serial))) {
            throw new Failure(40009, "序列号无效");
        }
        return serial;
    }

    /** The points_coupons entry of the request's coupon_id, or a Failure. */
    static JsonObject pointsCoupon(Request r) {
        JsonObject c = findBy("points_coupons", "coupon_id", Integer.parseInt(r.get("coupon_id").isEmpty() ? "0" : r.get("coupon_id")));
        if (c == null) throw new Failure(40005, "no such coupon: " + r.get("coupon_id"));
        return c;
    }

    /** The request's addr_id among the logged-in user's addresses, or a Failure. */
    static JsonObject ownAddress(Request r) {
        JsonObject a = findBy("addresses", "addr_id", Integer.parseInt(r.get("addr_id").isEmpty() ? "0" : r.get("addr_id")));
        if (a == null || a.get("user_id").getAsInt() != r.user().get("user_id").getAsInt()) throw new Failure(40002, "no such address");
        return a;
    }

    /** Sets an address's fields from the request; area ("province,city,county" ids) is named from the regions tree. */
    static void fillAddress(JsonObject a, Request r) {
        if (r.get("name").isEmpty() || r.get("mobile").isEmpty() || r.get("addr").isEmpty()) throw new Failure(40003, "name, mobile and addr are required");
        List<String> names = new ArrayList<>();
        JsonArray level = db.getAsJsonArray("regions");
        for (String id : r.get("area").split(",")) {
            JsonObject found = null;
            for (JsonElement e : level == null ? new JsonArray() : level) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) found = e.getAsJsonObject();
            }
            if (found == null) throw new Failure(40004, "unknown region: " + r.get("area"));
            names.add(found.get("value").getAsString());
            level = found.getAsJsonArray("children");
        }
        String[] ids = r.get("area").split(",");
        if (r.get("def_addr").equals("1")) {
            for (JsonElement e : db.getAsJsonArray("addresses")) {
                if (e.getAsJsonObject().get("user_id").equals(a.get("user_id"))) e.getAsJsonObject().addProperty("def_addr", 0);
            }
        }
        a.addProperty("name", r.get("name"));
        a.addProperty("mobile", r.get("mobile"));
        a.addProperty("zip", r.get("zip"));
        a.addProperty("addr", r.get("addr"));
        a.addProperty("def_addr", r.get("def_addr").equals("1") ? 1 : 0);
        a.addProperty("region_id", r.get("area"));
        a.addProperty("area_id", ids[ids.length - 1]);
        a.addProperty("area", String.join("/", names));
        a.addProperty("addrdetail", String.join(" ", names) + " " + r.get("addr"));
    }
}
