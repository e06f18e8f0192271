/*
 * Extracts the host through Android's Uri parsing; strings without an authority part give null.
 */
package com.pririnor.welritec.payments.ruleset.filter

import android.net.Uri
import javax.inject.Inject

class UriHostParser @Inject constructor() : QrHostParser {
    override fun extractHost(rawQrString: String): String? {
        return Uri.parse(rawQrString).host
    }
}
