/*
 * Use case that reports whether the dev tool is enabled by reading isEnabled from the injected
 * WearEnabledSetting.
 */
package app.devtool

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.core.wear.domain.WearEnabledSetting
import javax.inject.Inject

class DevToolEnabledQuery @Inject constructor(
    private val devToolRepository: WearEnabledSetting
) : UseCase<Boolean> {

    override suspend fun execute(): Boolean = devToolRepository.isEnabled()
}
