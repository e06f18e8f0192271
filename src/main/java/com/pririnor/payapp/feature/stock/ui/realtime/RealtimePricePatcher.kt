package com.pririnor.payapp.feature.stock.ui.realtime

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Applies realtime prices to the stock home's lists; [fragment] is the home screen it serves.
 */
class RealtimePricePatcher @Inject constructor() {
    var fragment: Fragment? = null
}
