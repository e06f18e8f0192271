/*
 * Binds the stock_images layout, a LinearLayoutCompat root holding three RoundedImageView
 * children, to final typed fields. inflate creates the layout detached, adds it to the given
 * parent if asked, then calls bind. bind finds first_item, second_item and third_item in that
 * order and stops at the first one absent, throwing a NullPointerException with that id's resource
 * name. The instance is built only when all three lookups succeed.
 */
package app.ui.stock;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pririnor.payapp.common.app.widget.RoundedImageView;
import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockImagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView imageFirst;

  @NonNull
  public final RoundedImageView imageSecond;

  @NonNull
  public final RoundedImageView imageThird;

  public StockImagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView imageFirst, @NonNull RoundedImageView imageSecond,
      @NonNull RoundedImageView imageThird) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StockImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stock_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockImagesBinding bind(@NonNull View rootView) {
    // Looks up each required child and breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.first_item;
      RoundedImageView imageFirst = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.second_item;
      RoundedImageView imageSecond = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.third_item;
      RoundedImageView imageThird = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new StockImagesBinding((LinearLayoutCompat) rootView, imageFirst, imageSecond,
          imageThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
