/*
 * One client-host link: a liveness check, an event stream and a path for pushing state.
 */
package com.pririnor.payapp.common.app.nav.web

import kotlinx.coroutines.flow.Flow

public interface WebNavHostConnection {

    public fun isConnected(): Boolean

    public fun events(): Flow<WebNavEvent>

    public fun updateState(webNavState: WebNavState)
}
