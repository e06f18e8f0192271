/*
 * Binds the scroll_form layout: a ConstraintLayout root around a NestedScrollView, two
 * ConstraintLayout containers, two text views, box and text buttons, three Space views and a
 * LinearLayout. Either inflate overload creates the layout and calls bind. bind resolves sixteen
 * child IDs in order and throws on the first absent one. The constructor takes parameters named
 * after the layout IDs and stores them in differently named fields, so that mapping shows which
 * view each field holds.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.pririnor.welritec.design.DesignResources;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.design.button.WelriTecTextButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.pririnor.welritec.design.R;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView bodyScrollView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout customViewContainer;

  /**
   * Typed as plain View, so any view class found under the divider ID fits here.
   */
  @NonNull
  public final View gradientNudge;

  @NonNull
  public final WelriTecBoxButton leftButton;

  /**
   * Holds the subtitle view, while modalTitle holds description; swapping them in the constructor
   * would exchange what the two fields refer to.
   */
  @NonNull
  public final WelriTecTextView modalBody;

  @NonNull
  public final ConstraintLayout section;

  @NonNull
  public final WelriTecTextView modalTitle;

  @NonNull
  public final ConstraintLayout optionButtonContainer;

  @NonNull
  public final WelriTecTextButton textButton;

  @NonNull
  public final WelriTecBoxButton rightButton;

  @NonNull
  public final WelriTecBoxButton singleButton;

  @NonNull
  public final Space spacerAfterTitle;

  @NonNull
  public final Space spacerTwo;

  @NonNull
  public final Space spacerThree;

  @NonNull
  public final LinearLayout twoButtonContainer;

  /**
   * Parameters follow layout ID names and fields follow other names: scrollView becomes
   * bodyScrollView, header customViewContainer, divider gradientNudge, primaryButton leftButton,
   * secondaryButton rightButton, tertiaryButton singleButton, footerArea optionButtonContainer,
   * spacerOne spacerAfterTitle and actions twoButtonContainer.
   */
  public ScrollFormBinding(@NonNull ConstraintLayout root, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout header, @NonNull View divider,
      @NonNull WelriTecBoxButton primaryButton, @NonNull WelriTecTextView subtitle,
      @NonNull ConstraintLayout section, @NonNull WelriTecTextView description,
      @NonNull ConstraintLayout footerArea, @NonNull WelriTecTextButton textButton,
      @NonNull WelriTecBoxButton secondaryButton, @NonNull WelriTecBoxButton tertiaryButton,
      @NonNull Space spacerOne, @NonNull Space spacerTwo, @NonNull Space spacerThree,
      @NonNull LinearLayout actions) {
    this.root = root;
    this.bodyScrollView = scrollView;
    this.content = content;
    this.customViewContainer = header;
    this.gradientNudge = divider;
    this.leftButton = primaryButton;
    // subtitle goes to modalBody here; description, further down, goes to modalTitle.
    this.modalBody = subtitle;
    this.section = section;
    this.modalTitle = description;
    this.optionButtonContainer = footerArea;
    this.textButton = textButton;
    this.rightButton = secondaryButton;
    this.singleButton = tertiaryButton;
    this.spacerAfterTitle = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.twoButtonContainer = actions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind receives this layout's root instead of parent;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. That cast happens only in the final constructor call,
   * after all sixteen lookups, so a wrong root type throws ClassCastException even when every
   * child exists.
   */
  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the code below can name the ID that
      // failed.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, matching the View-typed field, so this lookup only breaks when the divider
      // ID is absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.primary_button;
      WelriTecBoxButton primaryButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      WelriTecTextView subtitle = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.section;
      ConstraintLayout section = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.description;
      WelriTecTextView description = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footer_area;
      ConstraintLayout footerArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerArea == null) {
        break missingId;
      }

      id = R.id.text_button;
      WelriTecTextButton textButton = (WelriTecTextButton) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      WelriTecBoxButton secondaryButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      WelriTecBoxButton tertiaryButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.spacer_one;
      Space spacerOne = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacerOne == null) {
        break missingId;
      }

      id = R.id.spacer_two;
      Space spacerTwo = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacerTwo == null) {
        break missingId;
      }

      id = R.id.spacer_three;
      Space spacerThree = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacerThree == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several arguments
      // share a type, such as the three box buttons or three spaces, so a swap would still compile
      // and bind the wrong views.
      return new ScrollFormBinding((ConstraintLayout) rootView, scrollView, content, header, divider, primaryButton, subtitle, section, description, footerArea, textButton, secondaryButton, tertiaryButton, spacerOne, spacerTwo, spacerThree, actions);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
