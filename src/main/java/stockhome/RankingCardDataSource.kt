package stockhome

import javax.inject.Inject

/**
 * The stock home's ranking cards.
 */
class RankingCardDataSource @Inject constructor()
