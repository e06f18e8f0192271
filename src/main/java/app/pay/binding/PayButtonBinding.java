/*
 * Maps the pay_button layout onto typed fields. bind looks up four children of the given root by
 * id, in the order button, text, sub image, sub text, and constructs the binding only after all
 * four are present. The inflate overloads create the layout from resources and hand its root to
 * bind, so both entry points end in the same checks.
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

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

/**
 * Binds the pay_button layout: a ConstraintLayout root, a WelriTecBoxButton, and a text, sub image
 * and sub text, all required.
 */
public final class PayButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The layout must use WelriTecBoxButton for this id. Another button class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final WelriTecBoxButton componentProcessButton;
    @NonNull
    public final TextView componentProcessButtonText;
    @NonNull
    public final ImageView componentProcessButtonSubImage;
    /**
     * Only this text is cast to WelriTecTextView. componentProcessButtonText accepts any TextView.
     */
    @NonNull
    public final WelriTecTextView componentProcessButtonSubText;
    @NonNull
    public static PayButtonBinding bind(@NonNull View rootView){
        // Lookups run in field order and stop at the first null, and id then holds that view's id.
        // Example: if the button and text are found but the sub image is absent, id equals
        // component_process_button_sub_image and the thrown message ends with that resource's full
        // name.
        int id=R.id.component_process_button;
        WelriTecBoxButton componentProcessButton=(WelriTecBoxButton) ViewBindings.findChildViewById(rootView,id);
        if(componentProcessButton!=null){
            id=R.id.component_process_button_text;
            TextView componentProcessButtonText=(TextView) ViewBindings.findChildViewById(rootView,id);
            if(componentProcessButtonText!=null){
                id=R.id.component_process_button_sub_image;
                ImageView componentProcessButtonSubImage=(ImageView) ViewBindings.findChildViewById(rootView,id);
                if(componentProcessButtonSubImage!=null){
                    id=R.id.component_process_button_sub_text;
                    WelriTecTextView componentProcessButtonSubText=(WelriTecTextView) ViewBindings.findChildViewById(rootView,id);
                    if(componentProcessButtonSubText!=null){
                        // The root is cast to ConstraintLayout only here, after every child is
                        // found, so a missing child is reported before a wrong root type is.
                        return new PayButtonBinding((ConstraintLayout)rootView,componentProcessButton,componentProcessButtonText,componentProcessButtonSubImage,componentProcessButtonSubText);
                        } } } }
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater generates no layout params for the root from its
        // layout_ attributes, and the view is returned unattached.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by addView below, so
        // the value passed to bind is the layout's own root. parent must be non-null when
        // attachToParent is true.
        View root=inflater.inflate(R.layout.pay_button,parent,false);
        if(attachToParent){
            parent.addView(root);
         }
        return bind(root);
    }

    public PayButtonBinding(@NonNull ConstraintLayout rootView, @NonNull WelriTecBoxButton componentProcessButton, @NonNull TextView componentProcessButtonText, @NonNull ImageView componentProcessButtonSubImage, @NonNull WelriTecTextView componentProcessButtonSubText){
        this.rootView=rootView;
        this.componentProcessButton=componentProcessButton;
        this.componentProcessButtonText=componentProcessButtonText;
        this.componentProcessButtonSubImage=componentProcessButtonSubImage;
        this.componentProcessButtonSubText=componentProcessButtonSubText; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
