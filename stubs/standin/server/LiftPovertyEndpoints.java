/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The poverty-relief data: towns of an area, villages of a town (each with its count of poor households),
 * households by place and filters, households by a member (an exact search), and a household's members.
 * Each request carries its query as JSON text in the form field "jsonStr"; "0" or nothing means any.
 */
public final class LiftPovertyEndpoints implements StandInServer.Endpoints {
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        DataStore data = server.data();
        server.route("/v1/Poverty/GetTownList", r -> {
            Map<String, Object> q = query(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> town : data.find("povertyTowns", t -> same(t.get("areaId"), q.get("id")))) {
                out.add(place(town, families(data, f -> same(town(data, f).get("cityId"), town.get("cityId"))).size()));
            }
            return Reply.ok(out);
        });
        server.route("/v1/Poverty/GetVillageList", r -> {
            Map<String, Object> q = query(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> village : data.find("povertyVillages", v -> same(v.get("townId"), q.get("id")))) {
                out.add(place(village, families(data, f -> same(f.get("villageId"), village.get("cityId"))).size()));
            }
            return Reply.ok(out);
        });
        server.route("/v1/Poverty/GetFamilyList", r -> {
            Map<String, Object> q = query(r);
            List<Map<String, Object>> found = families(data, f -> any(q, "id", f.get("villageId"))
                    && any(q, "townId", town(data, f).get("cityId")) && any(q, "level", f.get("level"))
                    && any(q, "status", f.get("status")) && contains(f.get("helper"), q.get("helper"))
                    && contains(f.get("owner"), q.get("name")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : page(found, q)) {
                out.add(family(data, f, null));
            }
            return Reply.ok(out);
        });
        server.route("/v1/Poverty/QueryFamilyList", r -> {
            Map<String, Object> q = query(r);
            boolean asked = !text(q.get("name")).isEmpty() || !text(q.get("idCard")).isEmpty()
                    || !text(q.get("mobile")).isEmpty() || !any(q, "relation", null);
            List<Map<String, Object>> members = !asked ? new ArrayList<>() : data.find("povertyMembers",
                    m -> exact(m.get("personName"), q.get("name")) && exact(m.get("ID_Card"), q.get("idCard"))
                            && exact(m.get("mobile"), q.get("mobile")) && any(q, "relation", m.get("relationId")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : page(members, q)) {
                Map<String, Object> f = data.first("povertyFamilies", "id", m.get("familyId"));
                if (f != null) {
                    out.add(family(data, f, text(m.get("personName"))));
                }
            }
            return Reply.ok(out);
        });
        server.route("/v1/Poverty/GetFamilyMemberList", r -> {
            Map<String, Object> q = query(r);
            if (data.first("povertyFamilies", "id", q.get("id")) == null) {
                return Reply.fail("没有这户贫困户");
            }
            return Reply.ok(data.find("povertyMembers", m -> same(m.get("familyId"), q.get("id"))));
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> query(Request r) {
        Object q = new Gson().fromJson(r.param("jsonStr", "{}"), Object.class);
        return q instanceof Map ? (Map<String, Object>) q : new LinkedHashMap<>();
    }

    private static String text(Object value) {
        return DataStore.text(value);
    }

    private static boolean same(Object a, Object b) {
        return text(a).equals(text(b));
    }

    /** A filter by code or id: "0" or nothing asks for any value. */
    private static boolean any(Map<String, Object> q, String key, Object value) {
        String asked = text(q.get(key));
        return asked.isEmpty() || asked.equals("0") || asked.equals(text(value));
    }

    private static boolean contains(Object value, Object asked) {
        return text(value).contains(text(asked));
    }

    private static boolean exact(Object value, Object asked) {
        return text(asked).isEmpty() || text(value).equals(text(asked));
    }

    private static List<Map<String, Object>> families(DataStore data, Predicate<Map<String, Object>> where) {
        return data.find("povertyFamilies", where);
    }

    private static Map<String, Object> town(DataStore data, Map<String, Object> family) {
        Map<String, Object> village = data.first("povertyVillages", "cityId", family.get("villageId"));
        Map<String, Object> town = village == null ? null : data.first("povertyTowns", "cityId", village.get("townId"));
        return town == null ? new LinkedHashMap<>() : town;
    }

    private static <T> List<T> page(List<T> all, Map<String, Object> q) {
        int page = Math.max(1, (int) Double.parseDouble(text(q.get("page")).isEmpty() ? "1" : text(q.get("page"))));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static Map<String, Object> place(Map<String, Object> row, int households) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cityId", row.get("cityId"));
        out.put("name", row.get("name"));
        out.put("count", households);
        return out;
    }

    /** A household as the app reads it: its stored fields, its members count and the path of its place. */
    private static Map<String, Object> family(DataStore data, Map<String, Object> f, String personName) {
        Map<String, Object> out = new LinkedHashMap<>(f);
        Map<String, Object> village = data.first("povertyVillages", "cityId", f.get("villageId"));
        out.put("count", data.find("povertyMembers", m -> same(m.get("familyId"), f.get("id"))).size());
        out.put("fullPath", "河南省>洛阳市>洛宁县>town:" + text(town(data, f).get("name")) + ">village:"
                + (village == null ? "" : text(village.get("name"))));
        if (personName != null) {
            out.put("personName", personName);
        }
        return out;
    }
}
