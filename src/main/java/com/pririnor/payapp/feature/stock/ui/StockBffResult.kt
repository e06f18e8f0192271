/*
 * Models a stock screen request as empty or loading, succeeded with data, or failed with a
 * throwable. Each toString prints only the state name, plus the two flags for Empty, and never the
 * payload.
 */
package com.pririnor.payapp.feature.stock.ui

sealed class StockBffResult<T> {
    data class Empty<T>(
        val isLoading: Boolean = true,
        val isReload: Boolean = false,
    ) : StockBffResult<T>() {
        override fun toString(): String = "StockBffResult.Empty($isLoading, $isReload)"
    }

    data class Success<T>(val data: T) : StockBffResult<T>() {
        override fun toString(): String = "StockBffResult.Sucess"
    }

    data class Fail<T>(val throwable: Throwable) : StockBffResult<T>() {
        override fun toString(): String = "StockBffResult.Fail"
    }
}
