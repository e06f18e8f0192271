/*
 * Process-wide mutable slot for a ContextProvider, null until assigned.
 */
package com.naver.android.techfinlib.common

import app.bridge.ContextProvider

object ContextProviderHolder {
    var value: ContextProvider? = null
}
