/*
 * Maps a layout resource id and its root view's tag to a binding object for the one bound layout,
 * and maps tags and BR ids back to layout ids and names. getDataBinder first turns the resource id
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * building CardMatchesItemBindingImpl. getLayoutId and convertBrIdToString read the two nested
 * lookup holders, whose tables Java fills only on their first use.
 */
package com.dortetor.cupidsquest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dortetor.cupidsquest.databinding.CardMatchesItemBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * The app's data-binding mapper, written by hand in the style of the data-binding compiler's
 * output (no annotation processing here): card_matches_item is the one bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a bound layout".
   */
  private static final int LAYOUT_CARDMATCHESITEM = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortetor.cupidsquest.R.layout.card_matches_item, LAYOUT_CARDMATCHESITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id other than card_matches_item gives 0 here and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARDMATCHESITEM: {
          // Only this exact tag is accepted; any other non-null tag throws instead of returning
          // null.
          if ("layout/card_matches_item_0".equals(tag)) {
            return new CardMatchesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_matches_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No bound layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0 rather than null, keeping the 0-means-absent rule;
    // "layout/card_matches_item_0" gives R.layout.card_matches_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0 and 1; id 1 gives "matchItem".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Index 0 holds "_all", the data-binding name for a change to every property.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "matchItem");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/card_matches_item_0", com.dortetor.cupidsquest.R.layout.card_matches_item);
    }
  }
}
