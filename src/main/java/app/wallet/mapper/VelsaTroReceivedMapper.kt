package app.wallet.mapper

import com.pririnor.payapp.core.support.Mapper2
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroReceivedData
import velsatro.VelsaTroReceived

internal object VelsaTroReceivedMapper : Mapper2<VelsaTroReceivedData, VelsaTroReceived> {
    override fun map(from: VelsaTroReceivedData): VelsaTroReceived = VelsaTroReceived(
        items = from.receivedRemitListValue.map(VelsaTroReceivedModelMapper::map)
    )
}
