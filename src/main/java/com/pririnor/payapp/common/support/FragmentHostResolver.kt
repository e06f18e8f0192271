package com.pririnor.payapp.common.support

import androidx.fragment.app.Fragment

object FragmentHostResolver {

    /** 부모 Fragment가 있으면 그것을, 없으면 Activity를 T로 캐스팅해 반환한다. */
    inline fun <reified T : Any> Fragment.findHost(): T {
        parentFragment?.let { return it as T }
        // Throws if the host is not a T or there is no activity.
        return activity as T
    }
}
