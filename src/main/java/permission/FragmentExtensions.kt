/*
 * Fragment helpers for obtaining ViewModels, reading dimensions, checking permissions and
 * observing LiveData. The LiveData observers are bound to the view lifecycle.
 */
package permission

import androidx.annotation.DimenRes
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

public inline fun <reified T : ViewModel> Fragment.fragmentViewModel(
    noinline creator: (() -> T)? = null,
): T {
    // With a creator, it is wrapped in BaseViewModelFactory. Without one, the provider's default
    // factory builds T.
    val factory = creator?.let { BaseViewModelFactory(it) }
    return if (factory == null) {
        ViewModelProvider(this).get(T::class.java)
    } else {
        ViewModelProvider(this, factory).get(T::class.java)
    }
}

public fun Fragment.dimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Every listed permission must be granted. An empty list returns true. requireContext throws if
 * the fragment is not attached.
 */
public fun Fragment.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }

public fun <T, L : LiveData<T>> Fragment.observe(liveData: L, body: (T) -> Unit) {
    // Binds to viewLifecycleOwner, which is only available while the fragment has a view.
    // Observation stops when the view is destroyed.
    liveData.observe(viewLifecycleOwner, body)
}

/** null 값은 전달하지 않고 무시한다. */
public fun <T, L : LiveData<T>> Fragment.observeNotNull(liveData: L, body: (T) -> Unit) {
    // Null emissions are dropped, so body never sees null and is not called for them.
    liveData.observe(viewLifecycleOwner) {
        if (it != null) {
            body(it)
        }
    }
}
