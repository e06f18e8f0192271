/*
 * Binds the menu item layout's check icon, menu icon, name text and starting-tab indicator to
 * typed fields. inflate builds the layout and passes its root to bind. bind looks up the four
 * children in declaration order. It builds the binding only when each one is found and is of the
 * declared type.
 */
package app.layout;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.design.WelriTecTextView;
import resources.R;

/** Layout inflater binding. */
public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both ImageView fields accept any ImageView subclass under their ids.
   */
  @NonNull
  public final ImageView menuCheckView;

  @NonNull
  public final ImageView menuIconView;

  @NonNull
  public final TextView menuNameView;

  /**
   * Typed as WelriTecTextView, so the view under startingTabIndicator must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final WelriTecTextView startingTabIndicator;

  public MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuCheckView,
      @NonNull ImageView menuIconView, @NonNull TextView menuNameView,
      @NonNull WelriTecTextView startingTabIndicator) {
    this.rootView = rootView;
    this.menuCheckView = menuCheckView;
    this.menuIconView = menuIconView;
    this.menuNameView = menuNameView;
    this.startingTabIndicator = startingTabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a failed lookup leaves it set to the missing view; if
    // menuNameView is absent, the two image lookups have already succeeded and the error names
    // menuNameView.
    int id;
    missingId: {
      id = R.id.menuCheckView;
      ImageView menuCheckView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuCheckView == null) {
        break missingId;
      }

      id = R.id.menuIconView;
      ImageView menuIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuIconView == null) {
        break missingId;
      }

      id = R.id.menuNameView;
      TextView menuNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuNameView == null) {
        break missingId;
      }

      id = R.id.startingTabIndicator;
      WelriTecTextView startingTabIndicator = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
      if (startingTabIndicator == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all four child lookups, so a missing child
      // is reported before a wrong root type.
      return new MenuItemBinding((ConstraintLayout) rootView, menuCheckView, menuIconView,
          menuNameView, startingTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at parent.addView; with false, the caller
   * adds getRoot() to a container itself.
   */
  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
