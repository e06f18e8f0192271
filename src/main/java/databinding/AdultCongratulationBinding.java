/*
 * Binds the adult_congratulation layout's LinearLayout root to its six child views. inflate builds
 * the tree without attaching it, optionally adds it to the parent, and hands the root to bind.
 * bind fetches the views one after another and either returns the complete binding or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;

/**
 * Views of the adult-conversion dialog (adult_congratulation): title, image, animation, the
 * icon-change image and the two buttons.
 */
public final class AdultCongratulationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView congratulationImage;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final ImageView iconChangeImage;

    @NonNull
    public final Button blogButton;

    @NonNull
    public final Button confirmButton;

    private AdultCongratulationBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull ImageView congratulationImage, @NonNull LottieAnimationView lottieAnimationView,
            @NonNull ImageView iconChangeImage, @NonNull Button blogButton, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.title = title;
        this.congratulationImage = congratulationImage;
        this.lottieAnimationView = lottieAnimationView;
        this.iconChangeImage = iconChangeImage;
        this.blogButton = blogButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists here. The parent gives the root its layout params
     * even when attachToParent is false.
     */
    @NonNull
    public static AdultCongratulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adult_congratulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdultCongratulationBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. When a lookup returns null and control falls out
        // of the nested ifs, the exception names that id.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.congratulationImage;
            ImageView congratulationImage = ViewBindings.findChildViewById(rootView, id);
            if (congratulationImage != null) {
                id = R.id.lottieAnimationView;
                // The generic findChildViewById casts to the declared type, so a view under this
                // id that is not a LottieAnimationView fails with a ClassCastException rather than
                // returning null.
                LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
                if (lottieAnimationView != null) {
                    id = R.id.iconChangeImage;
                    ImageView iconChangeImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconChangeImage != null) {
                        id = R.id.blogButton;
                        Button blogButton = ViewBindings.findChildViewById(rootView, id);
                        if (blogButton != null) {
                            id = R.id.confirmButton;
                            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                            if (confirmButton != null) {
                                // This is reached only when all six lookups succeed, and the root
                                // must be a LinearLayout for the cast to pass.
                                return new AdultCongratulationBinding((LinearLayout) rootView, title, congratulationImage,
                                        lottieAnimationView, iconChangeImage, blogButton, confirmButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if title, congratulationImage and lottieAnimationView are found but
        // iconChangeImage is not, id was last set to R.id.iconChangeImage and the message ends
        // with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
