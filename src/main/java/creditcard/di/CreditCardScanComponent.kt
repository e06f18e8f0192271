package creditcard.di

import android.content.Context
import com.pririnor.welritec.recognize.creditcard.CreditCardScanActivity
import com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmFragment
import com.pririnor.welritec.recognize.creditcard.CreditCardScanFragment
import com.pririnor.welritec.recognize.creditcard.CreditCardScanMainFragment
import dk0.b_2
import dk0.d_2
import dn0.f_2
import repository.RepositoryModule
import core.CoreModule

@d_2(modules = [CoreModule::class, RepositoryModule::class, CardScanModule::class])
@f_2
interface CreditCardScanComponent {

    /**
     * The builder's only input is the application context, set through setAppContext before
     * build().
     */
    @d_2.a_2
    interface Builder {
        @b_2
        fun setAppContext(appContext: Context): Builder

        fun build(): CreditCardScanComponent
    }

    /**
     * The scan activity and each of its three fragments get their own inject method, typed to the
     * concrete class.
     */
    fun injectMainFragment(fragment: CreditCardScanMainFragment)

    fun injectFragment(fragment: CreditCardScanFragment)

    fun injectActivity(activity: CreditCardScanActivity)

    fun injectConfirmFragment(fragment: CreditCardScanConfirmFragment)
}
