/*
 * Holds the popup's FrameLayout root and eight views: close and icon images, title and message
 * texts, two buttons and two content layouts. It has no inflate or bind, so callers pass views
 * they found themselves to the public constructor, in the parameter order shown.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout custom_popup (the SDK's popup).
 */
public final class CustomPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeImage;
    /**
     * contentContainer is a FrameLayout and defaultContent is a LinearLayout, so swapping their
     * constructor arguments fails to compile.
     */
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final LinearLayout defaultContent;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    /**
     * negativeButton and positiveButton share the Button type, so swapping those two constructor
     * arguments compiles without any error and goes unnoticed.
     */
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView titleText;

    public CustomPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
            @NonNull FrameLayout contentContainer, @NonNull LinearLayout defaultContent,
            @NonNull ImageView iconImage, @NonNull TextView messageText, @NonNull Button negativeButton,
            @NonNull Button positiveButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.contentContainer = contentContainer;
        this.defaultContent = defaultContent;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
