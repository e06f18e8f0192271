/*
 * Sealed, covariant base for pay scrape outcomes, so `when` checks over its subclasses can be
 * exhaustive.
 */
package com.naver.android.techfinlib.scrap.model

sealed class PayScrapResult<out T>
