package app.wallet.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestedResult
import velsatro.VelsaTroRequested
import velsatro.VelsaTroRequestedInfo

/**
 * Each mapped entry whose isExpired is true is dropped, so an empty or fully expired input
 * yields an empty VelsaTroRequested.
 */
object VelsaTroRequestedMapper : OneWayMapper<VelsaTroRequestedResult, VelsaTroRequested> {
    override fun map(from: VelsaTroRequestedResult): VelsaTroRequested {
        return VelsaTroRequested(
            from.data.map(VelsaTroRequestedInfoMapper::map).filterNot(VelsaTroRequestedInfo::isExpired)
        )
    }
}
