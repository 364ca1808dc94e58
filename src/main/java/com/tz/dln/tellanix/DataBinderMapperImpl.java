/*
 * Turns a view inflated from this module's single bound layout into its generated binding class.
 * It also resolves that layout's tag name to its resource id and lists the mappers of other
 * modules for the data binding framework to consult. getDataBinder first maps the resource id to a
 * local case number through layoutIdMap, then checks the root view's tag before it constructs
 * H5PlayBinding. Ids that are not in the map give null.
 */
package com.tz.dln.tellanix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import common.ui.h5.views.binding.H5PlayBinding;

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
   * Keys are layout resource ids and values are local case numbers starting at 1.
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(com.xandroidmw.zxctsoptic.R.layout.jmd, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
    // An id from another module maps to 0, which skips the block and returns null.
    int localizedLayoutId = layoutIdMap.get(i);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to a layout variant, so it is rejected rather than
        // bound.
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 153));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The binding is built only when the tag equals the expected string. Any other tag
          // raises IllegalArgumentException, and the received tag is passed to the message
          // builder.
          if(StringDecoder.decode(new byte[]{}, 92).equals(tag)) {
            return new H5PlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 64, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated the same as an unknown tag and gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(tag);
    // A missing entry gives null, which would fail on unboxing, so it is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  // No multi-root layouts here; only the root view's tag is validated.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
    int localizedLayoutId = layoutIdMap.get(i);
    if(localizedLayoutId > 0) {
      if(views == null || views.length == 0) {
          return null;
      }
      // Only the first root view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 242));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag names to layout resource ids.
  public static class LayoutIdLookup {
    /**
     * The keys are tag names from getLayoutId and the values are the same resource ids used as
     * keys in layoutIdMap.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(1);

    static {
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 115), com.xandroidmw.zxctsoptic.R.layout.jmd);
    }
  }
}
