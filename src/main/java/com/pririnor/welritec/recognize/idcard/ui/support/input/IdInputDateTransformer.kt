/*
 * Reformats typed text into a year.month.day string. Extra dots are dropped first, the text is
 * split on dots, and any overflow moves rightward: year characters past four go to the front of
 * the month, and month characters past two go to the front of the day. For example, "20240115"
 * becomes year "2024", month "0115", then month "01" and day "15", giving "2024.01.15".
 */
package com.pririnor.welritec.recognize.idcard.ui.support.input

object IdInputDateTransformer : IdInputTransformer {
    override fun transform(text: String): String {
        val splits = stripExtraDots(text).split(".")
        var year = if (splits.size > 0) splits[0] else ""
        var month = if (1 < splits.size) splits[1] else ""
        var day = if (2 < splits.size) splits[2] else ""

        if (year.length > 4) {
            month = "${year.substring(4)}${month}"
            year = year.substring(0, 4)
        }

        if (month.length > 2) {
            day = "${month.substring(2)}${day}"
            month = month.substring(0, 2)
        }

        // A dot is written only before a nonblank part, so "2024." comes back as "2024". The day
        // is not capped in length.
        return "$year${(".$month").takeIf { month.isNotBlank() } ?: ""}${
            (".$day").takeIf {
                day.isNotBlank()
            } ?: ""
        }"
    }


    // Keeps at most the first two dots of the input.
    private fun stripExtraDots(text: String): String {
        val out = StringBuilder()
        // This counter of remaining allowed dots starts at two, so the third and later dots are
        // skipped.
        var numOfDots = 2
        for (ch in text) {
            val keep = when (ch) {
                '.' -> {
                    if (numOfDots == 0) {
                        false
                    } else {
                        numOfDots--
                        true
                    }
                }
                else -> {
                    true
                }
            }

            if (keep) {
                out.append(ch)
            }
        }

        return out.toString()
    }

}
