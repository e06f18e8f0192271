package com.pririnor.payapp.common.support

/**
 * A list as a page shows it: its [items], how many times data has been delivered ([count]; 0 until
 * the first delivery) and where its load stands.
 */
data class CouponListState(
    val items: List<*>,
    val count: Int = 0,
    val loadState: LoadState = LoadState.Idle,
)
