package listener;

import android.view.View;
import android.view.ViewGroup;

import ticket.CouponItem;

/**
 * Clicks in the ticket coupon list: the header item, a coupon, and the header's "more" link; and
 * the row view to use for coupons.
 */
public interface CouponActionListener {
    void onCouponSelected(CouponItem item);

    void onCouponClick(CouponItem item);

    View inflateCouponItem(ViewGroup parent);

    void onMoreClick();
}
