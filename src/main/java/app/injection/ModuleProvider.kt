package app.injection

import dk0.h_2
import dk0.i_2
import dn0.f_2
import fk0.e_2
import provider.ProviderHelper

@h_2
@e_2(uk0.a_2::class)
object ModuleProvider {
    /**
     * The client comes only from ProviderHelper.create(), and this object adds no setup of its
     * own.
     */
    @i_2
    @f_2
    fun provideClient(): ep0.a_2 = ProviderHelper.create()
}
