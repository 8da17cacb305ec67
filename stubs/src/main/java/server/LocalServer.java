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
    private static LocalServer running;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    // ---- state
    private final Map<String, String> codes = new HashMap<>();          // mobile -> sms code
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // mobile -> user
    private final Map<String, String> loginTokens = new HashMap<>();    // login token -> mobile
    private final Map<String, String> appTokens = new HashMap<>();      // app token -> mobile
    private final Map<String, Set<String>> modulePower = new HashMap<>();
    private final Set<String> accepted = new HashSet<>();               // mobile or device ids a test granted
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();          // uploads, served at /files/<id>
    private final Map<String, JsonObject> saasTokens = new HashMap<>(); // SaaS token -> {mobile, cid, role}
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
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", target.getPort()), 0);
            } catch (BindException e) {
                throw new IllegalStateException("another server already holds " + ApiConfig.SERVER, e);
            }
        }
        running = new LocalServer(http);
        return running;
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

    /** Sets a store's use status (StoreAvailableStatusBean: status, overdue, days). */
    public synchronized void setStoreStatus(int cid, int status, int overdue, int days) {
        JsonObject store = find("store", cid);
        store.addProperty("status", status);
        store.addProperty("overdue", overdue);
        store.addProperty("days", days);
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
        JsonObject envelope = new JsonObject();
        byte[] raw = read(ex.getRequestBody());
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
        if (saas) {
            synchronized (this) {
                reply = saas(path.substring(6), envelope);
            }
        } else if (!path.startsWith("/api/")) {
            reply = error(404, "no such path: " + path);
        } else {
            synchronized (this) {
                reply = dispatch(path.substring(5), envelope, ex.getRequestHeaders().getFirst("x-access-token"));
            }
        }
        byte[] out = XXTea.encodeRequestString(gson.toJson(reply), key).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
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
        }
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (bytes != null) os.write(bytes);
        }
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
        String mobile = headerToken == null ? null : appTokens.get(headerToken);
        if (mobile == null && env.has("user_info") && env.get("user_info").isJsonObject()) {
            String t = str(env.getAsJsonObject("user_info"), "login_token");
            mobile = t == null ? null : loginTokens.get(t);
        }
        String device = env.has("device_info") && env.get("device_info").isJsonObject()
                ? str(env.getAsJsonObject("device_info"), "uuid") : null;
        // The caller: a signed-in user, else the device (the RestApiAccessor calls carry no token).
        String who = mobile != null ? mobile : "device:" + device;
        switch (path) {
            // sign-in
            case "common/send202204":
                return sendCode(data);
            case "common/verify":
                return checkCode(str(data, "mobile"), str(data, "code"), false) ? ok(null) : error(1, "验证码错误");
            case "user/user_login":
                return login(data);
            case "user/create_app_token":
                return createAppToken(env);
            case "user/user_detail":
                return mobile == null ? error(NOT_LOGGED_IN, "请先登录") : ok(userDetail(mobile));
            case "user/set_password":
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                users.get(mobile).addProperty("password", str(data, "password"));
                return ok(null);
            case "user/modify_info":
                return modifyInfo(mobile, data);
            case "user/logout":
            case "user/user_logout":
                return logout(mobile);
            case "user/cancellation":
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                users.remove(mobile);
                return logout(mobile);
            // rights: none unless a test granted them
            case "user/my_module_power": {
                JsonObject r = new JsonObject();
                r.add("module_power", gson.toJsonTree(new ArrayList<>(modulePower.getOrDefault(who, new HashSet<>()))));
                return ok(r);
            }
            case "diagnosis/func_authentication":
            case "diagnosis/func_deduction_times": {
                JsonObject r = new JsonObject();
                r.addProperty("is_accepted", String.valueOf(accepted.contains(who)));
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
            case "saas/get_store_status":
            case "saas/store_apply_use":
                return storeStatus(mobile, data, path.equals("saas/store_apply_use"));
            case "obd/obd_right_list":
                return ok(new JsonArray());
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
                return ok(r);
            }
            // cloud storage: short-lived credentials for the local COS stand-in (stubs/com/tencent/cos)
            case "common/cosFile/getCosTmpToken":
            case "saas/get_tmp_credential": {
                if (mobile == null) return error(NOT_LOGGED_IN, "请先登录");
                long now = System.currentTimeMillis() / 1000;
                JsonObject r = new JsonObject();
                r.addProperty("bucketName", str(data, "bucket_name") != null ? str(data, "bucket_name") : "lanrovia");
                r.addProperty("cosRegion", "local");
                r.addProperty("durationSeconds", "1800");
                r.addProperty("tmpSecretId", newToken());
                r.addProperty("tmpSecretKey", newToken());
                r.addProperty("sessionToken", newToken());
                r.addProperty("startTime", now);
                r.addProperty("expiredTime", now + 1800);
                return ok(r);
            }
            case "v2/rights/getCanRenewGoodsList": { // OBD packages for sale: none are offered here
                JsonObject r = new JsonObject();
                r.add("list", new JsonArray());
                return ok(r);
            }
            // feedback
            case "feedback/add_feedback":
            case "feedback/app_function_evaluation":
                insert(path, who, data);
                return ok(null);
            // questions and comments
            case "problem/release_problem":
                return ok(problem(insert("problem", who, data), who));
            case "problem/edit_problem":
                return editProblem(who, data);
            case "problem/delete_problem":
                return deleteProblem(who, data);
            case "problem/problem_list":
                return problemList(who, data, null);
            case "problem/my_problem_list":
                return problemList(who, data, data.has("type") ? data.get("type").getAsInt() : 1);
            case "problem/problem_detail": {
                JsonObject p = find("problem", integer(data, "problem_id"));
                if (p == null) return error(1, "问题不存在");
                JsonObject r = new JsonObject();
                r.add("problem_info", problem(p, who));
                return ok(r);
            }
            case "problem/collection_problem":
            case "problem/delete_collection_problem":
                return collect(who, data, path.equals("problem/collection_problem"));
            case "problem/release_problem_comment": {
                if (find("problem", integer(data, "problem_id")) == null) return error(1, "问题不存在");
                return ok(comment(insert("comment", who, data)));
            }
            case "problem/release_problem_message_comment": {
                JsonObject parent = find("comment", integer(data, "problem_message_id"));
                if (parent == null) return error(1, "评论不存在");
                insert("sub_comment", who, data);
                return ok(null);
            }
            case "problem/problem_comment_list":
                return commentList(data);
            default:
                return error(404, "no such path: /api/" + path);
        }
    }

    // ---- sign-in

    private JsonObject sendCode(JsonObject data) {
        String mobile = str(data, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return error(1, "手机号格式错误");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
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
        String token = newToken();
        loginTokens.put(token, mobile);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("uid", user.get("uid").getAsInt());
        return ok(r);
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
        for (String k : new String[]{"mobile", "nickname", "avatar", "sex"}) {
            r.add(k, u.get(k));
        }
        r.addProperty("vip_grade", "0");
        r.addProperty("password", u.has("password") ? 1 : 0);
        return r;
    }

    private JsonObject userDetail(String mobile) {
        JsonObject r = new JsonObject();
        r.add("user_info", userInfo(mobile));
        JsonArray stores = new JsonArray();
        for (JsonObject s : table("store")) {
            if (mobile.equals(str(s, "owner"))) stores.add(s);
        }
        r.add("company_lists", stores);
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
        JsonObject r = new JsonObject();
        r.add("cid", store.get("id"));
        return ok(r);
    }

    private JsonArray stores(String mobile) {
        JsonArray list = new JsonArray();
        for (JsonObject s : table("store")) {
            if (!mobile.equals(str(s, "owner"))) continue;
            JsonObject b = new JsonObject();
            b.add("cid", s.get("id"));
            b.add("name", s.get("name"));
            b.add("createTime", s.get("create_time"));
            b.addProperty("role", 1);
            b.add("state", s.get("status"));
            list.add(b);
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
        if (mobile == null || !users.containsKey(mobile)) {
            return error(NOT_LOGGED_IN, "请先登录");
        }
        int slash = path.indexOf('/');
        String group = slash < 0 ? path : path.substring(0, slash);
        String action = slash < 0 ? "" : path.substring(slash + 1);
        if (action.equals("login") || action.equals("role_switch")) {
            Integer cid = action.equals("login") ? integer(data, "cid") : session == null ? null : integer(session, "cid");
            JsonObject store = find("store", cid);
            if (store == null || !mobile.equals(str(store, "owner"))) return error(1, "无此门店权限");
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
        // Records belong to the signed-in store, else to the user.
        String scope = session != null ? "store:" + str(session, "cid") : mobile;
        int cut = action.lastIndexOf('_');
        String verb = cut < 0 ? action : action.substring(cut + 1);
        String table = cut < 0 ? group : action.substring(0, cut);
        if (verb.equals("add") || verb.equals("submit") || verb.equals("import")) {
            JsonObject row = insert(table, scope, data);
            row.addProperty("create_time", System.currentTimeMillis() / 1000);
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
                if (scope.equals(str(row, "owner")) && (word == null || word.isEmpty() || row.toString().contains(word))) rows.add(row);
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
        if (verb.equals("get") || verb.equals("info") || verb.equals("detail")) return saasOk(row);
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) row.add(e.getKey(), e.getValue());
        }
        row.addProperty("last_action", action);
        return saasOk(row);
    }

    // ---- records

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

    private JsonObject find(String table, Integer id) {
        for (JsonObject row : table(table)) {
            if (id != null && row.get("id").getAsInt() == id) return row;
        }
        return null;
    }

    private String userName(String who) {
        JsonObject u = users.get(who);
        return u != null ? str(u, "nickname") : "游客";
    }

    // ---- questions

    private JsonObject problem(JsonObject row, String who) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"content", "maintenance_content", "image_url", "create_time"}) {
            if (row.has(k)) p.add(k, row.get(k));
        }
        for (String k : new String[]{"id", "car_brand_id", "car_platform_id", "car_type_id"}) {
            if (row.has(k) && !row.get(k).isJsonNull()) p.addProperty(k, row.get(k).getAsString());
        }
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
        c.addProperty("send_id", users.containsKey(owner) ? users.get(owner).get("uid").getAsString() : owner);
        c.addProperty("send_user_name", userName(owner));
        c.addProperty("vip_grade", "0");
        c.add("content", row.get("content"));
        if (row.has("image_url")) c.add("image_url", row.get("image_url"));
        c.add("create_time", row.get("create_time"));
        JsonArray subs = new JsonArray();
        for (JsonObject s : table("sub_comment")) {
            if (integer(s, "problem_message_id") == row.get("id").getAsInt()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s.get("id").getAsString());
                o.addProperty("problem_id", c.get("problem_id").getAsString());
                o.addProperty("send_user_name", userName(str(s, "owner")));
                o.add("content", s.get("content"));
                if (s.has("image_url")) o.add("image_url", s.get("image_url"));
                o.add("create_time", s.get("create_time"));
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

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : Integer.valueOf(e.getAsString());
    }
}
