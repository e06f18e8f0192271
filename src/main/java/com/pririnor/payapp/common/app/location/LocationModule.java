/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.pririnor.payapp.common.app.location;

public final class LocationModule {
}
