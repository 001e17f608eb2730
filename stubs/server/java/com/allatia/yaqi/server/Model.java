package com.allatia.yaqi.server;

import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.allatia.yaqi.server.StubServer.log;
import static com.allatia.yaqi.server.StubServer.obj;
import static com.allatia.yaqi.server.StubServer.str;

/** In-memory state of the stand-in backend; every access holds the model's lock. */
final class Model {
    static final String TENANT = "1";

    static final class User {
        String userId, personId, accountId, driverId, vehicleId, mobile, token, name = "", pwd = "", idcard = "",
                withdrawPwd = "", memberDevice, driverDevice, invitedBy = "", photo = "", nickname = "", gender = "";
        boolean realName, listening;
        double balance, frozen, beans = 100, lat, lng;
        /** Special-car order this user is driving now. */
        String rideId;
        /** {driver,motorman,freedriver:{driverid,status,...}}. */
        final JsonObject types = new JsonObject();
        JsonObject vehicle = new JsonObject();
        final Map<String, List<JsonObject>> lists = new HashMap<>();

        List<JsonObject> list(String kind) {
            return lists.computeIfAbsent(kind, k -> new ArrayList<>());
        }

        String invitationCode() {
            return "YQ" + userId;
        }

        String displayName() {
            return name.isEmpty() ? (nickname.isEmpty() ? "用户" + mobile.substring(Math.max(0, mobile.length() - 4)) : nickname) : name;
        }

