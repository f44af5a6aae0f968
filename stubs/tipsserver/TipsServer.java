/*
 * Loads the data file, turns numeric "tarih" offsets into dd.MM.yyyy dates, and indexes the seeded
 * users by u_id. It then answers each request under the base path by merging query-string fields
 * with fields from a form or JSON body and dispatching on the endpoint name. Answers are computed
 * under the server's lock, so the user map and the lastId counter change one request at a time.
 * Unknown endpoints give 404 and parse or runtime errors give 400, both with status Failed. Coins
 * are added, and VIP flags turned on, only when the sent purchase data names the matching package
 * SKU.
 */
package tipsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the tips server (not served here), written from what the app sends and reads. It
 * serves the matches, packages and settings of a JSON data file and keeps its users while it
 * runs. A row's "tarih" in the data file may be a day offset from today (0 today, -1 yesterday).
 *
 * Run: java tipsserver.TipsServer [data.json]; it listens at the app's analyst_api address.
 */
public class TipsServer {
    public static final String DATA = "stubs/tipsserver/tips.json";
    // VIP category (the app's vipad) -> its flag in the user record
    static final Map<String, String> FLAGS = new LinkedHashMap<>();
    static {
        FLAGS.put("crs", "correct");
        FLAGS.put("over", "over");
        FLAGS.put("ht", "htft");
        FLAGS.put("pre", "premium");
        FLAGS.put("fixed", "fixed");
        FLAGS.put("all", "allvip");
    }

    public final JSONObject data;
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public HttpServer http;
    private int lastId;

