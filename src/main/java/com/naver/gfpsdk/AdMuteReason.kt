/*
 * Holds an ad mute reason, substituting its code into every placeholder in the mute URL.
 */
package com.naver.gfpsdk

import androidx.annotation.StringRes

class AdMuteReason(
    muteUrl: String,
    code: String,
    val description: String,
    @StringRes val descriptionResId: Int
) {

    val muteUrl = muteUrl.replace(PLACEHOLDER, code)

    companion object {

        const val PLACEHOLDER = "\$" + "{ADMUTE_REASON}"
    }
}
