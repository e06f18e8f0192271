package com.pririnor.payapp.common.app.permission.host

import androidx.fragment.app.Fragment
import permission2.PermissionHost

object FragmentPermissionHostFactory {
    /**
     * Builds a new host on every call, never a shared one.
     */
    fun createHost(fragment: Fragment): PermissionHost = FragmentPermissionHost(fragment)
}
