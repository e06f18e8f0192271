/*
 * Holds the views of one notification row. inflate builds the item_noti layout and hands its root
 * to bind, which looks up each child by id and builds the holder, or throws naming the first id
 * not found. All fields are set once in the constructor, and itemLayout and rootView refer to the
 * same LinearLayout.
 */
package app.noti.databinding;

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
import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;

public final class ItemNotiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final ImageButtonFixedIconSize checkBox;

  public ItemNotiBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImageView,
      @NonNull TextView titleTextView, @NonNull TextView timeTextView,
      @NonNull TextView contentTextView, @NonNull TextView buttonTextView,
      @NonNull ImageButtonFixedIconSize checkBox) {
    this.rootView = rootView;
    this.itemLayout = rootView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
    this.timeTextView = timeTextView;
    this.contentTextView = contentTextView;
    this.buttonTextView = buttonTextView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so when a lookup returns null the exception below
    // names that view. For example, a row that has logoImageView but lacks titleTextView fails
    // with titleTextView's resource name.
    int id = R.id.logoImageView;
    ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
    if (logoImageView != null) {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView != null) {
        id = R.id.timeTextView;
        TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
        if (timeTextView != null) {
          id = R.id.contentTextView;
          TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
          if (contentTextView != null) {
            id = R.id.buttonTextView;
            TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextView != null) {
              id = R.id.checkBox;
              ImageButtonFixedIconSize checkBox = ViewBindings.findChildViewById(rootView, id);
              if (checkBox != null) {
                // The cast throws ClassCastException if the given root is not a LinearLayout, even
                // when all six children are found.
                return new ItemNotiBinding((LinearLayout) rootView, logoImageView, titleTextView,
                    timeTextView, contentTextView, buttonTextView, checkBox);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
