/*
 * Binds the container_layout view tree: a ConstraintLayout root holding a fragment container, a
 * frame container, an image view and a text view, each exposed as a final field. Both inflate
 * overloads inflate the layout without attaching and finish in bind. bind resolves the four
 * children by id in order and throws NullPointerException naming the first id it cannot find.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.payment.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerLayoutBinding implements ViewBinding  {

@NonNull public final ConstraintLayout root;
@NonNull public final FragmentContainerView fragmentContainerView;
@NonNull public final FrameLayout frameContainer;
/**
 * Set from the constructor's imageView argument, which bind looks up under R.id.imageView.
 */
@NonNull public final ImageView closeButton;
/**
 * Set from the textView argument, found under R.id.textView.
 */
@NonNull public final TextView titleTextView;

/**
 * Parameter names differ from the field names; the argument order in bind must match the order
 * here.
 */
public ContainerLayoutBinding(@NonNull ConstraintLayout rootView,
@NonNull FragmentContainerView fragmentContainer,
@NonNull FrameLayout frameContainer,
@NonNull ImageView imageView,
@NonNull TextView textView) {
    this.root = rootView;
    this.fragmentContainerView = fragmentContainer;
    this.frameContainer = frameContainer;
    this.closeButton = imageView;
    this.titleTextView = textView;
}

@Override
@NonNull
 public ConstraintLayout getRoot() {
        return root;
            }

            @NonNull
            public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
            }

            @NonNull
            public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
                // The parent only supplies layout parameters here; adding to the parent happens
                // below, and only when attachToParent is true, which then requires a non-null
                // parent.
                View root = inflater.inflate(R.layout.container_layout, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                return bind(root);
            }

            @NonNull
            public static ContainerLayoutBinding bind(@NonNull View rootView) {
                            // Looks up each required child view; the first missing one is reported by resource name.
                            int id;
                            // The labeled block is left early by break at the first null lookup,
                            // keeping that lookup's id in id; that is the only way to leave the
                            // block without returning, since its last statement returns.
                            missingId: {
                                id = R.id.fragmentContainer;
                                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                                if (fragmentContainer == null) {
                                    break missingId;
                                }

                                id = R.id.frameContainer;
                                FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (frameContainer == null) {
                                    break missingId;
                                }

                                id = R.id.imageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView == null) {
                                    break missingId;
                                }

                                id = R.id.textView;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView == null) {
                                    break missingId;
                                }

                                // The cast requires the root itself to be a ConstraintLayout; any
                                // other root type throws ClassCastException even when all four
                                // children were found.
                                return new ContainerLayoutBinding((ConstraintLayout) rootView, fragmentContainer,
                                        frameContainer, imageView, textView);
                            }
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
}
