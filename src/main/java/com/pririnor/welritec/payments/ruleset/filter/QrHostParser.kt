package com.pririnor.welritec.payments.ruleset.filter

/**
 * Abstracts how the host name is extracted from a raw QR string.
 */
interface QrHostParser {
    /**
     * Returns null when no host can be extracted from the input.
     */
    fun extractHost(rawQrString: String): String?
}
