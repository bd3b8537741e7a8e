/*
 * Declares an empty class with no fields or methods.
 */
package app.util.placeholder;

public class PlaceholderOne {
}
