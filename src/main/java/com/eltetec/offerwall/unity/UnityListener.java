/*
 * Declares a public interface with no methods in this package.
 */
package com.eltetec.offerwall.unity;

public interface UnityListener {
}
