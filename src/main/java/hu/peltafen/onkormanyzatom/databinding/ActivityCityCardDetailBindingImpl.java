/*
 * Pushes a CityCard and a placeholder Drawable into the city card detail views, tracking what
 * needs refreshing as bits in mDirtyFlags. The setters and invalidateAll set bits under a lock and
 * request a rebind. executeBindings later snapshots and clears those bits, then updates only the
 * groups whose bits are set. Card text, image, open hours HTML and button opacity follow the card
 * bit; elevations and the web view background follow the full-refresh bit; the image placeholder
 * follows the placeholder bit. The constructor ends with a full refresh, so the first pass fills
 * every view.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCard;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;

public class ActivityCityCardDetailBindingImpl extends ActivityCityCardDetailBinding {

    /**
     * There are no included layouts. sViewsWithIds lists the views that have an id but no binding
     * expression, together with the slot each takes in the bindings array (14 to 17).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 14);
        sViewsWithIds.put(R.id.favorite_share_container, 15);
        sViewsWithIds.put(R.id.favorite_text, 16);
        sViewsWithIds.put(R.id.contact_container, 17);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final PlaceholderImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final WebView mboundView5;

    /**
     * Collects 18 view slots from the tree under root, using sViewsWithIds for the id-only views,
     * and hands the array to the private constructor.
     */
    public ActivityCityCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCityCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the order mapBindings assigned; for example, slot 9 becomes
        // address and slot 13 becomes back. The zero means no observable local fields are tracked,
        // which is why onFieldChange has nothing to do.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[12]
            , (CheckView) bindings[6]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            );
        // Clears the tag of every view that carries a binding expression once it is mapped. The
        // id-only views (contactContainer, favoriteShareContainer, favoriteText, scrollContent)
        // are left untouched.
        this.address.setTag(null);
        this.back.setTag(null);
        this.email.setTag(null);
        this.favorite.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (WebView) bindings[5];
        this.mboundView5.setTag(null);
        this.navigation.setTag(null);
        this.phone.setTag(null);
        this.secondaryTitle.setTag(null);
        this.share.setTag(null);
        this.web.setTag(null);
        // Ties this binding to the root view, then marks everything dirty so the first
        // executeBindings fills all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x4 alone is enough. Every mask tested in
        // executeBindings (0x5, 0x4, 0x6) includes it, so one pass reapplies card, elevation and
        // placeholder state.
        synchronized(this) {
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
        // Routes by numeric id: 8 goes to setCityCard and 23 to setPlaceholder, the same ids those
        // setters pass to notifyPropertyChanged. Any other id changes nothing and returns false. A
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setCityCard((CityCard) variable);
        }
        else if (23 == variableId) {
            setPlaceholder((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCityCard(@Nullable CityCard CityCard) {
        // The field is written before the bit is set, so the rebind pass that follows reads the
        // new card. The OR runs under the lock so that a concurrent placeholder change is not
        // lost.
        this.mCityCard = CityCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable Drawable Placeholder) {
        // Sets only bit 0x2, so a placeholder change reapplies just the image placeholder and
        // leaves text, opacity and elevation alone.
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs after this point sets
        // fresh bits and requests another pass, so its change is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cityCardPhoneNumber = null;
        String cityCardImage = null;
        String cityCardAddress = null;
        String cityCardCardOwnerName = null;
        String cityCardWebPage = null;
        String cityCardSecondaryTitle = null;
        String cityCardDescription = null;
        String cityCardEmail = null;
        String cityCardOpenHoursHtml = null;
        String cityCardMainTitle = null;
        String title = null;
        boolean cityCardPhoneNumberEmpty = false;
        boolean cityCardAddressEmpty = false;
        boolean cityCardCardOwnerNameNull = false;
        boolean cityCardWebPageEmpty = false;
        boolean cityCardEmailEmpty = false;
        float emailAlpha = 0;
        float navigationAlpha = 0;
        float phoneAlpha = 0;
        float webAlpha = 0;
        CityCard cityCard = mCityCard;
        Drawable placeholder = mPlaceholder;

        // Runs on a card change or a full refresh. With a null card every string stays null and
        // TextUtils.isEmpty returns true for each, so all contact buttons are dimmed and the texts
        // are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (cityCard != null) {
                // read cityCard.phoneNumber
                cityCardPhoneNumber = cityCard.getPhoneNumber();
                // read cityCard.image
                cityCardImage = cityCard.getImage();
                // read cityCard.address
                cityCardAddress = cityCard.getAddress();
                // read cityCard.cardOwnerName
                cityCardCardOwnerName = cityCard.getCardOwnerName();
                // read cityCard.webPage
                cityCardWebPage = cityCard.getWebPage();
                // read cityCard.secondaryTitle
                cityCardSecondaryTitle = cityCard.getSecondaryTitle();
                // read cityCard.description
                cityCardDescription = cityCard.getDescription();
                // read cityCard.email
                cityCardEmail = cityCard.getEmail();
                // read cityCard.openHoursHtml
                cityCardOpenHoursHtml = cityCard.getOpenHoursHtml();
            }
            // read TextUtils.isEmpty(cityCard.phoneNumber)
            cityCardPhoneNumberEmpty = TextUtils.isEmpty(cityCardPhoneNumber);
            // read TextUtils.isEmpty(cityCard.address)
            cityCardAddressEmpty = TextUtils.isEmpty(cityCardAddress);
            // read cityCard.cardOwnerName == null
            cityCardCardOwnerNameNull = (cityCardCardOwnerName) == (null);
            // read TextUtils.isEmpty(cityCard.webPage)
            cityCardWebPageEmpty = TextUtils.isEmpty(cityCardWebPage);
            // read TextUtils.isEmpty(cityCard.email)
            cityCardEmailEmpty = TextUtils.isEmpty(cityCardEmail);
            // Records each branch outcome in the local copy of the bits. Only 0x400 is read
            // afterwards, to decide whether mainTitle must be fetched.
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardPhoneNumberEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardAddressEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardCardOwnerNameNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardWebPageEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardEmailEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read TextUtils.isEmpty(cityCard.email) ? 0.4f : 1.0f
            emailAlpha = ((cityCardEmailEmpty) ? (0.4f) : (1.0f));
            // read TextUtils.isEmpty(cityCard.webPage) ? 0.4f : 1.0f
            webAlpha = ((cityCardWebPageEmpty) ? (0.4f) : (1.0f));
            // read TextUtils.isEmpty(cityCard.phoneNumber) ? 0.4f : 1.0f
            phoneAlpha = ((cityCardPhoneNumberEmpty) ? (0.4f) : (1.0f));
            // read TextUtils.isEmpty(cityCard.address) ? 0.4f : 1.0f
            navigationAlpha = ((cityCardAddressEmpty) ? (0.4f) : (1.0f));
        }

        // mainTitle is read only when cardOwnerName is null, because that is the only case in
        // which the title uses it.
        if ((dirtyFlags & 0x400L) != 0) {
            // read cityCard.mainTitle
            if (cityCard != null) {
                cityCardMainTitle = cityCard.getMainTitle();
            }
        }
        // Only a null owner name falls back to mainTitle; an empty owner name is shown as it is.
        // Example: owner null and main title "Town Hall" give the title "Town Hall".
        if ((dirtyFlags & 0x5L) != 0) {
            // read cityCard.cardOwnerName == null ? cityCard.mainTitle : cityCard.cardOwnerName
            title = ((cityCardCardOwnerNameNull) ? (cityCardMainTitle) : (cityCardCardOwnerName));
        }

        // An empty field dims its button to 0.4 opacity while leaving it on screen. For example,
        // an email of "" gives emailAlpha 0.4f, and a non-empty one gives 1.0f. The share button
        // also uses webAlpha, so it dims together with web when the web page is empty.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.address, cityCardAddress);
            PlaceholderImageViewKt.load(this.mboundView1, cityCardImage);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView4, cityCardDescription);
            BindingAdapterKt.loadHtmlBinding(this.mboundView5, cityCardOpenHoursHtml);
            TextViewBindingAdapter.setText(this.secondaryTitle, cityCardSecondaryTitle);
            // View.setAlpha exists only from API level 11, so on older builds the buttons keep
            // their default opacity.
            if(getBuildSdkInt() >= 11) {
                this.email.setAlpha(emailAlpha);
                this.navigation.setAlpha(navigationAlpha);
                this.phone.setAlpha(phoneAlpha);
                this.share.setAlpha(webAlpha);
                this.web.setAlpha(webAlpha);
            }
        }
        // Elevations depend only on a dimension resource, and the web view background only on a
        // color resource. They are therefore reapplied on a full refresh but not on each card
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.email, this.email.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.favorite, this.favorite.getResources().getDimension(R.dimen.default_elevation));
            this.mboundView5.setBackgroundColor(getColorFromResource(this.mboundView5, R.color.transparent));
            BindingAdapterKt.setElevationDependingBinding(this.navigation, this.navigation.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.phone, this.phone.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.share, this.share.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.web, this.web.getResources().getDimension(R.dimen.default_elevation));
        }
        // Runs on a placeholder change or a full refresh, separately from the image URL loaded in
        // the card block above.
        if ((dirtyFlags & 0x6L) != 0) {
            PlaceholderImageViewKt.setPlaceholderDrawable(this.mboundView1, placeholder);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cityCard
        flag 1 (0x2L): placeholder
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(cityCard.address) is false
        flag 4 (0x10L): TextUtils.isEmpty(cityCard.address) is true
        flag 5 (0x20L): TextUtils.isEmpty(cityCard.webPage) is false
        flag 6 (0x40L): TextUtils.isEmpty(cityCard.webPage) is true
        flag 7 (0x80L): TextUtils.isEmpty(cityCard.phoneNumber) is false
        flag 8 (0x100L): TextUtils.isEmpty(cityCard.phoneNumber) is true
        flag 9 (0x200L): cityCard.cardOwnerName != null
        flag 10 (0x400L): cityCard.cardOwnerName == null
        flag 11 (0x800L): TextUtils.isEmpty(cityCard.email) is false
        flag 12 (0x1000L): TextUtils.isEmpty(cityCard.email) is true
    flag mapping end*/
}
