/*
 * Collects menu items saved from a flow and shows a button-less stackable toast for each one. The
 * toast's message is a string resource formatted with the item's resolved title. The host supplies
 * the context, config and toast client.
 */
package com.pririnor.payapp.feature.webview.banner

import com.pririnor.payapp.common.app.setting.defaultmenu.resolveTitle
import com.pririnor.payapp.common.app.setting.defaultmenu.MenuSettingItem
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import kotlinx.coroutines.flow.FlowCollector
import resources.AppResources
import resources.R

class MenuSettingItemSaveCollector(private val host: BannerHost) : FlowCollector<MenuSettingItem.MenuItem> {
    override suspend fun emit(value: MenuSettingItem.MenuItem) {
        // The context comes from the host's banner binding, so that binding must exist before any
        // item is emitted.
        val context = host.bindingBanner.frameLeft.context
        val message = context.getString(
            R.string.toastMessage,
            resolveTitle(context, host.appConfigProvider, value)
        )
        val toast = StackableToastProperty.NoBtnToast(message)

        host.stackableToastClient.showToast(toast)
    }
}
