/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer: mostly the app's JSON envelope {"success", "code", "msg", "result"} ({@link #ok}, {@link #fail}),
 * paged lists with "rows" ({@link #rows}), or any other body.
 */
public final class Reply {
    private final int status;
    private final String contentType;
    private final Object json;
    private final byte[] bytes;

    private Reply(int status, String contentType, Object json, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.json = json;
        this.bytes = bytes;
    }

    public static Reply ok(Object result) {
        return json(envelope(true, "0", "操作成功", result));
    }

    public static Reply ok() {
        return ok(null);
    }

    /** A paged list: the page in rows (and in result), the count of all in total. */
    public static Reply rows(Object page, int total) {
        Map<String, Object> m = envelope(true, "0", "操作成功", page);
        m.put("rows", page);
        m.put("total", total);
        return json(m);
    }

    /** A refusal the app shows to the user: success false with the code and message. */
    public static Reply fail(String code, String msg) {
        return json(envelope(false, code, msg, null));
    }

    public static Reply fail(String msg) {
        return fail("1", msg);
    }

    /** Any JSON value as the whole body. */
    public static Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8", body, null);
    }

    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", null, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, null, body);
    }

    public static Reply status(int status, String message) {
        return new Reply(status, "text/plain; charset=utf-8", null, message.getBytes(StandardCharsets.UTF_8));
    }

    public static Map<String, Object> envelope(boolean success, String code, String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("code", code);
        m.put("msg", msg);
        m.put("result", result);
        return m;
    }

    int status() {
        return status;
    }

    String contentType() {
        return contentType;
    }

    byte[] body(Gson gson) {
        return bytes != null ? bytes : gson.toJson(json).getBytes(StandardCharsets.UTF_8);
    }
}
