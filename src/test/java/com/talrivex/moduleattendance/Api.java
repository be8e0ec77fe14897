package com.talrivex.moduleattendance;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import standin.server.DataStore;
import standin.server.StandInServer;

/** What another user did before a test: a call to the stand-in server made as that user. */
final class Api {
    private Api() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> post(StandInServer server, String mobile, String path, Object body) {
        try {
            String token = server.data().login(server.data().first("users", "Mobile", mobile));
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, Map.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A leave request of the user with this mobile, to be approved by the user with approverMobile. */
    static void leave(StandInServer server, String mobile, String approverMobile, String reason) {
        Map<String, Object> reply = post(server, mobile, "/v2/Leave/Create", Map.of(
                "Leave", Map.of("Type", 1, "BeginTime", "2026-12-20 09:00", "EndTime", "2026-12-20 17:00", "Remark", reason, "GovId", "7001"),
                "Approvals", java.util.List.of(Map.of("Mobile", approverMobile, "Type", "0"))));
        if (!Boolean.TRUE.equals(reply.get("success"))) {
            throw new AssertionError("leave not created: " + reply);
        }
    }

    /** A day of the unit's duty roster, set by its manager, with the people (name and mobile) on duty. */
    static void roster(StandInServer server, int govId, String day, String... people) {
        java.util.List<Map<String, String>> target = new java.util.ArrayList<>();
        for (int i = 0; i < people.length; i += 2) {
            target.add(Map.of("targetname", people[i], "targetmobile", people[i + 1], "contactId", people[i + 1]));
        }
        Map<String, Object> reply = post(server, "13800000001", "/v2/WorkScheduling/WorkSchedulingAdd_New",
                Map.of("govid", govId, "workday", day, "target", target));
        if (!Boolean.TRUE.equals(reply.get("success"))) {
            throw new AssertionError("roster not set: " + reply);
        }
    }

    /** A car request of the user with this mobile, to be approved by 张伟; with carId, 张伟 has granted it that car. */
    static String car(StandInServer server, String mobile, Integer carId) {
        ok(post(server, mobile, "/v2/VehiceManager/CreateVehiceManager", Map.of("GovId", "7001", "BeginTime", "2026-12-20 09:00",
                "EndTime", "2026-12-20 17:00", "StartPlace", "市政府", "ArrivePlace", "城西小区", "Remark", "走访", "Passengers", "王强",
                "ApprovalInfoModel", java.util.List.of(Map.of("Mobile", "13800000001", "Type", "1", "ApprovalIndex", "1")))));
        String id = text(server.data().find("vehicleRequests", q -> true).get(server.data().find("vehicleRequests", q -> true).size() - 1).get("id"));
        if (carId != null) {
            ok(post(server, "13800000001", "/v2/VehiceManager/VehiceManageroperation", Map.of("Id", id, "Status", 2, "ApprovalVehicleId", carId, "Remark", "同意")));
        }
        return id;
    }

    /** The driving licence of the user with this mobile, its two pages already uploaded. */
    static void licence(StandInServer server, String mobile) {
        ok(post(server, mobile, "/v1/VehiceManager/UpdateDrivingLicense", Map.of("DrivingLicense", "licence-main.jpg,licence-side.jpg",
                "CardNum", "330100199001010033", "BeginTime", "2020-01-01", "EndTime", "2030-01-01")));
    }

    private static void ok(Map<String, Object> reply) {
        if (!Boolean.TRUE.equals(reply.get("success"))) {
            throw new AssertionError("refused: " + reply);
        }
    }

    static String text(Object o) {
        return DataStore.text(o);
    }
}
