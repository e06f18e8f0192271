/*
 * Suspend lambda: it fetches statuses for an id and, only when some exist, passes them to
 * deviceInfoUseCase and sets loadingState to true.
 */
package com.navercorp.nid.login.ui.viewmodel

import login.viewmodel.NidSimpleLoginActivityViewModel

internal val NidSimpleLoginActivityViewModel.validateUserAlt: suspend (String) -> Unit
    get() = { id ->
        val statuses = loginUseCase.invoke(id)
        if (!statuses.isEmpty) {
            deviceInfoUseCase.invoke(statuses)
            loadingState.value = true
        }
    }
