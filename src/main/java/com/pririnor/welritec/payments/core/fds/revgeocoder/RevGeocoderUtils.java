/*
 * Declares an empty final class with no members.
 */
package com.pririnor.welritec.payments.core.fds.revgeocoder;

public final class RevGeocoderUtils {
}
