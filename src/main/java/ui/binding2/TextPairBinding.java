/*
 * Binds a row layout whose root ConstraintLayout holds two divider Views and four TextViews.
 * inflate inflates the row layout and passes its root to bind. bind resolves the six children by
 * id in a fixed order, then either builds the binding with all of them or throws a
 * NullPointerException naming the first one missing.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters come in lookup order, not field order. topDivider and bottomDivider are both plain
   * Views and the four text parameters are all TextViews, so a swap compiles but binds the wrong
   * view.
   */
  public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull TextView labelText, @NonNull View bottomDivider, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.labelText = labelText;
    this.noteText = noteText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater while the root stays detached;
    // attachToParent true then adds it by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.tf_row_text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_pair_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.text_pair_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.text_pair_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.text_pair_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.text_pair_unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.text_pair_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TextPairBinding((ConstraintLayout) rootView, topDivider, labelText, bottomDivider,
          valueText, unitText, noteText);
    }
    // id keeps the last value assigned before the break; with both dividers, the label and the
    // value found but text_pair_unit absent, the message names the unit view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
