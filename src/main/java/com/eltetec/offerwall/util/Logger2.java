/*
 * Static logging entry points for six levels, each taking a tag and a message; every method body
 * is empty, so calls produce no output.
 */
package com.eltetec.offerwall.util;

public class Logger2 {

    public static void verbose(String tag, String message) {
    }

    public static void debug(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void warning(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }

    public static void fatal(String tag, String message) {
    }
}
