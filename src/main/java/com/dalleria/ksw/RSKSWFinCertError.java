package com.dalleria.ksw;

/**
 * Error of a financial-certificate request: a code with its message, or an error the page reported
 * as JSON, kept as the message.
 */
public class RSKSWFinCertError extends RSKSWException {
    private static final long serialVersionUID = 1L;

    public RSKSWFinCertError(int code, String message) {
        super(code, message);
    }

    public RSKSWFinCertError(String json) {
        super(json);
    }
}
