/*
 * Signals, with a fixed message, that no BFF public key was found.
 */
package com.pririnor.welritec.core.bff

internal class BFFPublicKeyNotFoundException : BFFException("BFF public key not found")
