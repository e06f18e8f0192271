package stockhome

import javax.inject.Inject

/**
 * Makes the stock home's tab pages.
 */
class StockTabFactory @Inject constructor()
