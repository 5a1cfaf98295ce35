/*
 * Connects the login screen's views to a LoginViewModel and a progress flag through a dirty-bit
 * scheme. Setters and observable-field callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under a lock and updates only the views
 * whose inputs changed. Email and password are two-way: the view model's ObservableField values
 * are pushed into the EditTexts, and text watchers write user edits back. While the progress flag
 * is true, the form is dimmed and disabled and the login button is put into its loading state.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt;
import hu.peltafen.onkormanyzatom.view.login.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots. Slots 0 to 9 belong to
     * the views whose tags the constructor clears, so these start at 10 and fill the 25-slot array
     * without overlap.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_bottom_guide, 10);
        sViewsWithIds.put(R.id.content_bottom_guide, 11);
        sViewsWithIds.put(R.id.credentials_container, 12);
        sViewsWithIds.put(R.id.forgotten_password, 13);
        sViewsWithIds.put(R.id.fast_login, 14);
        sViewsWithIds.put(R.id.fast_login_text, 15);
        sViewsWithIds.put(R.id.fast_login_action_container, 16);
        sViewsWithIds.put(R.id.facebook_logo, 17);
        sViewsWithIds.put(R.id.facebook_account_text, 18);
        sViewsWithIds.put(R.id.anonymous_logo, 19);
        sViewsWithIds.put(R.id.anonymous_account_text, 20);
        sViewsWithIds.put(R.id.social_barrier, 21);
        sViewsWithIds.put(R.id.google_logo, 22);
        sViewsWithIds.put(R.id.google_account_text, 23);
        sViewsWithIds.put(R.id.facebook_login_button, 24);
    }
    /**
     * The root ConstraintLayout in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Writes the edited email text back into viewModel.email
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher installed in executeBindings; it takes the EditText's
            // current content as a String.
            String text = TextViewBindingAdapter.getTextString(email);
            // The model is read once into a local, so the null check and the write use the same
            // object; a null model or field drops the edit.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(text);
                }
            }
        }
    };

    // Writes the edited password text back into viewModel.password
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the email listener, but for the password EditText and
            // viewModel.password.
            String text = TextViewBindingAdapter.getTextString(password);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };

    /**
     * 25 is the total slot count, covering indexes 0 to 24 used in the constructor below.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observable slots: slot 0 is viewModel.email and slot 1 is
     * viewModel.password, matching onFieldChange and the updateRegistration calls.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (com.facebook.login.widget.LoginButton) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            );
        // These views' tags only served to locate them while mapping the bindings, so they are
        // cleared once the views are mapped.
        this.crest.setTag(null);
        this.email.setTag(null);
        this.login.setTag(null);
        this.loginAnonymous.setTag(null);
        this.loginGoogle.setTag(null);
        this.loginWithFacebook.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.passwordContainer.setTag(null);
        this.registration.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        // Schedules the first full pass of executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them. Every guard in executeBindings (0x14, 0x19, 0x1a,
     * 0x10) includes 0x10, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 27 and 40 are the variable ids of progressVisible and viewModel. A value of the wrong type
     * throws ClassCastException, while an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setProgressVisible((Boolean) variable);
        }
        else if (40 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which is picked up by the 0x14 guard. The change is then announced to property
     * listeners under id 27 and a rebind is scheduled.
     */
    public void setProgressVisible(@Nullable Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both masks 0x19 and 0x1a, so a new model causes email and password to be read
     * and registered again.
     */
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes; localFieldId is the
     * slot number given there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Field id 0 is what an ObservableField reports when set replaces its value; any other id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule as for email, setting bit 0x2 for the password slot.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one consistent
        // pair.
        java.lang.Boolean progressVisible = mProgressVisible;
        java.lang.String viewModelEmailGet = null;
        hu.peltafen.onkormanyzatom.view.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // Two alpha values; the first is applied to most views and the second to loginGoogle, and
        // both start at 0 until the progress branch fills them.
        float progressVisibleLoginAlphaViewPropertiesProgressVisible32602 = 0.0f;
        float progressVisibleLoginAlphaViewPropertiesProgressVisible32610 = 0.0f;
        boolean safeUnboxProgressVisible = false;
        boolean progressVisibleInv = false;
        boolean safeUnboxProgressVisibleInv = false;

        // 0x14 combines progressVisible (0x4) with invalidate-all (0x10). For example, TRUE gives
        // an alpha of 0.4f and disabled inputs, while FALSE or null gives 1.0f and enabled inputs.
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(progressVisible)
                safeUnboxProgressVisible = ViewDataBinding.safeUnbox(progressVisible);
                // Notes the chosen branch in the local flags, following the flag mapping at the
                // end of the class.
                if((dirtyFlags & 0x14L) != 0) {
                    if(safeUnboxProgressVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read safeUnbox(progressVisible) ? 0.4f : 1.0f
                progressVisibleLoginAlphaViewPropertiesProgressVisible32610 = safeUnboxProgressVisible ? 0.4f : 1.0f;
                // read !safeUnbox(progressVisible)
                progressVisibleInv = !safeUnboxProgressVisible;
                if((dirtyFlags & 0x14L) != 0) {
                    if(progressVisibleInv) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read !safeUnbox(progressVisible) ? 1.0f : 0.4f
                progressVisibleLoginAlphaViewPropertiesProgressVisible32602 = progressVisibleInv ? 1.0f : 0.4f;
            // read safeUnbox(!safeUnbox(progressVisible))
            safeUnboxProgressVisibleInv = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(progressVisibleInv));
        }

        // 0x19 combines the email field (0x1), the view model (0x8) and invalidate-all (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }

            // Runs even when the field is null, so the observable from a replaced model stops
            // triggering rebinds for slot 0.
            updateRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
        }
        // 0x1a combines the password field (0x2), the view model (0x8) and invalidate-all (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }

            // Same registration rule as email, for slot 1.
            updateRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // Only invalidateAll sets 0x10, so the elevations and text watchers are set up on the
        // first pass and not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The elevation comes from the default_elevation dimension, which getDimension returns
            // in pixels as a float.
            BindingAdapterKt.setElevationDependingBinding(this.crest, this.crest.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.email, this.email.getResources().getDimension(R.dimen.default_elevation));
            // The watcher's only callback is the inverse listener, so every edit is written back
            // to viewModel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            BindingAdapterKt.setElevationDependingBinding(this.login, this.login.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.loginAnonymous, this.loginAnonymous.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.loginGoogle, this.loginGoogle.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.loginWithFacebook, this.loginWithFacebook.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.password, this.password.getResources().getDimension(R.dimen.default_elevation));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // View.setAlpha exists only from API 11. Enabling and the loading state below still
            // run on older builds.
            if(getBuildSdkInt() >= 11) {


                this.email.setAlpha(progressVisibleLoginAlphaViewPropertiesProgressVisible32602);
                this.loginAnonymous.setAlpha(progressVisibleLoginAlphaViewPropertiesProgressVisible32602);
                // loginGoogle gets the other alpha local, which holds the same number as the one
                // used for the other views.
                this.loginGoogle.setAlpha(progressVisibleLoginAlphaViewPropertiesProgressVisible32610);
                this.loginWithFacebook.setAlpha(progressVisibleLoginAlphaViewPropertiesProgressVisible32602);
                this.passwordContainer.setAlpha(progressVisibleLoginAlphaViewPropertiesProgressVisible32602);
                this.registration.setAlpha(progressVisibleLoginAlphaViewPropertiesProgressVisible32602);
            }
            this.email.setEnabled(safeUnboxProgressVisibleInv);
            // Passes the boxed flag, null included, on to the ProgressButton adapter.
            ProgressButtonKt.setLoadingBinding(this.login, progressVisible);
            this.password.setEnabled(safeUnboxProgressVisibleInv);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids echoing back the value the listener just wrote and resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Same skip on unchanged text, for the password field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): progressVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): !safeUnbox(progressVisible) false
        flag 6 (0x40L): !safeUnbox(progressVisible) true
        flag 7 (0x80L): safeUnbox(progressVisible) false
        flag 8 (0x100L): safeUnbox(progressVisible) true
    flag mapping end*/
}
