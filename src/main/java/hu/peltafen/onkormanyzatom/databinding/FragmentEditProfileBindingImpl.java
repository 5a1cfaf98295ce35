/*
 * Fills the name, email and phone fields from a UserData and shows saving state from a Boolean
 * progress flag. While saving, the scroll content and save button fade to alpha 0.4, a TextView is
 * disabled, save clicks are blocked and the ProgressBar is shown. setProgress sets bit 0x1,
 * setUser sets 0x2 and invalidateAll sets 0x4. executeBindings tests masks 0x5, 0x6 and 0x4, so a
 * full refresh updates every binding. No fields are observed, so onFieldChange returns false.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes. Views with only an id get slots 8 to 13, after the tagged
        // views in slots 0 to 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.birth_date, 8);
        sViewsWithIds.put(R.id.gender_container, 9);
        sViewsWithIds.put(R.id.male, 10);
        sViewsWithIds.put(R.id.gender_male_icon, 11);
        sViewsWithIds.put(R.id.female, 12);
        sViewsWithIds.put(R.id.gender_female_icon, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: 8 tagged views plus 6 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches the onFieldChange below that never reacts.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.phoneNumber.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x4, dropping any other bits. Masks 0x5 and 0x6
                // both include 0x4, so nothing is missed.
                mDirtyFlags = 0x4L;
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
        // Ids 26 and 39 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (26 == variableId) {
            setProgress((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setUser((hu.peltafen.onkormanyzatom.data.model.UserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable hu.peltafen.onkormanyzatom.data.model.UserData User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean progress = mProgress;
        hu.peltafen.onkormanyzatom.data.model.UserData user = mUser;
        java.lang.String userGetName = null;
        float progressAlpha = 0.0f;
        java.lang.String userGetEmail = null;
        java.lang.String userGetPhoneNumber = null;
        boolean notInProgress = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null progress into false. A null progress therefore means not
            // saving: alpha 1.0, with the views enabled.
            boolean progressUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(progress);
            // Bits 0x10 and 0x8 record which alpha branch was taken. They go only into the local
            // copy, and no later mask tests them.
            if ((dirtyFlags & 0x5L) != 0) {
                if(progressUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the form is dimmed while saving is in progress
            if (progressUnboxed) {
                progressAlpha = 0.4f;
            }
            else {
                progressAlpha = 1.0f;
            }
            // Always the negation of progressUnboxed. For example, progress true gives
            // notInProgress false, which disables mboundView6 and save clicks.
            notInProgress = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!progressUnboxed));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null user the three strings stay null, so the text fields are cleared.
                if (user != null) {
                    userGetName = user.getName();
                    userGetEmail = user.getEmail();
                    userGetPhoneNumber = user.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, userGetPhoneNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.mboundView1, progressAlpha, (java.lang.Boolean) null);
            this.mboundView6.setEnabled(notInProgress);
            // Unlike the other calls, this receives the raw Boolean, which may be null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView7, progress);
            // save is a FrameLayout, so clicks are turned off here instead of the view being
            // disabled.
            this.save.setClickable(notInProgress);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.save, progressAlpha, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The elevation depends on no variable, so it is applied only on a full refresh.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.save, save.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flag 3 (0x8L): progress ? 0.4f : 1.0f, false branch
        flag 4 (0x10L): progress ? 0.4f : 1.0f, true branch
    flag mapping end*/
}
