package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import inject.Inject
import inject.Provider2
import inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider2<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * The lookup uses the exact requested class, so subclasses of a registered class find no
     * provider.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = viewModels[modelClass]?.get()
        return vm as T
    }
}
