/*
 * Holds typed references into the container layout: its ConstraintLayout root and one
 * FragmentContainerView child. Callers either inflate the layout, which then calls bind, or bind a
 * view that is already inflated. bind throws a NullPointerException naming the child id it could
 * not find, so no instance is ever built around a null child.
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

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView contentFragment;

  public ContainerBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView contentFragment) {
    this.root = root;
    this.contentFragment = contentFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag needs a non-null parent or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_fragment;
      FragmentContainerView contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new ContainerBinding((ConstraintLayout) rootView, contentFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
