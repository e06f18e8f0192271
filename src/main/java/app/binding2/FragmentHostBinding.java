/*
 * Wraps an inflated fragment_host layout in an object holding its root, a nested
 * GuidedLayoutBinding and three other required views. Either inflate overload builds the view tree
 * and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind throws a
 * NullPointerException naming the first required ID it cannot find, so a returned instance has
 * every field set.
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

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GuidedLayoutBinding toolbar;

  @NonNull
  public final FragmentContainerView fragmentHost;

  /**
   * bind sets this to the root view itself, so it is the same object as rootView and not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View title;

  @NonNull
  public final View button;

  public FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidedLayoutBinding toolbar, @NonNull FragmentContainerView fragmentHost,
      @NonNull ConstraintLayout container, @NonNull View title, @NonNull View button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentHost = fragmentHost;
    this.container = container;
    this.title = title;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters; the view is
    // then added by hand, and passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so when a break leaves this block, id
    // still holds the ID of the view that was missing.
    missingId: {
      id = R.id.fragment_host_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      GuidedLayoutBinding binding_toolbar = GuidedLayoutBinding.bind(toolbar);

      id = R.id.fragment_host_fragment_container;
      FragmentContainerView fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment_host_title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.fragment_host_button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentHostBinding((ConstraintLayout) rootView, binding_toolbar, fragmentHost,
          container, title, button);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, a missing
    // title gives a message ending in id/fragment_host_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
