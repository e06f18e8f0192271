package stockhome

import javax.inject.Inject

/**
 * Maps the stock home's tabs.
 */
class StockTabMapper @Inject constructor()
