/*
 * Describes the membership route and its three optional arguments, which are written only when
 * non-null and read back through the companion helpers.
 */
package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * 멤버십 메인. parent는 [PaymentNavSpec]("tabMembership").
 *
 * @property defaultMembershipSeq 기본으로 선택할 멤버십 시퀀스. 없으면 null.
 * @property defaultMenuSetting 기본 메뉴 설정. 없으면 null.
 * @property landingUrl 사용할 landing URL. 없으면 null.
 */
class FeatureNavSpecMembership(
    val defaultMembershipSeq: Long? = null,
    val defaultMenuSetting: String? = null,
    val landingUrl: String? = null,
) : FeatureNavBuilder() {
    override val route: String = routeName

    override val arguments: Bundle get() = Bundle().apply {
        defaultMembershipSeq?.let {
            putLong(defaultMembershipSeqKey, it)
        }
        defaultMenuSetting?.let {
            // Stored under a literal key with no read helper here; the MST spec writes the same
            // literal.
            putString("defaultMenuSetting", it)
        }
        landingUrl?.let {
            putString(landingUrlKey, it)
        }
    }

    override val parent: FeatureNavBuilder = PaymentNavSpec("tabMembership")

    companion object {
        const val routeName = "Membership"


        const val defaultMembershipSeqKey = "keyDefaultMembershipSeq"
        const val landingUrlKey = "keyLandingUrl"


        // Checks containsKey first because getLong returns 0 for a missing key; an absent key
        // gives null, while an explicit 0L stays 0.
        fun readDefaultMembershipSeq(args: Bundle): Long? {
            return if (args.containsKey(defaultMembershipSeqKey)) {
                args.getLong(defaultMembershipSeqKey)
            } else {
                null
            }
        }

        // Returns null when the key is absent; the key string matches the one used by the in-app
        // browser and MST specs.
        fun readLandingUrl(args: Bundle): String? {
            return if (args.containsKey(landingUrlKey)) {
                args.getString(landingUrlKey)
            } else {
                null
            }
        }


    }
}
