/*
 * Holds the alert dialog's root and its seven views: an icon, a title, a message and two buttons
 * with their captions. Nothing here inflates layouts or looks up views, so callers build the
 * instance through the public constructor with views they already have.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout custom_alert_dialog (the SDK's alert dialog).
 */
public final class CustomAlertDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView message;
    /**
     * The button fields are FrameLayouts, and their captions are the separate text views
     * negativeButtonText and positiveButtonText. Text goes on those caption views, while click
     * listeners can be set on the frames.
     */
    @NonNull
    public final FrameLayout negativeButton;
    @NonNull
    public final AppCompatTextView negativeButtonText;
    @NonNull
    public final FrameLayout positiveButton;
    @NonNull
    public final AppCompatTextView positiveButtonText;
    @NonNull
    public final AppCompatTextView title;

    public CustomAlertDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView message, @NonNull FrameLayout negativeButton,
            @NonNull AppCompatTextView negativeButtonText, @NonNull FrameLayout positiveButton,
            @NonNull AppCompatTextView positiveButtonText, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
        this.negativeButton = negativeButton;
        this.negativeButtonText = negativeButtonText;
        this.positiveButton = positiveButton;
        this.positiveButtonText = positiveButtonText;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
