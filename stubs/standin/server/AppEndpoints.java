/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the start calls: the areas a phone number belongs to (each pointing back at this server), the
 * units a user may see with their welcome images, the push token, the news switch and the call records.
 */
public final class AppEndpoints implements StandInServer.Endpoints {
    @Override
    public void register(StandInServer server) {
        DataStore data = server.data();
        server.route("/v2/Login/GetArea", r -> {
            String mobile = r.param("mobile", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> area : data.table("areas")) {
                boolean member = !data.find("users", u -> DataStore.text(u.get("Mobile")).equals(mobile)
                        && DataStore.text(u.get("AreaKey")).equals(DataStore.text(area.get("AreaKey")))).isEmpty();
                if (member) {
                    Map<String, Object> a = new LinkedHashMap<>(area);
                    a.put("Protocol", "http");
                    a.put("Host", server.host());
                    out.add(a);
                }
            }
            return Reply.ok(out);
        });
        server.route("/v1/User/GetAllJurisdiction_new", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", "登录已失效，请重新登录");
            }
            List<Map<String, Object>> units = new ArrayList<>();
            for (Map<String, Object> unit : data.table("units")) {
                if (DataStore.text(unit.get("id")).equals(DataStore.text(user.get("GovId")))) {
                    Map<String, Object> u = new LinkedHashMap<>(unit);
                    String img = DataStore.text(unit.get("startImgUrl"));
                    u.put("startImgUrl", img.isEmpty() || img.startsWith("http") ? img : server.url() + img);
                    units.add(u);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("goveList", units);
            return Reply.ok(result);
        });
        server.route("/v1/User/UpdatePushDeviceToken", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", "登录已失效，请重新登录");
            }
            data.delete("pushTokens", t -> DataStore.text(t.get("UserId")).equals(DataStore.text(user.get("Id"))));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", user.get("Id"));
            row.put("DeviceType", r.param("push_device_type", ""));
            row.put("DeviceToken", r.param("push_device_token", ""));
            row.put("IsOpenCID", r.param("IsOpenCID", "0"));
            data.insert("pushTokens", row);
            return Reply.ok();
        });
        server.route("/v2/news/CheckStatus", r -> {
            Map<String, Object> user = data.user(r.token());
            String govId = user == null ? r.param("govId", "") : DataStore.text(user.get("GovId"));
            Map<String, Object> unit = data.first("units", "id", govId);
            return Reply.ok(unit == null || Boolean.TRUE.equals(unit.get("showNews")));
        });
        server.route("/v2/TelCall/Add", r -> {
            String mobile = r.param("Mobile", "");
            String target = r.param("TargetMobile", "");
            if (mobile.isEmpty() || target.isEmpty()) {
                return Reply.fail("通话记录缺少号码");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", data.nextId());
            for (String key : new String[]{"Mobile", "Name", "GovName", "TargetMobile", "TargetName", "CallTime", "Type"}) {
                row.put(key, r.param(key, ""));
            }
            data.insert("telCalls", row);
            return Reply.ok(row.get("Id"));
        });
        server.route("/V1/Login/CheckIsInvalid", r -> {
            Map<String, Object> device = data.first("devices", "Mobile", r.param("mobile", ""));
            return Reply.text(device == null ? "" : DataStore.text(device.get("DeviceId")));
        });
        server.route("/files/welcome-7001.png", r -> Reply.bytes("image/png", Art.solid(0xFF1E6FD9, 4)));
    }
}
