/*
 * Holds the views of split_item: the root LinearLayout, a left column, a divider and two text
 * views. inflate creates the hierarchy, and bind resolves the children in order and throws a
 * NullPointerException naming the first absent id. contentLayout is not looked up; bind passes the
 * root for it.
 */
package app.databinding;

import com.pririnor.payapp.R;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SplitItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public SplitItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false lets parent shape layout params without attaching. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.split_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_layout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The cast comes after the left_layout lookup, so that id is reported if missing. Otherwise
      // a root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout rootViewLinearLayout = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.split_primary_text;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.split_secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root fills both the rootView and contentLayout slots, so those fields share one view.
      return new SplitItemBinding(rootViewLinearLayout, leftLayout, rootViewLinearLayout, divider,
          primaryText, secondaryText);
    }
    // Only reached by a break, with id holding the failed lookup. getResourceName turns it into
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
