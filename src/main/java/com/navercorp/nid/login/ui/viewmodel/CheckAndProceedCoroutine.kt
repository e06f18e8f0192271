/*
 * Looks up login status for the key and, when it is not empty, passes it on and raises the loading
 * flag.
 */
package com.navercorp.nid.login.ui.viewmodel

import login.viewmodel.DorvoTecInfoActivityViewModel

suspend fun DorvoTecInfoActivityViewModel.checkAndProceedCoroutine(key: String) {
    val statusData = loginInfoUseCase(key)
    if (statusData.isEmpty) {
        return
    }

    simpleIdListUseCase(statusData)
    _loadingLiveData.value = true
}
