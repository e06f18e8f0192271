/*
 * Keeps typed references to the views of the coupon_widget2 layout: a FrameLayout root plus
 * twenty-three required children, which are image, text, FrameLayout and LinearLayout views.
 * inflate creates the layout without letting the inflater attach it and passes the root to bind.
 * bind looks up each child by id in a fixed order. It throws a NullPointerException for the first
 * id it cannot find, and builds the holder once all are present. The root is stored twice, as
 * rootView and as rootWidgetLayout, so both fields point to the same FrameLayout.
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
 * Every field is final and set only by the constructor, so an instance stays tied to the one view
 * tree it was bound to. Binding a newly inflated tree needs a new instance.
 */
public final class CouponWidgetBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView couponBrandLogoImage;

  @NonNull
  public final TextView couponBrandLogoText;

  @NonNull
  public final TextView couponGroupSlashText;

  /**
   * couponIndex is declared as a LinearLayout, not a FrameLayout. The view under this id must have
   * that class for bind to succeed.
   */
  @NonNull
  public final LinearLayout couponIndex;

  @NonNull
  public final ImageView couponItemImage;

  @NonNull
  public final ImageView couponLogoBackground;

  @NonNull
  public final ImageView couponOpacityView;

  @NonNull
  public final TextView currentIndexText;

  @NonNull
  public final TextView ddayView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout frameCouponBrandLogoImage;

  @NonNull
  public final FrameLayout frameCouponBrandLogoText;

  @NonNull
  public final FrameLayout frameCouponIndex;

  @NonNull
  public final FrameLayout frameDDay;

  /**
   * frameError is a LinearLayout, even though its neighbours are FrameLayouts. The cast in bind
   * holds it to that type.
   */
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
   * This is the root view itself, not a child: bind casts rootView and passes it here, so this
   * field and rootView are the same object.
   */
  @NonNull
  public final FrameLayout rootWidgetLayout;

  @NonNull
  public final TextView sizeOfCouponText;

  @NonNull
  public final ImageView stampImageView;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * The twenty-five parameters are stored unchecked, in the same order as bind's call. When a view
   * is added or removed, the field, this parameter list and that call must all change together.
   */
  public CouponWidgetBinding2(@NonNull FrameLayout rootView, @NonNull ImageView couponBrandLogoImage,
      @NonNull TextView couponBrandLogoText, @NonNull TextView couponGroupSlashText,
      @NonNull LinearLayout couponIndex, @NonNull ImageView couponItemImage,
      @NonNull ImageView couponLogoBackground, @NonNull ImageView couponOpacityView,
      @NonNull TextView currentIndexText, @NonNull TextView ddayView, @NonNull TextView emptyText,
      @NonNull FrameLayout frameCouponBrandLogoImage, @NonNull FrameLayout frameCouponBrandLogoText,
      @NonNull FrameLayout frameCouponIndex, @NonNull FrameLayout frameDDay,
      @NonNull LinearLayout frameError, @NonNull FrameLayout frameErrorNPayLogo,
      @NonNull FrameLayout frameNPayLogoText, @NonNull FrameLayout frameStampImageView,
      @NonNull TextView loginButton, @NonNull TextView notFoundText,
      @NonNull FrameLayout rootWidgetLayout, @NonNull TextView sizeOfCouponText,
      @NonNull ImageView stampImageView, @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.couponBrandLogoImage = couponBrandLogoImage;
    this.couponBrandLogoText = couponBrandLogoText;
    this.couponGroupSlashText = couponGroupSlashText;
    this.couponIndex = couponIndex;
    this.couponItemImage = couponItemImage;
    this.couponLogoBackground = couponLogoBackground;
    this.couponOpacityView = couponOpacityView;
    this.currentIndexText = currentIndexText;
    this.ddayView = ddayView;
    this.emptyText = emptyText;
    this.frameCouponBrandLogoImage = frameCouponBrandLogoImage;
    this.frameCouponBrandLogoText = frameCouponBrandLogoText;
    this.frameCouponIndex = frameCouponIndex;
    this.frameDDay = frameDDay;
    this.frameError = frameError;
    this.frameErrorNPayLogo = frameErrorNPayLogo;
    this.frameNPayLogoText = frameNPayLogoText;
    this.frameStampImageView = frameStampImageView;
    this.loginButton = loginButton;
    this.notFoundText = notFoundText;
    this.rootWidgetLayout = rootWidgetLayout;
    this.sizeOfCouponText = sizeOfCouponText;
    this.stampImageView = stampImageView;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated FrameLayout root rather than the
    // parent, which bind needs. A non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.coupon_widget2, parent, false);
    // Attaching needs a non-null parent. The root is added before bind runs, so if a required
    // child is missing the root stays attached even though the exception escapes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponWidgetBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup sets id first and breaks on null, so the code after this block always reports
    // the id that failed. For example, if both couponIndex and widgetBackground are missing, the
    // search stops at couponIndex, the fourth lookup, and that name is reported.
    missingId: {
      id = R.id.couponBrandLogoImage;
      // The found view is cast to the type on the left. A view with this id but another class
      // throws a ClassCastException here, not the missing-view error.
      ImageView couponBrandLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (couponBrandLogoImage == null) {
        break missingId;
      }

      id = R.id.couponBrandLogoText;
      TextView couponBrandLogoText = ViewBindings.findChildViewById(rootView, id);
      if (couponBrandLogoText == null) {
        break missingId;
      }

      id = R.id.couponGroupSlashText;
      TextView couponGroupSlashText = ViewBindings.findChildViewById(rootView, id);
      if (couponGroupSlashText == null) {
        break missingId;
      }

      id = R.id.couponIndex;
      LinearLayout couponIndex = ViewBindings.findChildViewById(rootView, id);
      if (couponIndex == null) {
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

      id = R.id.currentIndexText;
      TextView currentIndexText = ViewBindings.findChildViewById(rootView, id);
      if (currentIndexText == null) {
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

      id = R.id.frameCouponIndex;
      FrameLayout frameCouponIndex = ViewBindings.findChildViewById(rootView, id);
      if (frameCouponIndex == null) {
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

      // The root is cast rather than looked up, because it is rootWidgetLayout itself and not one
      // of its children. If the root is not a FrameLayout, a ClassCastException is thrown at this
      // point, before the lookups that follow.
      FrameLayout rootWidgetLayout = (FrameLayout) rootView;

      id = R.id.sizeOfCouponText;
      TextView sizeOfCouponText = ViewBindings.findChildViewById(rootView, id);
      if (sizeOfCouponText == null) {
        break missingId;
      }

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

      // Reached only after all twenty-three lookups succeed. rootView and rootWidgetLayout are the
      // same object, passed twice.
      return new CouponWidgetBinding2((FrameLayout) rootView, couponBrandLogoImage,
          couponBrandLogoText, couponGroupSlashText, couponIndex, couponItemImage,
          couponLogoBackground, couponOpacityView, currentIndexText, ddayView, emptyText,
          frameCouponBrandLogoImage, frameCouponBrandLogoText, frameCouponIndex, frameDDay,
          frameError, frameErrorNPayLogo, frameNPayLogoText, frameStampImageView, loginButton,
          notFoundText, rootWidgetLayout, sizeOfCouponText, stampImageView, widgetBackground);
    }
    // getResourceName converts the id left by the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
