/*
 * Contract for objects that report whether they are enabled and a count.
 */
package app.core.state;

public interface Stateful {

    boolean isEnabled();
    int getCount();
}
