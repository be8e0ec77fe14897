/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The contacts module's paths. The address books are the units (units and contactUnits) a user belongs to
 * or is granted (contactBookViewers), each with its departments and people (users and contactPeople) and
 * its settings (contactBooks). The full book and the diff of the books are sent encrypted, as the app's
 * decrypt reads them: AES/CBC with the app's key and IV, padded with zero bytes, in Base64. Every change to
 * a book's people raises its version, so the app's next diff reloads that book.
 */
public final class ContactsEndpoints implements StandInServer.Endpoints {
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final String AES_IV = "YOUR_AES_IV_16B_";
    /** The fields of a contact that ModifyInfo may change, by the name the app sends. */
    /** The fields ModifyInfo changes (named in any case), and the column each one is kept in. */
    private static final Map<String, String> EDITABLE = Map.of("email", "Email", "address", "RoomNum", "roomnum", "RoomNum",
            "describe", "Describe", "resume", "Resume", "passportphoto", "PassportPhoto", "position", "Position", "tel", "Tel");
    private final Gson gson = new Gson();
    private DataStore data;
    private StandInServer server;

    private interface UserHandler {
        Reply handle(Request r, Map<String, Object> user) throws Exception;
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        this.data = server.data();
        books(server);
        people(server);
        pickers(server);
        misc(server);
    }

    // ---- data -----------------------------------------------------------------------------------

    private static String text(Object o) {
        return DataStore.text(o);
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private void authed(StandInServer server, String path, UserHandler handler) {
        server.route(path, r -> {
            Map<String, Object> user = data.user(r.token());
            return user == null ? Reply.fail("-1", "登录已失效，请重新登录") : handler.handle(r, user);
        });
    }

    private List<Map<String, Object>> all(String table, String extra) {
        List<Map<String, Object>> out = new ArrayList<>(data.table(table));
        out.addAll(data.table(extra));
        return out;
    }

    private Map<String, Object> unit(String govId) {
        for (Map<String, Object> u : all("units", "contactUnits")) {
            if (text(u.get("id")).equals(govId)) {
                return u;
            }
        }
        return null;
    }

    private List<Map<String, Object>> people(String govId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : all("users", "contactPeople")) {
            if (text(p.get("GovId")).equals(govId)) {
                out.add(p);
            }
        }
        return out;
    }

    private Map<String, Object> person(String field, String value) {
        for (Map<String, Object> p : all("users", "contactPeople")) {
            if (text(p.get(field)).equals(value)) {
                return p;
            }
        }
        return null;
    }

    /** The numeric id the app keeps for a department: the digits of its Id. */
    private static String numeric(Object id) {
        String digits = text(id).replaceAll("\\D", "");
        return digits.isEmpty() ? text(id) : digits;
    }

    private Map<String, Object> settings(String govId) {
        Map<String, Object> s = data.first("contactBooks", "id", govId);
        if (s == null) {
            s = row("id", govId, "version", 1, "roleVersion", 1);
            data.insert("contactBooks", s);
        }
        return s;
    }

    private void bumpVersion(String govId) {
        Map<String, Object> s = settings(govId);
        synchronized (data) {
            s.put("version", Integer.parseInt(text(s.get("version")).isEmpty() ? "1" : text(s.get("version"))) + 1);
        }
    }

