/*
 * Suspend lambda: it fetches the valid list for a hash and, only when it is not empty, passes it
 * to simpleIdListUseCase and sets _loadingLiveData to true.
 */
package com.navercorp.nid.login.ui.viewmodel

import login.viewmodel.NidSelectSimpleIdActivityViewModel

internal val NidSelectSimpleIdActivityViewModel.validateUser: suspend (String) -> Unit
    get() =
        { hash ->
            val validList = loginInfoUseCase.invoke(hash)
            if (!validList.isEmpty) {
                simpleIdListUseCase.invoke(validList)
                _loadingLiveData.value = true
            }
        }
