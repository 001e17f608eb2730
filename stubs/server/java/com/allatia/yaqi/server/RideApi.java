/*
 * Registers the ride routes, which keep special-car orders in model.rides, free-ride orders in
 * model.free, invitations in model.invites and taxi orders in model.taxi, all as JSON objects
 * whose "status" is changed by move together with a timestamp. A new special-car order, or a
 * driver who starts listening, triggers dispatch, which gives each status-1 order to the first
 * listening approved driver through assign. The driver then steps the order by scene and bills it,
 * and settle pays the driver once the fare is paid. Free-ride passenger orders are linked to a
 * driver trip by driverOrderId in giveMember and are stepped by the freeStep routes. After
 * payment, finishFree closes that trip once none of its passenger orders is still active. News for
 * the other party is queued with Model.push, and the lookup helpers throw Fail for an unknown id.
 */
package com.allatia.yaqi.server;

import com.allatia.yaqi.server.Model.User;
import com.allatia.yaqi.server.StubServer.Fail;
import com.allatia.yaqi.server.StubServer.Msg;
import com.allatia.yaqi.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.allatia.yaqi.server.StubServer.arr;
import static com.allatia.yaqi.server.StubServer.copy;
import static com.allatia.yaqi.server.StubServer.money;
import static com.allatia.yaqi.server.StubServer.now;
import static com.allatia.yaqi.server.StubServer.num;
import static com.allatia.yaqi.server.StubServer.obj;
import static com.allatia.yaqi.server.StubServer.str;

/**
 * Orders: special car / express (int status 1 → 9 → 12 → 15 → 18 → 19 → 21, cancel 2/3), free ride (passenger 1, driver 21 → 5 → 11 → 12 →
 * 7 → 8 → 4 → 9, cancel 28), the /app taxi API, and driver/passenger locations. Events the other side must learn of
 * go to its push queue.
 */
final class RideApi {
    private RideApi() {
    }

    private static final String[] PLACE = {"departure", "departureLatitude", "departureLongitude", "destination",
            "destinationLatitude", "destinationLongitude"};

