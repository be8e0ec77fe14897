/* Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 with its data in memory. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * The server's data, in memory: named tables of rows (maps of field to value), first filled from the
 * data file seed.json beside this class. What the app posts is stored here and listed later.
 */
public final class DataStore {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** The data of seed.json; "{today}" in it stands for the day the data is read (yyyy-MM-dd). */
    public static DataStore seeded() throws IOException {
        DataStore store = new DataStore();
        try (InputStream in = DataStore.class.getResourceAsStream("seed.json")) {
            Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(
                    new String(Objects.requireNonNull(in, "seed.json").readAllBytes(), StandardCharsets.UTF_8).replace("{today}", LocalDate.now().toString()),
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
                    }.getType());
            store.tables.putAll(seed);
        }
        return store;
    }

    /** The rows of a table; a table that does not exist yet is made empty. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (where.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> first(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (text(row.get(field)).equals(text(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, Predicate<Map<String, Object>> where) {
        return table(table).removeIf(where);
    }

    /** A new id, unique in this server. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Starts a session for the user and returns its token. */
    public synchronized String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, text(user.get("Id")));
        return token;
    }

    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** The user whose session the token names, or null. */
    public synchronized Map<String, Object> user(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : first("users", "Id", id);
    }

    /** A value as the app compares it: numbers without ".0", null as "". */
    public static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
