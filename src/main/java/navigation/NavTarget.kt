package navigation

import android.os.Bundle
import app.nav.spec.AnyNavSpec

/**
 * The target a feature-nav event names inside its feature (a tab, "reload"), read from the
 * event's arguments.
 */
object NavTarget {
    @JvmStatic
    fun fromArgs(args: Bundle): String? = args.getString(AnyNavSpec.KEY_TARGET)
}
