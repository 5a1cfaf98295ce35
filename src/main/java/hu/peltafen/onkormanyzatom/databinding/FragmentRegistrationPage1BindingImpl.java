/*
 * Binds the first registration page two ways to a RegistrationViewModel. Five ObservableFields
 * (name, email, password, repeated password and a password transformation method) flow into the
 * views, and edits in the four text inputs flow back into the matching fields. Pending work is
 * tracked in mDirtyFlags, a bit word guarded by this object's lock: setViewModel, invalidateAll
 * and field-change callbacks set bits, and executeBindings snapshots and clears them, then
 * re-reads only the fields whose bits are set. Listeners on the fields occupy five local slots,
 * which each pass re-registers.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentRegistrationPage1BindingImpl extends FragmentRegistrationPage1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password_eye, 5);
        sViewsWithIds.put(R.id.next, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs after each edit of the name input and copies the current text into viewModel.getName().
     * It reads mViewModel at call time, so a model set later is still used. If the model or its
     * field is null, the edit is dropped. Setting the field fires onFieldChange, which marks bit
     * 0x1, so the value comes back to the view on the next pass.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.set(text);
                }
            }
        }
    };
    /**
     * Same round trip for the email input, using bit 0x2.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(text);
                }
            }
        }
    };
    /**
     * Same round trip for the password input, using bit 0x4.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };
    /**
     * Same round trip for the repeated password input, using bit 0x8.
     */
    private androidx.databinding.InverseBindingListener passwordAgainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordAgain);
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordAgain = viewModel.getPasswordAgain();
                if (viewModelPasswordAgain != null) {
                    viewModelPasswordAgain.set(text);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 name, 0x2 email, 0x4 password, 0x8 repeated password, 0x10 transformation
     * method, 0x20 view model replaced, 0x40 full invalidation. All bits start set until the
     * constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegistrationPage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, name 1, email 2, password 3, repeated password 4, eye 5, next 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationPage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one for each ObservableField watched in executeBindings. Email
        // comes from slot 2 and name from slot 1, matching the parameter order of the superclass.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views. The root's tag is replaced by
        // setRootTag below.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.password.setTag(null);
        this.passwordAgain.setTag(null);
        setRootTag(root);
        // The first full pass also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but it appears in every mask in executeBindings. A full
                // invalidation therefore re-reads all five fields and reattaches the text
                // watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including a bit set by a field change since
            // the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id is refused with false, and nothing is stored.
        if (40 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel ViewModel) {
        // Stores the model first, then sets 0x20. That bit is in every field mask but not in the
        // watcher mask, so a new model refreshes all five values without reattaching the watchers,
        // which already read mViewModel on each edit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 name, 1 email, 2 password, 3
        // repeated password, 4 transformation method. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPwTransformationMethod((androidx.databinding.ObservableField<android.text.method.PasswordTransformationMethod>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableField.set announces.
        // Any other id is ignored, and returning false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Marks bit 0x2, so on the next pass only the email blocks run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Marks bit 0x4, so on the next pass only the password blocks run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordAgain(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordAgain, int fieldId) {
        // Marks bit 0x8, so on the next pass only the repeated-password blocks run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwTransformationMethod(androidx.databinding.ObservableField<android.text.method.PasswordTransformationMethod> ViewModelPwTransformationMethod, int fieldId) {
        // Marks bit 0x10, which refreshes the transformation method on both password inputs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. Bits that another thread sets while
            // the views are being updated are kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block in this pass sees the same model, even if setViewModel
        // runs at the same time.
        hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelPasswordAgainGet = null;
        android.text.method.PasswordTransformationMethod viewModelPwTransformationMethodGet = null;
        // Mask 0x61 is the name bit 0x1 plus 0x20 and 0x40. For example, an email edit sets only
        // 0x2, so this block is skipped and only the 0x62 blocks run. After setViewModel the flags
        // are 0x20, so all five read blocks run.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            if (viewModel != null) {
                viewModelName = viewModel.getName();
            }
            // Registers a listener in slot 0 for the current field. With a null model the field is
            // null, so the slot's previous listener is dropped and the name view later receives
            // null text.
            updateRegistration(0, viewModelName);
            if (viewModelName != null) {
                viewModelNameGet = viewModelName.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            if (viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            }
            updateRegistration(1, viewModelEmail);
            if (viewModelEmail != null) {
                viewModelEmailGet = viewModelEmail.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }
            updateRegistration(2, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGet = viewModelPassword.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordAgain = null;
            if (viewModel != null) {
                viewModelPasswordAgain = viewModel.getPasswordAgain();
            }
            updateRegistration(3, viewModelPasswordAgain);
            if (viewModelPasswordAgain != null) {
                viewModelPasswordAgainGet = viewModelPasswordAgain.get();
            }
        }
        // One transformation field drives both password inputs.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.ObservableField<android.text.method.PasswordTransformationMethod> viewModelPwTransformationMethod = null;
            if (viewModel != null) {
                viewModelPwTransformationMethod = viewModel.getPwTransformationMethod();
            }
            updateRegistration(4, viewModelPwTransformationMethod);
            if (viewModelPwTransformationMethod != null) {
                viewModelPwTransformationMethodGet = viewModelPwTransformationMethod.get();
            }
        }
        // Views are written only after all values are read, using the same masks, so each input is
        // touched only when its own value or the model changed.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordAgain, viewModelPasswordAgainGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Both password inputs get the same method, or null when the model or its field is
            // missing.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setTransformationMethodBinding(this.password, viewModelPwTransformationMethodGet);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setTransformationMethodBinding(this.passwordAgain, viewModelPwTransformationMethodGet);
        }
        // Watchers are attached only under 0x40, that is, after invalidateAll. Each listener reads
        // mViewModel itself when the text changes.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAgainandroidTextAttrChanged);
        }
    }
}
