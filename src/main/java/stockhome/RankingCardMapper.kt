package stockhome

import javax.inject.Inject

/**
 * Maps the ranking cards for the stock home.
 */
class RankingCardMapper @Inject constructor()
