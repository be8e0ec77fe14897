/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The news: the areas that publish news, each area's top news, paged list, personnel changes and
 * advert, a search over the titles, and the news a user bookmarked.
 */
public final class NewsEndpoints implements StandInServer.Endpoints {
    static final int PAGE_SIZE = 10;
    /** The code of the first, province-wide area: news of every area shows under it. */
    static final String ALL_AREAS = "000000";

    @Override
    public void register(StandInServer server) {
        DataStore data = server.data();
        StandInServer.Handler areas = r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> area : data.table("newsAreas")) {
                Map<String, Object> a = new LinkedHashMap<>(area);
                a.put("IsAttention", "0");
                out.add(a);
            }
            return Reply.rows(out, out.size());
        };
        server.route("/v2/news/GetNewsOpenAreaList", areas);
        server.route("/v2/news/GetTopNewsList", r -> {
            List<Map<String, Object>> top = news(data, r.param("address", ""), n -> Boolean.TRUE.equals(n.get("IsTop")));
            return Reply.rows(top, top.size());
        });
        server.route("/v2/news/GetNewsList", r -> page(news(data, r.param("address", ""), n -> true), r));
        server.route("/v2/news/GetPersonnelChanges", r ->
                page(news(data, r.param("address", ""), n -> Boolean.TRUE.equals(n.get("IsPersonnel"))), r));
        server.route("/v2/news/GetNewsBySearch", r -> {
            String keyword = r.param("keyword", "");
            if (keyword.isEmpty()) {
                return Reply.fail("请输入搜索关键字");
            }
            return page(news(data, r.param("address", ""), n -> DataStore.text(n.get("NewsTitle")).contains(keyword)), r);
        });
        server.route("/v2/news/GetNewsBanner", r -> Reply.ok(data.table("newsBanners")));
        server.route("/v2/news/SetNewsBookmark", r -> {
            String phone = r.param("phone", "");
            String id = r.param("id", "");
            if (phone.isEmpty() || data.first("news", "Id", id) == null) {
                return Reply.fail("收藏失败");
            }
            if (bookmarked(data, phone, id)) {
                return Reply.fail("已收藏");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Phone", phone);
            row.put("NewsId", id);
            row.put("Sort", data.nextId());
            data.insert("newsBookmarks", row);
            return Reply.ok();
        });
        server.route("/v2/news/CheckNewsBookmark", r -> Reply.ok(bookmarked(data, r.param("phone", ""), r.param("id", ""))));
        server.route("/v2/news/CancelNewsBookmark", r -> {
            String phone = r.param("phone", "");
            List<String> ids = Arrays.asList(r.param("id", "").split(","));
            boolean removed = data.delete("newsBookmarks", b -> DataStore.text(b.get("Phone")).equals(phone)
                    && ids.contains(DataStore.text(b.get("NewsId"))));
            return removed ? Reply.ok() : Reply.fail("没有找到要取消的收藏");
        });
        server.route("/v2/news/GetNewsBookmark", r -> {
            String phone = r.param("phone", "");
            String type = r.param("type", "");
            List<Map<String, Object>> marks = data.find("newsBookmarks", b -> DataStore.text(b.get("Phone")).equals(phone));
            marks.sort((a, b) -> Long.compare(Long.parseLong(DataStore.text(b.get("Sort"))), Long.parseLong(DataStore.text(a.get("Sort")))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> mark : marks) {
                Map<String, Object> n = data.first("news", "Id", mark.get("NewsId"));
                if (n != null && (type.isEmpty() || type.equals(DataStore.text(n.get("NewsTypeId"))))) {
                    out.add(n);
                }
            }
            return page(out, r);
        });
        for (Map<String, Object> n : data.table("news")) {
            String article = "<html><body><h1>" + n.get("NewsTitle") + "</h1><p>" + n.get("Source") + " " + n.get("CreateTime") + "</p></body></html>";
            server.route(DataStore.text(n.get("Url")), r -> Reply.bytes("text/html; charset=utf-8", article.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            n.put("Url", server.url() + n.get("Url"));
            for (String image : DataStore.text(n.get("ContentImage")).split(";")) {
                if (!image.isEmpty()) {
                    server.route(image, r -> Reply.bytes("image/png", Art.solid(0xFF8FB5E8, 8)));
                }
            }
        }
        for (Map<String, Object> b : data.table("newsBanners")) {
            server.route(DataStore.text(b.get("ImgUrl")), r -> Reply.bytes("image/png", Art.solid(0xFFFF8A00, 8)));
        }
    }

    /** The news of an area (of every area for the province-wide code or none), newest first. */
    private static List<Map<String, Object>> news(DataStore data, String area, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = data.find("news", n -> (area.isEmpty() || area.equals(ALL_AREAS)
                || area.equals(DataStore.text(n.get("AreaCode")))) && where.test(n));
        out.sort((a, b) -> DataStore.text(b.get("CreateTime")).compareTo(DataStore.text(a.get("CreateTime"))));
        return out;
    }

    private static Reply page(List<Map<String, Object>> all, Request r) {
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return Reply.rows(new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))), all.size());
    }

    private static boolean bookmarked(DataStore data, String phone, String id) {
        return !data.find("newsBookmarks", b -> DataStore.text(b.get("Phone")).equals(phone)
                && DataStore.text(b.get("NewsId")).equals(id)).isEmpty();
    }
}
