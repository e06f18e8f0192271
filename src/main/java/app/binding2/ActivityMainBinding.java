/*
 * Looks up activity_main's views once and holds them as typed fields, so screens reach them
 * without repeated id searches. Inflation and binding are split: the inflate methods only build
 * the view tree and hand it to bind, which checks every required child and fails on the first one
 * not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * Binding for activity_main: status bar cover, divider, the fragment slot main_content and the
 * included fence layout (headerBinding).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView mainContent;

  /**
   * Wraps the included fence layout, so its own fence_screen is checked when this binding is made.
   */
  @NonNull
  public final MainFenceLayoutBinding headerBinding;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBar,
      @NonNull View divider, @NonNull FragmentContainerView mainContent,
      @NonNull MainFenceLayoutBinding headerBinding) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.divider = divider;
    this.mainContent = mainContent;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the root's layout_ attributes from the XML.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break the message names the first view not
    // found under rootView; rootView itself must be a ConstraintLayout or the cast throws.
    missingId: {
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_content;
      FragmentContainerView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_fence;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, statusBar, divider, mainContent,
          MainFenceLayoutBinding.bind(headerBinding));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
