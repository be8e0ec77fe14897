/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import java.util.Map;

/**
 * What the gesture lock calls: the check of the account password that stands in for a forgotten gesture.
 */
public final class GestureLockEndpoints implements StandInServer.Endpoints {
    @Override
    public void register(StandInServer server) {
        DataStore data = server.data();
        server.route("/v1/User/CheckPassword", r -> {
            Map<String, Object> user = data.user(r.token());
            if (user == null) {
                return Reply.fail("-1", "登录已失效，请重新登录");
            }
            String password = DataStore.text(user.get("Password"));
            if (password.isEmpty() || !password.equals(r.param("password", ""))) {
                return Reply.fail("密码错误");
            }
            return Reply.ok();
        });
    }
}
