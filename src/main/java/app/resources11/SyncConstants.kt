/*
 * Holds shared sync settings: keys for the stored coupon brand and coupon list sync times, refresh
 * intervals, an item limit and brand codes.
 */
package app.resources11

object SyncConstants {
    const val COUPON_BRAND_SYNC_TIME_KEY = "couponBrandSyncTime"
    const val COUPON_LIST_SYNC_TIME_KEY = "couponListSyncTime"

    // --- Sync Intervals ---
    const val COUPON_BRAND_SYNC_INTERVAL_MILLIS = 1000L * 60 * 60 * 6
    /**
     * Ten minutes (600,000 ms), against six hours for brands.
     */
    const val COUPON_LIST_SYNC_INTERVAL_MILLIS = 1000L * 60 * 10

    const val ITEM_LIMIT = 10
    const val BRAND_BCPAYBOOC = "BCPAYBOOC"
    const val BRAND_ALIPAYPLUS = "ALIPAYPLUS"
    const val BRAND_UNIONPAY = "UNIONPAY"
}
