/*
 * Gives callers the endDate view of the list_item_questionnaire layout and a single Questionnaire
 * variable, and leaves view updates to a concrete subclass. Instances come from the inflate
 * overloads, which build the layout, or from bind, which wraps a view already built from it. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward.
 * Callers then pass the item to setQuestionnaire.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Questionnaire;

public abstract class ListItemQuestionnaireBinding extends ViewDataBinding {
    @NonNull
    public final TextView endDate;

    /**
     * Holds the value last given to setQuestionnaire; null until one is set.
     */
    @Bindable
    protected Questionnaire mQuestionnaire;

    /**
     * Only endDate is exposed as a field; the layout's other bound views stay private to the
     * subclass.
     */
    protected ListItemQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView endDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endDate = endDate;
    }

    public abstract void setQuestionnaire(@Nullable Questionnaire questionnaire);

    @Nullable
    public Questionnaire getQuestionnaire() {
        return mQuestionnaire;
    }

    @NonNull
    public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the view comes back
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_questionnaire, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_questionnaire, null, false, component);
    }

    public static ListItemQuestionnaireBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_questionnaire.
        return (ListItemQuestionnaireBinding) bind(component, view, R.layout.list_item_questionnaire);
    }
}
