package com.navercorp.nid.login.ui.viewmodel

/**
 * Asks the server about the saved ids of this device, drops those no longer usable and lists the
 * rest again.
 */
internal suspend fun UpdateSimpleLoginIdListFlow(viewModel: NidSimpleLoginModalViewModel, deviceId: String) = with(viewModel) {
    updateAccountStatus(getIdStatusData(deviceId))
    fetchSimpleLoginIdList()
}
