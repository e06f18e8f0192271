/*
 * Binds the relative_image layout: a RelativeLayout root with two image views. Only frontImage is
 * required; bind throws a NullPointerException with its resource name if it is missing. imageView
 * is looked up by the constructor without a check, so it is null when the layout lacks that id.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * RelativeLayout 루트와 이미지 뷰를 담는 레이아웃의 뷰 바인딩입니다.
 */
public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView imageView;

  /**
   * imageView is not a parameter; callers of this public constructor get it filled from rootView
   * as well.
   */
  public RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView frontImage) {
    this.rootView = rootView;
    this.frontImage = frontImage;
    // views the screen also uses, looked up by id
    this.imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached using parent's layout params, then attaches only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.relative_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frontImage;
      ImageView frontImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after frontImage is found and throws ClassCastException
      // for any other root type.
      return new RelativeImageBinding((RelativeLayout) rootView, frontImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
