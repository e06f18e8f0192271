/*
 * Keeps one SpayData in private shared preferences: update writes both fields in one edit, and
 * load reads them back with defaults.
 */
package com.pririnor.welritec.payments.mst.spay.data.local

import android.content.Context
import androidx.core.content.edit
import com.pririnor.welritec.payments.mst.spay.data.SpayData
import com.pririnor.welritec.payments.mst.spay.data.SpayDataSource

class SpayLocalDataSource : SpayDataSource {
    companion object {
        private const val PREF_NAME = "npay_data.pref"
        private const val KEY_CREATED_AT = "key_npay_data_created_at"
        private const val KEY_IS_AVAILABLE = "key_is_available"
    }

    /**
     * Before any update, this returns createdAt 0 and isAvailable true, so never-saved state reads
     * as available with a zero timestamp.
     */
    override fun load(context: Context): SpayData {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        return SpayData(
            createdAt = pref.getLong(KEY_CREATED_AT, 0L),
            isAvailable = pref.getBoolean(KEY_IS_AVAILABLE, true)
        )
    }

    override suspend fun update(context: Context, spayData: SpayData) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit {
                putLong(KEY_CREATED_AT, spayData.createdAt)
                putBoolean(KEY_IS_AVAILABLE, spayData.isAvailable)
            }
    }
}
