package observer

/**
 * Tells the stock ranking screens that a ranking tab was clicked.
 */
class StockRankingTabClickObserver
