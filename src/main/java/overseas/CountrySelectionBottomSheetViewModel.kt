/*
 * Keeps the country chosen in a bottom sheet and the continent group number derived from it,
 * exposing the group as a read-only StateFlow. selectCountry stores the code and looks up its
 * group in the in-memory configurations. setGroupNo overwrites the group without touching the
 * code, so the two can diverge.
 */
package overseas

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di.providers.PayAppCountryMediator
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import country.Country
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
public class CountrySelectionBottomSheetViewModel @Inject constructor(
    private val payAppCountryMediator: PayAppCountryMediator,
    private val inAppBrowser: WebViewNavigator,
    val paymentInMemoryRepository: PaymentInMemoryRepository,
) : ViewModel() {

    /**
     * Starts empty, so getSelectedCountry falls back to the mediator until a non-empty code is
     * selected.
     */
    private val selectedCountryCode: MutableStateFlow<String> = MutableStateFlow("")

    private val groupNoState: MutableStateFlow<Int> = MutableStateFlow(0)

    val groupNoFlow: StateFlow<Int> = groupNoState.asStateFlow()

    fun getSelectedCountry(): Country {
        val code = selectedCountryCode.value
        return if (code.isEmpty()) {
            payAppCountryMediator.refreshCountry()
        } else {
            Country.from(code)
        }
    }

    fun getGroupNoForCountry(countryCode: String): Int {
        val configurations = paymentInMemoryRepository.configurationsFlow.value
        // Returns 0 both when the code is absent from the map and when its continentGroupNo is
        // null.
        return configurations.supportedAllCountriesMap.get(countryCode)
            ?.continentGroupNo ?: 0
    }

    fun openInAppBrowser(context: Context, url: String) {
        inAppBrowser.openWithReferer(context, url)
    }

    fun selectCountry(countryCode: String) {
        // An empty code is stored as is, so getSelectedCountry keeps calling refreshCountry rather
        // than reusing the code looked up below.
        selectedCountryCode.value = countryCode
        // An empty selection falls back to the mediator's current country
        val code = if (countryCode.isEmpty()) {
            payAppCountryMediator.refreshCountry().countryCode
        } else {
            countryCode
        }
        val groupNo = getGroupNoForCountry(code)
        groupNoState.value = groupNo
    }

    fun setGroupNo(newGroupNo: Int) {
        groupNoState.value = newGroupNo
    }
}
