/*
 * Holds typed references to the views of the pay_animation layout: a root ConstraintLayout, two
 * LottieAnimationView children, a FrameLayout and a TextView. Both inflate overloads end in bind,
 * which looks up the four children by ID in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws, naming the first ID that was not found. All fields are final,
 * so a binding keeps the views it was built with for its whole life.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;

public final class PayAnimationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout settingAnimation;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LottieAnimationView wrapAnimation;

  public PayAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout settingAnimation,
      @NonNull TextView subTitle, @NonNull LottieAnimationView wrapAnimation) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.settingAnimation = settingAnimation;
    this.subTitle = subTitle;
    this.wrapAnimation = wrapAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit that container, while
    // attach stays false and the explicit addView below does the attaching. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding exactly
    // the ID that was not found.
    missingId: {
      id = R.id.animationAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animationSettingAnimation;
      FrameLayout settingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (settingAnimation == null) {
        break missingId;
      }

      id = R.id.animationSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.animationWrapAnimation;
      LottieAnimationView wrapAnimation = ViewBindings.findChildViewById(rootView, id);
      if (wrapAnimation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new PayAnimationBinding((ConstraintLayout) rootView, animationView, settingAnimation,
          subTitle, wrapAnimation);
    }
    // Example: if animationAnimationView is found but animationSettingAnimation is not, id still
    // holds the second ID, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
