package creditcard.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pririnor.welritec.recognize.creditcard.CardScanViewModel
import dk0.a_2
import dk0.h_2
import jl0.d_2

@h_2
abstract class CardScanModule {

    @a_2
    abstract fun bindViewModelFactory(factory: ViewModelFactory) : ViewModelProvider.Factory

    /**
     * Puts CardScanViewModel under its own class, the key ViewModelFactory.create looks up.
     */
    @a_2
    @d_2
    @ViewModelKey(CardScanViewModel::class)
    internal abstract fun bindCardScanViewModel(viewModel: CardScanViewModel) : ViewModel
}
