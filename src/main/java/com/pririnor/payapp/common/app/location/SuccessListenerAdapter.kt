package com.pririnor.payapp.common.app.location

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Lets a plain function, such as LocationSettingsCallback, be passed as an OnSuccessListener.
 */
class SuccessListenerAdapter<T>(
    private val function: (T) -> Unit,
) : OnSuccessListener<T> {
    override fun onSuccess(resource: T) {
        function(resource)
    }
}
