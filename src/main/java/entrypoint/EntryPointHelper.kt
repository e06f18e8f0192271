/*
 * Looks up Hilt entry points from an activity, fragment, view or context. Each reified resolve
 * function just forwards to the matching from function with T's class, so callers need not pass
 * it.
 */
package entrypoint

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointHelper {
  @JvmStatic
  fun <T> fromActivity(activity: Activity, entryPoint: Class<T>): T {
    return EntryPoints.get(activity, entryPoint)
  }

  @JvmStatic
  fun <T> fromContext(context: Context, entryPoint: Class<T>): T {
    // Goes through the application behind the context, so the lookup uses the application-level
    // component whatever kind of context is passed.
    return EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
  }

  @JvmStatic
  fun <T> fromFragment(fragment: Fragment, entryPoint: Class<T>): T {
    return EntryPoints.get(fragment, entryPoint)
  }

  @JvmStatic
  fun <T> fromView(view: View, entryPoint: Class<T>): T {
    return EntryPoints.get(view, entryPoint)
  }

  inline fun <reified T> resolveActivity(activity: Activity): T {
    return fromActivity(activity, T::class.java)
  }

  inline fun <reified T> resolveContext(context: Context): T {
    return fromContext(context, T::class.java)
  }

  inline fun <reified T> resolveFragment(fragment: Fragment): T {
    return fromFragment(fragment, T::class.java)
  }

  inline fun <reified T> resolveView(view: View): T {
    return fromView(view, T::class.java)
  }
}
