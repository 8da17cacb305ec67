/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 (free port) that the
 * app reaches through the setting "lanrovia.server" (ApiConfig.SERVER). It reads the requests as the app's own
 * encoding makes them (XXTea + Base64 over the JSON YSReqData envelope, or plain JSON), keeps what is sent in
 * memory and computes each reply from it, encoded the same way (YSResponse: errcode, errmsg, message, result).
 * Sign-in is a plain stand-in: a code sent by "SMS" is kept here (and logged) instead of being texted.
 * Rights, OBD packages, trials and expiry are never granted: only a test's own call (grant...) may set them.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talmedex.base.utils.XXTea;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import app.api.ApiConfig;

public final class LocalServer {

    public static final String PROPERTY = "lanrovia.server";
    private static final int PAGE_SIZE = 10;
    /** The errcode that makes the app drop its login (LoginViewModel: 20027). */
    private static final int NOT_LOGGED_IN = 20027;
    /** The errcode of a SaaS refusal: SsResponse reads errcode 1 as success, any other as a failure. */
    private static final int SAAS_REFUSED = 400;
    private static LocalServer running;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    // ---- state
    private final Map<String, String> codes = new HashMap<>();          // mobile -> sms code
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // mobile -> user
    private final Map<String, String> loginTokens = new HashMap<>();    // login token -> mobile
    private final Map<String, String> appTokens = new HashMap<>();      // app token -> mobile
    private final Map<String, String> deviceUsers = new HashMap<>();    // device uuid -> mobile signed in on it
    private final Map<String, Set<String>> modulePower = new HashMap<>();
    private final Set<String> accepted = new HashSet<>();               // mobile or device ids a test granted
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();          // uploads, served at /files/<id>
    private final Map<String, JsonObject> saasTokens = new HashMap<>(); // SaaS token -> {mobile, cid, role}
    private final Map<String, String> heldFiles = new HashMap<>();      // bucket/folder/name -> file id
    private final Map<String, String> followCodes = new HashMap<>();    // store/mobile -> file id of its WeChat follow code
    private final Map<String, String> signs = new HashMap<>();          // download sign -> file id
    private int nextId = 1;

    private LocalServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server once per class loader on a free port of 127.0.0.1 and points "lanrovia.server" at it, unless
     * the setting is already given. Where ApiConfig was loaded earlier, the server takes the port ApiConfig names.
     */
    public static synchronized LocalServer start() throws IOException {
        if (running != null) {
            return running;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        if (System.getProperty(PROPERTY) == null) {
            System.setProperty(PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort());
        }
        URI target = URI.create(ApiConfig.SERVER);
        if (!"127.0.0.1".equals(target.getHost())) {
            http.stop(0);
            throw new IllegalStateException(PROPERTY + " names no local address: " + ApiConfig.SERVER);
        }
        if (target.getPort() != http.getAddress().getPort()) {
            http.stop(0);
            release();
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", target.getPort()), 0);
            } catch (BindException e) {
                throw new IllegalStateException("another server already holds " + ApiConfig.SERVER, e);
            }
        }
        running = new LocalServer(http);
        return running;
    }

    /**
     * Points "lanrovia.server" at a free port of 127.0.0.1 unless it is set, for starts in which the app may load
     * ApiConfig before start() runs (start() then serves on that port).
     */
    public static void choosePort() throws IOException {
        if (System.getProperty(PROPERTY) == null) {
            java.net.ServerSocket held = new java.net.ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"));
            System.setProperty(PROPERTY, "http://127.0.0.1:" + held.getLocalPort());
            // Held until start() serves on it, so that no other process takes the port between. Kept with the
            // system properties: Robolectric loads this class again for the tests, and both copies see those.
            System.getProperties().put(PROPERTY + ".held", held);
        }
    }

    /** Frees the port that choosePort holds. */
    public static void release() throws IOException {
        Object held = System.getProperties().remove(PROPERTY + ".held");
        if (held instanceof java.io.Closeable) {
            ((java.io.Closeable) held).close();
        }
    }

