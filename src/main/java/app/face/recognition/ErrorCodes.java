/*
 * Holds fixed integer business error codes; every value is negative and most constant names simply
 * repeat their value.
 */
package app.face.recognition;

/**
 * 业务错误码
 */
public final class ErrorCodes {
  /**
   * Only ERROR_UNKNOWN, ERROR_INVALID_PARAM and ERROR_SERVER carry descriptive names; the rest are
   * known here only by their number.
   */
  public static final int ERROR_UNKNOWN      = -1;
  public static final int ERROR_NEG_2 = -2;
  public static final int ERROR_NEG_3 = -3;
  public static final int ERROR_NEG_4 = -4;
  public static final int ERROR_NEG_5 = -5;
  public static final int ERROR_NEG_6 = -6;
  public static final int ERROR_NEG_7 = -7;
  public static final int ERROR_NEG_9 = -9;
  public static final int ERROR_NEG_8 = -8;
  public static final int ERROR_INVALID_PARAM = -100;
  public static final int ERROR_SERVER        = -200;
  public static final int ERROR_NEG_1000 = -1000;
  public static final int ERROR_NEG_401 = -401;
  public static final int ERROR_NEG_404 = -404;
  public static final int ERROR_NEG_402 = -402;
  public static final int ERROR_NEG_407 = -407;
  public static final int ERROR_NEG_403 = -403;
  public static final int ERROR_NEG_405 = -405;
  public static final int ERROR_NEG_400 = -400;
  public static final int ERROR_NEG_406 = -406;
  public static final int ERROR_NEG_500 = -500;

  /**
   * No two constants in the class share a value, so any code maps back to exactly one name.
   */
  public static final int ERROR_NEG_1001 = -1001;
  public static final int ERROR_NEG_1002 = -1002;
  public static final int ERROR_NEG_1003 = -1003;

}
