/*
 * Wraps the fragment_host2 layout in an object holding its ConstraintLayout root and the
 * FragmentContainerView with id fragment_container. inflate builds the view tree, optionally adds
 * it to a parent, and then hands it to bind. bind is the only path that checks the child exists:
 * when it is absent it throws a NullPointerException carrying that id's resource name.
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

public final class FragmentHostBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding2(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; the parent only supplies layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_host2, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException on this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The cast to FragmentContainerView happens on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-id error.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentHostBinding2((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
