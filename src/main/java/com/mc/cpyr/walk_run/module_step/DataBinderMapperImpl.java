/*
 * Resolves data-binding objects for two layouts of this module. A layout resource id is mapped to
 * a local index 1 or 2 through layoutIds, and the root view's tag must equal a decoded string
 * before ScreenBinding or ProgressBinding is built. getLayoutId maps a tag string back to a layout
 * id through StepLayoutIdMap. collectDependencies lists the same seventeen foreign mappers that
 * the runtime can ask about layouts this class does not handle.
 */
package com.mc.cpyr.walk_run.module_step;

import app.binding.screen.ProgressBinding;
import app.binding.screen.ScreenBinding;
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
   * Values 1 and 2 select the switch cases in getDataBinder. A missing key reads as 0, which no
   * entry uses.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.t27, 1);
    layoutIds.put(R.layout.x_t, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.x_t gives 2 and reaches the ProgressBinding case. Any layout not listed
    // gives 0 and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be checked against its expected tag, so this fails with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 235));
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag that is not a String, or any other string, fails this equals and reaches the
          // IllegalArgumentException below.
          if(Base64Decryptor.decodeBase64(new byte[]{}, 213).equals(tag)) {
            return new ScreenBinding(bindingComponent, view);
          }
          // The message is built by BuilderStringDecoder from decoded text and the tag that was
          // found.
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[]{}, 142, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 3).equals(tag)) {
            return new ProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatDecoded(new byte[]{}, 185, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0, matching the missing-key value of layoutIds.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = StepLayoutIdMap.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Guards the read of view[0] against a null or empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. After that check, every path returns null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 176));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below.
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

  public static class StepLayoutIdMap {
    /**
     * Holds decoded tag strings for the same two layout ids as layoutIds. It is filled when
     * StepLayoutIdMap is first touched, at the latest by getLayoutId.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(2);

    static {
      layoutNameToId.put(Base64Decryptor.decodeBase64(new byte[]{}, 75), R.layout.t27);
      layoutNameToId.put(Base64Decryptor.decodeBase64(new byte[]{}, 115), R.layout.x_t);
    }
  }
}
