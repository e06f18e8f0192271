package com.pririnor.payapp.common.app.location

import jn.f_2

/**
 * Lets a plain function, such as LocationSettingsCallback, be passed as an f_2 listener.
 */
class SuccessListenerAdapter<T>(
    private val function: (T) -> Unit,
) : f_2<T> {
    override fun onSuccess(resource: T) {
        function(resource)
    }
}
