package app.net.http.client.log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Indents JSON text for the log; other text comes back as it was.
 */
public class JsonFormatter {

    public static String format(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject() || json.isJsonArray()) {
                return new GsonBuilder().setPrettyPrinting().create().toJson(json);
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return text;
    }
}
