package swipe

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the payment tab's pager may be swiped by hand; screens that need the horizontal
 * gesture themselves turn it off and back on.
 */
@Singleton
class ViewPagerSwipeEnabler @Inject constructor() {
    val isSwipeEnabled = MutableStateFlow(true)

    fun setEnabled(enabled: Boolean) {
        isSwipeEnabled.value = enabled
    }
}
