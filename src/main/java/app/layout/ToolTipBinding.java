/*
 * Gives typed access to the tool_tip layout, an arrow image and a text view inside a
 * ConstraintLayout. The inflate overloads inflate that layout and hand the root to bind, which
 * resolves both children by id. If either child is missing, bind throws with that child's resource
 * name.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView toolTipText;

  public ToolTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowView,
      @NonNull TextView toolTipText) {
    this.root = rootView;
    this.arrowView = arrowView;
    this.toolTipText = toolTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the parent's layout params are used during inflation; a true attachToParent adds the
    // root afterwards and so requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    // arrow_view is checked before tool_tip_text, so if both are absent the exception names
    // arrow_view.
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.tool_tip_text;
      TextView toolTipText = ViewBindings.findChildViewById(rootView, id);
      if (toolTipText == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a ConstraintLayout.
      return new ToolTipBinding((ConstraintLayout) rootView, arrowView, toolTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
