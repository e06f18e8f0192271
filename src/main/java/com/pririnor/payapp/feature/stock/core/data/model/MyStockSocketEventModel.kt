/*
 * Models stock socket events as either a decoded Changed payload or Unknown.
 */
package com.pririnor.payapp.feature.stock.core.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

sealed interface MyStockSocketEventModel {
    @Serializable
    data class Changed(
        val code: Int,
        val result: Result,
    ) : MyStockSocketEventModel {
        /**
         * Success is derived from code and left out of serialization. Only code 200 gives true, so
         * 201 gives false.
         */
        @Transient
        val success = code == 200

        /**
         * Missing status or message fields decode to empty strings, but refresh is required.
         */
        @Serializable
        data class Result(
            val refresh: Boolean,
            val status: String = "",
            val message: String = "",
        )
    }

    object Unknown : MyStockSocketEventModel
}
