/*
 * Abstract binding for the slider answer layout; it exposes the SeekBar and a value TextView and
 * holds the bound Question. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * layout_answer_slider, and every bind overload ends in ViewDataBinding.bind with that layout. The
 * shorter forms fill in DataBindingUtil's default component. The subclass implements setQuestion
 * and sets up the views from the question's config.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public abstract class LayoutAnswerSliderBinding extends ViewDataBinding {
    /**
     * The subclass sets this from a tagged view and sets the SeekBar's maximum from the question's
     * config.
     */
    @NonNull
    public final SeekBar slider;

    /**
     * This view is found by its value id and is not written by the subclass's executeBindings, so
     * its text is left to the code that holds this binding.
     */
    @NonNull
    public final TextView value;

    /**
     * Set only through setQuestion, which also schedules a rebind; getQuestion returns it
     * unchanged.
     */
    @Bindable
    protected Question mQuestion;

    protected LayoutAnswerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar slider, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slider = slider;
        this.value = value;
    }

    public abstract void setQuestion(@Nullable Question question);

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @NonNull
    public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_slider, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a view tree that is not attached to any
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_slider, null, false, component);
    }

    public static LayoutAnswerSliderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAnswerSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view should come from layout_answer_slider.
        return (LayoutAnswerSliderBinding) bind(component, view, R.layout.layout_answer_slider);
    }
}
