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

/**
 * Holds the views of the lottie layout; bind guarantees each field is non-null.
 */
public final class LottieBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WelriTecTextView title;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout footer;

  public LottieBinding(@NonNull FrameLayout root, @NonNull WelriTecTextView title,
      @NonNull LinearLayout buttons, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout footer) {
    this.root = root;
    this.title = title;
    this.buttons = buttons;
    this.animation = animation;
    this.footer = footer;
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

  /**
   * With attachToParent true, parent must not be null because addView is invoked on it.
   */
  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; adding to it is done separately.
    View root = inflater.inflate(R.layout.lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, whose ID is then named in the
    // exception.
    missingId: {
      // The title field is found under the label ID, the same ID TextFrameBinding uses.
      id = R.id.label;
      WelriTecTextView title = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new LottieBinding((FrameLayout) rootView, title, buttons, animation, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
