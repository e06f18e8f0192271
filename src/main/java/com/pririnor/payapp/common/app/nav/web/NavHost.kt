package com.pririnor.payapp.common.app.nav.web

/**
 * 6. NavClient와의 Connection을 설정한다.
 * [connect]: 현재 WebNavState를 initState로 넘기면서 navClient와 연결을 설정한다. 기본값은 InitialState이다.
 */
public interface NavHost {

    /**
     * The client calls this on each resume and collects events from the returned connection.
     */
    public fun connect(
        initState: WebNavState = WebNavState.InitialState
    ): WebNavHostConnection
}
