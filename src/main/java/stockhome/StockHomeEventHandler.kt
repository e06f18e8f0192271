package stockhome

import javax.inject.Inject

/**
 * Handles the stock home's events.
 */
class StockHomeEventHandler @Inject constructor()
