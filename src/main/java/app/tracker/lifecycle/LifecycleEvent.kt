/*
 * Models the tracker's lifecycle log events as a closed set of data classes. Each class turns its
 * fields into a flat key-value map through toMap for nLog sending. Every map carries its
 * NTrackerLogType code under "type" and nlog_send_type 1. Optional values are built as nullable
 * pairs inside listOfNotNull, so a null value drops its key instead of being stored, which
 * Map<String, Any> could not hold.
 */
package app.tracker.lifecycle

import com.navercorp.ntracker.ntrackersdk.PelraLinContext
import com.navercorp.ntracker.ntrackersdk.log.NTrackerLogType
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import nlog.ScreenInfo

sealed class LifecycleEvent : LogPayload() {

    data class SessionStart(
        val screenName: String,
        val prevSessionInfo: PreviousSessionInfo?,
    ) : LifecycleEvent() {

        override fun toMap(): Map<String, Any> {
            // With no prevSessionInfo, only type, nlog_send_type and screen_name are sent; with
            // one, all five prev_ keys appear together, and the duration goes out both divided by
            // 1000 and raw.
            return listOfNotNull(
                "type" to NTrackerLogType.SESSION_START.type,
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                prevSessionInfo?.let { "prev_session_id" to it.sessionId },
                prevSessionInfo?.let { "prev_evt_ts" to it.at },
                prevSessionInfo?.let { "prev_duration" to it.duration / 1000 }, // sec
                prevSessionInfo?.let { "prev_duration_ms" to it.duration }, // msec
                prevSessionInfo?.let { "prev_evt_type" to it.type.info },
            ).toMap()
        }
    }

    data class SessionEnd(
        val durationMillis: Long,
        val heartbeatCount: Int,
        val screenName: String,
    ) : LifecycleEvent() {

        override fun toMap(): Map<String, Any> {
            // mapOf is enough here because every value is non-null. A durationMillis of 65432
            // gives session_duration 65, since Long division truncates, and session_duration_msec
            // 65432.
            return mapOf(
                "type" to NTrackerLogType.SESSION_END.type,
                "nlog_send_type" to 1,
                "heartbeat_cnt" to heartbeatCount,
                "session_duration" to durationMillis / 1000, // sec
                "session_duration_msec" to durationMillis,
                "screen_name" to screenName,
            )
        }
    }

    data class ScreenStart(
        val screenInfo: ScreenInfo,
    ) : LifecycleEvent() {

        override fun toMap(): Map<String, Any> {
            // parent_name and parent_id are each dropped on their own when null, and
            // parentInstanceId goes through toInt, so parent_id is always an Int.
            return listOfNotNull(
                "type" to NTrackerLogType.SCREEN_START.type,
                "nlog_send_type" to 1,
                "screen_name" to screenInfo.screenName,
                "screen_id" to screenInfo.instanceId,
                "screen_type" to screenInfo.type.value,
                screenInfo.parentScreenName?.let { "parent_name" to it },
                screenInfo.parentInstanceId?.let { "parent_id" to it.toInt() },
            ).toMap()
        }
    }

    data class ScreenStop(
        val screenInfo: ScreenInfo,
        val duration: Long,
    ) : LifecycleEvent() {

        override fun toMap(): Map<String, Any> {
            // Same keys as ScreenStart plus screen_duration, which is sent as given with no unit
            // conversion.
            return listOfNotNull(
                "type" to NTrackerLogType.SCREEN_END.type,
                "nlog_send_type" to 1,
                "screen_name" to screenInfo.screenName,
                "screen_id" to screenInfo.instanceId,
                "screen_type" to screenInfo.type.value,
                "screen_duration" to duration,
                screenInfo.parentScreenName?.let { "parent_name" to it },
                screenInfo.parentInstanceId?.let { "parent_id" to it.toInt() },
            ).toMap()
        }
    }

    data class AppOpen(
        val installReferrerUrl: String?,
        val clickTs: Long,
        val installTs: Long,
    ) : LifecycleEvent() {

        override fun toMap(): Map<String, Any> {
            // Device fields come from the PelraLinContext singleton at the moment toMap runs, not
            // when the event is created.
            val deviceInfo = PelraLinContext.getInstance().deviceInfo
            // install_ref is a nested map that appears only when installReferrerUrl is non-null;
            // clickTs and installTs are sent inside it and are otherwise left out.
            return listOfNotNull(
                "type" to NTrackerLogType.APP_OPEN.type,
                "nlog_send_type" to 1,
                "storage_size" to deviceInfo.totalStorage,
                "last_boot_ts" to deviceInfo.bootTime,
                "build" to deviceInfo.appVersionCode,
                "os_build" to deviceInfo.buildId,
                "bundle_id" to deviceInfo.packageName,
                deviceInfo.environmentInfo.appVersion?.let { "prev_app_ver" to it },
                deviceInfo.environmentInfo.osVersion?.let { "prev_os_ver" to it },
                installReferrerUrl?.let {
                    "install_ref" to mapOf(
                        "url" to it,
                        "click_ts" to clickTs,
                        "install_ts" to installTs,
                    )
                },
            ).toMap()
        }
    }

    data class Heartbeat(
        val previousAppVersion: String?,
    ) : LifecycleEvent() {

        override fun toMap(): Map<String, Any> {
            // Sends only type and nlog_send_type, plus prev_app_ver when previousAppVersion is
            // non-null.
            return listOfNotNull(
                "type" to NTrackerLogType.HEARTBEAT.type,
                "nlog_send_type" to 1,
                previousAppVersion?.let { "prev_app_ver" to it },
            ).toMap()
        }
    }
}
