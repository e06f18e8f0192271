/*
 * Holds typed references to a button and a text view from the button_text layout. inflate always
 * merges that layout straight into a caller-supplied parent, so the parent, not a view from the
 * layout, becomes the binding's root. bind then finds both children beneath it and throws a
 * NullPointerException naming the resource of the first one absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 버튼과 버튼 텍스트 뷰를 담는 레이아웃의 뷰 바인딩입니다.
 */
public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView buttonText;

  public ButtonTextBinding(@NonNull View rootView, @NonNull Button button,
                           @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * 레이아웃을 parent에 바로 붙인 뒤 parent에서 뷰를 찾습니다.
   */
  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
    // This variant cannot inflate detached, so a null parent is rejected up front with the
    // parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout and returns parent, so the lookups that follow
    // run across all of parent's children; views with the same ids already in parent can be found
    // instead.
    inflater.inflate(R.layout.button_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports that view; e.g. with the button
    // found but no text view, the message names buttonText.
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonTextBinding(rootView, button, buttonText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
