// Stand-in server: the route table (routes.txt: verb, path, collection, operation) and the generic operations it maps endpoints onto.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Routes {

    /**
     * One line of routes.txt: {@code VERB /path/{var}/... collection operation[:param] [field=value|field={var}]...
     * [key=field] [each=field] [keep=field,field] [wrap=key] [reply=field] [public]}; a last segment ** takes the rest of the path (as "path"). Operations: list, page, get, one, absent, exists, create, save, update, delete, or
     * {@code @name} for a handler of StubServer.
     */
    public static class Route {
        final String verb;
        final String[] segments;
        final String collection;
        final String op;
        final String opParam;
        final Map<String, String> fixed = new LinkedHashMap<>();
        String wrap;
        String reply;
        /** The item field that :param is compared with; "id" unless key= says otherwise. */
        String key = "id";
        /** The field a JSON array body's plain values are stored under, one item each ("value" unless each= says). */
        String each = "value";
        /** Fields an update leaves as they are (keep=), whatever the body holds. */
        final List<String> keep = new ArrayList<>();
        boolean isPublic;

        Route(String line) {
            String[] t = line.trim().split("\\s+");
            verb = t[0];
            segments = split(t[1]);
            collection = t[2];
            int colon = t[3].indexOf(':');
            op = colon < 0 ? t[3] : t[3].substring(0, colon);
            opParam = colon < 0 ? null : t[3].substring(colon + 1);
            for (int i = 4; i < t.length; i++) {
                if (t[i].equals("public")) {
                    isPublic = true;
                } else if (t[i].startsWith("wrap=")) {
                    wrap = t[i].substring(5);
                } else if (t[i].startsWith("each=")) {
                    each = t[i].substring(5);
                } else if (t[i].startsWith("keep=")) {
                    keep.addAll(java.util.Arrays.asList(t[i].substring(5).split(",")));
                } else if (t[i].startsWith("key=")) {
                    key = t[i].substring(4);
                } else if (t[i].startsWith("reply=")) {
                    reply = t[i].substring(6);
                } else if (t[i].contains("=")) {
                    fixed.put(t[i].substring(0, t[i].indexOf('=')), t[i].substring(t[i].indexOf('=') + 1));
                }
            }
        }

        /** The path variables when the path matches, else null. */
        Map<String, String> match(String method, String path) {
            if (!verb.equals(method)) {
                return null;
            }
            String[] parts = split(path);
            boolean rest = segments.length > 0 && segments[segments.length - 1].equals("**");
            int fixedLength = rest ? segments.length - 1 : segments.length;
            if (rest ? parts.length < fixedLength : parts.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            if (rest) {
                vars.put("path", "/" + String.join("/", java.util.Arrays.copyOfRange(parts, fixedLength, parts.length)));
            }
            for (int i = 0; i < fixedLength; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Routes() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Routes.class.getResourceAsStream("routes.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                int hash = line.indexOf('#');
                line = (hash < 0 ? line : line.substring(0, hash)).trim();
                if (!line.isEmpty()) {
                    routes.add(new Route(line));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("routes.txt", e);
        }
    }

    /** Adds a route at the front of the table (a test or a later part may add one at run time). */
    public void add(String line) {
        routes.add(0, new Route(line));
    }

    /** The route for the request, its path variables put into the exchange; null when none matches. */
    Route find(Exchange ex) {
        // Fixed segments win over variables, e.g. /children-daily/v3/ over /children-daily/{id}.
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            Map<String, String> vars = r.match(ex.method, ex.path);
            if (vars != null && (best == null || vars.size() < bestVars.size())) {
                best = r;
                bestVars = vars;
            }
        }
        if (best != null) {
            ex.pathVars.putAll(bestVars);
            ex.params.putAll(bestVars);
        }
        return best;
    }

    static String[] split(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    // ---- the generic operations --------------------------------------------------------------------

    static JsonObject run(Route r, Exchange ex, DataStore data) {
        String c = r.collection;
        switch (r.op) {
            case "list":
                return ok(r, DataStore.array(data.select(c, ex.params)));
            case "page":
                return ok(r, ex.pager(data.select(c, ex.params)));
            case "get": {
                JsonObject item = data.find(c, r.key, ex.param(r.opParam == null ? "id" : r.opParam));
                return item == null ? Exchange.fail(404, "数据不存在") : reply(r, item);
            }
            case "one": {
                List<JsonObject> found = data.select(c, ex.params);
                return reply(r, found.isEmpty() ? new JsonObject() : found.get(0));
            }
            case "absent":
            case "exists":
                return Exchange.ok(new JsonPrimitive(data.select(c, ex.params).isEmpty() == r.op.equals("absent")));
            case "create":
                if (ex.body.isJsonArray()) {
                    JsonArray created = new JsonArray();
                    for (JsonElement e : ex.body.getAsJsonArray()) {
                        JsonObject item = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
                        if (!e.isJsonObject()) {
                            item.add(r.each, e);
                        }
                        addParams(item, ex);
                        created.add(data.insert(c, fixed(r, ex, item)));
                    }
                    return Exchange.ok(created);
                }
                return reply(r, data.insert(c, fixed(r, ex, ex.bodyWithParams())));
            case "save":
            case "update": {
                List<JsonObject> items = targets(r, ex, data);
                if (items.isEmpty()) {
                    return r.op.equals("save") ? reply(r, data.insert(c, fixed(r, ex, ex.bodyWithParams())))
                            : Exchange.fail(404, "数据不存在");
                }
                JsonObject fields = fixed(r, ex, ex.bodyWithParams());
                fields.remove("id");
                fields.remove(r.key);
                r.keep.forEach(fields::remove);
                for (JsonObject item : items) {
                    DataStore.merge(item, fields);
                }
                return reply(r, items.get(0));
            }
            case "delete": {
                List<JsonObject> items = targets(r, ex, data);
                if (r.opParam == null && items.isEmpty() && ex.body.isJsonNull() && !ex.params.isEmpty()) {
                    items = data.selectStrict(c, ex.params);
                }
                if (items.isEmpty()) {
                    return Exchange.fail(404, "数据不存在");
                }
                items.forEach(item -> data.remove(c, item));
                return Exchange.ok(items.size() == 1 ? items.get(0) : DataStore.array(items));
            }
            default:
                return Exchange.fail(500, "unknown operation " + r.op);
        }
    }

    /**
     * The items an update or delete names: the ids in the route's parameter (comma-separated), else the body's id(s).
     * A key= other than id is not unique, so it is looked for among the items of the path's variables only.
     */
    private static List<JsonObject> targets(Route r, Exchange ex, DataStore data) {
        List<String> ids = new ArrayList<>();
        String given = r.opParam != null ? ex.param(r.opParam) : null;
        if (given != null) {
            for (String id : given.split(",")) {
                ids.add(id.trim());
            }
        } else if (ex.body.isJsonObject() && ex.body.getAsJsonObject().has(r.key)) {
            ids.add(DataStore.str(ex.body.getAsJsonObject().get(r.key)));
        } else if (ex.body.isJsonArray()) {
            for (JsonElement e : ex.body.getAsJsonArray()) {
                ids.add(e.isJsonObject() ? DataStore.str(e.getAsJsonObject().get(r.key)) : DataStore.str(e));
            }
        } else if (r.opParam == null && ex.param(r.key) != null) {
            ids.add(ex.param(r.key));
        }
        List<JsonObject> items = new ArrayList<>();
        if (!r.key.equals("id")) {
            for (JsonObject item : data.select(r.collection, ex.pathVars)) {
                if (ids.contains(DataStore.str(item.get(r.key)))) {
                    items.add(item);
                }
            }
            return items;
        }
        for (String id : ids) {
            JsonObject item = data.find(r.collection, id);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    private static void addParams(JsonObject item, Exchange ex) {
        for (Map.Entry<String, String> p : ex.params.entrySet()) {
            if (!item.has(p.getKey()) && !p.getValue().isEmpty()) {
                item.addProperty(p.getKey(), p.getValue());
            }
        }
    }

    /** Sets the route's fixed fields; a value {var} is the request's parameter var. */
    private static JsonObject fixed(Route r, Exchange ex, JsonObject item) {
        for (Map.Entry<String, String> f : r.fixed.entrySet()) {
            String v = f.getValue();
            if (v.startsWith("{") && v.endsWith("}")) {
                v = ex.param(v.substring(1, v.length() - 1));
            }
            item.addProperty(f.getKey(), v);
        }
        return item;
    }

    private static JsonObject ok(Route r, JsonElement result) {
        if (r.wrap == null) {
            return Exchange.ok(result);
        }
        JsonObject o = new JsonObject();
        o.add(r.wrap, result);
        return Exchange.ok(o);
    }

    private static JsonObject reply(Route r, JsonObject item) {
        return Exchange.ok(r.reply == null ? item : item.get(r.reply));
    }
}
