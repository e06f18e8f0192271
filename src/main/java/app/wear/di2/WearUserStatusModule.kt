package app.wear.di2

import com.pririnor.payapp.wear.WearUserStatusStore
import com.pririnor.payapp.wear.WearUserStatusStoreImpl
import dk0.a_2
import dk0.h_2
import dn0.f_2
import fk0.e_2

@h_2
@e_2(uk0.a_2::class)
abstract class WearUserStatusModule {
    @a_2
    @f_2
    abstract fun bindWearUserStatus(wearUserStatusStoreImpl: WearUserStatusStoreImpl): WearUserStatusStore
}
