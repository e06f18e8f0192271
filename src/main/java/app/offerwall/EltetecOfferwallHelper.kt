/*
 * Opens the Eltetec offerwall screen from the application context, using an app key read from
 * string resources. showOfferwall re-initialises the instance from EltetecOfferwall.getInstance()
 * with the user key and category before every launch. openOfferwall launches without any
 * initialisation step.
 */
package app.offerwall

import android.content.Context
import com.eltetec.offerwall.EltetecOfferwall
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class EltetecOfferwallHelper @Inject constructor(@ApplicationContext private val context: Context) {

    private val offerwall = EltetecOfferwall.getInstance()
    private val appKey: String = context.getString(R.string.fs)

    private fun initOfferwall(md: String, category: Int) {
        offerwall.init(context, appKey, md)
        offerwall.setOfferwallCategory(category)
    }

    fun openOfferwall() = offerwall.startEltetecOfferwallActivity(context)

    fun showOfferwall(userKey: String, category: Int = 6) {
        initOfferwall(userKey, category)
        openOfferwall()
    }

}
