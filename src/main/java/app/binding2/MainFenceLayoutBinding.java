/*
 * Binds the fence layout's single required child, fence_screen, under a ConstraintLayout root.
 * ActivityMainBinding.bind calls bind here on its included main_fence view, so a layout without
 * fence_screen fails the main binding too.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * Binding for main_fence_layout: the screen that covers MainActivity's content until pay auth is done.
 */
public final class MainFenceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fenceScreen;

  private MainFenceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View fenceScreen) {
    this.rootView = rootView;
    this.fenceScreen = fenceScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; it is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFenceLayoutBinding bind(@NonNull View rootView) {
    // Fails with the resource name of fence_screen when that view is not under rootView.
    int id = R.id.fence_screen;
    View fenceScreen = ViewBindings.findChildViewById(rootView, id);
    if (fenceScreen == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MainFenceLayoutBinding((ConstraintLayout) rootView, fenceScreen);
  }
}
