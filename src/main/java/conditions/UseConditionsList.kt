package conditions

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.pririnor.payapp.common.sync.ContentChangeWithIndexSynchronizer

/**
 * A coupon card's use conditions. Without a synchronizer they stand one under another; with one,
 * a single condition shows at a time and the next takes its place at each tick of the
 * synchronizer. With expandAtEnd the turns stop at the last condition, after which all of them show.
 */
@Composable
fun UseConditionsList(
    contents: List<@Composable () -> Unit>,
    expandAtEnd: Boolean,
    synchronizer: ContentChangeWithIndexSynchronizer? = null,
) {
    if (synchronizer == null || contents.size <= 1) {
        Column { contents.forEach { it() } }
        return
    }
    val index by synchronizer.index.collectAsState()
    if (expandAtEnd && index >= contents.size) {
        Column { contents.forEach { it() } }
    } else {
        contents[index % contents.size]()
    }
}
