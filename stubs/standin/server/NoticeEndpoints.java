/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The notice module's paths: notices (list, detail with read marks, re-push, delete), platform SMS
 * (the unit's sign and quota, the word check, sending now or at a time) and official documents. What is posted is stored in
 * the tables "notices", "smsSent" and "officialDocs" and listed later.
 */
public final class NoticeEndpoints implements StandInServer.Endpoints {
    private static final String NO_LOGIN = "登录已失效，请重新登录";
    /** A scheduled SMS's time as the app sends it, and as its lists read it back. */
    private static final DateTimeFormatter SENT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter LIST_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private DataStore data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.route("/v1/Notice/GetALL", this::noticeList);
        server.route("/v1/Notice/GetDetail", r -> detail("notices", r));
        server.route("/v1/Notice/AddNotice", r -> publish("notices", r));
        server.route("/v2/FileCirculated/SendToEMail", this::sendToEmail);
        server.route("/v2/FileCirculated/GetList", this::fileList);
        server.route("/v2/FileCirculated/GetALL", this::unreadFiles);
        server.route("/v2/FileCirculated/DeleteNoticeS", r -> deleteFor("fileCirculations", r));
        server.route("/v2/FileCirculated/AddNotice", r -> publish("fileCirculations", r));
        server.route("/v2/FileCirculated/GetDetail", r -> detail("fileCirculations", r));
        server.route("/v2/FileCirculated/PushNotice", r -> push("fileCirculations", r));
        server.route("/v1/Notice/PushNotice", r -> push("notices", r));
        server.route("/v1/Notice/DeleteNoticeS", r -> deleteFor("notices", r));
        server.route("/v1/Message/GetSign", this::smsSign);
        server.route("/v1/Message/CheckBlackWord", this::checkBlackWord);
        server.route("/v2/UserMessageInfo/SendMessage", this::sendSms);
        server.route("/v1/Meeting/PushNotice", this::meetingNotice);
        server.route("/v2/UserMessageInfo/GetSendMessageList", this::sentList);
        server.route("/v2/UserMessageInfo/GetCancelSendMessage", this::cancelSms);
        server.route("/v2/UserMessageInfo/DeleteSendSms", this::deleteSent);
        server.route("/v2/UserMessageInfo/GetSendMessageInfo", this::sentReceipt);
        server.route("/v2/UserMessageInfo/GetGovMessageCount", this::inboxCounts);
        server.route("/v2/UserMessageInfo/SetALLRead", this::inboxAllRead);
        server.route("/v2/UserMessageInfo/GetUserMessageList", this::inboxList);
        server.route("/v2/UserMessageInfo/DeleteReceiveSms", this::deleteReceived);
        server.route("/v2/UserMessageInfo/GetUserMessageInfo", this::inboxMessage);
        server.route("/v2/UserMessageInfo/GetMessageInfiIsRead", this::inboxRead);
        server.route("/v2/UserMessageInfo/PostReplyMessage", this::reply);
        documents(server);
        server.route("/files/notice/duty.txt", r -> Reply.bytes("text/plain; charset=utf-8",
                "国庆假期值班安排：10月1日张伟，10月2日李娜，10月3日王强。".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The jsonStr parameter the app sends, as a map (empty when missing). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> jsonStr(Request r) {
        String s = r.param("jsonStr", "");
        Map<String, Object> m = s.isEmpty() ? null : new Gson().fromJson(s, Map.class);
        return m == null ? new LinkedHashMap<>() : m;
    }

    @SuppressWarnings("unchecked")
    static List<String> list(Object value) {
        return value instanceof List ? (List<String>) value : new ArrayList<>();
    }

    /** A notice as the user sees it: read mark and receiver names filled in. */
    private Map<String, Object> noticeFor(Map<String, Object> n, String userId) {
        Map<String, Object> out = new LinkedHashMap<>(n);
        out.remove("receivers");
        out.remove("readBy");
        out.put("readStatus", list(n.get("readBy")).contains(userId) || userId.equals(DataStore.text(n.get("senderId"))));
        List<String> names = new ArrayList<>();
        for (String id : list(n.get("receivers"))) {
            Map<String, Object> u = data.first("users", "Id", id);
            names.add(u == null ? id : DataStore.text(u.get("Name")));
        }
        out.put("receiverName", String.join(",", names));
        return out;
    }

    private boolean visible(Map<String, Object> n, String userId) {
        return list(n.get("receivers")).contains(userId) || userId.equals(DataStore.text(n.get("senderId")));
    }

    /** recordId "-1": the unread notices; "0": the read ones; another id: the read ones older than it. */
    private Reply noticeList(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String userId = DataStore.text(user.get("Id"));
        String recordId = DataStore.text(jsonStr(r).get("recordId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(data.find("notices", n -> visible(n, userId)));
        all.sort((a, b) -> Long.compare(Long.parseLong(DataStore.text(b.get("recordId"))), Long.parseLong(DataStore.text(a.get("recordId")))));
        for (Map<String, Object> n : all) {
            Map<String, Object> seen = noticeFor(n, userId);
            boolean read = (Boolean) seen.get("readStatus");
            if ("-1".equals(recordId) ? !read
                    : read && ("0".equals(recordId) || Long.parseLong(DataStore.text(n.get("recordId"))) < Long.parseLong(recordId))) {
                rows.add(seen);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", rows.subList(0, Math.min(rows.size(), 20)));
        return Reply.ok(result);
    }

    private Reply detail(String table, Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String userId = DataStore.text(user.get("Id"));
        Map<String, Object> q = jsonStr(r);
        Map<String, Object> n = data.first(table, "recordId", q.get("recordId"));
        if (n == null || !visible(n, userId)) {
            return Reply.fail("该信息不存在或已被删除");
        }
        if (!Boolean.TRUE.equals(q.get("isNotUpdateReadState")) && !list(n.get("readBy")).contains(userId)
                && list(n.get("receivers")).contains(userId)) {
            List<String> readBy = new ArrayList<>(list(n.get("readBy")));
            readBy.add(userId);
            n.put("readBy", readBy);
        }
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (String id : list(n.get("receivers"))) {
            Map<String, Object> u = data.first("users", "Id", id);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("receiverId", id);
            c.put("receiverName", u == null ? id : u.get("Name"));
            c.put("receiverMobile", u == null ? "" : u.get("Mobile"));
            c.put("receiverImg", "");
            c.put("readStatus", list(n.get("readBy")).contains(id));
            contacts.add(c);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("info", noticeFor(n, userId));
        result.put("contactList", contacts);
        return Reply.ok(result);
    }

    /** Pushes the notice again to the receivers who have not read it; only its sender may. */
    private Reply push(String table, Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        Map<String, Object> n = data.first(table, "recordId", r.param("id", ""));
        if (n == null) {
            return Reply.fail("该信息不存在或已被删除");
        }
        if (!DataStore.text(user.get("Id")).equals(DataStore.text(n.get("senderId")))) {
            return Reply.fail("只有发布人可以再次推送");
        }
        List<String> unread = new ArrayList<>(list(n.get("receivers")));
        unread.removeAll(list(n.get("readBy")));
        if (unread.isEmpty()) {
            return Reply.fail("所有接收人都已读");
        }
        for (String id : unread) {
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("UserId", id);
            push.put("RecordId", n.get("recordId"));
            push.put("Time", now());
            data.insert("noticePushes", push);
        }
        return Reply.json(Reply.envelope(true, "0", "已再次推送给" + unread.size() + "位未读人员", null));
    }

    /** Removes the listed notices from the user's list (the sender's own stay for the others). */
    private Reply deleteFor(String table, Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String userId = DataStore.text(user.get("Id"));
        List<String> ids = Arrays.asList(r.param("ids", "").split(","));
        int n = 0;
        for (Map<String, Object> notice : data.find(table, x -> ids.contains(DataStore.text(x.get("recordId"))))) {
            List<String> receivers = new ArrayList<>(list(notice.get("receivers")));
            if (receivers.remove(userId)) {
                notice.put("receivers", receivers);
                n++;
            }
        }
        return n == 0 ? Reply.fail("没有可删除的信息") : Reply.ok();
    }

    /** Publishes a notice or a file circulation from the user to the listed contacts. */
    private Reply publish(String table, Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        List<String> receivers = new ArrayList<>();
        for (String id : r.param("contactIds", "").split(",")) {
            if (!id.trim().isEmpty()) {
                Map<String, Object> u = person(id);
                receivers.add(u == null ? id.trim() : DataStore.text(u.get("Id")));
            }
        }
        String content = r.param("content", "").trim();
        if (receivers.isEmpty()) {
            return Reply.fail("请选择接收人");
        }
        if (content.isEmpty()) {
            return Reply.fail("内容不能为空");
        }
        List<String> images = new ArrayList<>();
        for (String key : new String[]{"imgUrlStr1", "imgUrlStr2", "imgUrlStr3"}) {
            if (!r.param(key, "").isEmpty()) {
                images.add(r.param(key));
            }
        }
        Object json = r.json();
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("recordId", String.valueOf(data.nextId()));
        n.put("type", 4001);
        n.put("content", content);
        n.put("senderId", user.get("Id"));
        n.put("senderName", user.get("Name"));
        n.put("senderMobile", user.get("Mobile"));
        n.put("senderImg", "");
        n.put("governId", r.param("govId", DataStore.text(user.get("GovId"))));
        n.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        n.put("isForward", Boolean.parseBoolean(r.param("isForward", "false")));
        n.put("imgUrls", json instanceof Map && ((Map<?, ?>) json).get("imgUrls") instanceof List ? ((Map<?, ?>) json).get("imgUrls") : images);
        n.put("attachFiles", json instanceof Map && ((Map<?, ?>) json).get("attachFiles") instanceof List ? ((Map<?, ?>) json).get("attachFiles") : new ArrayList<>());
        n.put("receivers", receivers);
        n.put("readBy", new ArrayList<>());
        data.insert(table, n);
        return Reply.ok(noticeFor(n, DataStore.text(user.get("Id"))));
    }

    /** Sends a notice or circulation to e-mail addresses (kept in "emails"); each address must look like one. */
    private Reply sendToEmail(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String emails = r.param("email", "");
        if (emails.isEmpty()) {
            return Reply.fail("请填写邮箱地址");
        }
        for (String e : emails.split("[,;]")) {
            if (!e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.fail("邮箱地址有误：" + e);
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("from", user.get("Id"));
        row.put("to", emails);
        row.put("content", r.param("content", ""));
        data.insert("emails", row);
        return Reply.json(Reply.envelope(true, "0", "发送成功", null));
    }

    /** The circulations the user sent or received, newest first, filtered by keyword, a page at a time. */
    private Reply fileList(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String userId = DataStore.text(user.get("Id"));
        String keyword = r.param("keywords", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> n : data.find("fileCirculations", x -> visible(x, userId))) {
            if (keyword.isEmpty() || DataStore.text(n.get("content")).contains(keyword) || DataStore.text(n.get("senderName")).contains(keyword)) {
                all.add(0, noticeFor(n, userId));
            }
        }
        int size = Math.max(1, r.intParam("size", 20));
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return Reply.ok(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The circulations the user has not read yet, in the "rows" of the result. */
    private Reply unreadFiles(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        String userId = DataStore.text(user.get("Id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : data.find("fileCirculations", x -> list(x.get("receivers")).contains(userId)
                && !list(x.get("readBy")).contains(userId))) {
            rows.add(noticeFor(n, userId));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", rows);
        return Reply.ok(result);
    }

    private Map<String, Object> smsAccount(String govId) {
        return data.first("smsAccounts", "govId", govId);
    }

    /** The unit's SMS sign and how many messages it may still send. */
    private Reply smsSign(Request r) {
        if (data.user(r.token()) == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        Map<String, Object> account = smsAccount(DataStore.text(jsonStr(r).get("govId")));
        if (account == null) {
            return Reply.fail("本单位未开通平台短信");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", account.get("count"));
        result.put("sign", account.get("sign"));
        return Reply.ok(result);
    }

    private Reply checkBlackWord(Request r) {
        String content = DataStore.text(jsonStr(r).get("content"));
        if (content.trim().isEmpty()) {
            return Reply.fail("短信内容不能为空");
        }
        for (Map<String, Object> w : data.table("smsBlackWords")) {
            String word = DataStore.text(w.get("word"));
            if (content.contains(word)) {
                return Reply.fail("短信内容含有敏感词：" + word);
            }
        }
        return Reply.ok();
    }

    /** Sends (or, with a sendTime, schedules) one message to the contacts; each costs one of the unit's quota. */
    private Reply sendSms(Request r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", r.param("userId", ""));
        row.put("isReplyNotice", Boolean.parseBoolean(r.param("isReplyNotice", "false")));
        return send(r.param("govId", ""), ids(r.param("contactIds", "")), r.param("content", ""), r.param("sendTime", ""), row);
    }

    private static List<String> ids(String commaSeparated) {
        List<String> ids = new ArrayList<>();
        for (String id : commaSeparated.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A meeting's notice, sent now to its participants from the unit's quota; a passed meeting becomes notified (5). */
    private Reply meetingNotice(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        Map<String, Object> m = data.first("meetings", "id", r.param("id", ""));
        if (m == null) {
            return Reply.fail("会议不存在");
        }
        if (!Arrays.asList("4", "5").contains(DataStore.text(m.get("status")))) {
            return Reply.fail("会议未通过审核，不能发送通知");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.get("Id"));
        row.put("meetingId", DataStore.text(m.get("id")));
        Reply sent = send(DataStore.text(m.get("govId")), ids(DataStore.text(m.get("participants"))),
                r.param("content", ""), "", row);
        if (data.first("smsSent", "meetingId", DataStore.text(m.get("id"))) != null) {
            m.put("status", "5");
        }
        return sent;
    }

    private Reply send(String govId, List<String> ids, String content, String sendTime, Map<String, Object> row) {
        if (ids.isEmpty()) {
            return Reply.fail("请选择接收人");
        }
        if (content.trim().isEmpty()) {
            return Reply.fail("短信内容不能为空");
        }
        Map<String, Object> account = smsAccount(govId);
        if (account == null) {
            return Reply.fail("本单位未开通平台短信");
        }
        int left = Integer.parseInt(DataStore.text(account.get("count")));
        if (left < ids.size()) {
            return Reply.fail("短信余量不足，剩余" + left + "条");
        }
        account.put("count", left - ids.size());
        long id = data.nextId();
        List<Map<String, Object>> receivers = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String uid : ids) {
            Map<String, Object> u = data.first("users", "Id", uid);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("userId", uid);
            rec.put("receiverName", u == null ? uid : u.get("Name"));
            rec.put("receiverPhone", u == null ? "" : u.get("Mobile"));
            rec.put("status", u == null ? 9003 : 9001);
            names.add(DataStore.text(rec.get("receiverName")));
            receivers.add(rec);
        }
        row.put("id", String.valueOf(id));
        row.put("govId", govId);
        row.put("content", content);
        row.put("sign", account.get("sign"));
        row.put("sendTime", now());
        row.put("appointmentSendTime", sendTime.isEmpty() ? "" : LocalDateTime.parse(sendTime, SENT_TIME).format(LIST_TIME));
        row.put("status", sendTime.isEmpty() ? 9001 : 5001);
        row.put("receiverName", String.join(",", names));
        row.put("receivers", receivers);
        data.insert("smsSent", row);
        if (sendTime.isEmpty()) {
            deliver(row);
        }
        return Reply.ok(String.valueOf(id));
    }

    /** Puts a sent message in each receiver's inbox; a receiver with no phone fails. */
    private void deliver(Map<String, Object> sent) {
        sent.put("status", 9001);
        sent.put("agreedSendTime", now());
        for (Map<String, Object> rec : receivers(sent)) {
            if (DataStore.text(rec.get("receiverPhone")).isEmpty()) {
                rec.put("status", 9003);
                rec.put("sendResult", "号码无效");
                continue;
            }
            rec.put("status", 9002);
            rec.put("returnTime", now());
            Map<String, Object> in = new LinkedHashMap<>();
            in.put("id", String.valueOf(data.nextId()));
            in.put("sendId", sent.get("id"));
            in.put("govId", sent.get("govId"));
            in.put("userId", rec.get("userId"));
            in.put("phone", rec.get("receiverPhone"));
            in.put("content", sent.get("content"));
            in.put("sign", sent.get("sign"));
            in.put("sendTime", now());
            in.put("isRead", 0);
            in.put("replyType", 0);
            in.put("showReply", sent.get("isReplyNotice"));
            data.insert("smsInbox", in);
        }
    }

    /** Scheduled messages whose time has come are sent when anyone looks. */
    private void deliverDue() {
        LocalDateTime now = LocalDateTime.now();
        for (Map<String, Object> sent : data.find("smsSent", x -> "5001".equals(DataStore.text(x.get("status"))))) {
            if (!LocalDateTime.parse(DataStore.text(sent.get("appointmentSendTime")), LIST_TIME).isAfter(now)) {
                deliver(sent);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> receivers(Map<String, Object> sent) {
        Object v = sent.get("receivers");
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request r) {
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * 20);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }

    private static final Map<String, String> STATUS = Map.of("5001", "定时发送", "9001", "发送中", "9002", "发送成功",
            "9003", "发送失败", "9006", "已回复");

    /** A sent message as its sender's list shows it: delivery ratio and reply and failure counts. */
    private Map<String, Object> sentView(Map<String, Object> sent) {
        Map<String, Object> out = new LinkedHashMap<>(sent);
        List<Map<String, Object>> recs = receivers(sent);
        int ok = 0;
        int fail = 0;
        int replied = 0;
        for (Map<String, Object> rec : recs) {
            String st = DataStore.text(rec.get("status"));
            ok += st.equals("9002") || st.equals("9006") ? 1 : 0;
            fail += st.equals("9003") ? 1 : 0;
            replied += st.equals("9006") ? 1 : 0;
        }
        out.remove("receivers");
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> rec : recs) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("Name", rec.get("receiverName"));
            u.put("Photo", "");
            users.add(u);
        }
        out.put("userList", users);
        out.put("sumNum", recs.size());
        out.put("failNum", fail);
        out.put("replyNum", replied);
        out.put("ratio", recs.isEmpty() ? 0 : ok * 100 / recs.size());
        out.put("statusName", STATUS.getOrDefault(DataStore.text(sent.get("status")), ""));
        return out;
    }

    /** The messages a user sent from a unit, newest first, a page of 20. */
    private Reply sentList(Request r) {
        deliverDue();
        String userId = r.param("userId", "");
        String govId = r.param("govId", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> sent : data.find("smsSent", x -> DataStore.text(x.get("govId")).equals(govId)
                && (userId.isEmpty() || DataStore.text(x.get("userId")).equals(userId)))) {
            all.add(0, sentView(sent));
        }
        return Reply.rows(page(all, r), all.size());
    }

    /** Withdraws a scheduled message before it goes out; the unit gets its quota back. */
    private Reply cancelSms(Request r) {
        deliverDue();
        Map<String, Object> sent = data.first("smsSent", "id", r.param("sendId", ""));
        if (sent == null) {
            return Reply.fail("短信不存在");
        }
        if (!"5001".equals(DataStore.text(sent.get("status")))) {
            return Reply.fail("短信已发出，无法撤销");
        }
        Map<String, Object> account = smsAccount(DataStore.text(sent.get("govId")));
        if (account != null) {
            account.put("count", Integer.parseInt(DataStore.text(account.get("count"))) + receivers(sent).size());
        }
        data.delete("smsSent", x -> x == sent);
        return Reply.json(Reply.envelope(true, "0", "撤销成功", null));
    }

    private Reply deleteSent(Request r) {
        List<String> ids = Arrays.asList(r.param("ids", "").split(","));
        return data.delete("smsSent", x -> ids.contains(DataStore.text(x.get("id")))) ? Reply.ok() : Reply.fail("没有可删除的短信");
    }

    /** The receivers of a sent message for one tab: 1 delivered (and replied), 2 sending, 3 failed. */
    private Reply sentReceipt(Request r) {
        deliverDue();
        // status 1: msgId names a meeting, whose last notice is shown (none yet: empty lists); type 0: every receiver
        boolean meeting = r.intParam("status", 0) == 1;
        Map<String, Object> sent = null;
        for (Map<String, Object> x : data.find("smsSent", x -> r.param("msgId", "").equals(DataStore.text(x.get(meeting ? "meetingId" : "id"))))) {
            sent = x;
        }
        if (sent == null && !meeting) {
            return Reply.fail("短信不存在");
        }
        String tab = r.param("type", "1");
        int ok = 0;
        int sending = 0;
        int fail = 0;
        int replied = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : sent == null ? new ArrayList<Map<String, Object>>() : receivers(sent)) {
            String st = DataStore.text(rec.get("status"));
            String group = st.equals("9002") || st.equals("9006") ? "1" : st.equals("9003") ? "3" : "2";
            ok += group.equals("1") ? 1 : 0;
            sending += group.equals("2") ? 1 : 0;
            fail += group.equals("3") ? 1 : 0;
            replied += st.equals("9006") ? 1 : 0;
            if (group.equals(tab) || tab.equals("0")) {
                Map<String, Object> row = new LinkedHashMap<>(rec);
                row.put("statusName", STATUS.getOrDefault(st, ""));
                rows.add(row);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("SuccessNum", ok);
        result.put("ReplyNum", replied);
        result.put("SendNum", sending);
        result.put("FailNum", fail);
        result.put("MessageList", rows);
        return Reply.ok(result);
    }

    /** The user in the phone parameter: the app sends the user id or the mobile there. */
    private Map<String, Object> userByPhone(Request r) {
        String phone = r.param("phone", "");
        Map<String, Object> u = data.first("users", "Mobile", phone);
        u = u != null ? u : data.first("users", "Id", phone);
        return u != null ? u : data.user(r.token());
    }

    private boolean inboxOf(Map<String, Object> in, Map<String, Object> user) {
        return user != null && DataStore.text(in.get("userId")).equals(DataStore.text(user.get("Id")));
    }

    /** The unread received messages of each listed unit. */
    private Reply inboxCounts(Request r) {
        deliverDue();
        Map<String, Object> user = userByPhone(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String govId : r.param("govIds", "").split(",")) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("govId", govId);
            c.put("count", data.find("smsInbox", x -> inboxOf(x, user) && DataStore.text(x.get("govId")).equals(govId)
                    && "0".equals(DataStore.text(x.get("isRead")))).size());
            out.add(c);
        }
        return Reply.ok(out);
    }

    private Reply inboxAllRead(Request r) {
        Map<String, Object> user = data.user(r.token());
        if (user == null) {
            return Reply.fail("-1", NO_LOGIN);
        }
        for (Map<String, Object> in : data.find("smsInbox", x -> inboxOf(x, user))) {
            in.put("isRead", 1);
        }
        return Reply.ok();
    }

    /** A user's received messages in one unit, newest first, a page of 20. */
    private Reply inboxList(Request r) {
        deliverDue();
        Map<String, Object> user = userByPhone(r);
        String govId = r.param("govId", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> in : data.find("smsInbox", x -> inboxOf(x, user) && DataStore.text(x.get("govId")).equals(govId))) {
            all.add(0, in);
        }
        return Reply.rows(page(all, r), all.size());
    }

    private Reply deleteReceived(Request r) {
        List<String> ids = Arrays.asList(r.param("ids", "").split(","));
        return data.delete("smsInbox", x -> ids.contains(DataStore.text(x.get("id")))) ? Reply.ok() : Reply.fail("没有可删除的短信");
    }

    private Reply inboxMessage(Request r) {
        Map<String, Object> in = data.first("smsInbox", "id", r.param("recordId", ""));
        return in == null || !inboxOf(in, userByPhone(r)) ? Reply.fail("短信不存在") : Reply.ok(in);
    }

    private Reply inboxRead(Request r) {
        Map<String, Object> in = data.first("smsInbox", "id", r.param("msgId", ""));
        if (in == null) {
            return Reply.fail("短信不存在");
        }
        in.put("isRead", 1);
        return Reply.ok();
    }

    /** A reply to a received message; its sender sees it on the receipt. */
    private Reply reply(Request r) {
        Map<String, Object> in = data.first("smsInbox", "id", r.param("msgId", ""));
        String content = r.param("content", "").trim();
        if (in == null) {
            return Reply.fail("短信不存在");
        }
        if (content.isEmpty()) {
            return Reply.fail("回复内容不能为空");
        }
        in.put("replyType", 1);
        in.put("replyContent", content);
        in.put("replyTime", now());
        Map<String, Object> sent = data.first("smsSent", "id", in.get("sendId"));
        if (sent != null) {
            for (Map<String, Object> rec : receivers(sent)) {
                if (DataStore.text(rec.get("userId")).equals(DataStore.text(in.get("userId")))) {
                    rec.put("status", 9006);
                    rec.put("replyMessage", content);
                    rec.put("replyTime", in.get("replyTime"));
                }
            }
        }
        return Reply.json(Reply.envelope(true, "0", "回复成功", null));
    }

    // ---- Official documents: paper circulations (公文流转, kind "paper") and received, sent and
    // petition documents (收文/发文/呈文, kinds "receive", "send", "petition"), all in "officialDocs".
    // A document has approval steps ("nodes": a person, status 0 waiting / 1 done / 2 rejected, the
    // opinion and signature), forwards to readers ("transmits"), feedback and reminders ("warns").

    private static final String[] KINDS = {"paper", "receive", "send", "petition"};
    private static final String[] API = {"PaperCirculation", "ReceiveOfficialDocuments", "SendOfficialDocuments", "PetitionOfficialDocuments"};
    private static final String[] TABS = {"1", "2", "3", "4", "5", "6"};

    private interface DocHandler {
        Reply handle(Request r, Map<String, Object> user, String kind);
    }

    private void docRoute(StandInServer server, String path, String kind, DocHandler h) {
        server.route(path, r -> {
            Map<String, Object> user = data.user(r.token());
            return user == null ? Reply.fail("-1", NO_LOGIN) : h.handle(r, user, kind);
        });
    }

    private void documents(StandInServer server) {
        for (int i = 0; i < KINDS.length; i++) {
            String k = KINDS[i];
            String p = "/v2/" + API[i] + "/";
            docRoute(server, p + (i == 0 ? "PaperChirculation_new" : "List_new"), k, this::docList);
            docRoute(server, p + "GetInstructionLog", k, this::instructionLog);
            docRoute(server, p + "SaveChangeInstruction", k, this::changeInstruction);
            String pre = i == 0 ? p + "GetPaperChirculation" : p + "Get" + API[i];
            docRoute(server, pre + "_Statistics", k, (r, u, kind) -> statistics(r, kind, "nodes"));
            docRoute(server, pre + "Transmit_Statistics", k, (r, u, kind) -> statistics(r, kind, "transmits"));
            docRoute(server, i == 0 ? p + "GetPaperCirulationWarn" : p + "Get" + API[i] + "Warn", k, this::warn);
            if (i > 0) {
                docRoute(server, p + "List", k, this::docPage);
                docRoute(server, p + "Details_new", k, this::docDetail);
                docRoute(server, p + "GainNextAudit", k, this::nextAudit);
                docRoute(server, p + "Approval", k, (r, u, kind) -> approve(r, u, kind, true));
                docRoute(server, p + "Reject", k, (r, u, kind) -> approve(r, u, kind, false));
                docRoute(server, p + "Complete", k, this::complete);
                docRoute(server, p + "CreateTransmit", k, (r, u, kind) -> forward(r, u, kind, "transmitIds"));
                docRoute(server, p + "UpdateTransmitStatus", k, this::transmitRead);
                docRoute(server, p + "ReadApproval", k, this::transmitRead);
            }
        }
        docRoute(server, "/v2/ReceiveOfficialDocuments/GetReceiveOfficialDocumentsAuxiliary_Statistics", "receive", (r, u, k) ->
                Reply.ok(flowRows(doc(r.param("id"), k), "transmits")));
        docRoute(server, "/v2/ReceiveOfficialDocuments/Create", "receive", this::createReceived);
        docRoute(server, "/v2/ReceiveOfficialDocuments/CanMulitiplieNextApprove", "receive", (r, u, k) -> {
            Map<String, Object> unit = data.first("units", "id", r.param("govId", ""));
            return Reply.ok(Map.of("muli", unit != null && Boolean.TRUE.equals(unit.get("multipleNextApprove"))));
        });
        docRoute(server, "/v2/PaperCirculation/CreatePaperCirculation", "paper", this::createPaper);
        docRoute(server, "/v2/PaperCirculation/GetPaperChirculationInfo_new", "paper", this::paperDetail);
        docRoute(server, "/v2/PaperCirculation/PaperCirculationOpinion", "paper", this::paperOpinion);
        docRoute(server, "/v2/PaperCirculation/SaveFeedback", "paper", this::paperFeedback);
        docRoute(server, "/v2/PaperCirculation/CreateTransmit", "paper", (r, u, k) -> forward(r, u, k, "approverId"));
        docRoute(server, "/v2/PaperCirculation/UpdateTransmitStatus", "paper", this::transmitRead);
        docRoute(server, "/v2/PaperCirculation/GetPaperCirculationEnd", "paper", this::complete);
        server.route("/v2/OAOther/GetShouWenCreateUrl", r -> {
            Map<String, Object> unit = data.first("units", "id", r.param("govId", ""));
            return Reply.ok(unit == null ? "" : DataStore.text(unit.get("shouWenCreateUrl")));
        });
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Map<String, Object> row, String field) {
        Object v = row.get(field);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            row.put(field, v);
        }
        return (List<Map<String, Object>>) v;
    }

    private static int num(Object v) {
        String digits = DataStore.text(v).replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** A user named by id or by mobile; null when none is. */
    private Map<String, Object> person(Object ref) {
        String s = DataStore.text(ref).trim();
        for (Map<String, Object> u : data.table("users")) {
            String id = DataStore.text(u.get("Id"));
            if (!s.isEmpty() && (id.equals(s) || s.equals(u.get("Mobile")))) {
                return u;
            }
        }
        return null;
    }

    private String deptName(Map<String, Object> u) {
        Map<String, Object> d = u == null ? null : data.first("departments", "Id", u.get("DeptId"));
        return d == null ? "" : DataStore.text(d.get("Name"));
    }

    private Map<String, Object> doc(Object id, String kind) {
        Map<String, Object> d = data.first("officialDocs", "id", id);
        return d != null && kind.equals(d.get("kind")) ? d : null;
    }

    private static Map<String, Object> step(Map<String, Object> d, String field, Object stepId) {
        for (Map<String, Object> s : maps(d, field)) {
            if (DataStore.text(s.get("id")).equals(DataStore.text(stepId))) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, Object> waiting(Map<String, Object> d, String userId) {
        for (Map<String, Object> n : maps(d, "nodes")) {
            if (userId.equals(n.get("userId")) && num(n.get("status")) == 0) {
                return n;
            }
        }
        return null;
    }

    private Map<String, Object> newStep(Map<String, Object> u, Object type) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", data.nextId());
        s.put("userId", u.get("Id"));
        s.put("status", 0);
        s.put("type", type);
        s.put("time", time());
        return s;
    }

    /** Whether the document is under the list tab for this user (see the tabs of the lists). */
    private static boolean inTab(Map<String, Object> d, String userId, String tab) {
        boolean mine = userId.equals(d.get("originatorId"));
        boolean waits = waiting(d, userId) != null;
        boolean done = false;
        for (Map<String, Object> n : maps(d, "nodes")) {
            done |= userId.equals(n.get("userId")) && num(n.get("status")) != 0;
        }
        boolean unread = false;
        boolean read = false;
        for (Map<String, Object> t : maps(d, "transmits")) {
            unread |= userId.equals(t.get("userId")) && !Boolean.TRUE.equals(t.get("read"));
            read |= userId.equals(t.get("userId")) && Boolean.TRUE.equals(t.get("read"));
        }
        switch (tab) {
            case "1": return waits;
            case "2": return done;
            case "3": return mine;
            case "4": return unread;
            case "5": return read;
            case "6": return mine || waits || done || unread || read;
            default: return false;
        }
    }

    private static String statusText(Map<String, Object> d) {
        int s = num(d.get("status"));
        if ("paper".equals(d.get("kind"))) {
            return s == 3 ? "已结束" : "审批中";
        }
        return s == 2 ? "已办结" : s == 3 ? "已驳回" : "签批中";
    }

    /** The user's documents of a kind under a tab, of the unit, matching the list's filters. */
    private List<Map<String, Object>> docsFor(Map<String, Object> user, String kind, Request r) {
        String userId = DataStore.text(user.get("Id"));
        String govId = r.param("govId", DataStore.text(user.get("GovId")));
        String tab = r.param("type", "6");
        String keyword = r.param("keyword", "");
        String status = r.param("status", "0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : data.find("officialDocs", x -> kind.equals(x.get("kind")) && govId.equals(DataStore.text(x.get("govId"))))) {
            int s = num(d.get("status"));
            boolean statusOk = "0".equals(status) || ("paper".equals(kind) ? ("3".equals(status) ? s == 3 : s != 3)
                    : ("1".equals(status) ? s != 2 && s != 3 : String.valueOf(s).equals(status)));
            if (inTab(d, userId, tab) && statusOk && DataStore.text(d.get("title")).contains(keyword)
                    && within(d.get("createTime"), r.param("createTimeStart", ""), r.param("createTimeEnd", ""))
                    && within(d.get("finishTime"), r.param("finishTimeStart", ""), r.param("finishTimeEnd", ""))) {
                out.add(d);
            }
        }
        String[] order = r.param("orderBy", "CreateTime desc").split("[\\s\u00a0]+");
        String field = "FinishTime".equalsIgnoreCase(order[0]) ? "finishTime" : "createTime";
        out.sort((a, b) -> DataStore.text(a.get(field)).compareTo(DataStore.text(b.get(field))));
        if (order.length < 2 || !"asc".equalsIgnoreCase(order[1])) {
            java.util.Collections.reverse(out);
        }
        return out;
    }

    private static boolean within(Object value, String from, String to) {
        String v = DataStore.text(value);
        return (from.isEmpty() || (!v.isEmpty() && v.compareTo(from) >= 0)) && (to.isEmpty() || (!v.isEmpty() && v.compareTo(to) <= 0));
    }

    private static <T> List<T> pageOf(List<T> all, int page) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    /** The document lists with tabs (公文流转, 收文, 发文, 呈文): a page of rows and the count under each tab. */
    private Reply docList(Request r, Map<String, Object> user, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : pageOf(docsFor(user, kind, r), r.intParam("page", 1))) {
            Map<String, Object> from = person(d.get("originatorId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", num(d.get("id")));
            row.put("name", from == null ? "" : from.get("Name"));
            row.put("originatorsName", row.get("name"));
            row.put("originatorsId", num(d.get("originatorId")));
            row.put("status", num(d.get("status")));
            row.put("statusText", statusText(d));
            row.put("title", d.get("title"));
            row.put("createTime", d.get("createTime"));
            row.put("statusTime", DataStore.text(d.get("finishTime")).isEmpty() ? d.get("createTime") : d.get("finishTime"));
            row.put("govId", num(d.get("govId")));
            row.put("type", java.util.Arrays.asList(KINDS).indexOf(kind));
            row.put("sendName", d.get("sendName"));
            row.put("textNo", d.get("textNo"));
            row.put("attachFiles", d.get("attachFiles"));
            rows.add(row);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        String userId = DataStore.text(user.get("Id"));
        for (String tab : TABS) {
            counts.put(tab, data.find("officialDocs", x -> kind.equals(x.get("kind")) && inTab(x, userId, tab)).size());
        }
        Map<String, Object> body = Reply.envelope(true, "0", "操作成功", rows);
        body.put("rows", rows);
        body.put("totalCount", counts);
        return Reply.json(body);
    }

    /** The older lists of received, sent and petition documents: a page of one tab and its count. */
    private Reply docPage(Request r, Map<String, Object> user, String kind) {
        List<Map<String, Object>> all = docsFor(user, kind, r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : pageOf(all, r.intParam("page", 1))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", num(d.get("id")));
            row.put("title", d.get("title"));
            row.put("status", num(d.get("status")));
            row.put("createTime", d.get("createTime"));
            row.put("textNo", d.get("textNo"));
            row.put("sendName", d.get("sendName"));
            row.put("receiveTime", d.get("receiveTime"));
            Map<String, Object> from = person(d.get("originatorId"));
            row.put("organizer", from == null ? "" : from.get("Name"));
            row.put("levelOfConfidentiality", DataStore.text(d.get("secret")));
            row.put("urgency", DataStore.text(d.get("urgency")));
            rows.add(row);
        }
        return Reply.rows(rows, all.size());
    }

    private Map<String, Object> createDoc(Map<String, Object> user, String kind, String govId, String title) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", data.nextId());
        d.put("kind", kind);
        d.put("govId", govId.isEmpty() ? DataStore.text(user.get("GovId")) : govId);
        d.put("title", title);
        d.put("originatorId", user.get("Id"));
        d.put("createTime", time());
        d.put("finishTime", "");
        d.put("status", "paper".equals(kind) ? 2 : 1);
        return d;
    }

    /** Starts a paper circulation: its approvers wait for it, its readers get it to read. */
    private Reply createPaper(Request r, Map<String, Object> user, String kind) {
        if (r.param("title", "").trim().isEmpty()) {
            return Reply.fail("请输入标题");
        }
        List<Map<String, Object>> approvers = people(r.param("approverId", ""));
        if (approvers.isEmpty()) {
            return Reply.fail("请选择审批人");
        }
        Map<String, Object> d = createDoc(user, kind, r.param("govId", ""), r.param("title").trim());
        for (String f : new String[]{"content", "sendName", "textNo", "code", "attachFiles"}) {
            d.put(f, r.param(f, ""));
        }
        d.put("paperType", r.intParam("paperType", 0));
        for (Map<String, Object> a : approvers) {
            maps(d, "nodes").add(newStep(a, 0));
        }
        for (Map<String, Object> t : people(r.param("transmitId", ""))) {
            maps(d, "transmits").add(reader(t, user));
        }
        data.insert("officialDocs", d);
        return Reply.ok();
    }

    private List<Map<String, Object>> people(String refs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String ref : refs.split("[,;]")) {
            Map<String, Object> u = person(ref);
            if (u != null && !out.contains(u)) {
                out.add(u);
            }
        }
        return out;
    }

    private Map<String, Object> reader(Map<String, Object> u, Map<String, Object> from) {
        Map<String, Object> t = newStep(u, 3);
        t.put("fromId", from.get("Id"));
        t.put("read", false);
        return t;
    }

    /** Registers a received document (收文): leaders, proposers (拟办) and departments each get a step. */
    @SuppressWarnings("unchecked")
    private Reply createReceived(Request r, Map<String, Object> user, String kind) {
        Map<String, Object> body = r.json() instanceof Map ? (Map<String, Object>) r.json() : new LinkedHashMap<>();
        Map<String, Object> form = body.get("ReceiveOfficialDocuments") instanceof Map ? (Map<String, Object>) body.get("ReceiveOfficialDocuments") : null;
        if (form == null || DataStore.text(form.get("Title")).trim().isEmpty()) {
            return Reply.fail("请输入标题");
        }
        String[] groups = {"ReceiveOfficialDocumentsItem", "ProposedCommentsItem", "DeptReceiveOfficialDocumentsItem"};
        Map<String, Object> d = createDoc(user, kind, DataStore.text(form.get("GovId")), DataStore.text(form.get("Title")).trim());
        d.put("ordinal", form.get("Ordinal"));
        d.put("sendName", form.get("SendName"));
        d.put("textNo", form.get("TextNo"));
        d.put("receiveTime", form.get("ReceiveTime"));
        d.put("attachFiles", DataStore.text(form.get("Attachment")));
        for (int type = 0; type < groups.length; type++) {
            for (Object item : body.get(groups[type]) instanceof List ? (List<Object>) body.get(groups[type]) : new ArrayList<>()) {
                Map<String, Object> u = item instanceof Map ? person(((Map<?, ?>) item).get("Mobile")) : null;
                if (u != null) {
                    maps(d, "nodes").add(newStep(u, type));
                }
            }
        }
        if (maps(d, "nodes").isEmpty()) {
            return Reply.fail("请选择领导人");
        }
        data.insert("officialDocs", d);
        return Reply.ok();
    }

    private void markSeen(Map<String, Object> d, String userId) {
        List<String> seen = new ArrayList<>(list(d.get("seenBy")));
        if (!seen.contains(userId)) {
            seen.add(userId);
            d.put("seenBy", seen);
        }
    }

    private static boolean involved(Map<String, Object> d, String userId) {
        return inTab(d, userId, "6");
    }

    private String mySignature(Map<String, Object> d, String userId) {
        String sign = "";
        for (String f : new String[]{"nodes", "feedback"}) {
            for (Map<String, Object> s : maps(d, f)) {
                if (userId.equals(s.get("userId")) && !DataStore.text(s.get("signature")).isEmpty()) {
                    sign = DataStore.text(s.get("signature"));
                }
            }
        }
        return sign;
    }

    /** A paper circulation as its detail screen shows it; opening it marks it seen. */
    private Reply paperDetail(Request r, Map<String, Object> user, String kind) {
        String userId = DataStore.text(user.get("Id"));
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null || !involved(d, userId)) {
            return Reply.fail("该公文不存在或已被删除");
        }
        markSeen(d, userId);
        Map<String, Object> from = person(d.get("originatorId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Id", num(d.get("id")));
        out.put("GovId", num(d.get("govId")));
        out.put("Title", d.get("title"));
        out.put("Content", d.get("content"));
        out.put("SendName", d.get("sendName"));
        out.put("TextNo", d.get("textNo"));
        out.put("Code", d.get("code"));
        out.put("AttachFiles", d.get("attachFiles"));
        out.put("PaperType", num(d.get("paperType")));
        out.put("Status", num(d.get("status")));
        out.put("CreateTime", DataStore.text(d.get("createTime")).replace('-', '/'));
        out.put("Name", from.get("Name"));
        out.put("OriginatorsId", num(from.get("Id")));
        out.put("OriginatorsMobile", from.get("Mobile"));
        out.put("DeptName", deptName(from));
        out.put("Signature", mySignature(d, userId));
        boolean reader = false;
        boolean unread = false;
        for (Map<String, Object> t : maps(d, "transmits")) {
            reader |= userId.equals(t.get("userId"));
            unread |= userId.equals(t.get("userId")) && !Boolean.TRUE.equals(t.get("read"));
        }
        out.put("CheckTransmit", unread);
        out.put("CheckFeedback", reader && num(d.get("status")) != 3);
        out.put("DetailsList", paperSteps(d, "nodes", userId));
        out.put("FeedbackList", paperSteps(d, "feedback", userId));
        return Reply.ok(out);
    }

    private List<Map<String, Object>> paperSteps(Map<String, Object> d, String field, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : maps(d, field)) {
            Map<String, Object> u = person(s.get("userId"));
            int status = num(s.get("status"));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("Id", num(s.get("id")));
            v.put("name", u.get("Name"));
            v.put("SignaName", u.get("Name"));
            v.put("ApproverId", String.valueOf(num(u.get("Id"))));
            v.put("ApproverMobile", u.get("Mobile"));
            v.put("Status", status);
            v.put("StatusName", "feedback".equals(field) ? "已反馈" : DataStore.text(s.get("statusName")).isEmpty() ? "待审" : s.get("statusName"));
            v.put("Opinion", DataStore.text(s.get("opinion")));
            v.put("StatusTime", s.get("time"));
            v.put("Signature", DataStore.text(s.get("signature")));
            v.put("IsCanChange", status != 0 && userId.equals(s.get("userId")));
            v.put("IsChanged", Boolean.TRUE.equals(s.get("changed")));
            out.add(v);
        }
        return out;
    }

    /**
     * An opinion on a paper circulation. type 3: its originator sends it on to the chosen
     * approvers; otherwise the waiting approver answers, type 1 back to the originator, type 2 on to
     * the chosen person.
     */
    private Reply paperOpinion(Request r, Map<String, Object> user, String kind) {
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null) {
            return Reply.fail("该公文不存在或已被删除");
        }
        if (num(d.get("status")) == 3) {
            return Reply.fail("该公文已结束");
        }
        String userId = DataStore.text(user.get("Id"));
        int type = r.intParam("type", 1);
        List<Map<String, Object>> next = people(r.param("approverId", ""));
        if (type == 3) {
            if (!userId.equals(d.get("originatorId"))) {
                return Reply.fail("只有发起人可以提交");
            }
        } else {
            Map<String, Object> n = waiting(d, userId);
            if (n == null) {
                return Reply.fail("您不是当前审批人");
            }
            n.put("status", 1);
            n.put("statusName", type == 2 ? "已提交" : "已退回发起人");
            n.put("opinion", r.param("opinion", ""));
            n.put("signature", r.param("signature", ""));
            n.put("time", time());
        }
        if (type != 1) {
            if (next.isEmpty()) {
                return Reply.fail("请选择联系人");
            }
            for (Map<String, Object> u : type == 2 ? next.subList(0, 1) : next) {
                maps(d, "nodes").add(newStep(u, 0));
            }
        }
        return Reply.ok();
    }

    /** 办理情况: a reader of the circulation reports how it was handled. */
    private Reply paperFeedback(Request r, Map<String, Object> user, String kind) {
        Map<String, Object> d = doc(r.param("id"), kind);
        String userId = DataStore.text(user.get("Id"));
        if (d == null || !involved(d, userId)) {
            return Reply.fail("该公文不存在或已被删除");
        }
        Map<String, Object> f = newStep(user, 4);
        f.put("status", 1);
        f.put("opinion", r.param("opinion", ""));
        f.put("signature", r.param("signature", ""));
        maps(d, "feedback").add(f);
        return transmitRead(r, user, kind);
    }

    /** Forwards the document to more readers. */
    private Reply forward(Request r, Map<String, Object> user, String kind, String idsField) {
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null || !involved(d, DataStore.text(user.get("Id")))) {
            return Reply.fail("该公文不存在或已被删除");
        }
        List<Map<String, Object>> to = people(r.param(idsField, ""));
        if (to.isEmpty()) {
            return Reply.fail("请选择转发人员");
        }
        for (Map<String, Object> u : to) {
            Map<String, Object> t = reader(u, user);
            t.put("opinion", r.param("zhuanfaInfo", ""));
            maps(d, "transmits").add(t);
        }
        return Reply.json(Reply.envelope(true, "0", "已转发给" + to.size() + "人", null));
    }

    /** The user has read what was forwarded to them. */
    private Reply transmitRead(Request r, Map<String, Object> user, String kind) {
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null) {
            return Reply.fail("该公文不存在或已被删除");
        }
        for (Map<String, Object> t : maps(d, "transmits")) {
            if (user.get("Id").equals(t.get("userId")) && !Boolean.TRUE.equals(t.get("read"))) {
                t.put("read", true);
                t.put("readTime", time());
                t.put("signature", r.param("Signature", ""));
            }
        }
        return Reply.ok();
    }

    /** Ends (办结) the document; only its originator may, once no step is waiting for a paper circulation. */
    private Reply complete(Request r, Map<String, Object> user, String kind) {
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null) {
            return Reply.fail("该公文不存在或已被删除");
        }
        if (!user.get("Id").equals(d.get("originatorId"))) {
            return Reply.fail("只有主办人可以办结");
        }
        int done = "paper".equals(kind) ? 3 : 2;
        if (num(d.get("status")) == done) {
            return Reply.fail("该公文已办结");
        }
        d.put("status", done);
        d.put("finishTime", time());
        d.put("remark", r.param("completeRmark", ""));
        d.put("completeSignature", r.param("Signature", ""));
        if (!r.param("attachment", "").isEmpty()) {
            d.put("completeAttachment", r.param("attachment"));
        }
        return Reply.json(Reply.envelope(true, "0", "办结成功", null));
    }

    /** Approves or rejects a received, sent or petition document at the user's waiting step. */
    @SuppressWarnings("unchecked")
    private Reply approve(Request r, Map<String, Object> user, String kind, boolean pass) {
        Map<String, Object> d = doc(r.param("id", r.param("Id", "")), kind);
        if (d == null) {
            return Reply.fail("该公文不存在或已被删除");
        }
        Map<String, Object> n = waiting(d, DataStore.text(user.get("Id")));
        if (n == null || num(d.get("status")) != 1) {
            return Reply.fail("您不是当前办理人");
        }
        n.put("status", pass ? 1 : 2);
        n.put("statusName", pass ? "已同意" : "已驳回");
        n.put("opinion", r.param("Conclusion", ""));
        n.put("signature", r.param("Signature", ""));
        n.put("time", time());
        if (!pass) {
            d.put("status", 3);
            return Reply.json(Reply.envelope(true, "0", "已驳回", null));
        }
        List<Object> next = new ArrayList<>();
        next.add(r.param("NextMobile"));
        Object more = r.json() instanceof Map ? ((Map<String, Object>) r.json()).get("next") : null;
        for (Object m : more instanceof List ? (List<Object>) more : new ArrayList<>()) {
            next.add(m instanceof Map ? ((Map<?, ?>) m).get("NextMobile") : null);
        }
        for (Object mobile : next) {
            Map<String, Object> u = person(mobile);
            if (u != null && !u.get("Id").equals(user.get("Id")) && waiting(d, DataStore.text(u.get("Id"))) == null) {
                maps(d, "nodes").add(newStep(u, n.get("type")));
            }
        }
        return Reply.json(Reply.envelope(true, "0", "审批成功", null));
    }

    /** Whom the document goes to next: the next waiting step's person, or back to its originator. */
    private Reply nextAudit(Request r, Map<String, Object> user, String kind) {
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null) {
            return Reply.fail("该公文不存在或已被删除");
        }
        Map<String, Object> to = person(d.get("originatorId"));
        if (r.intParam("type", 1) == 1) {
            for (Map<String, Object> n : maps(d, "nodes")) {
                if (num(n.get("status")) == 0 && !user.get("Id").equals(n.get("userId"))) {
                    to = person(n.get("userId"));
                    break;
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Name", to.get("Name"));
        out.put("DepartId", DataStore.text(to.get("DeptId")));
        out.put("Mobile", to.get("Mobile"));
        out.put("ContactId", num(to.get("Id")));
        return Reply.ok(out);
    }

    private static final String[] STEP_TYPES = {"领导批示", "拟办意见", "科室办理", "转发", "反馈"};

    /** A received, sent or petition document as its detail screen shows it; opening it marks it seen. */
    private Reply docDetail(Request r, Map<String, Object> user, String kind) {
        String userId = DataStore.text(user.get("Id"));
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null || !involved(d, userId)) {
            return Reply.fail("该公文不存在或已被删除");
        }
        markSeen(d, userId);
        Map<String, Object> from = person(d.get("originatorId"));
        String api = "/v2/" + API[java.util.Arrays.asList(KINDS).indexOf(kind)] + "/";
        String q = "?id=" + num(d.get("id"));
        int status = num(d.get("status"));
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("id", num(d.get("id")));
        base.put("govId", num(d.get("govId")));
        base.put("auditType", 1);
        base.put("title", d.get("title"));
        base.put("textNo", d.get("textNo"));
        base.put("ordinal", d.get("ordinal"));
        base.put("sendName", d.get("sendName"));
        base.put("receiveTime", d.get("receiveTime"));
        base.put("attachment", d.get("attachFiles"));
        base.put("createTime", d.get("createTime"));
        base.put("endTime", d.get("finishTime"));
        base.put("status", status);
        base.put("statusText", statusText(d));
        base.put("name", from.get("Name"));
        base.put("originatorsMobile", from.get("Mobile"));
        base.put("originatorsDepartId", num(from.get("DeptId")));
        base.put("originatorsDeptName", deptName(from));
        base.put("signature", mySignature(d, userId));
        base.put("pageTitle", new String[]{"", "收文处理签", "发文处理签", "呈文处理签"}[java.util.Arrays.asList(KINDS).indexOf(kind)]);
        base.put("approvalUrl", api + "Approval" + q);
        base.put("rejectUrl", api + "Reject" + q);
        base.put("completeUrl", api + "Complete" + q);
        base.put("departCompleteUrl", api + "Complete" + q);
        base.put("updateTransmitUrl", api + "UpdateTransmitStatus" + q);
        base.put("createTransmitUrl", api + "CreateTransmit" + q);
        base.put("readApprovalUrl", api + "ReadApproval" + q);
        int waitingSteps = 0;
        for (Map<String, Object> n : maps(d, "nodes")) {
            waitingSteps += num(n.get("status")) == 0 ? 1 : 0;
        }
        base.put("isEnd", waitingSteps <= 1);
        boolean unread = false;
        for (Map<String, Object> t : maps(d, "transmits")) {
            unread |= userId.equals(t.get("userId")) && !Boolean.TRUE.equals(t.get("read"));
        }
        base.put("checkTransmit", unread);
        base.put("isCanComplete", status == 1 && userId.equals(d.get("originatorId")));
        base.put("isCanHandle", true);
        base.put("showSign", true);
        List<Map<String, Object>> steps = flowRows(d, "nodes");
        Map<Integer, Map<String, Object>> groups = new java.util.TreeMap<>();
        for (Map<String, Object> s : steps) {
            s.put("isCanChange", num(s.get("status")) != 0 && DataStore.text(s.get("mobile")).equals(user.get("Mobile")));
            int type = num(s.get("type"));
            Map<String, Object> g = groups.computeIfAbsent(type, t -> new LinkedHashMap<>(Map.of("type", t, "typeName", STEP_TYPES[Math.min(t, 4)], "list", new ArrayList<>())));
            ((List<Object>) g.get("list")).add(s);
        }
        List<Map<String, Object>> info = new ArrayList<>();
        String[][] rows = {{"标题", "title"}, {"来文单位", "sendName"}, {"文号", "textNo"}, {"收文序号", "ordinal"}, {"收文时间", "receiveTime"}, {"状态", "statusText"}};
        for (String[] kv : rows) {
            if (!DataStore.text(base.get(kv[1])).isEmpty()) {
                info.add(Map.of("key", kv[0], "value", DataStore.text(base.get(kv[1])), "type", 0));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("baseInfo", base);
        out.put("list", steps);
        out.put("list_show", new ArrayList<>(groups.values()));
        out.put("baseInfoResultList", info);
        out.put("headInfoResultList", new ArrayList<>());
        return Reply.ok(out);
    }

    /** The steps (or forwards) of a document, each with its person, as the flow and detail screens list them. */
    private List<Map<String, Object>> flowRows(Map<String, Object> d, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (d == null) {
            return out;
        }
        for (Map<String, Object> s : maps(d, field)) {
            Map<String, Object> u = person(s.get("userId"));
            Map<String, Object> from = person(s.get("fromId"));
            int status = "transmits".equals(field) ? (Boolean.TRUE.equals(s.get("read")) ? 1 : 0) : num(s.get("status"));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", num(s.get("id")));
            v.put("receiveODId", num(d.get("id")));
            v.put("name", u.get("Name"));
            v.put("mobile", u.get("Mobile"));
            v.put("deptId", num(u.get("DeptId")));
            v.put("deptName", deptName(u));
            v.put("status", status);
            v.put("statusText", "transmits".equals(field) ? (status == 1 ? "已阅" : "未阅")
                    : DataStore.text(s.get("statusName")).isEmpty() ? "待办理" : s.get("statusName"));
            v.put("type", num(s.get("type")));
            v.put("instruction", DataStore.text(s.get("opinion")));
            v.put("signature", DataStore.text(s.get("signature")));
            v.put("createTime", s.get("time"));
            v.put("auditTime", status == 0 ? "" : DataStore.text(s.containsKey("readTime") ? s.get("readTime") : s.get("time")));
            v.put("auditTimeShow", v.get("auditTime"));
            v.put("auditTimeText", v.get("auditTime"));
            v.put("forwardPeopleName", from == null ? "" : from.get("Name"));
            v.put("isChanged", Boolean.TRUE.equals(s.get("changed")));
            out.add(v);
        }
        return out;
    }

    /**
     * Who received, read and answered a document (its steps, or its forwards), and whom the
     * reminders went to. Paper circulations answer with their own field names.
     */
    private Reply statistics(Request r, String kind, String field) {
        Map<String, Object> d = doc(r.param("id"), kind);
        if (d == null) {
            return Reply.fail("该公文不存在或已被删除");
        }
        List<String> seen = list(d.get("seenBy"));
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        for (String k : new String[]{"detailsList", "noSeeList", "seeList", "noSubmitList", "submitList", "warnList"}) {
            out.put(k, new ArrayList<>());
        }
        List<Map<String, Object>> rows = flowRows(d, field);
        List<Map<String, Object>> steps = maps(d, field);
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> v = "paper".equals(kind) ? paperFlowRow(rows.get(i), d) : rows.get(i);
            String who = DataStore.text(steps.get(i).get("userId"));
            boolean answered = "transmits".equals(field) ? Boolean.TRUE.equals(steps.get(i).get("read")) : num(steps.get(i).get("status")) != 0;
            out.get("detailsList").add(v);
            out.get(seen.contains(who) ? "seeList" : "noSeeList").add(v);
            out.get(answered ? "submitList" : "noSubmitList").add(v);
            for (Map<String, Object> w : maps(d, "warns")) {
                if (DataStore.text(w.get("stepId")).equals(DataStore.text(steps.get(i).get("id")))) {
                    out.get("warnList").add(v);
                }
            }
        }
        return Reply.ok(out);
    }

    private static Map<String, Object> paperFlowRow(Map<String, Object> v, Map<String, Object> d) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("Id", v.get("id"));
        p.put("PaperCirculationId", v.get("receiveODId"));
        p.put("name", v.get("name"));
        p.put("SignaName", v.get("name"));
        p.put("DepartName", v.get("deptName"));
        p.put("Status", v.get("status"));
        p.put("StatusName", v.get("statusText"));
        p.put("Opinion", v.get("instruction"));
        p.put("Signature", v.get("signature"));
        p.put("CreateTime", v.get("createTime"));
        p.put("StatusTime", v.get("auditTime"));
        p.put("ForwardPeopleName", v.get("forwardPeopleName"));
        p.put("GovId", num(d.get("govId")));
        return p;
    }

    /** Reminds (催办) the person of a step who has not answered yet. */
    private Reply warn(Request r, Map<String, Object> user, String kind) {
        for (Map<String, Object> d : data.find("officialDocs", x -> kind.equals(x.get("kind")))) {
            for (String field : new String[]{"nodes", "transmits"}) {
                Map<String, Object> s = step(d, field, r.param("id"));
                if (s != null) {
                    boolean answered = "transmits".equals(field) ? Boolean.TRUE.equals(s.get("read")) : num(s.get("status")) != 0;
                    if (answered) {
                        return Reply.fail("该人员已办理，无需催办");
                    }
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("stepId", s.get("id"));
                    w.put("userId", s.get("userId"));
                    w.put("fromId", user.get("Id"));
                    w.put("time", time());
                    maps(d, "warns").add(w);
                    return Reply.json(Reply.envelope(true, "0", "催办成功", null));
                }
            }
        }
        return Reply.fail("该人员不存在");
    }

    /** Changes the opinion of one of the user's own answered steps; the former text goes to the instruction log. */
    private Reply changeInstruction(Request r, Map<String, Object> user, String kind) {
        String text = r.param("instruction", "").trim();
        if (text.isEmpty()) {
            return Reply.fail("请输入内容");
        }
        for (Map<String, Object> d : data.find("officialDocs", x -> kind.equals(x.get("kind")))) {
            Map<String, Object> s = step(d, "nodes", r.param("id"));
            if (s != null) {
                if (!user.get("Id").equals(s.get("userId")) || num(s.get("status")) == 0) {
                    return Reply.fail("只能修改自己的意见");
                }
                Map<String, Object> log = new LinkedHashMap<>();
                log.put("processId", num(s.get("id")));
                log.put("oaType", kind);
                log.put("userId", user.get("Id"));
                log.put("instruction", DataStore.text(s.get("opinion")));
                log.put("signature", DataStore.text(s.get("signature")));
                log.put("auditTime", s.get("time"));
                log.put("createTime", time());
                data.insert("docInstructionLogs", log);
                s.put("opinion", text);
                s.put("changed", true);
                return Reply.ok("修改成功");
            }
        }
        return Reply.fail("该意见不存在");
    }

    /** The earlier texts of a step's opinion, newest first, a page at a time. */
    private Reply instructionLog(Request r, Map<String, Object> user, String kind) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> log : data.find("docInstructionLogs", x -> kind.equals(x.get("oaType")) && DataStore.text(x.get("processId")).equals(r.param("id", "")))) {
            Map<String, Object> u = person(log.get("userId"));
            Map<String, Object> v = new LinkedHashMap<>(log);
            v.put("oaType", java.util.Arrays.asList(KINDS).indexOf(kind));
            v.put("userId", num(log.get("userId")));
            v.put("createUser", num(log.get("userId")));
            v.put("name", u.get("Name"));
            v.put("mobile", u.get("Mobile"));
            v.put("auditTimeText", log.get("auditTime"));
            all.add(0, v);
        }
        return Reply.rows(pageOf(all, r.intParam("page", 1)), all.size());
    }
}
