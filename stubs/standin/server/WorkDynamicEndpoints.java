/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Work plans: a user's own plans and the plans shared with them, creating and editing a plan, marking
 * a shared plan read, and the uploads that plans (and the other modules) attach: a picture sent as
 * Base64 or a file sent as a form part is stored and then served under the address that is answered.
 */
public final class WorkDynamicEndpoints implements StandInServer.Endpoints {
    static final String[] LEVELS = {"一般", "重要", "紧急"};
    static final String[] STATUSES = {"未开始", "进行中", "已完成"};
    static final String SESSION_GONE = "登录已失效，请重新登录";

    @Override
    public void register(StandInServer server) {
        DataStore data = server.data();
        server.route("/v1/WorkingPlan/GetPersonWorkingPlans", r -> list(data, r, true));
        server.route("/v1/WorkingPlan/GetShareWorkingPlans", r -> list(data, r, false));
        server.route("/v1/WorkingPlan/AddWorkingPlan", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", SESSION_GONE);
            }
            if (r.param("content", "").isEmpty()) {
                return Reply.fail("工作安排内容不能为空");
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", String.valueOf(data.nextId()));
            plan.put("govid", r.param("govId", DataStore.text(user.get("GovId"))));
            plan.put("ownerId", user.get("Id"));
            plan.put("status", "1");
            plan.put("summary", "");
            plan.put("remark", "");
            plan.put("readers", new ArrayList<String>());
            write(data, plan, r);
            data.insert("workPlans", plan);
            return Reply.ok(plan.get("id"));
        });
        server.route("/v1/WorkingPlan/UpdateWorkingPlan", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", SESSION_GONE);
            }
            Map<String, Object> plan = data.first("workPlans", "id", r.param("id", ""));
            if (plan == null || !DataStore.text(plan.get("ownerId")).equals(DataStore.text(user.get("Id")))) {
                return Reply.fail("该工作安排不存在或不是您创建的");
            }
            if (r.param("content", "").isEmpty()) {
                return Reply.fail("工作安排内容不能为空");
            }
            for (String key : new String[]{"status", "summary", "remark"}) {
                plan.put(key, r.param(key, ""));
            }
            write(data, plan, r);
            return Reply.ok();
        });
        server.route("/v1/WorkingPlan/Read", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", SESSION_GONE);
            }
            Map<String, Object> plan = data.first("workPlans", "id", r.param("id", ""));
            if (plan == null || !sharedWith(plan, user)) {
                return Reply.fail("该工作安排不存在");
            }
            @SuppressWarnings("unchecked")
            List<Object> readers = (List<Object>) plan.get("readers");
            if (!readers.contains(user.get("Id"))) {
                readers.add(user.get("Id"));
            }
            return Reply.ok();
        });
        server.route("/v1/Image/UploadImg", r -> {
            if (data.user(r.token()) == null) {
                return Reply.fail("-1", SESSION_GONE);
            }
            List<String> urls = new ArrayList<>();
            for (String key : new String[]{"imgByteStr1", "imgByteStr2", "imgByteStr3"}) {
                String base64 = r.param(key, "");
                if (!base64.isEmpty()) {
                    urls.add(store(server, "image.png", Base64.getMimeDecoder().decode(base64)));
                }
            }
            return urls.isEmpty() ? Reply.fail("没有收到图片") : Reply.ok(urls);
        });
        for (Map<String, Object> plan : data.table("workPlans")) {
            for (String file : DataStore.text(plan.get("attachFiles")).split(",")) {
                if (!file.isEmpty()) {
                    server.route(file, r -> Reply.bytes("application/pdf", ("%PDF-1.4\n% " + plan.get("content") + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                }
            }
        }
        server.route("/v1/image/FileUpload", r -> {
            byte[] file = r.file("file");
            if (file == null) {
                return Reply.fail("没有收到文件");
            }
            return Reply.ok(store(server, r.fileName("file"), file));
        });
    }

    /** Plans of the unit book, newest day first, 10 a page; the user's own, or those shared with them. */
    private static Reply list(DataStore data, Request r, boolean own) {
        Map<String, Object> user = data.user(r.param("token"));
        if (user == null) {
            return Reply.fail("-1", SESSION_GONE);
        }
        Map<?, ?> query = new Gson().fromJson(r.param("jsonStr", "{}"), Map.class);
        String gov = DataStore.text(query.get("govBookId"));
        int page = Math.max(1, number(query.get("page")));
        List<Map<String, Object>> plans = data.find("workPlans", p -> (gov.isEmpty() || gov.equals(DataStore.text(p.get("govid"))))
                && (own ? DataStore.text(p.get("ownerId")).equals(DataStore.text(user.get("Id"))) : sharedWith(p, user)));
        plans.sort((a, b) -> DataStore.text(b.get("beginTime")).compareTo(DataStore.text(a.get("beginTime"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        int[] counts = new int[LEVELS.length];
        for (int i = 0; i < plans.size(); i++) {
            Map<String, Object> p = plans.get(i);
            int level = number(p.get("level"));
            if (level >= 1 && level <= LEVELS.length) {
                counts[level - 1]++;
            }
            if (i >= (page - 1) * NewsEndpoints.PAGE_SIZE && i < page * NewsEndpoints.PAGE_SIZE) {
                rows.add(row(data, p, user));
            }
        }
        List<Map<String, Object>> statistics = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("levelName", LEVELS[i]);
            s.put("count", counts[i]);
            statistics.add(s);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", rows);
        result.put("level_statistics", statistics);
        return Reply.ok(result);
    }

    /** A plan as the list shows it to this user: names of level, progress and receivers, its author, read or not. */
    private static Map<String, Object> row(DataStore data, Map<String, Object> plan, Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>(plan);
        row.remove("readers");
        row.put("levelName", name(LEVELS, plan.get("level")));
        row.put("statusName", name(STATUSES, plan.get("status")));
        List<String> names = new ArrayList<>();
        for (String id : DataStore.text(plan.get("userIds")).split(",")) {
            Map<String, Object> receiver = data.first("users", "Id", id);
            if (receiver != null) {
                names.add(DataStore.text(receiver.get("Name")));
            }
        }
        row.put("receiverName", String.join(",", names));
        Map<String, Object> owner = data.first("users", "Id", plan.get("ownerId"));
        Map<String, Object> dept = owner == null ? null : data.first("departments", "Id", owner.get("DeptId"));
        row.put("contactName", owner == null ? "" : owner.get("Name"));
        row.put("position", owner == null ? "" : owner.get("Position"));
        row.put("mobile", owner == null ? "" : owner.get("Mobile"));
        row.put("deptName", dept == null ? "" : dept.get("Name"));
        row.put("isRead", ((List<?>) plan.get("readers")).contains(user.get("Id")));
        return row;
    }

    private static void write(DataStore data, Map<String, Object> plan, Request r) {
        for (String key : new String[]{"beginTime", "level", "content", "attachFiles"}) {
            plan.put(key, r.param(key, ""));
        }
        List<String> known = new ArrayList<>();
        for (String id : r.param("contactIds", "").split(",")) {
            if (data.first("users", "Id", id) != null) {
                known.add(id);
            }
        }
        plan.put("userIds", String.join(",", known));
    }

    private static boolean sharedWith(Map<String, Object> plan, Map<String, Object> user) {
        return ("," + DataStore.text(plan.get("userIds")) + ",").contains("," + DataStore.text(user.get("Id")) + ",");
    }

    private static int number(Object value) {
        try {
            return Integer.parseInt(DataStore.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String name(String[] names, Object code) {
        int i = number(code);
        return i >= 1 && i <= names.length ? names[i - 1] : "";
    }

    /** Keeps an upload and serves it from now on; answers its address on this server. */
    private static String store(StandInServer server, String fileName, byte[] bytes) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._\\-\\u4e00-\\u9fa5]", "_");
        String path = "/files/" + server.data().nextId() + "/" + name;
        String type = name.toLowerCase().matches(".*\\.(png|jpg|jpeg)$") ? "image/png" : "application/octet-stream";
        server.route(path, r -> Reply.bytes(type, bytes));
        return path;
    }
}
