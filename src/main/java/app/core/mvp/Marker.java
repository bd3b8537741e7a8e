/*
 * An interface with no methods, declared only as a type.
 */
package app.core.mvp;

public interface Marker {
}
