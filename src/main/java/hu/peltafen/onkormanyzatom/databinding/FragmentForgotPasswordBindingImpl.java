/*
 * Binds a forgot-password view model's email field to an EditText in both directions, and drives a
 * ProgressButton's loading state from a Boolean variable. Setters and observable-field callbacks
 * set bits in mDirtyFlags under a lock and then request a rebind. executeBindings takes and clears
 * those bits and pushes only the values whose bits are set. Typing in the EditText goes back
 * through the inverse listener into viewModel.email, so data flows both ways.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's current text into viewModel.email. If the view model or its email
        // field is null, the edit is dropped. Setting the field notifies onChangeViewModelEmail,
        // which marks flag 0x1, so the next binding pass reads the field again and sets the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) newValue)
            java.lang.String emailAndroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // Reads mViewModel once into a local, so the null check and the use see the same
            // object even if setViewModel runs in between.
            hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(emailAndroidTextString);
                }
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array. The casts in the private constructor show
        // slot 0 is the root LinearLayout, slot 1 the email EditText and slot 2 the send
        // ProgressButton. sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, viewModel.email, can be tracked, under
        // local id 0 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.email.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get their
        // values without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 maps to no variable. Both masks used in executeBindings (0xb and 0xc)
                // contain it, so this single bit rebinds the email text, the text watcher and the
                // loading state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 selects the view model and 27 the progress flag. Any other id returns false, so the
        // caller can tell the variable was not used here.
        if (40 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel) variable);
        }
        else if (27 == variableId) {
            setProgressVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks a new view model. notifyPropertyChanged tells this binding's listeners,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setProgressVisible(@Nullable java.lang.Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // Flag 2 marks progressVisible. The next pass reads only the loading state for this
            // bit, since 0x4 is outside mask 0xb.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the email field registered by updateRegistration(0, ...). Changes from any
        // other id are reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set sends. Other field ids
        // leave the flags untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Changes that arrive while binding set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.Boolean progressVisible = mProgressVisible;

        // 0xb is 0x1 | 0x2 | 0x8: the email field changed, a new view model arrived, or everything
        // was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Moves the change listener to the current email field, or drops it when that
                // field is null. A replaced view model's old field then no longer marks this
                // binding dirty.
                updateRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
        }
        // Uses the same mask, so the text is also set to null when the view model or its field is
        // missing.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        // The text watcher is attached only on a full invalidate (0x8), not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
        }
        // 0xc covers progressVisible or a full invalidate. For example, setProgressVisible(true)
        // sets 0x4: 0x4 & 0xb is 0, so the email read is skipped, and 0x4 & 0xc is nonzero, so
        // only setLoadingBinding runs.
        if ((dirtyFlags & 0xcL) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.send, progressVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): progressVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
