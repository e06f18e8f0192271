/*
 * Dagger bindings: ViewModelFactory serves as ViewModelProvider.Factory, and CardScanViewModel
 * joins the class-keyed provider map that ViewModelFactory receives in its constructor.
 */
package creditcard.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pririnor.welritec.recognize.creditcard.CardScanViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CardScanModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory) : ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(CardScanViewModel::class)
    internal abstract fun bindCardScanViewModel(viewModel: CardScanViewModel) : ViewModel
}
