package stockhome

import javax.inject.Inject

/**
 * The stock home's onboarding pages.
 */
class OnBoardingDataSource @Inject constructor()
