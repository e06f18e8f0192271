package com.pririnor.payapp.common.extension

import androidx.annotation.ColorInt

/**
 * Parses a server colour string such as "#RRGGBB"; an empty or unparsable string gives the
 * default colour of [parseColorOrDefault].
 */
@ColorInt
fun parseColorInt(colorString: String?): Int = colorString.parseColorOrDefault()

/**
 * Parses this colour string to a colour int; an empty or unparsable string gives the default
 * colour of [parseColorOrDefault].
 */
@ColorInt
fun String?.parseIntOrDefault(): Int = parseColorOrDefault()
