package com.pririnor.payapp.feature.stock.ui.common

/**
 * The market a stock list shows: Korea or the USA.
 */
enum class NationType {
    KOR,
    USA,
    ;

    companion object {
        /** The nation type of that name ("KOR", "USA"); null for any other or none. */
        fun parse(name: String?): NationType? = entries.firstOrNull { it.name == name }
    }
}
