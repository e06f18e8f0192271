package com.pririnor.payapp.common.app.permission.host

import android.view.View
import androidx.fragment.app.DialogFragment
import com.pririnor.payapp.common.permission.Permission
import java.lang.ref.WeakReference

/**
 * DialogFragment를 위한 전용 PermissionHost 구현
 */
class DialogPermissionHost(
    fragment: DialogFragment,
    customRationaleMappings: Map<Permission, String> = emptyMap()
) : FragmentPermissionHost(fragment, customRationaleMappings) {

    val fragmentRef = WeakReference(fragment)

    /**
     * Prefers the dialog window's content view and falls back to the fragment's view; returns null
     * once the fragment is collected.
     */
    override fun getHostView(): View? {
        fragmentRef.get()?.dialog?.window?.decorView?.findViewById<View>(android.R.id.content)?.let {
            return it
        }

        return fragmentRef.get()?.view
    }
}
