/*
 * An empty final class that declares no fields, methods or nested types.
 */
package com.pririnor.welritec.auth.core;

public final class AuthCoreMarker {
}
