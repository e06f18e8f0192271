/*
 * True only for exactly "Y"; "y", "N" and empty give false.
 */
package app.ui.mapper

import com.pririnor.welritec.core.support.OneWayMapper

internal object YesNoMapper : OneWayMapper<String, Boolean> {

    override fun map(from: String) = from == "Y"
}
