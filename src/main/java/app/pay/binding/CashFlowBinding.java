/*
 * Binds the views of the cash flow layout, including a custom circle graph view, two containers
 * and three design-library text views. Both inflate methods hand the inflated root to bind. bind
 * looks up eight children by id in a fixed order and stops at the first one absent. summaryLayout
 * is not looked up: it is the root itself, so it and rootView are one view. A missing child ends
 * in a single exception naming its id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleCircleGraphView;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CashFlowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImage;
    /**
     * Found by id and cast to the feature's own graph view class. An element with this id declared
     * as another class fails that cast.
     */
    @NonNull
    public final PaymentCashFlowModuleCircleGraphView circleGraph;
    @NonNull
    public final FrameLayout graphContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout legendContainer;
    /**
     * Same object as rootView: bind casts the root into this slot rather than searching for it.
     */
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final WelriTecTextView amountText;
    @NonNull
    public final WelriTecTextView labelText;
    @NonNull
    public final WelriTecTextView titleText;

    /**
     * Parameter order follows the lookup order in bind, with arrowImage last. The three
     * WelriTecTextView slots can be swapped without a compile error.
     */
    public CashFlowBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout graphContainer, @NonNull WelriTecTextView titleText,
            @NonNull PaymentCashFlowModuleCircleGraphView circleGraph, @NonNull ImageView iconImage, @NonNull FrameLayout legendContainer,
            @NonNull ConstraintLayout summaryLayout, @NonNull WelriTecTextView amountText, @NonNull WelriTecTextView labelText,
            @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.circleGraph = circleGraph;
        this.graphContainer = graphContainer;
        this.iconImage = iconImage;
        this.legendContainer = legendContainer;
        this.summaryLayout = summaryLayout;
        this.amountText = amountText;
        this.labelText = labelText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root afterwards, so bind sees the layout
     * root. A true flag with a null parent fails at addView.
     */
    @NonNull
    public static CashFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cash_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first child it cannot find. For example, with the label text absent, the graph
     * container, title, circle graph, icon, legend container and amount text are found, id becomes
     * the label id, and the arrow image is never searched.
     */
    @NonNull
    public static CashFlowBinding bind(@NonNull View rootView) {
        int id;
        FrameLayout graphContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.cash_flow_graph_container);
        if (graphContainer == null) {
            id = R.id.cash_flow_graph_container;
        } else {
            WelriTecTextView titleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, R.id.cash_flow_title_text);
            if (titleText == null) {
                id = R.id.cash_flow_title_text;
            } else {
                PaymentCashFlowModuleCircleGraphView circleGraph = (PaymentCashFlowModuleCircleGraphView) ViewBindings.findChildViewById(rootView, R.id.cash_flow_circle_graph);
                if (circleGraph == null) {
                    id = R.id.cash_flow_circle_graph;
                } else {
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cash_flow_icon_image);
                    if (iconImage == null) {
                        id = R.id.cash_flow_icon_image;
                    } else {
                        FrameLayout legendContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.cash_flow_legend_container);
                        if (legendContainer == null) {
                            id = R.id.cash_flow_legend_container;
                        } else {
                            // The root is cast here, after the legend container is found and
                            // before the amount text lookup. A root that is not a ConstraintLayout
                            // throws ClassCastException at this step, not the missing-view
                            // exception.
                            ConstraintLayout summaryLayout = (ConstraintLayout) rootView;
                            WelriTecTextView amountText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, R.id.cash_flow_amount_text);
                            if (amountText == null) {
                                id = R.id.cash_flow_amount_text;
                            } else {
                                WelriTecTextView labelText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, R.id.cash_flow_label_text);
                                if (labelText == null) {
                                    id = R.id.cash_flow_label_text;
                                } else {
                                    ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cash_flow_arrow_image);
                                    if (arrowImage == null) {
                                        id = R.id.cash_flow_arrow_image;
                                    } else {
                                        // rootView is cast again for the first argument, so the
                                        // first and seventh arguments are the same reference.
                                        return new CashFlowBinding((ConstraintLayout) rootView, graphContainer, titleText, circleGraph, iconImage, legendContainer, summaryLayout, amountText, labelText, arrowImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is always assigned on the paths that reach here, and getResourceName expands it into
        // the full name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
