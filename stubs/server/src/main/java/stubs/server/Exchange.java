// Stand-in server: one request as the handlers see it (parameters, JSON body, files, session) and the envelope it answers in.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Exchange {

    /** A file part of a multipart body. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    final HttpExchange http;
    public final String method;
    public final String path;
    /** Query, form fields, multipart text fields and path variables, in that order of precedence (last wins). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The path variables alone. */
    public final Map<String, String> pathVars = new LinkedHashMap<>();
    /** A JSON body (object or array), or JsonNull. */
    public JsonElement body = JsonNull.INSTANCE;
    public final List<Upload> uploads = new ArrayList<>();
    /** The account of the session cookie, or null. */
    public JsonObject user;
    public String sessionToken;

    Exchange(HttpExchange http) throws IOException {
        this.http = http;
        this.method = http.getRequestMethod().toUpperCase();
        // From the raw target: the parsed URI reads a path that starts with // (APP_URL ending with / plus a path
        // starting with /) as a host.
        String target = http.getRequestURI().toString();
        int q = target.indexOf('?');
        String rawPath = q < 0 ? target : target.substring(0, q);
        int hash = rawPath.indexOf('#');
        this.path = URLDecoder.decode((hash < 0 ? rawPath : rawPath.substring(0, hash)).replace("+", "%2B"), StandardCharsets.UTF_8);
        parseForm(q < 0 ? null : target.substring(q + 1));
        byte[] raw = readAll(http.getRequestBody());
        String type = String.valueOf(http.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (raw.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                body = JsonParser.parseString(text);
            } else {
                parseForm(text);
            }
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String cookie(String name) {
        List<String> headers = http.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    public void setCookie(String name, String value) {
        http.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
    }

    /**
     * The body as an object with the request's parameters added where the body does not set them. Empty parameters
     * are left out (a number field would not read "").
     */
    public JsonObject bodyWithParams() {
        JsonObject item = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!item.has(e.getKey()) && !e.getValue().isEmpty()) {
                item.addProperty(e.getKey(), e.getValue());
            }
        }
        return item;
    }

    // ---- the envelope ---------------------------------------------------------------------------

    /** {"status":true,"errorCode":"200","code":200,"message":"成功","msg":"成功","result":...} */
    public static JsonObject ok(JsonElement result) {
        return envelope(200, "成功", result);
    }

    public static JsonObject fail(int code, String message) {
        return envelope(code, message, JsonNull.INSTANCE);
    }

    public static JsonObject envelope(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code == 200);
        o.addProperty("errorCode", String.valueOf(code));
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        return o;
    }

    /** {"list":[...],"totalRow":N,"total":N,"currentPage":P,"page":P,"pageSize":S,"totalPage":K,"pageCount":K} of one page of items. */
    public JsonObject pager(List<JsonObject> items) {
        int page = Math.max(1, intParam(1, "page", "currentPage", "pageIndex"));
        int size = Math.max(1, intParam(20, "pageSize", "pageCount"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        int pages = (items.size() + size - 1) / size;
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalRow", items.size());
        o.addProperty("total", items.size());
        o.addProperty("currentPage", page);
        o.addProperty("page", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalPage", pages);
        o.addProperty("pageCount", pages);
        return o;
    }

    public int intParam(int def, String... names) {
        for (String name : names) {
            String v = params.get(name);
            if (v != null && v.matches("-?\\d+")) {
                return Integer.parseInt(v);
            }
        }
        return def;
    }

    // ---- parsing ----------------------------------------------------------------------------------

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        byte[] delimiter = ("--" + (semi < 0 ? boundary : boundary.substring(0, semi))).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // skip CRLF
            int next = indexOf(raw, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(raw, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(raw, headerEnd + 4, next - 2); // drop the CRLF before the delimiter
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (fileName != null) {
                    uploads.add(new Upload(name, fileName, data));
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
