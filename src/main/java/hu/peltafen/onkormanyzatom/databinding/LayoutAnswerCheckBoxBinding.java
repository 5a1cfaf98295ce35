/*
 * Exposes the answer check-box layout's container LinearLayout and a bindable Question, with
 * static methods to inflate that layout or bind an existing view. The concrete subclass implements
 * setQuestion and fills the container field through the protected constructor. getQuestion returns
 * the last Question set, or null before any.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public abstract class LayoutAnswerCheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout checkBoxContainer;

    /**
     * Only getQuestion reads it here; the subclass's setter is what should change it, so the
     * binding can schedule an update.
     */
    @Bindable
    protected Question mQuestion;

    /**
     * Receives the container already found in the inflated hierarchy; the int is the number of
     * observable fields the subclass tracks.
     */
    protected LayoutAnswerCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout checkBoxContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxContainer = checkBoxContainer;
    }

    public abstract void setQuestion(@Nullable Question question);

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @NonNull
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, null unless DataBindingUtil was given one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding type is inferred from the return type, so no explicit type argument is
        // needed; attachToRoot decides whether root becomes the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_check_box, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the caller must add the returned root to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_check_box, null, false, component);
    }

    public static LayoutAnswerCheckBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAnswerCheckBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding over a view already inflated from the answer check-box layout; the
        // cast narrows the library's generic return type.
        return (LayoutAnswerCheckBoxBinding) bind(component, view, R.layout.layout_answer_check_box);
    }
}
