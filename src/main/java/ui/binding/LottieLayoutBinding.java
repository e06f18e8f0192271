/*
 * Binds the lottie_layout view tree: a ConstraintLayout root and one LottieAnimationView found by
 * ID below it. inflate creates the tree and passes its root to bind.
 */
package ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import welritec.build.AppResources.LayoutIds;
import welritec.build.AppResources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class LottieLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so root is the inflated view; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.lottie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieLayoutBinding bind(@NonNull View rootView) {
    // With a single required child a plain if is enough, and no labeled block is needed to share
    // the error path.
    int id = R.id.animationView;
    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
    if (animationView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the lookup succeeds, so a missing child is reported before a
    // wrong root type.
    return new LottieLayoutBinding((ConstraintLayout) rootView, animationView);
  }
}
