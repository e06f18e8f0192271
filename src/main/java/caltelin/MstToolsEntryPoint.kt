package caltelin

import com.pririnor.payapp.feature.pay.ui.mst.MstProvider
import com.pririnor.payapp.feature.pay.ui.mst.MstProviderImpl
import dk0.h_2
import dn0.f_2
import fk0.e_2

@h_2
@e_2(
    uk0.a_2::class
)
/**
 * Exposes MstProviderImpl as the MstProvider implementation; the abstract function has no body to
 * call.
 */
abstract class MstToolsEntryPoint {

    @dk0.a_2
    @f_2
    abstract fun provideMstTools(mstToolsProviderImpl: MstProviderImpl): MstProvider
}
