/*
 * Returns the length of a possibly null CharSequence, treating null as length zero.
 */
package com.naver.android.techfinlib.extension

internal fun CharSequence?.lengthOrZero(): Int = this?.length ?: 0
