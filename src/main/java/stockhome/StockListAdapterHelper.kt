package stockhome

import javax.inject.Inject

/**
 * Helps the stock home's lists build their rows.
 */
class StockListAdapterHelper @Inject constructor()
