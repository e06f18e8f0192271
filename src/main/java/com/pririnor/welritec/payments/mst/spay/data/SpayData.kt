/*
 * Availability flag stamped with its creation time in milliseconds; a createdAt that is not
 * positive means invalid, and data over one day old is stale.
 */
package com.pririnor.welritec.payments.mst.spay.data

data class SpayData(val createdAt: Long = 0, val isAvailable: Boolean) {
    fun isValid() = createdAt > 0

    fun isStale() = System.currentTimeMillis() - createdAt > FRESH_TIME_LIMIT

    companion object {
        private const val FRESH_TIME_LIMIT = 24*60*60*1000 // 1 day
    }
}
