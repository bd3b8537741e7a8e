/*
 * Declares an empty public class with no fields or methods.
 */
package ui.model;

public class Placeholder {
}
