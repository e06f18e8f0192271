/*
 * Wraps the welri_tec_input layout. inflate builds the tree and delegates to bind, which resolves
 * twelve children in a fixed order, stops at the first absent one with a NullPointerException
 * naming it, and otherwise passes them all to the constructor in that order. Two ConstraintLayout
 * fields take their values from ids that differ from their names, so each field's source id is
 * noted at its declaration.
 */
package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.welritec.res.ResourceIds;

import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * Holds typed references to the children of the welriTecInput layout, resolved once in bind so
 * callers need no further id lookups. Every field is non-null once an instance exists.
 */
public final class WelriTecInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id inputIcon.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Bound from id contentLayout, not from inputContentLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final WelriTecTextView titleText;

  /**
   * Bound from id inputContentLayout; the field sharing the name contentLayout is not the child
   * with id contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Bound from id inputField; typed as EditText, so a view with that id of any other class fails
   * the cast in bind.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final WelriTecTextView subtitleText;

  @NonNull
  public final WelriTecTextView descriptionText;

  @NonNull
  public final WelriTecTextView actionText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Bound from id submitButton and must be a WelriTecBoxButton.
   */
  @NonNull
  public final WelriTecBoxButton submitButton;

  /**
   * Stores the references without checks; the NonNull annotations are not enforced at run time, so
   * only bind guarantees every field is set.
   */
  public WelriTecInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout headerLayout, @NonNull WelriTecTextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameContainer,
      @NonNull EditText inputField, @NonNull ImageView clearIcon,
      @NonNull WelriTecTextView subtitleText, @NonNull WelriTecTextView descriptionText,
      @NonNull WelriTecTextView actionText, @NonNull ImageView closeIcon,
      @NonNull WelriTecBoxButton submitButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.closeIcon = closeIcon;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelriTecInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelriTecInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is left to the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.welri_tec_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelriTecInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves id at the lookup that failed; for example, if every child up to clearIcon
    // resolves but subtitleText does not, the exception names subtitleText.
    missingId: {
      id = R.id.inputIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The id contentLayout feeds headerLayout, and inputContentLayout feeds contentLayout below;
      // swapping them compiles but rebinds the wrong views.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inputContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      WelriTecTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      WelriTecTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.actionText;
      WelriTecTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // findChildViewById is generic, so the assignment casts the found view; a child with this id
      // that is not a WelriTecBoxButton throws ClassCastException.
      WelriTecBoxButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order, since many neighbours share a type and a
      // swap would still compile; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new WelriTecInputBinding((ConstraintLayout) rootView, iconView, headerLayout, titleText,
          contentLayout, frameContainer, inputField, clearIcon, subtitleText, descriptionText,
          actionText, closeIcon, submitButton);
    }
    // getResourceName turns the stored int back into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
