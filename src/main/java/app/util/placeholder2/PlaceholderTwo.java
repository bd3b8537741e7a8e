/*
 * Declares an empty class with no fields or methods.
 */
package app.util.placeholder2;

public class PlaceholderTwo {
}
