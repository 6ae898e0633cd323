// Stands in for the app's backend (a host): the replacement server's in-memory data, seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory data: named tables of JSON rows, seeded from the top-level arrays of the class-path
 * resource {@code /seed.json}; its other top-level entries are read with {@link #value}. Rows are
 * live {@link JsonObject}s: change a found row in place to update it. Field values are compared as
 * text, so {@code "7"} matches 7. Requests are handled one at a time.
 */
public final class Store {
    /** The Gson the server writes with (nulls kept). */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonElement> values = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> removed = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Store() {
        reset();
    }

    /** Drops all changes and tokens and reloads /seed.json. */
    public synchronized void reset() {
        tables.clear();
        values.clear();
        tokens.clear();
        removed.clear();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = table(e.getKey());
                    e.getValue().getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
                } else {
                    values.put(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
    }

    /** A top-level non-array entry of seed.json, or null. */
    public synchronized JsonElement value(String name) {
        return values.get(name);
    }

    /** The live rows of a table (created empty if unknown). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows that match, in table order (a new list). */
    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (where.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows whose field equals value (as text). */
    public List<JsonObject> find(String table, String field, String value) {
        return find(table, row -> value != null && value.equals(str(row, field)));
    }

    /** The first row whose field equals value (as text), or null. */
    public JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = find(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Appends row; unless it has idField already, sets idField to the next free number (as text: the
     * largest numeric idField the table has ever held, removed rows too, plus 1: an id once issued
     * is never issued again). Returns the row's id.
     */
    public synchronized String insert(String table, String idField, JsonObject row) {
        List<JsonObject> rows = table(table);
        if (str(row, idField) == null) {
            long max = 0;
            List<JsonObject> held = new ArrayList<>(rows);
            held.addAll(removed.getOrDefault(table, new ArrayList<>()));
            for (JsonObject r : held) {
                try {
                    max = Math.max(max, Long.parseLong(str(r, idField)));
                } catch (NumberFormatException | NullPointerException ignored) {
                    // ids that are not numbers do not count
                }
            }
            row.addProperty(idField, String.valueOf(max + 1));
        }
        rows.add(row);
        return str(row, idField);
    }

    /** Copies every entry of changes into the row whose idField equals id; returns the row, or null. */
    public synchronized JsonObject update(String table, String idField, String id, JsonObject changes) {
        JsonObject row = first(table, idField, id);
        if (row != null) {
            changes.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        }
        return row;
    }

    /** Removes the rows that match; returns how many. */
    public synchronized int remove(String table, Predicate<JsonObject> where) {
        List<JsonObject> rows = table(table);
        List<JsonObject> gone = removed.computeIfAbsent(table, k -> new ArrayList<>());
        int before = rows.size();
        rows.removeIf(row -> where.test(row) && gone.add(row));
        return before - rows.size();
    }

    /** Removes the rows whose field equals value (as text); returns how many. */
    public int remove(String table, String field, String value) {
        return remove(table, row -> value != null && value.equals(str(row, field)));
    }

    /**
     * Appends a message to the user's list (table "messages": msgId, userId, title, content,
     * sendTime), newest last. Call it when an order, booking, share or authorisation changes state.
     */
    public synchronized JsonObject addMessage(String userId, String title, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("userId", userId);
        msg.addProperty("title", title);
        msg.addProperty("content", content);
        msg.addProperty("sendTime", now());
        insert("messages", "msgId", msg);
        return msg;
    }

    /** A new random login token for the user (the request header "token" then finds the user). */
    public synchronized String issueToken(String userId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), userId);
        return token.toString();
    }

    /** Drops every token of the user (log-off); their next request re-logs in. */
    public synchronized void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** The userId of a token, or null. */
    public synchronized String userIdForToken(String token) {
        return tokens.get(token);
    }

    /** The field as text, or null when absent or JSON null. */
    public static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
