/*
 * Serves the account side of a local test server. register hooks one lambda per group of request
 * paths onto the StubServer. Each lambda reads request fields through r, works on users, rides and
 * lists through the shared Model, and returns either a JSON object or array built with obj and
 * arr, a plain value, or a Msg. A Fail thrown from a handler ends it with an error code and
 * message instead. The static helpers after register shape replies, compare versions, check ID
 * card form and keep per-user lists consistent.
 */
package com.allatia.yaqi.server;

import com.allatia.yaqi.server.Model.User;
import com.allatia.yaqi.server.StubServer.Fail;
import com.allatia.yaqi.server.StubServer.Msg;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.allatia.yaqi.server.StubServer.arr;
import static com.allatia.yaqi.server.StubServer.copy;
import static com.allatia.yaqi.server.StubServer.copyAll;
import static com.allatia.yaqi.server.StubServer.now;
import static com.allatia.yaqi.server.StubServer.obj;
import static com.allatia.yaqi.server.StubServer.str;

/** Login, SMS codes, profiles, roles and certification, contacts, addresses, routes, marketing, update check. */
final class AccountApi {
    private AccountApi() {
    }

    /**
     * Every lambda uses m, which is read from s.model once here, so a Model set on s after this
     * call is not seen by them; all paths listed after a lambda are answered by the same code.
     */
    static void register(StubServer s) {
        Model m = s.model;
        // ---- SMS codes and login ----
        s.on(r -> {
            // The code kind passed to sendCode comes from codeKey or smscodetype; the handlers
            // below check codes under the kinds L (login), R (register), F (password reset) and C
            // (phone change).
            m.sendCode(r.s("mobile", "verification", "phone"), r.s("codeKey", "smscodetype"));
            return new Msg("验证码已发送", true);
        }, "/user-center/uc/sendVerificationCode.htm", "/tz-usertenant/user/sendVerification.htm", "/app/member/sendMsgCode");
        s.on(r -> {
            String mobile = r.s("mobile");
            User u = m.byMobile(mobile);
            // Only a user that already has a password is refused, so a number known to Model but
            // without a password can still get a code to finish signing up.
            if (u != null && !u.pwd.isEmpty()) throw new Fail("1003", "该手机号已注册");
            // Without a codeKey the code is sent under kind R, the kind mobileRegister checks.
            m.sendCode(mobile, r.s("codeKey").isEmpty() ? "R" : r.s("codeKey"));
            return new Msg("验证码已发送", true);
        }, "/user-center/uc/checkAndSendVerificationCode.htm");
        s.on(r -> {
            String mobile = r.s("mobile");
            m.checkCode(mobile, "L", r.s("code"));
            return new Msg("登录成功", session(m, m.user(mobile)));
        }, "/user-center/uc/verifiCodeLoginNew.htm", "/user-center/uc/verifiCodeLogin.htm");
        s.on(r -> {
            User u = m.byMobile(r.s("loginName", "loginname", "mobile"));
            // The empty-password test comes before the comparison, so an account without a
            // password can never log in this way; an unknown login name gets the same error code
            // as a wrong password.
            if (u == null || u.pwd.isEmpty() || !u.pwd.equals(r.s("password", "pwd")))
                throw new Fail("1004", "用户名或密码错误");
            return new Msg("登录成功", session(m, u));
        }, "/user-center/uc/pwdLogin.htm");
        s.on(r -> {
            String mobile = r.s("mobile");
            m.checkCode(mobile, "R", r.s("code"));
            User u = m.user(mobile);
            u.pwd = r.s("pwd", "password");
            if (!r.s("username").isEmpty()) u.nickname = r.s("username");
            String inv = r.s("invitateCode", "invitationCode");
            // Every user is compared with the invitation code, ignoring case; an empty code
            // matches nobody, and if several users matched, the last in the map's iteration order
            // would become invitedBy.
            for (User o : m.users.values()) if (!inv.isEmpty() && inv.equalsIgnoreCase(o.invitationCode())) u.invitedBy = o.userId;
            return new Msg("注册成功", true);
        }, "/user-center/uc/mobileRegister.htm");
        s.on(r -> {
            String mobile = r.s("mobile");
            m.checkCode(mobile, "L", r.s("code", "msgCode"));
            User u = m.user(mobile);
            // m.login runs before appLogin, which reads u.token for its reply.
            m.login(u);
            return appLogin(u);
        }, "/app/member/login");
        s.on(r -> {
            User u = m.byToken(r.s("token"));
            // The token must belong to a user whose mobile equals the one sent; this is the only
            // Fail in the file that is also given 401.
            if (u == null || !u.mobile.equals(r.s("mobile"))) throw new Fail(401, "-1001", "登录已过期，请重新登录");
            return appLogin(u);
        }, "/app/member/tokenLogin");
        s.on(r -> {
            User u = r.user();
            // Logging out clears the token and both device tokens and sets listening to false.
            u.token = null;
            u.memberDevice = null;
            u.driverDevice = null;
            u.listening = false;
            return new Msg("已退出登录", true);
        }, "/user-center/uc/logout.htm", "/tz-usertenant/user/yqLogout.htm");
        s.on(r -> {
            String newPwd = r.s("newPwd", "password");
            // An empty new password is refused before any code or old-password check.
            if (newPwd.isEmpty()) throw new Fail("1005", "新密码不能为空");
            User u;
            if (!r.s("code").isEmpty()) {
                // With a code, the account is looked up by login name or mobile and falls back to
                // the logged-in user; the code is then checked under kind F against that account's
                // mobile.
                u = m.byMobile(r.s("loginname", "loginName", "mobile"));
                if (u == null) u = r.user();
                m.checkCode(u.mobile, "F", r.s("code"));
            } else {
                u = r.user();
                // Without a code the logged-in user must give the old password, except when no
                // password is set yet, in which case any oldPwd is accepted.
                if (!u.pwd.isEmpty() && !u.pwd.equals(r.s("oldPwd"))) throw new Fail("1006", "原密码错误");
            }
            u.pwd = newPwd;
            return new Msg("密码修改成功", true);
        }, "/user-center/uc/changePwd.htm");
        s.on(r -> {
            User u = r.user();
            String mobile = r.s("newMoblieNum", "newMobile", "mobile");
            // Reusing the current number is refused only when it came in as newMoblieNum; a number
            // owned by another user is refused before the C-kind code is checked against the new
            // number.
            if (mobile.equals(u.mobile) && !r.s("newMoblieNum").isEmpty()) throw new Fail("1007", "新手机号与原手机号相同");
            User other = m.byMobile(mobile);
            if (other != null && other != u) throw new Fail("1003", "该手机号已注册");
            m.checkCode(mobile, "C", r.s("code"));
            u.mobile = mobile;
            return new Msg("手机号修改成功", true);
        }, "/user-center/uc/updateMobile.htm");

        // ---- profile ----
        s.on(r -> userInfo(r.user()), "/tz-usertenant/user/getUserDetailInfo.htm");
        s.on(r -> {
            User u = r.user();
            // Each field changes only when sent non-empty, so an empty value cannot clear one.
            if (!r.s("photourl").isEmpty()) u.photo = r.s("photourl");
            if (!r.s("shortname", "nickname").isEmpty()) u.nickname = r.s("shortname", "nickname");
            if (!r.s("general", "gender").isEmpty()) u.gender = r.s("general", "gender");
            return new Msg("修改成功", true);
        }, "/tz-usertenant/user/editUserInfo.htm");
        s.on(r -> {
            User u = r.user();
            if (!r.s("deviceToken").isEmpty()) u.memberDevice = r.s("deviceToken");
            // The real name is filled in from name only while it is still empty.
            if (!r.s("name").isEmpty() && u.name.isEmpty()) u.name = r.s("name");
            // orderQuantity counts rides whose memberId is this user, and a set withdrawal
            // password shows as six asterisks rather than its value.
            return obj("detailId", "M" + u.userId, "memberId", u.userId, "personid", u.personId, "tenantid", Model.TENANT,
                    "memberName", u.displayName(), "memberPhone", u.mobile, "score", 5.0, "orderQuantity", countRides(m, u, false),
                    "orderCancel", 0, "orderEvaluated", 0, "orderReassessed", 0, "deviceToken", u.memberDevice, "updateType", "0",
                    "withdrawalPassword", u.withdrawPwd.isEmpty() ? "" : "******", "createdstamp", now(), "deleted", "N");
        }, "/yaqi-networkcar/member/findMemberInfo.htm");
        s.on(r -> {
            User u = r.user();
            if (!r.s("deviceToken").isEmpty()) u.driverDevice = r.s("deviceToken");
            // Mirrors the member record, with rides counted by driverId and the driver device
            // token kept apart from the member one.
            return obj("detailId", "DD" + u.userId, "driverId", u.driverId, "personid", u.personId, "tenantid", Model.TENANT,
                    "driverName", u.displayName(), "driverPhone", u.mobile, "score", 5.0, "issueCount", 0, "issueCancel", 0,
                    "orderQuantity", countRides(m, u, true), "orderCancel", 0, "orderEvaluated", 0, "orderReassessed", 0,
                    "deviceToken", u.driverDevice, "updateType", "0", "type", "1", "platform", "WYC-D",
                    "withdrawalPassword", u.withdrawPwd.isEmpty() ? "" : "******", "createdstamp", now(), "deleted", "N");
        }, "/yaqi-networkcar/driver/findDriveInfoByHitch.htm");
        s.on(r -> {
            User u = r.user();
            // Which device token is cleared depends only on whether the path contains /driver/.
            if (r.path.contains("/driver/")) u.driverDevice = null; else u.memberDevice = null;
            return true;
        }, "/yaqi-networkcar/member/deleteMemberDeviceToken.htm", "/yaqi-networkcar/driver/deleteDriverDeviceToken.htm");
        s.on(r -> {
            User u = r.userOpt();
            // Without a logged-in user the device token is dropped and true is still returned.
            if (u != null) u.memberDevice = r.s("deviceToken");
            return true;
        }, "/app/member/deviceToken");
        s.on(r -> true, "/app/push/ack");
        // Reads nothing of the request and answers a new URL under the server's /files/ path,
        // built from a fresh UP id.
        s.on(r -> s.url() + "/files/" + m.id("UP") + ".jpg", "/app/file/upload");

        // ---- identity checks (well-formed input; a real-named account only with its own ID card) ----
        s.on(r -> {
            String name = r.s("idName", "username", "name"), card = r.s("idCard", "card", "idcard");
            String phone = r.s("mobile", "phone");
            // A match needs a non-empty name, an ID card of valid form and, if sent, an 11-digit
            // phone starting with 1; a logged-in real-named user with a stored card must also send
            // that same card, ignoring case, while without a login only the form is checked.
            User u = r.userOpt();
            // a real-named account matches only its own ID card
            boolean ok = !name.isEmpty() && idOk(card) && (phone.isEmpty() || phone.matches("1\\d{10}"))
                    && (u == null || !u.realName || u.idcard.isEmpty() || u.idcard.equalsIgnoreCase(card));
            // Only a passing check writes the name and card onto the logged-in user.
            if (ok && u != null) {
                u.name = name;
                u.idcard = card;
            }
            // A path ending in checkidname.htm gets status 01 or 204 and never a Fail.
            if (r.path.endsWith("checkidname.htm"))
                return obj("status", ok ? "01" : "204", "msg", ok ? "认证一致" : "认证不一致");
            // bizCode is 0 on a match and 1 otherwise, in both reply forms below.
            JsonObject value = obj("bizCode", ok ? 0 : 1, "message", ok ? "一致" : "不一致");
            // {username,card,phone} on the 2-factor path reads an HTTP-style code 200 and value.bizCode (0 = match).
            if (r.body.has("card") && r.path.contains("2factors")) return new Msg("200", ok ? "成功" : "不一致", ok, obj("message", "成功", "value", value));
            // Apart from the 2-factor case above, a mismatch ends in Fail 1008, so the 0000 reply
            // only ever carries a match.
            if (!ok) throw new Fail("1008", "身份信息校验不通过");
            return new Msg("0000", "一致", true, obj("message", "成功", "value", value));
        }, "/tz-ias/hjbCheck/checkMobile3Factors.htm", "/hjbCheck/checkIdCard2Factors.htm",
                "/tz-ias/hjbCheck/checkIdCard2Factors.htm", "/tz-ias/ias/checkIdName.htm", "/tz-ias/ias/checkIdNamePhone.htm");
        s.on(r -> {
            User u = r.user();
            // A user who is not real-named gets an empty array rather than an entry with another
            // status.
            return arr(u.realName ? List.of(obj("status", "Y", "certificationway", r.s("certificationway"),
                    "personid", u.personId)) : List.of());
        }, "/tz-party/yaqiperson/getCertification.htm");
        s.on(r -> {
            User u = r.user();
            // An ID card is optional here, but one that is sent must pass idOk; either way the
            // user becomes real-named.
            if (!r.s("idcard", "idCard").isEmpty() && !idOk(r.s("idcard", "idCard"))) throw new Fail("1008", "身份证号格式错误");
            u.realName = true;
            if (!r.s("personname", "name", "username").isEmpty()) u.name = r.s("personname", "name", "username");
            if (!r.s("idcard", "idCard").isEmpty()) u.idcard = r.s("idcard", "idCard");
            return new Msg("认证成功", true);
        }, "/tz-party/yaqiperson/realNameAuthentication.htm");
        s.on(r -> {
            String card = r.s("idcard", "idCard");
            User me = r.userOpt();
            // Counts other users holding the same card, ignoring case; the caller's own account is
            // excluded when logged in, and without a login every user is counted.
            return m.users.values().stream().filter(u -> u != me && card.equalsIgnoreCase(u.idcard)).count();
        }, "/tz-party/yaqiperson/getCountByIdCard.htm");
        s.on(r -> {
            String b = r.s("phoneNoB", "phoneNoA");
            // The number is 170 followed by the last eight characters of the phone read, so
            // 13812345678 gives 17012345678, and one shorter than eight gives 17000000000.
            return obj("secretNo", "170" + (b.length() >= 8 ? b.substring(b.length() - 8) : "00000000"),
                    "subsId", r.s("customerOrderNo"));
        }, "/tz-ias/aliYunAXBinding/axbBinding.htm");
        s.on(r -> {
            // recognises only what the server holds for this user (real name and ID card, a driving licence, a vehicle
            // registered with its date); nothing else, so that the user types it
            User u = r.user();
            JsonObject d = new JsonObject(), v = u.vehicle, lic = null;
            if (!u.name.isEmpty() && !u.idcard.isEmpty())
                d.add("idCardBO", obj("success", true, "name", u.name, "num", u.idcard));
            // The first role in this order with a licence id and two dates that reduce to eight
            // digits supplies the licence; for example 2019-03-15 becomes 20190315, while a date
            // with any other digit count disqualifies the role.
            for (String t : new String[]{"driver", "motorman", "freedriver"}) {
                JsonObject x = u.types.getAsJsonObject(t);
                if (lic == null && !str(x, "licenseid").isEmpty() && digits(str(x, "getdriverlicensedate")).length() == 8
                        && digits(str(x, "driverlicenseoff")).length() == 8) lic = x;
            }
            if (lic != null)
                d.add("driverLicenseBO", obj("success", true, "name", u.name, "num", u.idcard, "archiveNo", str(lic, "licenseid"),
                        "issueDate", digits(str(lic, "getdriverlicensedate")), "endate", digits(str(lic, "driverlicenseoff"))));
            // The vehicle is reported only when its registration date reduces to eight digits; its
            // other fields may still be empty.
            if (digits(str(v, "registrationdate")).length() == 8)
                d.add("vehicleBO", obj("success", true, "owner", u.name, "plateNum", str(v, "vehicleno"), "model", str(v, "brand"),
                        "vin", str(v, "vin"), "engineNum", str(v, "engineid"), "registerDate", digits(str(v, "registrationdate"))));
            return d;
        }, "/yaqi-networkcar/recognition/getImageRecognition.htm");
        // The token is VT, the current nanoTime in hex, then the order id, so two requests for one
        // order differ.
        s.on(r -> "VT" + Long.toHexString(System.nanoTime()) + r.s("orderId"), "/yaqi-networkcar/networkcar/getVerifyToken.htm");

        // ---- driver roles, certification, vehicle ----
        s.on(r -> r.user().types, "/yaqi-travels/driver/getUserDriverTypes.htm");
        s.on(r -> {
            User u = r.user();
            List<JsonObject> docs = u.list("documents");
            // certificationDetail is an empty string only when no documents are stored and the
            // driver role is not Y; otherwise it is the document array, which may be empty.
            return obj("certificationDetail", docs.isEmpty() && !"Y".equals(u.status("driver")) ? "" : arr(docs),
                    "personid", u.personId);
        }, "/yaqi-travels/driver/getCertification.htm");
        s.on(r -> {
            User u = r.user();
            String type = roleType(r.s("roletypecode", "roletypeid"));
            JsonObject t = u.types.getAsJsonObject(type);
            copy(r.body, t, "licenseid", "getdriverlicensedate", "driverlicenseon", "driverlicenseoff", "certificateno");
            // The role is approved at once: status Y is set before any review.
            t.addProperty("status", "Y");
            if (!r.s("username", "personname").isEmpty()) u.name = r.s("username", "personname");
            if (!r.s("idcard").isEmpty()) u.idcard = r.s("idcard");
            saveDocs(u, r.body);
            return new Msg("申请已通过", t); // the app hands datas.driverid on to the vehicle step
        }, "/yaqi-travels/driver/applyDriver.htm", "/yaqi-travels/motor_man/applyMotorManDriver.htm",
                "/yaqi-travels/driver/remodifyDriver.htm");
        s.on(r -> {
            // the back office's review of a driver type, or of the vehicle when vehicleid is given: status Y or N with a reason
            User u = r.user();
            // Without vehicleid the role chosen by roleType is reviewed, with one the stored
            // vehicle; status defaults to Y and reason is overwritten with whatever r.s gives for
            // it.
            JsonObject t = r.s("vehicleid").isEmpty() ? u.types.getAsJsonObject(roleType(r.s("roletypecode", "roletypeid"))) : u.vehicle;
            t.addProperty("status", r.s("status").isEmpty() ? "Y" : r.s("status"));
            t.addProperty("reason", r.s("reason"));
            return true;
        }, "/yaqi-travels/driver/auditDriver.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject v = copy(r.body, u.vehicle, "brand", "vehiclecolor", "vehicleno", "vin", "model", "colour", "seats",
                    "engineid", "registrationdate");
            // Whichever colour key was sent is copied to the other, so readers of either name see
            // it; if both come, each ends up with the other's value.
            if (!r.s("vehiclecolor").isEmpty()) v.addProperty("colour", r.s("vehiclecolor"));
            if (!r.s("colour").isEmpty()) v.addProperty("vehiclecolor", r.s("colour"));
            v.addProperty("status", r.path.contains("remodify") ? "A" : "Y"); // a resubmission waits for review
            // Documents sent with the vehicle go through saveDocs, replacing stored ones of the
            // same category.
            saveDocs(u, r.body);
            return new Msg("车辆已绑定", true);
        }, "/yaqi-travels/driver/addVehicleAndBinding.htm", "/tz-equipment/vehicle/addFreeVehicle.htm",
                "/tz-equipment/vehicle/changeVehicle.htm", "/tz-equipment/vehicle/remodifyVehicle.htm",
                "/yaqi-travels/driver/driverBindingVehicle.htm", "/yaqi-travels/driver/updateDriverBinding.htm");
        s.on(r -> {
            User u = r.user();
            String role = roleType(r.s("roletypecode")); // the app tells special/express cars apart by these role ids
            // partyroleid is wycsiji for motorman, zcsiji for driver, and the person id for
            // freedriver.
            return obj("bindingid", "B" + u.userId, "driverid", u.driverId, "drivername", u.displayName(), "partyroleid",
                    role.equals("motorman") ? "wycsiji" : role.equals("driver") ? "zcsiji" : u.personId,
                    "vehicleid", u.vehicleId, "vehicleno", str(u.vehicle, "vehicleno"), "brand", str(u.vehicle, "brand"),
                    "vehiclecolor", str(u.vehicle, "vehiclecolor"), "status", "Y", "tenantid", Model.TENANT, "createdstamp", now());
        }, "/yaqi-travels/driver/getVehicleBinding.htm", "/yaqi-travels/driver/getDriverBinding.htm");
        s.on(r -> {
            User u = r.user();
            // Works on a deep copy, so nothing copyAll does reaches the stored driver role.
            JsonObject d = u.types.getAsJsonObject("driver").deepCopy();
            return copyAll(obj("firstname", u.displayName(), "phone", u.mobile, "idcard", u.idcard, "username", u.nickname,
                    "vehicleno", str(u.vehicle, "vehicleno"), "brand", str(u.vehicle, "brand"),
                    "vehiclecolor", str(u.vehicle, "vehiclecolor"), "orderId", r.s("orderId")), d);
        }, "/yaqi-travels/driver/getTravelsDriver.htm", "/yaqi-travels/driver/getDriverInfo.htm");
        // Lists every user whose driver role has status Y, not just the caller.
        s.on(r -> arr(m.users.values().stream().filter(u -> "Y".equals(u.status("driver")))
                .map(u -> obj("driverid", u.driverId, "drivername", u.displayName(), "phone", u.mobile)).toList()),
                "/yaqi-travels/driver/findDriverList.htm");
        s.on(r -> {
            User u = r.user();
            // Four request keys can name the role; a value roleType does not recognise lands on
            // driver.
            JsonObject t = u.types.getAsJsonObject(roleType(r.s("roletypeid", "type", "typename", "partyroleid")));
            copy(r.body, t, "licenseid", "getdriverlicensedate", "driverlicenseon", "driverlicenseoff");
            t.addProperty("status", r.path.contains("remodify") ? "A" : "Y"); // a resubmission waits for review
            saveDocs(u, r.body);
            // The ID card is stored as sent, without the idOk check that realNameAuthentication
            // makes.
            if (!r.s("idcard").isEmpty()) u.idcard = r.s("idcard");
            return new Msg("提交成功", true);
        }, "/tz-party/yaqiperson/applyFreeDriver.htm", "/tz-party/yaqiperson/remodifyDriver.htm");
        s.on(r -> {
            User u = r.user();
            // v is a deep copy, so the status default and document list added below leave the
            // stored vehicle unchanged.
            JsonObject fd = u.types.getAsJsonObject("freedriver"), v = u.vehicle.deepCopy();
            JsonObject bo = copyAll(fd, obj("idcard", u.idcard, "personname", u.name, "username", u.displayName(), "mobile", u.mobile,
                    "vehicleno", str(u.vehicle, "vehicleno"), "licenseid", "", "getdriverlicensedate", "", "driverlicenseoff", "", "reason", ""));
            if (u.realName) bo.addProperty("state", "Y"); // state is the real-name stage, status the licence stage
            // the vehicle stage: its photo first, then its licence
            List<JsonObject> car = new ArrayList<>();
            for (String c : new String[]{"vehiclephoto", "drivingLicense"})
                for (JsonObject d : u.list("documents")) if (c.equals(str(d, "doccategory"))) car.add(d);
            // A vehicle without any status is reported as I.
            if (str(v, "status").isEmpty()) v.addProperty("status", "I");
            v.add("documentList", arr(car));
            v.add("vehicleAuditBO", obj("vehicleid", u.vehicleId, "status", str(v, "status"), "reason", str(v, "reason")));
            // driverVehicleBindingBOS always holds one binding with status Y, whatever the
            // vehicle's own status.
            return obj("driverAuditBO", obj("status", str(fd, "status"), "driverid", u.driverId, "vehicleid", u.vehicleId,
                    "userid", u.userId, "reason", str(fd, "reason"), "tenantid", Model.TENANT),
                    "freeDriverBO", bo, "vehicleDetailBO", v, "documentlist", arr(u.list("documents")),
                    "driverVehicleBindingBOS", arr(List.of(obj("vehicleid", u.vehicleId, "driverid", u.driverId, "status", "Y"))));
        }, "/tz-party/yaqiperson/findFreeDriverDetail.htm");
        s.on(r -> {
            User u = r.user();
            saveDocs(u, r.body);
            return true;
        }, "/tz-document/document/batchSaveDocumentWithCategory.htm");

        // ---- emergency contacts ----
        s.on(r -> arr(r.user().list("contacts")), "/yaqi-networkcar/alarm/getEmergencyContactList.htm");
        s.on(r -> {
            User u = r.user();
            // Only an 11-digit number starting with 1 is accepted; contactDefault is 0 unless
            // sent.
            if (!r.s("contactPhone").matches("1\\d{10}")) throw new Fail("1009", "请输入正确的手机号");
            JsonObject c = obj("contactId", m.id("C"), "contactName", r.s("contactName"), "contactPhone", r.s("contactPhone"),
                    "contactDefault", r.s("contactDefault").isEmpty() ? "0" : r.s("contactDefault"), "type", r.s("type"));
            // Demoting the others happens before the new contact is added, so it is never compared
            // with itself.
            defaultOnly(u.list("contacts"), c);
            u.list("contacts").add(c);
            return new Msg("添加成功", true);
        }, "/yaqi-networkcar/alarm/addEmergencyContact.htm");
        s.on(r -> {
            User u = r.user();
            // find throws Fail 1010 for an unknown contactId, so neither update nor delete goes on
            // without a record.
            JsonObject c = find(u.list("contacts"), "contactId", r.s("contactId"));
            // On a path without "update", a request whose contactName/contactPhone read is empty
            // deletes the contact; otherwise the listed fields are updated and a single default
            // kept.
            if (!r.path.contains("update") && r.s("contactName", "contactPhone").isEmpty()) {
                u.list("contacts").remove(c);
                return new Msg("删除成功", true);
            }
            copy(r.body, c, "contactName", "contactPhone", "contactDefault");
            defaultOnly(u.list("contacts"), c);
            return new Msg("修改成功", true);
        }, "/yaqi-networkcar/alarm/updateEmergencyContact.htm", "/yaqi-networkcar/alarm/deleteByContactId.htm");
        s.on(r -> {
            User u = r.user();
            // Every body field is kept together with a fresh alarm id and timestamp, stored on the
            // user and written to the server log.
            JsonObject a = copyAll(r.body, obj("alarmId", m.id("AL"), "createdstamp", now()));
            u.list("alarms").add(a);
            StubServer.log("ALARM from " + u.mobile + ": " + a);
            return new Msg("报警信息已发送", true);
        }, "/yaqi-networkcar/alarm/addAlarm.htm");

        // ---- usual addresses and commute routes ----
        s.on(r -> arr(r.user().list("addresses")), "/yaqi-networkcar/address/getUsualAddress.htm");
        s.on(r -> {
            User u = r.user();
            JsonObject a = copy(r.body, obj("addressId", m.id("AD"), "userId", u.userId, "tenantid", Model.TENANT,
                    "createdstamp", now()), "addressType", "addressName", "latitude", "longitude", "city", "cityCode", "userName");
            // One address per addressType is kept: saving a second address of a type replaces the
            // first.
            u.list("addresses").removeIf(x -> str(x, "addressType").equals(str(a, "addressType")));
            u.list("addresses").add(a);
            return new Msg("保存成功", true);
        }, "/yaqi-networkcar/address/addUsualAddress.htm");
        s.on(r -> {
            User u = r.user();
            // Removes by id, and also every address of the given addressType when one is sent.
            u.list("addresses").removeIf(x -> str(x, "addressId").equals(r.s("addressId"))
                    || !r.s("addressType").isEmpty() && str(x, "addressType").equals(r.s("addressType")));
            return true;
        }, "/yaqi-networkcar/address/deleteUsualAddress.htm");
        // The fields a route takes from the request, both when added and when updated.
        String[] routeKeys = {"routeName", "startingPosition", "endingPosition", "departureLatitude", "departureLongitude",
                "destinationLatitude", "destinationLongitude", "departureTime", "personCount", "departureCity", "destinationCity"};
        s.on(r -> arr(r.user().list("routes")), "/yaqi-networkcar/routes/getCommonRoutesInfo.htm");
        s.on(r -> {
            User u = r.user();
            u.list("routes").add(copy(r.body, obj("routesId", m.id("R"), "userId", u.userId, "tenantid", Model.TENANT), routeKeys));
            return new Msg("添加成功", true);
        }, "/yaqi-networkcar/routes/addCommonRoutes.htm");
        s.on(r -> {
            // An unknown routesId fails with 1010 in find before anything is copied.
            copy(r.body, find(r.user().list("routes"), "routesId", r.s("routesId")), routeKeys);
            return new Msg("修改成功", true);
        }, "/yaqi-networkcar/routes/updateCommonRoutes.htm");
        s.on(r -> {
            User u = r.user();
            u.list("routes").remove(find(u.list("routes"), "routesId", r.s("routesId")));
            return new Msg("删除成功", true);
        }, "/yaqi-networkcar/routes/deleteCommonRoutes.htm");

        // ---- marketing, invitation, update ----
        s.on(r -> arr(m.popups), "/yaqi-networkcar/bonus/getIndexPopupNew.htm");
        // Always answers an empty, closed popup.
        s.on(r -> obj("popupId", "", "activityId", "", "imageUrl", "", "skipUrl", "", "isopen", 0, "isskip", 0, "type", 0,
                "tenantid", Model.TENANT), "/yaqi-networkcar/bonus/getIndexPopup.htm");
        // one activity of each kind: 0 invitation (id 2, the one the Mine page's newcomer welfare names), 1 web page
        // (full URL), 3 profit share, 2 dividend (H5 paths); then each one's share: link (an H5 path), title, text
        String[][] acts = {{"2", "0", "邀请好友得优豆", "/invitation/index.html", "/invitation/register.html", "邀请好友得优豆", "邀请好友注册，双方各得优豆"},
                {"ACT1", "1", "锦鲤活动", s.url() + "/web/koi/index.html", "/koi/share.html", "锦鲤活动", "转发锦鲤，好运连连"},
                {"ACT3", "3", "分润活动", "/fenrun/index.html", "/fenrun/share.html", "一起出行", "推荐好友出行，分享收益"},
                {"ACT2", "2", "分红活动", "/fenhong/index.html", "/fenhong/share.html", "分红活动", "邀请好友，共享分红"}};
        s.on(r -> {
            List<JsonObject> l = new ArrayList<>();
            // A pageno up to 1 lists all four activities and any later page is empty, so total is
            // 4 or 0 while the other page fields stay fixed.
            for (String[] a : r.i("pageno", 1) > 1 ? new String[0][] : acts) {
                String img = s.url() + "/files/" + a[0] + ".png";
                // activityType is the second column parsed as a number; iconUrl is the fourth
                // column, a full URL for the web-page activity and an H5 path for the others.
                l.add(obj("activityId", a[0], "theme", a[2], "activityType", Integer.parseInt(a[1]),
                        "startDate", "2024-01-01 00:00:00", "endDate", "2099-12-31 23:59:59", "periods", "1", "tenantid", Model.TENANT,
                        "imageBOList", arr(List.of(obj("imageType", 1, "imageId", "IMG" + a[0], "imageUrl", img, "iconUrl", a[3]))),
                        "shareBO", share(s, a)));
            }
            return obj("total", l.size(), "size", 10, "current", 1, "pages", 1, "searchCount", true, "records", arr(l));
        }, "/yaqi-networkcar/bonus/getActivityList.htm");
        s.on(r -> {
            // The activity is matched on the first column; an unknown id fails with 4004.
            for (String[] a : acts)
                if (a[0].equals(r.s("activityId"))) return share(s, a);
            throw new Fail("4004", "活动不存在");
        }, "/yaqi-networkcar/bonus/getShareDetil.htm");
        s.on(r -> {
            List<JsonObject> l = new ArrayList<>();
            // Three welfare entries, W1 to W3, each echoing the requested imageType.
            for (int i = 1; i <= 3; i++)
                l.add(obj("imageId", "W" + i, "imageType", r.s("imageType"), "imageTitle", "福利" + i, "imageText", "邀请好友注册并完成首单，双方各得优豆" + i,
                        "imageUrl", s.url() + "/files/welfare" + i + ".png", "iconUrl", s.url() + "/files/welfare_icon" + i + ".png"));
            return arr(l);
        }, "/yaqi-networkcar/image/getImageInfo.htm");
        s.on(r -> {
            User u = r.user();
            // n counts users whose invitedBy is the caller at ten beans each, so 3 invitees give
            // rewardBean 30; effectiveNumber always equals invitedNumber.
            long n = m.users.values().stream().filter(o -> u.userId.equals(o.invitedBy)).count();
            return obj("url", s.url() + "/web/invitation/index.html?code=" + u.invitationCode(), "title", "邀请好友",
                    "text", "邀请好友注册，双方各得优豆", "awardRule", "每邀请1人得10优豆", "invitedNumber", n,
                    "effectiveNumber", n, "rewardBean", n * 10, "rewardCash", 0);
        }, "/yaqi-networkcar/invitation/getInvitationActivity.htm");
        s.on(r -> {
            User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            // One record per invitee, each with amount 10 and dated now.
            for (User o : m.users.values())
                if (u.userId.equals(o.invitedBy))
                    l.add(obj("superAccountId", u.accountId, "username", o.displayName(), "phone", o.mobile,
                            "roleName", "passenger", "amount", 10, "account", o.accountId, "recommendStatus", "1",
                            "registerDate", now()));
            return obj("total", l.size(), "size", 20, "current", 1, "pages", 1, "searchCount", true, "records", arr(l));
        }, "/user-center/uc/getInvitateAwardDetail.htm");
        s.on(r -> {
            // 1 = below the lowest allowed version (forced), 2 = below the newest (optional), 3 = up to date.
            String v = r.s("versionNumber");
            // With lowestVersion 1.0.5, latestVersion 1.2 and a client at 1.1, the client is not
            // below 1.0.5 but is below 1.2, so verStatus is 2; an empty configured version never
            // triggers its status.
            int st = olderThan(v, m.lowestVersion) ? 1 : olderThan(v, m.latestVersion) ? 2 : 3;
            // An empty configured version echoes the client's own; memo is sent only when an
            // update is offered.
            return obj("verStatus", st, "versionNumber", m.latestVersion.isEmpty() ? v : m.latestVersion,
                    "versionNumberLow", m.lowestVersion.isEmpty() ? v : m.lowestVersion, "memo", st == 3 ? "" : m.versionMemo,
                    "platform", r.s("platform"), "tenantid", Model.TENANT);
        }, "/yaqi-networkcar/system/checkUpdate.htm");
        // The location node points back at this server on localhost and its port.
        s.on(r -> obj("ip", "127.0.0.1", "port", String.valueOf(s.port())), "/yaqi-travels/lbs/getLbsnodes.htm");
        s.on(r -> {
            User u = r.userOpt();
            // Without a logged-in user the list is empty instead of an error.
            return arr(u == null ? List.of() : u.list("notices"));
        }, "/app/member/message/list");
    }

    /** Whether dotted version a is below b (never below an empty b). */
    static boolean olderThan(String a, String b) {
        // An empty bound makes nothing older, so a check against an unset version never fires.
        if (b.isEmpty()) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        // Compares part by part, a missing part counting as 0: 1.2.10 against 1.3 is decided at 2
        // < 3, true; 2.0 against 2 is equal throughout, false.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? part(x[i]) : 0, q = i < y.length ? part(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int part(String s) {
        try {
            // Non-digits are stripped first, so 3beta reads 3; a part with no digits, or too many
            // for an int, throws and reads as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject session(Model m, User u) {
        // m.login(u) runs while the object is built and supplies the access token; expirationTime
        // is always empty.
        return obj("type", 1, "accessToken", m.login(u), "userId", u.userId, "accountId", u.accountId, "tenantid", Model.TENANT,
                "appCode", "YOUR_APP_CODE", "loginType", "APP", "loginFlag", "1", "expirationTime", "");
    }

    private static JsonObject appLogin(User u) {
        // Reads u.token as it is at call time, so callers log the user in first.
        return obj("headImg", u.photo, "memberId", u.userId, "username", u.displayName(), "token", u.token);
    }

    private static String digits(String date) {
        // Keeps the digits only, e.g. 2019/03/15 becomes 20190315; recognition needs exactly
        // eight.
        return date.replaceAll("\\D", "");
    }

    /** The profile; realnamestatusbythree is "Y" once real-named, else "" (what the change-phone screens act on). */
    static JsonObject userInfo(User u) {
        // username falls back to the mobile when no nickname is set; realnamestatusbythree is also
        // Y when only an ID card is stored, without real-name authentication.
        return obj("userid", u.userId, "personid", u.personId, "personname", u.name, "username", u.nickname.isEmpty() ? u.mobile : u.nickname,
                "useraccount", u.mobile, "mobile", u.mobile, "idcard", u.idcard, "invitationcode", u.invitationCode(),
                "realnamestatusbythree", u.realName || !u.idcard.isEmpty() ? "Y" : "", "accountid", u.accountId,
                "tenantid", Model.TENANT, "general", u.gender, "photourl", u.photo, "shortname", u.nickname);
    }

    /** The share of an activity row of getActivityList: its link (an H5 path, the app puts the web host before it), title, text. */
    private static JsonObject share(StubServer s, String[] a) {
        // Columns 4 to 6 of the acts row give link, title and text; the picture URL is built from
        // the id in column 0.
        return obj("shareTitle", a[5], "shareContent", a[6], "shareUrl", a[4],
                "sharePicture", s.url() + "/files/" + a[0] + "_share.png", "type", "1", "shareOrNot", 1);
    }

    private static long countRides(Model m, User u, boolean asDriver) {
        return m.rides.values().stream().filter(o -> asDriver ? u.driverId.equals(str(o, "driverId"))
                : u.userId.equals(str(o, "memberId"))).count();
    }

    /** Role type for a role code: motorman, free driver, or (default) special-car driver. */
    private static String roleType(String code) {
        String c = code.toLowerCase();
        // motor is tested before free, so freemotor gives motorman; 2 gives motorman, 3
        // freedriver, and anything else, empty included, driver.
        return c.contains("motor") || c.equals("2") ? "motorman" : c.contains("free") || c.equals("3") ? "freedriver" : "driver";
    }

    private static boolean idOk(String card) {
        // Only the form is checked, 17 digits plus a digit or X/x, or 15 digits; the check digit
        // is not verified.
        return card.matches("\\d{17}[\\dXx]") || card.matches("\\d{15}");
    }

    private static void saveDocs(User u, JsonObject body) {
        // documentlist wins over list; a missing or non-array value stores nothing.
        JsonElement docs = body.has("documentlist") ? body.get("documentlist") : body.get("list");
        if (docs == null || !docs.isJsonArray()) return;
        for (JsonElement e : (JsonArray) docs) {
            // Entries that are not objects are skipped silently.
            if (!e.isJsonObject()) continue;
            // kept with a list of files (some screens send one file); a new upload replaces its category
            JsonObject d = e.getAsJsonObject().deepCopy();
            // A single document object under documentList is wrapped in a one-element array, so
            // stored documents hold a list there.
            if (d.has("documentList") && d.get("documentList").isJsonObject()) d.add("documentList", arr(List.of(d.get("documentList"))));
            // The list keeps at most one document per doccategory, and within one batch the later
            // entry of a category wins.
            u.list("documents").removeIf(o -> str(o, "doccategory").equals(str(d, "doccategory")));
            u.list("documents").add(d);
        }
    }

    static JsonObject find(List<JsonObject> list, String key, String id) {
        // Returns the first entry whose key reads as id; no match gives Fail 1010, never null.
        for (JsonObject o : list) if (str(o, key).equals(id)) return o;
        throw new Fail("1010", "记录不存在");
    }

    /** Keeps a single default ("1") entry in a list. */
    private static void defaultOnly(List<JsonObject> list, JsonObject chosen) {
        // Only a chosen entry marked 1 demotes the others to 0; a chosen 0 leaves other defaults
        // as they are, so the list may then have none.
        if ("1".equals(str(chosen, "contactDefault")))
            for (JsonObject o : list) if (o != chosen) o.addProperty("contactDefault", "0");
    }
}
