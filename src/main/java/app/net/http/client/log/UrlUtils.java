package app.net.http.client.log;

/**
 * Tells a form-url-encoded text from plain text.
 */
public class UrlUtils {

    /**
     * True when the text holds a %XX escape or a '+' between key=value pairs.
     */
    public static boolean isUrlEncoded(String text) {
        if (text == null) {
            return false;
        }
        if (text.matches("(?s).*%[0-9a-fA-F]{2}.*")) {
            return true;
        }
        return text.contains("=") && text.contains("+");
    }
}
