/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * The attendance module's paths. Units' attendance rules (place, radius, working hours) are in table
 * attendanceBooks and punches in clockRecords; leave requests in leaves with their approval steps
 * and copies in leaveApprovals (default approvers of a unit in leaveApprovers); cars in vehicles,
 * requests to use one in vehicleRequests with their steps in vehicleRequestSteps (default approvers
 * in vehicleAuditors); driver licences in drivingLicenses; duty rosters in rosters; the units below a
 * unit in subordinateUnits; face photos of people in memberPhotos.
 * Punch times are the app's "seconds": local wall-clock seconds (UTC plus the zone's raw offset).
 * A leave's status: 0 under review, 2 approved, 3 refused; a step's: 0 waiting, 1 agreed, 2 refused.
 * A car request's status: 0 waiting, 2 approved, 3 refused, 5 returned; a car's: 1 free, 2 in repair, 4 in use.
 */
public final class AttendanceEndpoints implements StandInServer.Endpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LEAVE_TYPES = {"", "事假", "调休", "病假", "年假", "产假", "陪产假", "婚假", "例假", "丧假", "哺乳假",
            "公事外出", "工伤假", "探亲假", "育儿假", "节育假", "陪护假"};
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private StandInServer server;
    private DataStore data;
    private final Gson gson = new Gson();

    private interface UserReply {
        Reply handle(Map<String, Object> user) throws Exception;
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        this.data = server.data();
        // punches
        server.route("/v1/Attendance/Clock", r -> withUser(r, user -> clock(r, user)));
        server.route("/v1/Attendance/GetListState", r -> withUser(r, user -> Reply.ok(state(user, json(r).get("lastTimeSpan")))));
        server.route("/v1/Attendance/GetAttendanceRecord", r -> withUser(r, user -> {
            Map<String, Object> q = json(r);
            long from = number(q.get("startTimeSpan"));
            long to = number(q.get("endTimeSpan"));
            return Reply.ok(records(user, rec -> number(rec.get("check_time")) >= from && number(rec.get("check_time")) <= to));
        }));
        server.route("/v1/Attendance/GetList", r -> withUser(r, user -> attendanceDays(json(r), user)));
        server.route("/v1/Attendance/GetDetail", r -> withUser(r, user -> attendanceDetail(json(r), user)));
        // leave
        server.route("/v2/Leave/GetLeaveConfigsMultilevel", r -> withUser(r, user -> leaveApprovers(r, user)));
        server.route("/v2/Leave/GetLeaveDuration", r -> {
            LocalDateTime begin = LocalDateTime.parse(r.param("start", ""), MINUTE);
            LocalDateTime end = LocalDateTime.parse(r.param("end", ""), MINUTE);
            long minutes = Duration.between(begin, end).toMinutes();
            return minutes <= 0 ? Reply.fail("结束时间必须晚于开始时间") : Reply.ok((int) ((minutes + 59) / 60));
        });
        server.route("/v2/Leave/Create", r -> withUser(r, user -> createLeave(r, user)));
        server.route("/v2/Leave/LeaveRecords", r -> withUser(r, user -> page(r, data.find("leaves",
                l -> same(l.get("userId"), user.get("Id")) && same(l.get("govId"), r.param("govId", l.get("govId") + ""))), this::leaveInfo)));
        server.route("/v2/Leave/ApprovalRecords", r -> withUser(r, user -> page(r, data.find("leaveApprovals",
                a -> same(a.get("mobile"), user.get("Mobile")) && leaveOfGov(a, r.param("govId", ""))), this::approvalInfo)));
        server.route("/v2/Leave/LeaveDetails", r -> withUser(r, user -> leaveDetail(r, user)));
        server.route("/v2/Leave/TransitLeave", r -> withUser(r, user -> decideLeave(r, user)));
        server.route("/v2/Leave/AddNextAudit", r -> withUser(r, user -> addLeaveAuditors(r, user)));
        server.route("/v2/Leave/Del", r -> withUser(r, user -> {
            Map<String, Object> leave = data.first("leaves", "id", r.param("leaveId", ""));
            if (leave == null || !same(leave.get("userId"), user.get("Id"))) {
                return Reply.fail("请假记录不存在");
            }
            if (number(leave.get("status")) != 0) {
                return Reply.fail("审批已结束的请假不能删除");
            }
            data.delete("leaveApprovals", a -> same(a.get("leaveId"), leave.get("id")));
            data.delete("leaves", l -> l == leave);
            return Reply.ok();
        }));
        server.route("/v2/Leave/GetTotalUrl", r -> Reply.ok(server.url() + "/v2/Leave/Total?govId=" + r.param("govId", "")));
        server.route("/v2/Leave/Total", r -> leaveTotals(r.param("govId", "")));
        // cars
        server.route("/v1/VehiceManager/GetAuditList", r -> withUser(r, user -> Reply.ok(carApprovers(r.param("govId", "")))));
        server.route("/v2/VehiceManager/GetVehiceInfoList", r -> withUser(r, user -> Reply.ok(cars(r.param("govId", ""), c -> true, this::carInfo))));
        server.route("/v2/VehiceManager/GetVehiceInfoStatusList", r -> withUser(r, user -> {
            // type 1: every car of the unit; type 2: the free ones, to hand out
            boolean freeOnly = r.intParam("type", 1) == 2;
            List<Map<String, Object>> list = cars(r.param("govId", ""), c -> !freeOnly || number(c.get("status")) == 1, this::carState);
            return r.intParam("page", 1) > 1 ? Reply.ok(new ArrayList<>()) : Reply.ok(list);
        }));
        server.route("/v2/VehiceManager/GetButtonStatus", r -> withUser(r, user -> Reply.ok(carButton(user))));
        server.route("/v2/VehiceManager/CreateVehiceManager", r -> withUser(r, user -> createCarRequest(r, user)));
        server.route("/v2/VehiceManager/GetMyApplyList", r -> withUser(r, user -> page(r, data.find("vehicleRequests",
                q -> same(q.get("userId"), user.get("Id"))), q -> carRequest(q, null))));
        server.route("/v2/VehiceManager/GetMyApprovalList", r -> withUser(r, user -> page(r, data.find("vehicleRequestSteps",
                s -> same(s.get("mobile"), user.get("Mobile"))), s -> carRequest(data.first("vehicleRequests", "id", s.get("requestId")), s))));
        server.route("/v2/VehiceManager/GetVehiceManagerDetails", r -> withUser(r, user -> carRequestDetail(r, user)));
        server.route("/v2/VehiceManager/VehiceManageroperation", r -> withUser(r, user -> decideCarRequest(r, user)));
        server.route("/v2/VehiceManager/ReturnVehice", r -> withUser(r, user -> returnCar(r, user)));
        server.route("/v1/VehiceManager/GetDrivingLicense", r -> withUser(r, user -> Reply.ok(license(user))));
        server.route("/v1/VehiceManager/UpdateDrivingLicense", r -> withUser(r, user -> updateLicense(r, user)));
        server.route("/v1/VehiceManager/DelDrivingLicense", r -> withUser(r, user -> {
            boolean had = data.delete("drivingLicenses", l -> same(l.get("userId"), user.get("Id")));
            return had ? Reply.ok() : Reply.fail("没有驾驶证");
        }));
        // duty rosters
        server.route("/v2/WorkScheduling/GetWorkSchedulingWorkDayList", r -> withUser(r, user -> rosterDays(r)));
        server.route("/v2/WorkScheduling/WorkSchedulingAdd_New", r -> withUser(r, user -> addRosterDay(r)));
        server.route("/v2/WorkScheduling/SaveWorkScheduling", r -> withUser(r, user -> saveRosters(r)));
        server.route("/v2/WorkScheduling/WorkSchedulingAdd", r -> withUser(r, user -> newRosterMonth(r)));
        server.route("/v2/WorkScheduling/WorkSchedulingAddContact", r -> withUser(r, user -> setRosterPeople(r)));
        server.route("/v2/WorkScheduling/GetDeptGovRelationallist", r -> withUser(r, user -> Reply.ok(subordinates(r.param("govid", ""), false))));
        server.route("/v2/WorkScheduling/SubordinateUnitWorkSchedulingUpdate", r -> withUser(r, user -> chooseSubordinates(r)));
        server.route("/v2/WorkScheduling/GetWorkSchedulingGovList", r -> withUser(r, user -> Reply.ok(subordinates(r.param("govid", ""), true))));
        // faces
        server.route("/v1/DeviceMember/GetDeviceMember", r -> withUser(r, user -> deviceMembers(r)));
        server.route("/v2/DeviceMember/GetDevicePhoto", r -> withUser(r, user -> devicePhoto(r)));
        server.route("/v2/DeviceMember/SetDeviceMemberPhoto", r -> withUser(r, user -> phonePhoto(r)));
        server.route("/v2/DeviceMember/GetCheckDevicePhoto", r -> withUser(r, user ->
                data.first("memberPhotos", "phone", r.param("phone", "")) == null ? Reply.fail("未检测到人脸，请重新录入") : Reply.ok()));
    }

    // ---------------------------------------------------------------- common

    private Reply withUser(Request r, UserReply then) throws Exception {
        Map<String, Object> user = data.user(r.token());
        return user == null ? Reply.fail("-1", "登录已失效，请重新登录") : then.handle(user);
    }

    /** The jsonStr parameter the punch paths take, as a map. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> json(Request r) {
        String text = r.param("jsonStr", "{}");
        Map<String, Object> map = gson.fromJson(text, Map.class);
        return map == null ? new LinkedHashMap<>() : map;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> body(Request r) {
        return r.json() instanceof Map ? (Map<String, Object>) r.json() : new LinkedHashMap<>();
    }

    private static long number(Object value) {
        String text = DataStore.text(value);
        if (text.isEmpty()) {
            return 0;
        }
        return (long) Double.parseDouble(text);
    }

    private static boolean same(Object a, Object b) {
        return DataStore.text(a).equals(DataStore.text(b));
    }

    private static String text(Map<?, ?> map, String key) {
        return map == null ? "" : DataStore.text(map.get(key));
    }

    private Map<String, Object> userByMobile(Object mobile) {
        return data.first("users", "Mobile", mobile);
    }

    private String deptName(Map<String, Object> user) {
        Map<String, Object> dept = data.first("departments", "Id", user.get("DeptId"));
        return dept == null ? "" : DataStore.text(dept.get("Name"));
    }

    private String govName(Object govId) {
        Map<String, Object> unit = data.first("units", "id", govId);
        return unit == null ? "" : DataStore.text(unit.get("name"));
    }

    /** A department id as the app's numbers hold it: the digits of it. */
    private static long deptNo(Object id) {
        String digits = DataStore.text(id).replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** A time the app sends to the minute, as the server keeps and lists it (to the second). */
    private static String toSecond(String minute) {
        return minute.length() == 16 ? minute + ":00" : minute;
    }

    /** One page of rows: page (from 1) of ten, each row written by out. */
    private <T> Reply page(Request r, List<T> all, java.util.function.Function<T, Object> out) {
        int page = Math.max(1, r.intParam("page", 1));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            rows.add(out.apply(all.get(all.size() - 1 - i)));
        }
        return Reply.rows(rows, all.size());
    }

    // ---------------------------------------------------------------- punches

    /** The app's seconds for a moment: local wall-clock seconds. */
    private static long appSeconds(Instant at) {
        return (at.toEpochMilli() + TimeZone.getDefault().getRawOffset()) / 1000;
    }

    private static LocalDateTime appTime(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(seconds * 1000 - TimeZone.getDefault().getRawOffset()), ZoneId.systemDefault());
    }

    private List<Map<String, Object>> books(Map<String, Object> user) {
        return data.find("attendanceBooks", b -> same(b.get("govern_id"), user.get("GovId")));
    }

    /** Distance in metres between two points on the earth. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private Reply clock(Request r, Map<String, Object> user) {
        String status = r.param("status", "");
        String address = r.param("address", "");
        if (address.isEmpty() || r.param("latitude") == null || r.param("longitude") == null) {
            return Reply.fail("没有位置信息，不能打卡");
        }
        Map<String, Object> book = data.first("attendanceBooks", "govern_id", r.param("govId", DataStore.text(user.get("GovId"))));
        if (book == null || !same(book.get("govern_id"), user.get("GovId"))) {
            return Reply.fail("不是该单位的考勤人员");
        }
        double lat = Double.parseDouble(r.param("latitude"));
        double lng = Double.parseDouble(r.param("longitude"));
        boolean inPlace = metres(lat, lng, Double.parseDouble(text(book, "latitude")), Double.parseDouble(text(book, "longitude")))
                <= Double.parseDouble(text(book, "radius"));
        long seconds = appSeconds(Instant.now());
        LocalDateTime at = appTime(seconds);
        String today = at.toLocalDate().format(DAY);
        List<Map<String, Object>> todays = data.find("clockRecords", c -> same(c.get("userId"), user.get("Id"))
                && same(c.get("govId"), book.get("govern_id")) && appTime(number(c.get("check_time"))).toLocalDate().format(DAY).equals(today));
        String attendanceId = r.param("attendanceId", "");
        Map<String, Object> rec;
        if (!attendanceId.isEmpty()) {
            // a punch made again: its time and place are updated
            rec = data.first("clockRecords", "id", attendanceId);
            if (rec == null || !same(rec.get("userId"), user.get("Id"))) {
                return Reply.fail("打卡记录不存在");
            }
        } else {
            rec = new LinkedHashMap<>();
            rec.put("id", String.valueOf(data.nextId()));
            rec.put("userId", user.get("Id"));
            rec.put("govId", book.get("govern_id"));
            rec.put("mobile_imei", r.param("mobileImei", ""));
            boolean out = "3".equals(status);
            boolean first = todays.stream().noneMatch(c -> !"外出".equals(c.get("status_str")));
            rec.put("status", out ? "3" : first ? "1" : "2");
            rec.put("status_str", out ? "外出" : first ? "上班" : "下班");
            data.insert("clockRecords", rec);
        }
        String kind = DataStore.text(rec.get("status"));
        String hm = at.toLocalTime().toString().substring(0, 5);
        boolean onTime = "3".equals(kind) || ("1".equals(kind) ? hm.compareTo(text(book, "startWorkTime")) <= 0
                : hm.compareTo(text(book, "offWorkTime")) >= 0);
        boolean normal = ("3".equals(kind) || inPlace) && onTime;
        rec.put("check_time", String.valueOf(seconds));
        rec.put("address", address);
        rec.put("latitude", r.param("latitude"));
        rec.put("longitude", r.param("longitude"));
        rec.put("wifi", r.param("wifiName", ""));
        rec.put("remarks", r.param("remarks", ""));
        rec.put("deviceType", 0);
        rec.put("is_normal", normal ? "1" : "0");
        rec.put("locationName", book.get("locationName"));
        rec.put("stateName", normal ? "正常打卡" : !inPlace && !"3".equals(kind) ? "不在考勤范围内" : "1".equals(kind) ? "迟到" : "早退");
        return Reply.ok(state(user, r.param("lastTimeSpan", "0")));
    }

    /** The books of the user with today's state, and the punches after lastTimeSpan. */
    private Map<String, Object> state(Map<String, Object> user, Object lastTimeSpan) {
        long after = number(lastTimeSpan);
        String today = LocalDate.now().format(DAY);
        List<Map<String, Object>> group = new ArrayList<>();
        for (Map<String, Object> book : books(user)) {
            List<Map<String, Object>> todays = data.find("clockRecords", c -> same(c.get("userId"), user.get("Id"))
                    && same(c.get("govId"), book.get("govern_id")) && appTime(number(c.get("check_time"))).toLocalDate().format(DAY).equals(today));
            todays.sort(Comparator.comparingLong(c -> number(c.get("check_time"))));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("govName", govName(book.get("govern_id")));
            b.put("govern_id", number(book.get("govern_id")));
            b.put("locationName", book.get("locationName"));
            b.put("shift_id", number(book.get("shift_id")));
            b.put("startWorkTime", book.get("startWorkTime"));
            b.put("offWorkTime", book.get("offWorkTime"));
            b.put("isOnlyStartWork", false);
            if (todays.isEmpty()) {
                b.put("state", false);
                b.put("state_name", "今日未打卡");
                b.put("work_time", "0");
            } else {
                Map<String, Object> last = todays.get(todays.size() - 1);
                b.put("state", "1".equals(last.get("is_normal")));
                b.put("state_name", last.get("stateName"));
                long hours = (number(last.get("check_time")) - number(todays.get(0).get("check_time"))) / 3600;
                b.put("work_time", String.valueOf(hours));
            }
            group.add(b);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("group", group);
        out.put("records", records(user, c -> number(c.get("check_time")) > after));
        return out;
    }

    private List<Map<String, Object>> records(Map<String, Object> user, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : data.find("clockRecords", c -> same(c.get("userId"), user.get("Id")) && where.test(c))) {
            Map<String, Object> rec = new LinkedHashMap<>(c);
            rec.remove("userId");
            rec.remove("govId");
            rec.remove("stateName");
            List<Map<String, Object>> items = new ArrayList<>();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("address", c.get("address"));
            item.put("govId", number(c.get("govId")));
            items.add(item);
            rec.put("clockItems", items);
            out.add(rec);
        }
        return out;
    }

    /** Days with punches between beginDay and endDay, each "1" when all its punches were normal. */
    private Reply attendanceDays(Map<String, Object> q, Map<String, Object> user) {
        String begin = text(q, "beginDay");
        String end = text(q, "endDay");
        Map<String, String> days = new java.util.TreeMap<>();
        for (Map<String, Object> c : data.find("clockRecords", c -> same(c.get("userId"), user.get("Id"))
                && (text(q, "governId").isEmpty() || same(c.get("govId"), q.get("governId"))))) {
            String day = appTime(number(c.get("check_time"))).toLocalDate().format(DAY);
            if ((begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                days.put(day, "1".equals(days.getOrDefault(day, "1")) && "1".equals(c.get("is_normal")) ? "1" : "0");
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        days.forEach((day, normal) -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("check_time", day);
            m.put("is_normal", normal);
            out.add(m);
        });
        return Reply.ok(out);
    }

    private Reply attendanceDetail(Map<String, Object> q, Map<String, Object> user) {
        String day = text(q, "day");
        Map<String, Object> book = data.first("attendanceBooks", "govern_id", text(q, "governId").isEmpty() ? user.get("GovId") : q.get("governId"));
        List<Map<String, Object>> shifts = new ArrayList<>();
        if (book != null) {
            Map<String, Object> shift = new LinkedHashMap<>();
            shift.put("work_shift_id", text(book, "shift_id"));
            shift.put("title", "正常班 ");
            shift.put("begin_time", book.get("startWorkTime"));
            shift.put("end_time", book.get("offWorkTime"));
            shift.put("time_range_str", book.get("startWorkTime") + "-" + book.get("offWorkTime"));
            shifts.add(shift);
        }
        List<Map<String, Object>> clocks = new ArrayList<>();
        for (Map<String, Object> c : data.find("clockRecords", c -> same(c.get("userId"), user.get("Id"))
                && appTime(number(c.get("check_time"))).toLocalDate().format(DAY).equals(day))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("check_time", appTime(number(c.get("check_time"))).format(TIME));
            m.put("clocks_type", "3".equals(c.get("status")) ? "3" : text(c, "status"));
            m.put("clocks_type_title", c.get("status_str"));
            m.put("address", c.get("address"));
            m.put("latitude", c.get("latitude"));
            m.put("longitude", c.get("longitude"));
            m.put("wifi_name", c.get("wifi"));
            m.put("is_normal", c.get("is_normal"));
            m.put("remark", c.get("remarks"));
            m.put("remark_str", "1".equals(c.get("is_normal")) ? "" : c.get("stateName"));
            m.put("work_shift_id", book == null ? "" : text(book, "shift_id"));
            m.put("deviceType", 0);
            clocks.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("workshift_list", shifts);
        out.put("clocks_list", clocks);
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- leave

    /**
     * A unit's approvers, in steps. With a leaveId it tells the applicant whether more approvers may
     * still be added to that leave (while it is under review).
     */
    private Reply leaveApprovers(Request r, Map<String, Object> user) {
        String leaveId = r.param("leaveId", "");
        List<Map<String, Object>> out = new ArrayList<>();
        if (!leaveId.isEmpty()) {
            Map<String, Object> leave = data.first("leaves", "id", leaveId);
            if (leave == null) {
                return Reply.fail("请假记录不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isShwoNextAudit", number(leave.get("status")) == 0 && same(leave.get("userId"), user.get("Id")));
            out.add(m);
            return Reply.ok(out);
        }
        for (Map<String, Object> a : data.find("leaveApprovers", a -> same(a.get("GovId"), r.param("govId", "")))) {
            Map<String, Object> u = userByMobile(a.get("Mobile"));
            if (u == null || same(u.get("Id"), user.get("Id"))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("auditName", u.get("Name"));
            m.put("auditMobile", u.get("Mobile"));
            m.put("auditDeptId", deptNo(u.get("DeptId")));
            m.put("auditStep", number(a.get("AuditStep")));
            m.put("position", u.get("Position"));
            m.put("isShwoNextAudit", false);
            m.put("nextAuditDeptName", deptName(u));
            out.add(m);
        }
        return Reply.ok(out);
    }

    @SuppressWarnings("unchecked")
    private Reply createLeave(Request r, Map<String, Object> user) {
        Map<String, Object> body = body(r);
        Map<String, Object> l = body.get("Leave") instanceof Map ? (Map<String, Object>) body.get("Leave") : null;
        if (l == null) {
            return Reply.fail("请假信息不完整");
        }
        if (text(l, "BeginTime").isEmpty() || text(l, "EndTime").isEmpty() || text(l, "Remark").isEmpty()) {
            return Reply.fail("请填写请假时间和事由");
        }
        if (LocalDateTime.parse(text(l, "EndTime"), MINUTE).compareTo(LocalDateTime.parse(text(l, "BeginTime"), MINUTE)) <= 0) {
            return Reply.fail("结束时间必须晚于开始时间");
        }
        List<Map<String, Object>> approvals = body.get("Approvals") instanceof List ? (List<Map<String, Object>>) body.get("Approvals") : new ArrayList<>();
        if (approvals.stream().noneMatch(a -> !"1".equals(text(a, "Type")))) {
            return Reply.fail("请选择审批人");
        }
        Map<String, Object> leave = new LinkedHashMap<>();
        long id = data.nextId();
        int type = (int) number(l.get("Type"));
        leave.put("id", id);
        leave.put("userId", user.get("Id"));
        leave.put("govId", text(l, "GovId").isEmpty() ? user.get("GovId") : l.get("GovId"));
        leave.put("name", user.get("Name"));
        leave.put("mobile", user.get("Mobile"));
        leave.put("deptName", deptName(user));
        leave.put("departId", deptNo(user.get("DeptId")));
        leave.put("type", type);
        leave.put("typeText", type > 0 && type < LEAVE_TYPES.length ? LEAVE_TYPES[type] : "");
        leave.put("leaveHours", text(l, "leaveHours").isEmpty() ? 0 : Double.parseDouble(text(l, "leaveHours")));
        leave.put("beginTime", toSecond(text(l, "BeginTime")));
        leave.put("endTime", toSecond(text(l, "EndTime")));
        leave.put("remark", l.get("Remark"));
        leave.put("accessoryUrl", text(l, "AccessoryUrl"));
        leave.put("workAgentName", body.get("WorkAgentInfo") instanceof Map ? text((Map<?, ?>) body.get("WorkAgentInfo"), "Name") : "");
        leave.put("status", 0);
        leave.put("createTime", now());
        leave.put("transitTime", "");
        data.insert("leaves", leave);
        int step = 0;
        for (Map<String, Object> a : approvals) {
            boolean copy = "1".equals(text(a, "Type"));
            addLeaveStep(id, a, copy ? 1 : 0, copy ? 0 : ++step);
        }
        return Reply.ok();
    }

    /** An approval step (type 0) or a copy (type 1) of a leave, for the person of the entry. */
    private void addLeaveStep(long leaveId, Map<String, Object> entry, int type, int steps) {
        Map<String, Object> u = userByMobile(entry.get("Mobile"));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", data.nextId());
        a.put("leaveId", leaveId);
        a.put("type", type);
        a.put("typeText", type == 1 ? "抄送" : "审批");
        a.put("steps", steps);
        a.put("name", u == null ? text(entry, "Name") : u.get("Name"));
        a.put("mobile", text(entry, "Mobile"));
        a.put("departId", u == null ? 0 : deptNo(u.get("DeptId")));
        a.put("status", 0);
        a.put("statusText", type == 1 ? "已抄送" : "待审批");
        a.put("opinion", "");
        a.put("isRead", false);
        a.put("isReadText", "未读");
        a.put("readTime", "");
        a.put("transitTime", "");
        a.put("createTime", now());
        data.insert("leaveApprovals", a);
    }

    private boolean leaveOfGov(Map<String, Object> approval, String govId) {
        Map<String, Object> leave = data.first("leaves", "id", approval.get("leaveId"));
        return leave != null && (govId.isEmpty() || same(leave.get("govId"), govId));
    }

    private Map<String, Object> leaveInfo(Map<String, Object> leave) {
        Map<String, Object> m = new LinkedHashMap<>(leave);
        m.remove("userId");
        m.put("statusText", leaveStatus(leave));
        return m;
    }

    private static String leaveStatus(Map<String, Object> leave) {
        long s = number(leave.get("status"));
        return s == 2 ? "已通过" : s == 3 ? "已拒绝" : "审批中";
    }

    private Map<String, Object> approvalInfo(Map<String, Object> a) {
        Map<String, Object> leave = data.first("leaves", "id", a.get("leaveId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.get("id"));
        m.put("leaveId", a.get("leaveId"));
        m.put("name", leave.get("name"));
        m.put("deptName", leave.get("deptName"));
        m.put("beginTime", leave.get("beginTime"));
        m.put("endTime", leave.get("endTime"));
        m.put("leaveType", leave.get("type"));
        m.put("leaveTypeText", leave.get("typeText"));
        m.put("status", leave.get("status"));
        m.put("type", a.get("type"));
        m.put("isRead", a.get("isRead"));
        m.put("isReadText", a.get("isReadText"));
        m.put("transitTime", a.get("transitTime"));
        m.put("createTime", leave.get("createTime"));
        return m;
    }

    private Reply leaveDetail(Request r, Map<String, Object> user) {
        Map<String, Object> leave = data.first("leaves", "id", r.param("leaveId", ""));
        if (leave == null) {
            return Reply.fail("请假记录不存在");
        }
        List<Map<String, Object>> steps = data.find("leaveApprovals", a -> same(a.get("leaveId"), leave.get("id")));
        List<Map<String, Object>> approvals = new ArrayList<>();
        List<Map<String, Object>> looks = new ArrayList<>();
        for (Map<String, Object> a : steps) {
            if (same(a.get("mobile"), user.get("Mobile")) && !Boolean.TRUE.equals(a.get("isRead"))) {
                a.put("isRead", true);
                a.put("isReadText", "已读");
                a.put("readTime", now());
            }
            (number(a.get("type")) == 1 ? looks : approvals).add(new LinkedHashMap<>(a));
        }
        approvals.sort(Comparator.comparingLong(a -> number(a.get("steps"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("leaveInfo", leaveInfo(leave));
        out.put("approvalList", approvals);
        out.put("lookList", looks);
        return Reply.ok(out);
    }

    /** The current approver agrees (type 1) or refuses (type 2); the last agreement approves the leave. */
    private Reply decideLeave(Request r, Map<String, Object> user) {
        Map<String, Object> leave = data.first("leaves", "id", r.param("leaveId", ""));
        int type = r.intParam("type", 0);
        if (leave == null || number(leave.get("status")) != 0) {
            return Reply.fail("该请假已审批结束");
        }
        if (type != 1 && type != 2) {
            return Reply.fail("审批结果不正确");
        }
        Map<String, Object> step = pendingStep(leave);
        if (step == null || !same(step.get("mobile"), user.get("Mobile"))) {
            return Reply.fail("当前不是您审批");
        }
        step.put("status", type);
        step.put("statusText", type == 1 ? "同意" : "拒绝");
        step.put("opinion", r.param("opinion", ""));
        step.put("transitTime", now());
        leave.put("transitTime", now());
        if (type == 2) {
            leave.put("status", 3);
        } else if (pendingStep(leave) == null) {
            leave.put("status", 2);
        }
        return Reply.ok();
    }

    private Map<String, Object> pendingStep(Map<String, Object> leave) {
        return data.find("leaveApprovals", a -> same(a.get("leaveId"), leave.get("id")) && number(a.get("type")) == 0
                && number(a.get("status")) == 0).stream().min(Comparator.comparingLong(a -> number(a.get("steps")))).orElse(null);
    }

    /** The applicant hands a leave under review on to more approvers, after the ones it has. */
    @SuppressWarnings("unchecked")
    private Reply addLeaveAuditors(Request r, Map<String, Object> user) {
        Map<String, Object> body = body(r);
        Map<String, Object> l = body.get("Leave") instanceof Map ? (Map<String, Object>) body.get("Leave") : new LinkedHashMap<>();
        Object id = l.containsKey("LeaveId") ? l.get("LeaveId") : l.containsKey("Id") ? l.get("Id") : l.get("");
        Map<String, Object> leave = data.first("leaves", "id", DataStore.text(id));
        if (leave == null) {
            return Reply.fail("请假记录不存在");
        }
        if (number(leave.get("status")) != 0 || !same(leave.get("userId"), user.get("Id"))) {
            return Reply.fail("不能转交该请假");
        }
        List<Map<String, Object>> approvals = body.get("Approvals") instanceof List ? (List<Map<String, Object>>) body.get("Approvals") : new ArrayList<>();
        if (approvals.isEmpty()) {
            return Reply.fail("请选择审核领导");
        }
        long step = data.find("leaveApprovals", a -> same(a.get("leaveId"), leave.get("id"))).stream()
                .mapToLong(a -> number(a.get("steps"))).max().orElse(0);
        for (Map<String, Object> a : approvals) {
            addLeaveStep(number(leave.get("id")), a, 0, (int) ++step);
        }
        return Reply.ok();
    }

    private Reply leaveTotals(String govId) {
        StringBuilder html = new StringBuilder("<html><body><h3>请假统计</h3><table border=\"1\"><tr><th>姓名</th><th>次数</th><th>小时</th></tr>");
        Map<String, double[]> byName = new LinkedHashMap<>();
        for (Map<String, Object> l : data.find("leaves", l -> same(l.get("govId"), govId) && number(l.get("status")) == 2)) {
            double[] sum = byName.computeIfAbsent(text(l, "name"), k -> new double[2]);
            sum[0]++;
            sum[1] += Double.parseDouble(text(l, "leaveHours"));
        }
        byName.forEach((name, sum) -> html.append("<tr><td>").append(name).append("</td><td>").append((int) sum[0])
                .append("</td><td>").append(sum[1]).append("</td></tr>"));
        return Reply.bytes("text/html; charset=utf-8", html.append("</table></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- cars

    private List<Map<String, Object>> carApprovers(String govId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : data.find("vehicleAuditors", a -> same(a.get("GovId"), govId))) {
            Map<String, Object> u = userByMobile(a.get("Mobile"));
            if (u != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", u.get("Name"));
                m.put("departmentName", deptName(u));
                m.put("departId", deptNo(u.get("DeptId")));
                m.put("userId", number(u.get("Id")));
                out.add(m);
            }
        }
        return out;
    }

    private List<Map<String, Object>> cars(String govId, Predicate<Map<String, Object>> where,
                                           java.util.function.Function<Map<String, Object>, Map<String, Object>> out) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : data.find("vehicles", c -> (govId.isEmpty() || same(c.get("govId"), govId)) && where.test(c))) {
            list.add(out.apply(c));
        }
        return list;
    }

    private static String carStatus(long status) {
        return status == 1 ? "空闲" : status == 2 ? "维修中" : "使用中";
    }

    private Map<String, Object> carInfo(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id"));
        m.put("govId", number(c.get("govId")));
        m.put("brandNumber", c.get("brandNumber"));
        m.put("limitNumber", c.get("limitNumber"));
        m.put("status", c.get("status"));
        m.put("statusName", carStatus(number(c.get("status"))));
        m.put("remark", c.get("carModel"));
        return m;
    }

    private Map<String, Object> carState(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        long status = number(c.get("status"));
        m.put("id", c.get("id"));
        m.put("govId", number(c.get("govId")));
        m.put("brandNumber", c.get("brandNumber"));
        m.put("carModel", c.get("carModel"));
        m.put("limitNumber", c.get("limitNumber"));
        m.put("picture", c.get("picture"));
        m.put("oilQuantity", "剩余油量/电量：" + text(c, "oilQuantity") + "%");
        m.put("status", status);
        m.put("statusName", carStatus(status));
        m.put("vehiceInfo", c.get("carModel") + "，限乘" + text(c, "limitNumber") + "人");
        m.put("finishTime", text(c, "finishTime"));
        m.put("finishTimeShow", text(c, "finishTime").isEmpty() ? "" : "预计" + text(c, "finishTime") + "归还");
        m.put("isSelected", false);
        return m;
    }

    /**
     * What the user may do with cars now: "4" upload a licence first, "0" a request is waiting, "2"
     * return the car of an approved request (its id), "1" apply.
     */
    private Map<String, Object> carButton(Map<String, Object> user) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> mine = data.find("vehicleRequests", q -> same(q.get("userId"), user.get("Id")));
        Map<String, Object> inUse = mine.stream().filter(q -> number(q.get("status")) == 2).findFirst().orElse(null);
        m.put("id", inUse == null ? 0 : number(inUse.get("id")));
        if (data.first("drivingLicenses", "userId", user.get("Id")) == null) {
            m.put("type", "4");
        } else if (inUse != null) {
            m.put("type", "2");
        } else if (mine.stream().anyMatch(q -> number(q.get("status")) == 0)) {
            m.put("type", "0");
        } else {
            m.put("type", "1");
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private Reply createCarRequest(Request r, Map<String, Object> user) {
        Map<String, Object> b = body(r);
        for (String key : new String[]{"BeginTime", "EndTime", "StartPlace", "ArrivePlace", "Remark", "Passengers"}) {
            if (text(b, key).isEmpty()) {
                return Reply.fail("用车信息不完整");
            }
        }
        List<Map<String, Object>> steps = b.get("ApprovalInfoModel") instanceof List ? (List<Map<String, Object>>) b.get("ApprovalInfoModel") : new ArrayList<>();
        if (steps.stream().noneMatch(s -> "1".equals(text(s, "Type")))) {
            return Reply.fail("请选择审批人");
        }
        if (data.find("vehicleRequests", q -> same(q.get("userId"), user.get("Id")) && number(q.get("status")) == 0).size() > 0) {
            return Reply.fail("不能重复申请");
        }
        Map<String, Object> q = new LinkedHashMap<>();
        long id = data.nextId();
        q.put("id", id);
        q.put("userId", user.get("Id"));
        q.put("userName", user.get("Name"));
        q.put("govId", text(b, "GovId").isEmpty() ? user.get("GovId") : b.get("GovId"));
        q.put("departName", deptName(user));
        q.put("departId", deptNo(user.get("DeptId")));
        for (String key : new String[]{"BeginTime", "EndTime", "StartPlace", "ArrivePlace", "Remark", "Remarks", "Passengers"}) {
            q.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), key.endsWith("Time") ? toSecond(text(b, key)) : text(b, key));
        }
        q.put("isRent", Boolean.parseBoolean(text(b, "isRent")));
        q.put("status", 0);
        q.put("vehicleId", 0);
        q.put("createTime", now());
        data.insert("vehicleRequests", q);
        int index = 0;
        for (Map<String, Object> s : steps) {
            Map<String, Object> u = data.first("users", "Mobile", text(s, "Mobile"));
            if (u == null) {
                u = data.find("users", x -> same(x.get("Id"), s.get("UserId")))
                        .stream().findFirst().orElse(null);
            }
            Map<String, Object> step = new LinkedHashMap<>();
            int type = "1".equals(text(s, "Type")) ? 1 : 2;
            step.put("id", data.nextId());
            step.put("requestId", id);
            step.put("type", type);
            step.put("approvalIndex", type == 1 ? ++index : 0);
            step.put("userId", u == null ? number(s.get("UserId")) : number(u.get("Id")));
            step.put("userName", u == null ? text(s, "Name") : u.get("Name"));
            step.put("mobile", u == null ? "" : u.get("Mobile"));
            step.put("departName", text(s, "DepartName"));
            step.put("departId", number(s.get("DepartId")));
            step.put("status", 0);
            step.put("statusName", type == 1 ? "待审批" : "抄送");
            step.put("remark", "");
            step.put("isRead", false);
            step.put("createTime", now());
            step.put("completeTime", "");
            data.insert("vehicleRequestSteps", step);
        }
        return Reply.ok();
    }

    /** A car request as the lists show it; with a step, as its approver (or copied person) sees it. */
    private Map<String, Object> carRequest(Map<String, Object> q, Map<String, Object> step) {
        Map<String, Object> m = new LinkedHashMap<>(q);
        Map<String, Object> car = data.first("vehicles", "id", q.get("vehicleId"));
        m.put("userId", number(q.get("userId")));
        m.put("govId", number(q.get("govId")));
        m.put("statusName", carRequestStatus(number(q.get("status"))));
        m.put("brandNumber", car == null ? null : car.get("brandNumber"));
        m.put("limitNumber", car == null ? 0 : number(car.get("limitNumber")));
        m.put("img_url", "");
        m.put("type", step == null ? 0 : step.get("type"));
        m.put("isRead", step != null && Boolean.TRUE.equals(step.get("isRead")));
        m.put("isSelectCar", step != null && !Boolean.TRUE.equals(q.get("isRent")));
        if (step != null) {
            m.put("id", q.get("id"));
        }
        return m;
    }

    private static String carRequestStatus(long status) {
        return status == 2 ? "已通过" : status == 3 ? "已拒绝" : status == 5 ? "已归还" : "审批中";
    }

    private Reply carRequestDetail(Request r, Map<String, Object> user) {
        Map<String, Object> q = data.first("vehicleRequests", "id", r.param("id", ""));
        if (q == null) {
            return Reply.fail("用车申请不存在");
        }
        Map<String, Object> m = carRequest(q, null);
        Map<String, Object> car = data.first("vehicles", "id", q.get("vehicleId"));
        m.put("carModel", car == null ? "" : car.get("carModel"));
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<String, Object> s : data.find("vehicleRequestSteps", s -> same(s.get("requestId"), q.get("id")))) {
            if (same(s.get("mobile"), user.get("Mobile"))) {
                s.put("isRead", true);
            }
            Map<String, Object> d = new LinkedHashMap<>(s);
            d.put("vehiceManagerId", q.get("id"));
            d.remove("requestId");
            d.remove("mobile");
            details.add(d);
        }
        details.sort(Comparator.comparingLong(d -> number(d.get("approvalIndex"))));
        m.put("details", details);
        return Reply.ok(m);
    }

    /** The current approver agrees (Status 2, with a car when one must be handed out) or refuses (3). */
    private Reply decideCarRequest(Request r, Map<String, Object> user) {
        Map<String, Object> q = data.first("vehicleRequests", "id", r.param("Id", ""));
        int status = r.intParam("Status", 0);
        if (q == null || number(q.get("status")) != 0) {
            return Reply.fail("该申请已审批结束");
        }
        Map<String, Object> step = data.find("vehicleRequestSteps", s -> same(s.get("requestId"), q.get("id")) && number(s.get("type")) == 1
                && number(s.get("status")) == 0).stream().min(Comparator.comparingLong(s -> number(s.get("approvalIndex")))).orElse(null);
        if (step == null || !same(step.get("mobile"), user.get("Mobile"))) {
            return Reply.fail("当前不是您审批");
        }
        if (status != 2 && status != 3) {
            return Reply.fail("审批结果不正确");
        }
        Map<String, Object> car = data.first("vehicles", "id", r.param("ApprovalVehicleId", ""));
        if (status == 2 && !Boolean.TRUE.equals(q.get("isRent"))) {
            if (car == null || !same(car.get("govId"), q.get("govId"))) {
                return Reply.fail("请选择车辆");
            }
            if (number(car.get("status")) != 1) {
                return Reply.fail("该车辆不空闲");
            }
        }
        step.put("status", status);
        step.put("statusName", status == 2 ? "同意" : "拒绝");
        step.put("remark", r.param("Remark", ""));
        step.put("completeTime", now());
        if (status == 3) {
            q.put("status", 3);
        } else if (data.find("vehicleRequestSteps", s -> same(s.get("requestId"), q.get("id")) && number(s.get("type")) == 1
                && number(s.get("status")) == 0).isEmpty()) {
            q.put("status", 2);
            if (car != null) {
                q.put("vehicleId", car.get("id"));
                car.put("status", 4);
                car.put("finishTime", q.get("endTime"));
            }
        } else if (car != null) {
            q.put("vehicleId", car.get("id"));
        }
        return Reply.ok();
    }

    private Reply returnCar(Request r, Map<String, Object> user) {
        Map<String, Object> q = data.first("vehicleRequests", "id", r.param("Id", ""));
        if (q == null || !same(q.get("userId"), user.get("Id"))) {
            return Reply.fail("用车申请不存在");
        }
        if (number(q.get("status")) != 2) {
            return Reply.fail("该申请不能归还");
        }
        String oil = r.param("OilQuantity", "");
        if (!oil.matches("\\d{1,3}(\\.\\d+)?") || Double.parseDouble(oil) > 100) {
            return Reply.fail("请填写0到100之间的油量/电量");
        }
        if (r.param("Picture", "").isEmpty()) {
            return Reply.fail("请上传油量/电量照片");
        }
        q.put("status", 5);
        q.put("returnPicture", r.param("Picture"));
        q.put("returnTime", now());
        Map<String, Object> car = data.first("vehicles", "id", q.get("vehicleId"));
        if (car != null) {
            car.put("status", 1);
            car.put("oilQuantity", oil);
            car.put("finishTime", "");
        }
        return Reply.ok("归还成功");
    }

    private Map<String, Object> license(Map<String, Object> user) {
        Map<String, Object> l = data.first("drivingLicenses", "userId", user.get("Id"));
        if (l == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>(l);
        m.put("id", number(l.get("id")));
        m.put("userId", number(user.get("Id")));
        m.put("userName", user.get("Name"));
        m.put("beginTimeShow", l.get("beginTime"));
        m.put("endTimeShow", l.get("endTime"));
        return m;
    }

    /** Keeps the user's licence: its pictures (main and side page) and, when given, number and dates. */
    private Reply updateLicense(Request r, Map<String, Object> user) {
        String pictures = r.param("DrivingLicense", "");
        if (pictures.isEmpty()) {
            return Reply.fail("请上传驾驶证照片");
        }
        String begin = r.param("BeginTime", "");
        String end = r.param("EndTime", "");
        if (!begin.isEmpty() && !end.isEmpty() && end.compareTo(begin) <= 0) {
            return Reply.fail("失效时间必须大于生效时间");
        }
        Map<String, Object> l = data.first("drivingLicenses", "userId", user.get("Id"));
        if (l == null) {
            l = new LinkedHashMap<>();
            l.put("id", data.nextId());
            l.put("userId", user.get("Id"));
            data.insert("drivingLicenses", l);
        }
        l.put("drivingLicense", pictures);
        for (String key : new String[]{"CardNum", "BeginTime", "EndTime"}) {
            if (r.param(key) != null) {
                l.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), r.param(key));
            }
        }
        return Reply.ok(pictures);
    }

    // ---------------------------------------------------------------- duty rosters

    private Map<String, Object> rosterDay(Map<String, Object> z) {
        Map<String, Object> m = new LinkedHashMap<>(z);
        LocalDate day = LocalDate.parse(text(z, "workday").substring(0, 10));
        m.put("week", WEEK[day.getDayOfWeek().getValue() - 1]);
        m.put("workday_mounth", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
        return m;
    }

    /** The roster days of a unit in the month given by years (yyyy-MM), by day. */
    /**
     * A unit's roster days: type 1 from today on, 2 the past ones (latest first), 3 all, 4 a month's;
     * years is the month (yyyy-MM, "0" for any). Types 1 to 3 are read a page (from 1) of ten at a time.
     */
    private Reply rosterDays(Request r) {
        String govId = r.param("govid", "");
        String month = r.param("years", "0");
        String type = r.param("type", "4");
        String today = LocalDate.now().format(DAY);
        List<Map<String, Object>> days = data.find("rosters", z -> same(z.get("govid"), govId)
                && (month.isEmpty() || "0".equals(month) || text(z, "workday").startsWith(month))
                && (!"1".equals(type) || text(z, "workday").compareTo(today) >= 0)
                && (!"2".equals(type) || text(z, "workday").compareTo(today) < 0));
        days.sort(Comparator.comparing(z -> text(z, "workday")));
        if ("2".equals(type)) {
            java.util.Collections.reverse(days);
        }
        int page = r.intParam("page", 0);
        boolean paged = page >= 1 && !"4".equals(type);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = paged ? (page - 1) * 10 : 0; i < (paged ? Math.min(days.size(), page * 10) : days.size()); i++) {
            out.add(rosterDay(days.get(i)));
        }
        return Reply.ok(out);
    }

    @SuppressWarnings("unchecked")
    private Reply addRosterDay(Request r) {
        Map<String, Object> b = body(r);
        String day = text(b, "workday");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.fail("请选择日期");
        }
        List<Object> target = b.get("target") instanceof List ? (List<Object>) b.get("target") : new ArrayList<>();
        if (target.isEmpty()) {
            return Reply.fail("请选择值班人员");
        }
        if (!data.find("rosters", z -> same(z.get("govid"), b.get("govid")) && text(z, "workday").startsWith(day)).isEmpty()) {
            return Reply.fail("当前记录已存在,请直接编辑");
        }
        Map<String, Object> z = new LinkedHashMap<>();
        z.put("id", data.nextId());
        z.put("govid", number(b.get("govid")));
        z.put("workday", day + "T00:00:00");
        z.put("target", target);
        data.insert("rosters", z);
        return Reply.ok("添加成功");
    }

    /** Saves an edited month: the days in list get their people, the days whose ids are in ids are dropped. */
    @SuppressWarnings("unchecked")
    private Reply saveRosters(Request r) {
        Map<String, Object> b = body(r);
        Object deleted = b.get("ids");
        if (deleted instanceof Collection) {
            for (Object id : (Collection<Object>) deleted) {
                data.delete("rosters", z -> same(z.get("id"), id));
            }
        }
        Object list = b.get("list");
        if (list instanceof Collection) {
            for (Object o : (Collection<Object>) list) {
                Map<String, Object> item = (Map<String, Object>) o;
                Map<String, Object> z = data.first("rosters", "id", DataStore.text(item.get("id")));
                if (z != null && item.get("target") instanceof List) {
                    z.put("target", item.get("target"));
                }
            }
        }
        return Reply.ok("保存成功");
    }

    /** Starts a roster month for a unit: one day for each weekday of the coming month that has none yet. */
    private Reply newRosterMonth(Request r) {
        String govId = r.param("govid", "");
        if (govId.isEmpty()) {
            return Reply.fail("请选择单位");
        }
        LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        List<Map<String, Object>> made = new ArrayList<>();
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            String day = d.format(DAY);
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY
                    || !data.find("rosters", z -> same(z.get("govid"), govId) && text(z, "workday").startsWith(day)).isEmpty()) {
                continue;
            }
            Map<String, Object> z = new LinkedHashMap<>();
            z.put("id", data.nextId());
            z.put("govid", number(govId));
            z.put("workday", day + "T00:00:00");
            z.put("target", new ArrayList<>());
            data.insert("rosters", z);
            made.add(rosterDay(z));
        }
        return Reply.ok(made);
    }

    /** Sets the people of roster days (the roster screens and the contacts duty-roster picker): each entry names the day by id and its target people. */
    @SuppressWarnings("unchecked")
    private Reply setRosterPeople(Request r) {
        if (!(r.json() instanceof List) || ((List<Object>) r.json()).isEmpty()) {
            return Reply.fail("请选择值班人员");
        }
        for (Object o : (List<Object>) r.json()) {
            Map<String, Object> item = (Map<String, Object>) o;
            Object id = item.containsKey("id") ? item.get("id") : item.get("Id");
            Map<String, Object> z = data.first("rosters", "id", DataStore.text(id));
            if (z == null) {
                return Reply.fail("值班日期不存在");
            }
            z.put("target", item.get("target") instanceof List ? item.get("target") : new ArrayList<>());
        }
        return Reply.ok();
    }

    /** The units below a unit; only the chosen ones (whose rosters are shown) when chosen is set. */
    private List<Map<String, Object>> subordinates(String govId, boolean chosen) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : data.find("subordinateUnits", s -> same(s.get("GovId"), govId) && (!chosen || Boolean.TRUE.equals(s.get("Checked"))))) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (chosen) {
                m.put("govid", text(s, "SubGovId"));
            } else {
                m.put("govid", number(s.get("SubGovId")));
                m.put("ischecked", Boolean.TRUE.equals(s.get("Checked")));
            }
            m.put("govname", s.get("SubGovName"));
            out.add(m);
        }
        return out;
    }

    /** Chooses which units below the unit curgovid are shown: those in govids, the rest not; answers the shown ones. */
    @SuppressWarnings("unchecked")
    private Reply chooseSubordinates(Request r) {
        String govId = r.param("curgovid", "");
        List<String> chosen = new ArrayList<>();
        if (body(r).get("govids") instanceof Collection) {
            for (Object id : (Collection<Object>) body(r).get("govids")) {
                chosen.add(DataStore.text(id));
            }
        }
        List<Map<String, Object>> units = data.find("subordinateUnits", s -> same(s.get("GovId"), govId));
        if (units.isEmpty()) {
            return Reply.fail("没有下级单位");
        }
        for (Map<String, Object> s : units) {
            s.put("Checked", chosen.contains(text(s, "SubGovId")));
        }
        return Reply.ok(subordinates(govId, true));
    }

    // ---------------------------------------------------------------- faces

    /** The people of a unit for face entry: type 1 those without a face photo, 2 those with one; keyword filters the phone. */
    private Reply deviceMembers(Request r) {
        String govId = r.param("govId", "");
        String keyword = r.param("keyword", "");
        int type = r.intParam("type", 1);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> u : data.find("users", u -> same(u.get("GovId"), govId) && text(u, "Mobile").contains(keyword))) {
            Map<String, Object> photo = data.first("memberPhotos", "phone", u.get("Mobile"));
            if ((photo != null) != (type == 2)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", u.get("Id"));
            m.put("ContactId", u.get("Id"));
            m.put("ContactName", u.get("Name"));
            m.put("Phone", u.get("Mobile"));
            m.put("DeptId", u.get("DeptId"));
            m.put("DeptName", deptName(u));
            m.put("GovId", u.get("GovId"));
            m.put("GovName", govName(u.get("GovId")));
            m.put("Position", u.get("Position"));
            m.put("PhotoStatus", photo == null ? 0 : 1);
            m.put("PhotoAddress", photo == null ? "" : photo.get("photo"));
            m.put("PhotoUrl", photo == null ? "" : photo.get("photo"));
            m.put("CreateTime", photo == null ? "" : photo.get("time"));
            all.add(m);
        }
        int page = Math.max(1, r.intParam("page", 1));
        List<Map<String, Object>> rows = all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10));
        return Reply.rows(new ArrayList<>(rows), all.size());
    }

    /** Asks an attendance device to take the person's face: the device sees it and stores the picture. */
    private Reply devicePhoto(Request r) {
        String phone = r.param("phone", "");
        String sn = r.param("deviceSn", "");
        if (phone.isEmpty() || sn.isEmpty() || userByMobile(phone) == null) {
            return Reply.fail("无法找到该设备");
        }
        String path = "/files/face-" + phone + ".png";
        server.route(path, q -> Reply.bytes("image/png", Art.solid(0xFF8D6E63, 8)));
        storePhoto(phone, path, sn);
        return Reply.ok();
    }

    private Reply phonePhoto(Request r) {
        String phone = r.param("phone", "");
        String photo = r.param("photo", "");
        if (userByMobile(phone) == null) {
            return Reply.fail("人员不存在");
        }
        if (photo.isEmpty()) {
            return Reply.fail("请先拍摄人脸照片");
        }
        storePhoto(phone, photo, "");
        return Reply.ok();
    }

    private void storePhoto(String phone, String photo, String deviceSn) {
        data.delete("memberPhotos", p -> same(p.get("phone"), phone));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("phone", phone);
        p.put("photo", photo);
        p.put("deviceSn", deviceSn);
        p.put("time", now());
        data.insert("memberPhotos", p);
    }
}
