/*
 * Holds a won amount, its display label and a click code, and supplies the fixed choices for
 * auto-recharge settings. One list gives balance thresholds and the other gives top-up amounts.
 * Each entry's label comes from CurrencyFormatter, so it always matches the amount.
 */
package ai.ezl.card

import app.currency.CurrencyFormatter

/**
 * 교통카드 충전 금액 정보를 담는 데이터 클래스
 * @param amount 충전 금액 (원)
 * @param krwAmount 원화로 표시된 금액 문자열
 * @param clickCode 클릭 시 사용되는 코드
 */
data class TransportChargeAmount(
  val amount: Int,
  val krwAmount: String,
  val clickCode: String
) {

  /**
   * Both lists are built when the companion is first used, and keep ascending order for display.
   * The same number can appear in both lists with different codes. For example, 10000 is both a
   * balance threshold and a top-up amount, and each clickCode ends with its own amount, so a
   * threshold click stays separate from an amount click.
   */
  companion object {
    /** 자동충전 잔액 기준(5,000 / 10,000 / 30,000) */
    val AUTO_RECHARGE_BALANCE_OPTIONS = listOf(
      TransportChargeAmount(
        amount = 5000,
        krwAmount = CurrencyFormatter.formatKoreanWon(5000), clickCode =
          "Mpayapp.pay/transport.autorechargebalance5000"
      ),
      TransportChargeAmount(
        amount = 10000,
        krwAmount = CurrencyFormatter.formatKoreanWon(10000), clickCode =
          "Mpayapp.pay/transport.autorechargebalance10000"
      ),
      TransportChargeAmount(
        amount = 30000,
        krwAmount = CurrencyFormatter.formatKoreanWon(30000), clickCode =
          "Mpayapp.pay/transport.autorechargebalance30000"
      )
    )

    /** 자동충전 충전금액 기준(10,000 / 30,000 / 50,000 / 70,000 / 90,000) */
    val AUTO_RECHARGE_AMOUNT_OPTIONS = listOf(
      TransportChargeAmount(
        amount = 10000,
        krwAmount = CurrencyFormatter.formatKoreanWon(10000), clickCode =
          "Mpayapp.pay/transport.autorechargeamount10000"
      ),
      TransportChargeAmount(
        amount = 30000,
        krwAmount = CurrencyFormatter.formatKoreanWon(30000), clickCode =
          "Mpayapp.pay/transport.autorechargeamount30000"
      ),
      TransportChargeAmount(
        amount = 50000,
        krwAmount = CurrencyFormatter.formatKoreanWon(50000), clickCode =
          "Mpayapp.pay/transport.autorechargeamount50000"
      ),
      TransportChargeAmount(
        amount = 70000,
        krwAmount = CurrencyFormatter.formatKoreanWon(70000), clickCode =
          "Mpayapp.pay/transport.autorechargeamount70000"
      ),
      TransportChargeAmount(
        amount = 90000,
        krwAmount = CurrencyFormatter.formatKoreanWon(90000), clickCode =
          "Mpayapp.pay/transport.autorechargeamount90000"
      )
    )
  }
}
