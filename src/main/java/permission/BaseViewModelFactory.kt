/*
 * Adapts a creator lambda into a ViewModelProvider.Factory that ignores the requested class.
 */
package permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

public class BaseViewModelFactory<T>(public val creator: () -> T) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // The cast is unchecked, so a wrong type surfaces only at the caller.
        return creator.invoke() as VM
    }
}
