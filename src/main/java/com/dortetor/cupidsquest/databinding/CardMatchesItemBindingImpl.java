/*
 * Binds a Matches item to the card by passing its images, date of birth with location, and
 * distance to three adapters in BindingAdapterKt. The constructor locates the views once through
 * mapBindings into a 12-slot array and hands them to the base class. setMatchItem and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and writes the views.
 */
package com.dortetor.cupidsquest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortetor.cupidsquest.R;
import com.dortetor.cupidsquest.utils.BindingAdapterKt;

public class CardMatchesItemBindingImpl extends CardMatchesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here get fixed slots 4 to 11. As the constructor shows, slots 0 to 3 hold
        // the root card, imageViewProfilePic, textView3 and textView2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_report, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.im_down_profile_detail, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.im_love, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.tv_progress_value, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CardMatchesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot per view, indexed 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardMatchesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Argument order must match the base
        // constructor: textView2 comes from slot 3 and textView3 from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The tags on the views the binding writes to are cleared once their slots have been
        // filled.
        this.imageViewProfilePic.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so only bit 0x2 is set, and executeBindings'
                // 0x3 mask treats it like a changed item. On construction this also replaces the
                // field's initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by setMatchItem or invalidateAll has not yet been consumed by
     * executeBindings.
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
     * Returns false for any id other than 1, so callers can tell the variable does not belong to
     * this layout. A wrong object type for id 1 fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the matchItem variable
        if (1 == variableId) {
            setMatchItem((com.dortetor.cupidsquest.model.matchesResponse.Matches) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatchItem(@Nullable com.dortetor.cupidsquest.model.matchesResponse.Matches MatchItem) {
        this.mMatchItem = MatchItem;
        synchronized(this) {
            // ORed in so that a pending 0x2 full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of property 1 first. The views change later, when the requested rebind
        // runs, not within this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setMatchItem that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all views are bound from the same item even if the field is
        // replaced meanwhile.
        com.dortetor.cupidsquest.model.matchesResponse.Matches matchItem = mMatchItem;
        java.util.ArrayList<com.dortetor.cupidsquest.model.responseData.Images> matchItemImages = null;
        double matchItemDistance = 0.0;
        com.dortetor.cupidsquest.model.matchesResponse.Detail matchItemDetail = null;
        java.lang.String matchItemDetailLocation = null;
        java.lang.Double matchItemDistance1 = null;
        java.lang.String matchItemDetailDateOfBirth = null;

        // Either bit triggers the reads: 0x1 for a new item, 0x2 for a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, images, date of birth and location stay null and distance
                // becomes 0.0, and these values still reach the adapters.
                if (matchItem != null) {
                    // read matchItem.images
                    matchItemImages = matchItem.getImages();
                    // read matchItem.distance
                    matchItemDistance1 = matchItem.getDistance();
                    // read matchItem.detail
                    matchItemDetail = matchItem.getDetail();
                }


                // unbox matchItem.distance, null becomes 0
                matchItemDistance = ViewDataBinding.safeUnbox(matchItemDistance1);


                if (matchItemDetail != null) {
                    // read matchItem.detail.location
                    matchItemDetailLocation = matchItemDetail.getLocation();
                    // read matchItem.detail.dateOfBirth
                    matchItemDetailDateOfBirth = matchItemDetail.getDateOfBirth();
                }
        }
        // All three adapters run whenever any bit is set, with no separate check per view.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.loadImage(this.imageViewProfilePic, matchItemImages);
            BindingAdapterKt.setAgePlace(this.textView2, matchItemDetailDateOfBirth, matchItemDetailLocation);
            // Receives a primitive double, so for example a null distance arrives as 0.0.
            BindingAdapterKt.setDistance(this.textView3, matchItemDistance);
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchItem
        flag 1 (0x2L): null
    flag mapping end*/
}
