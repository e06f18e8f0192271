/*
 * Binds the fragment_slot layout to its ConstraintLayout root and the FragmentContainerView with
 * id fragment_host. Both inflate overloads end in bind, which finds that child and fails with a
 * NullPointerException naming fragment_host if it is absent. A caller that inflates the layout
 * itself can call bind directly.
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

public final class FragmentSlotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentHost;

  public FragmentSlotBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentHost) {
    this.root = root;
    this.fragmentHost = fragmentHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result has no parent and no parent layout params; the
    // caller adds getRoot where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true; that is done only by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment_host;
      // Searches the children of rootView for fragment_host; the assignment throws
      // ClassCastException if that view is not a FragmentContainerView.
      FragmentContainerView fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentSlotBinding((ConstraintLayout) rootView, fragmentHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
