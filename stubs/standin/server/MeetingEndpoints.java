/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The meeting module's paths: rooms and their equipment, meeting applications, reviews, the
 * sign-in list, the meeting administrators and lost and found. Rooms live in table meetingRooms,
 * meetings in meetings, reviewers in meetingAdmins (a unit's administrators review and may take
 * photo sign-ins), sign-ins in meetingSigns, lost and found in lostFound.
 * A meeting's status: 1 waiting for review, 2 withdrawn, 3 rejected, 4 passed, 5 notified,
 * 6 running, 7 ended, 8 expired; 6, 7 and 8 follow from the clock.
 */
public final class MeetingEndpoints implements StandInServer.Endpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS_NAMES = {"", "待审核", "已撤回", "未通过", "已通过", "已通知", "进行中", "已结束", "已失效"};
    private static final List<String> ACTIVE = Arrays.asList("1", "4", "5", "6");

    private StandInServer server;
    private DataStore data;
    private final Gson gson = new Gson();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        this.data = server.data();
        server.route("/files/meeting-home.png", r -> Reply.bytes("image/png", Art.solid(0xFF3C82D8, 8)));
        server.route("/v1/Meeting/GetMeetingHomePage", this::homePage);
        server.route("/v1/Meeting/GetRegionList", r -> withUser(r, user -> Reply.ok(data.find("meetingRegions",
                g -> DataStore.text(g.get("GovId")).equals(r.param("govId", DataStore.text(user.get("GovId"))))))));
        server.route("/v1/Meeting/GetAllMeeting", this::allMeetings);
        server.route("/v1/Meeting/GetHomeMyMeetingList", r -> withUser(r, user -> Reply.ok(page(myMeetings(user), 1, 10))));
        server.route("/v1/Meeting/GetMyMeetingList", r -> withUser(r, user -> {
            Map<String, Object> q = jsonStr(r);
            return Reply.ok(page(myMeetings(user), (int) number(q.get("page"), 1), (int) number(q.get("rows"), 10)));
        }));
        server.route("/v1/Meeting/GetMeetingDetail", this::detail);
        server.route("/v1/Meeting/CheckMeetingTime", r -> withUser(r, user -> {
            Map<String, Object> clash = clash(r.param("roomId", ""), r.param("date", ""), r.param("beginTime", ""), r.param("endTime", ""), r.param("id", "0"));
            return clash == null ? Reply.ok() : Reply.fail("该时段会议室已被预约：" + clash.get("name") + " " + clash.get("beginTime") + "-" + clash.get("endTime"));
        }));
        server.route("/v1/Meeting/CheckParticipants", this::checkParticipants);
        server.route("/v1/Meeting/EditMeeting", this::editMeeting);
        server.route("/v1/Meeting/GetMeetingDeviceList", r -> withUser(r, user -> Reply.ok(data.find("meetingDevices",
                d -> DataStore.text(d.get("GovId")).equals(r.param("govId", ""))))));
        server.route("/v1/Meeting/CountermandMeeting", r -> ownMeeting(r, (user, m) -> {
            if (!"1".equals(status(m))) {
                return Reply.fail("只能撤回待审核的会议");
            }
            m.put("status", "2");
            return Reply.ok();
        }));
        server.route("/v1/Meeting/DeleteMeeting", r -> ownMeeting(r, (user, m) -> {
            if (!Arrays.asList("2", "3", "7", "8").contains(status(m))) {
                return Reply.fail("不能删除" + STATUS_NAMES[Integer.parseInt(status(m))] + "状态的会议");
            }
            data.delete("meetings", x -> x == m);
            return Reply.ok();
        }));
        server.route("/v1/Meeting/Cancel", r -> ownMeeting(r, (user, m) -> {
            if (Arrays.asList("2", "7", "8").contains(status(m))) {
                return Reply.fail("该会议不能取消");
            }
            m.put("status", "2");
            return Reply.json(Reply.envelope(true, "0", "会议已取消", true));
        }));
        server.route("/v1/Meeting/DownQR", r -> {
            String path = "/files/meeting/qr-" + r.param("code", "").replaceAll("\\W", "") + ".png";
            server.route(path, q -> Reply.bytes("image/png", Art.solid(0xFF222222, 16)));
            return Reply.ok(path);
        });
        server.route("/v1/Meeting/GetAuditMeetingList", this::auditList);
        server.route("/v1/Meeting/AuditMeeting", this::audit);
        server.route("/v1/Meeting/GetMeetingSignList", r -> withUser(r, user -> signList(r)));
        server.route("/v1/Meeting/GetReviewUsers", r -> withUser(r, user -> {
            Map<String, Object> m = data.first("meetings", "id", jsonStr(r).get("id"));
            if (m == null) {
                return Reply.fail("会议不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> admin : admins(DataStore.text(m.get("govId")))) {
                out.add(userInfo(data.first("users", "Id", admin.get("UserId"))));
            }
            return Reply.ok(out);
        }));
        server.route("/v2/DeviceMember/GetMemberPhotoSignInRole", r -> withUser(r, user -> {
            Map<String, Object> admin = admin(r.param("govId", ""), user);
            return admin != null && Boolean.TRUE.equals(admin.get("PhotoSignIn")) ? Reply.ok() : Reply.fail("无照片签到权限");
        }));
        server.route("/v1/MeetingRoom/GetMeetingRoomList", this::roomList);
        server.route("/v1/MeetingRoom/GetEquipmentList", r -> withUser(r, user -> Reply.ok(data.table("meetingEquipments"))));
        server.route("/v2/MeetingRoom/GetMeetingTimeList", this::timeList);
        server.route("/v1/MeetingRoom/EditMeetingRoom", this::editRoom);
        server.route("/v1/MeetingRoom/DeleteMeetingRoom", r -> withUser(r, user -> {
            String id = r.param("id", "");
            if (data.first("meetingRooms", "id", id) == null) {
                return Reply.fail("会议室不存在");
            }
            data.delete("meetingRooms", room -> id.equals(DataStore.text(room.get("id"))));
            return Reply.ok();
        }));
        server.route("/v1/LostFound/GetList", r -> withUser(r, user -> {
            List<Map<String, Object>> rows = data.find("lostFound", l -> DataStore.text(l.get("govId")).equals(r.param("govId", "")));
            rows.sort(Comparator.comparing((Map<String, Object> l) -> number(l.get("id"), 0)).reversed());
            int page = r.intParam("page", 1);
            int size = r.intParam("size", 10);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", rows.size());
            result.put("value", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return Reply.ok(result);
        }));
        server.route("/v1/LostFound/Add", this::addLostFound);
    }

    private interface UserReply {
        Reply handle(Map<String, Object> user) throws Exception;
    }

    private interface MeetingReply {
        Reply handle(Map<String, Object> user, Map<String, Object> meeting) throws Exception;
    }

    private Reply withUser(Request r, UserReply then) throws Exception {
        Map<String, Object> user = data.user(r.token());
        return user == null ? Reply.fail("-1", "登录已失效，请重新登录") : then.handle(user);
    }

    /** A change only the meeting's applicant may make. */
    private Reply ownMeeting(Request r, MeetingReply then) throws Exception {
        return withUser(r, user -> {
            Map<String, Object> m = data.first("meetings", "id", r.param("id", ""));
            if (m == null) {
                return Reply.fail("会议不存在");
            }
            if (!DataStore.text(m.get("createUser")).equals(DataStore.text(user.get("Id")))) {
                return Reply.fail("只有申请人可以操作该会议");
            }
            return then.handle(user, m);
        });
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> jsonStr(Request r) {
        Map<String, Object> q = gson.fromJson(r.param("jsonStr", "{}"), Map.class);
        return q == null ? new LinkedHashMap<>() : q;
    }

    private static double number(Object value, double def) {
        try {
            return Double.parseDouble(DataStore.text(value));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private List<Map<String, Object>> admins(String govId) {
        return data.find("meetingAdmins", a -> DataStore.text(a.get("GovId")).equals(govId));
    }

    private Map<String, Object> admin(String govId, Map<String, Object> user) {
        for (Map<String, Object> a : admins(govId)) {
            if (DataStore.text(a.get("UserId")).equals(DataStore.text(user.get("Id")))) {
                return a;
            }
        }
        return null;
    }

    private static LocalDateTime at(Map<String, Object> m, String timeKey) {
        return LocalDateTime.of(LocalDate.parse(DataStore.text(m.get("date"))), LocalTime.parse(DataStore.text(m.get(timeKey))));
    }

    /** The stored status, moved on by the clock: a passed meeting runs and ends, an unreviewed one expires. */
    private static String status(Map<String, Object> m) {
        String s = DataStore.text(m.get("status"));
        LocalDateTime now = LocalDateTime.now();
        if (("4".equals(s) || "5".equals(s)) && !now.isBefore(at(m, "beginTime"))) {
            return now.isBefore(at(m, "endTime")) ? "6" : "7";
        }
        return "1".equals(s) && !now.isBefore(at(m, "endTime")) ? "8" : s;
    }

    private static boolean overlaps(Map<String, Object> m, String date, String begin, String end) {
        return DataStore.text(m.get("date")).equals(date) && DataStore.text(m.get("beginTime")).compareTo(end) < 0
                && begin.compareTo(DataStore.text(m.get("endTime"))) < 0;
    }

    /** Another waiting or passed meeting in the room that overlaps the slot, or null when the slot is free. */
    private Map<String, Object> clash(String roomId, String date, String begin, String end, String exceptId) {
        for (Map<String, Object> m : data.table("meetings")) {
            if (roomId.equals(DataStore.text(m.get("roomId"))) && !exceptId.equals(DataStore.text(m.get("id")))
                    && ACTIVE.contains(status(m)) && overlaps(m, date, begin, end)) {
                return m;
            }
        }
        return null;
    }

    private static List<String> ids(Object participants) {
        List<String> out = new ArrayList<>();
        for (String id : DataStore.text(participants).split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** The participants (of ids) who have another waiting or passed meeting overlapping the slot, as names. */
    private List<String> busy(List<String> ids, String date, String begin, String end, String exceptId) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            for (Map<String, Object> m : data.table("meetings")) {
                if (!exceptId.equals(DataStore.text(m.get("id"))) && ACTIVE.contains(status(m)) && overlaps(m, date, begin, end)
                        && (ids(m.get("participants")).contains(id) || id.equals(DataStore.text(m.get("createUser"))))) {
                    Map<String, Object> u = data.first("users", "Id", id);
                    names.add(u == null ? id : DataStore.text(u.get("Name")));
                    break;
                }
            }
        }
        return names;
    }

    private Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (u == null) {
            return out;
        }
        Map<String, Object> dept = data.first("departments", "Id", u.get("DeptId"));
        out.put("id", u.get("Id"));
        out.put("userId", u.get("Id"));
        out.put("name", u.get("Name"));
        out.put("mobile", u.get("Mobile"));
        out.put("tel", u.get("Tel"));
        out.put("position", u.get("Position"));
        out.put("govId", u.get("GovId"));
        out.put("deptName", dept == null ? "" : dept.get("Name"));
        out.put("imgUrl", "");
        return out;
    }

    private String userName(Object id) {
        Map<String, Object> u = data.first("users", "Id", id);
        return u == null ? "" : DataStore.text(u.get("Name"));
    }

    private Map<String, Object> listItem(Map<String, Object> m) {
        Map<String, Object> room = data.first("meetingRooms", "id", m.get("roomId"));
        String status = status(m);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "date", "beginTime", "endTime", "roomId", "isImportant"}) {
            out.put(key, DataStore.text(m.get(key)));
        }
        out.put("roomName", room == null ? "" : room.get("name"));
        out.put("createUserName", userName(m.get("createUser")));
        out.put("participants", String.valueOf(ids(m.get("participants")).size()));
        out.put("status", status);
        out.put("statusName", STATUS_NAMES[Integer.parseInt(status)]);
        return out;
    }

    private List<Map<String, Object>> myMeetings(Map<String, Object> user) {
        String me = DataStore.text(user.get("Id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : data.find("meetings", m -> me.equals(DataStore.text(m.get("createUser"))) || ids(m.get("participants")).contains(me))) {
            out.add(listItem(m));
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> m.get("date") + " " + m.get("beginTime")).reversed());
        return out;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int rows) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", all.size());
        result.put("list", all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows)));
        return result;
    }

    private Map<String, Object> room(Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        List<Map<String, Object>> equipment = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String id : ids(r.get("equipmentIds"))) {
            Map<String, Object> e = data.first("meetingEquipments", "id", id);
            if (e != null) {
                equipment.add(e);
                names.add(DataStore.text(e.get("name")));
            }
        }
        Map<String, Object> principal = data.first("users", "Id", r.get("principalUser"));
        Map<String, Object> region = data.first("meetingRegions", "Id", r.get("regionId"));
        String roomId = DataStore.text(r.get("id"));
        boolean using = !data.find("meetings", m -> roomId.equals(DataStore.text(m.get("roomId"))) && "6".equals(status(m))).isEmpty();
        out.put("equJsonStr", equipment);
        out.put("equNames", String.join(",", names));
        out.put("principalUserName", principal == null ? "" : principal.get("Name"));
        out.put("principalMobile", principal == null ? "" : principal.get("Mobile"));
        out.put("regionName", region == null ? "" : region.get("Name"));
        out.put("statusText", number(r.get("status"), 0) == 0 ? "开放预约" : "暂停使用");
        out.put("isUsing", String.valueOf(using));
        return out;
    }

    private Reply homePage(Request r) throws Exception {
        return withUser(r, user -> {
            String govId = DataStore.text(jsonStr(r).getOrDefault("governId", user.get("GovId")));
            boolean reviewer = admin(govId, user) != null;
            String me = DataStore.text(user.get("Id"));
            List<Map<String, Object>> mine = data.find("meetings", m -> me.equals(DataStore.text(m.get("createUser"))) || ids(m.get("participants")).contains(me));
            long passed = mine.stream().filter(m -> Arrays.asList("4", "5").contains(status(m))).count();
            long waiting = (reviewer ? data.find("meetings", m -> govId.equals(DataStore.text(m.get("govId")))) : mine)
                    .stream().filter(m -> "1".equals(status(m))).count();
            List<Map<String, Object>> rooms = data.find("meetingRooms", x -> govId.equals(DataStore.text(x.get("govId"))) && number(x.get("status"), 0) == 0);
            long occupied = rooms.stream().filter(x -> "true".equals(room(x).get("isUsing"))).count();
            Map<String, Object> home = data.first("meetingHome", "GovId", govId);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("apply", String.valueOf(govId.equals(DataStore.text(user.get("GovId")))));
            result.put("review", String.valueOf(reviewer));
            result.put("newest", home == null ? "" : DataStore.text(home.get("notice")));
            result.put("newCount", String.valueOf(waiting));
            result.put("passedCount", String.valueOf(passed));
            result.put("leisure", String.valueOf(rooms.size() - occupied));
            result.put("occupy", String.valueOf(occupied));
            result.put("lastTime", LocalDateTime.now().format(STAMP));
            result.put("backImage", home == null ? "" : DataStore.text(home.get("backImage")));
            return Reply.ok(result);
        });
    }

    private Reply allMeetings(Request r) throws Exception {
        return withUser(r, user -> {
            String today = LocalDate.now().format(DAY);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : data.find("meetingRooms", x -> DataStore.text(x.get("govId")).equals(r.param("govId", "")))) {
                String roomId = DataStore.text(x.get("id"));
                List<Map<String, Object>> meetings = new ArrayList<>();
                for (Map<String, Object> m : data.find("meetings", m -> roomId.equals(DataStore.text(m.get("roomId")))
                        && today.equals(DataStore.text(m.get("date"))) && !Arrays.asList("1", "2", "3", "8").contains(status(m)))) {
                    meetings.add(listItem(m));
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", (long) number(roomId, 0));
                item.put("govId", (long) number(x.get("govId"), 0));
                item.put("name", x.get("name"));
                item.put("isUsing", "true".equals(room(x).get("isUsing")));
                item.put("meetingInfos", meetings);
                out.add(item);
            }
            return Reply.ok(out);
        });
    }

    private Reply detail(Request r) throws Exception {
        return withUser(r, user -> {
            Map<String, Object> m = data.first("meetings", "id", jsonStr(r).get("id"));
            if (m == null) {
                return Reply.fail("会议不存在");
            }
            String govId = DataStore.text(m.get("govId"));
            Map<String, Object> roomRow = data.first("meetingRooms", "id", m.get("roomId"));
            Map<String, Object> info = new LinkedHashMap<>(m);
            info.putAll(listItem(m));
            Map<String, Object> creator = data.first("users", "Id", m.get("createUser"));
            List<String> deviceNames = new ArrayList<>();
            for (String sn : ids(m.get("deviceSn"))) {
                Map<String, Object> d = data.first("meetingDevices", "DeviceSn", sn);
                deviceNames.add(d == null ? sn : DataStore.text(d.get("DeviceName")));
            }
            info.put("deviceName", String.join(",", deviceNames));
            info.put("roomAddress", roomRow == null ? "" : roomRow.get("address"));
            info.put("signInBeginTime", DataStore.text(m.get("signInBeginTime")).replace('-', '/'));
            info.put("signInEndTime", DataStore.text(m.get("signInEndTime")).replace('-', '/'));
            info.put("qrCodeValue", "meeting-" + m.get("id"));
            info.put("reviewUserName", userName(m.get("reviewUser")));
            info.put("sendMsgContent", "【会议通知】请于" + m.get("date") + " " + m.get("beginTime") + "到"
                    + info.get("roomName") + "参加会议：" + m.get("name"));
            info.put("createUserMobile", creator == null ? "" : creator.get("Mobile"));
            List<Map<String, Object>> participants = new ArrayList<>();
            for (String id : ids(m.get("participants"))) {
                participants.add(userInfo(data.first("users", "Id", id)));
            }
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("apply", govId.equals(DataStore.text(user.get("GovId"))));
            role.put("review", admin(govId, user) != null);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("info", info);
            result.put("participants", participants);
            result.put("role", role);
            result.put("roomInfo", roomRow == null ? null : room(roomRow));
            return Reply.ok(result);
        });
    }

    private Reply checkParticipants(Request r) throws Exception {
        return withUser(r, user -> {
            List<String> names = busy(ids(r.param("participants")), r.param("date", ""), r.param("beginTime", ""), r.param("endTime", ""), r.param("id", "0"));
            return names.isEmpty() ? Reply.ok() : Reply.fail(String.join("、", names) + " 在该时段已有其他会议");
        });
    }

    private Reply editMeeting(Request r) throws Exception {
        return withUser(r, user -> {
            String name = r.param("name", "");
            String roomId = r.param("roomId", "");
            String date = r.param("date", "");
            String begin = r.param("beginTime", "");
            String end = r.param("endTime", "");
            if (name.isEmpty() || roomId.isEmpty() || date.isEmpty() || begin.isEmpty() || end.isEmpty()) {
                return Reply.fail("会议主题、会议室和起止时间不能为空");
            }
            if (begin.compareTo(end) >= 0) {
                return Reply.fail("会议结束时间必须晚于开始时间");
            }
            Map<String, Object> roomRow = data.first("meetingRooms", "id", roomId);
            if (roomRow == null || number(roomRow.get("status"), 0) != 0) {
                return Reply.fail("该会议室暂停使用");
            }
            String id = r.param("id", "");
            Map<String, Object> m = id.isEmpty() ? null : data.first("meetings", "id", id);
            if (m != null && !DataStore.text(m.get("createUser")).equals(DataStore.text(user.get("Id")))) {
                return Reply.fail("只有申请人可以修改该会议");
            }
            if (clash(roomId, date, begin, end, id) != null) {
                return Reply.fail("该时段会议室已被预约，请重新选择时间");
            }
            if (m == null) {
                m = new LinkedHashMap<>();
                m.put("id", String.valueOf(data.nextId()));
                m.put("createUser", user.get("Id"));
                m.put("createTime", LocalDateTime.now().format(STAMP));
                data.insert("meetings", m);
            }
            m.put("govId", r.param("governId", DataStore.text(user.get("GovId"))));
            m.put("name", name);
            m.put("roomId", roomId);
            m.put("date", date);
            m.put("beginTime", begin);
            m.put("endTime", end);
            m.put("participants", r.param("participants", ""));
            m.put("description", r.param("description", ""));
            m.put("isImportant", "true".equals(r.param("isImportant")) ? "1" : "0");
            m.put("deviceSn", r.param("DeviceSn", "").replaceAll(",$", ""));
            m.put("signInBeginTime", r.param("signInBeginTime", ""));
            m.put("signInEndTime", r.param("signInEndTime", ""));
            m.put("uploadFileAppointment", r.param("uploadFileAppointment", ""));
            m.put("limitParticipantsPersonCount", r.intParam("limitParticipantsPersonCount", 0));
            m.put("videoFlag", "true".equals(r.param("videoFlag")));
            m.put("participatingCount", r.param("participatingCount", ""));
            m.put("participatingLeaders", r.param("participatingLeaders", ""));
            m.put("useNetVpn", r.param("useNetVpn", ""));
            m.put("status", "1");
            return Reply.json(Reply.envelope(true, "0", "提交成功，请等待审核", m.get("id")));
        });
    }

    private Reply auditList(Request r) throws Exception {
        return withUser(r, user -> {
            String govId = DataStore.text(jsonStr(r).getOrDefault("governId", user.get("GovId")));
            if (admin(govId, user) == null) {
                return Reply.fail("你无审核会议权限");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : data.find("meetings", m -> govId.equals(DataStore.text(m.get("govId"))) && "1".equals(status(m)))) {
                Map<String, Object> creator = data.first("users", "Id", m.get("createUser"));
                List<String> ids = ids(m.get("participants"));
                List<String> busy = busy(ids, DataStore.text(m.get("date")), DataStore.text(m.get("beginTime")), DataStore.text(m.get("endTime")), DataStore.text(m.get("id")));
                Map<String, Object> item = listItem(m);
                item.put("signInbeginTime", m.get("signInBeginTime"));
                item.put("signInendTime", m.get("signInEndTime"));
                item.put("userName", creator == null ? "" : creator.get("Name"));
                item.put("mobile", creator == null ? "" : creator.get("Mobile"));
                item.put("position", creator == null ? "" : creator.get("Position"));
                item.put("imgUrl", "");
                item.put("createTime", m.get("createTime"));
                item.put("allCount", String.valueOf(ids.size()));
                item.put("ctCount", String.valueOf(busy.size()));
                item.put("conflictAlert", busy.isEmpty() ? "" : String.join("、", busy) + " 在该时段已有其他会议");
                item.put("videoFlag", Boolean.TRUE.equals(m.get("videoFlag")) ? "是" : "否");
                item.put("participatingCount", m.get("participatingCount"));
                item.put("participatingLeaders", m.get("participatingLeaders"));
                out.add(item);
            }
            return Reply.ok(out);
        });
    }

    private Reply audit(Request r) throws Exception {
        return withUser(r, user -> {
            Map<String, Object> m = data.first("meetings", "id", r.param("id", ""));
            if (m == null) {
                return Reply.fail("会议不存在");
            }
            if (admin(DataStore.text(m.get("govId")), user) == null) {
                return Reply.fail("你无审核会议权限");
            }
            if (!"1".equals(status(m))) {
                return Reply.fail("该会议已审核或已失效");
            }
            String status = r.param("status", "");
            String reason = r.param("reviewDescription", "");
            if ("3".equals(status) && reason.trim().isEmpty()) {
                return Reply.fail("拒绝理由不能为空");
            }
            if (!"3".equals(status) && !"4".equals(status)) {
                return Reply.fail("审核结果不正确");
            }
            m.put("status", status);
            m.put("reviewUser", user.get("Id"));
            m.put("reviewTime", LocalDateTime.now().format(STAMP));
            m.put("reviewDescription", reason);
            return Reply.json(Reply.envelope(true, "0", "4".equals(status) ? "审核通过" : "已拒绝", null));
        });
    }

    private Reply signList(Request r) throws Exception {
        Map<String, Object> m = data.first("meetings", "id", r.param("meetingId", ""));
        if (m == null) {
            return Reply.fail("会议不存在");
        }
        boolean signedWanted = "1".equals(r.param("type", "0"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : ids(m.get("participants"))) {
            Map<String, Object> sign = null;
            for (Map<String, Object> s : data.table("meetingSigns")) {
                if (DataStore.text(s.get("MeetingId")).equals(DataStore.text(m.get("id"))) && DataStore.text(s.get("UserId")).equals(id)) {
                    sign = s;
                }
            }
            if ((sign != null) != signedWanted) {
                continue;
            }
            Map<String, Object> u = userInfo(data.first("users", "Id", id));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", id);
            row.put("Name", u.get("name"));
            row.put("Phone", u.get("mobile"));
            row.put("DeptName", u.get("deptName"));
            row.put("Position", u.get("position"));
            row.put("IsSignIn", sign == null ? "0" : "1");
            row.put("IsSignInName", sign == null ? "未签到" : "已签到");
            row.put("SignTime", sign == null ? "" : sign.get("SignTime"));
            all.add(row);
        }
        int page = r.intParam("page", 1);
        return Reply.rows(all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)), all.size());
    }

    private Reply roomList(Request r) throws Exception {
        return withUser(r, user -> {
            Map<String, Object> q = jsonStr(r);
            String govId = DataStore.text(q.getOrDefault("governId", user.get("GovId")));
            String regionId = DataStore.text(q.get("regionId"));
            boolean all = "1".equals(r.param("source", DataStore.text(q.get("source"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : data.find("meetingRooms", x -> govId.equals(DataStore.text(x.get("govId")))
                    && (regionId.isEmpty() || regionId.equals(DataStore.text(x.get("regionId"))))
                    && (all || number(x.get("status"), 0) == 0))) {
                out.add(room(x));
            }
            return Reply.ok(out);
        });
    }

    private Reply timeList(Request r) throws Exception {
        return withUser(r, user -> {
            Map<String, Object> q = jsonStr(r);
            String roomId = DataStore.text(q.get("roomId"));
            String date = DataStore.text(q.get("date"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : data.find("meetings", m -> roomId.equals(DataStore.text(m.get("roomId")))
                    && date.equals(DataStore.text(m.get("date"))) && ACTIVE.contains(status(m)))) {
                Map<String, Object> creator = data.first("users", "Id", m.get("createUser"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", m.get("name"));
                item.put("date", m.get("date"));
                item.put("beginTime", m.get("beginTime"));
                item.put("endTime", m.get("endTime"));
                item.put("createUserName", creator == null ? "" : creator.get("Name"));
                item.put("createUserPosition", creator == null ? "" : creator.get("Position"));
                item.put("createUserMobile", creator == null ? "" : creator.get("Mobile"));
                out.add(item);
            }
            out.sort(Comparator.comparing(i -> DataStore.text(i.get("beginTime"))));
            return Reply.ok(out);
        });
    }

    private Reply editRoom(Request r) throws Exception {
        return withUser(r, user -> {
            String name = r.param("name", "");
            String seats = r.param("seats", "");
            if (name.isEmpty() || r.param("address", "").isEmpty() || r.param("principalUser", "").isEmpty()) {
                return Reply.fail("会议室名称、地址和负责人不能为空");
            }
            if (!seats.matches("\\d+")) {
                return Reply.fail("座位数必须是数字");
            }
            String id = r.param("id", "");
            Map<String, Object> x = id.isEmpty() ? null : data.first("meetingRooms", "id", id);
            if (!id.isEmpty() && x == null) {
                return Reply.fail("会议室不存在");
            }
            if (x == null) {
                x = new LinkedHashMap<>();
                x.put("id", String.valueOf(data.nextId()));
                x.put("govId", r.param("governId", DataStore.text(user.get("GovId"))));
                x.put("regionId", 0);
                data.insert("meetingRooms", x);
            }
            x.put("name", name);
            x.put("describe", r.param("describe", ""));
            x.put("seats", seats);
            x.put("address", r.param("address", ""));
            x.put("principalUser", r.param("principalUser", ""));
            x.put("equipmentIds", r.param("equipmentIdsStr", ""));
            x.put("status", r.intParam("status", 0));
            x.put("imgUrl", r.param("imgUrl", ""));
            if (r.param("regionId") != null) {
                x.put("regionId", r.intParam("regionId", 0));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", x.get("id"));
            result.put("imgUrl", x.get("imgUrl"));
            return Reply.ok(result);
        });
    }

    private Reply addLostFound(Request r) throws Exception {
        return withUser(r, user -> {
            String content = r.param("content", "");
            String mobile = r.param("mobile", "");
            if (content.trim().isEmpty() || mobile.trim().isEmpty()) {
                return Reply.fail("失物信息和联系电话不能为空");
            }
            String id = r.param("id", "");
            Map<String, Object> row = id.isEmpty() ? null : data.first("lostFound", "id", id);
            if (!id.isEmpty() && row == null) {
                return Reply.fail("失物信息不存在");
            }
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("id", data.nextId());
                row.put("govId", r.param("govId", DataStore.text(user.get("GovId"))));
                row.put("createTime", LocalDateTime.now().format(STAMP));
                row.put("owner", "");
                row.put("receiveAttachment", "");
                row.put("status", 0);
                data.insert("lostFound", row);
            } else {
                row.put("owner", r.param("owner", ""));
                row.put("receiveAttachment", r.param("receiveAttachment", ""));
                row.put("status", r.intParam("status", 0));
            }
            row.put("content", content);
            row.put("mobile", mobile);
            row.put("attachment", r.param("attachment", ""));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", row.get("id"));
            return Reply.ok(result);
        });
    }
}
