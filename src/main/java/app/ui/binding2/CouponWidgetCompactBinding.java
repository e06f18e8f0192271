/*
 * View binding for the coupon_widget_compact layout, holding the root RelativeLayout and 19
 * descendant views. It follows the same inflate-then-bind path as CouponWidgetBinding but has no
 * couponGroupSlashText, currentIndexText, frameCouponIndex, frameDDay or sizeOfCouponText, so code
 * that fills either widget cannot reach those five views here. bind resolves each required ID in
 * turn and throws a NullPointerException naming the first one it cannot find. Otherwise it returns
 * a binding whose final fields never change after construction.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import coupon.ui.R;

/**
 * Implements ViewBinding, so getRoot is the single entry point generic binding code uses to reach
 * the root view.
 */
public final class CouponWidgetCompactBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Refers to the same object as rootWidgetLayout, since bind casts the one root view for both.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView barCodeView;

    @NonNull
    public final ImageView couponBrandLogoImage;

    @NonNull
    public final TextView couponBrandLogoText;

    @NonNull
    public final ImageView couponItemImage;

    @NonNull
    public final TextView couponItemName;

    @NonNull
    public final ImageView couponLogoBackground;

    @NonNull
    public final ImageView couponOpacityView;

    @NonNull
    public final TextView ddayView;

    @NonNull
    public final TextView emptyCouponText;

    @NonNull
    public final FrameLayout frameBarcodeView;

    @NonNull
    public final FrameLayout frameBrandLogo;

    @NonNull
    public final RelativeLayout frameCouponContent;

    @NonNull
    public final RelativeLayout frameCouponContentUpper;

    @NonNull
    public final FrameLayout frameErrorNPayLogo;

    @NonNull
    public final LinearLayout frameErrorView;

    @NonNull
    public final TextView notFoundCouponText;

    /**
     * Assigned from the root itself inside bind, so it is never looked up by ID and cannot appear
     * in the missing-view message.
     */
    @NonNull
    public final RelativeLayout rootWidgetLayout;

    @NonNull
    public final ImageView stampImageView;

    @NonNull
    public final TextView unauthenticatedText;

    @NonNull
    public final ImageView widgetBackground;

    /**
     * Takes every reference unchecked. The NonNull annotations are hints to tools, not runtime
     * checks, so a binding built outside bind may hold nulls.
     */
    public CouponWidgetCompactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barCodeView,
                                       @NonNull ImageView couponBrandLogoImage,
                                       @NonNull TextView couponBrandLogoText,
                                       @NonNull ImageView couponItemImage, @NonNull TextView couponItemName,
                                       @NonNull ImageView couponLogoBackground,
                                       @NonNull ImageView couponOpacityView, @NonNull TextView ddayView,
                                       @NonNull TextView emptyCouponText,
                                       @NonNull FrameLayout frameBarcodeView,
                                       @NonNull FrameLayout frameBrandLogo,
                                       @NonNull RelativeLayout frameCouponContent,
                                       @NonNull RelativeLayout frameCouponContentUpper,
                                       @NonNull FrameLayout frameErrorNPayLogo,
                                       @NonNull LinearLayout frameErrorView,
                                       @NonNull TextView notFoundCouponText,
                                       @NonNull RelativeLayout rootWidgetLayout,
                                       @NonNull ImageView stampImageView,
                                       @NonNull TextView unauthenticatedText,
                                       @NonNull ImageView widgetBackground) {
        this.rootView = rootView;
        this.barCodeView = barCodeView;
        this.couponBrandLogoImage = couponBrandLogoImage;
        this.couponBrandLogoText = couponBrandLogoText;
        this.couponItemImage = couponItemImage;
        this.couponItemName = couponItemName;
        this.couponLogoBackground = couponLogoBackground;
        this.couponOpacityView = couponOpacityView;
        this.ddayView = ddayView;
        this.emptyCouponText = emptyCouponText;
        this.frameBarcodeView = frameBarcodeView;
        this.frameBrandLogo = frameBrandLogo;
        this.frameCouponContent = frameCouponContent;
        this.frameCouponContentUpper = frameCouponContentUpper;
        this.frameErrorNPayLogo = frameErrorNPayLogo;
        this.frameErrorView = frameErrorView;
        this.notFoundCouponText = notFoundCouponText;
        this.rootWidgetLayout = rootWidgetLayout;
        this.stampImageView = stampImageView;
        this.unauthenticatedText = unauthenticatedText;
        this.widgetBackground = widgetBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows the ViewBinding return type to RelativeLayout, giving callers the root's
        // concrete class.
        return rootView;
    }

    /**
     * Inflate layout and call bind(rootView)
     */
    @NonNull

    public static CouponWidgetCompactBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are dropped and the view stays
        // detached until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static CouponWidgetCompactBinding inflate(@NonNull LayoutInflater inflater,

                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.coupon_widget_compact;
        // attachToRoot is false, so the returned view is the layout root itself; parent, if not
        // null, only supplies the layout params it is given.
        View root = inflater.inflate(id, parent, false);
        // Needs a non-null parent: true with a null parent throws NullPointerException. The root
        // is added before bind runs, so a later bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Build layout to java instance
     */
    @NonNull

    public static CouponWidgetCompactBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, which becomes the reported ID when the block is
        // left early.
        int id;
        // Breaking out of this labeled block skips the constructor call and goes straight to the
        // error code after it.
        missingId:
        {
            id = R.id.barCodeView;
            // Searches the descendants of rootView, not rootView itself. A found view whose class
            // differs from the cast type throws ClassCastException instead of the missing-view
            // error.
            ImageView barCodeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (barCodeView == null) break missingId;
            id = R.id.couponBrandLogoImage;
            ImageView couponBrandLogoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (couponBrandLogoImage == null) break missingId;
            id = R.id.couponBrandLogoText;
            TextView couponBrandLogoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponBrandLogoText == null) break missingId;
            id = R.id.couponItemImage;
            ImageView couponItemImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (couponItemImage == null) break missingId;
            id = R.id.couponItemName;
            TextView couponItemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponItemName == null) break missingId;
            id = R.id.couponLogoBackground;
            ImageView couponLogoBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (couponLogoBackground == null) break missingId;
            id = R.id.couponOpacityView;
            ImageView couponOpacityView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (couponOpacityView == null) break missingId;
            id = R.id.ddayView;
            TextView ddayView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // The order of lookups decides which ID is reported: with both ddayView and
            // stampImageView absent, the lookup stops at ddayView and names it.
            if (ddayView == null) break missingId;
            id = R.id.emptyCouponText;
            TextView emptyCouponText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyCouponText == null) break missingId;
            id = R.id.frameBarcodeView;
            FrameLayout frameBarcodeView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameBarcodeView == null) break missingId;
            id = R.id.frameBrandLogo;
            FrameLayout frameBrandLogo = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameBrandLogo == null) break missingId;
            id = R.id.frameCouponContent;
            // Both content frames must be RelativeLayouts in the compact layout; a different class
            // in XML would need matching field types.
            RelativeLayout frameCouponContent = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameCouponContent == null) break missingId;
            id = R.id.frameCouponContentUpper;
            RelativeLayout frameCouponContentUpper = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameCouponContentUpper == null) break missingId;
            id = R.id.frameErrorNPayLogo;
            FrameLayout frameErrorNPayLogo = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameErrorNPayLogo == null) break missingId;
            id = R.id.frameErrorView;
            LinearLayout frameErrorView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameErrorView == null) break missingId;
            id = R.id.notFoundCouponText;
            TextView notFoundCouponText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (notFoundCouponText == null) break missingId;
            // The root must be a RelativeLayout. Another class throws ClassCastException here once
            // the preceding sixteen lookups have found their views.
            RelativeLayout rootWidgetLayout = (RelativeLayout) rootView;

            id = R.id.stampImageView;
            ImageView stampImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (stampImageView == null) break missingId;
            id = R.id.unauthenticatedText;
            TextView unauthenticatedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (unauthenticatedText == null) break missingId;
            id = R.id.widgetBackground;
            ImageView widgetBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            // Last of the 19 lookups; passing it means every required view exists.
            if (widgetBackground == null) break missingId;

            // Arguments follow the constructor's parameter order. Many adjacent parameters share a
            // type, so a misplaced argument would compile and bind the wrong view.
            return new CouponWidgetCompactBinding((RelativeLayout) rootView, barCodeView, couponBrandLogoImage,
                    couponBrandLogoText, couponItemImage, couponItemName, couponLogoBackground,
                    couponOpacityView, ddayView, emptyCouponText, frameBarcodeView, frameBrandLogo,
                    frameCouponContent, frameCouponContentUpper, frameErrorNPayLogo, frameErrorView,
                    notFoundCouponText, rootWidgetLayout, stampImageView, unauthenticatedText,
                    widgetBackground);
        }
        // Turns the numeric ID into its full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers get either a complete binding or an exception, never one with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
