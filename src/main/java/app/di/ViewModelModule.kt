/*
 * Registers the ViewModels that ViewModelFactory can create. Each @IntoMap @Binds method adds an
 * entry, keyed by its @ViewModelKey class, to the provider map injected into the factory, and the
 * factory itself is bound as ViewModelProvider.Factory. To make a ViewModel creatable, add a
 * binding whose key class matches its parameter type, since create() looks up the exact class it
 * is asked for.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.appstorage.AppStorageViewModel
import com.naver.android.techfinlib.certsign.CertSignViewModel
import com.naver.android.techfinlib.npy.NpyViewModel
import com.naver.android.techfinlib.register.AuthSessionViewModel
import com.naver.android.techfinlib.register.PolicyTermsViewModel
import com.naver.android.techfinlib.register.TelecomVerificationViewModel
import com.naver.android.techfinlib.register.credit.CreditRrnVerificationViewModel
import com.naver.android.techfinlib.register.loan.LoanRrnVerificationViewModel
import com.naver.android.techfinlib.register.stock.StockPwViewModel
import com.naver.android.techfinlib.scrap.ui.PayViewModel
import com.naver.android.techfinlib.scrap.ui.ScrapViewModel
import com.naver.android.techfinlib.web.WebToAppViewModel
import com.naver.android.techfinlib.web.WebViewModelParamValidator
import com.naver.android.techfinlib.web.WebViewModelParamValidatorImpl
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Map entries have no scope annotation, so each Provider.get() builds a new instance unless
     * the ViewModel class declares its own scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthSessionViewModel::class)
    abstract fun bindAuthSessionViewModel(viewModel: AuthSessionViewModel): ViewModel

    @Binds
    abstract fun bindWebViewModelParamValidator(paramValidator: WebViewModelParamValidatorImpl): WebViewModelParamValidator

    @Binds
    @IntoMap
    @ViewModelKey(CertSignViewModel::class)
    abstract fun bindCertSignViewModel(viewModel: CertSignViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditRrnVerificationViewModel::class)
    abstract fun bindCreditRrnVerificationViewModel(viewModel: CreditRrnVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppStorageViewModel::class)
    abstract fun bindAppStorageViewModel(viewModel: AppStorageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoanRrnVerificationViewModel::class)
    internal abstract fun bindLoanRrnVerificationViewModel(viewModel: LoanRrnVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NpyViewModel::class)
    internal abstract fun bindNpyViewModel(viewModel: NpyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PayViewModel::class)
    internal abstract fun bindPayViewModel(viewModel: PayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TelecomVerificationViewModel::class)
    abstract fun bindTelecomVerificationViewModel(viewModel: TelecomVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PolicyTermsViewModel::class)
    abstract fun bindPolicyTermsViewModel(viewModel: PolicyTermsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScrapViewModel::class)
    abstract fun bindScrapViewModel(viewModel: ScrapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StockPwViewModel::class)
    internal abstract fun bindStockPwViewModel(viewModel: StockPwViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebToAppViewModel::class)
    abstract fun bindWebToAppViewModel(viewModel: WebToAppViewModel): ViewModel
}
