/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The notice module's paths: notices (list, detail with read marks, re-push, delete) and platform SMS
 * (the unit's sign and quota, the word check, sending now or at a time). What is posted is stored in
 * the tables "notices" and "smsSent" and listed later.
 */
public final class NoticeEndpoints implements StandInServer.Endpoints {
    private static final String NO_LOGIN = "登录已失效，请重新登录";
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
                receivers.add(id.trim());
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
        String govId = r.param("govId", "");
        String content = r.param("content", "");
        List<String> ids = new ArrayList<>();
        for (String id : r.param("contactIds", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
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
        String sendTime = r.param("sendTime", "");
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
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(id));
        row.put("govId", govId);
        row.put("userId", r.param("userId", ""));
        row.put("content", content);
        row.put("sign", account.get("sign"));
        row.put("sendTime", now());
        row.put("appointmentSendTime", sendTime);
        row.put("isReplyNotice", Boolean.parseBoolean(r.param("isReplyNotice", "false")));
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
        String now = now();
        for (Map<String, Object> sent : data.find("smsSent", x -> "5001".equals(DataStore.text(x.get("status"))))) {
            if (DataStore.text(sent.get("appointmentSendTime")).compareTo(now) <= 0) {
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
        Map<String, Object> sent = data.first("smsSent", "id", r.param("msgId", ""));
        if (sent == null) {
            return Reply.fail("短信不存在");
        }
        String tab = r.param("type", "1");
        int ok = 0;
        int sending = 0;
        int fail = 0;
        int replied = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : receivers(sent)) {
            String st = DataStore.text(rec.get("status"));
            String group = st.equals("9002") || st.equals("9006") ? "1" : st.equals("9003") ? "3" : "2";
            ok += group.equals("1") ? 1 : 0;
            sending += group.equals("2") ? 1 : 0;
            fail += group.equals("3") ? 1 : 0;
            replied += st.equals("9006") ? 1 : 0;
            if (group.equals(tab)) {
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
}
