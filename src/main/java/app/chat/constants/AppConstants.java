/*
 * Holds one shared integer constant, DEFAULT_LIMIT, set to 120.
 */
package app.chat.constants;

public final class AppConstants {

    public static final int DEFAULT_LIMIT = 120;
}
