/*
 * Builds the app's dynamic launcher shortcuts and replaces the published set. updateShortcuts
 * clears all dynamic shortcuts and then asks createQuickMenus for a fresh list. That method reads
 * a cached MST availability flag once and picks one of two four-item orders. Each private builder
 * makes one shortcut with a fixed id, an icon, the same short and long label, and an ACTION_VIEW
 * intent to an app-scheme deep link with an extra_scheme_nclicks value.
 */
package com.pririnor.payapp

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.net.toUri
import com.pririnor.welritec.payments.mst.MstAvailabilityChecker

/**
 * Android App Shortcuts로 동적으로 쿼드랜트메뉴를 생성하고 갱신하는 기능 제공
 *
 * MST 가용 여부에 따른 동적 메뉴 구성:
 * - MST 가용: [결제, MST, 멤버십, 송금]
 * - MST 비가용: [결제, 멤버십, 주문, 송금]
 */
class QuickMenuFactory {

    /**
     * MST 가용성에 따라 동적으로 쿼드랜트메뉴 생성
     * @param context Context
     * @return 생성된 ShortcutInfoCompat 리스트
     */
    fun createQuickMenus(context: Context): List<ShortcutInfoCompat> {
        // The flag is read once, so the payment label and the list shape both use the same value.
        val isMstAvailable = isMstAvailable(context)

        // With MST available, the ids are payment, mst, membership, remit. Without it, mst is
        // dropped and order goes before remit, so the list still has four items.
        return if (isMstAvailable) {
            listOf(
                createPaymentItem(context, isMstAvailable = true),  // Payment
                createMstItem(context),                             // MST
                createMembershipItem(context),                      // 멤버십
                createRemitItem(context)                            // 송금
            )
        } else {
            listOf(
                createPaymentItem(context, isMstAvailable = false), // Payment
                createMembershipItem(context),                      // 멤버십
                createOrderItem(context),                           // Order
                createRemitItem(context)                            // 송금
            )
        }
    }

    /**
     * isMstAvailable only picks the label. The id, icon and deep link, which opens the qr
     * sub-menu, are the same in both cases.
     */
    private fun createPaymentItem(context: Context, isMstAvailable: Boolean): ShortcutInfoCompat {
        // MST 가용 여부에 따라 라벨 결정
        val labelResId = if (isMstAvailable) {
            R.string.quickmenu_payment_with_mst
        } else {
            R.string.quickmenu_payment_without_mst
        }

        // The id is "payment" in both variants; only the label string differs.
        return ShortcutInfoCompat.Builder(context, "payment")
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_quickmenu_payment))
            .setShortLabel(context.getString(labelResId))
            .setLongLabel(context.getString(labelResId))
            .setIntent(Intent(Intent.ACTION_VIEW, "naverpayapp://showservicemenu?menuName=payment&subMenuName=qr".toUri()).apply {
                // Every builder sets this same extra key, each with its own value.
                putExtra("extra_scheme_nclicks", "Mpayapp.quickmenu/menu.offpay")
            })
            .build()
    }

    private fun createMstItem(context: Context): ShortcutInfoCompat {
        // This item is only added when MST is available. It opens the same payment menu as the
        // payment item, but with the mst sub-menu.
        return ShortcutInfoCompat.Builder(context, "mst")
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_quickmenu_mst))
            .setShortLabel(context.getString(R.string.quickmenu_mst))
            .setLongLabel(context.getString(R.string.quickmenu_mst))
            .setIntent(Intent(Intent.ACTION_VIEW, "naverpayapp://showservicemenu?menuName=payment&subMenuName=mst".toUri()).apply {
                putExtra("extra_scheme_nclicks", "Mpayapp.quickmenu/menu.samsungpay")
            })
            .build()
    }

    /**
     * This item is in both lists: third with MST, second without.
     */
    private fun createMembershipItem(context: Context): ShortcutInfoCompat {
        return ShortcutInfoCompat.Builder(context, "membership")
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_quickmenu_membership))
            .setShortLabel(context.getString(R.string.quickmenu_membership))
            .setLongLabel(context.getString(R.string.quickmenu_membership))
            .setIntent(Intent(Intent.ACTION_VIEW, "naverpayapp://showservicemenu?menuName=payment&subMenuName=membership".toUri()).apply {
                putExtra("extra_scheme_nclicks", "Mpayapp.quickmenu/menu.membership")
            })
            .build()
    }

    /**
     * This is always the last item. Its deep link targets the remit menu with no sub-menu
     * parameter.
     */
    private fun createRemitItem(context: Context): ShortcutInfoCompat {
        return ShortcutInfoCompat.Builder(context, "remit")
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_quickmenu_remit))
            .setShortLabel(context.getString(R.string.quickmenu_remit))
            .setLongLabel(context.getString(R.string.quickmenu_remit))
            .setIntent(Intent(Intent.ACTION_VIEW, "naverpayapp://showservicemenu?menuName=remit".toUri()).apply {
                putExtra("extra_scheme_nclicks", "Mpayapp.quickmenu/menu.remit")
            })
            .build()
    }

    /**
     * This item is only built when MST is unavailable, and it takes the slot the MST item frees.
     */
    private fun createOrderItem(context: Context): ShortcutInfoCompat {
        return ShortcutInfoCompat.Builder(context, "order")
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_quickmenu_order))
            .setShortLabel(context.getString(R.string.quickmenu_order))
            .setLongLabel(context.getString(R.string.quickmenu_order))
            .setIntent(Intent(Intent.ACTION_VIEW, "naverpayapp://showservicemenu?menuName=order".toUri()).apply {
                putExtra("extra_scheme_nclicks", "Mpayapp.quickmenu/menu.order")
            })
            .build()
    }

    /**
     * 새로 생성된 ShortcutInfoCompat로 모든 앱 단축키를 업데이트
     */
    fun updateShortcuts(context: Context) {
        // Removing first means a shortcut id that is missing from the new list, such as mst or
        // order, does not linger after availability flips.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        val newShortcuts = createQuickMenus(context)
        ShortcutManagerCompat.addDynamicShortcuts(context, newShortcuts)
    }

    private fun isMstAvailable(context: Context): Boolean {
        // A new checker is built with a null argument on each call, and its cached availability
        // for this context is returned.
        return MstAvailabilityChecker(null).isAvailableInCache(context)
    }
}
