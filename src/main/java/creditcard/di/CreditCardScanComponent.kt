/*
 * Singleton Dagger component combining the core, repository and card scan modules. The builder
 * must receive the application Context through setAppContext before build, since Dagger throws
 * from build when a @BindsInstance value is unset. The inject methods then fill the @Inject
 * members of the scan activity and its three fragments.
 */
package creditcard.di

import android.content.Context
import com.pririnor.welritec.recognize.creditcard.CreditCardScanActivity
import com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmFragment
import com.pririnor.welritec.recognize.creditcard.CreditCardScanFragment
import com.pririnor.welritec.recognize.creditcard.CreditCardScanMainFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import repository.RepositoryModule
import core.CoreModule

@Component(modules = [CoreModule::class, RepositoryModule::class, CardScanModule::class])
@Singleton
internal interface CreditCardScanComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setAppContext(appContext: Context): Builder

        fun build(): CreditCardScanComponent
    }

    fun injectMainFragment(fragment: CreditCardScanMainFragment)

    fun injectFragment(fragment: CreditCardScanFragment)

    fun injectActivity(activity: CreditCardScanActivity)

    fun injectConfirmFragment(fragment: CreditCardScanConfirmFragment)
}
