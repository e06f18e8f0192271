/*
 * Source of SpayData, where fetch defaults to load and update does nothing unless overridden.
 */
package com.pririnor.welritec.payments.mst.spay.data

import android.content.Context

interface SpayDataSource {
    fun load(context: Context): SpayData

    suspend fun fetch(context: Context) = load(context)

    suspend fun update(context: Context, spayData: SpayData) {}
}
