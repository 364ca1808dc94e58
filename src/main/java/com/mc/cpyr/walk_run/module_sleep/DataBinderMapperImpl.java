/*
 * Resolves data-binding objects for four layouts of this module. A layout resource id is turned
 * into a local index 1 to 4 through layoutIds, and the root view's tag must then equal a decoded
 * string before the matching binding class is built. getLayoutId goes the other way, from a tag
 * string to a layout resource id, through SleepLayoutIdMap. collectDependencies gives the
 * data-binding runtime the mappers of seventeen other packages, so it can ask them for layouts
 * this class does not know.
 */
package com.mc.cpyr.walk_run.module_sleep;

import app.binding.main.CardBinding;
import app.binding.main.ItemCardBinding;
import app.binding.main.ListScreenBinding;
import app.binding.main.PanelBinding;
import app.crypto.base64.Base64Decryptor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.builder.BuilderStringDecoder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the index used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so index 0 is never stored and means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.nxe, 1);
    layoutIds.put(R.layout.cr4, 2);
    layoutIds.put(R.layout.yyx, 3);
    layoutIds.put(R.layout.eyy, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.cr4 gives 2 and reaches the ItemCardBinding case. A layout from another
    // module gives 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to its expected tag, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 73));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The decoded String's equals is called with the tag, so a tag that is not a String
          // never matches and reaches the throw below.
          if(StringDecoder.decode(new byte[]{}, 3).equals(tag)) {
            return new ListScreenBinding(bindingComponent, view);
          }
          // BuilderStringDecoder builds the message from decoded text plus the tag that actually
          // arrived.
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[]{}, 65, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[]{}, 1, new StringBuilder(), tag));
        }
        case  3: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 156).equals(tag)) {
            return new PanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatDecoded(new byte[]{}, 122, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatDecoded(new byte[]{}, 18, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same value layoutIds uses for a missing entry.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = SleepLayoutIdMap.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns here, before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Every path out of this method returns null, so
      // no binding is built here from several root views.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 109));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 17 matches the seventeen mappers added below.
    final List<DataBinderMapper> holders = new ArrayList<DataBinderMapper>(17);

    holders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    holders.add(new com.chad.library.DataBinderMapperImpl());
    holders.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    holders.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    holders.add(new com.dn.vi.ext.DataBinderMapperImpl());
    holders.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    holders.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    holders.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    holders.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    holders.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    holders.add(new com.vellafen.admodule.DataBinderMapperImpl());
    holders.add(new com.vellafen.api.DataBinderMapperImpl());
    holders.add(new com.vellafen.openlib.DataBinderMapperImpl());
    holders.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    holders.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    holders.add(new com.tz.gg.kits.DataBinderMapperImpl());
    holders.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return holders;
  }

  public static class SleepLayoutIdMap {
    /**
     * Maps decoded tag strings to the same four layout ids that layoutIds holds. It is filled when
     * the nested class is first used, which the first getLayoutId call triggers at the latest.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(4);

    static {
      layoutNameToId.put(StringDecoder.decode(new byte[]{}, 36), R.layout.nxe);
      layoutNameToId.put(Base64Decryptor.decodeBase64(new byte[]{}, 217), R.layout.cr4);
      layoutNameToId.put(Base64Decryptor.decodeBase64(new byte[]{}, 150), R.layout.yyx);
      layoutNameToId.put(Base64Decryptor.decodeBase64(new byte[]{}, 162), R.layout.eyy);
    }
  }
}
