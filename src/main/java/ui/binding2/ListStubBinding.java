/*
 * Gives typed access to the list_stub_panel layout: a ViewStub, a RecyclerView, and a second
 * RecyclerView found by id. bind requires the first two and throws with the name of the first one
 * missing. The constructor stores them and looks up the third itself, without any check. Both
 * inflate methods end in bind.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.android.techfinlib.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListStubBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ViewStub stubView;

   @NonNull
   public final RecyclerView recyclerView;

  /**
   * Not required by bind. The constructor finds it by id with no null check, so its absence never
   * makes bind throw.
   */
  @NonNull
  public final RecyclerView npkiRecyclerView;

   public ListStubBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub stubView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.stubView = stubView;
      this.recyclerView = recyclerView;
    // views the screen also uses, looked up by id
    this.npkiRecyclerView = ViewBindings.findChildViewById(rootView, R.id.npkiRecyclerView);
   }

   @NonNull
   public static ListStubBinding bind(@NonNull View rootView) {
      // id always holds the last looked-up view, so the exception names the missing one
      int id = R.id.list_stub;
      // list_stub is looked up first, so when both views are absent the message names list_stub.
      ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubView != null) {
         id = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerView != null) {
            // Reached only when both lookups returned non-null. The root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ListStubBinding((ConstraintLayout) rootView, stubView, recyclerView);
         }
      }

      // id holds whichever of the two lookups failed, and getResourceName turns it into a readable
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ListStubBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so the root is returned, then attaches by hand below when
      // asked. parent must be non-null in that case.
      View root = inflater.inflate(R.layout.list_stub_panel, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
