/*
 * Loads a URL into the layout's WebView and makes its background transparent, using two dirty
 * bits: 0x1 for a new URL and 0x2 for a full refresh. setUrl stores the string, sets bit 0x1 and
 * schedules a rebind. executeBindings later passes the URL to the project's loadUrlBinding. The
 * background colour is set only on a full refresh.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress bar is found by id, at slot 2; the WebView at slot 1 and the root at
        // slot 0 are found by their binding tags.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept apart from the URL bit 0x1.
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
        // 38 is the same id setUrl reports through notifyPropertyChanged; other ids return false.
        if (38 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // OR-ing leaves a pending full refresh in place, so the next pass still resets the
            // background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
        // Read after the bits are cleared, so a URL set during this pass triggers another one.
        java.lang.String url = mUrl;
        // Only a full refresh resets the background. After setUrl alone the bits are 0x1, and 0x1
        // & 0x2 is 0, so this step is skipped while 0x1 & 0x3 still loads the URL.
        if ((dirtyFlags & 0x2L) != 0) {
            this.webView.setBackgroundColor(getColorFromResource(this.webView, R.color.transparent));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs on the first pass after construction, even with a null URL, because 0x2
            // falls inside the 0x3 mask.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadUrlBinding(this.webView, url);
        }
    }
}
