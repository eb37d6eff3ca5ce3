/*
 * Holds a fixed message string to report a missing asset file.
 */
package org.meltelio.utils;

public class Constants {

    public static final String ASSET_FILE_NOT_FOUND_ERROR = "Asset file not found.";
}
