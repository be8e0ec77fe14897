/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The workbench's paths: the unit's groups of applications (tables "workbenchGroups" and
 * "workbenchApps"), the unread count of each module and the OA statistics counts (both counted from
 * the table "oaTasks"; for the unit's manager also the contact corrections waiting in "errorRecords"),
 * the service-expiry tips of the user's units (from their expirationTime in "units"), and the address
 * of each web module (table "moduleUrls", whose pages are served too).
 */
public final class WorkPlatformEndpoints implements StandInServer.Endpoints {
    static final String NO_LOGIN = "登录已失效，请重新登录";
    /** A unit's service is reported this many days before it ends, and after. */
    private static final int EXPIRY_NOTICE_DAYS = 30;
    private DataStore data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.route("/v2/WorkBench/GetUserWorkBenchConfig", this::workbenchConfig);
        server.route("/v2/userApi/GetNotReadCount", this::notReadCount);
        server.route("/v2/OABase/GainOAStatisticsCount", this::statisticsCount);
        server.route("/v2/userapi/CheckGovExpireTip", this::expireTips);
        server.route("/v1/OAOther/GetModuleUrl", r -> {
            if (data.user(r.token()) == null) {
                return Reply.fail("-1", NO_LOGIN);
            }
            Map<String, Object> row = data.find("moduleUrls", m -> DataStore.text(m.get("govId")).equals(r.param("govId", ""))
                    && DataStore.text(m.get("type")).equals(r.param("type", ""))).stream().findFirst().orElse(null);
            return Reply.ok(row == null ? "" : server.url() + DataStore.text(row.get("url")) + "?token=" + r.token());
        });
        for (Map<String, Object> row : data.table("moduleUrls")) {
            String title = DataStore.text(row.get("title"));
            server.route(DataStore.text(row.get("url")), r -> Reply.bytes("text/html; charset=utf-8",
                    ("<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3></body></html>")
                            .getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** The ids of the units the user belongs to. */
    static List<String> unitsOf(DataStore data, Map<String, Object> user) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> u : data.find("users", u -> DataStore.text(u.get("Mobile")).equals(DataStore.text(user.get("Mobile"))))) {
            ids.add(DataStore.text(u.get("GovId")));
        }
        return ids;
    }

    /** The user's OA items in a unit. */
    static List<Map<String, Object>> tasks(DataStore data, Map<String, Object> user, String govId) {
        return data.find("oaTasks", t -> DataStore.text(t.get("mobile")).equals(DataStore.text(user.get("Mobile")))
                && DataStore.text(t.get("govId")).equals(govId));
    }

    private Reply workbenchConfig(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String govId = r.param("govId", "");
        if (!unitsOf(data, user).contains(govId)) {
            return Reply.fail("您不是该单位的成员");
        }
        List<Object> groups = new ArrayList<>();
        List<Object> grouped = new ArrayList<>();
        for (Map<String, Object> g : data.find("workbenchGroups", g -> DataStore.text(g.get("govId")).equals(govId))) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("Code", g.get("Code"));
            group.put("Name", g.get("Name"));
            group.put("ApplicationGroupId", Integer.parseInt(DataStore.text(g.get("ApplicationGroupId"))));
            group.put("ApplicationGroupSort", Integer.parseInt(DataStore.text(g.get("ApplicationGroupSort"))));
            group.put("IsShow", g.get("IsShow"));
            group.put("List", apps(g.get("apps"), govId));
            group.put("MyAppList", apps(g.get("myApps"), govId));
            grouped.addAll((List<?>) g.get("apps"));
            groups.add(group);
        }
        List<Object> noset = new ArrayList<>();
        for (Map<String, Object> app : data.table("workbenchApps")) {
            if (!grouped.contains(app.get("code"))) {
                noset.add(app.get("code"));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isShowMore", false);
        result.put("defaultConfig", groups);
        result.put("statisticsConfig", new ArrayList<>());
        result.put("nosetConfig", apps(noset, govId));
        return Reply.ok(result);
    }

    /** The applications with these codes, as the unit's configuration lists them. */
    private List<Object> apps(Object codes, String govId) {
        List<Object> out = new ArrayList<>();
        for (Object code : (List<?>) codes) {
            Map<String, Object> app = data.first("workbenchApps", "code", code);
            if (app != null) {
                Map<String, Object> a = new LinkedHashMap<>(app);
                a.put("onlyKey", DataStore.text(app.get("applicationId")) + "_" + govId);
                a.put("fullIcon", "");
                out.add(a);
            }
        }
        return out;
    }

    /** Per unit of the user, the count of unread items of each module. */
    private Reply notReadCount(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        List<Object> items = new ArrayList<>();
        for (String govId : unitsOf(data, user)) {
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("GovId", Integer.parseInt(govId));
            for (Map<String, Object> t : tasks(data, user, govId)) {
                if (!Boolean.TRUE.equals(t.get("read"))) {
                    counts.merge(DataStore.text(t.get("module")), 1, (a, b) -> (Integer) a + (Integer) b);
                }
            }
            // the unit's manager: the contact corrections that wait for his review
            Map<String, Object> unit = data.first("units", "id", govId);
            if (unit != null && DataStore.text(user.get("Mobile")).equals(DataStore.text(unit.get("managerMobile")))) {
                counts.put("ChangeNum", data.find("errorRecords", e -> govId.equals(DataStore.text(e.get("govId")))
                        && "1".equals(DataStore.text(e.get("status")))).size());
            }
            items.add(counts);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Items", items);
        return Reply.ok(result);
    }

    /** Per unit of the user, the count of OA items in each state; the current unit's also at the top. */
    private Reply statisticsCount(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String current = r.header("govId");
        Map<String, Object> result = null;
        List<Object> items = new ArrayList<>();
        for (String govId : unitsOf(data, user)) {
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("GovId", Integer.parseInt(govId));
            for (String key : new String[]{"WSQ", "DQS", "DSP", "DB", "YZB", "YY", "YBJ", "DY", "DC"}) {
                counts.put(key, 0);
            }
            for (Map<String, Object> t : tasks(data, user, govId)) {
                for (String key : countKeys(DataStore.text(t.get("category")))) {
                    counts.merge(key, 1, (a, b) -> (Integer) a + (Integer) b);
                }
            }
            items.add(counts);
            if (result == null || govId.equals(current)) {
                result = new LinkedHashMap<>(counts);
            }
        }
        if (result == null) {
            result = new LinkedHashMap<>();
        }
        result.put("Items", items);
        return Reply.ok(result);
    }

    /**
     * The counters an item of a state (the list type of GainOAStatisticsList) adds to: 0 applied by me,
     * 1 to sign for / to approve, 2 to do, 3 passed on, 4 read, 5 and 8 done, 6 to read, DC to submit.
     */
    private static String[] countKeys(String category) {
        switch (category) {
            case "0": return new String[]{"WSQ"};
            case "1": return new String[]{"DQS", "DSP"};
            case "2": return new String[]{"DB"};
            case "3": return new String[]{"YZB"};
            case "4": return new String[]{"YY"};
            case "5":
            case "8": return new String[]{"YBJ"};
            case "6": return new String[]{"DY"};
            case "DC": return new String[]{"DC"};
            default: return new String[0];
        }
    }

    /** The user's units whose service ends within the notice period or has ended, with the days left. */
    private Reply expireTips(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        List<Object> tips = new ArrayList<>();
        for (String govId : unitsOf(data, user)) {
            Map<String, Object> unit = data.first("units", "id", govId);
            String end = unit == null ? "" : DataStore.text(unit.get("expirationTime"));
            if (end.isEmpty()) {
                continue;
            }
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
            if (days <= EXPIRY_NOTICE_DAYS) {
                Map<String, Object> tip = new LinkedHashMap<>();
                tip.put("id", Integer.parseInt(govId));
                tip.put("name", unit.get("name"));
                tip.put("areaKey", unit.get("AreaKey"));
                tip.put("excessDays", days);
                tips.add(tip);
            }
        }
        return Reply.ok(tips);
    }
}
