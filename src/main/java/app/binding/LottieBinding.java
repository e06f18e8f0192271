/*
 * Wraps the lottie layout, whose FrameLayout root holds a text view, two LinearLayouts and a
 * LottieAnimationView, exposing them as final typed fields. inflate creates the layout and passes
 * its root to bind. bind looks up each child in order and throws on the first ID it cannot find.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.design.DesignResources;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.pririnor.welritec.design.R;

public final class LottieBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WelriTecTextView buttonText;

  /**
   * Filled from the buttons ID, not an icon-named one.
   */
  @NonNull
  public final LinearLayout leftIconLayout;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  /**
   * Filled from the footer ID.
   */
  @NonNull
  public final LinearLayout rightIconLayout;

  public LottieBinding(@NonNull FrameLayout root, @NonNull WelriTecTextView buttonText,
      @NonNull LinearLayout leftIconLayout, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull LinearLayout rightIconLayout) {
    this.root = root;
    this.buttonText = buttonText;
    this.leftIconLayout = leftIconLayout;
    this.loadingAnimationView = loadingAnimationView;
    this.rightIconLayout = rightIconLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns this layout's root, which bind
    // needs, rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttonText field is found under the label ID, the same ID TextFrameBinding uses.
      id = R.id.label;
      WelriTecTextView buttonText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout leftIconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftIconLayout == null) {
        break missingId;
      }

      id = R.id.animation;
      // If a view under animation is not a LottieAnimationView, this cast throws
      // ClassCastException instead of reaching the missing-ID path.
      LottieAnimationView loadingAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout rightIconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightIconLayout == null) {
        break missingId;
      }

      return new LottieBinding((FrameLayout) rootView, buttonText, leftIconLayout, loadingAnimationView, rightIconLayout);
    }
    // id still holds the lookup that broke out, so the exception names that view; for example,
    // footer is named when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
