/*
 * Fixed build constants readable at runtime: application id, release build type, debug switched
 * off, flavor, and version code and name.
 */
package app.core;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.garlanix.tg.ent";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "ofo";
  public static final int VERSION_CODE = 20240704;
  public static final String VERSION_NAME = "3.49.2";
}
