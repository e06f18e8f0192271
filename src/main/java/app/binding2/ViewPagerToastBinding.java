/*
 * Wraps an inflated view_pager_toast layout in an object that holds a ViewPager2, a text view, a
 * StackableToastRecyclerView and three nested bindings built from included sub-views. inflate
 * creates the tree and passes it to bind, and bind also accepts a tree inflated elsewhere. bind
 * finds each required view by ID in order, wraps the three sub-views in their own binding classes
 * as soon as each is found, and throws a NullPointerException naming the first ID that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding3.ImageButtonGroupBinding;
import app.binding3.MainTabBinding;

import com.pririnor.payapp.R;
import com.pririnor.payapp.common.recyclerview.StackableToastRecyclerView;

public final class ViewPagerToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built from the view with ID view_pager_toast_gradient_view, so this field's name does not
   * match the ID it comes from.
   */
  @NonNull
  public final MainTabBinding toolbarBinding;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView resolutionDebugView;

  /**
   * Built from the view with ID view_pager_toast_section_profile.
   */
  @NonNull
  public final HomeContainerBinding sectionBinding;

  @NonNull
  public final StackableToastRecyclerView toastRecyclerView;

  /**
   * Built from the view with ID view_pager_toast_section_footer.
   */
  @NonNull
  public final ImageButtonGroupBinding footerBinding;

  public ViewPagerToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainTabBinding toolbarBinding, @NonNull ViewPager2 pager,
      @NonNull TextView resolutionDebugView, @NonNull HomeContainerBinding sectionBinding,
      @NonNull StackableToastRecyclerView toastRecyclerView,
      @NonNull ImageButtonGroupBinding footerBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.pager = pager;
    this.resolutionDebugView = resolutionDebugView;
    this.sectionBinding = sectionBinding;
    this.toastRecyclerView = toastRecyclerView;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here, and the view is added separately below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pager_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the error path after this block reports the ID whose lookup
    // failed.
    missingId: {
      id = R.id.view_pager_toast_gradient_view;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The nested binding is created right after its sub-view is found, before the pager and the
      // later views are looked up.
      MainTabBinding binding_gradientView = MainTabBinding.bind(toolbarBinding);

      id = R.id.view_pager_toast_view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.view_pager_toast_text_view;
      TextView resolutionDebugView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionDebugView == null) {
        break missingId;
      }

      id = R.id.view_pager_toast_section_profile;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      HomeContainerBinding binding_sectionProfile = HomeContainerBinding.bind(sectionBinding);

      id = R.id.view_pager_toast_recycler_view;
      StackableToastRecyclerView toastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toastRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager_toast_section_footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ImageButtonGroupBinding binding_sectionFooter = ImageButtonGroupBinding.bind(footerBinding);

      // The root cast runs only after all six lookups succeed, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewPagerToastBinding((ConstraintLayout) rootView, binding_gradientView,
          pager, resolutionDebugView, binding_sectionProfile, toastRecyclerView, binding_sectionFooter);
    }
    // For example, a missing footer leaves id as R.id.view_pager_toast_section_footer, so the
    // message ends with id/view_pager_toast_section_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
