/*
 * Models the progress of an AppsFlyer deep link lookup as a closed set of states. Init and Waiting
 * come before any result; NotFound, Success and Failure also carry the Finish marker. Each state
 * overrides toString with a short label, and Failure's label reads Fail.
 */
package com.pririnor.payapp.common.analytics.appsflyer

import android.net.Uri
import com.appsflyer.deeplink.DeepLinkResult

sealed class DeepLinkState {
    /** A result that ends a wait: Success, Failure or NotFound. */
    sealed interface Finish

    data object Init : DeepLinkState() {
        override fun toString() = "Init"
    }

    data object Waiting : DeepLinkState() {
        override fun toString() = "Waiting"
    }

    data object NotFound : DeepLinkState(), Finish {
        override fun toString() = "NotFound"
    }

    data class Success(
        val deepLink: Uri?,
    ) : DeepLinkState(), Finish {
        override fun toString() = "Success(deepLink=$deepLink)"
    }

    data class Failure(
        val error: DeepLinkResult.Error,
    ) : DeepLinkState(), Finish {
        override fun toString() = "Fail(error=$error)"
    }
}
