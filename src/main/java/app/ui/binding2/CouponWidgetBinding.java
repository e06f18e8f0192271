/*
 * View binding for the coupon_widget layout: it holds typed references to the root RelativeLayout
 * and 24 descendant views. The inflate methods build the view tree from the layout and pass its
 * root to bind. bind looks up every required view by ID in a fixed order and constructs the
 * binding only when all are found. A missing view ends the lookup and raises a
 * NullPointerException naming the first absent ID. The binding keeps no other state; its fields
 * are final and set once by the constructor.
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
 * 쿠폰 위젯 바인딩 코드
 */
public final class CouponWidgetBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The same object as rootWidgetLayout; bind passes the inflated root for both.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView barCodeView;

    @NonNull
    public final ImageView couponBrandLogoImage;

    @NonNull
    public final TextView couponBrandLogoText;

    /**
     * Present only in this binding, along with currentIndexText, frameCouponIndex, frameDDay and
     * sizeOfCouponText; CouponWidgetCompactBinding has none of these five.
     */
    @NonNull
    public final TextView couponGroupSlashText;

    @NonNull
    public final ImageView couponItemImage;

    @NonNull
    public final TextView couponItemName;

    @NonNull
    public final ImageView couponLogoBackground;

    @NonNull
    public final ImageView couponOpacityView;

    @NonNull
    public final TextView currentIndexText;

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
    public final LinearLayout frameCouponIndex;

    @NonNull
    public final FrameLayout frameDDay;

    @NonNull
    public final FrameLayout frameErrorNPayLogo;

    @NonNull
    public final LinearLayout frameErrorView;

    @NonNull
    public final TextView notFoundCouponText;

    /**
     * Not a separate child: bind assigns the root view itself here, so it needs no ID lookup and
     * can never be reported missing.
     */
    @NonNull
    public final RelativeLayout rootWidgetLayout;

    @NonNull
    public final TextView sizeOfCouponText;

    @NonNull
    public final ImageView stampImageView;

    @NonNull
    public final TextView unauthenticatedText;

    @NonNull
    public final ImageView widgetBackground;

    /**
     * Stores the references as given without checking them. The NonNull annotations are not
     * enforced at runtime, so only bind ensures that none is null and that all come from one
     * inflated tree.
     */
    public CouponWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barCodeView,
                                @NonNull ImageView couponBrandLogoImage, @NonNull TextView couponBrandLogoText,
                                @NonNull TextView couponGroupSlashText, @NonNull ImageView couponItemImage,
                                @NonNull TextView couponItemName, @NonNull ImageView couponLogoBackground,
                                @NonNull ImageView couponOpacityView, @NonNull TextView currentIndexText,
                                @NonNull TextView ddayView, @NonNull TextView emptyCouponText,
                                @NonNull FrameLayout frameBarcodeView, @NonNull FrameLayout frameBrandLogo,
                                @NonNull RelativeLayout frameCouponContent,
                                @NonNull RelativeLayout frameCouponContentUpper,
                                @NonNull LinearLayout frameCouponIndex, @NonNull FrameLayout frameDDay,
                                @NonNull FrameLayout frameErrorNPayLogo, @NonNull LinearLayout frameErrorView,
                                @NonNull TextView notFoundCouponText, @NonNull RelativeLayout rootWidgetLayout,
                                @NonNull TextView sizeOfCouponText, @NonNull ImageView stampImageView,
                                @NonNull TextView unauthenticatedText, @NonNull ImageView widgetBackground) {
        this.rootView = rootView;
        this.barCodeView = barCodeView;
        this.couponBrandLogoImage = couponBrandLogoImage;
        this.couponBrandLogoText = couponBrandLogoText;
        this.couponGroupSlashText = couponGroupSlashText;
        this.couponItemImage = couponItemImage;
        this.couponItemName = couponItemName;
        this.couponLogoBackground = couponLogoBackground;
        this.couponOpacityView = couponOpacityView;
        this.currentIndexText = currentIndexText;
        this.ddayView = ddayView;
        this.emptyCouponText = emptyCouponText;
        this.frameBarcodeView = frameBarcodeView;
        this.frameBrandLogo = frameBrandLogo;
        this.frameCouponContent = frameCouponContent;
        this.frameCouponContentUpper = frameCouponContentUpper;
        this.frameCouponIndex = frameCouponIndex;
        this.frameDDay = frameDDay;
        this.frameErrorNPayLogo = frameErrorNPayLogo;
        this.frameErrorView = frameErrorView;
        this.notFoundCouponText = notFoundCouponText;
        this.rootWidgetLayout = rootWidgetLayout;
        this.sizeOfCouponText = sizeOfCouponText;
        this.stampImageView = stampImageView;
        this.unauthenticatedText = unauthenticatedText;
        this.widgetBackground = widgetBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Required by the ViewBinding interface; narrowed to RelativeLayout so callers get the
        // root's concrete type without a cast.
        return rootView;
    }

    /**
     * Inflate layout and call bind(rootView)
     */
    @NonNull

    public static CouponWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout params are not resolved against any parent
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static CouponWidgetBinding inflate(@NonNull LayoutInflater inflater,

                                              @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.coupon_widget;
        // Inflating with attachToRoot false makes inflate return the layout root rather than
        // parent. When parent is given, it still supplies layout params for that root.
        View root = inflater.inflate(id, parent, false);
        // Attaching is done by hand after inflation, so passing true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may still throw if the inflated layout lacks a required view, and in that case root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Build layout to java instance
     */
    @NonNull

    public static CouponWidgetBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the view
        // that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null, which skips the return and falls
        // through to the error; only a full set of views reaches the constructor.
        missingId:
        {
            id = R.id.barCodeView;
            // findChildViewById searches the root's descendants. A view found under this ID but of
            // another class throws ClassCastException here instead of the missing-view error.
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
            id = R.id.couponGroupSlashText;
            TextView couponGroupSlashText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponGroupSlashText == null) break missingId;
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
            id = R.id.currentIndexText;
            TextView currentIndexText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (currentIndexText == null) break missingId;
            id = R.id.ddayView;
            TextView ddayView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // Lookups run in declaration order, so the first absent ID is the one reported. If
            // both ddayView and widgetBackground were missing, the message would name ddayView.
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
            // frameCouponContent and frameCouponContentUpper must be RelativeLayouts in the
            // layout; changing their class in XML requires changing the field types here too.
            RelativeLayout frameCouponContent = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameCouponContent == null) break missingId;
            id = R.id.frameCouponContentUpper;
            RelativeLayout frameCouponContentUpper = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameCouponContentUpper == null) break missingId;
            id = R.id.frameCouponIndex;
            LinearLayout frameCouponIndex = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameCouponIndex == null) break missingId;
            id = R.id.frameDDay;
            FrameLayout frameDDay = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    id);
            if (frameDDay == null) break missingId;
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
            // A root of any other class throws ClassCastException at this cast, once the earlier
            // twenty lookups have succeeded.
            RelativeLayout rootWidgetLayout = (RelativeLayout) rootView;

            id = R.id.sizeOfCouponText;
            TextView sizeOfCouponText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sizeOfCouponText == null) break missingId;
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
            // widgetBackground is the last required view; reaching the return means all 24 lookups
            // found a view.
            if (widgetBackground == null) break missingId;

            // Arguments must follow the constructor's parameter order. Several neighbours share a
            // type, so a swap would still compile but bind the wrong view.
            return new CouponWidgetBinding((RelativeLayout) rootView, barCodeView, couponBrandLogoImage,
                    couponBrandLogoText, couponGroupSlashText, couponItemImage, couponItemName,
                    couponLogoBackground, couponOpacityView, currentIndexText, ddayView,
                    emptyCouponText, frameBarcodeView, frameBrandLogo, frameCouponContent,
                    frameCouponContentUpper, frameCouponIndex, frameDDay, frameErrorNPayLogo,
                    frameErrorView, notFoundCouponText, rootWidgetLayout, sizeOfCouponText,
                    stampImageView, unauthenticatedText, widgetBackground);
        }
        // getResourceName turns the numeric ID into the resource's full name, in
        // package:type/entry form, so the message shows which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partially built
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
