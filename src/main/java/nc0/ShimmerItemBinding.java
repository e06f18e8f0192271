/*
 * Binds the shimmer_item layout: inflate builds the view tree and calls bind, which looks up the
 * three bar views by id and wraps them together with the root. Callers get the bars as public
 * final fields and the root from getRoot.
 */
package nc0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/** Binding for the placeholder row: three grey bars that fade while the list loads. */
public final class ShimmerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shimmerFirst;

  @NonNull
  public final View shimmerSecond;

  @NonNull
  public final View shimmerThird;

  private ShimmerItemBinding(@NonNull LinearLayout rootView, @NonNull View shimmerFirst,
      @NonNull View shimmerSecond, @NonNull View shimmerThird) {
    this.rootView = rootView;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.shimmerThird = shimmerThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, but the parent still supplies the layout
    // params. The view is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemBinding bind(@NonNull View rootView) {
    View shimmerFirst = ViewBindings.findChildViewById(rootView, R.id.shimmer_first);
    View shimmerSecond = ViewBindings.findChildViewById(rootView, R.id.shimmer_second);
    View shimmerThird = ViewBindings.findChildViewById(rootView, R.id.shimmer_third);
    // All three bars are required. If any id is absent, binding fails at once with a
    // NullPointerException naming the layout, rather than later on first use.
    if (shimmerFirst == null || shimmerSecond == null || shimmerThird == null) {
      throw new NullPointerException("Missing required view in shimmer_item");
    }
    // The root must be a LinearLayout; any other root type makes this cast throw
    // ClassCastException.
    return new ShimmerItemBinding((LinearLayout) rootView, shimmerFirst, shimmerSecond, shimmerThird);
  }
}
