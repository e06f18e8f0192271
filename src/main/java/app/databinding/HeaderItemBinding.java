/*
 * Binds the header_item layout. inflate creates the LinearLayout hierarchy, and bind fills a
 * holder with the root, a divider, a footer row, a title, a subtitle, a caption and two icons.
 * Lookups run in a fixed order and stop at the first absent id, whose resource name goes into the
 * thrown NullPointerException. headerLayout has no lookup of its own, because bind sets it to the
 * root.
 */
package app.databinding;

import com.pririnor.payapp.R;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and assigned once in the constructor; headerLayout and rootView hold the
 * same view when built through bind.
 */
public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  public HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull View divider, @NonNull LinearLayout footerLayout, @NonNull TextView titleView,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull TextView subtitleView,
      @NonNull TextView captionView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, which still lets parent supply layout
    // params. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException even when every child exists.
      LinearLayout rootViewLinearLayout = (LinearLayout) rootView;

      // divider is kept as an untyped View, so whatever view carries this id is accepted without a
      // cast.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_footer;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and headerLayout with the same object.
      return new HeaderItemBinding(rootViewLinearLayout, rootViewLinearLayout, divider, footerLayout,
          titleView, startIcon, endIcon, subtitleView, captionView);
    }
    // id holds whichever lookup broke out, and getResourceName renders it as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
