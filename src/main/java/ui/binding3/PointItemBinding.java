/*
 * Binds one row of the point list. Either inflate overload builds the row and passes it to bind,
 * which looks up the logo, name and balance views in that order. bind returns a binding only when
 * all three exist and throws otherwise.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * Row of the voucher point list: point logo, point name and balance.
 */
public final class PointItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView pointLogoImageView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView balanceTextView;

  public PointItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointLogoImageView,
      @NonNull TextView pointTextView, @NonNull TextView balanceTextView) {
    this.rootView = rootView;
    this.pointLogoImageView = pointLogoImageView;
    this.pointTextView = pointTextView;
    this.balanceTextView = balanceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row gets its layout params only when
    // some parent adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lower_u, parent, false);
    // The parent only supplies layout params and never receives the view; attaching is done by
    // hand here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointItemBinding bind(@NonNull View rootView) {
    // id tracks the view being searched. If the logo and name are found but the balance is not, id
    // is balanceTextView when the exception is built, so the message names the view that is
    // missing.
    int id = R.id.pointLogoImageView;
    ImageView pointLogoImageView = ViewBindings.findChildViewById(rootView, id);
    if (pointLogoImageView != null) {
      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView != null) {
        id = R.id.balanceTextView;
        TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
        if (balanceTextView != null) {
          // The root must be a LinearLayout; any other root type makes this cast throw.
          return new PointItemBinding((LinearLayout) rootView, pointLogoImageView, pointTextView,
              balanceTextView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
