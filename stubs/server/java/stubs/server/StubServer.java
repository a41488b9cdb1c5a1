// Stand-in for the app's server, which cannot be had: a plain JDK HTTP server that answers every
// call the app makes (listed with its shapes in ../shared/notes/api.md). State is kept in memory;
// the catalogue (classes, lessons, labels, products, newest app version) comes from catalogue.json
// and the media it names are served from media/, both under stubs/server/data (on the test class
// path as /server/...) or under a folder given on the command line. Catalogue values "/media/x" are
// answered as absolute URLs on this server, each with its file name added under KEYFile.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final class User {
        public String id, phone, babyName, birthday, address;
        public int sex;
        public boolean cancelChecked; // set by /api2/sms/{code}, needed by /api2/user/cancel
    }

    public static final class Order {
        public String userId, orderNo, payOrderNo, productId, productTitle, price, createTime;
    }

    record Upload(String id, String filename, byte[] bytes) {}

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final File dataDir; // null: data from the class path
    private final JsonObject cat;
    private final Map<String, JsonObject> lessons = new HashMap<>(); // lessonId -> catalogue lesson
    private final Map<String, Integer> actionTypes = new HashMap<>(); // actionId -> actionType
    private final Random random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>(); // phone -> code
    private final Map<String, User> users = new LinkedHashMap<>(); // id -> user
    private final Map<String, String> tokens = new HashMap<>(); // token -> user id
    private final Map<String, Set<String>> labels = new HashMap<>(); // userId/lessonId -> label ids
    private final Map<String, Map<String, Integer>> scores = new HashMap<>(); // userId/lessonId -> actionId -> score
    private final Map<String, List<JsonObject>> events = new HashMap<>(); // userId -> course-point events
    private final Map<String, Upload> teacher = new HashMap<>(), files = new HashMap<>(); // userId/lessonId, file id
    private final List<Order> orders = new ArrayList<>();
    private int nextUser = 10000, nextOrder = 0;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        try (InputStream in = open("catalogue.json")) {
            cat = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement c : cat.getAsJsonArray("classes"))
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
                lessons.put(str(l.getAsJsonObject(), "lessonId"), l.getAsJsonObject());
                for (JsonObject a : actions(l.getAsJsonObject())) actionTypes.put(str(a, "actionId"), a.get("actionType").getAsInt());
            }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 = a free one) with the data from the class path. */
    public static StubServer start(int port) throws IOException { return new StubServer(port, null); }

    /** Starts on the port with catalogue.json and media/ read from dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException { return new StubServer(port, dataDir); }

    /** Usage: StubServer [port, default 8080] [data folder, default the class path's /server]. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : null);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- read access for tests ----
    public synchronized String codeFor(String phone) { return lastCodes.get(phone); }
    public synchronized User user(String phone) { return byPhone(phone); }
    public synchronized Set<String> labelsOf(String userId, String lessonId) { return new TreeSet<>(labels.getOrDefault(userId + "/" + lessonId, Set.of())); }
    public synchronized Map<String, Integer> scoresOf(String userId, String lessonId) { return new TreeMap<>(scores.getOrDefault(userId + "/" + lessonId, Map.of())); }
    public synchronized List<JsonObject> eventsOf(String userId) { return new ArrayList<>(events.getOrDefault(userId, List.of())); }
    public synchronized byte[] teacherFileOf(String userId, String lessonId) { Upload u = teacher.get(userId + "/" + lessonId); return u == null ? null : u.bytes(); }
    public synchronized List<Order> ordersOf(String userId) { return orders.stream().filter(o -> o.userId.equals(userId)).toList(); }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/media/")) {
                String name = path.substring(7);
                try (InputStream in = name.matches("[\\w.-]+") ? open("media/" + name) : null) {
                    send(ex, in == null ? 404 : 200, type(name), in == null ? new byte[0] : in.readAllBytes());
                }
                return;
            }
            if (path.startsWith("/teacher/")) {
                Upload u;
                String[] p = path.split("/");
                synchronized (this) { u = files.get(p.length > 2 ? p[2] : ""); }
                send(ex, u == null ? 404 : 200, type(path), u == null ? new byte[0] : u.bytes());
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject reply;
            synchronized (this) { reply = answer(ex, path, body); }
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    new Gson().toJson(reply == null ? fail(404, "no such call: " + path) : reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", new Gson().toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(HttpExchange ex, String path, byte[] body) {
        String key = path.startsWith("/api/tr/") ? "content" : "data";
        boolean multipart = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/");
        JsonElement in = json(multipart ? new byte[0] : body);
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        try {
            switch (path) {
                case "/api2/sms": issueCode(need(in, "mobile")); return ok(key, null);
                case "/api/tr/getvalidate": issueCode(need(in, "tel")); return ok(key, null);
                case "/api/tr/login": {
                    String tel = need(in, "tel");
                    checkCode(tel, need(in, "validateCode"));
                    User u = byPhone(tel);
                    if (u == null) {
                        u = new User();
                        u.id = String.valueOf(++nextUser);
                        u.phone = tel;
                        users.put(u.id, u);
                    }
                    String token = hex(16);
                    tokens.put(token, u.id);
                    return ok(key, obj("id", u.id, "token", token, "userinfoMiss", u.babyName == null));
                }
                case "/api/tr/adduserinfo": {
                    User u = auth(ex, in);
                    String name = need(in, "babyName"), birthday = need(in, "birthday"), sex = need(in, "sex");
                    try { LocalDate.parse(birthday); } catch (DateTimeParseException e) { throw new Fail(1001, "生日格式应为yyyy-MM-dd"); }
                    if (!sex.equals("1") && !sex.equals("2")) throw new Fail(1001, "性别只能是1或2");
                    u.babyName = name;
                    u.birthday = birthday;
                    u.sex = Integer.parseInt(sex);
                    return ok(key, null);
                }
                case "/api/tr/getuserinfo": {
                    User u = auth(ex, in);
                    // orders are never paid here, so no membership
                    return ok(key, obj("address", u.address, "babyName", u.babyName, "birthday", u.birthday, "sex", u.sex,
                            "tel", u.phone, "vipLevel", 0, "vipType", 0));
                }
                case "/api/tr/addrsubmit": auth(ex, in).address = need(in, "addr"); return ok(key, null);
                case "/api/tr/getlessonlist": return ok(key, lessonList(auth(ex, in)));
                case "/api/tr/getlesson": {
                    User u = auth(ex, in);
                    JsonObject lesson = lesson(need(in, "lessonId"));
                    return ok(key, obj("lessonId", str(lesson, "lessonId"), "labelList", labelList(u, lesson)));
                }
                case "/api/tr/labelsubmit": {
                    User u = auth(ex, in);
                    JsonObject lesson = lesson(need(in, "lessonId"));
                    String labelId = need(in, "labelId");
                    if (labelsIn(lesson).stream().noneMatch(l -> labelId.equals(str(l, "labelId")))) throw new Fail(1003, "没有这个标签");
                    labels.computeIfAbsent(u.id + "/" + str(lesson, "lessonId"), k -> new LinkedHashSet<>()).add(labelId);
                    return ok(key, null);
                }
                case "/api/tr/actionsubmit": {
                    User u = auth(ex, in);
                    JsonObject lesson = lesson(need(in, "lessonId"));
                    String actionId = need(in, "actionId");
                    if (actions(lesson).stream().noneMatch(a -> actionId.equals(str(a, "actionId")))) throw new Fail(1003, "没有这个动作");
                    int score;
                    try { score = Integer.parseInt(need(in, "score")); } catch (NumberFormatException e) { throw new Fail(1001, "分数不是数字"); }
                    if (score < 0 || score > 3) throw new Fail(1001, "分数应在0到3之间");
                    scores.computeIfAbsent(u.id + "/" + str(lesson, "lessonId"), k -> new LinkedHashMap<>()).put(actionId, score);
                    return ok(key, null);
                }
                case "/api2/course/point": {
                    User u = auth(ex, in);
                    if (!in.isJsonArray()) throw new Fail(1001, "需要事件数组");
                    for (JsonElement e : in.getAsJsonArray())
                        if (e.isJsonObject()) events.computeIfAbsent(u.id, k -> new ArrayList<>()).add(e.getAsJsonObject());
                    return ok(key, null);
                }
                case "/api2/course/littleTeacher": {
                    User u = auth(ex, in);
                    if (!ex.getRequestMethod().equals("POST")) {
                        Upload up = teacher.get(u.id + "/" + lesson(query.get("lessonId")).get("lessonId").getAsString());
                        return ok(key, up == null ? null : obj("url", baseUrl() + "/teacher/" + up.id() + "/" + up.filename(), "filename", up.filename()));
                    }
                    Map<String, Object[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                    Object[] lessonPart = parts.get("lessonId"), file = parts.get("file");
                    if (lessonPart == null || file == null || file[0] == null) throw new Fail(1001, "需要lessonId和file");
                    String lessonId = str(lesson(new String((byte[]) lessonPart[1], StandardCharsets.UTF_8)), "lessonId");
                    String name = new File((String) file[0]).getName().replaceAll("[^\\w.-]", "_");
                    Upload up = new Upload(hex(8), name, (byte[]) file[1]);
                    Upload old = teacher.put(u.id + "/" + lessonId, up);
                    if (old != null) files.remove(old.id());
                    files.put(up.id(), up);
                    return ok(key, null);
                }
                case "/api2/course/report": return ok(key, report(auth(ex, in), lesson(query.get("lessonId"))));
                case "/api2/product": auth(ex, in); return ok(key, cat.getAsJsonArray("products"));
                case "/api/order/ordercommit.json": {
                    User u = auth(ex, in);
                    String productId = need(in, "productId");
                    JsonObject p = null;
                    for (JsonElement e : cat.getAsJsonArray("products")) if (productId.equals(str(e.getAsJsonObject(), "productId"))) p = e.getAsJsonObject();
                    if (p == null) throw new Fail(1003, "没有这个商品");
                    Order o = new Order();
                    String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++nextOrder);
                    o.userId = u.id;
                    o.orderNo = "O" + stamp;
                    o.payOrderNo = "P" + stamp;
                    o.productId = productId;
                    o.productTitle = str(p, "productName");
                    o.price = str(p, "currentPrice");
                    o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    orders.add(o);
                    return obj("status", 0, "message", "下单成功", "orderNo", o.orderNo, "payOrderNo", o.payOrderNo);
                }
                case "/api/pay/topay.json": {
                    User u = auth(ex, in);
                    String payOrderNo = need(in, "payOrderNo");
                    if (!"1".equals(arg(in, "venderId"))) throw new Fail(1001, "只支持微信支付(venderId 1)");
                    Order o = orders.stream().filter(x -> x.userId.equals(u.id) && x.payOrderNo.equals(payOrderNo)).findFirst()
                            .orElseThrow(() -> new Fail(1003, "没有这个订单"));
                    // The prepayid here comes from a SHA-256 of the pay order number and user id,
                    // and paySign is a SHA-256 of the sorted fields with no merchant key. In
                    // WeChat Pay, the prepay id comes from WeChat's own order call and the sign is
                    // made with the merchant's key, so this payInfo cannot complete a real
                    // payment.
                    JsonObject pay = cat.getAsJsonObject("pay"), info = obj("appid", str(pay, "appid"), "partnerid", str(pay, "partnerid"),
                            "prepayid", "wx" + sha256(o.payOrderNo + u.id).substring(0, 24), "noncestr", hex(16),
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    StringBuilder sign = new StringBuilder();
                    for (String k : new String[]{"appid", "noncestr", "partnerid", "prepayid", "timestamp"})
                        sign.append(k).append('=').append(str(info, k)).append('&');
                    info.addProperty("paySign", sha256(sign + "package=Sign=WXPay").toUpperCase());
                    return obj("status", 0, "message", "ok", "payInfo", info);
                }
                case "/api/order/orderlist.json": {
                    User u = auth(ex, in);
                    JsonArray list = new JsonArray();
                    for (Order o : orders)
                        if (o.userId.equals(u.id)) list.add(new Gson().toJsonTree(o)); // productTitle, price, createTime, ...
                    return obj("status", 0, "message", "ok", "orderList", list);
                }
                case "/api2/user/cancel": {
                    User u = auth(ex, in);
                    if (!u.cancelChecked) throw new Fail(1004, "请先验证短信验证码");
                    users.remove(u.id);
                    tokens.values().removeIf(u.id::equals);
                    labels.keySet().removeIf(k -> k.startsWith(u.id + "/"));
                    scores.keySet().removeIf(k -> k.startsWith(u.id + "/"));
                    teacher.keySet().removeIf(k -> k.startsWith(u.id + "/"));
                    files.values().removeIf(f -> !teacher.containsValue(f));
                    events.remove(u.id);
                    orders.removeIf(o -> o.userId.equals(u.id));
                    return ok(key, null);
                }
                case "/apiv2/app/check": {
                    JsonObject app = cat.getAsJsonObject("app"), d = new JsonObject();
                    int asked, newest = app.get("buildBuildVersion").getAsInt();
                    try { asked = Integer.parseInt(query.get("buildVersion")); } catch (NumberFormatException e) { throw new Fail(1001, "需要buildVersion"); }
                    boolean have = asked < newest;
                    d.addProperty("buildHaveNewVersion", have);
                    d.addProperty("needForceUpdate", have && asked < Integer.parseInt(str(app, "forceUpdateVersionNo")));
                    for (String k : new String[]{"buildVersion", "buildVersionNo", "forceUpdateVersion", "forceUpdateVersionNo", "buildUpdateDescription"})
                        d.addProperty(k, str(app, k));
                    d.addProperty("buildBuildVersion", newest);
                    d.addProperty("buildShortcutUrl", baseUrl() + str(app, "downloadPath"));
                    d.addProperty("downloadURL", baseUrl() + str(app, "downloadPath"));
                    return ok(key, d);
                }
                default:
                    if (path.startsWith("/api2/sms/")) {
                        String mobile = need(in, "mobile");
                        checkCode(mobile, path.substring(10));
                        User u = byPhone(mobile);
                        if (u != null) u.cancelChecked = true;
                        return ok(key, null);
                    }
                    return null;
            }
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    // ---- the work ----
    private void issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        // The code is only printed and kept for codeFor; no text message reaches the phone, unlike
        // a real SMS call, so a test has to read the code through codeFor or from this output.
        System.out.println("[stand-in server] code for " + phone + ": " + code);
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw new Fail(1002, "验证码错误");
        codes.remove(phone);
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** The token from the body ("params" first, then top level), else from the header. */
    private User auth(HttpExchange ex, JsonElement in) {
        String token = arg(in, "token");
        if (token == null || token.isEmpty()) token = ex.getRequestHeaders().getFirst("token");
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) throw new Fail(2001, "登录已失效，请重新登录");
        return u;
    }

    private JsonObject lesson(String lessonId) {
        JsonObject l = lessonId == null ? null : lessons.get(lessonId);
        if (l == null) throw new Fail(1003, "没有这节课");
        return l;
    }

    private static List<JsonObject> labelsIn(JsonObject lesson) {
        List<JsonObject> list = new ArrayList<>();
        if (lesson.has("labels")) for (JsonElement e : lesson.getAsJsonArray("labels")) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> actions(JsonObject lesson) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject label : labelsIn(lesson))
            if (label.has("actionInfo") && label.getAsJsonObject("actionInfo").has("actionList"))
                for (JsonElement a : label.getAsJsonObject("actionInfo").getAsJsonArray("actionList")) list.add(a.getAsJsonObject());
        return list;
    }

    private JsonObject lessonList(User u) {
        JsonArray total = new JsonArray();
        for (JsonElement c : cat.getAsJsonArray("classes")) {
            JsonArray list = new JsonArray();
            int lastIndex = 0;
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject l = e.getAsJsonObject(), item = new JsonObject();
                for (String k : new String[]{"lessonId", "lessonName", "enableTime", "enableType", "lineindex", "lessonTitle"})
                    if (l.has(k)) item.add(k, l.get(k));
                String id = str(l, "lessonId");
                if (!labels.getOrDefault(u.id + "/" + id, Set.of()).isEmpty()) lastIndex = list.size();
                if (l.has("labels")) {
                    int got = 0;
                    for (int s : scores.getOrDefault(u.id + "/" + id, Map.of()).values()) got += s;
                    item.addProperty("starTotalCount", 3 * actions(l).size());
                    item.addProperty("starGetCount", got);
                }
                list.add(item);
            }
            JsonObject cls = new JsonObject();
            cls.addProperty("lastIndex", lastIndex);
            cls.add("lessonList", list);
            total.add(cls);
        }
        JsonObject content = new JsonObject();
        content.add("total", total);
        return content;
    }

    private JsonArray labelList(User u, JsonObject lesson) {
        JsonArray list = new JsonArray();
        Set<String> done = labels.getOrDefault(u.id + "/" + str(lesson, "lessonId"), Set.of());
        String previous = null;
        for (JsonObject label : labelsIn(lesson)) {
            JsonObject item = media(label).getAsJsonObject();
            item.addProperty("index", list.size());
            item.addProperty("lessonId", str(lesson, "lessonId"));
            if (!item.has("enableType")) item.addProperty("enableType", 1);
            item.addProperty("isLock", previous != null && !done.contains(previous));
            if (item.has("actionInfo")) {
                JsonObject info = item.getAsJsonObject("actionInfo");
                if (info.has("actionList")) {
                    JsonObject defaults = media(cat.get("actionDefaults")).getAsJsonObject();
                    for (String k : defaults.keySet()) if (!info.has(k)) info.add(k, defaults.get(k));
                    JsonArray actions = info.getAsJsonArray("actionList");
                    for (int i = 0; i < actions.size(); i++) actions.get(i).getAsJsonObject().addProperty("index", i);
                    info.addProperty("actionCount", actions.size());
                }
                item.addProperty("actionInfo", info.toString()); // a JSON string inside the label
            }
            list.add(item);
            previous = str(label, "labelId");
        }
        return list;
    }

    /** Before-values from the catalogue; after-values add the score (up to 10, the radar's scale) for every scored action's abilities. */
    private JsonObject report(User u, JsonObject lesson) {
        String lessonId = str(lesson, "lessonId");
        JsonObject before = cat.getAsJsonObject("reportBefore"), after = new JsonObject(), types = cat.getAsJsonObject("abilitiesByActionType");
        Map<String, Integer> values = new LinkedHashMap<>();
        for (String a : before.keySet()) values.put(a, before.get(a).getAsInt());
        scores.getOrDefault(u.id + "/" + lessonId, Map.of()).forEach((actionId, score) -> {
            for (JsonElement a : types.getAsJsonArray(String.valueOf(actionTypes.get(actionId))))
                values.merge(a.getAsString(), score, (x, y) -> Math.min(10, x + y));
        });
        values.forEach(after::addProperty);
        long ms = 0;
        for (JsonObject e : events.getOrDefault(u.id, List.of()))
            if (lessonId.equals(str(e, "lessonId")) && e.get("content") instanceof JsonObject c && c.has("time")) ms += c.get("time").getAsLong();
        return obj("lessonName", str(lesson, "lessonName"), "time", ms / 60000 + "分" + ms / 1000 % 60 + "秒",
                "content", str(lesson, "report"), "beforeValues", before.deepCopy(), "afterValues", after);
    }

    /** A copy where "/media/x" values become absolute URLs and each gains its file name under KEYFile (mediaUrl: mediaFile). */
    private JsonElement media(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(media(x));
            return a;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("/media/")) {
                String k = en.getKey(), fileKey = k.equals("mediaUrl") ? "mediaFile" : k + "File";
                o.addProperty(k, baseUrl() + v.getAsString());
                if (!e.getAsJsonObject().has(fileKey)) o.addProperty(fileKey, v.getAsString().substring(7));
            } else o.add(en.getKey(), media(v));
        }
        return o;
    }

    // ---- helpers ----
    private static JsonObject ok(String key, JsonElement payload) {
        JsonObject r = fail(0, "ok");
        r.add(key, payload);
        return r;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", code);
        r.addProperty("code", 0);
        r.addProperty("monitorCode", 0);
        r.addProperty("errorCode", code);
        r.addProperty("message", message);
        r.addProperty("errorMessage", message);
        return r;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            o.add((String) keysAndValues[i], keysAndValues[i + 1] instanceof JsonElement e ? e : new Gson().toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static JsonElement json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonNull() ? new JsonObject() : e;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A field of an AppRequest body ({"params":{...}}) or of a flat BaseRequest body. */
    private static String arg(JsonElement in, String name) {
        if (!(in instanceof JsonObject o)) return null;
        for (JsonElement p : new JsonElement[]{o.get("params"), o})
            if (p instanceof JsonObject po && po.get(name) != null && po.get(name).isJsonPrimitive()) return po.get(name).getAsString();
        return null;
    }

    private static String need(JsonElement in, String name) {
        String v = arg(in, name);
        if (v == null || v.isEmpty()) throw new Fail(1001, "缺少参数" + name);
        return v;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** name -> {filename or null, bytes} of a multipart/form-data body. */
    private static Map<String, Object[]> multipart(String contentType, byte[] body) {
        Map<String, Object[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        // as a form server does, only a form-data body gives its fields
        if (!String.valueOf(contentType).startsWith("multipart/form-data") || !b.find()) return parts;
        byte[] delim = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || body[start] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start), next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start + 2, headEnd - start - 2, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, Arrays.copyOfRange(body, headEnd + 4, next)});
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) if (data[i + j] != find[j]) continue outer;
            return i;
        }
        return -1;
    }

    private InputStream open(String name) throws IOException {
        if (dataDir != null) {
            File f = new File(dataDir, name);
            return f.isFile() ? new FileInputStream(f) : null;
        }
        return StubServer.class.getResourceAsStream("/server/" + name);
    }

    private static String type(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".3gp") ? "video/3gpp" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (var out = ex.getResponseBody()) { out.write(bytes); }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
