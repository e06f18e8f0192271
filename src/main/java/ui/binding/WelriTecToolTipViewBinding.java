/*
 * Wraps the inflated tool tip layout so callers reach its bubble container and its text through
 * fields. inflate builds the view tree and hands the root to bind, which looks up both children
 * and throws at once if either is missing, so every binding it returns holds non-null views.
 */
package ui.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * Views of the payments library's tool tip: the bubble container (its horizontal bias places the
 * arrow) and its text.
 */
public final class WelriTecToolTipViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView textView;

  public WelriTecToolTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelriTecToolTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and never receives the view; attaching happens
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.welri_tec_tool_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelriTecToolTipViewBinding bind(@NonNull View rootView) {
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    // When both views are missing, the message names container, because it is checked first.
    if (container == null || textView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(container == null ? R.id.container : R.id.text_view));
    }
    // The root must be a ConstraintLayout; any other root type makes this cast throw.
    return new WelriTecToolTipViewBinding((ConstraintLayout) rootView, container, textView);
  }
}
