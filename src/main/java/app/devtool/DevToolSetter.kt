/*
 * Use case that turns the dev tool on or off by passing its Boolean parameter straight to
 * WearEnabledSetting.setEnabled.
 */
package app.devtool

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.core.wear.domain.WearEnabledSetting
import javax.inject.Inject

class DevToolSetter @Inject constructor(
    private val devToolRepository: WearEnabledSetting
) : UnitUseCase<Boolean> {

    override suspend fun execute(param: Boolean) {
        devToolRepository.setEnabled(param)
    }
}
