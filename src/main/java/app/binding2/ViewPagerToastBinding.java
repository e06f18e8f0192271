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

/**
 * Binding for view_pager_toast. Three fields are nested bindings built from the views found under
 * their IDs, and the other three are plain views.
 */
public final class ViewPagerToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainTabBinding gradientView;

  @NonNull
  public final ViewPager2 viewpager2Layout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final HomeContainerBinding sectionProfile;

  @NonNull
  public final StackableToastRecyclerView recyclerView;

  @NonNull
  public final ImageButtonGroupBinding sectionFooter;

  public ViewPagerToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainTabBinding gradientView, @NonNull ViewPager2 viewpager2Layout,
      @NonNull TextView textView4, @NonNull HomeContainerBinding sectionProfile,
      @NonNull StackableToastRecyclerView recyclerView,
      @NonNull ImageButtonGroupBinding sectionFooter) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.viewpager2Layout = viewpager2Layout;
    this.textView4 = textView4;
    this.sectionProfile = sectionProfile;
    this.recyclerView = recyclerView;
    this.sectionFooter = sectionFooter;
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
    // attachToRoot false keeps bind working on the layout root, not the parent. attachToParent
    // true needs a non-null parent.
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
    missingId: {
      id = R.id.view_pager_toast_gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding. Here only the presence of the ID is
      // checked, and its contents are left to MainTabBinding.bind.
      MainTabBinding binding_gradientView = MainTabBinding.bind(gradientView);

      id = R.id.view_pager_toast_view_pager;
      ViewPager2 viewpager2Layout = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2Layout == null) {
        break missingId;
      }

      id = R.id.view_pager_toast_text_view;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view_pager_toast_section_profile;
      View sectionProfile = ViewBindings.findChildViewById(rootView, id);
      if (sectionProfile == null) {
        break missingId;
      }
      HomeContainerBinding binding_sectionProfile = HomeContainerBinding.bind(sectionProfile);

      id = R.id.view_pager_toast_recycler_view;
      StackableToastRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager_toast_section_footer;
      View sectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (sectionFooter == null) {
        break missingId;
      }
      ImageButtonGroupBinding binding_sectionFooter = ImageButtonGroupBinding.bind(sectionFooter);

      // The bound view must itself be a ConstraintLayout, or this cast throws even after every
      // lookup succeeded.
      return new ViewPagerToastBinding((ConstraintLayout) rootView, binding_gradientView,
          viewpager2Layout, textView4, binding_sectionProfile, recyclerView, binding_sectionFooter);
    }
    // id still holds the ID of the step that broke out, so the message names the first missing
    // view in this order: gradient view, pager, text view, profile, recycler view, footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
