package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryDateRange

/**
 * Dates are bounded by startMillis..endMillis and years by minYear..maxYear, both inclusive. An
 * inverted range allows nothing.
 */
internal class DateRangeSelectableDates(
    private val startMillis: Long, // 선택 시작 시간 밀리초
    private val endMillis: Long, // 선택 종료 시간 밀리초
    private val minYear: Int, // 최소 선택 연도
    private val maxYear: Int // 최대 선택 연도
) : SelectableDates {

    /**
     * 선택 가능 여부 확인
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {

        // 시작 선택 날짜 조회
        val startSelectableDate = PaymentHistoryDateRange.run { startMillis.toSeoulTime() }

        // 종료 선택 날짜 조회
        val endSelectableDate = PaymentHistoryDateRange.run { endMillis.toSeoulTime() }

        // Both bounds are inclusive. Both are converted with toSeoulTime and then compared with
        // the raw utcTimeMillis the picker passes in.
        return utcTimeMillis <= endSelectableDate && startSelectableDate <= utcTimeMillis

    }

    /**
     * 선택 가능 연도 확인
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun isSelectableYear(year: Int): Boolean = minYear <= year && year <= maxYear

}
