/*
 * Writes the calendar of each emitted YearMonthHistory into the fragment's year-month text through
 * a string resource. Calendar.MONTH counts from zero, hence the +1: a March calendar shows month
 * 3.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.payapp.R

import kotlinx.coroutines.flow.FlowCollector

import history.YearMonthHistory
import java.util.Calendar

class YearMonthCollector(
  private val fragment: TransportMainFragment
) : FlowCollector<YearMonthHistory> {
  override suspend fun emit(value: YearMonthHistory) {
    fragment.binding!!.content.yearMonthText.text = fragment.getString(
      R.string.welritec_payments_transport_history_year_month,
      value.calendar[Calendar.YEAR],
      value.calendar[Calendar.MONTH] + 1
    )
  }
}
