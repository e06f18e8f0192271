/*
 * Failure naming the capability for which no nearby node was found.
 */
package com.pririnor.payapp.core.wear.exception

class NearbyNodeNotFoundException(capability: String) : RuntimeException("CAPABILITY = $capability")
