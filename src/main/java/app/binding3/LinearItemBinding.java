/*
 * Binds a LinearLayout row layout to typed references for six required children of the root: two
 * plain views, two text views, then two more plain views. inflate creates the view tree and hands
 * it to bind. bind looks the children up in a fixed order and either builds the holder or throws
 * naming the first id it failed to find. The root is stored twice, as rootView and as container,
 * so both fields refer to the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.webview.R;

public final class LinearItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View iconLeft;

  @NonNull
  public final View iconRight;

  public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View separatorTop, @NonNull View separatorBottom, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View iconLeft, @NonNull View iconRight) {
    this.rootView = rootView;
    this.container = container;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // without adding it. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself is cast here, before any lookup, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      // Each lookup first stores its id, so on a break id names the view that was absent. For
      // example, if the first two views are found but the third is not, id still holds viewId449
      // at the throw.
      id = R.id.viewId326;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.viewId408;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.viewId449;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewId3442;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.viewId5522;
      View iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.viewId5102;
      View iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      return new LinearItemBinding((LinearLayout) rootView, container, separatorTop, separatorBottom,
          titleText, subtitleText, iconLeft, iconRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
