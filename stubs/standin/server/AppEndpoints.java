/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the start calls: the areas a phone number belongs to (each pointing back at this server), the
 * units a user may see with their welcome images, the push token, the news switch and the call records.
 * The app shell's pages: the experience report (questions, the user's answers, each option's share of
 * the answers), the "more" page's banner and latest messages of a unit, and the newspapers with their
 * news, paged.
 */
@SuppressWarnings("unchecked")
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
        registerReport(server, data);
        registerMorePage(server, data);
    }

    private static void registerReport(StandInServer server, DataStore data) {
        server.route("/v1/ExperienceReport/ExperienceReportInfo", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", "登录已失效，请重新登录");
            }
            List<Map<String, Object>> reports = data.table("experienceReports");
            if (reports.isEmpty()) {
                return Reply.fail("暂无体验报告");
            }
            Map<String, Object> report = reports.get(reports.size() - 1);
            String reportId = DataStore.text(report.get("reportId"));
            List<Map<String, Object>> questions = new ArrayList<>();
            for (Object q : (List<?>) report.get("questionList")) {
                Map<String, Object> question = new LinkedHashMap<>((Map<String, Object>) q);
                String questionId = DataStore.text(question.get("id"));
                List<Map<String, Object>> answers = data.find("experienceAnswers", a -> reportId.equals(DataStore.text(a.get("ReportId")))
                        && questionId.equals(DataStore.text(a.get("QuestionId"))));
                long answered = answers.stream().map(a -> a.get("UserId")).distinct().count();
                List<Map<String, Object>> options = new ArrayList<>();
                for (Object o : (List<?>) question.get("optionList")) {
                    Map<String, Object> option = new LinkedHashMap<>((Map<String, Object>) o);
                    String optionId = DataStore.text(option.get("id"));
                    long chosen = answers.stream().filter(a -> optionId.equals(DataStore.text(a.get("OptionId")))).count();
                    option.put("percent", String.valueOf(answered == 0 ? 0 : Math.round(chosen * 100.0 / answered)));
                    options.add(option);
                }
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> a : answers) {
                    if (DataStore.text(a.get("UserId")).equals(DataStore.text(user.get("Id")))) {
                        Map<String, Object> answer = new LinkedHashMap<>();
                        answer.put("optionId", a.get("OptionId"));
                        answer.put("remark", a.get("Remark"));
                        mine.add(answer);
                    }
                }
                question.put("optionList", options);
                question.put("answerList", mine);
                questions.add(question);
            }
            Map<String, Object> result = new LinkedHashMap<>(report);
            result.put("questionList", questions);
            return Reply.ok(result);
        });
        server.route("/v1/ExperienceReport/SubmitExperienceReport", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", "登录已失效，请重新登录");
            }
            String reportId = r.param("reportId", "");
            Map<String, Object> report = data.first("experienceReports", "reportId", reportId);
            Object answerList = r.json() instanceof Map ? ((Map<?, ?>) r.json()).get("AnswerList") : null;
            if (report == null || !(answerList instanceof List) || ((List<?>) answerList).isEmpty()) {
                return Reply.fail("请先填写体验报告");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object a : (List<?>) answerList) {
                Map<?, ?> answer = (Map<?, ?>) a;
                Map<String, Object> question = null;
                for (Object q : (List<?>) report.get("questionList")) {
                    if (DataStore.text(((Map<?, ?>) q).get("id")).equals(DataStore.text(answer.get("questionId")))) {
                        question = (Map<String, Object>) q;
                    }
                }
                Object chosen = answer.get("optionId");
                if (question == null || !(chosen instanceof List) || ((List<?>) chosen).isEmpty()) {
                    return Reply.fail("请完整填写体验报告");
                }
                for (Object optionId : (List<?>) chosen) {
                    String id = DataStore.text(optionId);
                    boolean known = ((List<?>) question.get("optionList")).stream().anyMatch(o -> id.equals(DataStore.text(((Map<?, ?>) o).get("id"))));
                    if (!known) {
                        return Reply.fail("选项不存在");
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ReportId", reportId);
                    row.put("UserId", user.get("Id"));
                    row.put("QuestionId", DataStore.text(question.get("id")));
                    row.put("OptionId", Long.parseLong(id));
                    row.put("Remark", DataStore.text(answer.get("remark")));
                    rows.add(row);
                }
            }
            data.delete("experienceAnswers", a -> reportId.equals(DataStore.text(a.get("ReportId")))
                    && DataStore.text(a.get("UserId")).equals(DataStore.text(user.get("Id"))));
            for (Map<String, Object> row : rows) {
                data.insert("experienceAnswers", row);
            }
            return Reply.json(Reply.envelope(true, "0", "提交成功", null));
        });
    }

    private static void registerMorePage(StandInServer server, DataStore data) {
        server.route("/v2/Home/GetAdSlideList", r -> {
            List<Map<String, Object>> slides = new ArrayList<>();
            for (Map<String, Object> slide : data.table("adSlides")) {
                Map<String, Object> s = new LinkedHashMap<>(slide);
                s.put("targetUrl", absolute(server, DataStore.text(slide.get("targetUrl"))));
                slides.add(s);
            }
            return Reply.ok(slides);
        });
        server.route("/v2/Home/GetLatestNewsList", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", "登录已失效，请重新登录");
            }
            String govId = r.param("govId", DataStore.text(user.get("GovId")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : data.find("latestNews", n -> govId.equals(DataStore.text(n.get("GovId"))))) {
                Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) row.get("newsInfo"));
                if (info.containsKey("url")) {
                    info.put("url", absolute(server, DataStore.text(info.get("url"))));
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", row.get("type"));
                item.put("newsInfo", info);
                out.add(item);
            }
            out.sort((a, b) -> when(b).compareTo(when(a)));
            return Reply.ok(out);
        });
        server.route("/v2/Newspaper/GetNewspaperList", r -> {
            String province = r.param("province", "");
            String city = r.param("city", "");
            return Reply.ok(data.find("newspapers", p -> (province.isEmpty() || province.equals(p.get("province")))
                    && (city.isEmpty() || city.equals(p.get("city")))));
        });
        server.route("/v2/Newspaper/GetNewsList", r -> {
            String paper = r.param("newspaperId", "");
            int page = Math.max(1, r.intParam("page", 1));
            int rows = Math.max(1, r.intParam("rows", 10));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> n : data.find("newspaperNews", n -> paper.equals(DataStore.text(n.get("newspaperId"))))) {
                Map<String, Object> item = new LinkedHashMap<>(n);
                item.put("url", absolute(server, DataStore.text(n.get("url"))));
                all.add(item);
            }
            all.sort((a, b) -> DataStore.text(b.get("timeStr")).compareTo(DataStore.text(a.get("timeStr"))));
            int from = Math.min(all.size(), (page - 1) * rows);
            return Reply.rows(all.subList(from, Math.min(all.size(), from + rows)), all.size());
        });
        for (Map<String, Object> slide : data.table("adSlides")) {
            server.route(DataStore.text(slide.get("imgUrl")), r -> Reply.bytes("image/png", Art.solid(0xFF2E9D5B, 8)));
        }
    }

    private static String when(Map<String, Object> item) {
        Map<?, ?> info = (Map<?, ?>) item.get("newsInfo");
        return DataStore.text(info.get("createTime") != null ? info.get("createTime") : info.get("check_time"));
    }

    private static String absolute(StandInServer server, String url) {
        return url.startsWith("/") ? server.url() + url : url;
    }
}
