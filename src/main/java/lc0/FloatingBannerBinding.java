/*
 * Holds the floating banner's views, which come from a merge layout. inflate attaches the layout's
 * children directly to parent, and bind then looks each of the five views up under that root. bind
 * checks the views in declaration order and stops at the first one it cannot find.
 */
package lc0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * View binding of floating_banner (a merge layout): the expanded icon and label, and the
 * abbreviated label the real-estate floating banner collapses to.
 */
public final class FloatingBannerBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent that was passed in, because a merge layout
   * has no root view of its own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final ImageView expandedIconImageView;

  @NonNull
  public final TextView expandedLabelTextView;

  @NonNull
  public final LinearLayout abbreviatedLayout;

  @NonNull
  public final TextView abbreviatedLabelTextView;

  public FloatingBannerBinding(@NonNull View rootView, @NonNull LinearLayout expandedLayout,
      @NonNull ImageView expandedIconImageView, @NonNull TextView expandedLabelTextView,
      @NonNull LinearLayout abbreviatedLayout, @NonNull TextView abbreviatedLabelTextView) {
    this.rootView = rootView;
    this.expandedLayout = expandedLayout;
    this.expandedIconImageView = expandedIconImageView;
    this.expandedLabelTextView = expandedLabelTextView;
    this.abbreviatedLayout = abbreviatedLayout;
    this.abbreviatedLabelTextView = abbreviatedLabelTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent and looks the views up from parent, which is the root.
   */
  @NonNull
  public static FloatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException before inflating, since a merge layout
    // cannot be inflated without a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which is the only way a
    // merge layout can be inflated.
    inflater.inflate(R.layout.floating_banner, parent);
    // Binds from parent because the children now sit directly under it.
    return bind(parent);
  }

  @NonNull
  public static FloatingBannerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so the error after the block names the first view
    // that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and the return inside is
    // reached only when all five views are found.
    missingId: {
      id = R.id.expandedLayout;
      LinearLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.expandedIconImageView;
      ImageView expandedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedIconImageView == null) {
        break missingId;
      }

      id = R.id.expandedLabelTextView;
      TextView expandedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandedLabelTextView == null) {
        break missingId;
      }

      id = R.id.abbreviatedLayout;
      LinearLayout abbreviatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (abbreviatedLayout == null) {
        break missingId;
      }

      id = R.id.abbreviatedLabelTextView;
      TextView abbreviatedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (abbreviatedLabelTextView == null) {
        break missingId;
      }

      return new FloatingBannerBinding(rootView, expandedLayout, expandedIconImageView,
          expandedLabelTextView, abbreviatedLayout, abbreviatedLabelTextView);
    }
    // Reached only through a break. For example, if both expanded views exist but
    // expandedLabelTextView is missing, id still holds that view's ID, so the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
