/*
 * Holds fixed Android package names as compile-time constants in a kept companion, so callers read
 * them without an instance.
 */
package com.navercorp.nid

import androidx.annotation.Keep

@Keep
class NidConstants {
    @Keep
    companion object {
        const val PACKAGE_NAME_NID_SAMPLE = "com.navercorp.nid.sample"

        const val naverAppPackageName = "com.nhn.android.search"
        const val chromePackageName = "com.android.chrome"
        const val facebookPackageName = "com.facebook.katana"
        const val webViewPackageName = "com.google.android.webview"

        /**
         * Not const because listOf builds a List at runtime; naverAppPackageName comes first, then
         * five more package names, six entries in all.
         */
        val naverappPackageNameList = listOf(
            naverAppPackageName,
            "com.nhn.android.search.universe",
            "com.nhn.android.search.demo",
            "com.nhn.android.search.demo1",
            "com.nhn.android.search.demo2",
            "com.nhn.android.search.demo3",
        )
    }
}
