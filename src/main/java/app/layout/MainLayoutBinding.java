/*
 * Binds the main screen layout's FlexWidgetGnbView, two fragment containers, nav bar and toast
 * views to typed final fields. inflate builds the layout and passes its root to bind. bind finds
 * the six children by id, casts each to its declared type and only then wraps the root. The first
 * missing id ends the lookup and is named in a NullPointerException. Nothing is cached, so each
 * call builds a new binding object.
 */
package app.layout;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetGnbView;
import com.pririnor.payapp.common.recyclerview.StackableToastRecyclerView;
import resources.R;

/** Layout inflater binding. */
public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexWidgetGnbView gnbView;

  /**
   * Bound from the id modalFragmentContainerView; pushFragmentContainer is likewise bound from
   * pushFragmentContainerView.
   */
  @NonNull
  public final FragmentContainerView modalFragmentContainer;

  @NonNull
  public final View navBar;

  @NonNull
  public final FragmentContainerView pushFragmentContainer;

  /**
   * Bound from the id toastBgView.
   */
  @NonNull
  public final View toastBackground;

  @NonNull
  public final StackableToastRecyclerView toastRecyclerView;

  public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FlexWidgetGnbView gnbView,
      @NonNull FragmentContainerView modalFragmentContainerView, @NonNull View navBar,
      @NonNull FragmentContainerView pushFragmentContainerView, @NonNull View toastBgView,
      @NonNull StackableToastRecyclerView toastRecyclerView) {
    this.rootView = rootView;
    this.gnbView = gnbView;
    this.modalFragmentContainer = modalFragmentContainerView;
    this.navBar = navBar;
    this.pushFragmentContainer = pushFragmentContainerView;
    this.toastBackground = toastBgView;
    this.toastRecyclerView = toastRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gnbView;
      // The view under gnbView must be a FlexWidgetGnbView or a subclass; any other type fails
      // with ClassCastException before the remaining lookups run.
      FlexWidgetGnbView gnbView = (FlexWidgetGnbView) ViewBindings.findChildViewById(rootView, id);
      if (gnbView == null) {
        break missingId;
      }

      id = R.id.modalFragmentContainerView;
      FragmentContainerView modalFragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.navBar;
      // navBar and toastBgView are kept as plain View, so any view type is accepted under these
      // ids.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.pushFragmentContainerView;
      FragmentContainerView pushFragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (pushFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toastBgView;
      View toastBgView = ViewBindings.findChildViewById(rootView, id);
      if (toastBgView == null) {
        break missingId;
      }

      id = R.id.toastRecyclerView;
      StackableToastRecyclerView toastRecyclerView = (StackableToastRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (toastRecyclerView == null) {
        break missingId;
      }

      return new MainLayoutBinding((ConstraintLayout) rootView, gnbView, modalFragmentContainerView,
          navBar, pushFragmentContainerView, toastBgView, toastRecyclerView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by addView below, so
    // bind always receives the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
