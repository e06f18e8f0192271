/*
 * Keeps typed references to the views of the coupon_widget_compact2 layout: a FrameLayout root and
 * eighteen looked-up children. It follows the same scheme as CouponWidgetBinding2 but has no
 * couponGroupSlashText, couponIndex, currentIndexText, frameCouponIndex or sizeOfCouponText.
 * inflate creates the layout detached from the inflater's point of view and calls bind. bind
 * checks the children in a fixed order and raises a NullPointerException for the first one
 * missing. The root fills both rootView and rootWidgetLayout.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import coupon.ui.R;

/**
 * Fields are final and assigned once, so each instance keeps pointing at the tree it was bound to.
 */
public final class CouponWidgetCompactBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView couponBrandLogoImage;

  @NonNull
  public final TextView couponBrandLogoText;

  @NonNull
  public final ImageView couponItemImage;

  @NonNull
  public final ImageView couponLogoBackground;

  @NonNull
  public final ImageView couponOpacityView;

  @NonNull
  public final TextView ddayView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout frameCouponBrandLogoImage;

  @NonNull
  public final FrameLayout frameCouponBrandLogoText;

  @NonNull
  public final FrameLayout frameDDay;

  @NonNull
  public final LinearLayout frameError;

  @NonNull
  public final FrameLayout frameErrorNPayLogo;

  @NonNull
  public final FrameLayout frameNPayLogoText;

  @NonNull
  public final FrameLayout frameStampImageView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView notFoundText;

  /**
   * This holds the same FrameLayout as rootView, because bind casts the root into it instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout rootWidgetLayout;

  @NonNull
  public final ImageView stampImageView;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Stores twenty arguments unchecked, in the order bind passes them. That order, the fields and
   * the call in bind have to stay in step.
   */
  public CouponWidgetCompactBinding2(@NonNull FrameLayout rootView,
      @NonNull ImageView couponBrandLogoImage, @NonNull TextView couponBrandLogoText,
      @NonNull ImageView couponItemImage, @NonNull ImageView couponLogoBackground,
      @NonNull ImageView couponOpacityView, @NonNull TextView ddayView,
      @NonNull TextView emptyText, @NonNull FrameLayout frameCouponBrandLogoImage,
      @NonNull FrameLayout frameCouponBrandLogoText, @NonNull FrameLayout frameDDay,
      @NonNull LinearLayout frameError, @NonNull FrameLayout frameErrorNPayLogo,
      @NonNull FrameLayout frameNPayLogoText, @NonNull FrameLayout frameStampImageView,
      @NonNull TextView loginButton, @NonNull TextView notFoundText,
      @NonNull FrameLayout rootWidgetLayout, @NonNull ImageView stampImageView,
      @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.couponBrandLogoImage = couponBrandLogoImage;
    this.couponBrandLogoText = couponBrandLogoText;
    this.couponItemImage = couponItemImage;
    this.couponLogoBackground = couponLogoBackground;
    this.couponOpacityView = couponOpacityView;
    this.ddayView = ddayView;
    this.emptyText = emptyText;
    this.frameCouponBrandLogoImage = frameCouponBrandLogoImage;
    this.frameCouponBrandLogoText = frameCouponBrandLogoText;
    this.frameDDay = frameDDay;
    this.frameError = frameError;
    this.frameErrorNPayLogo = frameErrorNPayLogo;
    this.frameNPayLogoText = frameNPayLogoText;
    this.frameStampImageView = frameStampImageView;
    this.loginButton = loginButton;
    this.notFoundText = notFoundText;
    this.rootWidgetLayout = rootWidgetLayout;
    this.stampImageView = stampImageView;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponWidgetCompactBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponWidgetCompactBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the compact layout's own root instead of the parent. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.coupon_widget_compact2, parent, false);
    // parent must not be null when attachToParent is true. The root is attached before bind, so it
    // remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponWidgetCompactBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null from any lookup leaves this block with id holding that lookup's id. For example, if
    // ddayView and loginButton are both missing, ddayView is checked sixth, so it is the one
    // named.
    missingId: {
      id = R.id.couponBrandLogoImage;
      // The unchecked cast to the left-hand type throws a ClassCastException if the view with this
      // id has a different class.
      ImageView couponBrandLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (couponBrandLogoImage == null) {
        break missingId;
      }

      id = R.id.couponBrandLogoText;
      TextView couponBrandLogoText = ViewBindings.findChildViewById(rootView, id);
      if (couponBrandLogoText == null) {
        break missingId;
      }

      id = R.id.couponItemImage;
      ImageView couponItemImage = ViewBindings.findChildViewById(rootView, id);
      if (couponItemImage == null) {
        break missingId;
      }

      id = R.id.couponLogoBackground;
      ImageView couponLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponLogoBackground == null) {
        break missingId;
      }

      id = R.id.couponOpacityView;
      ImageView couponOpacityView = ViewBindings.findChildViewById(rootView, id);
      if (couponOpacityView == null) {
        break missingId;
      }

      id = R.id.ddayView;
      TextView ddayView = ViewBindings.findChildViewById(rootView, id);
      if (ddayView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.frameCouponBrandLogoImage;
      FrameLayout frameCouponBrandLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (frameCouponBrandLogoImage == null) {
        break missingId;
      }

      id = R.id.frameCouponBrandLogoText;
      FrameLayout frameCouponBrandLogoText = ViewBindings.findChildViewById(rootView, id);
      if (frameCouponBrandLogoText == null) {
        break missingId;
      }

      id = R.id.frameDDay;
      FrameLayout frameDDay = ViewBindings.findChildViewById(rootView, id);
      if (frameDDay == null) {
        break missingId;
      }

      id = R.id.frameError;
      LinearLayout frameError = ViewBindings.findChildViewById(rootView, id);
      if (frameError == null) {
        break missingId;
      }

      id = R.id.frameErrorNPayLogo;
      FrameLayout frameErrorNPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorNPayLogo == null) {
        break missingId;
      }

      id = R.id.frameNPayLogoText;
      FrameLayout frameNPayLogoText = ViewBindings.findChildViewById(rootView, id);
      if (frameNPayLogoText == null) {
        break missingId;
      }

      id = R.id.frameStampImageView;
      FrameLayout frameStampImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameStampImageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.notFoundText;
      TextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because it is this view itself. A root that
      // is not a FrameLayout fails at this point, after the earlier lookups have passed.
      FrameLayout rootWidgetLayout = (FrameLayout) rootView;

      id = R.id.stampImageView;
      ImageView stampImageView = ViewBindings.findChildViewById(rootView, id);
      if (stampImageView == null) {
        break missingId;
      }

      id = R.id.widgetBackground;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // Only a complete set of eighteen children reaches this line. The root appears twice, as
      // rootView and rootWidgetLayout.
      return new CouponWidgetCompactBinding2((FrameLayout) rootView, couponBrandLogoImage,
          couponBrandLogoText, couponItemImage, couponLogoBackground, couponOpacityView, ddayView,
          emptyText, frameCouponBrandLogoImage, frameCouponBrandLogoText, frameDDay, frameError,
          frameErrorNPayLogo, frameNPayLogoText, frameStampImageView, loginButton, notFoundText,
          rootWidgetLayout, stampImageView, widgetBackground);
    }
    // The message uses the resource name of the id that stopped the search, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
