package com.mideren.zalbenix.cardservice.hce.crypto;

/** A key derivation, session key, signature or cipher step of the card failed. */
public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(Throwable cause) {
        super(cause);
    }
}
