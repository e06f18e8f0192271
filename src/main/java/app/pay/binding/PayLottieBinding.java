/*
 * Binds the pay_lottie layout, whose ConstraintLayout root doubles as the
 * componentProcessLottieContainer field, with an image, a text and a LottieAnimationView below it.
 * bind finds the image and text by id, casts the root, then finds the animation, and passes the
 * root twice to the constructor. inflate creates the layout and calls bind.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;

public final class PayLottieBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView componentProcessLottieImage;
    @NonNull
    public final TextView componentProcessLottieText;
    /**
     * Same object as rootView. It is not looked up by id because findChildViewById only searches
     * below the root, never the root itself.
     */
    @NonNull
    public final ConstraintLayout componentProcessLottieContainer;
    @NonNull
    public final LottieAnimationView componentProcessLottieAnimation;
    @NonNull
    public static PayLottieBinding bind(@NonNull View rootView){
        int id=R.id.component_process_lottie_image;
        ImageView componentProcessLottieImage=(ImageView) ViewBindings.findChildViewById(rootView,id);
        if(componentProcessLottieImage!=null){
            id=R.id.component_process_lottie_text;
            TextView componentProcessLottieText=(TextView) ViewBindings.findChildViewById(rootView,id);
            if(componentProcessLottieText!=null){
                // Cast before the animation lookup, so a root that is not a ConstraintLayout
                // throws ClassCastException here even if the animation view is also missing.
                ConstraintLayout componentProcessLottieContainer=(ConstraintLayout) rootView;
                id=R.id.component_process_lottie_animation;
                LottieAnimationView componentProcessLottieAnimation=(LottieAnimationView) ViewBindings.findChildViewById(rootView,id);
                if(componentProcessLottieAnimation!=null){
                    return new PayLottieBinding(componentProcessLottieContainer,componentProcessLottieImage,componentProcessLottieText,componentProcessLottieContainer,componentProcessLottieAnimation);
                    } } }
            // Reached only from a failed lookup. id is then component_process_lottie_image,
            // component_process_lottie_text or component_process_lottie_animation, never an id for
            // the container.
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching goes through addView, not the inflater, so the view handed to bind is the
        // layout's ConstraintLayout.
        View root=inflater.inflate(R.layout.pay_lottie,parent,false);
        if(attachToParent){
            parent.addView(root);
         }
        return bind(root);
    }

    public PayLottieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView componentProcessLottieImage, @NonNull TextView componentProcessLottieText, @NonNull ConstraintLayout componentProcessLottieContainer, @NonNull LottieAnimationView componentProcessLottieAnimation){
        this.rootView=rootView;
        this.componentProcessLottieImage=componentProcessLottieImage;
        this.componentProcessLottieText=componentProcessLottieText;
        this.componentProcessLottieContainer=componentProcessLottieContainer;
        this.componentProcessLottieAnimation=componentProcessLottieAnimation; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
