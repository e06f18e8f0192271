package com.pririnor.payapp.common.app.dialog

/**
 * The kind of a bottom sheet, which its base fragment reads to shape the sheet.
 */
enum class BottomSheetType {
    StockRanking,
}
