/*
 * Creates ViewModels from the Dagger provider map keyed by class.
 */
package creditcard.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val viewModels : Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>) : T {
        // Lookup uses the exact requested class, so a class with no @ViewModelKey binding finds no
        // provider and creator stays null.
        val creator = viewModels[modelClass]

        return creator?.get() as T
    }
}
