/*
 * Holds status code constants; only SUCCESS, with value 0, is defined.
 */
package app.core;

public class StatusCodes {

    public static final int SUCCESS = 0;

}
