package stubserver;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the app's REST back end: an in-process HTTP server on 127.0.0.1 (free port) serving
 * every path of api.ApiService under /api/.
 * State lives in memory, seeded from stubs/data.json (System property "stubs.dir"); it writes the
 * Firebase tree (userdata/, restaurant_orders/, orderFood/) as the real back end would.
 */
public class StubServer {

    private static final List<String> CURRENT = Arrays.asList("new", "preparing", "ready", "delivery_boy_accepted", "arrived_at_restuarant", "picked_up");
    private static final List<String> PAST = Arrays.asList("delivered", "cancelled");
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm a", Locale.US);
    private static StubServer instance;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private JsonObject data, restaurant;
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> otpVerified = new HashSet<>();
    private final Set<String> logins = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private int loginSeq, orderSeq, ordersVersion;

    /** A refused request: HTTP code and the message shown by the app. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private int requests;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                StubServer s = new StubServer();
                s.reset();
                // Started from a daemon thread, so the server's own thread is a daemon too.
                Thread t = new Thread(s.http::start);
                t.setDaemon(true);
                t.start();
                t.join();
                instance = s;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    /** How many HTTP requests the server has answered. */
    public synchronized int requestCount() {
        return requests;
    }

    /** The contact-us messages received since the last reset. */
    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Re-seeds the state from the data file and rewrites the Firebase tree. */
    public synchronized void reset() {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("stubs.dir", "stubs"), "data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        restaurant = data.getAsJsonObject("restaurant");
        otps.clear();
        otpVerified.clear();
        logins.clear();
        messages.clear();
        loginSeq = 0;
        ordersVersion = 0;
        orderSeq = 1000;
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate month = now.toLocalDate().withDayOfMonth(1).plusMonths(o.get("month_offset").getAsInt());
            int day = Math.min(o.get("day").getAsInt(), o.get("month_offset").getAsInt() == 0 ? now.getDayOfMonth() : month.lengthOfMonth());
            LocalDateTime at = month.withDayOfMonth(day).atTime(LocalTime.parse(o.get("time").getAsString()));
            if (at.isAfter(now)) {
                at = now.minusMinutes(++n);
            }
            o.addProperty("_at", at.toString());
            orderSeq = Math.max(orderSeq, Integer.parseInt(o.get("orderId").getAsString().replaceAll("\\D", "")));
        }
        FirebaseDatabase.reset();
        writeUserData();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "deliveryBoyId").isEmpty()) {
                writeOrderFood(o);
            }
        }
        touchOrders();
    }

    /** The OTP that the SMS to this mobile (country code + number) carries. */
    public synchronized String sentOtp(String mobile) {
        return otps.get(mobile);
    }

    public synchronized String orderPin(String orderId) {
        return str(order(orderId), "order_pin");
    }

    /** Admin side: approved / pending / not_approved, or "delete" (removes userdata/<id>). */
    public synchronized void setRestaurantStatus(String status) {
        restaurant.addProperty("status", status);
        if (status.equals("delete")) {
            FirebaseDatabase.getInstance().getReference("userdata/" + str(restaurant, "id")).setValue(null);
        } else {
            writeUserData();
        }
    }

    /** Answers a request without HTTP (e.g. a sign-in from another device); returns the JSON body. */
    public synchronized String call(String path, String... keyValues) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            p.put(keyValues[i], keyValues[i + 1]);
        }
        return answer(path, p)[1];
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String path = ex.getRequestURI().getPath();
        String[] reply;
        synchronized (this) {
            requests++;
            reply = path.startsWith("/api/") ? answer(path.substring(5), p) : new String[]{"404", error(404, "Not found")};
        }
        byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private String[] answer(String path, Map<String, String> p) {
        try {
            JsonObject body = new JsonObject();
            body.addProperty("status", "200");
            body.addProperty("message", "Success");
            JsonElement payload = route(path, p, body);
            if (payload != null) {
                body.add("payload", payload);
            }
            return new String[]{"200", body.toString()};
        } catch (Refused r) {
            return new String[]{String.valueOf(r.code), error(r.code, r.getMessage())};
        }
    }

    private static String error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", String.valueOf(code));
        o.addProperty("message", message);
        return o.toString();
    }

    private JsonElement route(String path, Map<String, String> p, JsonObject body) {
        String rid = str(restaurant, "id");
        String mobileKey = p.get("mobile_country_code") + p.get("mobile");
        switch (path) {
            case "language/get-languages":
                return data.getAsJsonArray("languages").deepCopy();
            case "language/get-labels": {
                JsonObject labels = data.getAsJsonObject("labels").getAsJsonObject(language(p.get("language")));
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : labels.entrySet()) {
                    JsonObject l = new JsonObject();
                    l.addProperty("code", e.getKey());
                    l.add("value", e.getValue());
                    list.add(l);
                }
                return list;
            }
            case "user/login": {
                if (!"restaurant".equals(p.get("type")) || !isRestaurantMobile(mobileKey)
                        || !str(restaurant, "password").equals(p.get("password"))) {
                    throw new Refused(401, "Invalid mobile number or password");
                }
                String logId = "LOG" + (++loginSeq);
                logins.add(logId);
                restaurant.addProperty("user_deviceID", p.getOrDefault("device_id", ""));
                writeUserData();
                JsonObject o = new JsonObject();
                o.addProperty("userId", rid);
                o.addProperty("userLoginLogId", logId);
                o.addProperty("name", str(restaurant, "name"));
                body.addProperty("message", "Signed in successfully");
                return o;
            }
            case "user/logout":
                restaurant(p.get("user_id"));
                if (!logins.remove(p.get("user_login_log_id"))) {
                    throw new Refused(400, "Invalid login session");
                }
                if (Arrays.asList("online", "offline").contains(p.get("availability_status"))) {
                    restaurant.addProperty("availability_status", p.get("availability_status"));
                }
                body.addProperty("message", "Logged out successfully");
                return ack();
            case "user/forgot-password": {
                if (!isRestaurantMobile(mobileKey)) {
                    throw new Refused(404, "This mobile number is not registered");
                }
                String otp = String.valueOf(1000 + random.nextInt(9000));
                otps.put(mobileKey, otp);
                otpVerified.remove(mobileKey);
                JsonObject o = new JsonObject();
                o.addProperty("otp", otp);
                body.addProperty("message", "OTP sent successfully");
                return o;
            }
            case "user/verify-otp":
                if (p.get("otp") == null || !p.get("otp").equals(otps.get(mobileKey))) {
                    throw new Refused(400, "Invalid OTP");
                }
                otps.remove(mobileKey);
                otpVerified.add(mobileKey);
                return ack();
            case "user/reset-password":
                if (!otpVerified.remove(mobileKey)) {
                    throw new Refused(400, "Please verify the OTP first");
                }
                restaurant.addProperty("password", p.get("password"));
                body.addProperty("message", "Your password has been reset successfully");
                return ack();
            case "user/change-password":
                restaurant(p.get("user_id"));
                if (!str(restaurant, "password").equals(p.get("old_password"))) {
                    throw new Refused(400, "Old password is incorrect");
                }
                restaurant.addProperty("password", p.get("new_password"));
                body.addProperty("message", "Password changed successfully");
                return ack();
            case "user/change-language":
                restaurant(p.get("user_id"));
                restaurant.addProperty("language", language(p.get("language")));
                return ack();
            case "user/profile": {
                JsonObject o = new JsonObject();
                if ("delivery_boy".equals(p.get("type"))) {
                    JsonObject boy = find(data.getAsJsonArray("delivery_boys"), "id", p.get("user_id"), "Delivery boy not found");
                    o.addProperty("name", str(boy, "name"));
                    o.addProperty("profilePhoto", str(boy, "profile_photo"));
                    o.addProperty("mobile", str(boy, "mobile"));
                    o.addProperty("mobileCountryCode", str(boy, "mobile_country_code"));
                } else {
                    restaurant(p.get("user_id"));
                    for (String k : new String[]{"name", "address", "availability_status", "preparation_time"}) {
                        o.addProperty(k, str(restaurant, k));
                    }
                }
                return o;
            }
            case "user/contact-us":
                restaurant(p.get("user_id"));
                if (p.getOrDefault("message", "").trim().isEmpty()) {
                    throw new Refused(400, "Please enter a message");
                }
                messages.add(p.get("message"));
                body.addProperty("message", "Your message has been submitted successfully");
                return ack();
            case "restaurant/set-availability-status":
                restaurant(p.get("restaurant_id"));
                if (!Arrays.asList("online", "offline").contains(p.get("availability_status"))) {
                    throw new Refused(400, "Invalid availability status");
                }
                restaurant.addProperty("availability_status", p.get("availability_status"));
                writeUserData();
                return ack();
            case "restaurant/set-preparation-time": {
                restaurant(p.get("restaurant_id"));
                String t = p.getOrDefault("preparation_time", "").trim();
                if (!t.matches("\\d{1,4}") || Integer.parseInt(t) <= 0) {
                    throw new Refused(400, "Please select a valid preparation time");
                }
                restaurant.addProperty("preparation_time", String.valueOf(Integer.parseInt(t)));
                body.addProperty("message", "Preparation time updated successfully");
                return ack();
            }
            case "inventory/list": {
                restaurant(p.get("restaurant_id"));
                JsonArray list = new JsonArray();
                JsonObject out = new JsonObject();
                out.addProperty("itemCategoryId", "ITCOUT");
                out.addProperty("categoryTitle", "Out of stock items");
                out.addProperty("categoryStatus", "active");
                JsonArray outItems = new JsonArray();
                out.add("itemList", outItems);
                list.add(out);
                for (JsonElement c : data.getAsJsonArray("inventory")) {
                    for (JsonElement i : c.getAsJsonObject().getAsJsonArray("itemList")) {
                        if (str(i.getAsJsonObject(), "status").equals("inactive")) {
                            outItems.add(i.deepCopy());
                        }
                    }
                    list.add(c.deepCopy());
                }
                return list;
            }
            case "inventory/change-item-category-status":
                setStatus(find(data.getAsJsonArray("inventory"), "itemCategoryId", p.get("item_category_id"), "Category not found"), "categoryStatus", p);
                return ack();
            case "inventory/change-item-status":
                setStatus(item(p.get("item_id")), "status", p);
                return ack();
            case "inventory/change-item-option-category-status":
                setStatus(optionCategory(p), "status", p);
                return ack();
            case "inventory/change-item-option-status":
                setStatus(find(optionCategory(p).getAsJsonArray("itemOptionList"), "itemOptionId", p.get("item_option_id"), "Item option not found"), "status", p);
                return ack();
            case "order/get-additional-cost": {
                JsonObject o = new JsonObject();
                o.addProperty("currency", str(restaurant, "currency"));
                o.addProperty("deliveryFee", str(restaurant, "delivery_fee"));
                o.addProperty("gstPercentage", str(restaurant, "gst_percentage"));
                o.addProperty("qstPercentage", str(restaurant, "qst_percentage"));
                o.addProperty("vat_percentage", str(restaurant, "vat_percentage"));
                return o;
            }
            case "order/list": {
                restaurant(p.get("restaurant_id"));
                List<String> statuses = "past".equals(p.get("type")) ? PAST : CURRENT;
                int month, year;
                try {
                    month = Integer.parseInt(p.get("month"));
                    year = Integer.parseInt(p.get("year"));
                } catch (RuntimeException e) {
                    throw new Refused(400, "Invalid month or year");
                }
                List<JsonObject> found = new ArrayList<>();
                JsonArray orders = data.getAsJsonArray("orders");
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject o = orders.get(i).getAsJsonObject();
                    LocalDateTime at = LocalDateTime.parse(str(o, "_at"));
                    if (statuses.contains(str(o, "status")) && at.getMonthValue() == month && at.getYear() == year) {
                        found.add(o);
                    }
                }
                found.sort((a, b) -> str(b, "_at").compareTo(str(a, "_at")));
                JsonArray list = new JsonArray();
                for (JsonObject o : found) {
                    JsonObject r = new JsonObject();
                    r.addProperty("orderId", str(o, "orderId"));
                    r.addProperty("status", str(o, "status"));
                    r.addProperty("createdAt", createdAt(o));
                    r.addProperty("netAmount", amounts(o)[1]);
                    r.addProperty("currency", str(restaurant, "currency"));
                    int count = 0;
                    for (JsonElement l : o.getAsJsonArray("orderDetails")) {
                        count += l.getAsJsonObject().get("qty").getAsInt();
                    }
                    r.addProperty("itemCount", count);
                    r.addProperty("is_order_ready_by_restaurant", o.get("is_order_ready_by_restaurant").getAsBoolean());
                    list.add(r);
                }
                return list;
            }
            case "order/detail": {
                JsonObject o = order(p.get("order_id"));
                double[] a = amounts(o);
                JsonObject r = new JsonObject();
                r.addProperty("orderId", str(o, "orderId"));
                r.addProperty("status", str(o, "status"));
                r.addProperty("createdAt", createdAt(o));
                r.addProperty("currency", str(restaurant, "currency"));
                r.addProperty("grossAmount", a[0]);
                r.addProperty("netAmount", a[1]);
                r.addProperty("deliveryFee", o.get("deliveryFee").getAsDouble());
                r.addProperty("restaurantDiscount", o.get("restaurantDiscount").getAsDouble());
                r.addProperty("couponDiscount", o.get("couponDiscount").getAsDouble());
                r.addProperty("restaurant_earning", a[0] - o.get("restaurantDiscount").getAsDouble());
                r.addProperty("food_allergies_note", str(o, "food_allergies_note"));
                r.addProperty("deliveryBoyId", str(o, "deliveryBoyId"));
                r.addProperty("is_order_verified", o.get("is_order_verified").getAsBoolean());
                r.add("orderDetails", o.getAsJsonArray("orderDetails").deepCopy());
                return r;
            }
            case "order/accept": {
                JsonObject o = order(p.get("order_id"));
                move(o, "new", "preparing", "Only a new order can be accepted");
                // The stub's delivery side: the first delivery boy of the data file takes the order.
                o.addProperty("deliveryBoyId", str(data.getAsJsonArray("delivery_boys").get(0).getAsJsonObject(), "id"));
                writeOrderFood(o);
                touchOrders();
                body.addProperty("message", "Order accepted successfully");
                return null;
            }
            case "order/cancel":
                move(order(p.get("order_id")), "new", "cancelled", "Only a new order can be rejected");
                touchOrders();
                body.addProperty("message", "Order rejected successfully");
                return null;
            case "order/food-ready": {
                JsonObject o = order(p.get("order_id"));
                String s = str(o, "status");
                boolean ready = o.get("is_order_ready_by_restaurant").getAsBoolean();
                if (s.equals("preparing")) {
                    o.addProperty("status", "ready");
                } else if (ready || !(s.equals("delivery_boy_accepted") || s.equals("arrived_at_restuarant"))) {
                    throw new Refused(400, "The food of this order cannot be marked ready");
                }
                o.addProperty("is_order_ready_by_restaurant", true);
                touchOrders();
                body.addProperty("message", "Food is ready");
                return null;
            }
            case "order/verify-order-pin": {
                JsonObject o = order(p.get("order_id"));
                if (o.get("is_order_verified").getAsBoolean() || !o.get("is_order_ready_by_restaurant").getAsBoolean()
                        || !Arrays.asList("ready", "delivery_boy_accepted", "arrived_at_restuarant").contains(str(o, "status"))) {
                    throw new Refused(400, "This order is not waiting for pickup");
                }
                if (!str(o, "order_pin").equals(p.get("order_pin"))) {
                    throw new Refused(400, "Invalid order pin");
                }
                o.addProperty("is_order_verified", true);
                o.addProperty("status", "picked_up");
                touchOrders();
                body.addProperty("message", "Order pin verified successfully");
                return ack();
            }
            default:
                throw new Refused(404, "Not found");
        }
    }

    /** Customer side: a new order for the restaurant, placed now. Returns its order id. */
    public synchronized String placeOrder(String restaurantId) {
        restaurant(restaurantId);
        JsonObject line = null;
        for (JsonElement c : data.getAsJsonArray("inventory")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("itemList")) {
                if (line == null && str(c.getAsJsonObject(), "categoryStatus").equals("active") && str(i.getAsJsonObject(), "status").equals("active")) {
                    line = new JsonObject();
                    line.addProperty("qty", 1);
                    line.addProperty("title", str(i.getAsJsonObject(), "title"));
                    line.addProperty("itemPrice", i.getAsJsonObject().get("price").getAsDouble());
                    line.addProperty("item_instruction", "");
                    line.add("itemOptions", new JsonArray());
                }
            }
        }
        if (line == null) {
            throw new Refused(400, "Nothing on the menu is available");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "ORD" + (++orderSeq));
        o.addProperty("status", "new");
        o.addProperty("order_pin", String.valueOf(1000 + random.nextInt(9000)));
        o.addProperty("_at", LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).toString());
        o.addProperty("deliveryBoyId", "");
        o.addProperty("is_order_ready_by_restaurant", false);
        o.addProperty("is_order_verified", false);
        o.addProperty("deliveryFee", Double.parseDouble(str(restaurant, "delivery_fee")));
        o.addProperty("couponDiscount", 0.0);
        o.addProperty("restaurantDiscount", 0.0);
        o.addProperty("food_allergies_note", "");
        JsonArray lines = new JsonArray();
        lines.add(line);
        o.add("orderDetails", lines);
        data.getAsJsonArray("orders").add(o);
        touchOrders();
        return str(o, "orderId");
    }

    private boolean isRestaurantMobile(String mobileKey) {
        return mobileKey.equals(str(restaurant, "mobile_country_code") + str(restaurant, "mobile"));
    }

    private static JsonObject ack() {
        JsonObject o = new JsonObject();
        o.addProperty("isVerify", true);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void restaurant(String id) {
        if (!str(restaurant, "id").equals(id)) {
            throw new Refused(404, "Restaurant not found");
        }
    }

    private String language(String code) {
        if (code == null || !data.getAsJsonObject("labels").has(code)) {
            throw new Refused(404, "Language not found");
        }
        return code;
    }

    private static JsonObject find(JsonArray list, String key, String id, String notFound) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused(404, notFound);
    }

    private JsonObject order(String id) {
        return find(data.getAsJsonArray("orders"), "orderId", id, "Order not found");
    }

    private JsonObject item(String id) {
        for (JsonElement c : data.getAsJsonArray("inventory")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("itemList")) {
                if (str(i.getAsJsonObject(), "itemId").equals(id)) {
                    return i.getAsJsonObject();
                }
            }
        }
        throw new Refused(404, "Item not found");
    }

    private JsonObject optionCategory(Map<String, String> p) {
        return find(item(p.get("item_id")).getAsJsonArray("itemOptions"), "itemOptionCategoryId", p.get("item_option_category_id"), "Item option category not found");
    }

    private static void setStatus(JsonObject o, String key, Map<String, String> p) {
        if (!Arrays.asList("active", "inactive").contains(p.get("status"))) {
            throw new Refused(400, "Invalid status");
        }
        o.addProperty(key, p.get("status"));
    }

    private static void move(JsonObject o, String from, String to, String refused) {
        if (!str(o, "status").equals(from)) {
            throw new Refused(400, refused);
        }
        o.addProperty("status", to);
    }

    /** {gross (items with options times qty), net (gross + delivery fee - coupon - restaurant discount)}. */
    private static double[] amounts(JsonObject o) {
        double gross = 0;
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            JsonObject l = e.getAsJsonObject();
            double price = l.get("itemPrice").getAsDouble();
            for (JsonElement oc : l.getAsJsonArray("itemOptions")) {
                for (JsonElement op : oc.getAsJsonObject().getAsJsonArray("itemOptionList")) {
                    price += op.getAsJsonObject().get("price").getAsDouble();
                }
            }
            gross += price * l.get("qty").getAsInt();
        }
        double net = gross + o.get("deliveryFee").getAsDouble() - o.get("couponDiscount").getAsDouble() - o.get("restaurantDiscount").getAsDouble();
        return new double[]{gross, net};
    }

    private static String createdAt(JsonObject o) {
        return LocalDateTime.parse(str(o, "_at")).format(CREATED);
    }

    private void writeUserData() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_deviceID", str(restaurant, "user_deviceID"));
        m.put("status", str(restaurant, "status"));
        m.put("availability_status", str(restaurant, "availability_status"));
        FirebaseDatabase.getInstance().getReference("userdata/" + str(restaurant, "id")).setValue(m);
    }

    private void writeOrderFood(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_delivery_boy_accepted", true);
        m.put("delivery_boy_id", str(o, "deliveryBoyId"));
        FirebaseDatabase.getInstance().getReference("orderFood/" + str(o, "orderId")).setValue(m);
    }

    private void touchOrders() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", ++ordersVersion);
        FirebaseDatabase.getInstance().getReference("restaurant_orders/" + str(restaurant, "id")).setValue(m);
    }
}
