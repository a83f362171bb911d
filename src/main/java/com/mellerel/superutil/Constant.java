/*
 * Shared log tag; MainActivityTest reads warnings under it from ShadowLog.
 */
package com.mellerel.superutil;

public class Constant {

    /** The tag of every log line. */
    public static final String tagWarn = "mellerel";

}
