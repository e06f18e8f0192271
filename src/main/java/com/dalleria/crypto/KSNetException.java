package com.dalleria.crypto;

/** A connection to a certificate server could not be opened or closed. */
public class KSNetException extends Exception {
    public KSNetException(String message, Throwable cause) {
        super(message, cause);
    }
}
