/*
 * Holds typed references to the views of the dimmed_dialog layout, so callers can reach them
 * without repeated id lookups. Inflate parses the layout, optionally adds it to a parent, and
 * hands the result to bind. Bind finds eleven required views beneath the root and throws at the
 * first one missing; otherwise it passes them to the constructor. The constructor also looks up
 * eight further views by id under the same root. All fields are final and assigned once, so a
 * binding describes one inflated tree for its whole life.
 */
package ui.binding2;

import android.widget.ImageButton;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.utils.DimmedProgressLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DimmedDialogBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final DimmedProgressLayer dimmedLayer;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CoordinatorLayout coordinator;

  @NonNull
  public final DimmedProgressLayer dimmedProgressLayer;

  @NonNull
  public final TextView telecomCaptcharErrorView;

  @NonNull
  public final ImageView telecomCaptcharImageView;

  @NonNull
  public final ImageButton telecomCaptcharInputClearButton;

  @NonNull
  public final TextView telecomCaptcharInputErrorView;

  @NonNull
  public final EditText telecomCaptcharInputView;

  @NonNull
  public final ImageView telecomCaptcharProgressView;

  @NonNull
  public final ImageButton telecomCaptcharRefreshButton;

    /**
     * Parameters arrive in a different order than the fields are declared, and bind passes them in
     * exactly this order. Swapping two arguments of the same class still compiles and silently
     * crosses fields, such as confirmButton and cancelButton, or the three TextViews.
     */
    public DimmedDialogBinding(@NonNull ConstraintLayout root, @NonNull Button confirmButton, @NonNull DimmedProgressLayer dimmedLayer, @NonNull CoordinatorLayout coordinator, @NonNull TextView messageText, @NonNull ImageView icon, @NonNull Button cancelButton, @NonNull TextView titleText, @NonNull EditText inputField, @NonNull ImageView iconEnd, @NonNull RelativeLayout rowLayout, @NonNull TextView footerText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.dimmedLayer = dimmedLayer;
        this.coordinator = coordinator;
        this.messageText = messageText;
        this.icon = icon;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.iconEnd = iconEnd;
        this.rowLayout = rowLayout;
        this.footerText = footerText;
    // views the screen also uses, looked up by id
    this.dimmedProgressLayer = ViewBindings.findChildViewById(root, R.id.dimmedProgressLayer);
    // Bind never checks these eight ids. They are searched under root, the view bind received,
    // only after the twelve parameters are stored.
    this.telecomCaptcharErrorView = ViewBindings.findChildViewById(root, R.id.telecomCaptcharErrorView);
    this.telecomCaptcharImageView = ViewBindings.findChildViewById(root, R.id.telecomCaptcharImageView);
    this.telecomCaptcharInputClearButton = ViewBindings.findChildViewById(root, R.id.telecomCaptcharInputClearButton);
    this.telecomCaptcharInputErrorView = ViewBindings.findChildViewById(root, R.id.telecomCaptcharInputErrorView);
    this.telecomCaptcharInputView = ViewBindings.findChildViewById(root, R.id.telecomCaptcharInputView);
    this.telecomCaptcharProgressView = ViewBindings.findChildViewById(root, R.id.telecomCaptcharProgressView);
    this.telecomCaptcharRefreshButton = ViewBindings.findChildViewById(root, R.id.telecomCaptcharRefreshButton);
    }

    @NonNull
    public static DimmedDialogBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when the chain breaks it still holds the id
        // that was not found. If the confirm button exists but dimmedDialogDimmedLayer does not,
        // the exception names that second id and no later id is tried.
        int id = R.id.dimmedDialogConfirmButton;
        // A null result means no view with this id lies beneath view. A view of another class
        // under this id fails with ClassCastException instead of the missing-view message.
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
            id = R.id.dimmedDialogDimmedLayer;
            DimmedProgressLayer dimmedLayer = (DimmedProgressLayer) ViewBindings.findChildViewById(view, id);
            if (dimmedLayer != null) {
                id = R.id.dimmedDialogCoordinator;
                CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                if (coordinator != null) {
                    id = R.id.dimmedDialogMessageText;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        id = R.id.dimmedDialogIcon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (icon != null) {
                            id = R.id.dimmedDialogCancelButton;
                            Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
                            if (cancelButton != null) {
                                id = R.id.dimmedDialogTitleText;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.dimmedDialogInputField;
                                    EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (inputField != null) {
                                        id = R.id.dimmedDialogIconEnd;
                                        ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (iconEnd != null) {
                                            id = R.id.dimmedDialogRowLayout;
                                            RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (rowLayout != null) {
                                                id = R.id.dimmedDialogFooterText;
                                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (footerText != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // root itself is cast to ConstraintLayout, so any
                                                    // other root class throws ClassCastException here.
                                                    return new DimmedDialogBinding((ConstraintLayout) view, confirmButton, dimmedLayer, coordinator, messageText, icon, cancelButton, titleText, inputField, iconEnd, rowLayout, footerText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this single throw. getResourceName turns the
        // stored integer id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DimmedDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the layout's root gets no parent layout parameters and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DimmedDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so viewGroup only supplies layout parameters
        // and the layout's own root is returned for bind. With attachToParent true, viewGroup must
        // be non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.dimmed_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor, narrowing the ViewBinding return
        // type.
        return this.root;
    }
}
