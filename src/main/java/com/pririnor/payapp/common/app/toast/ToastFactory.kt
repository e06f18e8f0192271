/*
 * Creates android.widget.Toast objects through PayToast from text or string resources, with
 * optional emphasized text. It is a singleton holding the application context, so the returned
 * toasts do not reference an activity. Each method only builds a toast. The caller must call
 * show() on the result, and @CheckResult flags calls that discard it.
 */
package com.pririnor.payapp.common.app.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToastFactory @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The emphasized part is given as its own resource id, passed to PayToast together with the
     * full text id.
     */
    @CheckResult
    fun createEmphasizedToast(
        @StringRes textResId: Int,
        @StringRes emphasizedTextResId: Int,
        duration: PayToast.Duration
    ): Toast = PayToast.makeEmphasizedResToast(
        context = context,
        textResId = textResId,
        emphasizedTextResId = emphasizedTextResId,
        duration = duration
    )

    /**
     * The duration is PayToast's own Duration type, not the Toast LENGTH constants.
     */
    @CheckResult
    fun createResToast(
        @StringRes textResId: Int, duration: PayToast.Duration,
    ): Toast = PayToast.makeResToast(
        context = context, textResId = textResId, duration = duration
    )

    @CheckResult
    fun createTextToast(
        text: String, duration: PayToast.Duration
    ): Toast = PayToast.makeTextToast(
        context = context,
        text = text,
        duration = duration
    )

    /**
     * Same as the resource variant, but takes already resolved strings.
     */
    @CheckResult
    fun createEmphasizedTextToast(
        text: String,
        emphasizedText: String,
        duration: PayToast.Duration
    ): Toast = PayToast.makeEmphasizedTextToast(
        context = context,
        text = text,
        emphasizedText = emphasizedText,
        duration = duration
    )
}
