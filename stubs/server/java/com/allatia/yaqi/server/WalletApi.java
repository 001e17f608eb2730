package com.allatia.yaqi.server;

import com.allatia.yaqi.server.Model.User;
import com.allatia.yaqi.server.StubServer.Fail;
import com.allatia.yaqi.server.StubServer.Msg;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.allatia.yaqi.server.AccountApi.find;
import static com.allatia.yaqi.server.StubServer.arr;
import static com.allatia.yaqi.server.StubServer.copy;
import static com.allatia.yaqi.server.StubServer.money;
import static com.allatia.yaqi.server.StubServer.now;
import static com.allatia.yaqi.server.StubServer.num;
import static com.allatia.yaqi.server.StubServer.obj;
import static com.allatia.yaqi.server.StubServer.str;

/** Wallets and ledgers (cash and U-beans), bank cards, withdrawals, recharge, coupons and invoices. */
final class WalletApi {
    private WalletApi() {
    }

    private static final List<String> BANKS = Arrays.asList("中国工商银行", "中国建设银行", "中国农业银行", "中国银行",
            "招商银行", "交通银行", "中国邮政储蓄银行");

    static void register(StubServer s) {
        Model m = s.model;
        // ---- accounts and ledgers ----
        s.on(r -> {
            User u = r.user();
            JsonObject cash = account(u, "cash", u.balance);
            JsonObject beans = account(u, "bean", u.beans);
            beans.add("accountEntities", arr(List.of(cash)));
            return arr(List.of(beans));
        }, "/tz-usertenant/user/getAccount.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject cash = account(u, r.path.contains("/driver/") ? "driver" : "passenger", u.balance);
            cash.add("accountEntities", arr(List.of(account(u, "cash", u.balance))));
            cash.add("bindCardBOList", arr(u.list("cards")));
            cash.addProperty("flag", !u.withdrawPwd.isEmpty());
            return cash;
        }, "/yaqi-networkcar/member/getAccount.htm", "/yaqi-networkcar/driver/getAccount.htm");
        s.on(r -> {
            User u = r.user();
            String q = r.s("queryType");
            List<JsonObject> l = new ArrayList<>();
            double in = 0, out = 0;
            for (JsonObject b : u.list("beans")) {
                in += num(b, "income");
                out += num(b, "expenditure");
                if (!"1".equals(q) && !"2".equals(q) || "1".equals(q) == num(b, "income") > 0) l.add(b.deepCopy());
            }
            // The app shows the first row's income/expenditure as the totals of the list.
            for (JsonObject b : l) {
                b.addProperty("income", (long) in);
                b.addProperty("expenditure", (long) out);
            }
            return arr(l);
        }, "/tz-usertenant/user/findAccountRecordList.htm");
        s.on(r -> {
            User u = r.user();
            String q = r.s("queryType");
            double in = 0, out = 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : u.list("water")) {
                boolean income = num(w, "fee") > 0;
                if (income) in += num(w, "fee"); else out -= num(w, "fee");
                if ("0".equals(q) || q.isEmpty() || "2".equals(q) == income) l.add(w);
            }
            return obj("income", money(in), "expend", money(out), "appWaterDetailBOList", arr(l));
        }, "/yaqi-networkcar/water/getWaterListByApp.htm");
        s.on(r -> {
            User u = r.user();
            double price = r.d("price", 0);
            long usable = (long) Math.min(u.beans, Math.ceil(price));
            return obj("availableBean", String.valueOf(usable), "useCarAvailableBean", usable, "totalBean", String.valueOf((long) u.beans),
                    "beforePrice", money(price), "afterPrice", money(Math.max(0, price - usable)),
                    "userCarAfterPrice", money(Math.max(0, price - usable)), "minPrice", "0.00", "percentage", "100",
                    "capbean", String.valueOf((long) u.beans), "text", "1优豆抵扣1元");
        }, "/yaqi-charging/offset/getOffsetBeanRole.htm");

        // ---- bank cards ----
        s.on(r -> {
            if (!r.s("bankCard", "bindcardNumber").matches("\\d{12,19}")) throw new Fail("4001", "银行卡号格式错误");
            if (!r.s("idCard").isEmpty() && !r.s("idCard").matches("\\d{17}[\\dXx]")) throw new Fail("4002", "身份证号格式错误");
            return new Msg("校验通过", true);
        }, "/tz-ias/hjbCheck/checkBankCard3Factors.htm");
        s.on(r -> {
            User u = r.user();
            if (!r.s("bindcardNumber").matches("\\d{12,19}")) throw new Fail("4001", "银行卡号格式错误");
            for (JsonObject c : u.list("cards"))
                if (str(c, "bindcardNumber").equals(r.s("bindcardNumber"))) throw new Fail("4003", "该银行卡已绑定");
            u.list("cards").add(card(u, m.id("BC"), r.body));
            return new Msg("绑定成功", true);
        }, "/yaqi-networkcar/bind/addBindCard.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject c = find(u.list("cards"), "bindcardId", r.s("bindcardId"));
            copy(card(u, r.s("bindcardId"), r.body), c, "bindcardName", "bindcardNumber", "bankName", "bankAddress", "bankLogo", "color");
            return new Msg("修改成功", true);
        }, "/yaqi-networkcar/bind/updateBindCard.htm");
        s.on(r -> arr(r.user().list("cards")), "/yaqi-networkcar/bind/getBindCard.htm");
        s.on(r -> {
            User u = r.user();
            u.list("cards").remove(find(u.list("cards"), "bindcardId", r.s("bindcardId")));
            return new Msg("解绑成功", true);
        }, "/yaqi-networkcar/bind/deleteBindCard.htm");
        s.on(r -> bankCatalogue(), "/yaqi-networkcar/bank/getBankList.htm");

        // ---- withdrawal ----
        s.on(r -> {
            User u = r.user();
            String pwd = r.s("withdrawalPassword");
            if (!pwd.matches("[0-9A-Fa-f]{32}")) throw new Fail("4004", "提现密码格式错误");
            if (!u.withdrawPwd.isEmpty() || !r.s("verificationCode").isEmpty())
                m.checkCode(r.s("driverPhone").isEmpty() ? u.mobile : r.s("driverPhone"), "T", r.s("verificationCode"));
            u.withdrawPwd = pwd;
            return new Msg("提现密码设置成功", true);
        }, "/yaqi-networkcar/driver/addWithdrawalPassword.htm");
        s.on(r -> {
            User u = r.user();
            double amount = r.d("amount", 0);
            // The app hashes the password as MD5(MD5(p)+"<ZY>"+MD5(p)); with none set it sends the hash of "".
            String set = u.withdrawPwd.isEmpty() ? pwdHash("") : u.withdrawPwd;
            if (!set.equalsIgnoreCase(r.s("withdrawalPassword"))) throw new Fail("4006", "提现密码错误");
            if (amount <= 0) throw new Fail("4007", "请输入提现金额");
            if (amount > u.balance + 1e-9) throw new Fail("4008", "可提现余额不足");
            u.frozen += amount;
            m.cash(u, -amount, "提现");
            u.list("encash").add(0, obj("encashmentId", m.id("E"), "amount", amount, "status", 0, "applicationDate", now(),
                    "account", r.s("account"), "bankName", r.s("bankName"), "accountType", r.i("accountType", 1),
                    "type", r.i("type", 1), "initiatorId", u.userId, "initiatorName", u.displayName(), "initiatorPhone", u.mobile,
                    "balance", u.balance, "tenantid", Model.TENANT));
            return new Msg("提现申请已提交", true);
        }, "/yaqi-networkcar/encashment/applicationEncashment.htm");
        s.on(r -> arr(r.user().list("encash")), "/yaqi-networkcar/encashment/findEncashmentList.htm");

        // ---- /app recharge, bills, coupons ----
        List<JsonObject> rules = List.of(obj("id", 1, "recharge", 50, "gift", 5), obj("id", 2, "recharge", 100, "gift", 15),
                obj("id", 3, "recharge", 200, "gift", 40));
        s.on(r -> arr(rules), "/app/rechargeAllocation/list");
        s.on(r -> rules.get(0), "/app/member/allocation");
        s.on(r -> {
            User u = r.user();
            JsonObject rule = rules.stream().filter(x -> str(x, "id").equals(r.s("rechargeAllocationId"))).findFirst()
                    .orElseThrow(() -> new Fail("4009", "充值档位不存在"));
            String no = m.id("RC");
            u.list("recharges").add(obj("no", no, "rule", rule, "method", r.s("method"), "paid", false));
            if (r.s("method").toLowerCase().contains("w") || "2".equals(r.s("method")))
                return obj("appid", "wx_stub", "partnerid", "stub", "prepayid", "prepay_" + no, "packageValue", "Sign=WXPay",
                        "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STUB");
            return "alipay_sdk=stub&out_trade_no=" + no + "&total_amount=" + str(rule, "recharge");
        }, "/app/payment/recharge");
        s.on(r -> {
            User u = r.user();
            boolean recharge = r.path.contains("recharge");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : u.list("water")) {
                double fee = num(w, "fee");
                if (recharge == fee > 0)
                    l.add(obj("createDate", System.currentTimeMillis(), "type", recharge ? "recharge" : "consume",
                            "amount", Math.abs(fee), "beforeAmount", 0, "meno", str(w, "title")));
            }
            return arr(l);
        }, "/app/member/bill/rechargeList", "/app/member/bill/consumeList");
        s.on(r -> {
            User u = r.user();
            String n = r.s("number");
            if (!n.matches("[A-Za-z0-9]{6,20}")) throw new Fail("4010", "兑换码无效");
            for (JsonObject c : u.list("coupons")) if (str(c, "id").equals(n)) throw new Fail("4011", "该兑换码已使用");
            u.list("coupons").add(obj("id", n, "name", "打车优惠券", "amount", 5, "discount", 0, "discountsCondition", 20,
                    "type", "1", "expireDate", System.currentTimeMillis() + 30L * 86400000, "isUsed", false, "isExpire", false));
            return new Msg("兑换成功", true);
        }, "/app/coupon/exchange");
        s.on(r -> arr(r.user().list("coupons")), "/yaqi-order/order/getOrderByStateList.htm");
        s.on(r -> {
            r.user().list("feedback").add(StubServer.copyAll(r.body, obj("time", now())));
            return new Msg("感谢您的反馈", true);
        }, "/app/member/feedback/save");

        // ---- invoices (over paid rides) ----
        s.on(r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : m.rides.values())
                if (u.userId.equals(str(o, "memberId")) && o.get("status").getAsInt() == 21 && !o.has("invoiceId"))
                    l.add(invoiceOrder(o));
            return arr(l);
        }, "/app/member/order/unInvoiced");
        s.on(r -> {
            User u = r.user();
            List<String> sns = Arrays.asList(r.s("orderSns").split("[,;\\s]+"));
            double total = 0;
            int n = 0;
            int id = u.list("invoices").size() + 1;
            for (JsonObject o : m.rides.values())
                if (sns.contains(str(o, "sn")) && u.userId.equals(str(o, "memberId")) && !o.has("invoiceId")) {
                    o.addProperty("invoiceId", id);
                    total += num(o.getAsJsonObject("orderPayBO"), "orderFee");
                    n++;
                }
            if (n == 0) throw new Fail("4012", "请选择要开票的行程");
            if (!r.s("email").contains("@")) throw new Fail("4013", "请输入正确的邮箱");
            JsonObject inv = copy(r.body, obj("id", id, "createDate", System.currentTimeMillis(), "type", "electronic",
                    "account", (int) Math.round(total), "status", "1", "orderNumber", n, "phone", u.mobile),
                    "titleType", "title", "taxpayerIdentityNumber", "content", "memo", "addressPhone", "bankAccount", "email");
            u.list("invoices").add(0, inv);
            return new Msg("开票申请已提交", true);
        }, "/app/member/invoice/electronic");
        s.on(r -> arr(r.user().list("invoices")), "/app/member/invoice/list");
        s.on(r -> find(r.user().list("invoices"), "id", r.s("invoiceId", "id")), "/app/member/invoice/detail");
        s.on(r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : m.rides.values())
                if (u.userId.equals(str(o, "memberId")) && str(o, "invoiceId").equals(r.s("id"))) l.add(invoiceOrder(o));
            return arr(l);
        }, "/app/member/invoice/orderList");
    }

    private static String pwdHash(String p) {
        String h = md5(p);
        return md5(h + "<ZY>" + h);
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8)))
                b.append(String.format("%02X", x & 0xFF));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject account(User u, String role, double amount) {
        return obj("accountid", u.accountId, "userid", u.userId, "phone", u.mobile, "personname", u.displayName(),
                "account", u.mobile, "accountrole", role, "platform", "WYC", "tenantid", Model.TENANT,
                "balance", amount + ("bean".equals(role) ? 0 : u.frozen), "availablebalance", amount, "freezeAmount", "bean".equals(role) ? 0 : u.frozen,
                "newbalance", "bean".equals(role) ? String.valueOf((long) amount) : money(amount + u.frozen).getAsString(),
                "newavailablebalance", "bean".equals(role) ? String.valueOf((long) amount) : money(amount).getAsString(),
                "newFreezeAmount", "bean".equals(role) ? "0" : money(u.frozen).getAsString());
    }

    private static JsonObject card(User u, String id, JsonObject body) {
        String no = str(body, "bindcardNumber");
        String bank = str(body, "bankName");
        int i = Math.max(0, BANKS.indexOf(bank));
        return obj("bindcardId", id, "bindcardName", str(body, "bindcardName"), "bindcardNumber", no, "bankName", bank,
                "bankAddress", str(body, "bankAddress"), "bankLogo", "", "color", new String[]{"#E64340", "#3F7BEA", "#1BA784"}[i % 3],
                "userId", u.userId, "tenantid", Model.TENANT);
    }

    private static JsonObject bankCatalogue() {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < BANKS.size(); i++) l.add(obj("bankName", BANKS.get(i), "sort", i + 1));
        return obj("records", arr(l), "total", l.size());
    }

    private static JsonObject invoiceOrder(JsonObject o) {
        return obj("sn", str(o, "sn"), "status", "paid", "type", str(o, "orderType"), "departure", str(o, "departure"),
                "destination", str(o, "destination"), "memberAmount", num(o.getAsJsonObject("orderPayBO"), "orderFee"),
                "createDate", System.currentTimeMillis(), "appointmentDate", System.currentTimeMillis());
    }
}
