/*
 * Binds the pay_section layout: a ConstraintLayout root with a plain view and two child views,
 * each wrapped in its own binding. bind finds the plain view, then finds the summary view and
 * passes it to PayTextBinding.bind, then finds the header view and passes it to
 * PayOverlayBlurBinding.bind. The result holds those nested bindings rather than the raw child
 * views.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class PaySectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Not cast, so any View class with this id is accepted.
     */
    @NonNull
    public final View componentSectionViewA;
    @NonNull
    public final PayTextBinding componentSectionSummary;
    @NonNull
    public final PayOverlayBlurBinding componentSectionHeader;
    @NonNull
    public static PaySectionBinding bind(@NonNull View rootView){
        int id=R.id.component_section_view_a;
        View componentSectionViewA=ViewBindings.findChildViewById(rootView,id);
        if(componentSectionViewA!=null) {
            id = R.id.component_section_summary;
            View component_section_summary = ViewBindings.findChildViewById(rootView, id);
            if (component_section_summary != null) {
                // The nested bind runs on the view found by id, before the header is looked up.
                // Any exception it throws leaves this method without reaching the header check or
                // the message below.
                PayTextBinding componentSectionSummary = PayTextBinding.bind(component_section_summary);
                id = R.id.component_section_header;
                View component_section_header = ViewBindings.findChildViewById(rootView, id);
                if (component_section_header != null) {
                    PayOverlayBlurBinding componentSectionHeader = PayOverlayBlurBinding.bind(component_section_header);
                    return new PaySectionBinding((ConstraintLayout) rootView, componentSectionViewA, componentSectionSummary, componentSectionHeader);
                }
            }
        }
            // Only reached for this method's own lookups. id names the first of
            // component_section_view_a, component_section_summary or component_section_header that
            // was not found.
            String resourceName=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PaySectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    @NonNull
    public static PaySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root=inflater.inflate(R.layout.pay_section,parent,false);
        if(attachToParent){
            parent.addView(root);
         }
        return bind(root);
    }

    public PaySectionBinding(@NonNull ConstraintLayout rootView, @NonNull View componentSectionViewA, @NonNull PayTextBinding componentSectionSummary, @NonNull PayOverlayBlurBinding componentSectionHeader){
        this.rootView=rootView;
        this.componentSectionViewA=componentSectionViewA;
        this.componentSectionSummary=componentSectionSummary;
        this.componentSectionHeader=componentSectionHeader; }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; } }
