/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request, with what the app sends read out of it: query parameters, form fields (url-encoded or
 * multipart), uploaded files, a JSON body, and the headers the app adds to every call (token, govId...).
 */
public final class Request {
    private final String method;
    private final String path;
    private final Map<String, List<String>> headers;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private final String body;
    private Object json;

    Request(HttpExchange exchange, Gson gson) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        headers = exchange.getRequestHeaders();
        decode(exchange.getRequestURI().getRawQuery(), query);
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String type = header("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            body = "";
        } else {
            body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                decode(body, form);
            } else if (!body.isEmpty() && (body.startsWith("{") || body.startsWith("["))) {
                try {
                    json = gson.fromJson(body, Object.class);
                } catch (JsonParseException e) {
                    json = null;
                }
            }
        }
    }

    private static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(raw, delimiter, start);
            if (next < 0 || start >= raw.length) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String partHeaders = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            String name = attribute(partHeaders, "name");
            String fileName = attribute(partHeaders, "filename");
            if (fileName != null) {
                files.put(name, content);
                fileNames.put(name, fileName);
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 2;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A parameter by name: from the query, the form, or the top level of a JSON object body. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (json instanceof Map && ((Map<?, ?>) json).get(name) != null) {
            Object v = ((Map<?, ?>) json).get(name);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return String.valueOf(v);
        }
        return null;
    }

    /** A parameter, or def when it is missing or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All query and form parameters. */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(form);
        all.putAll(query);
        return all;
    }

    /** The JSON body, as maps, lists, strings, numbers and booleans; null without one. */
    public Object json() {
        return json;
    }

    public String body() {
        return body;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public Map<String, byte[]> files() {
        return files;
    }

    public String fileName(String name) {
        return fileNames.get(name);
    }

    /** The token the app sends, in its "token" header or as a parameter. */
    public String token() {
        String t = header("token");
        return t == null || t.isEmpty() ? param("token") : t;
    }
}
