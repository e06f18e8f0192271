/*
 * Binds the payment history layout into six typed children and its ConstraintLayout root: two
 * ComposeViews, a header, a mini view, a payment RecyclerView subclass and a search option header.
 * inflate creates the tree, attaches it only when asked, then calls bind. bind looks up each child
 * by id in order and throws a NullPointerException naming the first one absent. The fields are
 * public and final, set once by the constructor from what bind found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView;
import com.pririnor.payapp.feature.pay.ui.customview.NPayMiniView;
import com.pririnor.payapp.feature.pay.ui.history.header.SearchOptionHeaderView;
import com.pririnor.payapp.R;
import com.pririnor.welritec.design.header.WelriTecHeaderView;

public final class PaymentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * composeTop and composeBottom share a type and are told apart only by the ids compose_top and
   * compose_bottom in bind; the constructor takes them with two other views between them, so a
   * swap still compiles.
   */
  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final WelriTecHeaderView header;

  @NonNull
  public final NPayMiniView miniView;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final PaymentRecyclerView recyclerView;

  @NonNull
  public final SearchOptionHeaderView searchHeader;

  public PaymentHistoryBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeTop,
      @NonNull WelriTecHeaderView header, @NonNull NPayMiniView miniView,
      @NonNull ComposeView composeBottom, @NonNull PaymentRecyclerView recyclerView,
      @NonNull SearchOptionHeaderView searchHeader) {
    this.root = root;
    this.composeTop = composeTop;
    this.header = header;
    this.miniView = miniView;
    this.composeBottom = composeBottom;
    this.recyclerView = recyclerView;
    this.searchHeader = searchHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only provides layout params, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.payment_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.compose_top;
      // The assignment casts to ComposeView, so a view of another class under compose_top throws
      // ClassCastException rather than the missing-id error.
      ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.header;
      WelriTecHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mini_view;
      NPayMiniView miniView = ViewBindings.findChildViewById(rootView, id);
      if (miniView == null) {
        break missingId;
      }

      id = R.id.compose_bottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      // If this id and search_header are both absent, only recycler_view is reported, because the
      // break fires here first.
      id = R.id.recycler_view;
      PaymentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_header;
      SearchOptionHeaderView searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout or this cast throws ClassCastException after all
      // six lookups have passed.
      return new PaymentHistoryBinding((ConstraintLayout) rootView, composeTop, header, miniView,
          composeBottom, recyclerView, searchHeader);
    }
    // Reached only through a break, so id holds the missing child's id, which getResourceName
    // turns into a name such as package:id/mini_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
