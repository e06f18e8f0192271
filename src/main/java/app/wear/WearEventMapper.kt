/*
 * Converts between WearEventModel and WearEvent, looking events up by path and rejecting
 * major-version mismatches.
 */
package app.wear

import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.core.wear.data.model.WearEventModel
import com.pririnor.payapp.core.wear.exception.IncompatibleWearEventException
import com.pririnor.payapp.core.wear.exception.UnknownWearEventException
import app.wear.auth.WearEvent

/**
 * [WearEventModel] とのマッパー
 */
public object WearEventMapper : Mapper<WearEventModel, WearEvent> {

    override fun map(from: WearEventModel): WearEvent {
        // An unregistered path throws UnknownWearEventException rather than returning null.
        val event = WearEvent.eventsByPath()[from.path] ?: throw UnknownWearEventException()
        // Only the major version must match; a differing minor version is still accepted.
        if (event.majorVersion != from.majorVersion) {
            throw IncompatibleWearEventException(event.majorVersion, from.majorVersion)
        }
        return event.withArgs(
            from.args,
        )
    }

    /**
     * Copies path, both versions and args back without any validation.
     */
    override fun reverse(from: WearEvent): WearEventModel =
        WearEventModel(
            path = from.path,
            majorVersion = from.majorVersion,
            minorVersion = from.minorVersion,
            args = from.args,
        )
}
