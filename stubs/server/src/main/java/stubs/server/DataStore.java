// Stand-in server: the in-memory data, one list of JSON objects per collection, and the generic operations on it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class DataStore {

    /** Parameters that page or search a list, never compared with an item's fields. */
    static final Set<String> PAGING = new HashSet<>(Arrays.asList(
            "page", "pageSize", "currentPage", "pageIndex", "pageCount", "queryTimeStamp", "direction"));
    static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(
            "keyWord", "keyword", "searchKey", "searchWord", "searchWords"));

    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Adds the item, giving it an id and a creation time when it has none. */
    public JsonObject insert(String name, JsonObject item) {
        if (!item.has("id") || item.get("id").isJsonNull() || item.get("id").getAsString().isEmpty()) {
            item.addProperty("id", nextId());
        }
        if (!item.has("ctime")) {
            item.addProperty("ctime", System.currentTimeMillis());
        }
        collection(name).add(item);
        return item;
    }

    public JsonObject find(String name, String id) {
        return find(name, "id", id);
    }

    /** The first item whose field key equals the value. */
    public JsonObject find(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject item : collection(name)) {
            if (item.has(key) && value.equals(str(item.get(key)))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The items whose fields equal the given filters. A filter names a field the item does not have is passed over, so
     * a list may be asked with parameters its items never got; shopId and eId stand for each other. A keyword
     * parameter matches items that hold it in any text field.
     */
    public List<JsonObject> select(String name, Map<String, String> filters) {
        return select(name, filters, false);
    }

    /** As select, but an item must have every field the filters name (what a delete by filters removes). */
    public List<JsonObject> selectStrict(String name, Map<String, String> filters) {
        return select(name, filters, true);
    }

    private List<JsonObject> select(String name, Map<String, String> filters, boolean strict) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : collection(name)) {
            if (matches(item, filters, strict)) {
                out.add(item);
            }
        }
        return out;
    }

    static boolean matches(JsonObject item, Map<String, String> filters, boolean strict) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            String key = f.getKey();
            String want = f.getValue();
            if (want == null || want.isEmpty() || PAGING.contains(key)) {
                continue;
            }
            if (KEYWORDS.contains(key)) {
                if (!want.isEmpty() && !item.toString().contains(want)) {
                    return false;
                }
                continue;
            }
            JsonElement have = item.get(key);
            if (have == null && key.equals("shopId")) {
                have = item.get("eId");
            } else if (have == null && key.equals("eId")) {
                have = item.get("shopId");
            }
            if (have == null || have.isJsonNull() || have.isJsonObject() || have.isJsonArray()) {
                if (strict) {
                    return false;
                }
                continue;
            }
            if (!want.equals(str(have))) {
                return false;
            }
        }
        return true;
    }

    /** Copies the fields onto the item; numbers and booleans given as text stay text. */
    static void merge(JsonObject item, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            item.add(e.getKey(), e.getValue());
        }
    }

    public boolean remove(String name, JsonObject item) {
        return collection(name).remove(item);
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                String s = p.getAsString();
                return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
