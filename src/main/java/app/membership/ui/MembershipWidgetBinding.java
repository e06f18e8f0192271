/*
 * Binds the membership_widget layout, whose root is a RelativeLayout, to one typed field per view.
 * The fields include two bar code images, several text views, logo and background images, and
 * LinearLayout and FrameLayout containers, one named for an error view. The inflate methods create
 * the hierarchy and pass its root to bind. bind checks each child id in a fixed order and either
 * returns a binding with all fields set or throws naming the first missing id. rootView and
 * rootWidgetLayout both hold the root.
 */
package app.membership.ui;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import resources.R;

public final class MembershipWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView barCodeView;

  @NonNull
  public final ImageView dummyBarCodeView;

  @NonNull
  public final TextView emptyMembershipText;

  /**
   * Here frameAttribute is a LinearLayout, while the other membership widget bindings type a field
   * of the same name as FrameLayout. Code shared across these bindings cannot treat the field as
   * one type.
   */
  @NonNull
  public final LinearLayout frameAttribute;

  @NonNull
  public final FrameLayout frameBarcodeView;

  /**
   * This is a FrameLayout, filled from the id frameErrorPayLogo. The login widget binding types
   * its field of the same name as a LinearLayout.
   */
  @NonNull
  public final FrameLayout frameErrorNPayLogo;

  @NonNull
  public final LinearLayout frameErrorView;

  @NonNull
  public final LinearLayout frameMembershipLogo;

  @NonNull
  public final TextView membershipAttrNameText;

  @NonNull
  public final TextView membershipAttrValueText;

  @NonNull
  public final TextView membershipCustomName;

  @NonNull
  public final ImageView membershipLogo;

  @NonNull
  public final ImageView membershipLogoBackground;

  @NonNull
  public final TextView notFoundMembershipText;

  /**
   * Same RelativeLayout as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final RelativeLayout rootWidgetLayout;

  @NonNull
  public final TextView unauthenticatedText;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Stores all 18 views exactly as passed, without checks. bind is the path that guarantees none
   * of them is null.
   */
  public MembershipWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barCodeView, @NonNull ImageView dummyBarCodeView,
      @NonNull TextView emptyMembershipText, @NonNull LinearLayout frameAttribute,
      @NonNull FrameLayout frameBarcodeView, @NonNull FrameLayout frameErrorNPayLogo,
      @NonNull LinearLayout frameErrorView, @NonNull LinearLayout frameMembershipLogo,
      @NonNull TextView membershipAttrNameText, @NonNull TextView membershipAttrValueText,
      @NonNull TextView membershipCustomName, @NonNull ImageView membershipLogo,
      @NonNull ImageView membershipLogoBackground, @NonNull TextView notFoundMembershipText,
      @NonNull RelativeLayout rootWidgetLayout, @NonNull TextView unauthenticatedText,
      @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.barCodeView = barCodeView;
    this.dummyBarCodeView = dummyBarCodeView;
    this.emptyMembershipText = emptyMembershipText;
    this.frameAttribute = frameAttribute;
    this.frameBarcodeView = frameBarcodeView;
    this.frameErrorNPayLogo = frameErrorNPayLogo;
    this.frameErrorView = frameErrorView;
    this.frameMembershipLogo = frameMembershipLogo;
    this.membershipAttrNameText = membershipAttrNameText;
    this.membershipAttrValueText = membershipAttrValueText;
    this.membershipCustomName = membershipCustomName;
    this.membershipLogo = membershipLogo;
    this.membershipLogoBackground = membershipLogoBackground;
    this.notFoundMembershipText = notFoundMembershipText;
    this.rootWidgetLayout = rootWidgetLayout;
    this.unauthenticatedText = unauthenticatedText;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received. It is the same object as
    // rootWidgetLayout.
    return rootView;
  }

  @NonNull
  public static MembershipWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's top view, because the inflater
    // returns the parent when it attaches. The parent, if present, still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.membership_widget, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipWidgetBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its id below.
    int id;
    // Every lookup first records its id in id, so breaking out at any check leaves id naming the
    // view that was not found. The lookup order therefore decides which of several missing ids
    // gets reported.
    missingId: {
      id = R.id.barCodeView;
      // findChildViewById returns null when no descendant of rootView has this id. A descendant of
      // the wrong type fails in the cast with ClassCastException.
      ImageView barCodeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barCodeView == null) {
        break missingId;
      }

      id = R.id.dummyBarCodeView;
      ImageView dummyBarCodeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dummyBarCodeView == null) {
        break missingId;
      }

      id = R.id.emptyMembershipText;
      TextView emptyMembershipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMembershipText == null) {
        break missingId;
      }

      id = R.id.frameAttribute;
      LinearLayout frameAttribute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAttribute == null) {
        break missingId;
      }

      id = R.id.frameBarcodeView;
      FrameLayout frameBarcodeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBarcodeView == null) {
        break missingId;
      }

      // The lookup uses the id frameErrorPayLogo, so a failure here reports that name rather than
      // the field name.
      id = R.id.frameErrorPayLogo;
      FrameLayout frameErrorNPayLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameErrorNPayLogo == null) {
        break missingId;
      }

      id = R.id.frameErrorView;
      LinearLayout frameErrorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameErrorView == null) {
        break missingId;
      }

      id = R.id.frameMembershipLogo;
      LinearLayout frameMembershipLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMembershipLogo == null) {
        break missingId;
      }

      id = R.id.membershipAttrNameText;
      TextView membershipAttrNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipAttrNameText == null) {
        break missingId;
      }

      id = R.id.membershipAttrValueText;
      TextView membershipAttrValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipAttrValueText == null) {
        break missingId;
      }

      id = R.id.membershipCustomName;
      TextView membershipCustomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipCustomName == null) {
        break missingId;
      }

      id = R.id.membershipLogo;
      ImageView membershipLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (membershipLogo == null) {
        break missingId;
      }

      id = R.id.membershipLogoBackground;
      ImageView membershipLogoBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (membershipLogoBackground == null) {
        break missingId;
      }

      id = R.id.notFoundMembershipText;
      TextView notFoundMembershipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundMembershipText == null) {
        break missingId;
      }

      // The root is not its own child, so it is obtained by casting. This requires the layout's
      // root element to be a RelativeLayout.
      RelativeLayout rootWidgetLayout = (RelativeLayout) rootView;

      id = R.id.unauthenticatedText;
      TextView unauthenticatedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unauthenticatedText == null) {
        break missingId;
      }

      id = R.id.widgetBackground;
      ImageView widgetBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // Runs only after all 17 child lookups succeed. The same root is passed for both rootView
      // and rootWidgetLayout.
      return new MembershipWidgetBinding((RelativeLayout) rootView, barCodeView, dummyBarCodeView,
          emptyMembershipText, frameAttribute, frameBarcodeView, frameErrorNPayLogo, frameErrorView,
          frameMembershipLogo, membershipAttrNameText, membershipAttrValueText, membershipCustomName,
          membershipLogo, membershipLogoBackground, notFoundMembershipText, rootWidgetLayout,
          unauthenticatedText, widgetBackground);
    }
    // Converts the failed id into its package:type/entry resource name, which makes the missing
    // view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException that includes the resource name. No
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
