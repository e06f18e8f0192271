package annotation.group

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.work.impl.constraints.NetworkState
import taskexecutor.TaskExecutor

/** A class that groups the [ConstraintTracker]s for battery, network and storage.  */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ConstraintTrackers @JvmOverloads constructor(
    val context: Context,
    taskExecutor: TaskExecutor,
    val batteryChargingTracker: ConstraintTracker<Boolean?> = BatteryChargingTracker(context.applicationContext, taskExecutor),
    val batteryNotLowTracker: BatteryNotLowTracker = BatteryNotLowTracker(context.applicationContext, taskExecutor),
    val networkStateTracker: ConstraintTracker<NetworkState?> = NetworkStateTracker(context.applicationContext, taskExecutor),
    val storageNotLowTracker: ConstraintTracker<Boolean?> = StorageNotLowTracker(context.applicationContext, taskExecutor)) {
}
