/*
 * Wraps the label_icon layout: inflate builds the view tree and hands it to bind, which resolves
 * both required children by id and fails fast if either is absent, so callers get the root and two
 * typed children as final fields.
 */
package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.welritec.res.ResourceIds;

import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class LabelIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the child whose id is labelIcon; the field name and the id differ.
   */
  @NonNull
  public final ImageView cardSignatureImage;

  @NonNull
  public final WelriTecTextView labelText;

  public LabelIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull WelriTecTextView labelText) {
    this.rootView = rootView;
    this.cardSignatureImage = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.label_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.labelIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.labelText;
      WelriTecTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LabelIconBinding((ConstraintLayout) rootView, iconView, labelText);
    }
    // id still holds the lookup that failed: if labelIcon resolves but labelText does not, the
    // message names labelText in package:id/labelText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
