/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What the login screens call: the device check, password login, SMS codes (generated, printed, checked
 * once), login by code and setting a password. A user's device is the "uuid" header the app sends with
 * every call; "devices" keeps the one device each phone number has verified by SMS.
 */
public final class LoginEndpoints implements StandInServer.Endpoints {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        DataStore data = server.data();
        server.route("/v1/User/CheckDevice", r -> {
            String mobile = r.param("mobile", "");
            Map<String, Object> device = data.first("devices", "Mobile", mobile);
            if (data.first("users", "Mobile", mobile) != null && device != null
                    && !DataStore.text(device.get("DeviceId")).equals(DataStore.text(r.header("uuid")))) {
                return Reply.fail("504", "您的账号已绑定其他设备，更换设备需短信验证，是否继续？");
            }
            return Reply.ok();
        });
        server.route("/v2/login/Login", r -> {
            String mobile = r.param("mobile", "");
            Map<String, Object> user = data.first("users", "Mobile", mobile);
            if (user == null) {
                return notAuthorized(mobile);
            }
            if (!DataStore.text(user.get("Password")).equals(r.param("password", "")) || DataStore.text(user.get("Password")).isEmpty()) {
                return Reply.fail("密码错误，请重新输入");
            }
            return Reply.ok(session(data, user, !isBound(data, mobile, r)));
        });
        server.route("/v2/login/SmsVerifyCode", r -> {
            String mobile = r.param("mobile", "");
            if (data.first("users", "Mobile", mobile) == null) {
                return notAuthorized(mobile);
            }
            String code = String.format("%04d", random.nextInt(10000));
            data.delete("smsCodes", c -> DataStore.text(c.get("Mobile")).equals(mobile));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Mobile", mobile);
            row.put("Code", code);
            data.insert("smsCodes", row);
            // The code only goes to this server's standard output, and nothing here sends a text
            // message, though the reply below says one was sent to the number.
            System.out.println("[stand-in server] SMS to " + mobile + ": 验证码 " + code);
            return Reply.json(Reply.envelope(true, "0", "验证码已发送至" + mobile, null));
        });
        server.route("/v1/User/CheckSmsVerfiyCode", r -> {
            String mobile = r.param("mobile", "");
            if (!takeCode(data, mobile, r.param("code", ""))) {
                return Reply.fail("验证码错误或已失效");
            }
            bind(data, mobile, r);
            return Reply.ok();
        });
        server.route("/V2/login/LoginByCode", r -> {
            String mobile = r.param("mobile", "");
            Map<String, Object> user = data.first("users", "Mobile", mobile);
            if (user == null) {
                return notAuthorized(mobile);
            }
            if (!takeCode(data, mobile, r.param("code", ""))) {
                return Reply.fail("验证码错误或已失效");
            }
            boolean first = !isBound(data, mobile, r);
            bind(data, mobile, r);
            return Reply.ok(session(data, user, first));
        });
        server.route("/v1/User/SetPassword", r -> {
            Map<String, Object> user = data.user(r.param("token"));
            if (user == null) {
                return Reply.fail("登录已失效，请重新登录");
            }
            String password = r.param("password", "");
            if (password.isEmpty()) {
                return Reply.fail("密码不能为空");
            }
            user.put("Password", password);
            return Reply.json(Reply.envelope(true, "0", "密码设置成功", null));
        });
    }

    private static Reply notAuthorized(String mobile) {
        return Reply.fail("502", "登录失败，您的手机号" + mobile + "未被授权，或贵单位尚未开通政务通");
    }

    /** Whether this request comes from the device the number last verified by SMS. */
    private static boolean isBound(DataStore data, String mobile, Request r) {
        Map<String, Object> device = data.first("devices", "Mobile", mobile);
        return device != null && DataStore.text(device.get("DeviceId")).equals(DataStore.text(r.header("uuid")));
    }

    private static void bind(DataStore data, String mobile, Request r) {
        data.delete("devices", d -> DataStore.text(d.get("Mobile")).equals(mobile));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Mobile", mobile);
        row.put("DeviceId", DataStore.text(r.header("uuid")));
        data.insert("devices", row);
    }

    /** The code last sent to the number, if it matches; a code is good for one check. */
    private static boolean takeCode(DataStore data, String mobile, String code) {
        List<Map<String, Object>> sent = data.find("smsCodes", c -> DataStore.text(c.get("Mobile")).equals(mobile));
        if (code.isEmpty() || sent.isEmpty() || !DataStore.text(sent.get(0).get("Code")).equals(code)) {
            return false;
        }
        data.delete("smsCodes", c -> DataStore.text(c.get("Mobile")).equals(mobile));
        return true;
    }

    /** A new session: the fields the app stores after a login. */
    private static Map<String, String> session(DataStore data, Map<String, Object> user, boolean firstOnDevice) {
        Map<String, String> result = new LinkedHashMap<>();
        result.put("token", data.login(user));
        result.put("user_id", DataStore.text(user.get("Id")));
        result.put("UserName", DataStore.text(user.get("Name")));
        result.put("ImgUrl", DataStore.text(user.get("ImgUrl")));
        result.put("agentId", DataStore.text(user.get("AgentId")));
        result.put("authKey", UUID.randomUUID().toString().replace("-", ""));
        result.put("is_first", String.valueOf(firstOnDevice));
        return result;
    }
}
