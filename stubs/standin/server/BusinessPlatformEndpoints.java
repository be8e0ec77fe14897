/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The OA statistics list: the user's OA items of one unit (table "oaTasks") in one state, newest
 * first, filtered by a word of the title, ten to a page.
 */
public final class BusinessPlatformEndpoints implements StandInServer.Endpoints {
    private static final int PAGE_SIZE = 10;
    private static final String[] FIELDS = {"id", "title", "createTime", "createTimeShow", "status", "statusText", "type",
            "typeName", "sendName", "deadLine", "img_url", "originatorsName", "originatorsMobile", "textNo", "overdue_type", "webUrl"};

    @Override
    public void register(StandInServer server) {
        DataStore data = server.data();
        server.route("/v2/OABase/GainOAStatisticsList", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", WorkPlatformEndpoints.NO_LOGIN);
            }
            String type = r.param("type", "");
            String keywords = r.param("keywords", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : WorkPlatformEndpoints.tasks(data, user, r.param("govId", ""))) {
                if (DataStore.text(t.get("category")).equals(type) && DataStore.text(t.get("title")).contains(keywords)) {
                    found.add(t);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> t) -> DataStore.text(t.get("createTime"))).reversed());
            int page = Math.max(r.intParam("page", 1), 1);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : found.subList(Math.min((page - 1) * PAGE_SIZE, found.size()), Math.min(page * PAGE_SIZE, found.size()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : FIELDS) {
                    Object value = t.get(field);
                    row.put(field, value instanceof Double ? (Object) ((Double) value).intValue() : value);
                }
                String webUrl = DataStore.text(t.get("webUrl"));
                row.put("webUrl", webUrl.startsWith("/") ? server.url() + webUrl : webUrl);
                rows.add(row);
            }
            return Reply.rows(rows, found.size());
        });
    }
}
