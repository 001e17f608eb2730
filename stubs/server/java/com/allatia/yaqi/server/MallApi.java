/*
 * Registers the shop routes on the StubServer, each as a lambda that answers from a fixed
 * six-product catalogue built once in register and from the per-user "cart", "shopOrders" and
 * "shopAddresses" lists held in the Model. Request values are looked up under several alternative
 * keys, and multi-item fields are parsed as comma, semicolon or pipe separated lists by split.
 * Placing an order reuses the preview pricing, takes the named, default or first address, and
 * drops the ordered goods from the cart. Status changes go through setStatus; the overload that
 * takes the Model credits the gift beans when an unpaid order moves to paid, shipped or done, and
 * getOrderFee and setOrder use it. Failures are raised as Fail with a code and a message.
 */
package com.allatia.yaqi.server;

import com.allatia.yaqi.server.Model.User;
import com.allatia.yaqi.server.StubServer.Fail;
import com.allatia.yaqi.server.StubServer.Msg;
import com.allatia.yaqi.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.allatia.yaqi.server.AccountApi.find;
import static com.allatia.yaqi.server.StubServer.arr;
import static com.allatia.yaqi.server.StubServer.money;
import static com.allatia.yaqi.server.StubServer.now;
import static com.allatia.yaqi.server.StubServer.num;
import static com.allatia.yaqi.server.StubServer.obj;
import static com.allatia.yaqi.server.StubServer.str;

/**
 * The shop: a small catalogue, banner, news, cart, shipping addresses and orders (status 0 unpaid → 1 paid → 2 shipped →
 * 3 done; 7 cancelled; 8 refunding → 6 refunded). Request keys of the shop's JSON builder are read under their usual spellings.
 */
final class MallApi {
    private MallApi() {
    }