        String status(String type) {
            return str(types.getAsJsonObject(type), "status");
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    /** Special car / express orders by orderId. */
    final Map<String, JsonObject> rides = new LinkedHashMap<>();
    /** Free-ride orders (passenger and driver side) by orderId. */
    final Map<String, JsonObject> free = new LinkedHashMap<>();
    /** Free-ride invitations (dropByRequest). */
    final List<JsonObject> invites = new ArrayList<>();
    /** /app taxi orders by sn. */
    final Map<String, JsonObject> taxi = new LinkedHashMap<>();
    final Map<String, Deque<String>> pushes = new HashMap<>();
    /** Last websocket location frame per order. */
    final Map<String, JsonObject> frames = new HashMap<>();
    /** Newest app version and the lowest one still allowed ("" = none), its notes; home popups. */
    String latestVersion = "", lowestVersion = "", versionMemo = "";
    final List<JsonObject> popups = new ArrayList<>();
    private final Random random = new Random();
    private long seq = 1000;

    void reset() {
        users.clear();
        codes.clear();
        rides.clear();
        free.clear();
        invites.clear();
        taxi.clear();
        pushes.clear();
        frames.clear();
        latestVersion = lowestVersion = versionMemo = "";
        popups.clear();
        seq = 1000;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    // ---- users and codes ----

    User byToken(String token) {
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    /** Finds a user by any of its ids or its mobile. */
    User byAny(String id) {
        if (id == null || id.isEmpty()) return null;
        for (User u : users.values())
            if (id.equals(u.userId) || id.equals(u.personId) || id.equals(u.accountId) || id.equals(u.driverId) || id.equals(u.mobile))
                return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** Finds or creates the user with this mobile. New users are passengers: not certified ("I") for any driver type. */
    User user(String mobile) {
        User u = byMobile(mobile);
        if (u != null) return u;
        u = new User();
        u.mobile = mobile;
        u.userId = id("");
        u.personId = "P" + u.userId;
        u.accountId = "A" + u.userId;
        u.driverId = "D" + u.userId;
        u.vehicleId = "V" + u.userId;
        for (String t : new String[]{"driver", "motorman", "freedriver"})
            u.types.add(t, obj("driverid", u.driverId, "personid", u.personId, "tenantid", TENANT,
                    "status", "I", "state", "1"));
        u.vehicle = obj("vehicleid", u.vehicleId, "vehicleno", "粤A" + u.userId.substring(Math.max(0, u.userId.length() - 4)) + "D",
                "brand", "大众帕萨特", "vehiclecolor", "白色", "colour", "白色", "model", "帕萨特");
        users.put(u.userId, u);
        return u;
    }

    /** Starts a session: a fresh access token. */
    String login(User u) {
        u.token = "TK" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + u.userId;
        return u.token;
    }

    String sendCode(String mobile, String key) {
        if (mobile.isEmpty()) throw new StubServer.Fail("1001", "手机号不能为空");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.remove(mobile + "|" + (key.isEmpty() ? "L" : key));
        codes.put(mobile + "|" + (key.isEmpty() ? "L" : key), code);
        log("SMS code for " + mobile + " (" + (key.isEmpty() ? "L" : key) + "): " + code);
        return code;
    }

    /** Checks a code sent to this mobile (under the key, or any key as a fallback) and uses it up. */
    void checkCode(String mobile, String key, String code) {
        String k = mobile + "|" + key;
        if (!code.isEmpty() && code.equals(codes.get(k))) {
            codes.remove(k);
            return;
        }
        for (Map.Entry<String, String> e : codes.entrySet())
            if (e.getKey().startsWith(mobile + "|") && e.getValue().equals(code)) {
                codes.remove(e.getKey());
                return;
            }
        throw new StubServer.Fail("1002", codes.keySet().stream().anyMatch(c -> c.startsWith(mobile + "|"))
                ? "验证码错误" : "请先获取验证码");
    }

    // ---- push queue ----

    void enqueue(String device, String message) {
        if (device == null || device.isEmpty()) return;
        pushes.computeIfAbsent(device, d -> new ArrayDeque<>()).add(message);
    }

    List<String> drain(String device) {
        Deque<String> q = pushes.remove(device);
        return q == null ? new ArrayList<>() : new ArrayList<>(q);
    }

    /** Queues an Umeng-style message for the user's device of that side (driver or passenger). */
    void push(User u, boolean driverSide, String title, String text, String status, String memberOrderId,
              String driverOrderId, JsonObject moreExtra) {
        if (u == null) return;
        String dev = driverSide ? (u.driverDevice != null ? u.driverDevice : u.memberDevice)
                : (u.memberDevice != null ? u.memberDevice : u.driverDevice);
        JsonObject extra = obj("status", status, "memberOrderId", memberOrderId, "driverOrderId", driverOrderId);
        if (moreExtra != null) StubServer.copyAll(moreExtra, extra);
        JsonObject msg = obj("display_type", "notification", "body", obj("title", title, "text", text,
                "ticker", title, "after_open", "go_app"), "extra", extra);
        u.list("notices").add(0, obj("id", seq, "type", status, "title", title + "：" + text,
                "createDate", System.currentTimeMillis(), "url", ""));
        if (dev == null) {
            log("push for user " + u.mobile + " dropped (no device token yet): " + msg);
            return;
        }
        log("push -> " + dev + ": " + msg);
        enqueue(dev, msg.toString());
    }

    // ---- ledgers ----

    /** Moves money on a user's cash account and writes a water (bill) line. */
    void cash(User u, double amount, String title) {
        u.balance += amount;
        u.list("water").add(0, obj("fee", StubServer.money(amount), "payDate", StubServer.now(), "title", title,
                "income", amount > 0, "thankFee", "0"));
    }

    /** Moves U-beans and writes a bean ledger line. */
    void beans(User u, double amount, String description) {
        u.beans += amount;
        u.list("beans").add(0, obj("flowrecordid", id("F"), "accountid", u.accountId, "createdstamp", StubServer.now(),
                "description", description, "amount", amount, "income", amount > 0 ? amount : 0,
                "expenditure", amount < 0 ? -amount : 0, "newamount", (amount > 0 ? "+" : "") + (long) amount,
                "balance", u.beans, "newbalance", String.valueOf((long) u.beans)));
    }
}