    /** The units whose books the user may see: his own, then those granted to his mobile. */
    private List<String> visibleBooks(Map<String, Object> user) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(text(user.get("GovId")));
        for (Map<String, Object> v : data.table("contactBookViewers")) {
            if (text(v.get("Mobile")).equals(text(user.get("Mobile")))) {
                ids.add(text(v.get("GovId")));
            }
        }
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            if (unit(id) != null) {
                out.add(id);
            }
        }
        return out;
    }

    /** The user's own order and hidden flags of his books (AddUserGovSortConfig). */
    private Map<String, Object> sortConfig(Map<String, Object> user, String govId) {
        for (Map<String, Object> c : data.table("contactBookSort")) {
            if (text(c.get("UserId")).equals(text(user.get("Id"))) && text(c.get("govId")).equals(govId)) {
                return c;
            }
        }
        return null;
    }

    private List<String> sortedBooks(Map<String, Object> user) {
        List<String> out = visibleBooks(user);
        out.sort((a, b) -> {
            Map<String, Object> ca = sortConfig(user, a);
            Map<String, Object> cb = sortConfig(user, b);
            double sa = ca == null ? Double.MAX_VALUE : Double.parseDouble(text(ca.get("sort")));
            double sb = cb == null ? Double.MAX_VALUE : Double.parseDouble(text(cb.get("sort")));
            return Double.compare(sa, sb);
        });
        return out;
    }

    private String serviceTeam() {
        List<Map<String, Object>> team = new ArrayList<>();
        for (Map<String, Object> t : data.table("contactServiceTeam")) {
            Map<String, Object> m = new LinkedHashMap<>(t);
            m.put("detailUrl", server.url() + text(t.get("detailUrl")));
            team.add(m);
        }
        return gson.toJson(team);
    }

    /** A book's summary, as the book list and the diff give it. */
    private Map<String, Object> bookSummary(Map<String, Object> user, String govId) {
        Map<String, Object> unit = unit(govId);
        Map<String, Object> s = settings(govId);
        Map<String, Object> sort = sortConfig(user, govId);
        boolean manager = text(s.get("managerMobile")).equals(text(user.get("Mobile")));
        return row("id", govId, "name", unit.get("name"), "areaKey", unit.get("AreaKey"),
                "version", text(s.get("version")), "roleVersion", text(s.get("roleVersion")), "role", "1",
                "roleId", manager ? 109 : 0, "managerName", managerJson(s), "managerMobile", text(s.get("managerMobile")),
                "institutionName", text(s.get("institutionName")), "createTime", text(s.get("createTime")),
                "contactsCount", people(govId).size(), "tel", text(s.get("tel")), "subtitle", text(s.get("subtitle")),
                "logo", text(s.get("logo")), "isShowNews", Boolean.TRUE.equals(unit.get("showNews")),
                "isDefault", govId.equals(text(user.get("GovId"))), "isShareGov", false, "isDeptGovRelational", false,
                "isStealth", false, "isShow", sort == null || Boolean.TRUE.equals(sort.get("IsShow")), "teamList", serviceTeam());
    }

    /** The book's manager as the app reads it: {"Name", "Position"} as JSON text. */
    private String managerJson(Map<String, Object> settings) {
        Map<String, Object> manager = person("Mobile", text(settings.get("managerMobile")));
        return manager == null ? "" : gson.toJson(row("Name", manager.get("Name"), "Position", text(manager.get("Position"))));
    }

    private Map<String, Object> contact(Map<String, Object> p, String deptId, Map<String, Object> unit) {
        Map<String, Object> dept = departmentOf(p);
        boolean manager = text(settings(text(p.get("GovId"))).get("managerMobile")).equals(text(p.get("Mobile")));
        return row("id", text(p.get("Id")), "userId", text(p.get("Id")), "name", p.get("Name"), "mobile", p.get("Mobile"),
                "position", text(p.get("Position")), "email", text(p.get("Email")), "tel", text(p.get("Tel")),
                "tel1", text(p.get("Tel1")), "fax", text(p.get("Fax")), "roomNum", text(p.get("RoomNum")),
                "describe", text(p.get("Describe")), "resume", text(p.get("Resume")), "passportPhoto", text(p.get("PassportPhoto")),
                "imgUrl", text(p.get("ImgUrl")), "deptId", deptId, "deptName", dept == null ? "" : dept.get("Name"),
                "govId", text(p.get("GovId")), "govName", unit.get("name"), "sortNum", p.get("Sort") == null ? 0 : p.get("Sort"),
                "show", Boolean.TRUE.equals(p.get("HideContact")) ? "1" : "0", "roleId", 0, "roleList", manager ? Arrays.asList(0) : new ArrayList<>());
    }

    private Map<String, Object> departmentOf(Map<String, Object> p) {
        for (Map<String, Object> d : all("departments", "contactDepartments")) {
            if (text(d.get("Id")).equals(text(p.get("DeptId"))) || numeric(d.get("Id")).equals(text(p.get("DeptId")))) {
                return d;
            }
        }
        return null;
    }

    /** The whole book: its departments, each with its people; people without a department in group "0". */
    private Map<String, Object> fullBook(Map<String, Object> user, String govId) {
        Map<String, Object> book = bookSummary(user, govId);
        Map<String, Object> unit = unit(govId);
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> loose = new ArrayList<>();
        for (Map<String, Object> d : all("departments", "contactDepartments")) {
            if (!text(d.get("GovId")).equals(govId)) {
                continue;
            }
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> p : people(govId)) {
                if (departmentOf(p) == d) {
                    members.add(contact(p, numeric(d.get("Id")), unit));
                }
            }
            String parent = text(d.get("ParentId"));
            groups.add(row("id", numeric(d.get("Id")), "name", d.get("Name"), "partentId", parent.isEmpty() ? "0" : numeric(parent),
                    "govId", govId, "govName", unit.get("name"), "sortNum", d.get("Sort") == null ? 0 : d.get("Sort"),
                    "contactCount", members.size(), "isShow", true, "isHomePageShow", true, "homePageShowType", 1, "contactList", members));
        }
        for (Map<String, Object> p : people(govId)) {
            if (departmentOf(p) == null) {
                loose.add(contact(p, "0", unit));
            }
        }
        groups.add(row("id", "0", "name", "未分组", "partentId", "0", "govId", govId, "govName", unit.get("name"),
                "contactCount", loose.size(), "isShow", true, "contactList", loose));
        book.put("deptList", groups);
        book.put("isDelete", false);
        return book;
    }

    /** Success with this message for the user (the result carries it too). */
    private static Reply done(String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("code", "0");
        body.put("msg", msg);
        body.put("result", msg);
        return Reply.json(body);
    }

    /** The payload as the app decrypts it: AES/CBC, zero-byte padded, Base64. */
    public static String encrypt(String json) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.US_ASCII)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    // ---- address books --------------------------------------------------------------------------

    private void books(StandInServer server) {
        authed(server, "/v2/User/GetGovList", (r, user) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : sortedBooks(user)) {
                out.add(bookSummary(user, id));
            }
            return Reply.ok(out);
        });
        authed(server, "/v1/User/GetDiffGovByRole", (r, user) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : visibleBooks(user)) {
                out.add(row("Id", id, "Version", text(settings(id).get("roleVersion"))));
            }
            return Reply.ok(out);
        });
        authed(server, "/v2/User/GetContactsListByGov", (r, user) -> {
            String govId = r.param("govId", "");
            if (!visibleBooks(user).contains(govId)) {
                return Reply.ok(encrypt(gson.toJson(row("id", govId, "isDelete", true, "deptList", new ArrayList<>()))));
            }
            return Reply.ok(encrypt(gson.toJson(fullBook(user, govId))));
        });
        // The books the app holds (GovInfo: Id, Version) against those the user may see now: a changed or new
        // book is named for a full reload (action Role), a book no longer visible is deleted.
        authed(server, "/v1/User/GetDiffInfo", (r, user) -> {
            List<String> visible = visibleBooks(user);
            Map<String, String> held = new LinkedHashMap<>();
            Object govInfo = r.json() instanceof Map ? ((Map<?, ?>) r.json()).get("GovInfo") : null;
            if (govInfo instanceof Collection) {
                for (Object o : (Collection<?>) govInfo) {
                    Map<?, ?> m = (Map<?, ?>) o;
                    held.put(text(m.get("Id")), text(m.get("Version")));
                }
            }
            List<Map<String, Object>> govList = new ArrayList<>();
            List<Map<String, Object>> versions = new ArrayList<>();
            for (String id : visible) {
                String version = text(settings(id).get("version"));
                if (!version.equals(held.get(id))) {
                    govList.add(row("id", id, "action", "Role", "areaKey", unit(id).get("AreaKey")));
                } else {
                    versions.add(row("govern_id", id, "version", version, "isStealth", false));
                }
            }
            for (String id : held.keySet()) {
                if (!visible.contains(id)) {
                    govList.add(row("id", id, "action", "Delete"));
                }
            }
            Map<String, Object> diff = row("Desc", govList.isEmpty() ? "通讯录已是最新" : "通讯录已更新", "GovList", govList,
                    "VersionResult", versions, "DeptList", new ArrayList<>(), "ContactsList", new ArrayList<>(), "teamList", serviceTeam());
            return Reply.ok(encrypt(gson.toJson(diff)));
        });
        // The user's order of his books and the ones he hides: a list of {govId, govName, sort, IsShow}.
        authed(server, "/v1/user/AddUserGovSortConfig", (r, user) -> {
            if (!(r.json() instanceof List)) {
                return Reply.fail("没有要保存的设置");
            }
            data.delete("contactBookSort", c -> text(c.get("UserId")).equals(text(user.get("Id"))));
            for (Object o : (List<?>) r.json()) {
                Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
                c.put("UserId", user.get("Id"));
                c.put("govId", text(c.get("govId")));
                data.insert("contactBookSort", c);
            }
            return done("保存成功");
        });
        authed(server, "/v2/UserApi/GetAllDepartManagerGovList", (r, user) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : visibleBooks(user)) {
                Map<String, Object> s = settings(id);
                List<Map<String, Object>> managers = new ArrayList<>();
                Map<String, Object> manager = person("Mobile", text(s.get("managerMobile")));
                if (manager != null) {
                    managers.add(row("id", Integer.parseInt(text(manager.get("Id"))), "mobile", manager.get("Mobile"),
                            "name", manager.get("Name"), "position", text(manager.get("Position")), "list", new ArrayList<>()));
                }
                out.add(row("id", Integer.parseInt(id), "name", unit(id).get("name"), "managerMobile", text(s.get("managerMobile")),
                        "managerName", text(s.get("managerName")), "contactsCount", people(id).size(), "departmanagerlist", managers));
            }
            return Reply.ok(out);
        });
        server.route("/v2/UseHelp/GetHot", r -> {
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> t : data.table("contactHelpTopics")) {
                topics.add(row("title", t.get("title"), "tagName", t.get("tagName"), "url", server.url() + text(t.get("url"))));
            }
            return Reply.ok(gson.toJson(topics));
        });
        server.route("/Home/GetHelpByVideo", r -> {
            Map<String, Object> video = data.first("contactHelpTopics", "tagName", "视频");
            return Reply.ok(video == null ? "" : server.url() + text(video.get("url")));
        });
    }

    // ---- people ---------------------------------------------------------------------------------

    private void people(StandInServer server) {
        authed(server, "/v2/Contacts/Add", (r, user) -> {
            String govId = r.param("govId", "");
            String mobile = r.param("mobile", "");
            if (r.param("name", "").isEmpty() || mobile.isEmpty()) {
                return Reply.fail("姓名和手机号不能为空");
            }
            if (!text(settings(govId).get("managerMobile")).equals(text(user.get("Mobile")))) {
                return Reply.fail("只有通讯录管理员可以添加联系人");
            }
            for (Map<String, Object> p : people(govId)) {
                if (text(p.get("Mobile")).equals(mobile)) {
                    return Reply.fail("该手机号已在通讯录中");
                }
            }
            data.insert("contactPeople", row("Id", String.valueOf(data.nextId()), "Name", r.param("name"), "Mobile", mobile,
                    "GovId", govId, "DeptId", r.param("deptId", ""), "Position", r.param("position", ""),
                    "Roles", r.param("roles", ""), "AreaKey", unit(govId) == null ? "" : unit(govId).get("AreaKey")));
            bumpVersion(govId);
            return done("添加成功");
        });
        // ModifyInfo: one field (Field) of one contact (ContactId) of a book (GovId), by the contact or the manager.
        authed(server, "/v2/UserApi/ModifyInfo", (r, user) -> {
            Map<String, Object> p = person("Id", r.param("ContactId", ""));
            String govId = r.param("GovId", "");
            if (p == null) {
                return Reply.fail("联系人不存在");
            }
            boolean self = text(p.get("Mobile")).equals(text(user.get("Mobile")));
            if (!self && !text(settings(govId).get("managerMobile")).equals(text(user.get("Mobile")))) {
                return Reply.fail("没有修改权限");
            }
            String field = r.param("Field", "");
            String column = EDITABLE.get(field.toLowerCase(java.util.Locale.ROOT));
            if (column == null) {
                return Reply.fail("不支持修改该项");
            }
            synchronized (data) {
                p.put(column, r.param("Content", ""));
            }
            bumpVersion(text(p.get("GovId")));
            return done("修改成功");
        });
        authed(server, "/v1/User/UpdateImgUrl", (r, user) -> {
            String url = r.param("imgUrl", "");
            if (url.isEmpty()) {
                return Reply.fail("没有头像地址");
            }
            synchronized (data) {
                user.put("ImgUrl", url.startsWith("http") ? url : server.url() + url);
            }
            bumpVersion(text(user.get("GovId")));
            return Reply.ok(user.get("ImgUrl"));
        });
        // Images (/v1/Image/UploadImg) are taken by the work-dynamic module's endpoints.
        // Work states: the items, a contact's state (kept as "mobile@govId"), the states of listed contacts.
        server.route("/v2/Setting/GetJobOnlineItems", r -> Reply.ok(workStates()));
        authed(server, "/v2/UserApi/GetJobOnline", (r, user) -> {
            int value = workState(r.param("mobile", ""), r.param("govId", ""));
            Map<String, Object> p = person("Mobile", r.param("mobile", ""));
            if (p == null) {
                return Reply.fail("没有这个联系人");
            }
            return Reply.ok(row("id", Integer.parseInt(text(p.get("Id"))), "jobOnline", value, "OnlineText", workStateText(value)));
        });
        authed(server, "/v2/UserApi/UpdateJobOnline", (r, user) -> {
            String value = r.param("value", "");
            if (workStateText(value.isEmpty() ? -1 : Integer.parseInt(value)).isEmpty()) {
                return Reply.fail("无效的工作状态");
            }
            String key = text(user.get("Mobile")) + "@" + r.param("govId", "");
            data.delete("jobOnline", s -> key.equals(s.get("key")));
            data.insert("jobOnline", row("key", key, "value", value));
            return Reply.ok();
        });
        authed(server, "/v2/UserApi/QueryJobOnlineByIds", (r, user) -> {
            Object ids = r.json() instanceof Map ? ((Map<?, ?>) r.json()).get("ids") : null;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : ids instanceof Collection ? (Collection<?>) ids : new ArrayList<>()) {
                Map<String, Object> p = person("Id", text(id));
                if (p != null) {
                    int value = workState(text(p.get("Mobile")), text(p.get("GovId")));
                    out.add(row("id", Integer.parseInt(text(p.get("Id"))), "jobOnline", value, "OnlineText", workStateText(value)));
                }
            }
            return Reply.ok(out);
        });
        // A record of one call made from a contact's page (userId, name, toUserId as the app sends them).
        authed(server, "/v2/PushMessage/GetUserCall", (r, user) -> {
            data.insert("contactVisits", row("FromMobile", user.get("Mobile"), "userId", r.param("userId", ""),
                    "name", r.param("name", ""), "toUserId", r.param("toUserId", ""), "time", now()));
            return Reply.ok();
        });
        // Frequent contacts: the people the user called (telCalls), latest first, once each.
        authed(server, "/v2/UserApi/GetTopContacts", (r, user) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            List<Map<String, Object>> calls = data.find("telCalls", c -> text(c.get("Mobile")).equals(text(user.get("Mobile"))));
            calls.sort((a, b) -> text(b.get("CallTime")).compareTo(text(a.get("CallTime"))));
            for (Map<String, Object> c : calls) {
                String mobile = text(c.get("TargetMobile"));
                if (seen.add(mobile)) {
                    Map<String, Object> p = person("Mobile", mobile);
                    out.add(row("name", p == null ? c.get("TargetName") : p.get("Name"), "mobile", mobile,
                            "position", p == null ? "" : text(p.get("Position")), "createTime", text(c.get("CallTime")),
                            "areaKey", text(user.get("AreaKey"))));
                }
            }
            return Reply.ok(out);
        });
        authed(server, "/v2/TelCall/Del", (r, user) -> {
            if (!(r.json() instanceof List) || ((List<?>) r.json()).isEmpty()) {
                return Reply.fail("请选择要删除的联系人");
            }
            Set<String> mobiles = new LinkedHashSet<>();
            for (Object o : (List<?>) r.json()) {
                mobiles.add(text(o));
            }
            data.delete("telCalls", c -> text(c.get("Mobile")).equals(text(user.get("Mobile"))) && mobiles.contains(text(c.get("TargetMobile"))));
            return done("删除成功");
        });
        corrections(server);
    }

    private List<Map<String, Object>> workStates() {
        List<Map<String, Object>> items = data.table("jobOnlineItems");
        return items.isEmpty() ? data.table("contactWorkStates") : items;
    }

    private int workState(String mobile, String govId) {
        Map<String, Object> s = data.first("jobOnline", "key", mobile + "@" + govId);
        return s == null ? 0 : Integer.parseInt(text(s.get("value")));
    }

    private String workStateText(int value) {
        for (Map<String, Object> item : workStates()) {
            if (text(item.get("value")).equals(String.valueOf(value))) {
                return text(item.get("text"));
            }
        }
        return "";
    }

    private static final String[] REPORT_FIELDS = {"departId", "departName", "name", "mobile", "position", "telephone",
            "telephone1", "fax", "email", "address", "homeAddress", "identityCard", "age", "workUnit", "political", "remark"};
    /** The fields an agreed correction writes to the contact, by the words the change records show them under. */
    private static final String[][] CHANGED_FIELDS = {{"name", "姓名"}, {"mobile", "手机号"}, {"position", "职务"}, {"email", "邮箱"},
            {"telephone", "座机"}, {"telephone1", "电话2"}, {"fax", "传真"}, {"address", "房间号"}};
    private static final Map<String, String> SEXES = Map.of("1", "男", "2", "女");
    private static final Map<String, String> VETERAN_TYPES = Map.of("0", "否", "1", "退役士兵", "2", "军政后退役军官", "3", "专业技术退役军官");

    /** A contact's entry as it stood when a correction was reported (the record's oldInfo). */
    private Map<String, Object> entryAsReported(Map<String, Object> p) {
        Map<String, Object> old = new LinkedHashMap<>();
        for (String f : REPORT_FIELDS) {
            old.put(f, "");
        }
        old.put("sex", "");
        old.put("veteran", "否");
        old.put("veteranType", "否");
        if (p != null) {
            Map<String, Object> dept = departmentOf(p);
            old.put("departId", dept == null ? "-" + text(p.get("GovId")) : numeric(dept.get("Id")));
            old.put("departName", dept == null ? "未分组" : text(dept.get("Name")));
            old.put("name", text(p.get("Name")));
            old.put("mobile", text(p.get("Mobile")));
            old.put("position", text(p.get("Position")));
            old.put("telephone", text(p.get("Tel")));
            old.put("telephone1", text(p.get("Tel1")));
            old.put("fax", text(p.get("Fax")));
            old.put("email", text(p.get("Email")));
            old.put("address", text(p.get("RoomNum")));
        }
        return old;
    }

    // A correction of a contact's entry: kept in errorRecords (status 1 waiting, 2 agreed, 3 refused) until
    // the book's manager audits it; an agreed correction is written to the contact.
    private void corrections(StandInServer server) {
        authed(server, "/v2/ModifyTheError/ModifyContactInfo", (r, user) -> {
            if (r.param("Name", "").isEmpty() || r.param("Mobile", "").isEmpty()) {
                return Reply.fail("姓名和手机号不能为空");
            }
            String govId = r.param("GovId", "");
            Map<String, Object> target = person("Id", r.param("TargetContactId", ""));
            Map<String, Object> dept = target == null ? null : departmentOf(target);
            Map<String, Object> unit = unit(govId);
            Map<String, Object> record = row("id", String.valueOf(data.nextId()), "govId", govId,
                    "govName", unit == null ? "" : unit.get("name"), "targetContactId", r.param("TargetContactId", ""),
                    "createContactId", user.get("Id"), "createName", user.get("Name"), "createContactName", user.get("Name"),
                    "deptName", dept == null ? "" : text(dept.get("Name")),
                    "createTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(new Date()), // as the lists read it
                    "auditTime", "", "auditRemark", "", "status", 1, "isWarn", 0,
                    "oldInfo", gson.toJson(entryAsReported(target)));
            // the report's fields as the app reads them back (every one present; sex and veteran type as words)
            for (String f : REPORT_FIELDS) {
                record.put(f, r.param(Character.toUpperCase(f.charAt(0)) + f.substring(1), r.param(f, "")));
            }
            record.put("sex", SEXES.getOrDefault(r.param("sex", ""), ""));
            record.put("veteranType", VETERAN_TYPES.getOrDefault(r.param("veteranType", ""), ""));
            record.put("veteran", "退役士兵".equals(record.get("veteranType")) || text(record.get("veteranType")).contains("军官") ? "是" : "否");
            data.insert("errorRecords", record);
            return done("提交成功，请等待管理员审核");
        });
        authed(server, "/v2/ModifyTheError/GetModifyContactInfo", (r, user) -> {
            Map<String, Object> record = data.first("errorRecords", "id", r.param("Id", ""));
            return record == null ? Reply.fail("纠错记录不存在") : Reply.ok(record);
        });
        authed(server, "/v2/ModifyTheError/AuditContactInfo", (r, user) -> {
            Map<String, Object> record = data.first("errorRecords", "id", r.param("Id", ""));
            if (record == null) {
                return Reply.fail("纠错记录不存在");
            }
            if (!text(settings(text(record.get("govId"))).get("managerMobile")).equals(text(user.get("Mobile")))) {
                return Reply.fail("只有通讯录管理员可以审核");
            }
            if (!"1".equals(text(record.get("status")))) {
                return Reply.fail("该纠错已审核");
            }
            String status = r.param("Status", "");
            if (!"2".equals(status) && !"3".equals(status)) {
                return Reply.fail("无效的审核结果");
            }
            synchronized (data) {
                record.put("status", Integer.parseInt(status));
                record.put("auditRemark", r.param("AuditRemark", ""));
                record.put("auditTime", now());
            }
            Map<String, Object> target = person("Id", text(record.get("targetContactId")));
            if ("2".equals(status) && target != null) {
                synchronized (data) {
                    for (String[] f : new String[][]{{"name", "Name"}, {"mobile", "Mobile"}, {"position", "Position"},
                            {"email", "Email"}, {"telephone", "Tel"}, {"telephone1", "Tel1"}, {"fax", "Fax"}, {"address", "RoomNum"}}) {
                        if (!text(record.get(f[0])).isEmpty()) {
                            target.put(f[1], record.get(f[0]));
                        }
                    }
                }
                bumpVersion(text(target.get("GovId")));
            }
            return done("审核完成");
        });
        // the change records (变更记录) of the books the token's user may see, a web page as the workbench's modules are:
        // the agreed corrections, newest first, each changed field as it was and as it is
        server.route("/Html/DiffContact.html", r -> {
            Map<String, Object> user = data.user(r.token());
            List<String> books = user == null ? new ArrayList<>() : visibleBooks(user);
            List<Map<String, Object>> agreed = data.find("errorRecords", e -> "2".equals(text(e.get("status"))) && books.contains(text(e.get("govId"))));
            agreed.sort((a, b) -> text(b.get("auditTime")).compareTo(text(a.get("auditTime"))));
            StringBuilder html = new StringBuilder("<html><head><title>变更记录</title></head><body>");
            for (Map<String, Object> e : agreed) {
                Map<?, ?> old = e.get("oldInfo") == null ? Map.of() : gson.fromJson(text(e.get("oldInfo")), Map.class);
                html.append("<h4>").append(text(old.get("name"))).append(" ").append(text(e.get("govName"))).append(" ")
                        .append(text(e.get("auditTime"))).append("</h4>");
                for (String[] f : CHANGED_FIELDS) {
                    String was = text(old.get(f[0]));
                    String is = text(e.get(f[0]));
                    if (!is.isEmpty() && !is.equals(was)) {
                        html.append("<p>").append(f[1]).append("：").append(was).append(" → ").append(is).append("</p>");
                    }
                }
            }
            html.append(agreed.isEmpty() ? "<p>暂无变更记录</p>" : "").append("</body></html>");
            return Reply.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
        authed(server, "/v2/ModifyTheError/WarnContactInfo", (r, user) -> {
            Map<String, Object> record = data.first("errorRecords", "id", r.param("Id", ""));
            if (record == null) {
                return Reply.fail("纠错记录不存在");
            }
            synchronized (data) {
                record.put("isWarn", 1);
            }
            return done("已提醒管理员");
        });
    }

    // ---- pickers --------------------------------------------------------------------------------

    private void pickers(StandInServer server) {
        // Commonly used: group "0" holds the people the user called, then the unit's departments with their people.
        authed(server, "/v1/User/GetOAContacts", (r, user) -> {
            String govId = r.param("govId", text(user.get("GovId")));
            Map<String, Object> unit = unit(govId);
            if (unit == null) {
                return Reply.fail("单位不存在");
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            List<Map<String, Object>> frequent = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (Map<String, Object> c : data.find("telCalls", c -> text(c.get("Mobile")).equals(text(user.get("Mobile"))))) {
                Map<String, Object> p = person("Mobile", text(c.get("TargetMobile")));
                if (p != null && text(p.get("GovId")).equals(govId) && seen.add(text(p.get("Mobile")))) {
                    frequent.add(commonUse(p, unit));
                }
            }
            groups.add(row("id", "0", "name", "常用联系人", "partentId", "0", "contactCount", frequent.size(), "contactList", frequent));
            for (Map<String, Object> d : all("departments", "contactDepartments")) {
                if (text(d.get("GovId")).equals(govId)) {
                    List<Map<String, Object>> members = new ArrayList<>();
                    for (Map<String, Object> p : people(govId)) {
                        if (departmentOf(p) == d) {
                            members.add(commonUse(p, unit));
                        }
                    }
                    String parent = text(d.get("ParentId"));
                    groups.add(row("id", numeric(d.get("Id")), "name", d.get("Name"), "partentId", parent.isEmpty() ? "0" : numeric(parent),
                            "contactCount", members.size(), "contactList", members));
                }
            }
            return Reply.ok(groups);
        });
        // Contact tags (the mine module's marks) of a unit: one root whose children are the tags.
        authed(server, "/v1/User/GetGroupTreeList", (r, user) -> {
            String govId = r.param("govId", "");
            Map<String, Object> unit = unit(govId);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> mark : data.table("contactMarks")) {
                boolean own = text(mark.get("userId")).equals(text(user.get("Id")));
                if (text(mark.get("govId")).equals(govId) && (own || Boolean.TRUE.equals(mark.get("isPublic")))) {
                    String markId = text(mark.get("id"));
                    children.add(row("id", markId, "name", mark.get("name"), "isOwn", own, "isPublic", Boolean.TRUE.equals(mark.get("isPublic")),
                            "count", data.find("contactMarkMembers", m -> text(m.get("markId")).equals(markId)).size()));
                }
            }
            return Reply.ok(Arrays.asList(row("id", govId, "text", unit == null ? "" : unit.get("name"), "children", children)));
        });
        authed(server, "/v1/User/GetContactsByGroup", (r, user) -> {
            Set<String> marks = new LinkedHashSet<>(Arrays.asList(r.param("markIds", "").split(",")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : data.find("contactMarkMembers", m -> marks.contains(text(m.get("markId"))))) {
                Map<String, Object> p = person("Id", text(m.get("contactId")));
                if (p != null) {
                    Map<String, Object> dept = departmentOf(p);
                    out.add(row("id", text(p.get("Id")), "userId", text(p.get("Id")), "name", p.get("Name"), "mobile", p.get("Mobile"),
                            "position", text(p.get("Position")), "deptId", numeric(p.get("DeptId")), "deptName", dept == null ? "" : dept.get("Name"),
                            "govId", text(p.get("GovId")), "roomNum", text(p.get("RoomNum"))));
                }
            }
            return Reply.rows(out, out.size());
        });
        // The people picked for a duty roster day (/v2/WorkScheduling/WorkSchedulingAddContact) are AttendanceEndpoints' path.
    }

    private Map<String, Object> commonUse(Map<String, Object> p, Map<String, Object> unit) {
        Map<String, Object> dept = departmentOf(p);
        return row("id", text(p.get("Id")), "userId", text(p.get("Id")), "name", p.get("Name"), "mobile", p.get("Mobile"),
                "position", text(p.get("Position")), "deptId", numeric(p.get("DeptId")), "deptName", dept == null ? "" : dept.get("Name"),
                "govId", text(p.get("GovId")));
    }

    // ---- the rest of the tab: QR login on the web, the template login --------------------------

    private void misc(StandInServer server) {
        // Module links (/v1/OAOther/GetModuleUrl) are the work platform's endpoints.
        // The QR web login (/v2/QrCode/QrCodeLoginAsync) is the mine module's endpoint.
        server.route("/v1/User/Login", r -> {
            Map<String, Object> user = data.first("users", "Mobile", r.param("mobile", ""));
            if (user == null || !text(user.get("Password")).equals(r.param("password", ""))) {
                return Reply.fail("手机号或密码错误");
            }
            return Reply.ok(row("token", data.login(user), "user_id", text(user.get("Id")), "name", text(user.get("Name"))));
        });
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
