/*
 * Maps two dialog layouts to their data binding classes for the data binding library. A layout
 * resource id is first turned into a local index through LAYOUT_IDS. The view's tag is then
 * checked against the expected tag string before the matching binding is built. getLayoutId goes
 * the other way, from tag string to resource id, through LayoutIdLookup. convertBrIdToString reads
 * BrIdLookup, and collectDependencies adds the base adapters mapper so that its bindings are also
 * found.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DialogAccountTypeBindingImpl;
import app.ui.dialog.DialogPersonalInfoProtectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_DIALOGACCOUNTTYPE = 1;

  private static final int LAYOUT_DIALOGPERSONALINFOPROTECT = 2;

  /**
   * Maps a resource id to a local index. SparseIntArray.get returns 0 for an unknown id, which is
   * why the local indexes start at 1.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(com.garlanix.tg.ent.R.layout.dialog_account_type, LAYOUT_DIALOGACCOUNTTYPE);
    LAYOUT_IDS.put(com.garlanix.tg.ent.R.layout.dialog_persional_info_protect, LAYOUT_DIALOGPERSONALINFOPROTECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Zero means the layout is not one of the two mapped here, so the method falls through and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
        switch (localizedLayoutId) {
          case  LAYOUT_DIALOGACCOUNTTYPE: {
          // The tag must match this exact string; any other non-null tag throws instead of falling
          // back to null.
          if ("layout/dialog_account_type_0".equals(tag)) {
            return new DialogAccountTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_type is invalid. Received: " + tag);
        }
          case  LAYOUT_DIALOGPERSONALINFOPROTECT: {
          if ("layout/dialog_persional_info_protect_0".equals(tag)) {
            return new DialogPersonalInfoProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_persional_info_protect is invalid. Received: " + tag);
        }
        }
    }
    return null;
  }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,final View[] views, int layoutId) {
        // This overload returns null for every input. Its tag check only throws when the layout is
        // mapped and the first view has no tag.
        if(views == null || views.length == 0) {
            return null;
        }
        //do some simple validation
        int localizeLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizeLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same no-layout value that LAYOUT_IDS uses.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int targetId) {
    // Only id 0 is registered, so any other id gives null from the SparseArray.
    return BrIdLookup.BR_IDS.get(targetId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Without this entry, bindings declared by the base adapters library would not be resolved
    // through this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each nested holder class builds its map only when it is first accessed.
   */
  private static class BrIdLookup {
      static final SparseArray<String> BR_IDS = new SparseArray<String>(1);

      static {
      BR_IDS.put(0, "_all");
      }
  }

  private static class LayoutIdLookup {
      static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(2);

      static {
          LAYOUT_ID_MAP.put("layout/dialog_account_type_0", com.garlanix.tg.ent.R.layout.dialog_account_type);
          LAYOUT_ID_MAP.put("layout/dialog_persional_info_protect_0", com.garlanix.tg.ent.R.layout.dialog_persional_info_protect);
      }
  }
}
