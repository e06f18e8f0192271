/*
 * Exposes the views of linear_item through final fields: the root LinearLayout, a divider, two
 * icons, a Lottie progress animation, a content FrameLayout and two text views. inflate builds the
 * layout and passes the root to bind. bind looks up each child in turn and throws a
 * NullPointerException with the resource name of the first missing one. actionsLayout is not
 * looked up separately, because bind sets it to the root.
 */
package app.databinding;

import com.pririnor.payapp.R;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor sets every field once; through bind, actionsLayout and rootView end up as one
 * LinearLayout.
 */
public final class LinearItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout actionsLayout, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LottieAnimationView progressAnimation,
      @NonNull FrameLayout contentFrame, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.divider = divider;
    this.actionsLayout = actionsLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressAnimation = progressAnimation;
    this.contentFrame = contentFrame;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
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
    // The inflater only uses parent for layout params and does not attach. When attachToParent is
    // true, addView attaches the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.linear_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries control past the return with id still naming the lookup that failed. A
    // full pass returns from inside the block.
    missingId: {
      id = R.id.linear_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast follows only the divider lookup. A missing divider is reported first; otherwise
      // a root that is not a LinearLayout raises a ClassCastException before the icons are
      // checked.
      LinearLayout rootViewLinearLayout = (LinearLayout) rootView;

      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.progress_animation;
      LottieAnimationView progressAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.linear_primary_text;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.linear_secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // rootViewLinearLayout is passed for both rootView and actionsLayout, so the two fields are
      // the same view.
      return new LinearItemBinding(rootViewLinearLayout, divider, rootViewLinearLayout, leftIcon,
          rightIcon, progressAnimation, contentFrame, primaryText, secondaryText);
    }
    // getResourceName maps the failing id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