    static void register(StubServer s) {
        Model m = s.model;
        // ---- special car / express ----
        s.on(r -> quote(r), "/yaqi-charging/charging/getChargingBySpecial.htm");
        s.on(r -> {
            User u = r.user();
            if (!r.s("memberId").isEmpty() && m.byAny(r.s("memberId")) != null) u = m.byAny(r.s("memberId"));
            for (JsonObject o : m.rides.values())
                if (str(o, "memberId").equals(u.userId) && active(o)) throw new Fail("2001", "您有进行中的订单");
            String id = m.id("SC");
            JsonObject o = copy(r.body, obj("orderId", id, "sn", "SN" + id, "status", 1, "orderType", r.i("orderType", 0),
                    "memberId", u.userId, "createdstamp", now(), "payStatus", 0, "tenantid", Model.TENANT), PLACE);
            copy(r.body, o, "futurePrices", "futureIncome", "mile", "duration", "areaId", "endAreaId", "time", "driverType");
            o.addProperty("afterPrice", r.s("futurePrices"));
            o.add("memberEntity", obj("orderId", id, "memberId", u.userId, "memberName", r.s("memberName").isEmpty()
                    ? u.displayName() : r.s("memberName"), "memberPhone", r.s("memberPhone").isEmpty() ? u.mobile : r.s("memberPhone"),
                    "tenantid", Model.TENANT, "createdstamp", now()));
            m.rides.put(id, o);
            dispatch(s);
            return new Msg("下单成功", obj("orderId", id, "sn", str(o, "sn")));
        }, "/yaqi-travels/order/appointmentOrder.htm", "/yaqi-travels/booking_order/addMemberBookingOrder.htm");
        s.on(r -> {
            JsonObject o = ride(m, r.s("orderId"));
            User u = r.userOpt();
            if (u != null) {
                u.lat = r.d("latitude", u.lat);
                u.lng = r.d("longitude", u.lng);
            }
            o.add("memberLocation", obj("latitude", r.s("latitude"), "longitude", r.s("longitude"), "time", now()));
            return true;
        }, "/yaqi-location/member/addMemberLocationInformation.htm");
        s.on(r -> ride(m, r.s("orderId")), "/yaqi-travels/order/getOrderDetail.htm", "/yaqi-travels/order/getOrderDetails.htm",
                "/yaqi-travels/booking_order/getBookingOrderDetails.htm");
        s.on(r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : m.rides.values())
                if (u.userId.equals(str(o, "memberId")) || u.driverId.equals(str(o, "driverId"))) l.add(o);
            Collections.reverse(l);
            return obj("records", arr(l), "total", l.size(), "size", l.size(), "current", 1, "pages", 1);
        }, "/yaqi-travels/order/getOrderList.htm", "/yaqi-travels/order/getOrderListOfMember.htm",
                "/yaqi-travels/order/getOrderListOfDriver.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject o = assign(s, r.s("orderId"), u.driverId);
            return new Msg("接单成功", o != null);
        }, "/yaqi-travels/order/orderReceiving.htm", "/yaqi-travels/booking_order/captureBookingOrder.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject o = ride(m, r.s("orderId"));
            int st = o.get("status").getAsInt();
            int scene = r.i("scene", 0);
            if (!u.driverId.equals(str(o, "driverId"))) throw new Fail("2002", "不是您的订单");
            String p = prefix(o);
            User member = m.byAny(str(o, "memberId"));
            if (scene == 1 && st == 9) {
                move(o, 12);
                m.push(member, false, "司机已到达", "司机已到达上车点，请尽快上车", p + "03", str(o, "orderId"), "", null);
            } else if (scene == 2 && st == 12) {
                move(o, 15);
                o.addProperty("pickupTime", System.currentTimeMillis());
                m.push(member, false, "行程开始", "您已上车，行程开始", p + "04", str(o, "orderId"), "", null);
            } else if (scene == 3 && st == 15) {
                move(o, 18);
                bill(o, 0, 0, 0); // the base fare the receipt screen shows before extra fees
                o.addProperty("arriveTime", System.currentTimeMillis());
                m.push(member, false, "已到达目的地", "司机已到达目的地，请等待司机发起收款", p + "05", str(o, "orderId"), "", null);
            } else if (scene == 4 && (st == 18 || st == 19)) {
                bill(o, r.d("highwayFee", 0), r.d("parkingFee", 0), r.d("otherFee", 0));
                move(o, 19);
                m.push(member, false, "请支付车费", "司机已发起收款，车费" + str(o.getAsJsonObject("orderPayBO"), "orderFee") + "元",
                        p + "06", str(o, "orderId"), "", null);
            } else {
                throw new Fail("2003", "订单状态已变化，请刷新");
            }
            if (r.d("latitude", 0) != 0) {
                u.lat = r.d("latitude", 0);
                u.lng = r.d("longitude", 0);
            }
            return new Msg("操作成功", true);
        }, "/yaqi-travels/order/updateOrderStatus.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject o = ride(m, r.s("orderId"));
            int st = o.get("status").getAsInt();
            if (st != 1 && st != 9 && st != 12) throw new Fail("2004", "当前订单状态不可取消");
            User driver = m.byAny(str(o, "driverId"));
            boolean byDriver = driver != null && driver == u && !u.userId.equals(str(o, "memberId"));
            move(o, byDriver ? 3 : 2);
            o.addProperty("cancelReason", r.s("cancelReason", "reason"));
            String p = prefix(o);
            if (driver != null) driver.rideId = null;
            if (byDriver) m.push(m.byAny(str(o, "memberId")), false, "订单已取消", "司机取消了订单", p + "21", str(o, "orderId"), "", null);
            else if (driver != null) m.push(driver, true, "订单已取消", "乘客取消了订单", p + "20", str(o, "orderId"), "", null);
            return new Msg("取消成功", true);
        }, "/yaqi-travels/order/cancelOrderByMember.htm", "/yaqi-travels/order/cancelOrderByDriver.htm");
        s.on(r -> {
            JsonObject o = ride(m, r.s("orderId"));
            if (o.get("status").getAsInt() != 19 && o.get("status").getAsInt() != 18) throw new Fail("2005", "订单不可支付");
            o.addProperty("payType", r.s("payType"));
            o.addProperty("pendingUxd", r.s("uxdCount"));
            if (r.s("payType").equals("2"))
                return wechat(r.s("sn", "orderId"), r.d("amount", 0)).toString();
            return "alipay_sdk=stub&app_id=stub&out_trade_no=" + r.s("sn", "orderId") + "&total_amount=" + r.s("amount");
        }, "/yaqi-travels/order/checkOrderBeforePay.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject o = ride(m, r.s("orderId"));
            int st = o.get("status").getAsInt();
            if (st != 19 && st != 18 && st != 20) throw new Fail("2005", "订单不可支付");
            JsonObject pay = o.getAsJsonObject("orderPayBO");
            if (pay == null) pay = bill(o, 0, 0, 0);
            double fee = num(pay, "orderFee"), used = Math.min(r.d("uxdCount", 0), u.beans);
            if (fee - used > 0.001) throw new Fail("2006", "优豆不足以抵扣车费");
            if (used > 0) m.beans(u, -used, "优豆抵扣车费 " + str(o, "sn"));
            pay.addProperty("uxdCount", String.valueOf((long) used));
            pay.add("actualFee", money(0));
            settle(m, o, fee);
            return new Msg("支付成功", true);
        }, "/yaqi-travels/order/paySuccess.htm");

        // ---- driver listening and locations ----
        s.on(r -> {
            User u = r.user();
            if (!r.s("deviceToken").isEmpty()) u.driverDevice = r.s("deviceToken");
            String status = u.rideId != null ? "A" : u.listening ? "Y" : "N";
            return obj("status", status, "driverid", u.driverId, "vehicleid", u.vehicleId, "vehicleno", str(u.vehicle, "vehicleno"),
                    "brand", str(u.vehicle, "brand"), "vehiclecolor", str(u.vehicle, "vehiclecolor"), "orderId", u.rideId);
        }, "/yaqi-travels/driver/getDriverVehicleListenOrder.htm");
        s.on(r -> {
            User u = r.user();
            if (!"Y".equals(u.status("driver"))) throw new Fail("2007", "您还不是认证司机");
            u.listening = true;
            dispatch(s);
            return new Msg("开始听单", true);
        }, "/yaqi-travels/driver/openListenOrder.htm");
        s.on(r -> {
            r.user().listening = false;
            return new Msg("已停止听单", true);
        }, "/yaqi-travels/driver/closeListenOrder.htm");
        s.on(r -> {
            User u = r.user();
            double income = 0;
            int n = 0;
            for (JsonObject o : m.rides.values())
                if (u.driverId.equals(str(o, "driverId")) && o.get("status").getAsInt() == 21) {
                    n++;
                    income += num(o.getAsJsonObject("orderPayBO"), "driverFee");
                }
            return obj("orderCount", n, "income", money(income), "onlineTime", u.listening ? "1" : "0", "personid", u.personId);
        }, "/yaqi-travels/driver/getDriverDetailInfo.htm");
        s.on(r -> {
            User u = r.userOpt();
            if (u == null) u = m.byAny(r.s("personId", "personid"));
            if (u != null) {
                u.lat = r.d("latitude", u.lat);
                u.lng = r.d("longitude", u.lng);
            }
            return true;
        }, "/yaqi-location/driver/addDriverLocationInformation.htm", "/yaqi-travels/position_point/reportDriverPosition.htm");
        s.on(r -> {
            JsonObject o = ride(m, r.s("orderId"));
            JsonObject f = m.frames.get(str(o, "orderId"));
            if (f != null) return obj("latitude", str(f, "latitude"), "longitude", str(f, "longitude"), "time", now());
            User d = m.byAny(str(o, "driverId"));
            if (d != null && d.lat != 0) return obj("latitude", String.valueOf(d.lat), "longitude", String.valueOf(d.lng));
            return obj("latitude", str(o, "departureLatitude"), "longitude", str(o, "departureLongitude"));
        }, "/yaqi-location/driver/getDriverLocationInformation.htm");
        s.on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (User d : m.users.values())
                if (d.listening && d.rideId == null && d.lat != 0)
                    l.add(obj("driverId", d.driverId, "latitude", String.valueOf(d.lat), "longitude", String.valueOf(d.lng),
                            "vehicleno", str(d.vehicle, "vehicleno")));
            return r.path.contains("around") ? arr(Collections.singletonList(arr(l))) : arr(l);
        }, "/yaqi-location/driver/getDriverList.htm", "/yaqi-location/driver/getAroundDriverLocationsList.htm");

        // ---- free ride ----
        s.on(r -> {
            double mile = r.d("mile", 10), n = Math.max(1, r.d("number", 1));
            double fee = Math.round((8 + 1.2 * mile) * (n > 1 ? 1 + 0.5 * (n - 1) : 1) * 100) / 100.0;
            return obj("fee", fee, "driverPrice", money(fee * 0.9), "startingFare", 8, "mile", mile, "number", (int) n,
                    "thankFee", 0, "areaId", r.s("areaId"), "endAreaId", r.s("endAreaId"), "type", r.s("type"),
                    "ruleType", r.s("ruleType"), "tenantid", Model.TENANT);
        }, "/yaqi-charging/charging/getChargingByHitch.htm");
        s.on(r -> freeOrder(m, r, true), "/yaqi-free-ride/order/addMemberFreeRideOrder.htm");
        s.on(r -> freeOrder(m, r, false), "/yaqi-free-ride/order/addDriverOrder.htm");
        s.on(r -> {
            User u = r.user();
            boolean member = r.path.contains("member");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : m.free.values())
                if (u.userId.equals(str(o, "initiatorId")) && member == "1".equals(str(o, "orderType"))
                        && !"Y".equals(str(o, "deleted"))) l.add(o);
            Collections.reverse(l);
            return arr(l);
        }, "/yaqi-free-ride/order/getMemberOrderList.htm", "/yaqi-free-ride/order/getDriverOrderList.htm");
        s.on(r -> {
            JsonObject o = free(m, r.s("orderId"));
            o.addProperty("thankFee", r.s("thankFee"));
            return new Msg("感谢费已更新", true);
        }, "/yaqi-free-ride/order/updateMemberThankFee.htm");
        s.on(r -> {
            JsonObject o = free(m, r.s("orderId"));
            if (r.s("status").isEmpty()) o.addProperty("deleted", "Y");
            else o.addProperty("status", r.i("status", 0));
            return true;
        }, "/yaqi-free-ride/order/updateOrderStatus.htm");
        s.on(r -> {
            JsonObject d = free(m, r.s("orderId"));
            move(d, 28);
            d.addProperty("cancelReason", r.s("cancelReason"));
            for (JsonObject o : m.free.values())
                if (str(o, "driverOrderId").equals(str(d, "orderId")) && active(o)) {
                    unlink(o);
                    m.push(m.byAny(str(o, "initiatorId")), false, "车主取消了行程", r.s("cancelReason"), "10",
                            str(o, "orderId"), str(d, "orderId"), null);
                }
            return new Msg("取消成功", true);
        }, "/yaqi-free-ride/order/cancelDriverOrder.htm");
        s.on(r -> {
            JsonObject own = free(m, r.s("orderId"));
            boolean member = "1".equals(str(own, "orderType"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : m.free.values())
                if (member != "1".equals(str(o, "orderType")) && o.get("status").getAsInt() == waiting(o)
                        && !str(o, "initiatorId").equals(str(own, "initiatorId")))
                    l.add(member ? driverView(m, o, own) : memberView(o, own));
            // the driver's sort: 1 earliest departure, 2 least detour, 3 highest fare (0 as published)
            int sort = r.i("sort", 0);
            if (sort == 1) l.sort(java.util.Comparator.comparing(o -> str(o, "appointmentDate") + " " + str(o, "appointmentTime")));
            if (sort == 2) l.sort(java.util.Comparator.comparingDouble(o -> num(o, "departureDdistance") + num(o, "destinationDdistance")));
            if (sort == 3) l.sort(java.util.Comparator.comparingDouble(o -> -num(o, "driverPrice")));
            return arr(l);
        }, "/yaqi-algorithm/algorithm/getMemberListBySearch.htm", "/yaqi-algorithm/algorithm/getDriverListBySearch.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject mo = free(m, r.s("memberOrderId")), dord = free(m, r.s("driverOrderId"));
            boolean byMember = u.userId.equals(str(mo, "initiatorId"));
            JsonObject inv = obj("invitationId", m.id("I"), "match", r.s("match").isEmpty() ? "90" : r.s("match"),
                    "type", byMember ? "1" : "2", "orderId", byMember ? str(dord, "orderId") : str(mo, "orderId"),
                    "memberOrderId", str(mo, "orderId"), "driverOrderId", str(dord, "orderId"), "state", "0",
                    "description", byMember ? "乘客邀请您同行" : "车主邀请您同行", "createdstamp", now(),
                    "driverMatchAlgorithmBO", memberView(mo, dord), "matchAlgorithmBO", driverView(m, dord, mo));
            m.invites.add(inv);
            if (byMember) m.push(m.byAny(str(dord, "initiatorId")), true, "乘客邀请", "有乘客邀请您同行", "1",
                    str(mo, "orderId"), str(dord, "orderId"), null);
            else m.push(m.byAny(str(mo, "initiatorId")), false, "车主邀请", "有车主邀请您同行", "2",
                    str(mo, "orderId"), str(dord, "orderId"), null);
            return new Msg("邀请已发送", true);
        }, "/yaqi-free-ride/neworder/dropByRequest.htm");
        s.on(r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject i : m.invites) {
                JsonObject mo = m.free.get(str(i, "memberOrderId")), d = m.free.get(str(i, "driverOrderId"));
                if (mo != null && u.userId.equals(str(mo, "initiatorId")) || d != null && u.userId.equals(str(d, "initiatorId")))
                    l.add(i);
            }
            Collections.reverse(l);
            return arr(l);
        }, "/yaqi-free-ride/neworder/getInvitationRecord.htm");
        s.on(r -> {
            JsonObject mo = free(m, r.s("memberOrderId")), d = free(m, r.s("driverOrderId"));
            if (mo.get("status").getAsInt() != 1) throw new Fail("2008", "该乘客已被其他车主接单");
            mo.addProperty("driverOrderId", str(d, "orderId"));
            move(mo, 5);
            move(d, 5);
            d.addProperty("vacancyCount", Math.max(0, d.get("vacancyCount").getAsInt() - mo.get("seatCount").getAsInt()));
            markInvites(m, mo, d, "1");
            m.push(m.byAny(str(mo, "initiatorId")), false, "车主已接单", "车主已确认同行", "3", str(mo, "orderId"), str(d, "orderId"), null);
            return new Msg("接单成功", true);
        }, "/yaqi-free-ride/neworder/giveMember.htm");
        s.on(r -> {
            JsonObject mo = free(m, r.s("memberOrderId")), d = free(m, r.s("driverOrderId"));
            markInvites(m, mo, d, "2");
            m.push(m.byAny(str(mo, "initiatorId")), false, "车主已拒绝", "车主拒绝了您的同行邀请", "5", str(mo, "orderId"), str(d, "orderId"), null);
            return true;
        }, "/yaqi-free-ride/neworder/driverRefuseOrder.htm");
        freeStep(s, "/yaqi-free-ride/neworder/driverEnterGuest.htm", new int[]{5}, 11, false, "6", "车主已出发", "车主正在赶来");
        freeStep(s, "/yaqi-free-ride/neworder/arriveOrigin.htm", new int[]{5, 11}, 12, false, "7", "车主已到达", "车主已到达上车点，请尽快上车");
        freeStep(s, "/yaqi-free-ride/neworder/confirmGetOn.htm", new int[]{5, 11, 12}, 7, true, "8", "行程开始", "乘客已上车");
        freeStep(s, "/yaqi-free-ride/neworder/driverArriveDestination.htm", new int[]{7, 25}, 8, false, "7", "已到达目的地", "请确认到达并支付");
        freeStep(s, "/yaqi-free-ride/neworder/memberArriveDestination.htm", new int[]{7, 8, 25}, 4, true, "4", "乘客已确认到达", "等待乘客支付");
        s.on(r -> {
            JsonObject o = free(m, r.s("orderId", "memberOrderId"));
            int st = o.get("status").getAsInt();
            if (st == 9 || st == 6 || st == 10 || st == 13 || st >= 26) throw new Fail("2009", "订单已结束");
            boolean member = "1".equals(str(o, "orderType")), byDriver = "2".equals(r.s("initiatingLogo"));
            move(o, member ? (byDriver ? 10 : 6) : 28); // a passenger order: 6 cancelled by the passenger, 10 by the driver
            o.addProperty("cancelReason", r.s("cancelReason"));
            if (member && !str(o, "driverOrderId").isEmpty()) {
                JsonObject d = m.free.get(str(o, "driverOrderId"));
                if (d != null) {
                    move(d, 21);
                    d.addProperty("vacancyCount", d.get("vacancyCount").getAsInt() + o.get("seatCount").getAsInt());
                    if (byDriver) m.push(m.byAny(str(o, "initiatorId")), false, "车主取消了行程", r.s("cancelReason"), "5", str(o, "orderId"), str(d, "orderId"), null);
                    else m.push(m.byAny(str(d, "initiatorId")), true, "乘客取消了行程", r.s("cancelReason"), "10", str(o, "orderId"), str(d, "orderId"), null);
                }
            } else if (!member) {
                for (JsonObject mo : m.free.values())
                    if (str(mo, "driverOrderId").equals(str(o, "orderId")) && active(mo)) {
                        unlink(mo);
                        m.push(m.byAny(str(mo, "initiatorId")), false, "车主取消了行程", r.s("cancelReason"), "10", str(mo, "orderId"), str(o, "orderId"), null);
                    }
            }
            return new Msg("取消成功", true);
        }, "/yaqi-free-ride/neworder/orderCancel.htm");
        s.on(r -> {
            User u = r.user();
            boolean driver = "2".equals(r.s("type")) || r.path.contains("driver");
            for (JsonObject o : m.free.values())
                if (u.userId.equals(str(o, "initiatorId")) && driver != "1".equals(str(o, "orderType")) && active(o))
                    return new Msg("您有进行中的行程，请完成后再发布", false);
            return true;
        }, "/yaqi-free-ride/neworder/isPublish.htm");
        s.on(r -> {
            JsonObject mo = r.s("memberOrderId").isEmpty() ? null : free(m, r.s("memberOrderId"));
            JsonObject d = mo != null ? m.free.get(str(mo, "driverOrderId")) : free(m, r.s("driverOrderId"));
            if (mo == null)
                for (JsonObject o : m.free.values()) if (str(o, "driverOrderId").equals(str(d, "orderId")) && active(o)) mo = o;
            User a = mo == null ? null : m.byAny(str(mo, "initiatorId")), b = d == null ? null : m.byAny(str(d, "initiatorId"));
            return obj("driverMatchAlgorithmBO", mo == null ? null : memberView(mo, d), "matchAlgorithmBO", d == null ? null : driverView(m, d, mo),
                    "secretNo", a != null && b != null ? "170" + b.mobile.substring(Math.max(0, b.mobile.length() - 8)) : "");
        }, "/yaqi-free-ride/neworder/driverMemberInfo.htm", "/yaqi-free-ride/neworder/getOrderInfoByMemberId.htm");
        s.on(r -> true, "/yaqi-free-ride/authentication/addAuthentication.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject mo = free(m, r.s("memberOrderId", "orderId"));
            if (mo.get("status").getAsInt() == 9) return new Msg("已支付", "");
            double amount = r.d("amount", num(mo, "exclusivePrice") + num(mo, "thankFee"));
            double uxd = Math.min(r.d("uxdCount", 0), u.beans);
            if (uxd > 0) m.beans(u, -uxd, "优豆抵扣车费 " + str(mo, "sn"));
            mo.addProperty("payDate", now());
            mo.addProperty("payType", r.s("payType"));
            move(mo, 9);
            u.list("water").add(0, obj("fee", money(-amount), "payDate", now(), "title", "顺风车车费 " + str(mo, "sn"), "income", false));
            finishFree(m, mo);
            return new Msg("支付成功", "");
        }, "/yaqi-free-ride/neworder/paySuccess.htm");
        s.on(r -> {
            JsonObject mo = free(m, r.s("memberOrderId"));   // a failed payment is recorded on the order
            mo.addProperty("payAbnormal", mo.has("payAbnormal") ? mo.get("payAbnormal").getAsInt() + 1 : 1);
            return true;
        }, "/yaqi-free-ride/neworder/payAbnormal.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject mo = free(m, r.s("orderId"));
            if (r.i("isShare", 0) != 1 || !mo.has("shareReward") || !u.userId.equals(str(mo, "initiatorId")))
                throw new Fail("2013", "该行程没有分享奖励");
            if (mo.has("shared")) throw new Fail("2014", "已领取过分享奖励");
            long more = mo.get("shareReward").getAsLong();
            m.beans(u, more, "分享行程奖励 " + str(mo, "sn"));
            mo.addProperty("shared", true);
            return new Msg("分享成功，奖励翻倍", obj("showFreeze", String.valueOf(2 * more)));
        }, "/yaqi-charging/charging/getMoreUfreeByShare.htm");
        s.on(r -> {
            String id = r.s("orderId");
            JsonObject o = m.free.containsKey(id) ? m.free.get(id) : ride(m, id);
            String list = "2".equals(r.s("type")) ? "toDestination" : "driverToMember";
            if (!o.has(list)) o.add(list, new JsonArray());
            o.getAsJsonArray(list).add(obj("locationId", m.id("L"), "orderId", id, "latitude", r.s("latitude"),
                    "longitude", r.s("longitude"), "type", r.s("type"), "locationDate", now(), "tenantid", Model.TENANT));
            return true;
        }, "/yaqi-location/driverLocation/addDriverLocation.htm");
        s.on(r -> {
            String id = r.s("orderId");
            JsonObject o = m.free.containsKey(id) ? m.free.get(id) : ride(m, id);
            return obj("toDestination", o.has("toDestination") ? o.get("toDestination") : new JsonArray(),
                    "driverToMember", o.has("driverToMember") ? o.get("driverToMember") : new JsonArray());
        }, "/yaqi-location/driverLocation/getDriverLocation.htm");
        s.on(r -> {
            User u = r.user();
            u.lat = r.d("latitude", u.lat);
            u.lng = r.d("longitude", u.lng);
            JsonObject o = m.free.get(r.s("orderId"));
            if (o != null) o.add("memberLocation", obj("latitude", r.s("latitude"), "longitude", r.s("longitude"), "locationDate", now()));
            return true;
        }, "/yaqi-location/memberLocation/addMemberLocation.htm");
        s.on(r -> {
            r.user();
            String no = r.s("sn", "orderId");
            if (r.path.contains("wechat")) return wechat(no, r.d("amount", 0));
            return "alipay_sdk=stub&app_id=stub&out_trade_no=" + no + "&total_amount=" + r.s("amount");
        }, "/yaqi-pay/pay/payOrderByAliPay.htm", "/yaqi-pay/pay/payOrderByWeChat.htm");

        // ---- /app taxi API (form-encoded, by sn) ----
        s.on(r -> {
            User u = r.user();
            String sn = m.id("TX");
            JsonObject o = copy(r.body, obj("sn", sn, "memberId", u.userId, "status", "1", "type", r.s("type").isEmpty() ? "1" : r.s("type"),
                    "createDate", System.currentTimeMillis(), "personNum", r.s("personNum").isEmpty() ? "1" : r.s("personNum")), PLACE);
            m.taxi.put(sn, o);
            return obj("sn", sn);
        }, "/app/member/order/create");
        s.on(r -> {
            User u = r.user();
            for (JsonObject o : m.taxi.values())
                if (u.userId.equals(str(o, "memberId")) && List.of("1", "2", "3", "4").contains(str(o, "status"))) return obj("sn", str(o, "sn"));
            throw new Fail("3001", "当前没有进行中的订单");
        }, "/app/member/order/doing");
        s.on(r -> taxiDetail(m, taxi(m, r)), "/app/member/order/detail");
        s.on(r -> {
            JsonObject o = taxi(m, r);
            double km = distance(o), min = km * 2.5;
            return obj("amount", fare(km, min), "mileage", km, "mileageFee", num(obj("v", money(2.2 * km)), "v"), "duration", min, "durationFee", num(obj("v", money(0.4 * min)), "v"),
                    "distance", km, "distanceFee", 0, "surplusDistance", 0, "surplusDuration", 0, "tollFee", 0, "pontage", 0,
                    "parkingFee", 0, "couponDiscount", 0, "reduction", 0);
        }, "/app/member/order/charge", "/app/member/order/fee");
        s.on(r -> {
            JsonObject o = taxi(m, r);
            o.addProperty("payMethod", r.s("method"));
            return "alipay_sdk=stub&out_trade_no=" + str(o, "sn") + "&total_amount=" + fare(distance(o), distance(o) * 2.5);
        }, "/app/member/order/payment");
        s.on(r -> {
            JsonObject o = taxi(m, r);
            if (!List.of("1", "2").contains(str(o, "status"))) throw new Fail("3002", "当前订单不可取消");
            o.addProperty("status", "6");
            return new Msg("取消成功", true);
        }, "/app/member/order/cancel");
        s.on(r -> {
            taxi(m, r);
            return new Msg("司机已接单，取消可能产生费用", true);
        }, "/app/member/order/cancelRemind");
        s.on(r -> {
            JsonObject o = taxi(m, r);
            return arr(List.of(str(o, "departureLongitude") + "," + str(o, "departureLatitude"),
                    str(o, "destinationLongitude") + "," + str(o, "destinationLatitude")));
        }, "/app/member/order/getPathPlanning");
        s.on(r -> {
            JsonObject o = taxi(m, r);
            return obj("latelyPos", obj("latitude", num(o, "departureLatitude"), "longitude", num(o, "departureLongitude")));
        }, "/app/member/order/trails");
        s.on(r -> arr(List.of("准时到达", "车内整洁", "服务热情", "驾驶平稳")), "/app/member/comment/commentlist");
        s.on(r -> {
            JsonObject o = taxi(m, r.s("orderSn", "sn"));
            if (!o.has("comment")) throw new Fail("3003", "暂无评价");
            return o.get("comment");
        }, "/app/member/comment/queryByOrder");
        s.on(r -> {
            JsonObject o = taxi(m, r);
            o.add("comment", obj("starLevel", r.i("starLevel", 5), "content", r.s("content"), "orderComment", r.s("orderComment")));
            return new Msg("评价成功", true);
        }, "/app/member/comment/commit");
        s.on(r -> arr(Collections.emptyList()), "/app/member/car/around", "/app/article/category/list", "/app/articleCategory/list");
    }

    // ---- special car helpers ----

    static JsonObject quote(Req r) {
        double km = r.d("mile", 5), min = r.d("duration", km * 3);
        boolean express = "2".equals(r.s("driverType"));
        double fee = Math.round((express ? 0.8 : 1) * fare(km, min) * 100) / 100.0;
        return obj("fee", money(fee), "driverPrice", money(fee * 0.8), "afterPrice", money(fee), "mile", km, "duration", (int) min,
                "startingFare", "10.00", "mileFee", money(2.2 * km), "timeFee", money(0.4 * min), "waitFee", 0, "longDistanceFee", 0,
                "infoManagementFee", 0, "uxdCount", 0, "areaId", r.s("areaId"), "endAreaId", r.s("endAreaId"),
                "driverType", r.i("driverType", 0), "ruleType", r.s("ruleType"), "type", r.s("type"), "time", r.s("time"),
                "tenantid", Model.TENANT, "userId", r.s("userId"));
    }

    private static double fare(double km, double min) {
        return Math.round((10 + 2.2 * km + 0.4 * min) * 100) / 100.0;
    }

    static JsonObject ride(Model m, String id) {
        JsonObject o = m.rides.get(id);
        if (o == null) throw new Fail("2000", "订单不存在");
        return o;
    }

    /** Special car: 1..19 running; free ride (has initiatorId): searching or matched and not finished. */
    private static boolean active(JsonObject o) {
        int st = o.get("status").getAsInt();
        if (o.has("initiatorId")) return st == waiting(o) || st == 5 || st == 11 || st == 12 || st == 7 || st == 8 || st == 4 || st == 25;
        return st == 1 || st == 9 || st == 12 || st == 15 || st == 18 || st == 19;
    }

    private static void move(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("lastupdatedstamp", now());
    }

    /** 3xx push codes for special car (orderType 0), 4xx for express. */
    private static String prefix(JsonObject o) {
        return "2".equals(str(o, "orderType")) ? "4" : "3";
    }

    /** Gives waiting orders to listening, free drivers. */
    static void dispatch(StubServer s) {
        for (JsonObject o : StubServer.copyOf(s.model.rides.values())) {
            if (o.get("status").getAsInt() != 1) continue;
            for (User d : s.model.users.values())
                if (d.listening && d.rideId == null && "Y".equals(d.status("driver"))) {
                    assign(s, str(o, "orderId"), d.driverId);
                    break;
                }
        }
    }

    /**
     * Gives a waiting order to a driver (by id or mobile; else a listening or any approved driver other than the
     * passenger): status 9, driverEntity filled, pushes 324/424 to the driver and 302/402 to the passenger.
     */
    static JsonObject assign(StubServer s, String orderId, String driverKey) {
        Model m = s.model;
        JsonObject o = ride(m, orderId);
        if (o.get("status").getAsInt() != 1) throw new Fail("2011", "订单已被接单或已取消");
        User d = m.byAny(driverKey);
        String member = str(o, "memberId");
        for (User u : m.users.values())
            if (d == null && u.listening && u.rideId == null && !u.userId.equals(member)) d = u;
        for (User u : m.users.values())
            if (d == null && u.rideId == null && !u.userId.equals(member) && "Y".equals(u.status("driver"))) d = u;
        if (d == null) d = m.user("13900000000");
        d.rideId = orderId;
        o.addProperty("driverId", d.driverId);
        o.add("driverEntity", obj("orderDriverId", m.id("OD"), "orderId", orderId, "driverId", d.driverId,
                "driverName", d.displayName(), "driverPhone", d.mobile, "licenseNumber", str(d.vehicle, "vehicleno"),
                "vehicleColor", str(d.vehicle, "vehiclecolor"), "brand", str(d.vehicle, "brand"), "model", str(d.vehicle, "model"),
                "tenantid", Model.TENANT, "createdstamp", now()));
        o.addProperty("secretNo", "170" + d.mobile.substring(Math.max(0, d.mobile.length() - 8)));
        move(o, 9);
        String p = prefix(o);
        JsonObject extra = obj("driverToMemberDistance", "1.2", "orderAllDistance", str(o, "mile").isEmpty() ? "5" : str(o, "mile"));
        m.push(d, true, "新订单", "您有新的订单：" + str(o, "departure") + " → " + str(o, "destination"), p + "24", orderId, "", extra);
        m.push(m.byAny(member), false, "司机已接单", d.displayName() + "（" + str(d.vehicle, "vehicleno") + "）正在赶来", p + "02", orderId, "", null);
        return o;
    }

    /** The fare bill at the end of a trip (orderPayBO). */
    private static JsonObject bill(JsonObject o, double highway, double parking, double other) {
        double km = num(o, "mile") > 0 ? num(o, "mile") : 5, min = num(o, "duration") > 0 ? num(o, "duration") : km * 3;
        double base = num(o, "futurePrices") > 0 ? num(o, "futurePrices") : fare(km, min);
        double total = base + highway + parking + other;
        JsonObject detail = obj("detailId", "PD" + str(o, "orderId"), "mileage", String.format(Locale.ROOT, "%.1f", km),
                "duration", (int) min, "waitTime", 0, "startingFare", "10.00", "mileageFee", money(2.2 * km),
                "durationFee", money(0.4 * min), "longFee", "0.00", "waitTimeFee", "0.00",
                "highwayFee", money(highway), "parkingFee", money(parking), "otherFee", money(other));
        JsonObject pay = obj("payId", "PAY" + str(o, "orderId"), "memberId", str(o, "memberId"), "orderFee", money(total),
                "driverFee", money(total * 0.8), "uxdCount", "0", "status", 0, "orderPayDetailBO", detail);
        o.add("orderPayBO", pay);
        o.add("afterPrice", money(total));
        return pay;
    }

    /** Marks a ride paid: status 21, driver income and bills on both sides, push to the driver. */
    private static void settle(Model m, JsonObject o, double fee) {
        JsonObject pay = o.getAsJsonObject("orderPayBO");
        pay.addProperty("payDate", now());
        pay.addProperty("status", 1);
        o.addProperty("payStatus", 1);
        move(o, 21);
        User member = m.byAny(str(o, "memberId")), d = m.byAny(str(o, "driverId"));
        if (member != null) member.list("water").add(0, obj("fee", money(-fee), "payDate", now(), "title", "车费 " + str(o, "sn"), "income", false));
        if (d != null) {
            d.rideId = null;
            m.cash(d, num(pay, "driverFee"), "订单收入 " + str(o, "sn"));
            m.push(d, true, "乘客已支付", "订单" + str(o, "sn") + "已支付", prefix(o) + "07", str(o, "orderId"), "", null);
        }
    }

    private static JsonObject wechat(String no, double amount) {
        return obj("appid", "wx_stub", "partnerid", "stub", "prepayid", "prepay_" + no, "packageValue", "Sign=WXPay",
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "STUB", "amount", amount);
    }

    // ---- free ride helpers ----

    private static Object freeOrder(Model m, Req r, boolean member) {
        User u = r.user();
        for (JsonObject o : m.free.values())
            if (u.userId.equals(str(o, "initiatorId")) && member == "1".equals(str(o, "orderType")) && active(o))
                throw new Fail("2012", "您已有进行中的行程");
        String id = m.id(member ? "FM" : "FD");
        JsonObject o = copy(r.body, obj("orderId", id, "sn", "SN" + id, "status", member ? 1 : 21, "orderType", member ? "1" : "2",
                "type", member ? 1 : 2, "initiatorId", u.userId, "initiatorName", u.displayName(), "initiatorPhone", u.mobile,
                "tenantid", Model.TENANT, "createdstamp", now(), "deleted", "N"), PLACE);
        copy(r.body, o, "appointmentDate", "appointmentTime", "exclusivePrice", "thankFee", "mile", "areaId", "endAreaId",
                "ruleType", "driverPrice", "commonCoute", "commonRoute", "memo");
        o.addProperty("seatCount", r.i("seatCount", 1));
        o.addProperty("vacancyCount", r.i("vacancyCount", 3));
        if (!member) o.addProperty("vehicleno", str(u.vehicle, "vehicleno"));
        m.free.put(id, o);
        return new Msg("发布成功", o);
    }

    static JsonObject free(Model m, String id) {
        JsonObject o = m.free.get(id);
        if (o == null) throw new Fail("2000", "订单不存在");
        return o;
    }

    private static void unlink(JsonObject memberOrder) {
        memberOrder.remove("driverOrderId");
        move(memberOrder, 1);
    }

    /** Free ride: a passenger order waits for a driver in status 1, a driver trip looks for passengers in 21. */
    private static int waiting(JsonObject o) {
        return "1".equals(str(o, "orderType")) ? 1 : 21;
    }

    private static void markInvites(Model m, JsonObject mo, JsonObject d, String state) {
        for (JsonObject i : m.invites)
            if (str(i, "memberOrderId").equals(str(mo, "orderId")) && str(i, "driverOrderId").equals(str(d, "orderId")))
                i.addProperty("state", state);
    }

    /** A passenger order as the driver sees it (match and detour distances included). */
    private static JsonObject memberView(JsonObject mo, JsonObject other) {
        JsonObject v = mo.deepCopy();
        v.addProperty("match", "90");
        v.addProperty("departureDdistance", other == null ? "1.0" : km(mo, other, "departure"));
        v.addProperty("destinationDdistance", other == null ? "1.0" : km(mo, other, "destination"));
        v.addProperty("seatCount", str(mo, "seatCount"));
        if (!v.has("driverPrice")) v.add("driverPrice", money(num(mo, "exclusivePrice") * 0.9));
        return v;
    }

    /** A driver order as the passenger sees it (car and driver included). */
    private static JsonObject driverView(Model m, JsonObject d, JsonObject other) {
        JsonObject v = d.deepCopy();
        User u = m.byAny(str(d, "initiatorId"));
        v.addProperty("match", "90");
        v.addProperty("brand", u == null ? "" : str(u.vehicle, "brand"));
        v.addProperty("colour", u == null ? "" : str(u.vehicle, "vehiclecolor"));
        v.addProperty("vehicleno", u == null ? "" : str(u.vehicle, "vehicleno"));
        v.addProperty("vacancyCount", str(d, "vacancyCount"));
        v.addProperty("departureDdistance", other == null ? "1.0" : km(d, other, "departure"));
        v.addProperty("destinationDdistance", other == null ? "1.0" : km(d, other, "destination"));
        return v;
    }

    private static String km(JsonObject a, JsonObject b, String which) {
        double dLat = num(a, which + "Latitude") - num(b, which + "Latitude"), dLng = num(a, which + "Longitude") - num(b, which + "Longitude");
        return String.format(Locale.ROOT, "%.1f", Math.sqrt(dLat * dLat + dLng * dLng) * 111);
    }

    private static void freeStep(StubServer s, String path, int[] from, int to, boolean toDriver, String push, String title, String text) {
        s.on(r -> {
            Model m = s.model;
            JsonObject mo = free(m, r.s("memberOrderId", "orderId"));
            int st = mo.get("status").getAsInt();
            boolean ok = false;
            for (int f : from) ok |= f == st;
            if (!ok) throw new Fail("2003", "订单状态已变化，请刷新");
            move(mo, to);
            JsonObject d = m.free.get(str(mo, "driverOrderId"));
            if (to == 7 && d != null) move(d, 7);
            User target = toDriver ? (d == null ? null : m.byAny(str(d, "initiatorId"))) : m.byAny(str(mo, "initiatorId"));
            m.push(target, toDriver, title, text, push, str(mo, "orderId"), str(mo, "driverOrderId"), null);
            JsonObject datas = obj("memberOrderId", str(mo, "orderId"), "status", to, "showFreeze", ""); // "" = no share reward
            if (to == 4) shareReward(s, mo, datas);
            return new Msg("操作成功", datas);
        }, path);
    }

    /** The passenger's reward for a finished trip: a tenth of the fare in U-beans (at least 1), doubled once shared. */
    private static void shareReward(StubServer s, JsonObject mo, JsonObject datas) {
        User u = s.model.byAny(str(mo, "initiatorId"));
        long beans = Math.max(1, Math.round(num(mo, "exclusivePrice") / 10));
        s.model.beans(u, beans, "行程奖励 " + str(mo, "sn"));
        mo.addProperty("shareReward", beans);
        datas.addProperty("showFreeze", String.valueOf(beans));
        datas.add("shareBO", obj("shareTitle", "我的顺风车行程", "shareContent", str(mo, "departure") + " → " + str(mo, "destination"),
                "shareUrl", s.url() + "/web/share.html", "sharePicture", s.url() + "/files/share.png"));
        datas.add("registerBO", obj("userid", u.userId, "personid", u.personId, "orderId", str(mo, "orderId"),
                "recordId", "R" + str(mo, "orderId"), "isShare", 0, "role", 1));
    }

    private static void finishFree(Model m, JsonObject mo) {
        JsonObject d = m.free.get(str(mo, "driverOrderId"));
        if (d == null) return;
        User driver = m.byAny(str(d, "initiatorId"));
        double fee = num(mo, "exclusivePrice") + num(mo, "thankFee");
        if (driver != null) m.cash(driver, fee * 0.9, "顺风车收入 " + str(mo, "sn"));
        m.push(driver, true, "乘客已支付", "行程费用已到账", "9", str(mo, "orderId"), str(d, "orderId"), null);
        boolean open = false;
        for (JsonObject o : m.free.values()) if (str(d, "orderId").equals(str(o, "driverOrderId")) && active(o)) open = true;
        if (!open) move(d, 9);
    }

    // ---- /app taxi helpers ----

    private static JsonObject taxi(Model m, Req r) {
        return taxi(m, r.s("sn", "orderSn"));
    }

    private static JsonObject taxi(Model m, String sn) {
        JsonObject o = m.taxi.get(sn);
        if (o == null) o = m.rides.values().stream().filter(x -> sn.equals(str(x, "sn"))).findFirst().orElse(null);
        if (o == null) throw new Fail("3000", "订单不存在");
        return o;
    }

    private static double distance(JsonObject o) {
        double d = Double.parseDouble(km(o, obj("departureLatitude", num(o, "destinationLatitude"),
                "departureLongitude", num(o, "destinationLongitude")), "departure"));
        return d < 0.5 ? 5 : d;
    }

    private static JsonObject taxiDetail(Model m, JsonObject o) {
        User u = m.byAny(str(o, "memberId"));
        JsonObject v = copy(o, obj("sn", str(o, "sn"), "status", str(o, "status"), "type", str(o, "type"),
                "personNum", str(o, "personNum"), "createDate", o.has("createDate") ? o.get("createDate").getAsLong() : 0,
                "memberId", u == null ? 0 : Long.parseLong(u.userId.replaceAll("\\D", "0")), "mileage", distance(o)), PLACE);
        v.addProperty("memberAmount", fare(distance(o), distance(o) * 2.5));
        return v;
    }
}
