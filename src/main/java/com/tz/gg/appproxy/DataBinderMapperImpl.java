/*
 * Maps each of this module's four bound layouts to its generated binding class, for proxy main,
 * content, panel and item views. getDataBinder converts a layout resource id to a local case
 * number through layoutIdMap. It then checks that the root view's tag equals the string expected
 * for that layout before it constructs the binding. getLayoutId resolves a tag name back to a
 * resource id through LayoutIdLookup. collectDependencies lists six mappers from other modules for
 * the framework to consult as well.
 */
package com.tz.gg.appproxy;

import common.ui.proxy.views.binding.ProxyContentBinding;
import common.ui.proxy.views.binding.ProxyItemBinding;
import common.ui.proxy.views.binding.ProxyMainBinding;
import common.ui.proxy.views.binding.ProxyPanelBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.builder.BuilderStringDecoder;
import app.strings.codec.table.bytes.ByteStringDecoder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds four entries, one for each layout. The value 0 returned for a missing key means the
   * layout does not belong to this module.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(com.xandroidmw.zxctsoptic.R.layout.jvi, 1);
    layoutIdMap.put(com.xandroidmw.zxctsoptic.R.layout.scn, 2);
    layoutIdMap.put(com.xandroidmw.zxctsoptic.R.layout.t4g, 3);
    layoutIdMap.put(com.xandroidmw.zxctsoptic.R.layout.m7g, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
    // For example, R.layout.scn maps to 2, so case 2 checks the tag and builds
    // ProxyContentBinding. An unmapped id gives 0 and the method returns null.
    int localizedLayoutId = layoutIdMap.get(i);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view is rejected before any case runs, because the switch matches on the
        // tag.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 179));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its own tag string. A view whose tag belongs to a different
          // layout is rejected with IllegalArgumentException instead of getting the wrong binding.
          if(ByteStringDecoder.decode(new byte[]{}, 108).equals(tag)) {
            return new ProxyMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 1).equals(tag)) {
            return new ProxyContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 237, new StringBuilder(), tag));
        }
        case  3: {
          if(ByteStringDecoder.decode(new byte[]{}, 41).equals(tag)) {
            return new ProxyPanelBinding(bindingComponent, view);
          }
          // The message here is built by composeMessage, not buildMessage as in the other cases,
          // but the received tag is still passed in.
          throw new IllegalArgumentException(BuilderStringDecoder.composeMessage(new byte[]{}, 213, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 36).equals(tag)) {
            return new ProxyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 175, new StringBuilder(), tag));
        }
      }
    }
    // This is reached only for ids not in layoutIdMap, since every mapped case either returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is the value SparseIntArray uses for a missing id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(tag);
    // This guards the unboxing of a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  // No multi-root layouts here; only the root view's tag is validated.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
    int localizedLayoutId = layoutIdMap.get(i);
    if(localizedLayoutId > 0) {
      // A null or empty array gives null before any tag is read.
      if(views == null || views.length == 0) {
          return null;
      }
      // Only views[0] is inspected. The remaining roots are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 11));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag names to layout resource ids.
  public static class LayoutIdLookup {
    /**
     * There is one tag name for each of the four layouts, and the values mirror the keys of
     * layoutIdMap.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(4);

    static {
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 148), com.xandroidmw.zxctsoptic.R.layout.jvi);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 153), com.xandroidmw.zxctsoptic.R.layout.scn);
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 224), com.xandroidmw.zxctsoptic.R.layout.t4g);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 106), com.xandroidmw.zxctsoptic.R.layout.m7g);
    }
  }
}
