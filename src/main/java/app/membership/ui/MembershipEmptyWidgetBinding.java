/*
 * Binds the membership_empty_widget layout, whose root is a FrameLayout, to one field per view: an
 * image for a bar code, several FrameLayout containers, a LinearLayout for the logo area, logo and
 * background images, and texts including one used as a login control. inflate builds the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up each child by id in
 * turn and throws on the first one that is missing. The root fills two fields, rootView and
 * rootWidgetLayout, so both refer to one object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import resources.R;

public final class MembershipEmptyWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView barCodeView;

  @NonNull
  public final TextView emptyMembershipText;

  @NonNull
  public final FrameLayout frameAttribute;

  @NonNull
  public final FrameLayout frameBarcode;

  @NonNull
  public final FrameLayout frameMembershipBottom;

  @NonNull
  public final FrameLayout frameMembershipInfo;

  /**
   * Unlike the frame fields around it, this one is a LinearLayout, and bind casts it as one.
   */
  @NonNull
  public final LinearLayout frameMembershipLogo;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final ImageView membershipAttrLogo;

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
   * This is the same FrameLayout as rootView, because bind takes it from the root by casting
   * instead of searching the children.
   */
  @NonNull
  public final FrameLayout rootWidgetLayout;

  @NonNull
  public final ImageView widgetBackground;

  public MembershipEmptyWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView barCodeView, @NonNull TextView emptyMembershipText,
      @NonNull FrameLayout frameAttribute, @NonNull FrameLayout frameBarcode,
      @NonNull FrameLayout frameMembershipBottom, @NonNull FrameLayout frameMembershipInfo,
      @NonNull LinearLayout frameMembershipLogo, @NonNull TextView loginButton,
      @NonNull ImageView membershipAttrLogo, @NonNull TextView membershipAttrValueText,
      @NonNull TextView membershipCustomName, @NonNull ImageView membershipLogo,
      @NonNull ImageView membershipLogoBackground, @NonNull TextView notFoundMembershipText,
      @NonNull FrameLayout rootWidgetLayout, @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.barCodeView = barCodeView;
    this.emptyMembershipText = emptyMembershipText;
    this.frameAttribute = frameAttribute;
    this.frameBarcode = frameBarcode;
    this.frameMembershipBottom = frameMembershipBottom;
    this.frameMembershipInfo = frameMembershipInfo;
    this.frameMembershipLogo = frameMembershipLogo;
    this.loginButton = loginButton;
    this.membershipAttrLogo = membershipAttrLogo;
    this.membershipAttrValueText = membershipAttrValueText;
    this.membershipCustomName = membershipCustomName;
    this.membershipLogo = membershipLogo;
    this.membershipLogoBackground = membershipLogoBackground;
    this.notFoundMembershipText = notFoundMembershipText;
    this.rootWidgetLayout = rootWidgetLayout;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout that was passed to bind; callers add this view, not any single
    // child, to a container.
    return rootView;
  }

  @NonNull
  public static MembershipEmptyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Layout parameters on the root element then have no container to
    // be applied against, and the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipEmptyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams suited to that
    // parent while still returning the inflated root. addView below then attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.membership_empty_widget, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipEmptyWidgetBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its id below.
    int id;
    // Each lookup stores its id in id before searching. When the block is left early, id still
    // holds the id that failed, and the message below is built from it.
    missingId: {
      id = R.id.barCodeView;
      // findChildViewById searches only below rootView, and returns null if nothing matches, so a
      // null here means the layout has no such child.
      ImageView barCodeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barCodeView == null) {
        break missingId;
      }

      id = R.id.emptyMembershipText;
      TextView emptyMembershipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMembershipText == null) {
        break missingId;
      }

      id = R.id.frameAttribute;
      FrameLayout frameAttribute = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAttribute == null) {
        break missingId;
      }

      id = R.id.frameBarcode;
      FrameLayout frameBarcode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBarcode == null) {
        break missingId;
      }

      id = R.id.frameMembershipBottom;
      FrameLayout frameMembershipBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMembershipBottom == null) {
        break missingId;
      }

      id = R.id.frameMembershipInfo;
      FrameLayout frameMembershipInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMembershipInfo == null) {
        break missingId;
      }

      id = R.id.frameMembershipLogo;
      // The view found under this id must be a LinearLayout. Any other type fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout frameMembershipLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMembershipLogo == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.membershipAttrLogo;
      ImageView membershipAttrLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (membershipAttrLogo == null) {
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

      // The root is not searched for because it is not its own child. The cast requires the root
      // to be a FrameLayout.
      FrameLayout rootWidgetLayout = (FrameLayout) rootView;

      id = R.id.widgetBackground;
      ImageView widgetBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for rootView, so both fields get the same
      // reference.
      return new MembershipEmptyWidgetBinding((FrameLayout) rootView, barCodeView,
          emptyMembershipText, frameAttribute, frameBarcode, frameMembershipBottom,
          frameMembershipInfo, frameMembershipLogo, loginButton, membershipAttrLogo,
          membershipAttrValueText, membershipCustomName, membershipLogo, membershipLogoBackground,
          notFoundMembershipText, rootWidgetLayout, widgetBackground);
    }
    // The id left over from the failed lookup is turned into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException that carries the view's resource name, so the missing
    // view shows up in the crash message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
