/*
 * Failure naming the capability for which no node was found.
 */
package com.pririnor.payapp.core.wear.exception

class NodeNotFoundException(capability: String) : RuntimeException("CAPABILITY = $capability")
