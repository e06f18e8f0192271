/*
 * Binds an inflated techfin_policy_terms_bottom_sheet layout to typed, non-null fields. inflate
 * inflates the layout, adds it to the parent on request, and hands the root to bind. bind looks up
 * the five required children one after another and builds the binding only when every one is
 * found. Callers read the public final fields directly, and getRoot returns the LinearLayout root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.android.techfinlib.R;

/**
 * View binding of the credit-scoring terms bottom sheet (techfin_policy_terms_bottom_sheet.xml):
 * the agree box, the two terms links, confirm and the progress layer.
 */
public final class PolicyTermsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox termsAgreeCheckView;

  @NonNull
  public final View termsAgreeType1View;

  @NonNull
  public final View termsAgreeType2View;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View progressLayer;

  /**
   * Private, so bind is the only way to get an instance, and only after all five views were found.
   */
  private PolicyTermsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox termsAgreeCheckView,
      @NonNull View termsAgreeType1View, @NonNull View termsAgreeType2View, @NonNull Button confirmButton,
      @NonNull View progressLayer) {
    this.rootView = rootView;
    this.termsAgreeCheckView = termsAgreeCheckView;
    this.termsAgreeType1View = termsAgreeType1View;
    this.termsAgreeType2View = termsAgreeType2View;
    this.confirmButton = confirmButton;
    this.progressLayer = progressLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyTermsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to, so inflate returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.techfin_policy_terms_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent is not checked here, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyTermsBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up. When a lookup fails, the exception below
    // names that view.
    int id = R.id.termsAgreeCheckView;
    // The result is cast to the declared type, so a view with this id but of another class throws
    // ClassCastException.
    AppCompatCheckBox termsAgreeCheckView = ViewBindings.findChildViewById(rootView, id);
    if (termsAgreeCheckView != null) {
      id = R.id.termsAgreeType1View;
      View termsAgreeType1View = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreeType1View != null) {
        id = R.id.termsAgreeType2View;
        View termsAgreeType2View = ViewBindings.findChildViewById(rootView, id);
        if (termsAgreeType2View != null) {
          id = R.id.confirmButton;
          Button confirmButton = ViewBindings.findChildViewById(rootView, id);
          if (confirmButton != null) {
            id = R.id.progressLayer;
            View progressLayer = ViewBindings.findChildViewById(rootView, id);
            if (progressLayer != null) {
              // All five views were found. The root is cast to LinearLayout, which throws
              // ClassCastException if the layout root has another type.
              return new PolicyTermsBottomSheetBinding((LinearLayout) rootView, termsAgreeCheckView, termsAgreeType1View,
                  termsAgreeType2View, confirmButton, progressLayer);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if confirmButton is missing, id is
    // still R.id.confirmButton and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
