/**
 * Automatically generated file by the Android Gradle plugin; written by hand here, as the Maven build has no
 * such step. The version values are the ones the code was written for (116 and "0.68.2").
 */
package org.calterio.danak;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.calterio.danak";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 116;
  public static final String VERSION_NAME = "0.68.2";
}
