/*
 * Supplies a composition local holding an optional Fragment, null unless a provider sets one.
 */
package com.pririnor.payapp.feature.wallet.ui.support

import androidx.compose.runtime.compositionLocalOf
import androidx.fragment.app.Fragment

internal val LocalFragment = compositionLocalOf<Fragment?> {
    defaultFragment()
}

private fun defaultFragment(): Fragment? {
    return null
}
