/*
 * Binds the shimmer_single_item layout, which has no child views to look up. The binding holds
 * only the root and has no bind method, so it is built only through inflate.
 */
package nc0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pririnor.payapp.R;

/** Binding for the placeholder list's header row, which does not fade. */
public final class ShimmerSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ShimmerSingleItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the three-bar binding, the parent only supplies layout params unless attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shimmer_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root is cast to FrameLayout; any other root type would throw here.
    return new ShimmerSingleItemBinding((FrameLayout) root);
  }
}
