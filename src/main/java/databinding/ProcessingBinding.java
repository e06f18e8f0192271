/*
 * Binds mpm_processing, a FrameLayout root with one processing image. inflate builds the layout,
 * optionally adds it to a parent, and passes it to bind. bind reads the image with findViewById
 * and stores whatever it returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pririnor.payapp.R;

/**
 * View binding of the layout mpm_processing, the page shown while an MPM payment is processed.
 */
public final class ProcessingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView processingImage;

  private ProcessingBinding(@NonNull FrameLayout rootView, @NonNull ImageView processingImage) {
    this.rootView = rootView;
    this.processingImage = processingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the FrameLayout as the returned view for bind to cast, with
    // attachment done by hand when requested.
    View root = inflater.inflate(R.layout.mpm_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingBinding bind(@NonNull View rootView) {
    // No existence check follows this lookup. If mpm_processing_image is absent, processingImage
    // is stored as null and no error is raised here.
    ImageView processingImage = rootView.findViewById(R.id.mpm_processing_image);
    return new ProcessingBinding((FrameLayout) rootView, processingImage);
  }
}
