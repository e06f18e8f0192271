/*
 * Binds the detail_layout view tree to typed fields. inflate creates the tree and passes its root
 * to bind, which finds each of fourteen required children by ID below the root and returns a
 * binding. If a lookup fails, bind throws a NullPointerException naming the first ID it could not
 * find. The root must be a ConstraintLayout and each child must have its field's declared type, or
 * the casts in bind throw ClassCastException.
 */
package ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.common.widget.RoundedTextView;
import com.pririnor.welritec.design.WelriTecTextView;

import welritec.build.AppResources.LayoutIds;
import welritec.build.AppResources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * Holds every view as a final field so callers reach them without repeated lookups; getRoot gives
 * the ConstraintLayout root.
 */
public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final WelriTecTextView titleText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final WelriTecTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final RoundedTextView badgeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Refers to the stub itself: once inflated, a ViewStub is replaced in the tree by its layout,
   * and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RoundedTextView primaryText;

  @NonNull
  public final RoundedTextView secondaryText;

  @NonNull
  public final WelriTecTextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Stores the views as passed, without checking them; bind is the path that guarantees each one
   * was found.
   */
  public DetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull CheckBox checkBox,
      @NonNull WelriTecTextView titleText, @NonNull LinearLayout detailLayout,
      @NonNull WelriTecTextView subtitleText, @NonNull LinearLayoutCompat actionLayout,
      @NonNull RoundedTextView badgeText, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewStub stubView, @NonNull FrameLayout overlayFrame,
      @NonNull RoundedTextView primaryText, @NonNull RoundedTextView secondaryText,
      @NonNull WelriTecTextView footerText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.badgeText = badgeText;
    this.contentLayout = contentLayout;
    this.stubView = stubView;
    this.overlayFrame = overlayFrame;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes are not turned into layout
    // params until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the root by hand, so root is the inflated view
    // rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.detail_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a failed lookup the message below can name
    // it.
    int id;
    // Any break leaves this labeled block before the constructor call and falls through to the
    // single error path below.
    missingId: {
      // Lookups run in field order and stop at the first one not found, so only that ID is
      // reported even if others are absent too.
      id = R.id.containerFrame;
      FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleText;
      WelriTecTextView titleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      WelriTecTextView subtitleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayoutCompat actionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.badgeText;
      RoundedTextView badgeText = (RoundedTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stubView;
      // This lookup also fails if the stub was already inflated, since an inflated ViewStub leaves
      // the tree.
      ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.primaryText;
      RoundedTextView primaryText = (RoundedTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      RoundedTextView secondaryText = (RoundedTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.footerText;
      WelriTecTextView footerText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; casting the root fails if it is not a
      // ConstraintLayout.
      return new DetailLayoutBinding((ConstraintLayout) rootView, containerFrame, checkBox,
          titleText, detailLayout, subtitleText, actionLayout, badgeText, contentLayout, stubView,
          overlayFrame, primaryText, secondaryText, footerText, footerLayout);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/footerLayout when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
