/*
 * Binds a url variable to the statement detail WebView. setUrl stores the string, sets bit 0x1
 * under the object lock and requests a rebind. executeBindings consumes the bits and, on a full
 * pass only, sets the WebView background from a color resource. It calls loadUrlBinding whenever
 * the url bit or the full bit is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentStatementDetailBindingImpl extends FragmentStatementDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the progress bar, at slot 2, is found by id; the WebView at slot 1 and the root at
        // slot 0 have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public FragmentStatementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStatementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first, as the progress bar, then slot 1 as the WebView, matching the
        // base constructor's order of parameters.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, one above the single url bit.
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
        // 38: url
        if (38 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            // Any id other than the url's returns false with nothing stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        // A null url is stored and still marks the bit, so loadUrlBinding is called with null on
        // the next pass.
        this.mUrl = Url;
        synchronized(this) {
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
            // Reading and clearing the flags under the lock means a setUrl made during this pass
            // triggers another one.
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        int androidxDatabindingViewDataBindingSafeUnboxWebViewAndroidRAndroidColorTransparent = 0;

        // 0x3 covers the url bit and the full bit, so the url is loaded on the first pass and
        // after each setUrl.
        long dirtyFlagsAndUrl = dirtyFlags & 0x3L;
        // Only the full bit sets the background. Example: a later setUrl gives flags 0x1, and 0x1
        // & 0x2 is zero, so the background is left alone while the url is reloaded.
        if ((dirtyFlags & 0x2L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxWebViewAndroidRAndroidColorTransparent = getColorFromResource(webView, R.color.transparent);
            this.webView.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxWebViewAndroidRAndroidColorTransparent);
        }
        // On the first pass the background is set before the url is loaded, since both blocks run
        // in this order.
        if (dirtyFlagsAndUrl != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadUrlBinding(this.webView, url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
    flag mapping end*/
}
