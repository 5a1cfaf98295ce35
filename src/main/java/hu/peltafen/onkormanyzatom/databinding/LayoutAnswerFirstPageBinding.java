/*
 * Abstract binding for the questionnaire first-page layout; it holds the bound Questionnaire and
 * offers static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * layout_answer_first_page, and every bind overload ends in ViewDataBinding.bind with the same
 * layout, while the short forms supply DataBindingUtil's default component. The concrete subclass
 * implements setQuestionnaire and writes the views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Questionnaire;

public abstract class LayoutAnswerFirstPageBinding extends ViewDataBinding {
    /**
     * Only the subclass setter writes this field, and that setter also flags the views for
     * rebinding; getQuestionnaire just returns what was stored.
     */
    @Bindable
    protected Questionnaire mQuestionnaire;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes 0.
     */
    protected LayoutAnswerFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuestionnaire(@Nullable Questionnaire questionnaire);

    @Nullable
    public Questionnaire getQuestionnaire() {
        return mQuestionnaire;
    }

    @NonNull
    public static LayoutAnswerFirstPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerFirstPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_first_page, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAnswerFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerFirstPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a view tree that is not attached to any
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_first_page, null, false, component);
    }

    public static LayoutAnswerFirstPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAnswerFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view should come from layout_answer_first_page.
        return (LayoutAnswerFirstPageBinding) bind(component, view, R.layout.layout_answer_first_page);
    }
}
