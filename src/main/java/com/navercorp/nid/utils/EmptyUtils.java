/*
 * Declares an empty final utility class with no members.
 */
package com.navercorp.nid.utils;

public final class EmptyUtils {
}
