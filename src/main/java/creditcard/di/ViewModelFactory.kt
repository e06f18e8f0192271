package creditcard.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dn0.a_2
import dn0.c_2
import dn0.f_2

@f_2
class ViewModelFactory @a_2 constructor(
    private val viewModels : Map<Class<out ViewModel>, @JvmSuppressWildcards c_2<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>) : T {
        // The map is keyed by the exact requested class, so a subclass of a bound view model does
        // not match.
        val creator = viewModels[modelClass]

        return creator?.get() as T
    }
}