    private static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        String[] names = {"0", "待付款", "1", "待发货", "2", "待收货", "3", "已完成", "6", "已退款", "7", "已取消", "8", "退款中",
                "9", "同意退款", "10", "拒绝退款"};
        for (int i = 0; i < names.length; i += 2) STATUS.put(names[i], names[i + 1]);
    }

    private static final String[] ID = {"goods_id", "goodsId", "goodsid", "productId", "product_id", "id"};
    private static final String[] SPEC = {"spec_id", "specId", "specid", "spec"};
    private static final String[] NUM = {"goods_num", "goodsNum", "num", "number", "count"};

    static void register(StubServer s) {
        Model m = s.model;
        List<JsonObject> sorts = List.of(obj("id", "1", "name", "出行好物", "isCheck", 0), obj("id", "2", "name", "数码配件", "isCheck", 0),
                obj("id", "3", "name", "生活日用", "isCheck", 0));
        List<JsonObject> products = new ArrayList<>();
        String[][] p = {{"1", "车载手机支架", "39.00", "59.00"}, {"1", "汽车香薰", "29.90", "49.00"},
                {"2", "快充数据线", "19.90", "39.00"}, {"2", "蓝牙耳机", "129.00", "199.00"},
                {"3", "保温杯", "59.00", "89.00"}, {"3", "折叠雨伞", "35.00", "55.00"}};
        for (int i = 0; i < p.length; i++) {
            String id = String.valueOf(101 + i), img = s.url() + "/files/product" + id + ".png";
            products.add(obj("id", id, "sortId", p[i][0], "name", p[i][1], "price", p[i][2], "marketPrice", p[i][3],
                    "headImg", img, "sales", String.valueOf(50 + 7 * i), "giveBean", String.valueOf(2 + i), "stock", "100",
                    "postage", "0", "freightDescribe", "包邮", "exempt", "0", "text", p[i][1] + "，品质保证", "courierType", 1,
                    "detail", "<p>" + p[i][1] + "</p><img src=\"" + img + "\"/>", "percentage", 30 + 10 * i,
                    "spec", arr(List.of(obj("id", id + "1", "name", "规格", "value", "标准款", "isCheck", 1),
                            obj("id", id + "2", "name", "规格", "value", "升级款", "isCheck", 0)))));
        }
        // ---- catalogue ----
        s.on(r -> arr(products.subList(0, 3).stream().map(x -> obj("id", str(x, "id"), "bannerImg", str(x, "headImg"))).toList()),
                "/mall/product/getBannerList.htm");
        s.on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : sorts) {
                List<JsonObject> ps = products.stream().filter(x -> str(x, "sortId").equals(str(c, "id"))).toList();
                l.add(obj("text", str(c, "name"), "id", str(c, "id"), "puoductList", arr(ps)));
            }
            return r.i("pageno", 1) > 1 ? arr(List.of()) : arr(l);
        }, "/mall/product/getIndexProductList.htm");
        s.on(r -> arr(sorts), "/mall/product/getProductSort.htm");
        s.on(r -> {
            String cat = r.s("sortId", "cate", "categoryId", "category", "classifyId", "typeId", "productSort");
            String key = r.s("key", "keyword", "keyWord", "name", "search");
            double lo = r.d("minPrice", r.d("price1", 0)), hi = r.d("maxPrice", r.d("price2", 1e9));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : products)
                if ((cat.isEmpty() || str(x, "sortId").equals(cat)) && (key.isEmpty() || str(x, "name").contains(key))
                        && num(x, "price") >= lo && num(x, "price") <= hi) l.add(x);
            // sale 2/1: best/least selling first; sort 1/2: cheapest/dearest first
            int sale = r.i("sale", 0), sort = r.i("sort", 0);
            if (sale > 0) l.sort((a, b) -> Double.compare(num(a, "sales"), num(b, "sales")) * (sale == 2 ? -1 : 1));
            if (sort > 0) l.sort((a, b) -> Double.compare(num(a, "price"), num(b, "price")) * (sort == 2 ? -1 : 1));
            if (r.i("pageno", 1) > 1 || r.i("pageNo", 1) > 1) l.clear();
            return obj("records", arr(l), "total", l.size(), "size", 20, "current", 1, "pages", 1);
        }, "/mall/product/getProductList.htm");
        s.on(r -> {
            JsonObject x = product(products, r.s(ID));
            JsonObject d = x.deepCopy();
            d.add("activity", obj("name", "满88元包邮", "title", "包邮活动", "column", "满额包邮",
                    "describe", "单笔订单满88元免运费", "dateTime", "长期有效"));
            return d;
        }, "/mall/product/getProductDetil.htm");
        s.on(r -> obj("countdown", String.valueOf(6 * 3600), "text", "限时抢购", "value", arr(products.subList(3, 6))),
                "/mall/product/getTimeLimitRecommendedProduct.htm");
        s.on(r -> obj("records", r.i("pageno", 1) > 1 ? new JsonArray() : arr(products.subList(3, 6)), "total", 3),
                "/mall/product/getTimeLimitProductList.htm");
        s.on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 1; i <= 3 && r.i("pageno", 1) <= 1; i++)
                l.add(obj("id", "N" + i, "title", "出行资讯 " + i, "content", "安全出行小贴士 " + i, "time", now(),
                        "head_img", s.url() + "/files/news" + i + ".png"));
            return obj("records", arr(l), "total", l.size());
        }, "/mall/news/getNewsList.htm");

        // ---- cart ----
        s.on(r -> arr(r.user().list("cart")), "/mall/shoppingCart/getShoppingCartList.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject x = product(products, r.s(ID));
            String spec = r.s(SPEC).isEmpty() ? str(x.getAsJsonArray("spec").get(0).getAsJsonObject(), "id") : r.s(SPEC);
            int n = Math.max(1, r.i(firstKey(r, NUM), 1));
            for (JsonObject c : u.list("cart"))
                if (str(c, "goodsId").equals(str(x, "id")) && str(c, "specId").equals(spec)) {
                    c.addProperty("goodsNum", String.valueOf(Integer.parseInt(str(c, "goodsNum")) + n));
                    return new Msg("已加入购物车", true);
                }
            u.list("cart").add(obj("id", m.id("CT"), "goodsId", str(x, "id"), "goodsName", str(x, "name"),
                    "goodsImg", str(x, "headImg"), "goodsPrice", str(x, "price"), "goodsNum", String.valueOf(n),
                    "specId", spec, "specName", specName(x, spec), "giveBean", str(x, "giveBean"), "exempt", "0",
                    "freightDescribe", "包邮", "isCheck", 0));
            return new Msg("已加入购物车", true);
        }, "/mall/shoppingCart/addShoppingCart.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject c = find(u.list("cart"), "id", r.s("cartId", "cart_id", "id"));
            int n = r.i(firstKey(r, NUM), 1), stock = (int) num(product(products, str(c, "goodsId")), "stock");
            if (n < 1) throw new Fail("5001", "数量不能小于1");
            c.addProperty("goodsNum", String.valueOf(Math.min(n, stock)));
            return obj("stock", stock, "num", Math.min(n, stock));
        }, "/mall/shoppingCart/updateShoppingCartGoods.htm");
        s.on(r -> {
            User u = r.user();
            List<String> goods = split(r.s(ID)), specs = split(r.s(SPEC)), carts = split(r.s("cartId", "cart_id"));
            u.list("cart").removeIf(c -> carts.contains(str(c, "id")) || goods.contains(str(c, "goodsId"))
                    && (specs.isEmpty() || specs.contains(str(c, "specId"))));
            return new Msg("删除成功", true);
        }, "/mall/shoppingCart/deleteShoppingCartGoods.htm");

        // ---- orders ----
        s.on(r -> preview(products, r), "/mall/order/postOrderDetail.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject pre = preview(products, r);
            List<JsonObject> addrs = u.list("shopAddresses");
            String addrId = r.s("addrId", "addressId", "address_id");
            JsonObject addr = null;
            for (JsonObject a : addrs) if (str(a, "id").equals(addrId) || addr == null && "1".equals(str(a, "isDefault"))) addr = a;
            if (addr == null && !addrs.isEmpty()) addr = addrs.get(0);
            if (addr == null) throw new Fail("5003", "请先添加收货地址");
            String id = m.id("MO"), no = "NO" + System.currentTimeMillis() + id;
            JsonArray goods = new JsonArray();
            for (JsonElement g : pre.getAsJsonArray("goodslist")) {
                JsonObject gl = g.getAsJsonObject().deepCopy();
                gl.addProperty("id", m.id("MG"));
                gl.addProperty("order_no", no);
                gl.addProperty("user_id", u.userId);
                gl.addProperty("goods_spec_name", str(gl, "goods_spec"));
                gl.addProperty("goods_postage", "0");
                goods.add(gl);
            }
            JsonObject o = obj("id", id, "order_no", no, "user_id", u.userId, "status", "0", "statusname", STATUS.get("0"),
                    "total", str(pre, "total"), "goods_num", str(pre, "num"), "give_bean", str(pre, "giveBean"), "postage", "0",
                    "receive_user", str(addr, "name"), "receive_phone", str(addr, "phone"),
                    "receive_attr", str(addr, "province") + str(addr, "city") + str(addr, "area") + str(addr, "detail"),
                    "remark", r.s("remark", "message"), "created_at", now(), "updated_at", now(), "type", 1,
                    "deliver_com", "", "deliver_no", "", "refuse_type", "", "refuse_reason", "", "refund_number", "",
                    "goods_list", goods);
            u.list("shopOrders").add(0, o);
            for (JsonElement g : goods)
                u.list("cart").removeIf(c -> str(c, "goodsId").equals(str(g.getAsJsonObject(), "goods_id"))
                        && str(c, "specId").equals(str(g.getAsJsonObject(), "spec_id")));
            return new Msg("下单成功", obj("orderId", id, "orderNo", no, "price", str(pre, "total")));
        }, "/mall/order/orderPost.htm");
        s.on(r -> {
            JsonObject o = order(r.user(), r.s("orderNo", "orderId", "no", "order_no"));
            if (!"0".equals(str(o, "status"))) throw new Fail("5004", "订单不是待付款状态");
            String no = str(o, "order_no");
            if (r.path.contains("wechat"))
                return obj("appid", "wx_stub", "partnerid", "stub", "prepayid", "prepay_" + no, "packageValue", "Sign=WXPay",
                        "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STUB").toString();
            return "alipay_sdk=stub&out_trade_no=" + no + "&total_amount=" + str(o, "total");
        }, "/mall/mallpay/payByAliPay.htm", "/mall/mallpay/payByWeChat.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject o = order(u, r.s("orderId", "orderNo", "no"));
            if ("0".equals(str(o, "status"))) setStatus(m, u, o, "1");
            return obj("giveBean", str(o, "give_bean"), "give_bean", str(o, "give_bean"), "price", str(o, "total"),
                    "orderNo", str(o, "order_no"), "status", str(o, "status"));
        }, "/mall/order/getOrderFee.htm");
        s.on(r -> {
            User u = r.user();
            String type = r.s("type");
            String want = "1".equals(type) ? "0" : "2".equals(type) ? "1" : "3".equals(type) ? "2" : "";
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : u.list("shopOrders")) if (want.isEmpty() || want.equals(str(o, "status"))) l.add(o);
            int from = Math.max(0, r.i("perPage", 1) - 1) * 10; // perPage is the page number, 10 a page
            return obj("statusArr", arr(new ArrayList<>(STATUS.values())), "orders", arr(l.subList(Math.min(from, l.size()),
                    Math.min(from + 10, l.size()))));
        }, "/mall/order/getOrderList.htm");
        s.on(r -> {
            JsonObject d = order(r.user(), r.s("no", "order_no", "orderNo", "id")).deepCopy();
            String[] camel = {"createdAt", "created_at", "paymentTime", "payment_time", "deliverTime", "deliver_time",
                    "completionTime", "completion_time", "toRefundTime", "refund_time", "refundTime", "refund_time"};
            for (int i = 0; i < camel.length; i += 2) d.addProperty(camel[i], str(d, camel[i + 1]));
            return d;
        }, "/mall/order/getOrderDetail.htm");
        s.on(r -> {
            int[] c = new int[11];
            for (JsonObject o : r.user().list("shopOrders")) c[Integer.parseInt(str(o, "status"))]++;
            return obj("waitPay", c[0], "payNotDeliver", c[1], "alreadyDeliver", c[2], "alreadyDone", c[3], "alreadyCancel", c[7],
                    "applyRefund", c[8], "countRefund", c[8] + c[9] + c[10], "refund", c[6], "againstRefund", c[10],
                    "agreeRefund", 0, "agreeReturn", 0, "returning", 0);
        }, "/mall/order/countStatus.htm");
        s.on(r -> {
            JsonObject o = order(r.user(), r.s("no", "order_no", "orderNo", "id"));
            if (!"0".equals(str(o, "status"))) throw new Fail("5005", "当前订单不可取消");
            setStatus(o, "7");
            o.addProperty("cancel_reason", r.s("describe", "cancel_reason", "reason", "cancelReason"));
            return new Msg("订单已取消", true);
        }, "/mall/order/cancelOrder.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject o = order(u, r.s("no", "order_no", "orderNo", "id"));
            if (!List.of("3", "6", "7").contains(str(o, "status"))) throw new Fail("5006", "当前订单不可删除");
            u.list("shopOrders").remove(o);
            return new Msg("删除成功", true);
        }, "/mall/order/deleteOrder.htm");
        s.on(r -> {
            JsonObject o = order(r.user(), r.s("no", "order_no", "orderNo", "id"));
            if (!"1".equals(str(o, "status")) && !"2".equals(str(o, "status"))) throw new Fail("5007", "当前订单不可确认收货");
            setStatus(o, "3");
            o.addProperty("completion_time", now());
            return new Msg("已确认收货", true);
        }, "/mall/order/confirmReceiveGoods.htm");
        s.on(r -> {
            JsonObject o = order(r.user(), r.s("no", "order_no", "orderNo", "id"));
            if (!List.of("1", "2", "3").contains(str(o, "status"))) throw new Fail("5008", "当前订单不可退款");
            setStatus(o, "8");
            o.addProperty("cancel_reason", r.s("describe", "reason", "refund_reason", "remark"));
            o.addProperty("refund_time", now());
            o.addProperty("refund_number", "RF" + str(o, "order_no"));
            return new Msg("退款申请已提交", true);
        }, "/mall/order/initRefund.htm");

        // ---- shipping addresses ----
        s.on(r -> arr(r.user().list("shopAddresses")), "/mall/address/getAddressList.htm");
        s.on(r -> {
            User u = r.user();
            boolean update = r.path.contains("update");
            if (!r.s("phone").matches("1\\d{10}")) throw new Fail("5009", "请输入正确的手机号");
            if (r.s("name").isEmpty() || r.s("detail").isEmpty()) throw new Fail("5010", "请填写完整的收货信息");
            JsonObject a = update ? find(u.list("shopAddresses"), "id", r.s("addrId", "id")) : obj("id", m.id("SA"), "uid", u.userId,
                    "createdAt", now(), "province", "", "area", "", "isDefault", u.list("shopAddresses").isEmpty() ? "1" : "0");
            StubServer.copy(r.body, a, "name", "phone", "province", "city", "area", "detail");
            a.addProperty("updatedAt", now());
            if ("1".equals(r.s("isDefault"))) makeDefault(u, a);
            if (!update) u.list("shopAddresses").add(a);
            return new Msg("保存成功", true);
        }, "/mall/address/addAddress.htm", "/mall/address/updateAddress.htm");
        s.on(r -> {
            User u = r.user();
            makeDefault(u, find(u.list("shopAddresses"), "id", r.s("addrId", "id")));
            return new Msg("已设为默认地址", true);
        }, "/mall/address/updateDefaultAddress.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject a = find(u.list("shopAddresses"), "id", r.s("addrId", "id"));
            u.list("shopAddresses").remove(a);
            if ("1".equals(str(a, "isDefault")) && !u.list("shopAddresses").isEmpty()) makeDefault(u, u.list("shopAddresses").get(0));
            return new Msg("删除成功", true);
        }, "/mall/address/deleteAddress.htm");
    }

    /** Test hook: moves the user's latest (or the given) order to a status, as payment notices and shipping would. */
    static JsonObject setOrder(StubServer s, Req r) {
        User u = s.model.byAny(r.s("mobile"));
        if (u == null || u.list("shopOrders").isEmpty()) throw new Fail("5013", "订单不存在");
        JsonObject o = r.s("no").isEmpty() ? u.list("shopOrders").get(0) : order(u, r.s("no"));
        String st = r.s("status");
        setStatus(s.model, u, o, st);
        if ("2".equals(st)) {
            o.addProperty("deliver_time", now());
            o.addProperty("deliver_com", "顺丰速运");
            o.addProperty("deliver_no", "SF" + str(o, "id"));
        }
        return o;
    }

    /** The order preview: goods ids, numbers and specs (comma-separated lists) priced from the catalogue. */
    private static JsonObject preview(List<JsonObject> products, Req r) {
        List<String> ids = split(r.s(ID)), nums = split(r.s(NUM)), specs = split(r.s(SPEC));
        if (ids.isEmpty()) throw new Fail("5011", "请选择商品");
        JsonArray goods = new JsonArray();
        double total = 0;
        int count = 0, beans = 0;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject x = product(products, ids.get(i));
            int n = i < nums.size() ? Math.max(1, Integer.parseInt(nums.get(i).replaceAll("\\D", "0"))) : 1;
            String spec = i < specs.size() ? specs.get(i) : str(x.getAsJsonArray("spec").get(0).getAsJsonObject(), "id");
            goods.add(obj("goods_id", str(x, "id"), "goods_img", str(x, "headImg"), "goods_name", str(x, "name"),
                    "goods_num", String.valueOf(n), "goods_price", str(x, "price"), "goods_spec", specName(x, spec),
                    "spec_id", spec, "give_bean", String.valueOf((int) num(x, "giveBean") * n)));
            total += num(x, "price") * n;
            count += n;
            beans += (int) num(x, "giveBean") * n;
        }
        return obj("goodslist", goods, "total", money(total), "num", String.valueOf(count), "giveBean", String.valueOf(beans),
                "postage", "0", "activity", null);
    }

    private static JsonObject product(List<JsonObject> products, String id) {
        for (JsonObject x : products) if (str(x, "id").equals(id)) return x;
        throw new Fail("5012", "商品不存在");
    }

    private static String specName(JsonObject x, String spec) {
        for (JsonElement e : x.getAsJsonArray("spec")) if (str(e.getAsJsonObject(), "id").equals(spec)) return str(e.getAsJsonObject(), "value");
        return "标准款";
    }

    private static JsonObject order(User u, String key) {
        for (JsonObject o : u.list("shopOrders")) if (str(o, "order_no").equals(key) || str(o, "id").equals(key)) return o;
        throw new Fail("5013", "订单不存在");
    }

    /** An unpaid order that becomes paid (or moves on to shipped or done) is paid now: its gift beans are credited, once. */
    private static void setStatus(Model m, User u, JsonObject o, String st) {
        if ("0".equals(str(o, "status")) && List.of("1", "2", "3").contains(st)) {
            o.addProperty("payment_time", now());
            m.beans(u, num(o, "give_bean"), "商城购物赠送 " + str(o, "order_no"));
        }
        setStatus(o, st);
    }

    private static void setStatus(JsonObject o, String st) {
        o.addProperty("status", st);
        o.addProperty("statusname", STATUS.get(st));
        o.addProperty("updated_at", now());
    }

    private static void makeDefault(User u, JsonObject a) {
        for (JsonObject x : u.list("shopAddresses")) x.addProperty("isDefault", x == a ? "1" : "0");
    }

    private static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        for (String p : s.split("[,;|]")) if (!p.trim().isEmpty()) l.add(p.trim());
        return l;
    }

    private static String firstKey(Req r, String[] keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return k;
        return keys[0];
    }
}
