/*
 * Declares one check, canGoBack, that implementers answer with a boolean.
 */
package app.classes.popup;

public interface BackPressable {
    boolean canGoBack();
}