    public void stop() {
        http.stop(0);
        synchronized (LocalServer.class) {
            running = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---- test-only switches (the app itself has no way to reach these)

    /** The code last "texted" to mobile, or null. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** Grants a module right to mobile. */
    public synchronized void grantModulePower(String mobile, String module) {
        modulePower.computeIfAbsent(mobile, k -> new HashSet<>()).add(module);
    }

    /** Sells mobile a remote service of that type (the shop is not rebuilt: only a test's call buys one); returns its order number. */
    public synchronized String sellRemoteService(String mobile, String type, String goodsName) {
        JsonObject service = new JsonObject();
        service.addProperty("type", type);
        service.addProperty("goods_name", goodsName);
        JsonObject row = insert("remote_service", mobile, service);
        row.addProperty("order_sn", "RS" + row.get("id").getAsInt());
        return str(row, "order_sn");
    }

    /**
     * Sells mobile one use of a platform function (funcType as the app names its kind: 3 for func_group_id "3", else 2,
     * both of the "function" record funcId; 4 a programming function, the "car_func" record funcId). The shop is not
     * rebuilt: only a test's call buys one. Returns the order number.
     */
    public synchronized String sellFunction(String mobile, int funcId, int funcType) {
        JsonObject order = new JsonObject();
        order.addProperty("func_id", funcId);
        order.addProperty("func_type", funcType);
        JsonObject row = insert("func_order", mobile, order);
        row.addProperty("order_sn", String.format(Locale.US, "FO%010d", row.get("id").getAsInt()));
        return str(row, "order_sn");
    }

    /** Pays a store's project order (its id) online: billing is not rebuilt, so only a test's call pays. Returns its order number. */
    public synchronized String payProjectOrder(int orderId) {
        JsonObject order = find("car_order", orderId);
        for (JsonElement p : order.getAsJsonArray("projects")) p.getAsJsonObject().addProperty("isPay", 1);
        return str(order, "orderSn");
    }

    /** Sets a store's use status (StoreAvailableStatusBean: status, overdue, days). */
    public synchronized void setStoreStatus(int cid, int status, int overdue, int days) {
        JsonObject store = find("store", cid);
        store.addProperty("status", status);
        store.addProperty("overdue", overdue);
        store.addProperty("days", days);
    }

    /**
     * Adds a record of the data the platform itself holds (kind: "project_category" {name}, "store_menu" {name, icon, url, group "utils"/"sales"}, "article" {title,
     * categoryName, content, coverImageUrl}, "diag_package", "client_version", "diag_xml"); returns its id.
     */
    public synchronized int publish(String kind, JsonObject record) {
        return insert(kind, "platform", record).get("id").getAsInt();
    }

    /** Holds a file in cloud storage (bucket, folder, name), as the update centre's packages name theirs. */
    public synchronized void publishFile(String bucket, String folder, String name, byte[] bytes) {
        String id = String.valueOf(nextId++);
        files.put(id, bytes);
        heldFiles.put(bucket + "/" + folder + "/" + name, id);
    }

    /** Offers a Lua script package of this version to every user (user detail's lua_script_info); returns its address. */
    public synchronized String publishScript(String version, byte[] bytes) throws java.security.NoSuchAlgorithmException {
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) md5.append(String.format("%02x", b));
        return publishScript(version, bytes, md5.toString());
    }

    /** As publishScript, listing the given MD5 (a package damaged on the storage, when it is not the file's). */
    public synchronized String publishScript(String version, byte[] bytes, String md5) {
        String id = String.valueOf(nextId++);
        files.put(id, bytes);
        JsonObject script = new JsonObject();
        script.addProperty("product_id", 161);
        script.addProperty("version", version);
        script.addProperty("file", url() + "/files/" + id);
        script.addProperty("file_md5", md5.toString());
        insert("lua_script", "platform", script);
        return script.get("file").getAsString();
    }

    /** Publishes a dongle firmware image of this version (obd/obd_firmware offers the newest); returns its address. */
    public synchronized String publishFirmware(String version, byte[] image) {
        String id = String.valueOf(nextId++);
        files.put(id, image);
        JsonObject firmware = new JsonObject();
        firmware.addProperty("version", version);
        firmware.addProperty("file", url() + "/files/" + id);
        insert("obd_firmware", "platform", firmware);
        return firmware.get("file").getAsString();
    }

    /** Publishes an app release (app/index offers the newest; update_type 1 forced, 2 optional); returns its address. */
    public synchronized String publishApp(String version, int updateType, byte[] apk) throws java.security.NoSuchAlgorithmException {
        String id = String.valueOf(nextId++);
        files.put(id, apk);
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("update_type", updateType);
        release.addProperty("url", url() + "/files/" + id);
        release.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(apk))));
        release.addProperty("size", apk.length);
        insert("app_release", "platform", release);
        return release.get("url").getAsString();
    }

    /** Sets the platform's customer type of a store's company (user detail company_lists customer_type, e.g. "CustomerTypeStore"). */
    public synchronized void setCustomerType(int cid, String type) {
        find("store", cid).addProperty("customer_type", type);
    }

    /** Sets the article pushes a store has bought (none unless a test sets them). */
    public synchronized void setPushQuota(int cid, int count) {
        find("store", cid).addProperty("push_quota", count);
    }

    /** Opens online collection for a store (its customer manager does: billing, so only a test's call) with the account's balance in cents. */
    public synchronized void openCollection(int cid, int balance) {
        JsonObject store = find("store", cid);
        store.addProperty("withdrawal", 1);
        store.addProperty("balance", balance);
    }

    /** A withdrawal the store applied for now: amount (cents, the commission within it) leaves the balance for the bank card. */
    public synchronized void withdraw(int cid, int amount, int commission, String bankCardNo) {
        JsonObject store = find("store", cid), w = new JsonObject();
        w.addProperty("amount", amount);
        w.addProperty("commission", commission);
        w.addProperty("bankCardNo", bankCardNo);
        w.addProperty("applyTime", now());
        insert("withdrawal", "store:" + cid, w);
        store.addProperty("balance", (store.has("balance") ? store.get("balance").getAsInt() : 0) - amount);
    }

    /** The customer paid an appointment with a coupon (payment is billing, not rebuilt: only a test's call); the coupon is used on its order. */
    public synchronized void payWithCoupon(int orderId, int couponId) {
        JsonObject o = find("car_order", orderId), who = find("customer", o.get("customId").getAsInt()), used = new JsonObject();
        used.addProperty("couponId", couponId);
        used.add("customerId", o.get("customId"));
        used.add("orderSn", o.get("orderSn"));
        copy(find("coupon", couponId), used, "type", "discount");
        copy(who, used, "sex");
        used.add("trueName", who.get("truename"));
        used.add("name", who.get("truename"));
        used.addProperty("createTime", now());
        insert("coupon_used", str(o, "owner"), used);
    }

    /** A published control unit as the ECU lists name it: its id and name under the list's keys, its CAN addresses. */
    private static JsonObject ecuUnit(JsonObject e, String idKey, String nameKey) {
        JsonObject unit = new JsonObject();
        unit.addProperty(idKey, e.get("id").getAsString());
        unit.addProperty(nameKey, str(e, "name"));
        unit.addProperty("can_send_address", str(e, "send_address"));
        unit.addProperty("can_receive_address", str(e, "receive_address"));
        return unit;
    }

    /** What the app uploaded to a path (reports, logs, records), oldest first. */
    public synchronized List<JsonObject> records(String path) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject r : table(path)) copy.add(r.deepCopy());
        return copy;
    }

    /** Makes function checks for this mobile (or device uuid) answer accepted. */
    public synchronized void grantFunctions(String who) {
        accepted.add(who);
    }

    // ---- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean saas = path.startsWith("/saas/");
        // the SaaS protocol's key setting (app.saas.ApiEndpoints.key) and the app's
        String key = saas ? System.getProperty("lanrovia.saas.key", ApiConfig.XXTEA_KEY) : ApiConfig.XXTEA_KEY;
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
            serveFile(ex, path.substring(7));
            return;
        }
        if (ex.getRequestMethod().equals("GET") && path.equals("/api/saas/store_home_page")) {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            plain(ex, storeHomePage(ex.getRequestURI().getRawQuery()));
            return;
        }
        JsonObject envelope = new JsonObject();
        byte[] raw = read(ex.getRequestBody());
        if (path.equals("/report/crash")) { // the data report (DataBaseAccessor): answered "1" once its events are kept
            plain(ex, dataReport(raw) ? "1" : "0");
            return;
        }
        if (path.equals("/api/device/collapse_log_upload") && ex.getRequestHeaders().getFirst("filename") != null) {
            plain(ex, logFile(raw, ex.getRequestHeaders().getFirst("filename"), ex.getRequestHeaders().getFirst("remark")));
            return;
        }
        if (path.equals("/api/saas/parse_lincense_plate") || path.equals("/api/saas/vin_ocr")) {
            // Stand-in: plate and VIN recognition from a photo (OCR) can't be had here and no served package does it.
            // The photo is refused in plain JSON, as AddCarInfoActivity reads this answer; the user then types it in.
            plain(ex, gson.toJson(error(1, "无法识别")));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            synchronized (this) {
                envelope.add("data", multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", "")));
            }
        } else if (raw.length > 0) {
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            String json = XXTea.decodeData(body, key);
            if (json.isEmpty()) {
                json = body;
            }
            try {
                JsonElement e = JsonParser.parseString(json);
                if (e.isJsonObject()) {
                    envelope = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: answered as an empty request
            }
        }
        JsonObject reply;
        try {
            if (saas) {
                synchronized (this) {
                    reply = saas(path.substring(6), envelope);
                }
            } else if (path.equals("/client/version/list")) { // the Retrofit path from the host root
                synchronized (this) {
                    reply = dispatch("v2" + path, envelope, ex.getRequestHeaders().getFirst("x-access-token"));
                }
            } else if (!path.startsWith("/api/")) {
                reply = error(404, "no such path: " + path);
            } else {
                synchronized (this) {
                    reply = dispatch(path.substring(5), envelope, ex.getRequestHeaders().getFirst("x-access-token"));
                }
            }
        } catch (RuntimeException e) { // a field of the wrong kind: answered as a bad request
            reply = error(400, "参数错误: " + e.getMessage());
        }
        byte[] out = XXTea.encodeRequestString(gson.toJson(reply), key).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void plain(HttpExchange ex, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A batch of analytics events: Base64 of the XXTea-encrypted RequestDataReport, under the report key the app sets
     * (HomeApplication: "YOUR_DATA_REPORT_KEY"; setting lanrovia.report.key). Each event is kept as "data_report".
     */
    private synchronized boolean dataReport(byte[] raw) {
        try {
            byte[] bytes = XXTea.decodeData1(java.util.Base64.getDecoder().decode(new String(raw, StandardCharsets.UTF_8).trim()),
                    System.getProperty("lanrovia.report.key", "YOUR_DATA_REPORT_KEY"));
            com.TALLEDOR.Proto.XXDataReport.RequestDataReport report = com.TALLEDOR.Proto.XXDataReport.RequestDataReport
                    .newBuilder().buildPartial().getParserForType().parseFrom(bytes);
            String uid = String.valueOf(report.getUserInfo().getUid());
            for (int i = 0; i < report.getCommonEventObjectCount(); i++) {
                JsonObject e = new JsonObject();
                e.addProperty("event_type", report.getCommonEventObject(i).getEventType());
                insert("data_report", uid, e);
            }
            for (int i = 0; i < report.getCommonEventObjectExCount(); i++) {
                JsonObject e = new JsonObject();
                e.addProperty("event_type", report.getCommonEventObjectEx(i).getEventType());
                com.TALLEDOR.Proto.XXDataReport.CommonEventObjectEx ev = report.getCommonEventObjectEx(i);
                for (int k = 0; k < ev.getBaseEventMapCount(); k++) {
                    e.addProperty(ev.getBaseEventMap(k).getKey(), ev.getBaseEventMap(k).getValue());
                }
                insert("data_report", uid, e);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A log file (app.log2.LogTool.uploadFile: deflated, named in the headers): kept and served at /files/<id>. */
    private synchronized String logFile(byte[] raw, String filename, String remark) {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(raw);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            return "bad data";
        } finally {
            inflater.end();
        }
        String id = String.valueOf(nextId++);
        files.put(id, out.toByteArray());
        JsonObject row = new JsonObject();
        row.addProperty("filename", filename);
        row.addProperty("remark", remark);
        row.addProperty("url", url() + "/files/" + id);
        insert("device/collapse_log_upload", "device", row);
        return "Received! Processing...";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** Form fields as strings; each file part is kept and named by the address it is served at. */
    private JsonObject multipart(byte[] raw, String boundary) {
        JsonObject data = new JsonObject();
        String all = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)); // less the closing CRLF
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                String id = String.valueOf(nextId++);
                files.put(id, bytes);
                data.addProperty(name.group(1), url() + "/files/" + id);
            } else {
                data.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return data;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(id);
            if (heldFiles.containsValue(id)) { // cloud-storage files need a sign from downloadInfo
                String query = ex.getRequestURI().getQuery();
                String sign = query != null && query.startsWith("Authorization=") ? query.substring(14) : null;
                if (sign == null || !id.equals(signs.remove(sign))) bytes = null;
            }
        }
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (bytes != null) os.write(bytes);
        }
    }

    /**
     * Stands in for the web side's store home page (saas/store_home_page, an H5 page of the platform, not rebuilt): plain
     * HTML of the signed-in store's stored info (name, address, contact, hours, photos). As the app's pages do, it learns
     * who asks from the app (window.AppHandlers, getSaasParamsSync: the login token and the store) and loads itself again
     * with them.
     */
    private synchronized String storeHomePage(String query) {
        Map<String, String> q = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String token = q.get("token");
        String mobile = token == null ? null : appTokens.containsKey(token) ? appTokens.get(token) : loginTokens.get(token);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>门店首页</title>");
        if (mobile == null || !users.containsKey(mobile)) {
            return html.append("<script>var u = JSON.parse(window.AppHandlers.callHandler('getSaasParamsSync', '')).user_info;")
                    .append("location.replace(location.pathname + '?token=' + encodeURIComponent(u.login_token) + '&cid=' + u.cid);")
                    .append("</script></head><body></body></html>").toString();
        }
        JsonObject data = new JsonObject();
        if (q.containsKey("cid")) data.addProperty("cid", q.get("cid"));
        JsonObject store = storeOf(mobile, data);
        html.append("</head><body>");
        if (store == null) return html.append("<p>门店不存在</p></body></html>").toString();
        html.append("<h1>").append(html(str(store, "name"))).append("</h1><p>").append(html(str(store, "address")))
                .append("</p><p>").append(html(str(store, "contactNumber"))).append("</p>");
        if (str(store, "openStart") != null) {
            html.append("<p>").append(html(str(store, "openStart"))).append(" - ").append(html(str(store, "openEnd"))).append("</p>");
        }
        String photos = str(store, "photo");
        for (String photo : photos == null ? new String[0] : photos.split(",")) {
            if (!photo.isEmpty()) html.append("<img src=\"").append(html(photo)).append("\">");
        }
        return html.append("</body></html>").toString();
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- replies

    private JsonObject ok(Object result) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", 0);
        r.addProperty("errmsg", "ok");
        r.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        return r;
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", code);
        r.addProperty("errmsg", message);
        r.addProperty("message", message);
        return r;
    }

    // ---- dispatch

    private JsonObject dispatch(String path, JsonObject env, String headerToken) {
        JsonObject data = env.has("data") && env.get("data").isJsonObject() ? env.getAsJsonObject("data") : new JsonObject();
        String mobile = headerToken == null ? null
                : appTokens.containsKey(headerToken) ? appTokens.get(headerToken) : loginTokens.get(headerToken);
        if (mobile == null && env.has("user_info") && env.get("user_info").isJsonObject()) {
            String t = str(env.getAsJsonObject("user_info"), "login_token");
            mobile = t == null ? null : loginTokens.get(t);
        }
        String device = env.has("device_info") && env.get("device_info").isJsonObject()
                ? str(env.getAsJsonObject("device_info"), "uuid") : null;
        // The caller: a signed-in user, else the device (the RestApiAccessor calls carry no token).
        String who = mobile != null ? mobile : "device:" + device;
        // Account calls of RestApiAccessor carry no token: the user last signed in on the device is meant.
        String user = mobile != null ? mobile : deviceUsers.get(device);
        // Questions, comments and messages (RestApiAccessor, no token): the user signed in on the device, else the device.
        String asker = user != null ? user : who;
        switch (path) {
            // sign-in
            case "common/send202204":
                return sendCode(data);
            case "common/verify":
                return checkCode(str(data, "mobile"), str(data, "code"), false) ? ok(null) : error(1, "验证码错误");
            case "user/user_login": {
                JsonObject r = login(data);
                if (device != null && r.get("errcode").getAsInt() == 0) deviceUsers.put(device, str(data, "mobile"));
                return r;
            }
            case "user/create_app_token":
                return createAppToken(env);
            case "user/user_detail":
                return mobile == null ? error(NOT_LOGGED_IN, "请先登录") : ok(userDetail(mobile));
            case "user/set_password":
                return setPassword(mobile, data);
            case "user/modify_info":
                return modifyInfo(user, data);
            case "user/modify_avatar": { // a form: uid, login_token and the picture "avatar"
                String m = mobile != null ? mobile : loginTokens.get(str(data, "login_token"));
                if (m == null) return error(NOT_LOGGED_IN, "请先登录");
                if (str(data, "avatar") == null) return error(1, "没有文件");
                users.get(m).addProperty("avatar", str(data, "avatar"));
                JsonObject r = new JsonObject();
                r.add("user_info", userInfo(m));
                return ok(r);
            }
            case "we_chat/app_wx_open_id": // WeChat's code exchange: the account the code stands for
                // This stub derives the openid from the code itself, as "o" plus the MD5 of "wx:"
                // and the code, so every different code gives a different openid. WeChat's own
                // code exchange returns the same openid for a user of an app whatever one-time
                // code is presented. Here, the openid that bind_wx stored is found again by
                // wx_login only when the app sends the same code that was used at binding. A fresh
                // code gives "该微信未绑定手机号".
                return str(data, "code") == null || str(data, "code").isEmpty() ? error(1, "code为空")
                        : ok(gson.toJsonTree("o" + com.talmedex.base.utils.MD5Helper.encode("wx:" + str(data, "code"))));
            case "we_chat/wx_login": {
                JsonObject r = wxLogin(str(data, "openid"));
                if (device != null && r.get("errcode").getAsInt() == 0) deviceUsers.put(device, loginTokens.get(str(r.getAsJsonObject("result"), "token")));
                return r;
            }
            case "we_chat/bind_wx":
            case "we_chat/un_bound_wx": {
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                if (path.endsWith("bind_wx") && (str(data, "openid") == null || str(data, "openid").isEmpty())) return error(1, "openid为空");
                if (path.endsWith("bind_wx")) users.get(mobile).addProperty("openid", str(data, "openid"));
                else users.get(mobile).remove("openid");
                return ok(null);
            }
            case "user/logout":
            case "user/user_logout":
                return logout(user);
            case "user/cancellation":
                if (user == null) return error(NOT_LOGGED_IN, "请先登录");
                users.remove(user);
                return logout(user);
            // rights: none unless a test granted them
            case "user/my_module_power": {
                JsonObject r = new JsonObject();
                r.add("module_power", gson.toJsonTree(new ArrayList<>(modulePower.getOrDefault(user != null ? user : who, new HashSet<>()))));
                return ok(r);
            }
            case "diagnosis/func_authentication":
            case "diagnosis/func_deduction_times": { // asked for and kept; a use is deducted only from whom a test granted
                // these calls carry no token: the device's user (or the device) is asked about
                boolean granted = accepted.contains(who) || user != null && accepted.contains(user);
                insert(path, who, data).addProperty("accepted", granted);
                JsonObject r = new JsonObject();
                r.addProperty("is_accepted", String.valueOf(granted));
                return ok(r);
            }
            // stores: created for real; trials and paid use are never granted
            case "saas/create_company":
                return createStore(mobile, data);
            case "store/get_store_company_list":
            case "saas/get_store_company_list":
            case "store/get_store_rights_list":
                return mobile == null ? error(NOT_LOGGED_IN, "请先登录") : ok(stores(mobile));
            case "store/get_store_available":
            case "saas/get_store_available":
            case "saas/store_apply_use":
                return storeStatus(mobile, data, path.equals("saas/store_apply_use"));
            case "car/car_brand_list": // the poster's brand picker reads the same groups
            case "car/brand_sort_list": { // the platform's brands (publish "brand" {id, logic_id, name, group, featured}), by group
                JsonObject groups = new JsonObject();
                JsonArray featured = new JsonArray();
                for (JsonObject b : table("brand")) {
                    String group = str(b, "group") == null ? "" : str(b, "group");
                    if (!groups.has(group)) groups.add(group, new JsonArray());
                    JsonObject row = b.deepCopy();
                    row.addProperty("id", str(b, "brand_id"));
                    groups.getAsJsonArray(group).add(row);
                    if (b.has("featured") && b.get("featured").getAsBoolean()) featured.add(row);
                }
                JsonObject r = new JsonObject();
                r.add("list", groups);
                r.add("tab", featured); // the brands the platform features on top
                return ok(r);
            }
            case "car/brand_platform_list": { // brands (publish "brand"), their platforms and chassis codes from the published car models
                JsonArray brands = new JsonArray();
                for (JsonObject b : table("brand")) {
                    Map<String, JsonObject> platforms = new LinkedHashMap<>();
                    for (JsonObject m : table("car_model")) {
                        if (!java.util.Objects.equals(str(m, "brand_id"), str(b, "brand_id")) || str(m, "car_platform_name") == null) continue;
                        JsonObject p = platforms.get(str(m, "car_platform_name"));
                        if (p == null) {
                            p = new JsonObject();
                            p.addProperty("id", m.get("id").getAsString());
                            p.addProperty("name", str(m, "car_platform_name"));
                            p.add("car_type_list", new JsonArray());
                            platforms.put(str(m, "car_platform_name"), p);
                        }
                        JsonObject t = new JsonObject();
                        t.addProperty("id", m.get("id").getAsString());
                        t.addProperty("style_name", str(m, "chassis_code"));
                        t.addProperty("chassis_code", str(m, "chassis_code"));
                        boolean held = str(m, "chassis_code") == null;
                        for (JsonElement e : p.getAsJsonArray("car_type_list")) held |= str(e.getAsJsonObject(), "chassis_code").equals(str(m, "chassis_code"));
                        if (!held) p.getAsJsonArray("car_type_list").add(t);
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(b, "brand_id"));
                    row.addProperty("name", str(b, "name"));
                    row.addProperty("logic_id", str(b, "logic_id"));
                    row.add("platform_list", gson.toJsonTree(new ArrayList<>(platforms.values())));
                    brands.add(row);
                }
                JsonObject r = new JsonObject();
                r.add("brand_list", brands);
                return ok(r);
            }
            case "car/car_info": { // the platform's car models (publish "car_model" {brand_id, vin_prefix, ...}): the longest prefix of the VIN
                String vin = str(data, "car_vin");
                JsonObject best = null;
                for (JsonObject m : table("car_model")) {
                    String prefix = str(m, "vin_prefix");
                    if (vin != null && prefix != null && vin.startsWith(prefix)
                            && java.util.Objects.equals(integer(m, "brand_id"), integer(data, "brand_id"))
                            && (best == null || prefix.length() > str(best, "vin_prefix").length())) best = m;
                }
                if (best == null) return error(1, "未识别的车架号");
                JsonObject r = new JsonObject();
                r.add("car_info", best);
                return ok(r);
            }
            case "car/vin_parse": { // the store's VIN parse: the platform's car model with the longest prefix of the VIN, any brand
                String vin = str(data, "car_vin");
                JsonObject best = null;
                for (JsonObject m : table("car_model")) {
                    String prefix = str(m, "vin_prefix");
                    if (vin != null && prefix != null && vin.startsWith(prefix)
                            && (best == null || prefix.length() > str(best, "vin_prefix").length())) best = m;
                }
                if (best == null) return error(1, "未识别的车架号");
                JsonObject r = new JsonObject();
                r.add("car_info", best);
                return ok(r);
            }
            case "car/car_ecu_list": { // the platform's control units of a brand (publish "ecu" {brand_id, name, send_address, receive_address})
                JsonArray list = new JsonArray();
                for (JsonObject e : table("ecu")) {
                    if (java.util.Objects.equals(integer(e, "brand_id"), integer(data, "brand_id"))) {
                        JsonObject row = e.deepCopy();
                        row.addProperty("id", e.get("id").getAsString());
                        list.add(row);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            case "car/ecu_list": { // the brand's control units (the "ecu" records; one that names a chassis_code only for that chassis), for the car to be asked
                JsonArray list = new JsonArray();
                for (JsonObject e : table("ecu")) {
                    if (!java.util.Objects.equals(integer(e, "brand_id"), integer(data, "brand_id"))) continue;
                    if (str(e, "chassis_code") != null && !str(e, "chassis_code").equals(str(data, "chassis_code"))) continue;
                    list.add(ecuUnit(e, "ecu_id", "name"));
                }
                JsonObject r = new JsonObject();
                r.add("ecu_list", list);
                return ok(r);
            }
            case "car/accurate_ecu_list": { // the brand's control units that answered the car's read (matched by their CAN addresses)
                JsonArray list = new JsonArray();
                for (JsonElement read : data.getAsJsonArray("ecu_list")) {
                    for (JsonObject e : table("ecu")) {
                        if (java.util.Objects.equals(integer(e, "brand_id"), integer(data, "brand_id"))
                                && java.util.Objects.equals(str(e, "send_address"), str(read.getAsJsonObject(), "can_send_address"))
                                && java.util.Objects.equals(str(e, "receive_address"), str(read.getAsJsonObject(), "can_receive_address"))) {
                            list.add(ecuUnit(e, "ecu_identifier_id", "ecu_name"));
                        }
                    }
                }
                JsonObject r = new JsonObject();
                r.add("ecu_identifier_list", list);
                return ok(r);
            }
            case "dtc/search_dtc_info": { // the codes read, per control unit, with the brand's text of each (publish "dtc" {brand_id, dtc, content}; none for a code it lacks)
                JsonArray units = new JsonArray();
                JsonObject asked = data.has("params") && data.get("params").isJsonObject() ? data.getAsJsonObject("params") : new JsonObject();
                for (JsonElement u : asked.has("ecu_dtc_list") ? asked.getAsJsonArray("ecu_dtc_list") : new JsonArray()) {
                    JsonArray codes = new JsonArray();
                    for (JsonElement c : u.getAsJsonObject().getAsJsonArray("dtc_list")) {
                        JsonObject code = new JsonObject();
                        code.addProperty("dtc", c.getAsString());
                        for (JsonObject d : table("dtc")) {
                            if (java.util.Objects.equals(integer(d, "brand_id"), integer(data, "brand_id")) && c.getAsString().equals(str(d, "dtc"))) {
                                code.addProperty("content", str(d, "content"));
                            }
                        }
                        codes.add(code);
                    }
                    JsonObject unit = new JsonObject();
                    unit.addProperty("ecu_name", str(u.getAsJsonObject(), "ecu_name"));
                    unit.add("dtc_info_list", codes);
                    units.add(unit);
                }
                JsonObject params = new JsonObject();
                params.add("ecu_dtc_info_list", units);
                JsonObject r = new JsonObject();
                r.add("params", params);
                return ok(r);
            }
            case "device/fault_code_list": { // the codes read, per unit variant, with the brand's text of each (the "dtc" records search_dtc_info reads)
                JsonObject variants = new JsonObject();
                JsonObject asked = data.has("dtc") && data.get("dtc").isJsonObject() ? data.getAsJsonObject("dtc") : new JsonObject();
                for (Map.Entry<String, JsonElement> unit : asked.entrySet()) {
                    JsonArray codes = new JsonArray();
                    for (JsonElement c : unit.getValue().getAsJsonArray()) {
                        JsonObject code = new JsonObject();
                        code.addProperty("dtc", c.getAsString());
                        code.addProperty("displaycode", c.getAsString());
                        code.addProperty("ecu_variant_name", unit.getKey());
                        for (JsonObject d : table("dtc")) {
                            if (java.util.Objects.equals(integer(d, "brand_id"), integer(data, "car_brand_id")) && c.getAsString().equalsIgnoreCase(str(d, "dtc"))) {
                                code.addProperty("id", d.get("id").getAsString());
                                code.addProperty("description", str(d, "content"));
                            }
                        }
                        codes.add(code);
                    }
                    variants.add(unit.getKey(), codes);
                }
                JsonObject r = new JsonObject();
                r.add("faultcode_list", variants);
                return ok(r);
            }
            case "car/car_ecu_data_stream_list": { // the platform's data streams of a control unit (publish "ecu_stream" {ecu_id, name, unit, ...})
                JsonArray list = new JsonArray();
                for (JsonObject e : table("ecu_stream")) {
                    if (java.util.Objects.equals(str(e, "ecu_id"), str(data, "ecu_id"))) {
                        JsonObject row = e.deepCopy();
                        row.addProperty("id", e.get("id").getAsString());
                        list.add(row);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            case "car/func_list": { // the platform's programming functions (publish "car_func" {name, func_type_id, car_platform_id, cost, ...}) of the asked types and platforms
                java.util.Set<String> types = new HashSet<>(), platforms = new HashSet<>();
                if (data.has("func_type_id")) for (JsonElement t : data.getAsJsonArray("func_type_id")) types.add(t.getAsString());
                if (data.has("car_platform_id")) for (JsonElement t : data.getAsJsonArray("car_platform_id")) platforms.add(t.getAsString());
                JsonArray list = new JsonArray();
                for (JsonObject f : table("car_func")) {
                    if ((types.isEmpty() || types.contains(str(f, "func_type_id"))) && (platforms.isEmpty() || platforms.contains(str(f, "car_platform_id")))) {
                        JsonObject row = f.deepCopy();
                        if (!row.has("desc")) row.add("desc", new JsonArray()); // its description pictures
                        list.add(row);
                    }
                }
                if (Integer.valueOf(3).equals(integer(data, "sort_type"))) { // newest first; the default and "most used" keep the platform's order (nothing was used)
                    JsonArray newest = new JsonArray();
                    for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
                    list = newest;
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            case "car/func_detail": { // a programming function and its goods; an order only where a test sold one (sellFunction, type 4)
                JsonObject f = find("car_func", integer(data, "sub_func_id"));
                if (f == null) return error(1, "功能不存在");
                JsonObject d = f.deepCopy();
                d.addProperty("rights_package", 0);
                JsonObject order = funcOrder(user, f.get("id").getAsInt(), true);
                if (order != null) d.add("func_order", order);
                JsonObject goods = new JsonObject();
                goods.addProperty("goods_id", f.get("id").getAsInt());
                goods.addProperty("func_id", f.get("id").getAsString());
                goods.addProperty("sales_price", String.valueOf(integer(f, "cost") == null ? 0 : integer(f, "cost")));
                d.add("goods_info", goods);
                JsonObject r = new JsonObject();
                r.add("data", d);
                return ok(r);
            }
            case "coding/login_with_register": { // the coding platform's account of a user name, made on first use
                String name = str(data, "username");
                if (name == null || name.isEmpty()) return error(1, "用户名为空");
                JsonObject account = null;
                for (JsonObject a : table("coding_account")) if (name.equals(str(a, "username"))) account = a;
                if (account == null) {
                    account = new JsonObject();
                    account.addProperty("username", name);
                    account.addProperty("identity_type", integer(data, "identity_type"));
                    account = insert("coding_account", who, account);
                }
                JsonObject codingUser = new JsonObject();
                codingUser.addProperty("uid", account.get("id").getAsInt());
                codingUser.addProperty("username", name);
                codingUser.addProperty("nickname", name);
                codingUser.addProperty("balance", 0);
                JsonObject r = new JsonObject();
                r.addProperty("login_token", java.util.UUID.randomUUID().toString());
                r.addProperty("expire_time", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
                r.add("user_info", codingUser);
                return ok(r);
            }
            case "coding/get_hidden_function_type": // the platform's hidden-function types (publish "hidden_function_type")
            case "coding/get_vehicle_brands": // its brands (publish "vehicle_brand")
            case "coding/get_vehicle_modules": { // and its control-unit modules (publish "vehicle_module")
                boolean types = path.endsWith("type"), brands = path.endsWith("brands");
                JsonArray list = new JsonArray();
                for (JsonObject t : table(types ? "hidden_function_type" : brands ? "vehicle_brand" : "vehicle_module")) list.add(t);
                JsonObject r = new JsonObject();
                r.add(types ? "func_type_list" : brands ? "car_brand_list" : "module_list", list);
                return ok(r);
            }
            // coding backups of a car's modules: one group per upload, kept per VIN
            case "fireware/upload": {
                String vin = str(data, "car_vin");
                if (vin == null || vin.isEmpty() || !data.has("backup")) return error(1, "备份数据为空");
                JsonObject group = insert("backup_group", who, data);
                long now = System.currentTimeMillis() / 1000;
                for (com.google.gson.JsonElement e : data.getAsJsonArray("backup")) {
                    JsonObject file = e.getAsJsonObject().deepCopy();
                    file.addProperty("car_vin", vin);
                    file.addProperty("group", group.get("id").getAsInt());
                    file.addProperty("time", now);
                    insert("backup_file", who, file);
                }
                return ok(null);
            }
            case "coding/get_backup_order": {
                JsonObject groups = new JsonObject();
                for (JsonObject g : table("backup_group")) {
                    if (!who.equals(str(g, "owner")) || !java.util.Objects.equals(str(g, "car_vin"), str(data, "car_vin"))) continue;
                    JsonObject order = new JsonObject();
                    int id = g.get("id").getAsInt();
                    order.addProperty("backup_group_id", id);
                    order.addProperty("remark", str(g, "remark"));
                    JsonArray files = new JsonArray();
                    List<String> names = new ArrayList<>();
                    for (JsonObject f : table("backup_file")) {
                        if (f.get("group").getAsInt() != id) continue;
                        names.add(str(f, "filename"));
                        JsonObject row = new JsonObject();
                        row.addProperty("id", f.get("id").getAsInt());
                        row.addProperty("filename", str(f, "filename"));
                        files.add(row);
                        order.addProperty("create_time", f.get("time").getAsLong());
                        order.addProperty("update_time", f.get("time").getAsLong());
                    }
                    order.add("backup_group_list", files);
                    order.addProperty("fireware_name", String.join(" ", names));
                    groups.add(String.valueOf(id), order);
                }
                JsonObject r = new JsonObject();
                r.add("backup_group", groups);
                return ok(r);
            }
            case "coding/get_backup_data_detail": {
                JsonObject files = new JsonObject();
                if (data.has("car_module_backup_id")) {
                    for (com.google.gson.JsonElement id : data.getAsJsonArray("car_module_backup_id")) {
                        JsonObject f = find("backup_file", id.getAsInt());
                        if (f == null || !who.equals(str(f, "owner"))) continue;
                        JsonObject row = f.deepCopy();
                        row.addProperty("create_time", f.get("time").getAsLong());
                        row.addProperty("update_time", f.get("time").getAsLong());
                        files.add(id.getAsString(), row);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("backup_file", files);
                return ok(r);
            }
            case "car/car_model_list": { // chassis codes (type 1), platforms of a chassis (2), years of both (3), from the published car models
                int type = integer(data, "type") == null ? 1 : integer(data, "type");
                java.util.Set<String> values = new java.util.LinkedHashSet<>();
                for (JsonObject m : table("car_model")) {
                    if (!java.util.Objects.equals(str(m, "brand_id"), str(data, "brand_id"))) continue;
                    if (type > 1 && !java.util.Objects.equals(str(m, "chassis_code"), str(data, "chassis_code"))) continue;
                    if (type > 2 && !java.util.Objects.equals(str(m, "car_platform_name"), str(data, "car_platform"))) continue;
                    String v = str(m, type == 1 ? "chassis_code" : type == 2 ? "car_platform_name" : "model_year");
                    if (v != null) values.add(v);
                }
                JsonObject r = new JsonObject();
                r.addProperty("type", type);
                r.add("list", gson.toJsonTree(new ArrayList<>(values)));
                return ok(r);
            }
            case "app/index": { // the app's start data (IndexResult): the newest release (publishApp), the platform's
                // home pictures (publish "public_image" {url, jump_type, params, sort}, by sort) and its customer service
                // (publish "customer_service" {mobile, wechat_image, douyin_uid}, the newest)
                JsonObject r = new JsonObject();
                List<JsonObject> releases = table("app_release");
                if (!releases.isEmpty()) {
                    JsonObject last = releases.get(releases.size() - 1);
                    r.add("last_version", last.get("version"));
                    r.add("update_type", last.get("update_type"));
                    JsonObject pkg = new JsonObject();
                    for (String k : new String[]{"url", "md5", "size"}) pkg.add(k, last.get(k));
                    r.add("pkg_file_info", pkg);
                }
                List<JsonObject> images = new ArrayList<>(table("public_image"));
                images.sort(java.util.Comparator.comparingInt(i -> i.has("sort") ? i.get("sort").getAsInt() : 0));
                r.add("public_image_list", gson.toJsonTree(images));
                List<JsonObject> service = table("customer_service");
                if (!service.isEmpty()) {
                    JsonObject last = service.get(service.size() - 1);
                    r.add("public_customer_service_mobile", last.get("mobile"));
                    r.add("public_customer_service_wechat_image", last.get("wechat_image"));
                    r.add("douyin_uid", last.get("douyin_uid"));
                }
                return ok(r);
            }
            case "app/activity_message": // the platform's activity pop-ups (publish "activity_popup" {title, picture_url, link_type, parameter, type})
                return newestFirst("activity_popup", "popup_list");
            case "device/app_bubble_message": // the platform's home bubbles (publish "bubble" {type, content, parameter})
                return newestFirst("bubble", "bubble_list");
            case "device/contact_customer_service": { // a ticket for the customer manager: the problem text is required
                String remark = str(data, "description_remark");
                if (remark == null || remark.isEmpty()) return error(1, "请描述遇到的问题");
                insert(path, who, data);
                return ok(null);
            }
            case "car/car_get_car_year": { // the years of a model that has programming functions (publish "car_year" {car_brand_id, car_model, year, platform_type})
                JsonArray list = new JsonArray();
                for (JsonObject y : table("car_year")) {
                    if (java.util.Objects.equals(str(y, "car_brand_id"), str(data, "car_brand_id"))
                            && java.util.Objects.equals(str(y, "car_model"), str(data, "car_model"))) {
                        JsonObject row = y.deepCopy();
                        row.addProperty("id", y.get("id").getAsInt());
                        list.add(row);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                r.addProperty("total", list.size());
                return ok(r);
            }
            case "car/car_get_car_series": { // the series of a brand that have functions of the asked types (publish "car_series" {car_brand_id, car_model, chassis_code, func_type_id})
                java.util.Set<String> types = new HashSet<>();
                if (data.has("func_type_id")) for (JsonElement t : data.getAsJsonArray("func_type_id")) types.add(t.getAsString());
                JsonArray list = new JsonArray();
                for (JsonObject c : table("car_series")) {
                    if (java.util.Objects.equals(str(c, "car_brand_id"), str(data, "car_brand_id")) && types.contains(str(c, "func_type_id"))) {
                        list.add(c.deepCopy());
                    }
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                r.addProperty("total", list.size());
                return ok(r);
            }
            case "remote_tool/my_service": { // the remote services the user bought, of the tab's type; none is sold here
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                JsonArray list = new JsonArray();
                for (JsonObject o : table("remote_service")) {
                    if (mobile.equals(str(o, "owner")) && java.util.Objects.equals(str(o, "type"), str(data, "type"))) list.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            case "obd_remote/start_remote": { // asks for a technician on a remote service the user bought
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                for (JsonObject o : table("remote_service")) {
                    if (mobile.equals(str(o, "owner")) && java.util.Objects.equals(str(o, "order_sn"), str(data, "order_sn"))) {
                        insert("remote_start", mobile, data);
                        return ok(null);
                    }
                }
                return error(1, "订单不存在");
            }
            case "obd_remote/obd_task": { // the tasks technicians took (publish "remote_task" {order_sn, b_serial_number, udp_host, udp_port,
                // pin_file_list [{bucket_name, folder_path, file_name, is_default}]}) on services the user started; pin files get a signed address
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                JsonArray list = new JsonArray();
                for (JsonObject start : table("remote_start")) {
                    if (!mobile.equals(str(start, "owner"))) continue;
                    for (JsonObject t : table("remote_task")) {
                        if (!java.util.Objects.equals(str(t, "order_sn"), str(start, "order_sn"))) continue;
                        JsonObject task = t.deepCopy();
                        for (JsonElement e : task.has("pin_file_list") ? task.getAsJsonArray("pin_file_list") : new JsonArray()) {
                            JsonObject pin = e.getAsJsonObject();
                            String id = heldFiles.get(str(pin, "bucket_name") + "/" + str(pin, "folder_path") + "/" + str(pin, "file_name"));
                            if (id == null) continue;
                            String sign = newToken();
                            signs.put(sign, id);
                            pin.addProperty("file_url", url() + "/files/" + id + "?Authorization=" + sign);
                        }
                        list.add(task);
                    }
                }
                return ok(list);
            }
            case "diagnosis/func_list": { // the platform's functions of a brand (publish "function" {car_brand_id, list, ...})
                JsonObject r = new JsonObject();
                for (String list : new String[]{"homepage_function_list", "maintenance_list", "extra_list",
                        "fault_diagnosis_list", "special_func_list"}) {
                    JsonArray rows = new JsonArray();
                    for (JsonObject f : table("function")) {
                        if (list.equals(str(f, "list")) && java.util.Objects.equals(integer(f, "car_brand_id"), integer(data, "car_brand_id"))) {
                            JsonObject row = f.deepCopy();
                            row.addProperty("is_use", accepted.contains(who) ? 1 : 0);
                            row.addProperty("rights_package", accepted.contains(who) ? 1 : 0); // in a rights package only when granted
                            JsonObject order = funcOrder(user, f.get("id").getAsInt(), false);
                            if (order != null) row.add("func_order", order);
                            rows.add(row);
                        }
                    }
                    r.add(list, rows);
                }
                // programming groups (publish "function_group" {car_brand_id, group "activation_list"/"hardware_list"/"internal_list", name, func_logic_id, models [car_model]})
                for (JsonObject g : table("function_group")) {
                    if (!java.util.Objects.equals(integer(g, "car_brand_id"), integer(data, "car_brand_id"))) continue;
                    JsonObject info = g.deepCopy();
                    info.remove("models");
                    info.addProperty("is_use", accepted.contains(who) ? 1 : 0);
                    JsonArray models = new JsonArray();
                    for (JsonElement m : g.getAsJsonArray("models")) {
                        JsonObject model = new JsonObject();
                        model.add("car_model", m);
                        models.add(model);
                    }
                    info.add("list", models);
                    r.add(str(g, "group"), info);
                }
                return ok(r);
            }
            case "car/func_order_list": { // the user's function orders (sellFunction) of the asked functions and kinds; no car used one yet
                java.util.Set<String> asked = new HashSet<>();
                for (JsonElement e : data.has("func_info_list") ? data.getAsJsonArray("func_info_list") : new JsonArray()) {
                    asked.add(str(e.getAsJsonObject(), "func_id") + "/" + str(e.getAsJsonObject(), "func_type"));
                }
                List<JsonObject> orders = new ArrayList<>();
                for (JsonObject o : table("func_order")) {
                    if (user == null || !user.equals(str(o, "owner")) || !asked.contains(str(o, "func_id") + "/" + str(o, "func_type"))) continue;
                    JsonObject f = find(o.get("func_type").getAsInt() == 4 ? "car_func" : "function", o.get("func_id").getAsInt()); // 4: a programming function
                    JsonObject row = new JsonObject();
                    row.add("order_id", o.get("id"));
                    row.add("order_sn", o.get("order_sn"));
                    row.add("func_id", o.get("func_id"));
                    row.addProperty("func_name", f == null ? null : str(f, "name"));
                    row.addProperty("func_used_state", 0); // unused, as the order dialogs read it
                    orders.add(row);
                }
                Integer asks = integer(data, "page_size"), page = integer(data, "page");
                int size = asks == null || asks <= 0 ? PAGE_SIZE : asks;
                int from = Math.min(orders.size(), (page == null || page < 1 ? 0 : page - 1) * size);
                JsonObject r = new JsonObject();
                r.addProperty("total", orders.size());
                r.add("list", gson.toJsonTree(orders.subList(from, Math.min(orders.size(), from + size))));
                return ok(r);
            }
            case "diagnosis/companion_func_use": { // how often the brand's functions were used (the reported uses), most used first
                Map<String, Integer> uses = new LinkedHashMap<>();
                for (JsonObject use : table("work_order/report_with_func_use")) {
                    JsonObject f = find("function", integer(use, "func_id"));
                    if (f != null && java.util.Objects.equals(integer(f, "car_brand_id"), integer(data, "car_brand_id"))) uses.merge(str(f, "name"), 1, Integer::sum);
                }
                JsonArray list = new JsonArray();
                uses.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", e.getKey());
                    row.addProperty("count", e.getValue());
                    list.add(row);
                });
                return ok(list);
            }
            case "obd/obd_binding": { // a dongle is bound once, to the signed-in user's company (cid) or a new one (name)
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                String uuid = str(data, "uuid");
                if (uuid == null || uuid.isEmpty()) return error(1, "请输入OBD序列号");
                for (JsonObject o : table("obd")) {
                    if (uuid.equals(str(o, "uuid"))) return error(1, "该OBD已被绑定");
                }
                Integer cid = integer(data, "cid");
                if (cid == null) { // a company named here is created for the user
                    JsonObject made = createStore(mobile, data);
                    if (made.get("errcode").getAsInt() != 0) return made;
                    cid = made.getAsJsonObject("result").get("cid").getAsInt();
                }
                JsonObject obd = new JsonObject();
                obd.addProperty("uuid", uuid);
                obd.addProperty("cid", cid);
                obd.addProperty("company_name", str(data, "name"));
                obd.addProperty("bind_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                insert("obd", mobile, obd);
                return ok(null);
            }
            case "obd/obd_right_list": { // the user's bound dongles; no package was bought, so each is expired
                JsonArray list = new JsonArray();
                for (JsonObject o : table("obd")) {
                    if (!who.equals(str(o, "owner"))) continue;
                    JsonObject row = o.deepCopy();
                    row.addProperty("id", o.get("id").getAsString());
                    row.addProperty("is_expire", 1);
                    for (JsonObject d : table("obd_device")) { // the dongles the platform made (publish "obd_device" {uuid, bluetooth_name})
                        if (!str(o, "uuid").equalsIgnoreCase(str(d, "uuid"))) continue;
                        row.addProperty("bluetooth_name", str(d, "bluetooth_name"));
                        JsonObject pkg = find("obd_goods", integer(d, "goods_id")); // the package it is sold with (publish "obd_goods")
                        if (pkg != null) {
                            row.addProperty("goods_id", pkg.get("id").getAsInt());
                            row.addProperty("goods_name", str(pkg, "goods_name"));
                        }
                    }
                    list.add(row);
                }
                return ok(list);
            }
            case "obd/obd_modify_info": { // the user's own name for a dongle bound to them
                for (JsonObject o : table("obd")) {
                    if (who.equals(str(o, "owner")) && str(o, "uuid").equals(str(data, "uuid"))) {
                        o.addProperty("name", str(data, "name"));
                        return ok(null);
                    }
                }
                return error(1, "OBD不存在");
            }
            case "obd/obd_firmware": { // the firmware the platform published last (publishFirmware); the app compares versions
                List<JsonObject> published = table("obd_firmware");
                JsonObject r = new JsonObject();
                if (!published.isEmpty()) r.add("firmware_info", published.get(published.size() - 1));
                return ok(r);
            }
            // cars met through the dongle; the remaining car quota of a package is 0 (none is paid)
            case "sub_product/connect_car_upload":
                return connectCar(who, data);
            case "user/my_car_list": {
                JsonArray cars = new JsonArray();
                for (JsonObject c : table("car")) {
                    if (who.equals(str(c, "owner"))) cars.add(c);
                }
                JsonObject r = new JsonObject();
                r.add("connect_car_list", cars);
                r.addProperty("use_known_car_number", cars.size());
                r.addProperty("surplus_known_car_number", 0);
                return ok(r);
            }
            // uploads: the file part is kept and its address comes back
            case "upload/upload_image":
            case "upload/upload_file":
            case "upload/common_upload_cos_file": {
                String url = null;
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith(url() + "/files/")) url = e.getValue().getAsString();
                }
                if (url == null) return error(1, "没有文件");
                insert("upload", who, data);
                JsonObject r = new JsonObject();
                r.addProperty("url", url);
                if (str(data, "index") != null) r.addProperty("index", str(data, "index")); // the part of a split file (OperationLogRecorder)
                return ok(r);
            }
            // cloud storage: short-lived credentials for the local COS stand-in (stubs/com/tencent/cos)
            case "common/cosFile/getCosTmpToken": { // the update centre's (TmpCloudTokenBean): the asked bucket, keys under "credentials"
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                long now = System.currentTimeMillis() / 1000;
                JsonObject keys = new JsonObject();
                // tmpSecretId, tmpSecretKey, sessionToken and requestId are random 32-digit hex
                // strings from newToken, and the region is "local". Tencent Cloud's temporary keys
                // are issued by its STS service for a real region and are what COS verifies
                // request signatures against. These strings are not keys that Tencent Cloud would
                // accept.
                keys.addProperty("tmpSecretId", newToken());
                keys.addProperty("tmpSecretKey", newToken());
                keys.addProperty("sessionToken", newToken());
                JsonObject r = new JsonObject();
                r.add("credentials", keys);
                r.addProperty("requestId", newToken());
                r.addProperty("bucket_name", str(data, "bucket_name"));
                r.addProperty("region_name", "local");
                r.addProperty("startTime", now);
                r.addProperty("expiredTime", now + 1800);
                return ok(r);
            }
            case "saas/get_tmp_credential": {
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                long now = System.currentTimeMillis() / 1000;
                JsonObject r = new JsonObject();
                r.addProperty("bucketName", str(data, "bucket_name") != null ? str(data, "bucket_name") : "lanrovia");
                r.addProperty("cosRegion", "local");
                r.addProperty("durationSeconds", "1800");
                // As in getCosTmpToken, the keys are random hex strings and cosRegion is "local",
                // unlike credentials issued by Tencent Cloud STS for a real region.
                // durationSeconds is sent as the string "1800".
                r.addProperty("tmpSecretId", newToken());
                r.addProperty("tmpSecretKey", newToken());
                r.addProperty("sessionToken", newToken());
                r.addProperty("startTime", now);
                r.addProperty("expiredTime", now + 1800);
                return ok(r);
            }
            case "v2/rights/getCanRenewGoodsList": { // the published OBD packages (publish "obd_goods") of the same category as the package goods_id
                JsonObject pkg = find("obd_goods", integer(data, "goods_id"));
                JsonArray list = new JsonArray();
                for (JsonObject g : table("obd_goods")) {
                    if (pkg != null && java.util.Objects.equals(integer(g, "category_id"), integer(pkg, "category_id"))) list.add(g);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            // feedback
            case "feedback/add_feedback":
            case "feedback/app_function_evaluation":
                insert(path, who, data);
                return ok(null);
            // questions and comments
            case "problem/release_problem":
                return ok(problem(insert("problem", asker, data), asker));
            case "problem/edit_problem":
                return editProblem(asker, data);
            case "problem/delete_problem":
                return deleteProblem(asker, data);
            case "problem/problem_list":
                return problemList(asker, data, null);
            case "problem/my_problem_list":
                return problemList(asker, data, data.has("type") ? data.get("type").getAsInt() : 1);
            case "problem/problem_detail": {
                JsonObject p = find("problem", integer(data, "problem_id"));
                if (p == null) return error(1, "问题不存在");
                JsonObject r = new JsonObject();
                r.add("problem_info", problem(p, asker));
                return ok(r);
            }
            case "problem/collection_problem":
            case "problem/delete_collection_problem":
                return collect(asker, data, path.equals("problem/collection_problem"));
            case "problem/release_problem_comment": {
                if (find("problem", integer(data, "problem_id")) == null) return error(1, "问题不存在");
                return ok(comment(insert("comment", asker, data)));
            }
            case "problem/release_problem_message_comment": {
                JsonObject parent = find("comment", integer(data, "problem_message_id"));
                if (parent == null) return error(1, "评论不存在");
                insert("sub_comment", asker, data);
                return ok(null);
            }
            case "problem/problem_comment_list":
                return commentList(data);
            case "problem/comment_detail": {
                JsonObject c = find("comment", integer(data, "problem_message_id"));
                if (c == null) return error(1, "评论不存在");
                JsonObject r = new JsonObject();
                r.add("comment_info", comment(c));
                return ok(r);
            }
            case "problem/comment_detail_sub_comment_list": {
                JsonObject c = find("comment", integer(data, "problem_message_id"));
                if (c == null) return error(1, "评论不存在");
                List<JsonObject> subs = new ArrayList<>();
                for (JsonElement e : comment(c).getAsJsonArray("sub_comment_list")) {
                    JsonObject o = e.getAsJsonObject();
                    o.addProperty("to_id", comment(c).get("send_id").getAsString());
                    o.add("to_user_name", comment(c).get("send_user_name"));
                    subs.add(o);
                }
                return ok(page(subs, data, "sub_comment_list"));
            }
            case "problem/interaction_message_list":
                return ok(page(epochs(interactions(asker)), data, "message_list"));
            case "problem/system_message_list": { // the platform's notices (publish "system_message"), newest first
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : table("system_message")) list.add(0, m);
                return ok(page(epochs(list), data, "message_list"));
            }
            case "problem/search_keyword_list": {
                JsonObject r = new JsonObject();
                r.add("search_keyword_list", gson.toJsonTree(table("search_keyword")));
                return ok(r);
            }
            case "problem/message_read": { // all messages of a type count as read from now
                Integer type = integer(data, "type");
                table("message_read").removeIf(m -> asker.equals(str(m, "owner")) && type != null && type.equals(integer(m, "type")));
                insert("message_read", asker, data);
                return ok(null);
            }
            case "problem/message_push_data": { // unread counts: messages newer than the last read of their type
                JsonObject info = new JsonObject();
                info.addProperty("problem_interaction_count", String.valueOf(unread(asker, interactions(asker), 1)));
                info.addProperty("system_message_count", String.valueOf(unread(asker, table("system_message"), 2)));
                JsonObject r = new JsonObject();
                r.add("message_info", info);
                return ok(r);
            }
            case "problem/read_problem":
                if (find("problem", integer(data, "problem_id")) == null) return error(1, "问题不存在");
                insert("problem_read", asker, data);
                return ok(null);
            // logs, records and reports the app uploads: kept
            case "device/bluetooth_log_upload":
            case "device/collapse_log_upload":
            case "device/push_device_upload":
            case "device/push_message_click_upload":
            case "diagnosis/diagnosis_upload_failed_log":
            case "diagnosis/diagnosis_upload_report":
            case "third_tool/upload_failed_log":
            case "obd/upload_obd_check_info":
            case "work_order/report_with_func_use":
            case "public_testing/public_testing_upload_log":
            case "public_testing/public_testing_func_evaluation":
            case "coding/upload_vo_record": // a car's FA options before and after a coding
                insert(path, who, data);
                return ok(null);
            case "diagnosis/diagnosis_upload_records":
            case "third_tool/third_tool_upload_records":
            case "public_testing/public_testing_upload_records": {
                JsonObject r = new JsonObject();
                String key = path.startsWith("diagnosis") ? "diag_records_id"
                        : path.startsWith("third") ? "third_app_records_id" : "publicTestingFuncRecordsId";
                r.addProperty(key, insert(path, who, data).get("id").getAsString());
                return ok(r);
            }
            case "device/device_uuid": { // a new id for this device, kept
                JsonObject issued = new JsonObject();
                issued.addProperty("UUID", java.util.UUID.randomUUID().toString());
                insert("device", who, issued);
                return ok(issued);
            }
            // public testing is a trial: no qualification and no function use is granted here
            case "public_testing/public_testing_list": {
                JsonObject r = new JsonObject();
                r.add("func_list", gson.toJsonTree(table("public_testing")));
                r.addProperty("is_more", false);
                return ok(r);
            }
            case "public_testing/activation_qualification":
            case "public_testing/public_testing_activation_qualification": { // asked for and kept; granted only to whom a test granted (grantFunctions)
                insert("public_testing/activation_qualification", who, data);
                if (!accepted.contains(who)) return error(1, "暂无众测资格");
                if (mobile != null) users.get(mobile).addProperty("public_testing", 1); // the user detail tells it from now
                JsonObject r = new JsonObject();
                r.addProperty("status", "0");
                return ok(r);
            }
            case "public_testing/check_func_use": { // kept; usable only by whom a test granted, else status 1 (to buy) for a function under public testing, 2 (no match) for others
                insert(path, who, data);
                boolean granted = accepted.contains(who) || user != null && accepted.contains(user);
                boolean testing = false;
                for (JsonObject f : table("public_testing")) {
                    testing |= java.util.Objects.equals(integer(f, "func_group_id"), integer(data, "func_group_id"))
                            && (f.has("func_id") ? java.util.Objects.equals(integer(f, "func_id"), integer(data, "func_id")) : true);
                }
                JsonObject r = new JsonObject();
                r.addProperty("is_use", granted);
                r.addProperty("status", granted ? "0" : testing ? "1" : "2");
                return ok(r);
            }
            case "public_testing/upload_fault_diagnosis_report_pt":
                insert(path, who, data);
                return ok(null);
            // the update centre: only what the server holds (publish(...)), nothing else is offered
            case "app/diag/pkg/version":
                return packages("diag_package", "module_code", str(data, "moduleCode"));
            case "v2/client/version/list": {
                JsonArray tags = data.has("type_list") && data.get("type_list").isJsonArray() ? data.getAsJsonArray("type_list") : new JsonArray();
                JsonArray list = new JsonArray();
                for (JsonObject p : table("client_version")) {
                    if (tags.size() == 0 || tags.contains(p.get("tag"))) list.add(p);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            case "v2/common/cosFile/downloadInfo": { // a signed address of a held file, good for one download
                String id = heldFiles.get(str(data, "bucket_name") + "/" + str(data, "folder_path") + "/" + str(data, "file_name"));
                if (id == null) return error(1, "文件不存在");
                String sign = newToken();
                signs.put(sign, id);
                JsonObject r = new JsonObject();
                r.addProperty("url", url() + "/files/" + id + "?");
                r.addProperty("sign_key", sign);
                return ok(r);
            }
            case "v2/pad/diag/xml": // ApiService's path on the v2 base (RetrofitUtils)
            case "pad/diag/xml": { // the newest configuration file held, or none
                List<JsonObject> held = table("diag_xml");
                JsonObject r = new JsonObject();
                if (!held.isEmpty()) r.add("info", held.get(held.size() - 1));
                return ok(r);
            }
            default:
                if (path.startsWith("saas/") || path.startsWith("store/") || path.equals("car_order/get_catch_car_record")) {
                    JsonObject r = smartStore(path.substring(path.indexOf('/') + 1), mobile, data);
                    if (r != null) return r;
                }
                return error(404, "no such path: /api/" + path);
        }
    }

    /** The packages held of one kind, those of one module when a code is given. */
    private JsonObject packages(String kind, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonObject p : table(kind)) {
            if (value == null || value.isEmpty() || value.equals(str(p, key))) list.add(p);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return ok(r);
    }

    /** Comments others left on who's questions (type "0") and replies to who's comments (type "1"), newest first. */
    private List<JsonObject> interactions(String who) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : table("comment")) {
            JsonObject p = find("problem", integer(c, "problem_id"));
            if (p != null && who.equals(str(p, "owner")) && !who.equals(str(c, "owner"))) out.add(0, interaction("0", c, p));
        }
        for (JsonObject s : table("sub_comment")) {
            JsonObject c = find("comment", integer(s, "problem_message_id"));
            if (c != null && who.equals(str(c, "owner")) && !who.equals(str(s, "owner"))) {
                JsonObject o = interaction("1", s, c);
                o.addProperty("problem_id", String.valueOf(integer(c, "problem_id")));
                out.add(0, o);
            }
        }
        return out;
    }

    private JsonObject interaction(String type, JsonObject message, JsonObject on) {
        JsonObject o = new JsonObject();
        o.addProperty("id", message.get("id").getAsString());
        o.addProperty("type", type);
        o.addProperty("problem_id", String.valueOf(on.has("problem_id") ? integer(on, "problem_id") : on.get("id").getAsInt()));
        String sender = str(message, "owner");
        o.addProperty("send_id", users.containsKey(sender) ? users.get(sender).get("uid").getAsString() : sender);
        o.addProperty("send_user_name", userName(sender));
        o.addProperty("to_user_name", userName(str(on, "owner")));
        o.add("content", message.get("content"));
        o.add("create_time", message.get("create_time"));
        o.addProperty("interaction_id", on.get("id").getAsString());
        o.add("interaction_content", on.get("content"));
        return o;
    }

    /** How many of the messages came after who last read messages of this type. */
    private int unread(String who, List<JsonObject> messages, int type) {
        String since = "";
        for (JsonObject m : table("message_read")) {
            if (who.equals(str(m, "owner")) && Integer.valueOf(type).equals(integer(m, "type"))) since = str(m, "create_time");
        }
        int n = 0;
        for (JsonObject m : messages) {
            if (String.valueOf(str(m, "create_time")).compareTo(since) > 0) n++;
        }
        return n;
    }

    // ---- sign-in

    private JsonObject sendCode(JsonObject data) {
        String mobile = str(data, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return error(1, "手机号格式错误");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        // The code is only printed to standard output and kept for sentCode here, so tests read it
        // from there. A real SMS sign-in delivers the code to the phone as a text message, and
        // nothing in this stub sends one.
        System.out.println("LocalServer: SMS code for " + mobile + " is " + code);
        return ok(null);
    }

    private boolean checkCode(String mobile, String code, boolean consume) {
        boolean good = mobile != null && code != null && code.equals(codes.get(mobile));
        if (good && consume) {
            codes.remove(mobile);
        }
        return good;
    }

    private JsonObject login(JsonObject data) {
        String mobile = str(data, "mobile");
        int type = data.has("type") ? data.get("type").getAsInt() : 1;
        JsonObject user = mobile == null ? null : users.get(mobile);
        if (type == 2) {
            String password = str(data, "password");
            if (user == null || password == null || !password.equals(str(user, "password"))) {
                return error(1, "账号或密码错误");
            }
        } else {
            if (!checkCode(mobile, str(data, "code"), true)) {
                return error(1, "验证码错误");
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", nextId++);
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", mobile.substring(0, 3) + "****" + mobile.substring(7));
                user.addProperty("sex", "0");
                user.addProperty("avatar", "");
                users.put(mobile, user);
            }
        }
        if (str(data, "openid") != null) user.addProperty("openid", str(data, "openid")); // WeChat bind: the phone's login binds it
        String token = newToken();
        loginTokens.put(token, mobile);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("uid", user.get("uid").getAsInt());
        return ok(r);
    }

    /** Signs in the user bound to openid as the SMS login does (token and uid); an unbound WeChat is refused. */
    private JsonObject wxLogin(String openid) {
        for (JsonObject user : users.values()) {
            if (openid != null && !openid.isEmpty() && openid.equals(str(user, "openid"))) {
                String token = newToken();
                loginTokens.put(token, str(user, "mobile"));
                JsonObject r = new JsonObject();
                r.addProperty("token", token);
                r.addProperty("uid", user.get("uid").getAsInt());
                return ok(r);
            }
        }
        return error(1, "该微信未绑定手机号");
    }

    /** The signed-in user's password, or (forgot password) that of the mobile whose SMS code comes with it. */
    private JsonObject setPassword(String mobile, JsonObject data) {
        String who = mobile != null ? mobile : str(data, "mobile");
        if (mobile == null && !checkCode(who, str(data, "code"), true)) return error(1, "验证码错误");
        String password = str(data, "password");
        if (!users.containsKey(who) || password == null || password.length() < 8) return error(1, "密码设置失败");
        // The screens send it plain; the logins send md5(md5(password)), which is what is kept.
        users.get(who).addProperty("password", com.talmedex.base.utils.MD5Helper.encode(com.talmedex.base.utils.MD5Helper.encode(password)));
        return ok(null);
    }

    private JsonObject createAppToken(JsonObject env) {
        JsonObject info = env.has("user_info") && env.get("user_info").isJsonObject() ? env.getAsJsonObject("user_info") : null;
        String mobile = info == null ? null : loginTokens.get(str(info, "login_token"));
        if (mobile == null) {
            return error(NOT_LOGGED_IN, "登录已失效");
        }
        String token = newToken();
        appTokens.put(token, mobile);
        return ok(gson.toJsonTree(token));
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private JsonObject userInfo(String mobile) {
        JsonObject u = users.get(mobile);
        JsonObject r = new JsonObject();
        r.addProperty("uid", u.get("uid").getAsString());
        for (String k : new String[]{"mobile", "nickname", "avatar", "sex", "openid"}) {
            r.add(k, u.get(k));
        }
        if (u.has("openid")) r.add("openid", u.get("openid"));
        r.addProperty("vip_grade", "0");
        r.addProperty("password", u.has("password") ? 1 : 0);
        r.addProperty("public_testing", u.has("public_testing") ? 1 : 0); // activated public testing
        return r;
    }

    private JsonObject userDetail(String mobile) {
        JsonObject r = new JsonObject();
        r.add("user_info", userInfo(mobile));
        JsonArray stores = new JsonArray();
        for (JsonObject s : table("store")) {
            if (mobile.equals(str(s, "owner"))) {
                JsonObject company = s.deepCopy();
                company.add("cid", s.get("id")); // CompanyInfo's id of the company (the store)
                company.addProperty("goods_name", ""); // its package: none is sold here
                stores.add(company);
            }
        }
        r.add("company_lists", stores);
        List<JsonObject> scripts = table("lua_script"); // the newest script package the platform offers
        if (!scripts.isEmpty()) r.add("lua_script_info", scripts.get(scripts.size() - 1));
        return r;
    }

    private JsonObject modifyInfo(String mobile, JsonObject data) {
        if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
        JsonObject u = users.get(mobile);
        if (str(data, "nickname") != null) u.addProperty("nickname", str(data, "nickname"));
        if (data.has("sex") && !data.get("sex").isJsonNull()) u.addProperty("sex", data.get("sex").getAsString());
        JsonObject r = new JsonObject();
        r.add("user_info", userInfo(mobile));
        return ok(r);
    }

    private JsonObject logout(String mobile) {
        if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
        appTokens.values().removeIf(mobile::equals);
        loginTokens.values().removeIf(mobile::equals);
        deviceUsers.values().removeIf(mobile::equals);
        return ok(null);
    }


    // ---- stores

    private JsonObject createStore(String mobile, JsonObject data) {
        if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
        String name = str(data, "name");
        if (name == null || name.trim().isEmpty()) return error(1, "请填写门店名称");
        JsonObject store = insert("store", mobile, data);
        store.addProperty("status", 0); // never used: no trial, unpaid
        store.addProperty("overdue", 0);
        store.addProperty("days", 0);
        return ok(storeBean(store)); // SupplementStoreInfoActivity keeps it as the store list
    }

    /** A store as the store lists read it (StoreCompanyBean). */
    private static JsonObject storeBean(JsonObject s) {
        JsonObject b = new JsonObject();
        b.add("cid", s.get("id"));
        b.add("name", s.get("name"));
        b.add("createTime", s.get("create_time"));
        b.addProperty("role", 1);
        b.add("state", s.get("status"));
        return b;
    }

    private JsonArray stores(String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject s : table("store")) {
            if (mobile.equals(str(s, "owner"))) list.add(storeBean(s));
        }
        return list;
    }

    /** A trial applied for starts expired (status 2, overdue 2, 0 days): the stand-in grants none. */
    private JsonObject storeStatus(String mobile, JsonObject data, boolean apply) {
        if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
        JsonObject store = null;
        Integer cid = integer(data, "cid");
        for (JsonObject s : table("store")) {
            if (mobile.equals(str(s, "owner")) && (cid == null || cid == s.get("id").getAsInt())) store = s;
        }
        if (store == null) return error(1, "门店不存在");
        if (apply && store.get("status").getAsInt() == 0) {
            store.addProperty("status", 2);
            store.addProperty("overdue", 2);
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"status", "overdue", "days"}) r.add(k, store.get(k));
        r.add("cid", store.get("id"));
        return ok(r);
    }


    // ---- the SaaS protocol (/saas/<group>/<action>, errcode 1 = success): records per store

    private static JsonObject saasOk(JsonElement result) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", 1);
        r.addProperty("errmsg", "ok");
        r.add("result", result);
        return r;
    }

    private JsonObject saas(String path, JsonObject env) {
        JsonObject data = env.has("data") && env.get("data").isJsonObject() ? env.getAsJsonObject("data") : new JsonObject();
        String token = env.has("user_info") && env.get("user_info").isJsonObject()
                ? str(env.getAsJsonObject("user_info"), "login_token") : null;
        JsonObject session = token == null ? null : saasTokens.get(token);
        String mobile = session != null ? str(session, "mobile")
                : token == null ? null : loginTokens.containsKey(token) ? loginTokens.get(token) : appTokens.get(token);
        if (path.equals("upload/image")) { // a photo (multipart "image"); the ticket screens send no session with it
            String url = str(data, "image");
            if (url == null || !url.startsWith(url() + "/files/")) return error(SAAS_REFUSED, "没有文件");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"display_url", "thumbnail_url", "display_thumbnail_url", "server_url"}) r.addProperty(k, url);
            return saasOk(r);
        }
        if (mobile == null || !users.containsKey(mobile)) {
            return error(NOT_LOGGED_IN, "请先登录");
        }
        int slash = path.indexOf('/');
        String group = slash < 0 ? path : path.substring(0, slash);
        String action = slash < 0 ? "" : path.substring(slash + 1);
        if (action.equals("login") || action.equals("role_switch")) {
            Integer cid = action.equals("login") ? integer(data, "cid") : session == null ? null : integer(session, "cid");
            JsonObject store = find("store", cid);
            if (store == null || !mobile.equals(str(store, "owner"))) return error(SAAS_REFUSED, "无此门店权限");
            JsonObject s = new JsonObject();
            s.addProperty("mobile", mobile);
            s.addProperty("cid", cid);
            s.addProperty("role", action.equals("login") ? 1 : integer(data, "role_id"));
            String t = newToken();
            saasTokens.put(t, s);
            JsonObject r = new JsonObject();
            r.addProperty("login_token", t);
            r.add("user_id", users.get(mobile).get("uid"));
            r.add("role_id", s.get("role"));
            r.addProperty("expire_time", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
            return saasOk(r);
        }
        if (action.equals("work_status")) { // the user's stores as workshop companies, with the roles an owner may take
            String[] roles = {"接车员", "车间技师", "收银员", "店长"}; // role ids 1..4 as modules() reads them
            JsonArray list = new JsonArray();
            for (JsonObject store : table("store")) {
                if (!mobile.equals(str(store, "owner"))) continue;
                JsonObject company = new JsonObject();
                company.add("cid", store.get("id"));
                company.add("name", store.get("name"));
                JsonArray roleList = new JsonArray();
                for (int i = 0; i < roles.length; i++) {
                    JsonObject role = new JsonObject();
                    role.addProperty("id", i + 1);
                    role.addProperty("name", roles[i]);
                    role.add("cid", store.get("id"));
                    roleList.add(role);
                }
                company.add("role_list", roleList);
                list.add(company);
            }
            JsonObject r = new JsonObject();
            r.addProperty("state", 1);
            r.add("list", list);
            return saasOk(r);
        }
        // Records belong to the signed-in store, else to the user.
        String scope = session != null ? "store:" + str(session, "cid") : mobile;
        if (action.equals("work_get_started") || action.equals("overview")) {
            if (session == null) return error(NOT_LOGGED_IN, "请先登录门店");
            return saasOk(action.equals("overview") ? overview(scope) : modules(integer(session, "role")));
        }
        int cut = action.lastIndexOf('_');
        String verb = cut < 0 ? action : action.substring(cut + 1);
        String table = cut < 0 ? group : action.substring(0, cut);
        if (action.equals("car_brand_list") || action.equals("car_platform_list") || action.equals("car_style_list")) return carLists(action, data);
        if (action.equals("customer_car_check_open")) { // an order of this car that is not settled or cancelled
            JsonObject r = new JsonObject();
            r.addProperty("has_open", 0);
            for (JsonObject t : table("ticket")) {
                if (scope.equals(str(t, "owner")) && data.get("customer_car_id").equals(t.get("customer_car_id"))) {
                    r.add("latest_ticket_id", t.get("id"));
                    r.addProperty("has_open", t.get("state").getAsInt() == 9 || "cancel".equals(str(t, "last_action")) ? 0 : 1);
                }
            }
            return saasOk(r);
        }
        if (group.equals("item")) { // the store's service items; templates are the platform's (publish "item_template")
            switch (action) {
                case "list": { // item_type 1 all, 2 maintenance, 3 extra; keyword in the name
                    Integer type = integer(data, "item_type");
                    return saasOk(saasPage(rows("item", scope, it -> (type == null || type == 1 || type.equals(integer(it, "type")))
                            && contains(it, "name", str(data, "keyword"))), data));
                }
                case "add": {
                    if (str(data, "name") == null || str(data, "name").trim().isEmpty()) return error(SAAS_REFUSED, "请输入项目名称");
                    JsonObject it = insert("item", scope, data);
                    it.addProperty("state", 1); // on sale (switch: 0 off)
                    Integer type = integer(data, "type"); // the item editors send 1 maintenance, 2 extra; the lists ask 2 and 3
                    if (type != null) it.addProperty("type", type + 1);
                    JsonObject r = new JsonObject();
                    r.add("id", it.get("id"));
                    return saasOk(r);
                }
                case "update": // the editor's fields, the type as add keeps it
                case "switch": { // state as the list sends it (1 on sale, else off)
                    JsonObject it = mineById("item", scope, integer(data, "id"));
                    if (it == null) return error(404, "项目不存在");
                    if (action.equals("switch")) {
                        it.add("state", data.get("state"));
                        return saasOk(new JsonObject());
                    }
                    if (str(data, "name") == null || str(data, "name").trim().isEmpty()) return error(SAAS_REFUSED, "请输入项目名称");
                    for (String k : new String[]{"name", "cost", "time_cost", "business_type_name"}) it.add(k, data.get(k));
                    Integer type = integer(data, "type");
                    if (type != null) it.addProperty("type", type + 1);
                    return saasOk(new JsonObject());
                }
                case "business_type_list": { // the business types the store's items name
                    JsonArray types = new JsonArray();
                    for (JsonObject it : rows("item", scope, it -> str(it, "business_type_name") != null && !str(it, "business_type_name").isEmpty())) {
                        if (!types.contains(it.get("business_type_name"))) types.add(it.get("business_type_name"));
                    }
                    JsonObject r = new JsonObject();
                    r.add("list", types);
                    return saasOk(r);
                }
                case "template_list": {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonObject t : table("item_template")) {
                        JsonObject o = new JsonObject();
                        copy(t, o, "id", "name");
                        list.add(o);
                    }
                    return saasOk(saasPage(list, data));
                }
                case "import": { // the template's items become the store's (those of the same name are kept)
                    JsonObject t = find("item_template", integer(data, "id"));
                    if (t == null) return error(404, "模板不存在");
                    if (t.has("items")) for (JsonElement e : t.getAsJsonArray("items")) {
                        JsonObject item = e.getAsJsonObject();
                        if (!rows("item", scope, it -> String.valueOf(str(item, "name")).equals(str(it, "name"))).isEmpty()) continue;
                        insert("item", scope, item).addProperty("state", 1);
                    }
                    return saasOk(new JsonObject());
                }
                default:
                    break;
            }
        }
        if (group.equals("staff")) {
            JsonObject r = staff(scope, action, data);
            if (r != null) return r;
        }
        if (group.equals("car_condition")) return carCondition(scope, mobile, action, data);
        if (action.equals("get_photo") || action.equals("photo_save")) { // a work order's photos
            JsonObject t = mine("ticket", scope, data, "id");
            if (t == null) return error(404, "工单不存在");
            if (action.equals("photo_save")) {
                JsonArray photos = data.has("photo_list") ? data.getAsJsonArray("photo_list") : new JsonArray();
                for (JsonElement p : photos) {
                    if (integer(p.getAsJsonObject(), "id") == null || integer(p.getAsJsonObject(), "id") < 0) p.getAsJsonObject().addProperty("id", nextId++);
                }
                t.add("photo_list", photos);
                return saasOk(new JsonObject());
            }
            JsonObject r = new JsonObject();
            r.add("photo_list", t.has("photo_list") ? t.get("photo_list") : new JsonArray());
            return saasOk(r);
        }
        if (group.equals("appointment")) {
            JsonObject r = appointment(scope, action, data);
            if (r != null) return r;
        }
        JsonObject flow = ticketFlow(scope, group + "/" + action, data);
        if (flow != null) return flow;
        if (verb.equals("add") || verb.equals("submit") || verb.equals("import")) {
            JsonObject row = insert(table, scope, data);
            row.addProperty("create_time", System.currentTimeMillis() / 1000);
            if (table.equals("ticket")) { // action 1 keeps it saved (state 2), 2 opens it (3); cost in cents
                row.addProperty("state", Integer.valueOf(2).equals(integer(data, "action")) ? 3 : 2);
                row.addProperty("cost", ticketCost(data));
                JsonObject check = new JsonObject(); // the order's car waits for its condition check
                check.add("customer_car_id", row.get("customer_car_id"));
                check.add("ticket_id", row.get("id"));
                check.addProperty("state", 0);
                check.addProperty("mileage", 0);
                check = insert("car_condition", scope, check);
                check.addProperty("create_time", System.currentTimeMillis() / 1000);
                row.add("car_condition_id", check.get("id"));
                row.addProperty("car_condition_state", 0);
                int n = rows("ticket", scope, t -> true).size(); // the store's order number (tenant_sn): the day and its sequence
                row.addProperty("tenant_sn", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + String.format(Locale.US, "%04d", n));
                row.add("latest_time", row.get("create_time"));
                row.addProperty("receiver_name", staffName(scope, mobile)); // who opened it
                JsonObject car = mineById("customer_car", scope, integer(data, "customer_car_id"));
                if (car != null) car.addProperty("ticket_count", rows("ticket", scope, t -> car.get("id").equals(t.get("customer_car_id"))).size());
            }
            if (table.equals("customer_car")) row.addProperty("car_string", carString(row));
            JsonObject booked = table.equals("ticket") ? mineById("appointment", scope, integer(data, "appointment_id")) : null;
            if (booked != null) { // the appointment's order is opened
                booked.addProperty("state", 2);
                booked.add("ticket_id", row.get("id"));
            }
            JsonObject r = new JsonObject();
            r.add("id", row.get("id"));
            r.add(table + "_id", row.get("id"));
            return saasOk(r);
        }
        if (verb.equals("list")) {
            String word = str(data, "keyword");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = table(table);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i);
                if (scope.equals(str(row, "owner")) && (word == null || word.isEmpty() || row.toString().contains(word))
                        && (integer(data, "customer_car_id") == null || integer(data, "customer_car_id") < 0 || data.get("customer_car_id").equals(row.get("customer_car_id")))) rows.add(withCar(row)); // one car's orders
            }
            int page = Math.max(1, data.has("page") ? data.get("page").getAsInt() : 1);
            int per = data.has("perPage") ? data.get("perPage").getAsInt() : data.has("per_page") ? data.get("per_page").getAsInt() : PAGE_SIZE;
            int from = Math.min(rows.size(), (page - 1) * per), to = Math.min(rows.size(), from + per);
            JsonObject r = new JsonObject();
            r.add("list", gson.toJsonTree(rows.subList(from, to)));
            r.addProperty("total", rows.size());
            return saasOk(r);
        }
        // Every other action reads or changes one record named by its id.
        JsonObject row = null;
        for (String k : new String[]{"id", table + "_id", group + "_id"}) {
            Integer id = data.has(k) ? integer(data, k) : null;
            JsonObject found = id == null ? null : find(k.equals("id") ? table : k.substring(0, k.length() - 3), id);
            if (found == null && id != null) found = find(group, id);
            if (found != null && scope.equals(str(found, "owner"))) {
                row = found;
                break;
            }
        }
        if (row == null) return error(404, "记录不存在");
        if (verb.equals("get") || verb.equals("info") || verb.equals("detail")) return saasOk(withCar(row));
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) row.add(e.getKey(), e.getValue());
        }
        row.addProperty("last_action", action);
        if (table.equals("ticket") && action.equals("cancel")) row.addProperty("state", 16); // a cancelled order
        if (table.equals("ticket") && verb.equals("update")) row.addProperty("cost", ticketCost(row)); // an edited order's items
        if (table.equals("customer_car")) row.addProperty("car_string", carString(row));
        return saasOk(row);
    }

    /** A work order's cost: the sum of its items' costs (cents). */
    private static int ticketCost(JsonObject ticket) {
        int cost = 0;
        for (String list : new String[]{"item_maintenance_list", "item_extra_list", "item_custom_list"}) {
            if (ticket.has(list)) for (JsonElement item : ticket.getAsJsonArray(list)) cost += item.getAsJsonObject().has("cost") ? item.getAsJsonObject().get("cost").getAsInt() : 0;
        }
        return cost;
    }

    /**
     * The work-order flow of a store: dispatch, construction, quality check, settlement. Ticket states as
     * WorkShopTicket names them (3 opened, 14 in the workshop, 6 returned, 8 completed, 9 settled), maintenance_state
     * as OrderStatusMapper shows it (2 in work, 3 waiting for the check, 4 passed). Null: not a flow path.
     */
    private JsonObject ticketFlow(String scope, String path, JsonObject data) {
        String[][] tabs; // per list: the count fields of tabs 1..n
        switch (path) {
            case "workshop/list": tabs = new String[][]{{"not_assign_total", "assign_total", "complete_total"}}; break;
            case "workshop/construction_list":
            case "workshop/qc_list": tabs = new String[][]{{"assign_total", "complete_total", "settlement_total"}}; break;
            case "settlement/list": tabs = new String[][]{{"pending_count", "cashier_count"}}; break;
            case "workshop/staff_list": {
                List<JsonObject> staff = new ArrayList<>();
                Integer position = integer(data, "position_sub_id");
                for (JsonObject st : rows("staff", scope, r -> (position == null || position == 0 || position.equals(integer(r, "position_sub_id")))
                        && contains(r, "name", str(data, "name")))) {
                    JsonObject o = st.deepCopy();
                    int busy = 0;
                    for (JsonObject t : rows("ticket", scope, t -> Integer.valueOf(2).equals(integer(t, "maintenance_state")))) {
                        if (t.has("staff_id_list") && t.getAsJsonArray("staff_id_list").contains(st.get("id"))) busy++;
                    }
                    o.addProperty("assign_count", busy);
                    o.addProperty("state", busy > 0 ? 0 : 3);
                    staff.add(o);
                }
                return saasOk(saasPage(staff, data));
            }
            default: tabs = null;
        }
        if (tabs != null) {
            int type = data.has("type") ? integer(data, "type") : 1;
            JsonObject r = new JsonObject();
            List<JsonObject> list = new ArrayList<>();
            for (int tab = 1; tab <= tabs[0].length; tab++) {
                int n = 0;
                for (JsonObject t : rows("ticket", scope, t -> true)) {
                    if (tabOf(path, t) == tab) {
                        n++;
                        if (tab == type) list.add(flowRow(path, t));
                    }
                }
                r.addProperty(tabs[0][tab - 1], n);
            }
            JsonObject page = saasPage(list, data);
            r.add("list", page.get("list"));
            return saasOk(r);
        }
        if (!path.startsWith("workshop/") && !path.equals("settlement/settle")) return null;
        JsonObject t = mine("ticket", scope, data, "ticket_id");
        if (t == null) return error(404, "工单不存在");
        int state = t.get("state").getAsInt();
        int work = t.has("maintenance_state") ? t.get("maintenance_state").getAsInt() : 0;
        switch (path) {
            case "workshop/assign":
            case "workshop/assign_from_view": {
                if (state != 3 && state != 6 && state != 14) return error(SAAS_REFUSED, "工单不可派工");
                JsonArray ids = data.has("staff_id_list") ? data.getAsJsonArray("staff_id_list") : new JsonArray();
                JsonArray crew = new JsonArray();
                List<String> names = new ArrayList<>();
                for (JsonElement id : ids) {
                    JsonObject st = mineById("staff", scope, id.getAsInt());
                    if (st == null) return error(SAAS_REFUSED, "员工不存在");
                    JsonObject m = new JsonObject();
                    m.add("id", st.get("id"));
                    m.add("name", st.get("name"));
                    crew.add(m);
                    names.add(str(st, "name"));
                }
                if (crew.size() == 0) return error(SAAS_REFUSED, "请选择员工");
                JsonObject qc = mineById("staff", scope, integer(data, "qc_staff_id"));
                t.add("staff_id_list", ids);
                t.add("crew", crew);
                t.addProperty("maintenance_name", String.join("、", names));
                if (qc != null) t.add("qc_assign_name", qc.get("name"));
                t.addProperty("dispatch_time", System.currentTimeMillis() / 1000);
                return flowStep(t, 14, 2);
            }
            case "workshop/complete":
                return work != 2 ? error(SAAS_REFUSED, "工单不在施工中") : flowStep(t, state, 3);
            case "workshop/pass_ticket":
            case "workshop/return_ticket":
                if (work != 3) return error(SAAS_REFUSED, "工单不在待质检");
                t.addProperty("qc_time", System.currentTimeMillis() / 1000);
                return path.endsWith("pass_ticket") ? flowStep(t, 8, 4) : flowStep(t, 6, 2);
            case "settlement/settle":
                if (state != 8) return error(SAAS_REFUSED, "工单未竣工");
                t.add("settle_pay", data.get("pay")); // 0 on account, 1 paid
                t.addProperty("settlement_time", System.currentTimeMillis() / 1000);
                return flowStep(t, 9, work);
            default:
                return null;
        }
    }

    /**
     * The store's car condition checks: one waits (state 0) for each work order's car; submit keeps the results
     * (1 checking), update finishes the check (2). Templates are the platform's (publish "car_condition_template"
     * {name, item_list [{name, sub_item_list [{sub_item_name, check_guidance}]}]}).
     */
    private JsonObject carCondition(String scope, String mobile, String action, JsonObject data) {
        switch (action) {
            case "template_list": {
                List<JsonObject> list = new ArrayList<>(table("car_condition_template"));
                return saasOk(saasPage(list, data));
            }
            case "list": { // type 0 all, 1 waiting, 2 checking, 3 done
                int type = data.has("type") ? integer(data, "type") : 0;
                return statePage("car_condition", scope, type == 0 ? null : type - 1, data, "not_check_count", "check_count");
            }
            default:
                break;
        }
        JsonObject check = mine("car_condition", scope, data, "id");
        if (check == null) return error(404, "车况检查单不存在");
        switch (action) {
            case "detail": { // with the car's other checks, newest first
                JsonObject r = withCar(check);
                JsonArray others = new JsonArray();
                for (JsonObject c : rows("car_condition", scope, c -> c.get("customer_car_id").equals(check.get("customer_car_id")))) {
                    JsonObject o = new JsonObject();
                    copy(c, o, "id", "create_time", "mileage", "state", "check_abnormal_count");
                    others.add(o);
                }
                r.add("car_condition_list", others);
                if (!r.has("item_list")) r.add("item_list", new JsonArray());
                return saasOk(r);
            }
            case "submit":
            case "update": {
                if (check.get("state").getAsInt() == 2) return error(SAAS_REFUSED, "检查已完成");
                JsonObject template = find("car_condition_template", integer(data, "check_template_id"));
                if (template != null) check.add("check_template_name", template.get("name"));
                for (String k : new String[]{"mileage", "car_vin", "suggestion_explanation", "repairs_suggestion", "ingredient_suggestion", "check_template_id"}) {
                    if (data.has(k)) check.add(k, data.get(k));
                }
                JsonArray items = data.has("item_list") && data.get("item_list").isJsonArray() ? data.getAsJsonArray("item_list") : new JsonArray();
                int abnormal = 0;
                for (JsonElement part : items) {
                    for (JsonElement sub : part.getAsJsonObject().getAsJsonArray("sub_item_list")) {
                        JsonObject item = sub.getAsJsonObject();
                        if (integer(item, "id") == null || integer(item, "id") < 0) item.addProperty("id", nextId++); // a new item is kept
                        if (Integer.valueOf(2).equals(integer(item, "state"))) abnormal++;
                    }
                }
                check.add("item_list", items);
                check.addProperty("check_abnormal_count", abnormal);
                check.addProperty("check_name", staffName(scope, mobile));
                check.addProperty("state", action.equals("submit") ? 1 : 2);
                if (action.equals("update")) check.addProperty("check_time", System.currentTimeMillis() / 1000);
                JsonObject ticket = find("ticket", integer(check, "ticket_id"));
                if (ticket != null) ticket.add("car_condition_state", check.get("state"));
                return saasOk(new JsonObject());
            }
            default:
                return error(404, "no such path: /saas/car_condition/" + action);
        }
    }

    /**
     * The car picker's levels from what the platform publishes: brands ("brand" {brand_id, name}), a brand's
     * platforms (the car_platform_name of its "car_model" rows; id: the first such model) and a platform's styles
     * (its models: style_name, else chassis_code).
     */
    private JsonObject carLists(String action, JsonObject data) {
        List<JsonObject> list = new ArrayList<>();
        if (action.equals("car_brand_list")) {
            for (JsonObject b : table("brand")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", integer(b, "brand_id"));
                o.add("name", b.get("name"));
                list.add(o);
            }
        } else {
            JsonObject platform = action.equals("car_style_list") ? find("car_model", integer(data, "platform_id")) : null;
            Set<String> seen = new HashSet<>();
            for (JsonObject m : table("car_model")) {
                String name = str(m, "car_platform_name");
                if (name == null) continue;
                if (platform == null && java.util.Objects.equals(str(m, "brand_id"), str(data, "brand_id")) && seen.add(name)) {
                    JsonObject o = new JsonObject();
                    o.add("id", m.get("id"));
                    o.addProperty("name", name);
                    list.add(o);
                } else if (platform != null && java.util.Objects.equals(str(m, "brand_id"), str(platform, "brand_id"))
                        && name.equals(str(platform, "car_platform_name"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", m.get("id"));
                    o.addProperty("name", str(m, "style_name") != null ? str(m, "style_name") : str(m, "chassis_code"));
                    list.add(o);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("list", gson.toJsonTree(list));
        return saasOk(r);
    }

    /**
     * The store's appointments: its settings (hours, items offered, closed days) and the bookings, state 0 waiting,
     * 1 received, 2 order opened (ticket/add with its appointment_id), 99 cancelled. Null: a plain record action.
     */
    private JsonObject appointment(String scope, String action, JsonObject data) {
        List<JsonObject> held = rows("appointment_config", scope, c -> true);
        JsonObject config = held.isEmpty() ? null : held.get(0);
        if (action.startsWith("set_") || action.equals("config_info")) {
            if (config == null) {
                config = new JsonObject();
                config.addProperty("appointment_start_time", "");
                config.addProperty("appointment_end_time", "");
                config.add("sample_date", new JsonArray());
                config.add("item_list", new JsonArray());
                config = insert("appointment_config", scope, config);
            }
            switch (action) {
                case "config_info":
                    return saasOk(config);
                case "set_time": {
                    String start = str(data, "appointment_start_time"), end = str(data, "appointment_end_time");
                    if (start == null || end == null || start.compareTo(end) >= 0) return error(SAAS_REFUSED, "营业时间不正确");
                    config.addProperty("appointment_start_time", start);
                    config.addProperty("appointment_end_time", end);
                    return saasOk(new JsonObject());
                }
                case "set_item":
                    if (!data.has("item_list") || data.getAsJsonArray("item_list").size() == 0) return error(SAAS_REFUSED, "请选择预约项目");
                    config.add("item_list", data.get("item_list"));
                    return saasOk(new JsonObject());
                case "set_sample_data":
                    config.add("sample_date", data.has("sample_date") && data.get("sample_date").isJsonArray() ? data.get("sample_date") : new JsonArray());
                    return saasOk(new JsonObject());
                default:
                    return null;
            }
        }
        switch (action) {
            case "add": {
                Long arrival = arrival(str(data, "arrival_time"), config);
                if (arrival == null) return error(SAAS_REFUSED, "到店时间不可预约");
                String phone = str(data, "mobile");
                boolean hasCar = mineById("customer_car", scope, integer(data, "customer_car_id")) != null;
                if (!hasCar && (phone == null || phone.length() != 11)) return error(SAAS_REFUSED, "请填写手机号或选择车辆");
                if (!data.has("item_list") || data.getAsJsonArray("item_list").size() == 0) return error(SAAS_REFUSED, "请选择预约项目");
                JsonObject a = insert("appointment", scope, data);
                List<String> items = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("item_list")) items.add(e.getAsString());
                a.addProperty("item_string", String.join("/", items));
                a.addProperty("arrival_time", arrival);
                a.addProperty("create_time", System.currentTimeMillis() / 1000);
                a.addProperty("state", 0);
                a.addProperty("source_type", 1); // the app's workbench
                JsonObject r = new JsonObject();
                r.add("appointment_id", a.get("id"));
                return saasOk(r);
            }
            case "list": { // type 0 waiting, 1 received, 2 opened, 3 cancelled
                int[] states = {0, 1, 2, 99};
                Integer type = integer(data, "type");
                return statePage("appointment", scope, type != null && type >= 0 && type < states.length ? states[type] : 0, data, "not_received_count", "received_count");
            }
            default:
                break;
        }
        JsonObject a = mine("appointment", scope, data, "appointment_id");
        if (a == null) return error(404, "预约单不存在");
        int state = a.get("state").getAsInt();
        switch (action) {
            case "info":
                return saasOk(withCar(a));
            case "receiving":
                if (state != 0) return error(SAAS_REFUSED, "预约单不可接单");
                a.addProperty("state", 1);
                return saasOk(new JsonObject());
            case "cancel":
                if (state != 0 && state != 1) return error(SAAS_REFUSED, "预约单不可取消");
                a.addProperty("state", 99);
                a.add("cancel_remark", data.get("remark"));
                return saasOk(new JsonObject());
            case "update": {
                if (state != 0 && state != 1) return error(SAAS_REFUSED, "预约单不可修改");
                Long arrival = arrival(str(data, "arrival_time"), config);
                if (arrival == null) return error(SAAS_REFUSED, "到店时间不可预约");
                a.addProperty("arrival_time", arrival);
                return saasOk(new JsonObject());
            }
            default:
                return null;
        }
    }

    /** A page of the store's rows of table in the state (null: all), with their cars; counts: how many are in state 0 and 1. */
    private JsonObject statePage(String table, String scope, Integer state, JsonObject data, String count0, String count1) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(table, scope, row -> state == null || row.get("state").getAsInt() == state)) list.add(withCar(row));
        JsonObject r = saasPage(list, data);
        r.addProperty(count0, rows(table, scope, row -> row.get("state").getAsInt() == 0).size());
        r.addProperty(count1, rows(table, scope, row -> row.get("state").getAsInt() == 1).size());
        return saasOk(r);
    }

    /** The time "yyyy-MM-dd HH:mm" in seconds, if the store takes appointments then (in its hours, not on a closed day); else null. */
    private static Long arrival(String time, JsonObject config) {
        Date at;
        try {
            at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time == null ? "" : time.trim());
        } catch (java.text.ParseException e) {
            return null;
        }
        if (config != null) {
            String hour = time.trim().substring(11) + ":00";
            String start = str(config, "appointment_start_time"), end = str(config, "appointment_end_time");
            if (start != null && !start.isEmpty() && (hour.compareTo(start) < 0 || hour.compareTo(end) > 0)) return null;
            if (config.getAsJsonArray("sample_date").contains(new com.google.gson.JsonPrimitive(time.trim().substring(0, 10)))) return null;
        }
        return at.getTime() / 1000;
    }

    private JsonObject mineById(String table, String scope, Integer id) {
        JsonObject row = find(table, id);
        return row != null && scope.equals(str(row, "owner")) ? row : null;
    }

    /** One page of a SaaS list ("page" from 1, PAGE_SIZE rows) as {list, total}. */
    private JsonObject saasPage(List<JsonObject> rows, JsonObject data) {
        int page = Math.max(1, data.has("page") ? data.get("page").getAsInt() : 1);
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE), to = Math.min(rows.size(), from + PAGE_SIZE);
        JsonObject r = new JsonObject();
        r.add("list", gson.toJsonTree(rows.subList(from, to)));
        r.addProperty("total", rows.size());
        return r;
    }

    /** The store's staff and their positions (position_sub); null: a plain record action. */
    private JsonObject staff(String scope, String action, JsonObject data) {
        switch (action) {
            case "roles": { // the standard positions (StaffAddData: 1..5), added where the store lacks them
                for (String name : new String[]{"客户接待", "车检手", "维修师", "质检员", "授权师"}) {
                    if (rows("position_sub", scope, p -> name.equals(str(p, "name"))).isEmpty()) {
                        JsonObject p = new JsonObject();
                        p.addProperty("name", name);
                        insert("position_sub", scope, p);
                    }
                }
                return saasOk(new JsonObject());
            }
            case "position_sub_list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : table("position_sub")) {
                    if (!scope.equals(str(p, "owner"))) continue;
                    JsonObject o = new JsonObject();
                    copy(p, o, "id", "name");
                    o.addProperty("staff_count", rows("staff", scope, st -> p.get("id").equals(st.get("position_sub_id"))).size());
                    list.add(o);
                }
                return saasOk(Integer.valueOf(-1).equals(integer(data, "page")) ? pageAll(list) : saasPage(list, data));
            }
            case "add_position_sub":
            case "update_position_sub": {
                String name = str(data, "name");
                if (name == null || name.trim().isEmpty()) return error(SAAS_REFUSED, "请输入岗位名称");
                if (!rows("position_sub", scope, p -> name.equals(str(p, "name")) && !p.get("id").equals(data.get("id"))).isEmpty()) return error(SAAS_REFUSED, "岗位已存在");
                if (action.startsWith("add")) return saasOk(insert("position_sub", scope, data));
                JsonObject p = mineById("position_sub", scope, integer(data, "id"));
                if (p == null) return error(404, "岗位不存在");
                p.addProperty("name", name);
                return saasOk(p);
            }
            case "delete_position_sub": {
                JsonObject p = mineById("position_sub", scope, integer(data, "id"));
                if (p == null) return error(404, "岗位不存在");
                if (!rows("staff", scope, st -> p.get("id").equals(st.get("position_sub_id"))).isEmpty()) return error(SAAS_REFUSED, "岗位下还有员工");
                table("position_sub").remove(p);
                return saasOk(new JsonObject());
            }
            case "add": {
                String mobile = str(data, "mobile");
                if (mobile == null || str(data, "name") == null) return error(SAAS_REFUSED, "请填写员工信息");
                if (!rows("staff", scope, st -> mobile.equals(str(st, "mobile"))).isEmpty()) return error(SAAS_REFUSED, "该手机号已是员工");
                JsonObject st = insert("staff", scope, data);
                st.addProperty("state", 1); // 1 on, 2 off (StaffSwitchData)
                JsonObject r = new JsonObject();
                r.add("id", st.get("id"));
                return saasOk(r);
            }
            case "list": { // with the name of each one's position
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject st : rows("staff", scope, st -> true)) {
                    JsonObject o = st.deepCopy();
                    JsonObject p = mineById("position_sub", scope, integer(st, "position_sub_id"));
                    if (p != null) o.add("position_sub_name", p.get("name"));
                    list.add(o);
                }
                return saasOk(saasPage(list, data));
            }
            default:
                return null;
        }
    }

    private JsonObject pageAll(List<JsonObject> rows) {
        JsonObject r = new JsonObject();
        r.add("list", gson.toJsonTree(rows));
        r.addProperty("total", rows.size());
        return r;
    }

    /** The tab (from 1) a ticket stands in on a flow list, 0 for none. */
    private static int tabOf(String path, JsonObject t) {
        int state = t.get("state").getAsInt();
        int work = t.has("maintenance_state") ? t.get("maintenance_state").getAsInt() : 0;
        switch (path) {
            case "workshop/list": // not dispatched, dispatched, completed
                return state == 3 ? 1 : state == 14 || state == 6 ? 2 : state == 8 || state == 9 ? 3 : 0;
            case "workshop/construction_list": // in work, done, settled
                return work == 0 ? 0 : state == 9 ? 3 : work == 2 ? 1 : 2;
            case "workshop/qc_list": // waiting for the check, passed, settled
                return work < 3 ? 0 : state == 9 ? 3 : work == 3 ? 1 : 2;
            default: // settlement: waiting for payment, settled
                return state == 8 ? 1 : state == 9 ? 2 : 0;
        }
    }

    private static JsonObject flowStep(JsonObject t, int state, int work) {
        t.addProperty("state", state);
        t.addProperty("maintenance_state", work);
        t.addProperty("latest_time", System.currentTimeMillis() / 1000);
        return saasOk(new JsonObject());
    }

    /**
     * A ticket as the flow lists show it: with its car, its items' names in one line (item_string) and item_list:
     * the items {id, name} on the dispatch list, the crew dispatched on the others.
     */
    private JsonObject flowRow(String path, JsonObject t) {
        JsonObject r = withCar(t);
        List<String> names = new ArrayList<>();
        JsonArray items = new JsonArray();
        for (String list : new String[]{"item_maintenance_list", "item_extra_list", "item_custom_list"}) {
            if (t.has(list)) for (JsonElement item : t.getAsJsonArray(list)) {
                if (!item.getAsJsonObject().has("name")) continue;
                names.add(str(item.getAsJsonObject(), "name"));
                JsonObject named = new JsonObject();
                copy(item.getAsJsonObject(), named, "id", "name");
                items.add(named);
            }
        }
        r.add("item_list", path.equals("workshop/list") ? items : t.has("crew") ? t.get("crew") : new JsonArray());
        JsonObject line = new JsonObject();
        line.addProperty("item_string", String.join("、", names));
        JsonArray lines = new JsonArray();
        lines.add(line);
        r.add("item_string", lines);
        return r;
    }

    /** A record that names a customer car (work order, appointment, check) with that car in it. */
    private JsonObject withCar(JsonObject row) {
        JsonObject car = row.has("customer_car_id") ? find("customer_car", integer(row, "customer_car_id")) : null;
        if (car == null) return row;
        JsonObject r = row.deepCopy();
        r.add("customer_car", car);
        return r;
    }

    /** The workbench functions of a role (1 reception, 2 workshop, 3 cashier, 4 manager: all). */
    private static JsonObject modules(int role) {
        String[] names = {"", "开单", "开单记录", "客户车辆", "车间管理", "收银", "项目管理", "员工管理", "", "", "车况检查",
                "施工任务", "质检任务", "新建预约", "预约记录", "预约设置"};
        int[][] byRole = {{}, {1, 2, 3, 10, 13, 14}, {11, 12, 10}, {5, 2}, {1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13, 14, 15}};
        JsonArray list = new JsonArray();
        for (int id : role > 0 && role < byRole.length ? byRole[role] : new int[0]) {
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("name", names[id]);
            list.add(m);
        }
        JsonObject r = new JsonObject();
        r.add("module_list", list);
        return r;
    }

    /** The store's counts today and this month: work orders, customer cars and appointments made. */
    private JsonObject overview(String scope) {
        JsonArray tabs = new JsonArray();
        String[][] periods = {{"今日", "yyyy-MM-dd"}, {"本月", "yyyy-MM"}};
        for (String[] period : periods) {
            String now = new SimpleDateFormat(period[1], Locale.US).format(new Date());
            JsonArray items = new JsonArray();
            String[][] kinds = {{"ticket", "开单数"}, {"customer_car", "新增车辆"}, {"appointment", "预约数"}};
            for (String[] kind : kinds) {
                int n = 0;
                for (JsonObject row : table(kind[0])) {
                    long made = row.get("create_time").getAsLong() * 1000; // set by the SaaS "add"
                    if (scope.equals(str(row, "owner")) && new SimpleDateFormat(period[1], Locale.US).format(new Date(made)).equals(now)) n++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("name", kind[1]);
                item.addProperty("value", String.valueOf(n));
                items.add(item);
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("name", period[0]);
            tab.add("list", items);
            tabs.add(tab);
        }
        JsonObject r = new JsonObject();
        r.add("overview", tabs);
        return r;
    }

    // ---- the smart store (/api/saas/<action>, /api/store/<action>): records per store

    /** The user's store a call is about: the "cid" sent, else the one named last, else the first one. */
    private JsonObject storeOf(String mobile, JsonObject data) {
        JsonObject user = users.get(mobile);
        Integer cid = data.has("cid") ? integer(data, "cid") : user.has("store") ? integer(user, "store") : null;
        for (JsonObject s : table("store")) {
            if (mobile.equals(str(s, "owner")) && (cid == null || cid == s.get("id").getAsInt())) {
                user.add("store", s.get("id"));
                return s;
            }
        }
        return null;
    }

    /** A store keeps records only in a trial or paid term (status 2 or 3) that has not run out (overdue 2). */
    private static boolean inUse(JsonObject store) {
        int status = store.get("status").getAsInt();
        return (status == 2 || status == 3) && store.get("overdue").getAsInt() != 2;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The rows of a table that belong to scope, newest first, kept by the filter. */
    private List<JsonObject> rows(String table, String scope, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = table(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (scope.equals(str(all.get(i), "owner")) && keep.test(all.get(i))) out.add(all.get(i));
        }
        return out;
    }

    /** One page (pageCurrent from 1, pageSize) as {list, total, pageCurrent, pageSize}. */
    private static JsonObject pageOf(List<JsonObject> rows, JsonObject data) {
        int page = Math.max(1, data.has("pageCurrent") ? data.get("pageCurrent").getAsInt() : 1);
        int size = data.has("pageSize") ? data.get("pageSize").getAsInt() : 20;
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) list.add(row);
        r.add("list", list);
        r.addProperty("total", rows.size());
        r.addProperty("totalNum", rows.size());
        r.addProperty("pageCurrent", page);
        r.addProperty("pageSize", size);
        return r;
    }

    /** A row of the store named by "id" (or key), or null. */
    private JsonObject mine(String table, String scope, JsonObject data, String key) {
        JsonObject row = find(table, integer(data, key));
        return row != null && scope.equals(str(row, "owner")) ? row : null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
        }
    }

    private static boolean contains(JsonObject row, String key, String word) {
        return word == null || word.isEmpty() || String.valueOf(str(row, key)).contains(word);
    }

    /** What the platform holds for every store (publish): guides, the store menu, project categories, articles. */
    private JsonObject platform(String action, JsonObject data) {
        switch (action) {
            case "get_guide_info": // the platform's guides (publish "store_guide"), by type
            case "get_menu_list": { // the platform's store menu (publish "store_menu")
                boolean guide = action.equals("get_guide_info");
                Integer type = integer(data, "type");
                JsonArray list = new JsonArray();
                for (JsonObject g : table(guide ? "store_guide" : "store_menu")) {
                    if (!guide || type == null || type.equals(integer(g, "type"))) list.add(g);
                }
                if (!guide) { // StoreAllMenuBean: the marketing tools ("group": "sales") and the store tools
                    JsonObject menu = new JsonObject();
                    JsonArray utils = new JsonArray(), sales = new JsonArray();
                    for (JsonElement m : list) ("sales".equals(str(m.getAsJsonObject(), "group")) ? sales : utils).add(m);
                    menu.add("utils", utils);
                    menu.add("sales", sales);
                    return ok(menu);
                }
                return list.size() == 0 ? ok(null) : ok(list.get(0));
            }
            case "get_project_category_list": {
                JsonArray list = new JsonArray();
                for (JsonObject c : table("project_category")) {
                    JsonObject o = new JsonObject();
                    copy(c, o, "id", "name");
                    list.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return ok(r);
            }
            case "article_category": {
                JsonArray names = new JsonArray();
                for (JsonObject a : table("article")) {
                    if (!names.contains(a.get("categoryName"))) names.add(a.get("categoryName"));
                }
                return ok(names);
            }
            case "article_list": {
                String category = str(data, "categoryName");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : table("article")) {
                    if (category == null || category.isEmpty() || category.equals(str(a, "categoryName"))) list.add(article(a));
                }
                return ok(pageOf(list, data));
            }
            case "article_detail_preview": {
                JsonObject a = find("article", integer(data, "id"));
                if (a == null) return error(1, "文章不存在");
                JsonObject o = article(a);
                o.add("articleId", a.get("id"));
                return ok(o);
            }
            default:
                return null;
        }
    }

    private JsonObject smartStore(String action, String mobile, JsonObject data) {
        if (mobile == null || !users.containsKey(mobile)) return error(NOT_LOGGED_IN, "请先登录");
        JsonObject shared = platform(action, data);
        if (shared != null) return shared;
        JsonObject store = storeOf(mobile, data);
        if (store == null) return error(1, "门店不存在");
        int cid = store.get("id").getAsInt();
        String scope = "store:" + cid;
        remind(scope);
        JsonObject r = new JsonObject();
        switch (action) {
            // the store itself
            case "get_store_info": {
                r.addProperty("id", cid);
                r.addProperty("cid", cid);
                r.add("status", store.get("status"));
                copy(store, r, "name", "photo", "contactNumber", "address", "addressLongitude", "addressLatitude",
                        "openStart", "openEnd", "updateTime", "withdrawal");
                r.add("createTime", store.get("create_time"));
                return ok(r);
            }
            case "edit_store_info":
                copy(data, store, "name", "photo", "contactNumber", "address", "addressLongitude", "addressLatitude",
                        "openStart", "openEnd");
                store.addProperty("updateTime", now());
                return ok(null);
            // the account of online collection (billing, not rebuilt): the balance and withdrawals stored; no order is paid here
            case "withdrawal_list": { // the month's ("yyyy-MM") withdrawals (MineAccountInfo)
                String month = str(data, "month"), early = now();
                JsonArray list = new JsonArray();
                int drawn = 0;
                for (JsonObject w : rows("withdrawal", scope, x -> true)) {
                    if (str(w, "applyTime").compareTo(early) < 0) early = str(w, "applyTime");
                    if (month == null || !str(w, "applyTime").startsWith(month)) continue;
                    drawn += w.get("amount").getAsInt();
                    JsonObject o = w.deepCopy();
                    o.remove("owner");
                    list.add(o);
                }
                r.addProperty("allAmount", store.has("balance") ? store.get("balance").getAsInt() : 0);
                r.addProperty("allMonthAmount", drawn);
                r.addProperty("earlyDate", early);
                r.add("list", list);
                return ok(r);
            }
            case "withdrawal_detail": { // the withdrawals applied for on a day ("yyyy-MM-dd"), the orders they took (none paid here)
                int amount = 0, commission = 0;
                for (JsonObject w : rows("withdrawal", scope, x -> sameDay(str(x, "applyTime"), str(data, "applyTime")))) {
                    amount += w.get("amount").getAsInt();
                    commission += w.get("commission").getAsInt();
                    r.add("bankCardNo", w.get("bankCardNo"));
                }
                if (amount == 0) return error(1, "提现记录不存在");
                r.addProperty("allAmount", amount);
                r.addProperty("commission", commission);
                r.addProperty("rate", Math.round(commission * 10000f / amount) / 100f);
                r.add("list", new JsonArray());
                return ok(r);
            }
            case "get_member_role": // the one who made the store is its owner
                r.addProperty("role", 1);
                r.addProperty("cid", cid);
                return ok(r);
            case "get_store_status": // the setup step the app reported (update_store_status)
                r.addProperty("status", store.has("setup") ? store.get("setup").getAsInt() : 0);
                return ok(r);
            case "update_store_status":
                store.addProperty("setup", integer(data, "status"));
                return ok(null);
            // projects the store offers; their categories are the platform's (publish)
            case "get_project_list": {
                int category = data.has("categoryId") ? data.get("categoryId").getAsInt() : 0;
                int launched = data.has("launched") ? data.get("launched").getAsInt() : 2; // 2: all
                return ok(pageOf(rows("project", scope, p -> contains(p, "name", str(data, "name"))
                        && (category == 0 || category == p.get("categoryId").getAsInt())
                        && (launched == 2 || launched == p.get("launched").getAsInt())), data));
            }
            case "get_project_detail":
            case "detail_project": {
                JsonObject p = mine("project", scope, data, "id");
                return p == null ? error(1, "项目不存在") : ok(p);
            }
            // coupons
            case "get_coupon_list": {
                int type = data.has("type") ? data.get("type").getAsInt() : 0;
                return ok(pageOf(rows("coupon", scope, c -> type == 0 || type == c.get("type").getAsInt()), data));
            }
            case "get_store_coupon_list":
                return ok(gson.toJsonTree(rows("coupon", scope, c -> true)));
            case "get_coupon_detail": {
                JsonObject c = mine("coupon", scope, data, "id");
                return c == null ? error(1, "优惠券不存在") : ok(c);
            }
            case "get_mine_coupon_list": { // the coupons sent to one customer
                Integer customer = integer(data, "customerId");
                List<JsonObject> coupons = new ArrayList<>();
                for (JsonObject sent : rows("coupon_sent", scope, s -> customer != null && customer.equals(integer(s, "customerId")))) {
                    JsonObject c = find("coupon", integer(sent, "couponId"));
                    if (c != null) coupons.add(c);
                }
                return ok(pageOf(coupons, data));
            }
            case "get_send_detail": { // the customers a coupon was sent to
                Integer coupon = integer(data, "id");
                List<JsonObject> got = new ArrayList<>();
                JsonObject c = find("coupon", coupon);
                for (JsonObject sent : rows("coupon_sent", scope, s -> coupon != null && coupon.equals(integer(s, "couponId")))) {
                    JsonObject who = find("customer", integer(sent, "customerId")), o = new JsonObject();
                    copy(sent, o, "id", "customerId");
                    o.add("createTime", sent.get("create_time"));
                    copy(sent, o, "sendType", "actionId", "actionName");
                    copy(c, o, "type", "discount", "beginTime", "endTime");
                    if (who != null) {
                        o.add("trueName", who.get("truename"));
                        o.add("name", who.get("truename"));
                        o.add("sex", who.get("sex"));
                    }
                    got.add(o);
                }
                return ok(pageOf(got, data));
            }
            case "get_use_coupon_detail": { // coupons are used when an order is paid, which is not done here
                Integer coupon = integer(data, "id");
                return ok(pageOf(rows("coupon_used", scope, u -> coupon != null && coupon.equals(integer(u, "couponId"))), data));
            }
            // customers, met through the appointments the store saved
            case "customer_list": {
                String word = str(data, "keyword");
                List<JsonObject> list = new ArrayList<>();
                int arrived = 0, all = 0;
                Integer type = integer(data, "customerType"); // the tab asked for, none when searching
                for (JsonObject c : rows("customer", scope, c -> contains(c, "truename", word) || contains(c, "mobile", word))) {
                    JsonObject o = customer(c, scope);
                    if (o.get("frequency").getAsInt() > 0) arrived++;
                    all++;
                    if (type == null || type == 0 || type == o.get("customerType").getAsInt()) list.add(o);
                }
                JsonObject page = pageOf(list, data);
                r.addProperty("cid", cid);
                r.add("customerList", page.get("list"));
                r.add("total", page.get("total"));
                r.add("pageCurrent", page.get("pageCurrent"));
                r.add("pageSize", page.get("pageSize"));
                JsonObject summary = new JsonObject();
                summary.addProperty("arriveCustomerCount", arrived);
                summary.addProperty("notArriveCustomerCount", all - arrived);
                summary.addProperty("storeVipCustomerCount", 0); // memberships are sold, none here
                r.add("summary", summary);
                copy(summary, r, "arriveCustomerCount", "notArriveCustomerCount", "storeVipCustomerCount");
                return ok(r);
            }
            case "get_contect_info_by_mobile":
            case "get_contect_info_by_name": {
                String key = action.endsWith("mobile") ? "mobile" : "truename";
                String word = str(data, key) != null ? str(data, key) : str(data, "keyword");
                JsonArray list = new JsonArray();
                for (JsonObject c : rows("customer", scope, c -> word != null && !word.isEmpty() && contains(c, key, word))) {
                    JsonObject o = new JsonObject();
                    copy(c, o, "sex", "truename", "mobile");
                    list.add(o);
                }
                return ok(list);
            }
            case "customer_car_list":
            case "project_customer_car_list": {
                String phone = str(data, "mobile");
                Integer customerId = integer(data, "customerId");
                JsonArray list = new JsonArray();
                for (JsonObject car : rows("customer_car", scope, c -> true)) {
                    JsonObject owner = find("customer", integer(car, "customerId"));
                    if (owner != null && (phone != null && phone.equals(str(owner, "mobile"))
                            || customerId != null && customerId == owner.get("id").getAsInt())) list.add(car);
                }
                return ok(list);
            }
            // appointments (work orders of the store)
            case "get_tab_book_info": {
                int[] count = new int[4]; // 0 not at the store yet, 1 at the store, 2 not paid, 3 late
                JsonObject[] first = new JsonObject[4];
                String today = now();
                for (JsonObject o : rows("car_order", scope, o -> true)) {
                    int status = o.get("status").getAsInt();
                    // the app's statuses: 1 booked (0 as sent before), 2 arrived, 3 to be paid, 4 cancelled, 5 done
                    if (status > 3) continue;
                    int k = status <= 1 ? (String.valueOf(str(o, "expectTime")).compareTo(today) < 0 ? 3 : 0) : status - 1;
                    count[k]++;
                    if (first[k] == null) first[k] = o;
                }
                String[] names = {"notToStore", "toStore", "notPay", "late"};
                for (int i = 0; i < 4; i++) {
                    r.addProperty(names[i], count[i]);
                    if (first[i] == null) continue;
                    JsonObject item = first[i].deepCopy();
                    int pay = 0; // the order's amount in cents: the sum of its projects' prices
                    for (JsonElement p : item.getAsJsonArray("projects")) {
                        Integer price = integer(p.getAsJsonObject(), "projectPrice");
                        pay += price == null ? 0 : price;
                    }
                    item.addProperty("pay", pay);
                    r.add(names[i] + "Data", item);
                }
                return ok(r);
            }
            case "get_catch_car_record": { // the appointments of a day (expected or last changed), by keyword and status
                String word = str(data, "keywords"), day = str(data, "day");
                Integer status = integer(data, "storeStatus");
                int[] count = new int[6];
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : rows("car_order", scope, o -> (contains(o, "truename", word) || contains(o, "mobile", word)
                        || contains(o, "carNumber", word)) && (sameDay(str(o, "expectTime"), day) || sameDay(str(o, "updateTime"), day)))) {
                    int st = Math.max(1, o.get("status").getAsInt());
                    count[Math.min(st, 5)]++;
                    if (status != null && status != st) continue;
                    JsonObject row = orderDetail(o).getAsJsonObject("info");
                    copy(o, row, "projects", "orderSn");
                    row.addProperty("storeStatus", st);
                    list.add(row);
                }
                if (data.has("page")) data.add("pageCurrent", data.get("page"));
                JsonObject page = pageOf(list, data);
                page.addProperty("totalNum", count[1] + count[2] + count[3] + count[4] + count[5]);
                page.addProperty("notToStore", count[1]);
                page.addProperty("toStore", count[2]);
                page.addProperty("notPay", count[3]);
                page.addProperty("complete", count[5]);
                return ok(page);
            }
            case "project_order_ispay": { // to be used: the customer's projects paid online (payProjectOrder) on the store's open orders
                String phone = str(data, "mobile");
                JsonArray list = new JsonArray();
                for (JsonObject o : rows("car_order", scope, o -> phone != null && phone.equals(str(o, "mobile")) && o.get("status").getAsInt() < 4)) {
                    for (JsonElement e : o.getAsJsonArray("projects")) {
                        JsonObject po = e.getAsJsonObject();
                        if (!po.has("isPay") || po.get("isPay").getAsInt() != 1) continue;
                        JsonObject row = new JsonObject();
                        copy(po, row, "id", "projectId", "name", "price");
                        copy(o, row, "orderSn", "mobile");
                        list.add(row);
                    }
                }
                return ok(list);
            }
            case "project_order_detail": {
                JsonObject o = mine("car_order", scope, data, "id");
                return o == null ? error(1, "预约不存在") : ok(orderDetail(o));
            }
            // articles are the platform's (publish); their pushes are the store's
            case "push_list": { // the store's reminder settings, one per push type
                JsonArray list = new JsonArray();
                for (JsonObject push : rows("reach_push", scope, x -> true)) {
                    JsonObject o = push.deepCopy();
                    o.remove("owner");
                    o.add("triggerProjects", resolve(o, "triggerProjectIds", "project", scope));
                    o.add("giveCoupons", resolve(o, "giveCouponIds", "coupon", scope));
                    list.add(o);
                }
                return ok(list);
            }
            case "get_book_info_by_carnum": { // the car with this plate, its owner and its appointments
                String plate = str(data, "carNum");
                List<JsonObject> cars = rows("customer_car", scope, c -> plate != null && plate.equals(str(c, "carNumber")));
                if (cars.isEmpty()) return ok(null);
                JsonObject car = cars.get(0);
                JsonObject owner = find("customer", integer(car, "customerId"));
                r.addProperty("bind", owner == null ? 0 : 1);
                r.add("carId", car.get("id"));
                r.add("carNum", car.get("carNumber"));
                copy(car, r, "carBrand", "carImg", "carModel", "carVin", "carYear");
                if (owner != null) {
                    r.add("customId", owner.get("id"));
                    r.add("cusMobile", owner.get("mobile"));
                    r.add("cusName", owner.get("truename"));
                }
                JsonArray orders = new JsonArray();
                for (JsonObject o : rows("car_order", scope, o -> car.get("id").getAsInt() == o.get("carId").getAsInt())) {
                    JsonObject info = o.deepCopy(); // BookOrderInfo: the customer's name as "name", the car's VIN and style
                    info.add("name", o.get("truename"));
                    for (String k : new String[]{"carVin", "carStyle"}) { // "" while the car has none: the booking pick takes both as they come
                        info.addProperty(k, str(car, k) == null ? "" : str(car, k));
                    }
                    orders.add(info);
                }
                r.add("orderInfo", orders);
                return ok(r);
            }
            case "project_customer_status": { // a customer's paid projects and the coupons sent to them
                String phone = str(data, "mobile");
                List<JsonObject> found = rows("customer", scope, c -> phone != null && phone.equals(str(c, "mobile")));
                JsonArray history = new JsonArray(), coupons = new JsonArray();
                if (!found.isEmpty()) {
                    int id = found.get(0).get("id").getAsInt();
                    for (JsonObject o : rows("car_order", scope, o -> id == o.get("customId").getAsInt())) {
                        for (JsonElement e : o.getAsJsonArray("projects")) {
                            JsonObject po = e.getAsJsonObject();
                            if (po.has("isPay") && po.get("isPay").getAsInt() == 1) history.add(po);
                        }
                    }
                    for (JsonObject sent : rows("coupon_sent", scope, x -> id == x.get("customerId").getAsInt())) {
                        JsonObject c = find("coupon", integer(sent, "couponId"));
                        if (c != null) coupons.add(c);
                    }
                }
                r.addProperty("customerOrderStatus", found.isEmpty() ? 0 : 1);
                r.addProperty("stock", 1); // to activate: no one follows a store's WeChat account here
                r.addProperty("codeUrl", followCode(cid, phone));
                r.add("historyList", history);
                r.add("disAccountList", coupons);
                r.add("locusList", new JsonArray());
                return ok(r);
            }
            case "customer_track_list": { // what a customer did at the store (id: the customer), newest first
                Integer customer = integer(data, "id");
                return ok(pageOf(rows("customer_track", scope, t -> customer != null && customer.equals(integer(t, "customerId"))), data));
            }
            case "customer_order_list": { // a customer's appointments (uid: the customer id; status -1 all)
                Integer customer = integer(data, "uid");
                int status = data.has("status") ? data.get("status").getAsInt() : -1;
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : rows("car_order", scope, o -> customer != null && customer == o.get("customId").getAsInt()
                        && (status == -1 || status == o.get("status").getAsInt()))) {
                    JsonObject order = new JsonObject();
                    copy(o, order, "id", "orderSn", "status", "carId", "projects");
                    order.add("customerId", o.get("customId"));
                    int all = 0, paid = 0;
                    for (JsonElement e : o.getAsJsonArray("projects")) {
                        JsonObject po = e.getAsJsonObject();
                        int price = po.has("price") ? po.get("price").getAsInt() : 0;
                        all += price;
                        if (po.has("isPay") && po.get("isPay").getAsInt() == 1) paid += price;
                    }
                    order.addProperty("allPay", all);
                    order.addProperty("needPay", all - paid);
                    order.addProperty("isPay", all > 0 && paid == all ? 1 : 0);
                    list.add(order);
                }
                return ok(pageOf(list, data));
            }
            case "remain_push_count": {
                r.addProperty("cid", cid);
                r.addProperty("remainPushCount", remainingPushes(store, scope));
                return ok(r);
            }
            case "list_push_history":
                return ok(pageOf(pushes(scope, null), data));
            case "push_detail": {
                JsonObject p = mine("push", scope, data, "id");
                return p == null ? error(1, "推送不存在") : ok(pushes(scope, p).get(0));
            }
            // service cases and posters are made on the H5 pages (not served here): the store's rows, none made by the app
            case "service_case_list": // by name
                return ok(pageOf(rows("service_case", scope, c -> contains(c, "name", str(data, "name"))), data));
            case "store_poster_title": { // whether one of the store's posters has this title already
                String title = str(data, "title");
                return ok(!rows("poster", scope, p -> title != null && title.equals(str(p, "title"))).isEmpty());
            }
        }
        // the rest keep records: only while the store is in a term of use
        if (!inUse(store)) return error(1, "门店未开通或已到期");
        switch (action) {
            case "save_project": {
                String name = str(data, "name");
                if (name == null || name.trim().isEmpty()) return error(1, "请输入项目名称");
                JsonObject category = find("project_category", integer(data, "categoryId"));
                if (category == null) return error(1, "请选择项目分类");
                Integer id = integer(data, "id");
                JsonObject p = id != null && id > 0 ? mine("project", scope, data, "id") : insert("project", scope, new JsonObject());
                if (p == null) return error(1, "项目不存在");
                copy(data, p, "name", "price", "photo", "detail", "launched", "top", "categoryId");
                p.addProperty("cid", cid);
                p.add("categoryName", category.get("name"));
                p.add("createTime", p.get("create_time"));
                p.addProperty("updateTime", now());
                return ok(p); // AddProjectViewModel reads the saved project
            }
            case "push_save": { // one reminder setting per push type: saved again, it is changed
                int type = data.has("pushType") ? data.get("pushType").getAsInt() : 0;
                List<JsonObject> had = rows("reach_push", scope, x -> type == x.get("pushType").getAsInt());
                JsonObject push = had.isEmpty() ? insert("reach_push", scope, new JsonObject()) : had.get(0);
                copy(data, push, "pushType", "content", "triggerTimeRange", "enable");
                push.addProperty("cid", cid);
                push.addProperty("triggerProjectIds", join(data, "triggerProjectIds"));
                push.addProperty("giveCouponIds", join(data, "giveCouponIds"));
                push.add("createTime", push.get("create_time"));
                push.addProperty("updateTime", now());
                return ok(push.get("id"));
            }
            case "order_push_info": { // the appointment reminder (type 0 both, 1 WeChat, 2 SMS): kept and logged, not sent
                JsonObject o = mine("car_order", scope, data, "id");
                if (o == null) return error(1, "预约不存在");
                JsonObject note = new JsonObject();
                note.add("orderId", o.get("id"));
                note.add("mobile", o.get("mobile"));
                note.add("type", data.get("type"));
                insert("order_reminder", scope, note);
                System.out.println("LocalServer: appointment reminder for " + str(o, "mobile") + " at " + str(o, "expectTime"));
                return ok(null);
            }
            case "save_project_edit": { // the projects of an appointment, changed
                JsonObject o = mine("car_order", scope, data, "id");
                if (o == null) return error(1, "预约不存在");
                if (data.has("projects") && data.get("projects").isJsonArray()) o.add("projects", projects(data));
                o.addProperty("updateTime", now());
                return ok(o.get("id"));
            }
            case "del_project": {
                JsonObject p = mine("project", scope, data, "id");
                if (p == null) return error(1, "项目不存在");
                table("project").remove(p);
                return ok(null);
            }
            case "change_project_status": {
                JsonObject p = mine("project", scope, data, "id");
                if (p == null) return error(1, "项目不存在");
                copy(data, p, "launched", "top");
                p.addProperty("updateTime", now());
                return ok(p);
            }
            case "create_coupon": {
                JsonArray projects = new JsonArray();
                if (data.has("projects") && data.get("projects").isJsonArray()) {
                    for (JsonElement e : data.getAsJsonArray("projects")) {
                        JsonObject p = find("project", e.getAsInt());
                        if (p == null || !scope.equals(str(p, "owner"))) return error(1, "项目不存在");
                        JsonObject o = new JsonObject();
                        o.add("projectId", p.get("id"));
                        o.add("projectName", p.get("name"));
                        o.add("projectPrice", p.get("price"));
                        projects.add(o);
                    }
                }
                JsonObject c = insert("coupon", scope, new JsonObject());
                copy(data, c, "type", "discount", "beginTime", "endTime");
                c.add("projects", projects);
                return ok(c.get("id"));
            }
            case "send_coupon": {
                JsonArray coupons = data.getAsJsonArray("coupons"), customers = data.getAsJsonArray("customers");
                for (JsonElement c : coupons) {
                    if (find("coupon", c.getAsInt()) == null || !scope.equals(str(find("coupon", c.getAsInt()), "owner"))) return error(1, "优惠券不存在");
                    for (JsonElement u : customers) {
                        JsonObject sent = new JsonObject();
                        sent.addProperty("couponId", c.getAsInt());
                        sent.addProperty("customerId", u.getAsInt());
                        sent.addProperty("sendType", 1); // sent directly
                        insert("coupon_sent", scope, sent);
                    }
                }
                return ok("ok");
            }
            case "project_car_order_save":
                return saveOrder(scope, cid, data);
            case "project_order_status": {
                JsonObject o = mine("car_order", scope, data, "id");
                if (o == null) return error(1, "预约不存在");
                o.add("status", data.get("status"));
                o.addProperty("updateTime", now());
                return ok(null);
            }
            case "create_article_push":
            case "update_article_push": {
                boolean create = action.startsWith("create");
                if (create && remainingPushes(store, scope) <= 0) return error(1, "推送次数不足");
                if (create && find("article", integer(data, "articleId")) == null) return error(1, "文章不存在");
                JsonObject p = create ? insert("push", scope, new JsonObject()) : mine("push", scope, data, "id");
                if (p == null) return error(1, "推送不存在");
                copy(data, p, "articleId", "expectPushTime", "projectIdList");
                p.addProperty("pushStatus", 0);
                p.addProperty("updateTime", now());
                return ok(true);
            }
            case "cancel_article_push": {
                JsonObject p = mine("push", scope, data, "id");
                if (p == null) return error(1, "推送不存在");
                table("push").remove(p);
                return ok(null);
            }
        }
        return null;
    }

    /**
     * Sends the store's smart reminders that fell due (the platform does, by WeChat, which is not rebuilt): the set days
     * after a customer's order with a trigger project was done (5), the reminder's coupons go to the customer once (sendType 3).
     */
    private void remind(String scope) {
        for (JsonObject push : rows("reach_push", scope, p -> Integer.valueOf(1).equals(integer(p, "enable")))) {
            List<String> triggers = java.util.Arrays.asList(String.valueOf(str(push, "triggerProjectIds")).split(","));
            long days = push.has("triggerTimeRange") ? push.get("triggerTimeRange").getAsLong() : 0;
            for (JsonObject o : rows("car_order", scope, o -> o.get("status").getAsInt() == 5)) {
                boolean triggered = false;
                for (JsonElement e : o.getAsJsonArray("projects")) triggered |= triggers.contains(str(e.getAsJsonObject(), "id"));
                String key = push.get("id") + "/" + o.get("id");
                long done;
                try {
                    done = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(o, "updateTime")).getTime();
                } catch (java.text.ParseException e) {
                    continue;
                }
                if (!triggered || done + days * 86400000L > System.currentTimeMillis()
                        || !rows("coupon_sent", scope, x -> key.equals(str(x, "reminded"))).isEmpty()) continue;
                for (String c : String.valueOf(str(push, "giveCouponIds")).split(",")) {
                    if (!c.matches("\\d+")) continue;
                    JsonObject sent = new JsonObject();
                    sent.addProperty("couponId", Integer.parseInt(c));
                    sent.add("customerId", o.get("customId"));
                    sent.addProperty("sendType", 3);
                    sent.add("actionId", push.get("id"));
                    sent.addProperty("actionName", Integer.valueOf(1002).equals(integer(push, "pushType")) ? "洗车提醒" : "保养提醒");
                    sent.addProperty("reminded", key);
                    insert("coupon_sent", scope, sent);
                }
            }
        }
    }

    /**
     * The code of the store's WeChat official account that a customer scans to follow it and be activated (WeChat is not
     * rebuilt: a QR code whose scene is the store and the mobile, held as a picture); its address.
     */
    private String followCode(int cid, String mobile) {
        String id = followCodes.computeIfAbsent(cid + "/" + mobile, k -> {
            try {
                // The QR code is drawn locally with ZXing from the plain text
                // "cid=<store>&mobile=<mobile>". A WeChat official account's follow code is issued
                // by WeChat and opens that account when scanned in WeChat, which this picture does
                // not do. The picture is kept in files once per store and mobile (followCodes), so
                // later calls return the same address.
                com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(
                        "cid=" + cid + "&mobile=" + mobile, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", png);
                String file = String.valueOf(nextId++);
                files.put(file, png.toByteArray());
                return file;
            } catch (com.google.zxing.WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return url() + "/files/" + id;
    }

    /** Whether a time ("2026-3-05 ..." or "2026-03-05 ...") falls on day; any day when none is given. */
    private static boolean sameDay(String time, String day) {
        if (day == null || day.isEmpty()) return true;
        if (time == null || time.length() < 8) return false;
        String[] a = time.split(" ")[0].split("-"), b = day.split("-");
        try {
            for (int i = 0; i < 3; i++) if (Integer.parseInt(a[i]) != Integer.parseInt(b[i])) return false;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A list sent as an array, kept as the comma-joined ids the lists read back. */
    private static String join(JsonObject data, String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) return "";
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray(key)) sb.append(sb.length() == 0 ? "" : ",").append(e.getAsString());
        return sb.toString();
    }

    /** The store's rows named by comma-joined ids. */
    private JsonArray resolve(JsonObject row, String key, String table, String scope) {
        JsonArray out = new JsonArray();
        for (String id : String.valueOf(str(row, key)).split(",")) {
            JsonObject found = id.matches("\\d+") ? find(table, Integer.valueOf(id)) : null;
            if (found != null && scope.equals(str(found, "owner"))) out.add(found);
        }
        return out;
    }

    private int remainingPushes(JsonObject store, String scope) {
        int bought = store.has("push_quota") ? store.get("push_quota").getAsInt() : 0;
        return Math.max(0, bought - rows("push", scope, p -> true).size());
    }

    private static JsonObject article(JsonObject a) {
        JsonObject o = new JsonObject();
        copy(a, o, "id", "title", "categoryName", "content", "coverImageUrl");
        o.add("createTime", a.get("create_time"));
        o.add("updateTime", a.get("create_time"));
        return o;
    }

    /** The store's pushes (or the one given) with their article's title and their projects. */
    private List<JsonObject> pushes(String scope, JsonObject only) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : only != null ? java.util.Collections.singletonList(only) : rows("push", scope, x -> true)) {
            JsonObject o = new JsonObject();
            copy(p, o, "id", "articleId", "expectPushTime", "pushStatus", "updateTime");
            if (String.valueOf(str(p, "expectPushTime")).compareTo(now()) <= 0) o.addProperty("pushStatus", 1); // its time came: pushed (to no reader here)
            o.addProperty("cid", Integer.parseInt(scope.substring(6)));
            o.add("createTime", p.get("create_time"));
            JsonObject a = find("article", integer(p, "articleId"));
            if (a != null) copy(article(a), o, "title", "categoryName", "coverImageUrl");
            JsonArray projects = new JsonArray();
            if (p.has("projectIdList") && p.get("projectIdList").isJsonArray()) {
                for (JsonElement e : p.getAsJsonArray("projectIdList")) {
                    JsonObject project = find("project", e.getAsInt());
                    if (project != null) projects.add(project);
                }
            }
            o.add("projectList", projects);
            for (String k : new String[]{"articleLiveViewCount", "articleProjectViewCount", "articleShareCount", "articleTotalViewCount"}) {
                o.addProperty(k, 0); // no reader has opened it: nothing is pushed from here
            }
            out.add(o);
        }
        return out;
    }

    /** A customer as the lists show it, with the appointments and cars the store has for them. */
    private JsonObject customer(JsonObject c, String scope) {
        JsonObject o = new JsonObject();
        o.add("customerId", c.get("id"));
        o.add("customerMobile", c.get("mobile"));
        copy(c, o, "truename", "sex");
        o.add("name", c.get("truename"));
        int visits = 0, spent = 0, booked = 0;
        String last = "";
        for (JsonObject order : rows("car_order", scope, x -> c.get("id").getAsInt() == x.get("customId").getAsInt())) {
            booked++;
            int status = order.get("status").getAsInt();
            if (status >= 2 && status != 4) { // arrived (booked 1 and cancelled 4 are no visit)
                visits++;
                if (String.valueOf(str(order, "updateTime")).compareTo(last) > 0) last = str(order, "updateTime");
                for (JsonElement p : order.getAsJsonArray("projects")) {
                    JsonObject po = p.getAsJsonObject();
                    if (po.has("price") && !po.get("price").isJsonNull()) spent += po.get("price").getAsInt();
                }
            }
        }
        List<JsonObject> cars = rows("customer_car", scope, x -> c.get("id").getAsInt() == x.get("customerId").getAsInt());
        o.addProperty("boundCarCount", cars.size());
        if (!cars.isEmpty()) o.add("carNumber", cars.get(0).get("carNumber"));
        o.addProperty("frequency", visits);
        o.addProperty("customerType", visits > 0 ? 2 : 1); // 1 not arrived, 2 arrived (memberships are sold, none here)
        o.addProperty("totalConsumeSpend", spent);
        o.addProperty("lastConsumeTime", last);
        JsonArray tags = new JsonArray(); // 1 a bound car, 3 a mobile, 4 a booking (2, a followed WeChat account, is not known here)
        if (!cars.isEmpty()) tags.add(1);
        if (str(c, "mobile") != null && !str(c, "mobile").isEmpty()) tags.add(3);
        if (booked > 0) tags.add(4);
        o.add("tag", tags);
        return o;
    }

    /** Saves an appointment: its customer (by mobile) and car (by plate) are kept for the store's lists. */
    private JsonObject saveOrder(String scope, int cid, JsonObject data) {
        String mobile = str(data, "mobile");
        if (mobile == null || mobile.isEmpty()) return error(1, "请输入手机号");
        JsonObject customer = null;
        for (JsonObject c : rows("customer", scope, c -> mobile.equals(str(c, "mobile")))) customer = c;
        if (customer == null) customer = insert("customer", scope, new JsonObject());
        customer.addProperty("mobile", mobile);
        copy(data, customer, "truename", "sex");
        JsonObject carInfo = data.has("carInfo") && data.get("carInfo").isJsonObject() ? data.getAsJsonObject("carInfo") : new JsonObject();
        JsonObject car = null;
        String plate = str(carInfo, "carNumber");
        int customerId = customer.get("id").getAsInt();
        for (JsonObject c : rows("customer_car", scope, c -> customerId == c.get("customerId").getAsInt()
                && plate != null && plate.equals(str(c, "carNumber")))) car = c;
        boolean newCar = car == null && plate != null && !plate.isEmpty();
        if (newCar) {
            car = insert("customer_car", scope, new JsonObject());
            car.addProperty("customerId", customerId);
            car.add("createTime", car.get("create_time"));
        }
        if (car != null) copy(carInfo, car, "carBrand", "carModel", "carImg", "carYear", "carStyle", "carVin", "carNumber");
        if (newCar) { // the customer's track: a car bound (2001, UserTrailTabFragment)
            track(scope, cid, customerId, 2001, "绑定车辆", "", 0, car);
        }
        Integer id = integer(data, "id");
        boolean made = id == null || id <= 0;
        JsonObject order = !made ? mine("car_order", scope, data, "id") : insert("car_order", scope, new JsonObject());
        if (order == null) return error(1, "预约不存在");
        order.addProperty("cid", cid);
        order.addProperty("customId", customerId);
        order.addProperty("carId", car == null ? 0 : car.get("id").getAsInt());
        order.addProperty("orderSn", String.format(Locale.US, "%d%06d", cid, order.get("id").getAsInt()));
        order.addProperty("status", data.has("status") ? data.get("status").getAsInt() : 0);
        copy(data, order, "expectTime", "mobile", "truename", "sex");
        order.add("projects", data.has("projects") && data.get("projects").isJsonArray() ? projects(data) : new JsonArray());
        order.addProperty("updateTime", now());
        if (car != null) order.add("carNumber", car.get("carNumber"));
        if (made) track(scope, cid, customerId, 3001, "预约到店", str(order, "orderSn"), order.get("id").getAsInt(), car); // an appointment action (300x, its detail by id)
        return ok(order.get("id"));
    }

    /** An appointment's projects as the booking screens send them (ProjectItem: id, name, price), also under the names its lists and detail read. */
    private static JsonArray projects(JsonObject data) {
        JsonArray list = data.getAsJsonArray("projects");
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("name")) p.add("projectName", p.get("name"));
            if (p.has("price")) p.add("projectPrice", p.get("price"));
            if (p.has("id") && (integer(p, "projectId") == null || integer(p, "projectId") == 0)) p.add("projectId", p.get("id"));
        }
        return list;
    }

    private void track(String scope, int cid, int customerId, int type, String name, String orderSn, int detailId, JsonObject car) {
        JsonObject t = new JsonObject();
        t.addProperty("cid", cid);
        t.addProperty("customerId", customerId);
        t.addProperty("actionTypeId", type);
        t.addProperty("actionTypeName", name);
        t.addProperty("orderSn", orderSn);
        t.addProperty("actionDetailId", String.valueOf(detailId));
        if (car != null) {
            JsonObject info = new JsonObject();
            copy(car, info, "carNumber", "carStyle", "carBrand", "carModel");
            t.add("carInfo", info);
        }
        JsonObject row = insert("customer_track", scope, t);
        row.add("createTime", row.get("create_time"));
    }

    /** NewProjectDetailBean: the appointment with its customer and car; its projects paid and unpaid. */
    private JsonObject orderDetail(JsonObject o) {
        JsonObject info = new JsonObject();
        copy(o, info, "id", "cid", "customId", "carId", "expectTime", "updateTime");
        info.add("carOrderSn", o.get("orderSn"));
        info.add("storeStatus", o.get("status"));
        JsonObject c = find("customer", integer(o, "customId"));
        if (c != null) {
            info.add("cusName", c.get("truename"));
            info.add("cusSex", c.get("sex"));
            info.add("cusMobile", c.get("mobile"));
        }
        JsonObject car = find("customer_car", integer(o, "carId"));
        if (car != null) {
            copy(car, info, "carBrand", "carStyle", "carModel", "carYear", "carVin", "carImg");
            info.add("carNum", car.get("carNumber"));
        }
        JsonArray pay = new JsonArray(), notPay = new JsonArray();
        for (JsonElement p : o.getAsJsonArray("projects")) {
            JsonObject po = p.getAsJsonObject();
            (po.has("isPay") && po.get("isPay").getAsInt() == 1 ? pay : notPay).add(po);
        }
        JsonObject r = new JsonObject();
        r.add("info", info);
        r.add("pay", pay);
        r.add("notPay", notPay);
        r.add("orderList", new JsonArray());
        return r;
    }

    // ---- cars

    private JsonObject connectCar(String who, JsonObject data) {
        String vin = str(data, "car_vin");
        if (vin == null || vin.isEmpty()) return error(1, "VIN为空");
        JsonObject car = null;
        for (JsonObject c : table("car")) {
            if (who.equals(str(c, "owner")) && vin.equals(str(c, "car_vin"))) car = c;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        if (car == null) {
            car = new JsonObject();
            car.addProperty("car_vin", vin);
            car.addProperty("connect_times", 0);
            car.addProperty("first_connect_time", now);
            car = insert("car", who, car);
        }
        String platform = str(data, "car_platform_name"), style = str(data, "car_style_name");
        String name = ((platform == null ? "" : platform) + " " + (style == null ? "" : style)).trim();
        car.addProperty("id", car.get("id").getAsString());
        car.addProperty("car_name", name);
        car.addProperty("connect_times", car.get("connect_times").getAsInt() + 1);
        car.addProperty("last_connect_time", now);
        return ok(null);
    }

    // ---- records

    /** The published records of kind, newest first, as the list key of the answer. */
    private JsonObject newestFirst(String kind, String key) {
        JsonArray list = new JsonArray();
        List<JsonObject> records = table(kind);
        for (int i = records.size() - 1; i >= 0; i--) list.add(records.get(i).deepCopy());
        JsonObject r = new JsonObject();
        r.add(key, list);
        return ok(r);
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject insert(String table, String who, JsonObject data) {
        JsonObject row = data.deepCopy();
        row.addProperty("id", nextId++);
        row.addProperty("owner", who);
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        table(table).add(row);
        return row;
    }

    /** The user's last order of a function (sellFunction), a programming one or not, as the function lists carry it: bought, not used on a car yet (write_off 1: to be written off); null if none. */
    private JsonObject funcOrder(String user, int funcId, boolean programming) {
        JsonObject order = null;
        for (JsonObject o : table("func_order")) {
            if (user != null && user.equals(str(o, "owner")) && funcId == o.get("func_id").getAsInt() && programming == (o.get("func_type").getAsInt() == 4)) {
                order = new JsonObject();
                order.addProperty("write_off", 1);
                order.add("order_sn", o.get("order_sn"));
            }
        }
        return order;
    }

    private JsonObject find(String table, Integer id) {
        for (JsonObject row : table(table)) {
            if (id != null && row.get("id").getAsInt() == id) return row;
        }
        return null;
    }

    /** The account as the store knows it: its staff row's name, else the account's nickname. */
    private String staffName(String scope, String mobile) {
        JsonObject staff = rows("staff", scope, st -> mobile.equals(str(st, "mobile"))).stream().findFirst().orElse(null);
        return staff != null ? str(staff, "name") : userName(mobile);
    }

    private String userName(String who) {
        JsonObject u = users.get(who);
        return u != null ? str(u, "nickname") : "游客";
    }

    // ---- questions

    private JsonObject problem(JsonObject row, String who) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"content", "maintenance_content"}) {
            if (row.has(k)) p.add(k, row.get(k));
        }
        p.add("image_url", row.has("image_url") ? row.get("image_url") : new JsonArray()); // the screens read a list
        p.addProperty("create_time", epoch(row));
        for (String k : new String[]{"id", "car_brand_id", "car_platform_id", "car_type_id"}) {
            if (row.has(k) && !row.get(k).isJsonNull()) p.addProperty(k, row.get(k).getAsString());
        }
        // the car's names, from the published brands and car models whose ids AskActivity picked (brand_platform_list)
        String[] names = carNames(row);
        if (names[0] != null) p.addProperty("car_brand_name", names[0]);
        if (names[1] != null) p.addProperty("car_platform_name", names[1]);
        if (names[2] != null) p.addProperty("car_type_name", names[2]);
        String owner = str(row, "owner");
        p.addProperty("user_id", users.containsKey(owner) ? users.get(owner).get("uid").getAsString() : owner);
        p.addProperty("user_name", userName(owner));
        p.addProperty("vip_grade", "0");
        int answers = 0;
        for (JsonObject c : table("comment")) {
            if (integer(c, "problem_id") == row.get("id").getAsInt()) answers++;
        }
        p.addProperty("answer_count", String.valueOf(answers));
        p.addProperty("is_collection", collected(who).contains(row.get("id").getAsInt()));
        return p;
    }

    /**
     * The names of a car picked by its ids (car_brand_id, car_platform_id, car_type_id) from the published brands and
     * car models: brand, platform, chassis code and the style as the SaaS car picker shows it; null where none is published.
     */
    private String[] carNames(JsonObject row) {
        String brand = null;
        for (JsonObject b : table("brand")) {
            if (str(b, "brand_id") != null && str(b, "brand_id").equals(str(row, "car_brand_id"))) brand = str(b, "name");
        }
        JsonObject platform = find("car_model", integer(row, "car_platform_id")), type = find("car_model", integer(row, "car_type_id"));
        return new String[]{brand, platform == null ? null : str(platform, "car_platform_name"), type == null ? null : str(type, "chassis_code"),
                type == null ? null : str(type, "style_name") != null ? str(type, "style_name") : str(type, "chassis_code")};
    }

    /** A customer car's model as the car form shows it ("brand platform style"); empty when no model is picked. */
    private String carString(JsonObject car) {
        String[] names = carNames(car);
        return java.util.stream.Stream.of(names[0], names[1], names[3]).filter(java.util.Objects::nonNull).collect(java.util.stream.Collectors.joining(" "));
    }

    private Set<Integer> collected(String who) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject c : table("collection")) {
            if (who.equals(str(c, "owner"))) ids.add(integer(c, "problem_id"));
        }
        return ids;
    }

    private JsonObject editProblem(String who, JsonObject data) {
        JsonObject p = find("problem", integer(data, "problem_id"));
        if (p == null) return error(1, "问题不存在");
        if (!who.equals(str(p, "owner"))) return error(1, "无权修改");
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getKey().equals("problem_id") && !e.getValue().isJsonNull()) p.add(e.getKey(), e.getValue());
        }
        return ok(null);
    }

    private JsonObject deleteProblem(String who, JsonObject data) {
        JsonObject p = find("problem", integer(data, "problem_id"));
        if (p == null) return error(1, "问题不存在");
        if (!who.equals(str(p, "owner"))) return error(1, "无权删除");
        table("problem").remove(p);
        return ok(null);
    }

    private JsonObject collect(String who, JsonObject data, boolean add) {
        Integer id = integer(data, "problem_id");
        if (find("problem", id) == null) return error(1, "问题不存在");
        table("collection").removeIf(c -> who.equals(str(c, "owner")) && id.equals(integer(c, "problem_id")));
        if (add) insert("collection", who, data);
        return ok(null);
    }

    /** type null: all questions (key_word filters); 1 mine, 2 those I answered, 3 those I collected. */
    private JsonObject problemList(String who, JsonObject data, Integer type) {
        String word = str(data, "key_word");
        Set<Integer> answered = new HashSet<>();
        for (JsonObject c : table("comment")) {
            if (who.equals(str(c, "owner"))) answered.add(integer(c, "problem_id"));
        }
        Set<Integer> collected = collected(who);
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> all = table("problem");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i);
            int id = p.get("id").getAsInt();
            boolean in = type == null ? word == null || word.isEmpty() || String.valueOf(str(p, "content")).contains(word)
                    || String.valueOf(str(p, "maintenance_content")).contains(word)
                    : type == 1 ? who.equals(str(p, "owner")) : type == 2 ? answered.contains(id) : collected.contains(id);
            if (in) hits.add(problem(p, who));
        }
        return ok(page(hits, data, "problem_list"));
    }

    private JsonObject page(List<JsonObject> rows, JsonObject data, String name) {
        int page = Math.max(1, data.has("pages") && !data.get("pages").isJsonNull() ? data.get("pages").getAsInt() : 1);
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE), to = Math.min(rows.size(), from + PAGE_SIZE);
        JsonObject r = new JsonObject();
        r.add(name, gson.toJsonTree(rows.subList(from, to)));
        r.addProperty("is_more", to < rows.size());
        return r;
    }

    // ---- comments

    private JsonObject comment(JsonObject row) {
        JsonObject c = new JsonObject();
        c.addProperty("id", row.get("id").getAsString());
        c.addProperty("problem_id", String.valueOf(integer(row, "problem_id")));
        String owner = str(row, "owner");
        c.addProperty("send_id", users.containsKey(owner) ? users.get(owner).get("uid").getAsString() : "0"); // a device, no user
        c.addProperty("send_user_name", userName(owner));
        c.addProperty("vip_grade", "0");
        c.add("content", row.get("content"));
        if (row.has("image_url")) c.add("image_url", row.get("image_url"));
        c.addProperty("create_time", epoch(row));
        JsonArray subs = new JsonArray();
        for (JsonObject s : table("sub_comment")) {
            if (integer(s, "problem_message_id") == row.get("id").getAsInt()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s.get("id").getAsString());
                o.addProperty("problem_id", c.get("problem_id").getAsString());
                o.addProperty("send_user_name", userName(str(s, "owner")));
                o.add("content", s.get("content"));
                if (s.has("image_url")) o.add("image_url", s.get("image_url"));
                o.addProperty("create_time", epoch(s));
                subs.add(o);
            }
        }
        c.add("sub_comment_list", subs);
        c.addProperty("comment_count", String.valueOf(subs.size()));
        return c;
    }

    private JsonObject commentList(JsonObject data) {
        Integer id = integer(data, "problem_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : table("comment")) {
            if (id != null && id.equals(integer(c, "problem_id"))) rows.add(comment(c));
        }
        return ok(page(rows, data, "comment_list"));
    }

    // ---- json helpers

    /** A row's create time as the problem screens read it: Unix seconds. */
    private static String epoch(JsonObject row) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(str(row, "create_time")).getTime() / 1000);
        } catch (java.text.ParseException | NullPointerException e) {
            return null;
        }
    }

    private static List<JsonObject> epochs(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = r.deepCopy();
            o.addProperty("create_time", epoch(r));
            out.add(o);
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : Integer.valueOf(e.getAsString());
    }
}
