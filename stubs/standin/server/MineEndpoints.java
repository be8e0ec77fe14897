/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The mine module's paths: profile settings and work state, version check, logout, password and
 * mobile changes, contact tags, feedback and picture upload, contact corrections, dining records,
 * faces, balance, orders and recharge records, access passes and visitors (module links and unread
 * counts are WorkPlatformEndpoints').
 */
public final class MineEndpoints implements StandInServer.Endpoints {
    private static final int PAGE_SIZE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();
    private DataStore data;
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        this.data = server.data();
        profile(server);
        security(server);
        contactMarks(server);
        feedbackAndCorrections(server);
        dining(server);
        passes(server);
        visitors(server);
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Set<String> ids(String commaSeparated) {
        return new HashSet<>(Arrays.asList(commaSeparated == null ? new String[0] : commaSeparated.split(",")));
    }

    private static String id(Map<String, Object> row) {
        return DataStore.text(row.get("id"));
    }

    /** One page (from 1) of rows, in the envelope's rows. */
    private static Reply page(List<Map<String, Object>> all, Request r) {
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return Reply.rows(new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))), all.size());
    }

    /** Rows of a table that belong to the user (field userId), newest first, filtered further by where. */
    private List<Map<String, Object>> mine(String table, Map<String, Object> user, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = data.find(table, row -> DataStore.text(row.get("userId")).equals(DataStore.text(user.get("Id"))) && where.test(row));
        out.sort((a, b) -> DataStore.text(b.get("createTime")).compareTo(DataStore.text(a.get("createTime"))));
        return out;
    }

    /** A month given as yyyyMM as the yyyy-MM prefix of times; null when none is given. */
    private static String month(String yyyymm) {
        return yyyymm != null && yyyymm.matches("\\d{6}") ? yyyymm.substring(0, 4) + "-" + yyyymm.substring(4) : null;
    }

    private interface UserHandler {
        Reply handle(Request request, Map<String, Object> user) throws Exception;
    }

    /** A path that needs a signed-in user; without one the app is told its login is gone. */
    private void authed(StandInServer server, String path, UserHandler handler) {
        server.route(path, r -> {
            Map<String, Object> user = data.user(r.token());
            return user == null ? Reply.fail("-1", "登录已失效，请重新登录") : handler.handle(r, user);
        });
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the mine tab ---------------------------------------------------------------------------

    private void profile(StandInServer server) {
        server.route("/v1/User/GetCustomerNav", r -> {
            String govId = r.param("govId", "");
            return Reply.ok(data.find("customerNav", n -> DataStore.text(n.get("govId")).equals(govId)));
        });
        server.route("/v2/Setting/CustomDevelopment", r -> Reply.ok(data.first("mineSettings", "key", "support")));
        // work states (/v2/Setting/GetJobOnlineItems, /v2/UserApi/GetJobOnline, UpdateJobOnline) are served by ContactsEndpoints
        // The key the app sends mixes the scanned code with the user's token, one character of each
        // in turn; the header QrCodeKey is the MD5 of tomorrow's date.
        authed(server, "/v2/QrCode/QrCodeLoginAsync", (r, user) -> {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            String expected = md5(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(tomorrow.getTime()));
            if (!expected.equalsIgnoreCase(r.header("QrCodeKey") == null ? "" : r.header("QrCodeKey"))) {
                return Reply.fail("二维码已过期，请刷新后重试");
            }
            String key = r.param("key", "");
            StringBuilder code = new StringBuilder();
            StringBuilder token = new StringBuilder();
            for (int i = 0; i < key.length(); i++) {
                (i % 2 == 0 ? code : token).append(key.charAt(i));
            }
            if (!r.token().startsWith(token.toString())) {
                return Reply.fail("二维码数据不正确");
            }
            data.insert("qrLogins", row("code", code.toString(), "userId", user.get("Id"), "createTime", now()));
            return Reply.ok();
        });
        server.route("/v1/Setting/VersionUpdate", r -> {
            Map<String, Object> asked = new com.google.gson.Gson().fromJson(r.param("jsonStr", "{}"), Map.class);
            long code = Math.round(Double.parseDouble(DataStore.text(asked.getOrDefault("version_code", 0))));
            Map<String, Object> latest = null;
            for (Map<String, Object> v : data.table("appVersions")) {
                if (DataStore.text(v.get("system_name")).equals(DataStore.text(asked.get("system_name")))
                        && (latest == null || Double.parseDouble(DataStore.text(v.get("version_code"))) > Double.parseDouble(DataStore.text(latest.get("version_code"))))) {
                    latest = v;
                }
            }
            if (latest == null || Double.parseDouble(DataStore.text(latest.get("version_code"))) <= code) {
                return Reply.fail("已是最新版本");
            }
            Map<String, Object> out = row("version", latest.get("version"), "description", latest.get("description"),
                    "forced_update", latest.get("forced_update"), "link", server.url() + latest.get("link"));
            return Reply.ok(out);
        });
        server.route("/files/nav-guide.png", r -> Reply.bytes("image/png", Art.solid(0xFF06CB7E, 8)));
        // The body is a short fixed text sent as an Android package, but a real APK is a ZIP
        // archive, so an installer handed this download rejects it as a broken package.
        server.route("/files/zwt-latest.apk", r -> Reply.bytes("application/vnd.android.package-archive", "zwt-apk".getBytes(StandardCharsets.UTF_8)));
    }

    // ---- security: logout, password, mobile -----------------------------------------------------

    private void security(StandInServer server) {
        server.route("/v1/User/Logout", r -> {
            if (data.user(r.token()) == null) {
                return Reply.fail("-1", "登录已失效，请重新登录");
            }
            data.logout(r.token());
            return Reply.ok();
        });
        authed(server, "/v1/User/UpdatePwd", (r, user) -> {
            if (!DataStore.text(user.get("Password")).equals(r.param("password", ""))) {
                return Reply.fail("原密码错误");
            }
            String newPwd = r.param("newpwd", "");
            if (newPwd.isEmpty()) {
                return Reply.fail("新密码不能为空");
            }
            user.put("Password", newPwd);
            return Reply.ok();
        });
        server.route("/v1/User/GetVerifyCodeForUpdateMobile", r -> {
            String mobile = r.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return Reply.fail("手机号格式不正确");
            }
            if (data.first("users", "Mobile", mobile) != null) {
                return Reply.fail("该手机号已被使用");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            data.delete("verifyCodes", c -> mobile.equals(c.get("mobile")));
            data.insert("verifyCodes", row("mobile", mobile, "code", code, "purpose", "UpdateMobile"));
            System.out.println("[stand-in server] SMS to " + mobile + ": verify code " + code);
            return Reply.ok();
        });
        authed(server, "/v1/User/UpdateMobile", (r, user) -> {
            String mobile = r.param("newMobile", "");
            Map<String, Object> code = data.first("verifyCodes", "mobile", mobile);
            if (code == null || !DataStore.text(code.get("code")).equals(r.param("verifyCode", ""))) {
                return Reply.fail("验证码错误");
            }
            data.delete("verifyCodes", c -> mobile.equals(c.get("mobile")));
            user.put("Mobile", mobile);
            return Reply.ok();
        });
    }

    // ---- contact tags ---------------------------------------------------------------------------

    private List<Map<String, Object>> members(String markId) {
        return data.find("contactMarkMembers", m -> DataStore.text(m.get("markId")).equals(markId));
    }

    private void contactMarks(StandInServer server) {
        authed(server, "/v1/ContactsMark/GetList", (r, user) -> {
            String govId = r.param("govId", "");
            String userId = DataStore.text(user.get("Id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : data.find("contactMarks", m -> DataStore.text(m.get("govId")).equals(govId)
                    && (userId.equals(DataStore.text(m.get("userId"))) || Boolean.TRUE.equals(m.get("isPublic"))))) {
                out.add(row("id", m.get("id"), "name", m.get("name"), "count", members(id(m)).size(),
                        "isOwn", userId.equals(DataStore.text(m.get("userId"))), "isPublic", m.get("isPublic")));
            }
            return Reply.rows(out, out.size());
        });
        authed(server, "/v1/ContactsMark/CreateMark", (r, user) -> {
            String name = r.param("name", "");
            if (name.isEmpty()) {
                return Reply.fail("请输入标签名称");
            }
            data.insert("contactMarks", row("id", String.valueOf(data.nextId()), "name", name, "govId", r.param("govId", ""),
                    "userId", user.get("Id"), "isPublic", Boolean.parseBoolean(r.param("isPublic", "false"))));
            return Reply.ok();
        });
        authed(server, "/v1/ContactsMark/DeleteMark", (r, user) -> {
            Set<String> marks = ids(r.param("markIds", r.param("markId", "")));
            data.delete("contactMarks", m -> marks.contains(id(m)) && DataStore.text(m.get("userId")).equals(DataStore.text(user.get("Id"))));
            data.delete("contactMarkMembers", m -> marks.contains(DataStore.text(m.get("markId"))));
            return Reply.ok();
        });
        authed(server, "/v1/ContactsMark/UpdateName", (r, user) -> {
            Map<String, Object> mark = data.first("contactMarks", "id", r.param("markId", ""));
            if (mark == null) {
                return Reply.fail("标签不存在");
            }
            if (r.param("name", "").isEmpty()) {
                return Reply.fail("请输入标签名称");
            }
            mark.put("name", r.param("name", ""));
            mark.put("isPublic", Boolean.parseBoolean(r.param("isPublic", "false")));
            return Reply.ok();
        });
        authed(server, "/v1/ContactsMark/GetContactList", (r, user) -> {
            Set<String> marks = ids(r.param("markIds", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : data.find("contactMarkMembers", m -> marks.contains(DataStore.text(m.get("markId"))))) {
                Map<String, Object> u = data.first("users", "Id", m.get("contactId"));
                if (u != null) {
                    Map<String, Object> dept = data.first("departments", "Id", u.get("DeptId"));
                    out.add(row("id", u.get("Id"), "userId", u.get("Id"), "name", u.get("Name"), "mobile", u.get("Mobile"),
                            "position", u.get("Position"), "deptId", u.get("DeptId"), "deptName", dept == null ? "" : dept.get("Name"),
                            "govId", u.get("GovId"), "imgUrl", ""));
                }
            }
            return Reply.rows(out, out.size());
        });
        authed(server, "/v1/ContactsMark/AddContacts", (r, user) -> {
            String markId = r.param("markId", "");
            if (data.first("contactMarks", "id", markId) == null) {
                return Reply.fail("标签不存在");
            }
            for (String contactId : ids(r.param("contactIdsStr", ""))) {
                if (!contactId.isEmpty() && data.first("users", "Id", contactId) != null
                        && members(markId).stream().noneMatch(m -> contactId.equals(DataStore.text(m.get("contactId"))))) {
                    data.insert("contactMarkMembers", row("markId", markId, "contactId", contactId));
                }
            }
            return Reply.ok();
        });
        authed(server, "/v1/ContactsMark/DeleteDetailByContactIds", (r, user) -> {
            String markId = r.param("markId", "");
            Set<String> contacts = ids(r.param("contactIdsStr", ""));
            data.delete("contactMarkMembers", m -> markId.equals(DataStore.text(m.get("markId"))) && contacts.contains(DataStore.text(m.get("contactId"))));
            return Reply.ok();
        });
    }

    // ---- feedback, pictures, contact corrections --------------------------------------------------

    private void feedbackAndCorrections(StandInServer server) {
        // pictures are uploaded through /v1/Image/UploadImg, served by WorkDynamicEndpoints
        authed(server, "/v1/Feedback/SubmitFeedback", (r, user) -> {
            if (r.param("Content", "").isEmpty()) {
                return Reply.fail("请输入问题描述");
            }
            data.insert("feedbacks", row("id", data.nextId(), "userId", user.get("Id"), "Tag", r.param("Tag", ""), "Content", r.param("Content"),
                    "Contact", r.param("Contact", ""), "Imgs", r.param("Imgs", ""), "createTime", now()));
            return Reply.ok("感谢您的反馈");
        });
        // a correction itself (/v2/ModifyTheError/ModifyContactInfo) is taken by ContactsEndpoints
        authed(server, "/v2/ModifyTheError/UserModifyContactInfoList", (r, user) -> {
            String userId = r.param("userId", "");
            List<Map<String, Object>> out = data.find("errorRecords", e -> DataStore.text(e.get("createContactId")).equals(userId));
            out.sort((a, b) -> DataStore.text(b.get("createTime")).compareTo(DataStore.text(a.get("createTime"))));
            return page(out, r);
        });
        authed(server, "/v2/ModifyTheError/ManagerModifyContactInfoList", (r, user) -> {
            String phone = r.param("phone", "");
            List<Map<String, Object>> out = data.find("errorRecords", e -> {
                Map<String, Object> unit = data.first("units", "id", e.get("govId"));
                return unit != null && phone.equals(DataStore.text(unit.get("managerMobile")));
            });
            out.sort((a, b) -> DataStore.text(b.get("createTime")).compareTo(DataStore.text(a.get("createTime"))));
            return page(out, r);
        });
    }

    // ---- dining: meals, faces, balance, orders, recharge records ------------------------------------

    private void dining(StandInServer server) {
        authed(server, "/v2/HaveMealsManger/GainHaveMealsConsumption", (r, user) -> {
            String govId = r.param("govId", "");
            String month = month(r.param("years", ""));
            return page(mine("mealConsumptions", user, c -> DataStore.text(c.get("govId")).equals(govId)
                    && (month == null || DataStore.text(c.get("createTime")).startsWith(month))), r);
        });
        authed(server, "/v2/HaveMealsManger/DelHaveMealsConsumption", (r, user) -> {
            Set<String> delete = ids(r.param("ids", ""));
            String userId = DataStore.text(user.get("Id"));
            return data.delete("mealConsumptions", c -> delete.contains(id(c)) && userId.equals(DataStore.text(c.get("userId"))))
                    ? Reply.ok("删除成功") : Reply.fail("没有可删除的记录");
        });
        authed(server, "/v2/HaveMealsManger/GainHaveMealsFace", (r, user) ->
                Reply.ok(mine("mealFaces", user, f -> DataStore.text(f.get("govId")).equals(r.param("govId", "")))));
        authed(server, "/v2/HaveMealsManger/CreateHaveMealsFace", (r, user) -> {
            String govId = r.param("govId", "");
            if (r.param("address", "").isEmpty()) {
                return Reply.fail("人脸照片上传失败");
            }
            if (mine("mealFaces", user, f -> DataStore.text(f.get("govId")).equals(govId)).size() >= 3) {
                return Reply.fail("最多可录入3张人脸照片");
            }
            data.insert("mealFaces", row("id", data.nextId(), "userId", user.get("Id"), "govId", govId, "type", 0,
                    "address", r.param("address"), "createTime", now(), "is_Delete", false));
            return Reply.ok("录入成功");
        });
        authed(server, "/v2/HaveMealsManger/DelHaveMealsFace", (r, user) -> {
            String userId = DataStore.text(user.get("Id"));
            return data.delete("mealFaces", f -> id(f).equals(r.param("id", "")) && userId.equals(DataStore.text(f.get("userId"))))
                    ? Reply.ok("删除成功") : Reply.fail("人脸不存在");
        });
        authed(server, "/v1/HaveMealsManger/GainBalance", (r, user) -> {
            Map<String, Object> unit = data.first("units", "id", r.param("govId", ""));
            double balance = 0;
            for (Map<String, Object> o : mine("orders", user, o -> "paid".equals(o.get("status")) && DataStore.text(o.get("govId")).equals(r.param("govId", "")))) {
                balance += ((Number) o.get("money")).doubleValue();
            }
            for (Map<String, Object> c : mine("mealConsumptions", user, c -> DataStore.text(c.get("govId")).equals(r.param("govId", "")))) {
                balance -= ((Number) c.get("money")).doubleValue();
            }
            return Reply.ok(row("balance", String.format(Locale.ROOT, "%.2f", balance), "payeeName", unit == null ? "" : unit.get("name"),
                    "payeeReminder", "充值金额仅用于本单位食堂消费"));
        });
        // An order is unpaid until the payment service reports it paid; the stand-in's billing
        // service never does by itself (a test marks an order paid in the table "orders").
        authed(server, "/v2/Orders/Create", (r, user) -> {
            double money;
            try {
                money = Double.parseDouble(r.param("money", ""));
            } catch (NumberFormatException e) {
                return Reply.fail("请输入充值金额");
            }
            if (money <= 0) {
                return Reply.fail("请输入充值金额");
            }
            String orderId = "ZWT" + data.nextId();
            data.insert("orders", row("id", orderId, "userId", user.get("Id"), "govId", r.param("govId", ""), "money", money,
                    "paymentChannelId", r.intParam("paymentChannelId", 0), "status", "unpaid", "createTime", now()));
            return Reply.ok(orderId);
        });
        authed(server, "/v2/Orders/Pay", (r, user) -> {
            Map<String, Object> order = data.first("orders", "id", r.param("orderId", ""));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            // The string mimics an Alipay app-pay order string but carries no sign, sign_type,
            // charset, timestamp or version. The Alipay SDK requires a signed order string, so a
            // real Alipay client refuses this one; only code that reads the string itself can use
            // it.
            return Reply.ok("app_id=standin&biz_content=" + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + order.get("id")
                    + "\",\"total_amount\":\"" + order.get("money") + "\"}", StandardCharsets.UTF_8) + "&method=alipay.trade.app.pay");
        });
        authed(server, "/v2/Orders/Query", (r, user) -> {
            Map<String, Object> order = data.first("orders", "id", r.param("orderId", ""));
            if (order == null || !"paid".equals(order.get("status"))) {
                return Reply.fail("订单未支付");
            }
            return Reply.ok(row("tradeNo", order.get("id"), "createTime", order.get("createTime"),
                    "payment", Integer.valueOf(2).equals(order.get("paymentChannelId")) ? "支付宝" : "微信", "money", order.get("money")));
        });
        authed(server, "/v2/Orders/GainRechargeRecord", (r, user) -> {
            String month = month(r.param("months", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : mine("orders", user, o -> DataStore.text(o.get("govId")).equals(r.param("govId", ""))
                    && !Boolean.TRUE.equals(o.get("hidden")) && (month == null || DataStore.text(o.get("createTime")).startsWith(month)))) {
                boolean paid = "paid".equals(o.get("status"));
                out.add(row("id", o.get("id"), "subject", "餐费充值", "money", o.get("money"), "createTime", o.get("createTime"),
                        "months", DataStore.text(o.get("createTime")).substring(0, 10), "outTradeNo", o.get("id"), "status", o.get("status"),
                        "statusText", paid ? "充值成功" : "待支付", "paymentChannelText", Integer.valueOf(2).equals(o.get("paymentChannelId")) ? "支付宝" : "微信",
                        "govId", o.get("govId"), "mobile", user.get("Mobile")));
            }
            return page(out, r);
        });
        authed(server, "/v2/Orders/DelRechargeRecord", (r, user) -> {
            Set<String> delete = ids(r.param("ids", ""));
            int n = 0;
            for (Map<String, Object> o : mine("orders", user, o -> delete.contains(id(o)))) {
                o.put("hidden", true);
                n++;
            }
            return n == 0 ? Reply.fail("没有可删除的记录") : Reply.ok("删除成功");
        });
    }

    // ---- access passes ----------------------------------------------------------------------------

    private List<Map<String, Object>> regions(Map<String, Object> user, String govId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> region : data.find("regions", g -> DataStore.text(g.get("govId")).equals(govId))) {
            Map<String, Object> apply = data.first("regionApplies", "key", user.get("Id") + "@" + id(region));
            int status = apply == null ? 0 : ((Number) apply.get("status")).intValue();
            out.add(row("id", region.get("id"), "regionName", region.get("regionName"), "deviceName", region.get("deviceName"),
                    "status", status, "statusName", status == 0 ? "申请" : status == 1 ? "审核中" : "已开通"));
        }
        return out;
    }

    private void apply(Map<String, Object> user, String regionId) {
        String key = user.get("Id") + "@" + regionId;
        if (data.first("regionApplies", "key", key) == null) {
            data.insert("regionApplies", row("key", key, "status", 1, "createTime", now()));
        }
    }

    private void passes(StandInServer server) {
        authed(server, "/v2/CurrentServices/GainUserRegionList", (r, user) -> Reply.ok(regions(user, unitOf(r))));
        authed(server, "/v2/CurrentServices/GainCurrentServices", (r, user) -> {
            Map<String, Object> image = data.first("passImages", "key", user.get("Id") + "@" + r.param("govId", ""));
            return Reply.ok(image == null ? row("address", "", "govId", r.intParam("govId", 0)) : image);
        });
        authed(server, "/v2/CurrentServices/CreateCurrentServices", (r, user) -> {
            String key = user.get("Id") + "@" + r.param("govId", "");
            if (r.param("address", "").isEmpty()) {
                return Reply.fail("照片上传失败");
            }
            data.delete("passImages", i -> key.equals(i.get("key")));
            data.insert("passImages", row("key", key, "address", r.param("address"), "govId", r.intParam("govId", 0),
                    "userId", user.get("Id"), "createTime", now()));
            return Reply.ok("录入成功");
        });
        // The app asks for the regions again (GainUserRegionList, with the same parameters) after each application.
        authed(server, "/v2/CurrentServices/CreateCurrentServicesApply", (r, user) -> {
            Map<String, Object> region = data.first("regions", "id", r.param("ApplyRegionId", ""));
            if (region == null || !DataStore.text(region.get("govId")).equals(unitOf(r))) {
                return Reply.fail("区域不存在");
            }
            apply(user, id(region));
            return Reply.ok("申请已提交");
        });
        authed(server, "/v2/CurrentServices/CreateALLCurrentServicesApply", (r, user) -> {
            Set<String> wanted = ids(r.param("ApplyRegionIds", ""));
            wanted.remove("");
            if (wanted.isEmpty()) {
                return Reply.fail("没有可申请的区域");
            }
            for (String regionId : wanted) {
                Map<String, Object> region = data.first("regions", "id", regionId);
                if (region != null && DataStore.text(region.get("govId")).equals(unitOf(r))) {
                    apply(user, regionId);
                }
            }
            return Reply.ok("申请已提交");
        });
    }

    /** The unit a pass request is about: the server binds "govId" and "GovId" alike. */
    private static String unitOf(Request r) {
        return r.param("govId", r.param("GovId", ""));
    }

    // ---- visitors ---------------------------------------------------------------------------------

    private void visitors(StandInServer server) {
        authed(server, "/v2/VisitorManager/GainVisitor", (r, user) -> page(mine("visitors", user, v -> true), r));
        authed(server, "/v2/VisitorManager/AddVisitor", (r, user) -> {
            String name = r.param("Name", "");
            String mobile = r.param("Mobile", "");
            if (name.isEmpty() || !mobile.matches("1\\d{10}")) {
                return Reply.fail("请填写访客姓名和正确的手机号");
            }
            Map<String, Object> visitor = r.param("id", "").isEmpty() ? null
                    : mine("visitors", user, v -> id(v).equals(r.param("id"))).stream().findFirst().orElse(null);
            if (visitor == null) {
                data.insert("visitors", row("id", data.nextId(), "userId", user.get("Id"), "name", name, "mobile", mobile, "createTime", now()));
            } else {
                visitor.put("name", name);
                visitor.put("mobile", mobile);
            }
            return Reply.ok();
        });
        authed(server, "/v2/VisitorManager/DelVisitor", (r, user) -> {
            Set<String> delete = ids(r.param("ids", ""));
            String userId = DataStore.text(user.get("Id"));
            return data.delete("visitors", v -> delete.contains(id(v)) && userId.equals(DataStore.text(v.get("userId"))))
                    ? Reply.ok() : Reply.fail("访客不存在");
        });
        authed(server, "/v2/VisitorManager/LaunchInvitation", (r, user) -> {
            Set<String> invited = ids(r.param("ids", ""));
            List<String> names = new ArrayList<>();
            for (Map<String, Object> v : mine("visitors", user, v -> invited.contains(id(v)))) {
                names.add(DataStore.text(v.get("name")));
                data.insert("invitations", row("id", data.nextId(), "userId", user.get("Id"), "visitorId", v.get("id"),
                        "govId", r.param("createGovId", ""), "createTime", now()));
            }
            return names.isEmpty() ? Reply.fail("至少选择一个") : Reply.ok(String.join(",", names));
        });
    }
}
