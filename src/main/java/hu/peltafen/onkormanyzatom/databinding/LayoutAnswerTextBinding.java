/*
 * Abstract binding for the free-text answer layout; it exposes the answer EditText and holds the
 * bound Question. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * layout_answer_text, and every bind overload ends in ViewDataBinding.bind with that layout. The
 * shorter forms supply DataBindingUtil's default component. The subclass implements setQuestion
 * and writes the question text.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public abstract class LayoutAnswerTextBinding extends ViewDataBinding {
    /**
     * The subclass finds this field through the answer id. Its executeBindings does not write it,
     * so the entered text is never replaced by a rebind.
     */
    @NonNull
    public final EditText answer;

    /**
     * Only setQuestion writes this field, and it schedules a rebind; getQuestion hands back the
     * stored value.
     */
    @Bindable
    protected Question mQuestion;

    protected LayoutAnswerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText answer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answer = answer;
    }

    public abstract void setQuestion(@Nullable Question question);

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @NonNull
    public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component so that callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_text, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a view tree that is not attached to any
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_text, null, false, component);
    }

    public static LayoutAnswerTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAnswerTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view should come from layout_answer_text.
        return (LayoutAnswerTextBinding) bind(component, view, R.layout.layout_answer_text);
    }
}
