/*
 * Maps data-binding layouts to their generated binding classes for this module and lists the
 * mappers of its library dependencies so lookups can reach them too. A layout resource id goes
 * through layoutIdMap to a local index from 1 to 3, and getDataBinder then checks the root view's
 * tag against an expected string before constructing the matching binding. TagLookup runs the
 * other way, from a tag string back to a layout id, for getLayoutId. Both maps are filled once in
 * static initializers and only read afterwards.
 */
package com.mc.cpyr.rgp.model;

import lib.app.ui.widget.layout.binding.AppInstallPopupScenes;
import lib.app.ui.widget.layout.binding.BhfLayoutBinding;
import lib.app.ui.widget.layout.binding.ZjLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.builder.BuilderStringDecoder;
import app.crypto.base64.Base64Decryptor;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_BHF = 1;

  private static final int LAYOUT_ZJ_ = 2;

  private static final int LAYOUT_H7N = 3;

  // Maps layout resource ids to the local binding indices.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.bhf, LAYOUT_BHF);
    layoutIdMap.put(R.layout.zj_, LAYOUT_ZJ_);
    layoutIdMap.put(R.layout.h7n, LAYOUT_H7N);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown layout ids come back as 0, which fails the check below and ends in a null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to a binding, so the call fails instead of
        // returning null.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 157));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BHF: {
          // The tag must equal the decoded string for code 166; otherwise the exception message is
          // built with the actual tag appended.
          if(StringDecoder.decode(new byte[]{}, 166).equals(tag)) {
            return new BhfLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMessage(new byte[]{}, 70, new StringBuilder(), tag));
        }
        case  LAYOUT_ZJ_: {
          // This compares against the same decoded string (code 166) as the LAYOUT_BHF case.
          if(StringDecoder.decode(new byte[]{}, 166).equals(tag)) {
            return new ZjLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMismatch(new byte[]{}, 167, new StringBuilder(), tag));
        }
        case  LAYOUT_H7N: {
          if(StringDecoder.decode(new byte[]{}, 244).equals(tag)) {
            return new AppInstallPopupScenes(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMismatch(new byte[]{}, 34, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag, matching the 0-means-absent rule of layoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    // Unboxes the stored Integer only after the null check, since unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 121));
      }
    }
    // Every path that does not throw returns null, including known layouts whose first view has a
    // tag.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps view tags to layout resource ids.
  public static class TagLookup {
    /**
     * Three entries, one per layout, so the initial capacity matches the key count.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put(Base64Decryptor.decodeBase64(new byte[]{}, 122), R.layout.bhf);
      tagToLayoutId.put(Base64Decryptor.decodeBase64(new byte[]{}, 137), R.layout.zj_);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 163), R.layout.h7n);
    }
  }
}
