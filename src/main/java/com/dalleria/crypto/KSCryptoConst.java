/*
 * Declares no members, so implementing it adds nothing to a class.
 */
package com.dalleria.crypto;

public interface KSCryptoConst {
}
