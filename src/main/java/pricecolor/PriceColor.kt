package pricecolor

import com.pririnor.payapp.R

/**
 * The colour resource of a price movement: rising (positive), falling (negative) or unchanged.
 */
fun Int.toIndex(): Int = when {
    this > 0 -> R.color.stock_price_rise
    this < 0 -> R.color.stock_price_fall
    else -> R.color.stock_price_flat
}
