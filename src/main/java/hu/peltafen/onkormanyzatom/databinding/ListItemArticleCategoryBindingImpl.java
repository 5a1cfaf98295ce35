/*
 * Applies an Article.Category to a single TextView: the name as text, one parsed color as
 * background tint and another as text color. Setters and invalidateAll record pending work as bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, then writes only the parts they mark. Bit value 1 means the category changed. Bit
 * value 2 means everything is stale, and only that bit also applies the elevation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class ListItemArticleCategoryBindingImpl extends ListItemArticleCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to 2, so the first
     * pass applies both elevation and category.
     */
    private long mDirtyFlags = -1L;

    public ListItemArticleCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot in the bindings array: the root TextView. There are no included layouts and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemArticleCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the layout tag once the view has been located.
        this.category.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts, and it is the same id setCategory
        // reports through notifyPropertyChanged. Any other id returns false and leaves the state
        // untouched.
        if (6 == variableId) {
            setCategory((Article.Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable Article.Category Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String categoryName = null;
        int categoryBackgroundColor = 0;
        int categoryTextColor = 0;

        Article.Category mCategory = this.mCategory;

        // Runs only on a full invalidation, because the elevation comes from a dimension resource
        // and does not depend on the category.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(category, category.getResources().getDimension(R.dimen.default_elevation));
        }

        // The mask 3 covers both bits, so a new category or a full invalidation refreshes the
        // views. A null category writes nothing here.
        if ((dirtyFlags & 3L) != 0 && mCategory != null) {
            categoryName = mCategory.getName();
            categoryBackgroundColor = mCategory.parseBackgroundColor();
            categoryTextColor = mCategory.parseTextColor();
            // setBackgroundTintList exists only from API 21, so this call is skipped on older
            // builds.
            if (getBuildSdkInt() >= 21) {
                category.setBackgroundTintList(Converters.convertColorToColorStateList(categoryBackgroundColor));
            }
            category.setTextColor(categoryTextColor);
            TextViewBindingAdapter.setText(category, categoryName);
        }
    }
}
