package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

/**
 * Binds the pay_frame layout: a ConstraintLayout root, a FrameLayout, two images and two
 * WelriTecTextView labels, all required.
 */
public final class PayFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout componentRadioFrame;
    @NonNull
    public final ImageView componentRadioImage1;
    @NonNull
    public final ImageView componentRadioImage2;
    /**
     * A view with this id that is a plain TextView, not a WelriTecTextView, makes bind throw
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final WelriTecTextView componentRadioText1;
    @NonNull
    public final WelriTecTextView componentRadioText2;
    @NonNull
    public static PayFrameBinding bind(@NonNull View rootView){
        // Lookups run in a fixed order, and id is reassigned before each one. On failure the
        // message names the first missing view, not every missing one.
        int id=R.id.component_radio_frame;
        FrameLayout componentRadioFrame=(FrameLayout) ViewBindings.findChildViewById(rootView,id);
        if(componentRadioFrame!=null){
            id=R.id.component_radio_image1;
            ImageView componentRadioImage1=(ImageView) ViewBindings.findChildViewById(rootView,id);
            if(componentRadioImage1!=null){
                id=R.id.component_radio_image2;
                ImageView componentRadioImage2=(ImageView) ViewBindings.findChildViewById(rootView,id);
                if(componentRadioImage2!=null){
                    id=R.id.component_radio_text1;
                    WelriTecTextView componentRadioText1=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                    if(componentRadioText1!=null){
                        id=R.id.component_radio_text2;
                        WelriTecTextView componentRadioText2=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                        if(componentRadioText2!=null){
                            // The root cast happens last. A root of another layout type passes
                            // every child lookup and then throws ClassCastException.
                            return new PayFrameBinding((ConstraintLayout)rootView,componentRadioFrame,componentRadioImage1,componentRadioImage2,componentRadioText1,componentRadioText2);
                            } } } } }
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root gets no LayoutParams from a container.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here and addView is called below. attachToParent true with a null
        // parent fails at addView.
        View root=inflater.inflate(R.layout.pay_frame,parent,false);
        if(attachToParent){
            // If bind then throws, the root has already been added to parent.
            parent.addView(root);
         }
        return bind(root);
    }

    public PayFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout componentRadioFrame, @NonNull ImageView componentRadioImage1, @NonNull ImageView componentRadioImage2, @NonNull WelriTecTextView componentRadioText1, @NonNull WelriTecTextView componentRadioText2){
        this.rootView=rootView;
        this.componentRadioFrame=componentRadioFrame;
        this.componentRadioImage1=componentRadioImage1;
        this.componentRadioImage2=componentRadioImage2;
        this.componentRadioText1=componentRadioText1;
        this.componentRadioText2=componentRadioText2; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
