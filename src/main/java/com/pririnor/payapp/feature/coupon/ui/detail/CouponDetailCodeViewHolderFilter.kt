/*
 * Predicate that is true only for CouponDetailCodeViewHolder instances; null gives false.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

val CouponDetailCodeViewHolderFilter: (Any?) -> Boolean = { it is CouponDetailCodeViewHolder }
