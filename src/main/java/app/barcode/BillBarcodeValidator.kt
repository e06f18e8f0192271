package app.barcode

import welritec.qrcode.QrPaymentMethod

class BillBarcodeValidator : Classifier {

    /**
     * Full form is "11", then 105–106 digits or '+', then "||"-separated 17 or 19 digits, a
     * 20yymmdd date and a pipe-free tail. The day accepts 01–31 whatever the month.
     */
    private val billFullPattern =
        "^11((\\d|\\+){105,106})\\|\\|(\\d{17}|\\d{19})\\|\\|(20\\d{2})(1[0-2]|0[1-9])(3[01]|[0-2][1-9]|[12]0)\\|\\|([^|])*$".toRegex()
    private val billShortPattern = "^11((\\d|\\+){105,106})([^|])*$".toRegex()
    private val billOtherPattern =
        "^((\\d|\\+){107,108})\\|\\|(\\d{17}|\\d{19})\\|\\|(20\\d{2})(1[0-2]|0[1-9])(3[01]|[0-2][1-9]|[12][0])\\|\\|([^|])*$".toRegex()

    override fun classify(str: String): QrPaymentMethod {
        return when {
            // Tested before billOtherPattern, which also fits these strings, so a failed check
            // digit gives NotMatched with no fallback.
            billFullPattern.matches(str) || billShortPattern.matches(str) -> {
                if (validate(str)) QrPaymentMethod.Bill else QrPaymentMethod.NotMatched
            }

            // Accepted without any check-digit verification.
            billOtherPattern.matches(str) -> {
                QrPaymentMethod.Bill
            }

            else -> QrPaymentMethod.NotMatched
        }
    }

    private fun validate(str: String): Boolean {
        // Any exception, such as one from a too-short string, counts as invalid.
        return runCatching {
            // 체크디지트 2개 검증
            // - 9번째 자리 체크디지트 검사: substring(2, 8) 6자리에 대해 가중치 7, 1, 3 적용 -> 9번째 자리와 비교
            // - 31번째 자리 체크디지트 검사: substring(9, 30) 21자리에 대해 가중치 7, 1, 3 적용 -> 31번째 자리와 비교

            // 첫 번째 체크디지트 검증
            val first6Digits = str.substring(2, 8) // 3번째~8번째 자리 (6자리)
            val check1 = computeCheckDigit(first6Digits)
            val actual1 = Character.getNumericValue(str[8]) // 9번째 자리

            if (check1 != actual1) {
                return false
            }

            // 두 번째 체크디지트 검증
            val middle21Digits = str.substring(9, 30) // 10번째~30번째 자리 (21자리)
            val check2 = computeCheckDigit(middle21Digits)
            val actual2 = Character.getNumericValue(str[30]) // 31번째 자리

            check2 == actual2
        }
            .getOrDefault(false)
    }

    /**
     * Weights 7, 1, 3 repeat, and a two-digit product adds its digit sum. E.g. "123456" gives
     * 7+2+9+(2+8)+5+(1+8)=42, so the result is 8.
     */
    private fun computeCheckDigit(inputStr: String): Int {
        var total = 0
        val weights = intArrayOf(7, 1, 3)
        var weightIndex = 0
        for (element in inputStr) {
            val currentos = weights[weightIndex % 3] * Character.getNumericValue(element)
            total += (currentos / 10) + (currentos % 10)
            ++weightIndex
        }
        // The outer % 10 turns a total ending in 0 into 0 rather than 10.
        return (10 - total % 10) % 10
    }
}
