/*
 * Wraps the received remittance list, handing each entry to VelsaTroReceivedModelMapper and
 * keeping the list order.
 */
package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroReceivedData
import velsatro.VelsaTroReceived

internal object VelsaTroReceivedMapper : OneWayMapper<VelsaTroReceivedData, VelsaTroReceived> {
    override fun map(from: VelsaTroReceivedData): VelsaTroReceived = VelsaTroReceived(
        receivedList = from.receivedRemitList.map(VelsaTroReceivedModelMapper::map)
    )
}
