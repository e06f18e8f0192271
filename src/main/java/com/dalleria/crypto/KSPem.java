/*
 * Converts DER bytes to and from PEM text: encode breaks the Base64 body into 64-character lines,
 * and decode keeps only the lines not starting with five dashes, trims and joins them, then
 * Base64-decodes the result.
 */
package com.dalleria.crypto;

/** PEM armour: Base64 in lines of 64 between BEGIN and END lines that carry the label. */
public final class KSPem {
    public static String encode(String label, byte[] der) {
        String body = new String(KSBase64.encode(der));
        StringBuilder sb = new StringBuilder("-----BEGIN ").append(label).append("-----\n");
        for (int i = 0; i < body.length(); i += 64) {
            sb.append(body, i, Math.min(body.length(), i + 64)).append('\n');
        }
        return sb.append("-----END ").append(label).append("-----\n").toString();
    }

    public static byte[] decode(String pem) {
        StringBuilder body = new StringBuilder();
        // Splits on LF or CRLF, so either line ending decodes the same way.
        for (String line : pem.split("\r?\n")) {
            if (!line.startsWith("-----")) {
                body.append(line.trim());
            }
        }
        return KSBase64.decode(body.toString());
    }
}
