/*
 * Maps a short user info response into SimpleUserInfo, treating only "Y" in isuStsYn as issued and
 * copying the status version, card serial number and UICC id.
 */
package app.ui.mapper

import ai.ezl.card.SimpleUserInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.SimpleEzlUserInfoResult

internal object SimpleEzlUserInfoMapper : OneWayMapper<SimpleEzlUserInfoResult, SimpleUserInfo> {

    override fun map(from: SimpleEzlUserInfoResult) = with(from) {
        SimpleUserInfo(
            isIssued = isuStsYn == "Y",
            statusVersion = mobStsVersion,
            cardSerialNumber = crdSrlNo,
            uiccId = mobUsrUiccNo
        )
    }
}