    public TipsServer(String json) throws JSONException {
        data = new JSONObject(json);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        for (String list : new String[]{"free", "results", "tips"}) {
            JSONArray rows = data.getJSONArray(list);
            for (int i = 0; i < rows.length(); i++) {
                Object day = rows.getJSONObject(i).get("tarih");
                if (day instanceof Number) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH, ((Number) day).intValue());
                    rows.getJSONObject(i).put("tarih", format.format(calendar.getTime()));
                }
            }
        }
        JSONArray seeded = data.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject user = seeded.getJSONObject(i);
            users.put(user.getString("u_id"), user);
            lastId = Math.max(lastId, Integer.parseInt(user.getString("u_id")));
        }
    }

    /** Starts a server for the data file at baseUrl (the app's analyst_api). */
    public static TipsServer start(String baseUrl, String dataFile) throws IOException, JSONException {
        TipsServer server = new TipsServer(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        URI base = URI.create(baseUrl);
        server.http = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.http.createContext(base.getPath(), exchange -> server.handle(exchange, base.getPath()));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("<string name=\"analyst_api\">([^<]+)</string>").matcher(strings);
        if (!url.find()) {
            throw new IllegalStateException("no analyst_api in strings.xml");
        }
        start(url.group(1), args.length > 0 ? args[0] : DATA);
        System.out.println("tips server at " + url.group(1));
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange, String basePath) throws IOException {
        byte[] reply;
        int code = 200;
        try {
            Map<String, String> in = form(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) {
                JSONObject json = new JSONObject(body);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    in.put(key, json.getString(key));
                }
            } else {
                in.putAll(form(body));
            }
            JSONObject answer;
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath().substring(basePath.length()), in);
            }
            if (answer == null) {
                code = 404;
                answer = new JSONObject().put("status", "Failed");
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | RuntimeException e) {
            code = 400;
            reply = ("{\"status\":\"Failed\",\"error\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    JSONObject answer(String endpoint, Map<String, String> in) throws JSONException {
        switch (endpoint) {
            case "settings.php":
                return data.getJSONObject("settings");
            case "login.php":
                return login(in.get("mail"));
            case "userinfo.php":
                return userInfo(in.get("uid"), in.get("pre"));
            case "fmaclar.php":
                return rows("free", in.get("tarih"));
            case "smaclar.php":
                return rows("results", in.get("tarih"));
            case "cmaclar.php":
                return rows("live", null);
            case "maclar.php":
                return rows("tips", null);
            case "vipcoins.php":
                return new JSONObject().put("vipcoinler", data.getJSONArray("vippackages"));
            case "coins.php":
                return new JSONObject().put("coinler", data.getJSONArray("coinpackages"));
            case "betgucoin.php":
                return status(coins(users.get(in.get("id")), in));
            case "betguserupdate.php":
                return status(update(users.get(in.get("id")), in));
            default:
                return null;
        }
    }

    static JSONObject status(boolean success) throws JSONException {
        return new JSONObject().put("status", success ? "Success" : "Failed");
    }

    /** Finds the account of this mail address, or registers it. */
    JSONObject login(String mail) throws JSONException {
        if (mail == null || mail.isEmpty()) {
            return status(false);
        }
        for (JSONObject user : users.values()) {
            if (user.getString("mail").equalsIgnoreCase(mail)) {
                return status(true).put("u_id", user.getString("u_id"));
            }
        }
        String id = String.valueOf(++lastId);
        users.put(id, newUser().put("u_id", id).put("mail", mail));
        return status(true).put("u_id", id);
    }

    /** A new account: no coins, no subscription, no phone number, not banned. */
    static JSONObject newUser() throws JSONException {
        JSONObject user = new JSONObject().put("coin", "0").put("tel", "false").put("ban", "false");
        for (String flag : FLAGS.values()) {
            user.put(flag, "false");
        }
        return user;
    }

    /**
     * The user's record. pre "1" (no subscription in the store) turns the VIP flags off, a SKU
     * list ("[sku, ...]") keeps the flags of the listed SKUs' categories, "0" changes nothing. No
     * uid (the launcher asks before sign-in) reads as a new account; an unknown one is Failed.
     */
    JSONObject userInfo(String uid, String pre) throws JSONException {
        JSONObject user = users.get(uid);
        if (uid == null || uid.isEmpty()) {
            user = newUser();
        } else if (user == null) {
            return status(false);
        } else if (pre != null && !pre.equals("0")) {
            List<String> skus = Arrays.asList(pre.replaceAll("[\\[\\]\\s]", "").split(","));
            for (Map.Entry<String, String> category : FLAGS.entrySet()) {
                boolean kept = false;
                for (String sku : skus) {
                    kept |= category.getKey().equals(categoryOf(sku));
                }
                if (!kept) {
                    user.put(category.getValue(), "false");
                }
            }
        }
        JSONObject reply = new JSONObject();
        for (String key : new String[]{"coin", "correct", "over", "htft", "premium", "fixed", "allvip", "tel", "ban"}) {
            reply.put(key, user.getString(key));
        }
        return reply;
    }

    /** The VIP category whose packages list this SKU, or null. */
    String categoryOf(String sku) throws JSONException {
        JSONArray packages = data.getJSONArray("vippackages");
        for (int i = 0; i < packages.length(); i++) {
            JSONObject p = packages.getJSONObject(i);
            if (sku.equals(p.getString("aylik")) || sku.equals(p.getString("saylik")) || sku.equals(p.getString("yillik"))) {
                return p.getString("vid");
            }
        }
        return null;
    }

    /** Whether the store's purchase data names this SKU. */
    static boolean names(String purchaseData, String sku) {
        if (purchaseData == null) {
            return false;
        }
        try {
            JSONObject purchase = new JSONObject(purchaseData);
            JSONArray ids = purchase.optJSONArray("productIds");
            return sku.equals(purchase.optString("productId")) || (ids != null && ids.toString().contains(JSONObject.quote(sku)));
        } catch (JSONException e) {
            return false;
        }
    }

    /** tip "eksi" spends coin coins if the user has them; "arti" adds the bought package's coins. */
    boolean coins(JSONObject user, Map<String, String> in) throws JSONException {
        if (user == null) {
            return false;
        }
        int balance = Integer.parseInt(user.getString("coin"));
        if ("eksi".equals(in.get("tip"))) {
            int price = Integer.parseInt(in.get("coin"));
            if (price < 0 || price > balance) {
                return false;
            }
            user.put("coin", String.valueOf(balance - price));
            return true;
        }
        if (!"arti".equals(in.get("tip"))) {
            return false;
        }
        JSONArray packages = data.getJSONArray("coinpackages");
        for (int i = 0; i < packages.length(); i++) {
            JSONObject p = packages.getJSONObject(i);
            if (p.getString("cid").equals(in.get("is_sku")) && names(in.get("responsedata"), p.getString("cid"))) {
                user.put("coin", String.valueOf(balance + Integer.parseInt(p.getString("miktar"))));
                return true;
            }
        }
        return false;
    }

    /** vip "tel" stores the phone number sent in coin; a VIP category with its purchase turns its flag on. */
    boolean update(JSONObject user, Map<String, String> in) throws JSONException {
        String vip = in.get("vip");
        if (user == null || vip == null) {
            return false;
        }
        if (vip.equals("tel")) {
            String phone = in.get("coin");
            if (phone == null || phone.isEmpty()) {
                return false;
            }
            user.put("tel", phone);
            return true;
        }
        String sku = in.get("is_sku");
        if (!FLAGS.containsKey(vip) || sku == null || !vip.equals(categoryOf(sku)) || !names(in.get("responsedata"), sku)) {
            return false;
        }
        user.put(FLAGS.get(vip), "true");
        return true;
    }

    JSONObject rows(String list, String date) throws JSONException {
        JSONArray all = data.getJSONArray(list);
        JSONArray picked = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (date == null || date.equals(all.getJSONObject(i).optString("tarih"))) {
                picked.put(all.getJSONObject(i));
            }
        }
        return new JSONObject().put("maclar", picked);
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }
}
