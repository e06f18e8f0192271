/*
 * Keeps the latest VaccineInfo as one Singleton-scoped state; updateStatus replaces it, and
 * collectors of infoFlow receive the new value.
 */
package vaccine.store

import android.content.Context
import com.pririnor.payapp.common.vaccineinfo.VaccineInfo
import com.pririnor.payapp.common.vaccineinfo.VaccineStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class VaccineRepository @Inject constructor(
    @ApplicationContext val context: Context
) {

    private val mutableInfo = MutableStateFlow(VaccineInfo())
    /**
     * asStateFlow exposes a read-only view, so only updateStatus can change the value.
     */
    val infoFlow: StateFlow<VaccineInfo> = mutableInfo.asStateFlow()

    fun updateStatus(vaccineStatus: VaccineStatus) {
        mutableInfo.value = VaccineInfo(vaccineStatus.code)
    }
}
