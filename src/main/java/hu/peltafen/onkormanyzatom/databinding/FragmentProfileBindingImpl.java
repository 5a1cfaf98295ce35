/*
 * Concrete profile binding that copies four fields of a UserData into text views: name and email
 * go into two views held only here, phone number and birth date into the public fields. setUser
 * stores the user, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2, and the constructor
 * calls it so the first pass always fills the texts. executeBindings snapshots and clears the bits
 * under a lock, then rewrites all four texts whenever either bit is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three action texts are listed, at slots 5 to 7. Slots 0 to 4 hold the root and
        // the four text views that receive user data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modify_data, 5);
        sViewsWithIds.put(R.id.change_password, 6);
        sViewsWithIds.put(R.id.logout, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the user's name; the base class does not expose it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Receives the user's email; the base class does not expose it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 7, as read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.birthDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 39 is the same id that setUser passes to notifyPropertyChanged. Any other id is rejected
        // with false.
        if (39 == variableId) {
            setUser((hu.peltafen.onkormanyzatom.data.model.UserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable hu.peltafen.onkormanyzatom.data.model.UserData User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        hu.peltafen.onkormanyzatom.data.model.UserData user = mUser;
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        java.lang.String userPhoneNumber = null;
        java.lang.String userBirthDate = null;

        // 0x3 covers both a new user and a full refresh, so one check decides all four texts
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user the four strings stay null, so after setUser(null) each text view
            // is set to null text.
            if (user != null) {
                userName = user.getName();
                userEmail = user.getEmail();
                userPhoneNumber = user.getPhoneNumber();
                userBirthDate = user.getBirthDate();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, userPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDate, userBirthDate);
        }
    }
}
