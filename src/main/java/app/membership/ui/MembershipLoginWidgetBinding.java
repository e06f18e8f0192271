/*
 * Binds the membership_login_widget layout to one typed field per view. Its root FrameLayout is
 * stored twice, as rootView and rootWidgetLayout. Besides a bar code image, logos, texts and a
 * login TextView, it holds FrameLayout and LinearLayout containers, some named for an empty
 * message, a login control and an error logo. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind resolves every child by id in a fixed order, builds the
 * binding only if all of them resolve, and otherwise throws with the first missing id.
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

public final class MembershipLoginWidgetBinding implements ViewBinding {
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
  public final FrameLayout frameEmptyMembershipText;

  /**
   * bind fills this field from the id frameErrorPayLogo, not from an id that matches the field
   * name. Renaming either one means changing that lookup too.
   */
  @NonNull
  public final LinearLayout frameErrorNPayLogo;

  /**
   * This frame and the loginButton TextView are separate views, so the frame and the button can be
   * shown, hidden or styled apart from each other.
   */
  @NonNull
  public final FrameLayout frameLoginButton;

  @NonNull
  public final FrameLayout frameMembershipBottom;

  @NonNull
  public final FrameLayout frameMembershipInfo;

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
  public final ImageView membershipDefaultLogo;

  @NonNull
  public final ImageView membershipLogo;

  @NonNull
  public final ImageView membershipLogoBackground;

  /**
   * bind fills this field from the id payLogo, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView nPayLogo;

  @NonNull
  public final TextView notFoundMembershipText;

  /**
   * This points to the same FrameLayout as rootView. Changes made through either field affect the
   * one root view.
   */
  @NonNull
  public final FrameLayout rootWidgetLayout;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Takes the 22 views in the same order that bind passes them, and stores them as they are.
   * Several neighbouring parameters share a type, so swapped arguments would still compile.
   */
  public MembershipLoginWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView barCodeView, @NonNull TextView emptyMembershipText,
      @NonNull FrameLayout frameAttribute, @NonNull FrameLayout frameBarcode,
      @NonNull FrameLayout frameEmptyMembershipText, @NonNull LinearLayout frameErrorNPayLogo,
      @NonNull FrameLayout frameLoginButton, @NonNull FrameLayout frameMembershipBottom,
      @NonNull FrameLayout frameMembershipInfo, @NonNull LinearLayout frameMembershipLogo,
      @NonNull TextView loginButton, @NonNull ImageView membershipAttrLogo,
      @NonNull TextView membershipAttrValueText, @NonNull TextView membershipCustomName,
      @NonNull ImageView membershipDefaultLogo, @NonNull ImageView membershipLogo,
      @NonNull ImageView membershipLogoBackground, @NonNull ImageView nPayLogo,
      @NonNull TextView notFoundMembershipText, @NonNull FrameLayout rootWidgetLayout,
      @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.barCodeView = barCodeView;
    this.emptyMembershipText = emptyMembershipText;
    this.frameAttribute = frameAttribute;
    this.frameBarcode = frameBarcode;
    this.frameEmptyMembershipText = frameEmptyMembershipText;
    this.frameErrorNPayLogo = frameErrorNPayLogo;
    this.frameLoginButton = frameLoginButton;
    this.frameMembershipBottom = frameMembershipBottom;
    this.frameMembershipInfo = frameMembershipInfo;
    this.frameMembershipLogo = frameMembershipLogo;
    this.loginButton = loginButton;
    this.membershipAttrLogo = membershipAttrLogo;
    this.membershipAttrValueText = membershipAttrValueText;
    this.membershipCustomName = membershipCustomName;
    this.membershipDefaultLogo = membershipDefaultLogo;
    this.membershipLogo = membershipLogo;
    this.membershipLogoBackground = membershipLogoBackground;
    this.nPayLogo = nPayLogo;
    this.notFoundMembershipText = notFoundMembershipText;
    this.rootWidgetLayout = rootWidgetLayout;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout at the top of the inflated hierarchy, the same object that was given
    // to bind.
    return rootView;
  }

  @NonNull
  public static MembershipLoginWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipLoginWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attach is always false. Asking the
    // inflater to attach would make it return the parent, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.membership_login_widget, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipLoginWidgetBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its id below.
    int id;
    // The labelled block turns any failed lookup into one exit path. Since id is assigned before
    // each search, the first missing view in this sequence is the one reported, even if later ones
    // are missing too.
    missingId: {
      id = R.id.barCodeView;
      // A non-null result that is not an ImageView throws ClassCastException here, so a type
      // mismatch in the layout fails differently from a missing id.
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

      id = R.id.frameEmptyMembershipText;
      FrameLayout frameEmptyMembershipText = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameEmptyMembershipText == null) {
        break missingId;
      }

      // Note the id is frameErrorPayLogo while the local and field are frameErrorNPayLogo. If this
      // lookup fails, the message names frameErrorPayLogo.
      id = R.id.frameErrorPayLogo;
      LinearLayout frameErrorNPayLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameErrorNPayLogo == null) {
        break missingId;
      }

      id = R.id.frameLoginButton;
      FrameLayout frameLoginButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLoginButton == null) {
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

      id = R.id.membershipDefaultLogo;
      ImageView membershipDefaultLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (membershipDefaultLogo == null) {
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

      // This is looked up as payLogo and stored as nPayLogo, so a missing view is reported under
      // payLogo.
      id = R.id.payLogo;
      ImageView nPayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nPayLogo == null) {
        break missingId;
      }

      id = R.id.notFoundMembershipText;
      TextView notFoundMembershipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundMembershipText == null) {
        break missingId;
      }

      // The root is taken by casting, not by searching, because the search covers only
      // descendants. The root must be a FrameLayout, or this throws ClassCastException.
      FrameLayout rootWidgetLayout = (FrameLayout) rootView;

      id = R.id.widgetBackground;
      ImageView widgetBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // Reached only when all 20 child lookups succeeded. rootView and rootWidgetLayout both
      // receive the root.
      return new MembershipLoginWidgetBinding((FrameLayout) rootView, barCodeView,
          emptyMembershipText, frameAttribute, frameBarcode, frameEmptyMembershipText,
          frameErrorNPayLogo, frameLoginButton, frameMembershipBottom, frameMembershipInfo,
          frameMembershipLogo, loginButton, membershipAttrLogo, membershipAttrValueText,
          membershipCustomName, membershipDefaultLogo, membershipLogo, membershipLogoBackground,
          nPayLogo, notFoundMembershipText, rootWidgetLayout, widgetBackground);
    }
    // If id were not a defined resource, getResourceName would throw Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child ends here as a NullPointerException whose message holds the resource
    // name that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
