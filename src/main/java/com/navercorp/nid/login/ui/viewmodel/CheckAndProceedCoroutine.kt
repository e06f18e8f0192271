package com.navercorp.nid.login.ui.viewmodel

import login.viewmodel.DorvoTecInfoActivityViewModel

suspend fun DorvoTecInfoActivityViewModel.checkAndProceedCoroutine(key: String?) {
    val statusData = loginInfoUseCaseOf().check(key)
    // An empty status leaves the list and the loading flag untouched.
    if (statusData.isEmpty()) {
        return
    }

    getSimpleIdListUseCaseOf().update(statusData)
    loadingLiveDataOf.value = true
}
