/*
 * Returns the integer font metrics of the note pad view's paint, read fresh on each call.
 */
package com.pririnor.payapp.common.app.widget

import android.graphics.Paint

class NotePadViewFontMetrics2(private val notePadView: NotePadView) : () -> Paint.FontMetricsInt {
    override fun invoke(): Paint.FontMetricsInt {
        return notePadView.paint.fontMetricsInt
    }
}
