/*
 * Maps the nine data-binding layouts of this module to their generated binding classes for the
 * Android data binding runtime. A layout resource id is first turned into a local index from 1 to
 * 9 through layoutIdMap. getDataBinder then checks the root view's tag against the string expected
 * for that index and builds the matching binding. getLayoutId goes the other way, turning a tag
 * string into a layout id through InnerLayoutIdLookup, and collectDependencies supplies the
 * mappers of other modules, which the runtime consults as well.
 */
package com.mc.cpyr.running.common;

import app.ui.binding.main.common.items.ApiResult;
import app.ui.binding2.CountdownAdBinding;
import app.ui.binding2.EmptyStateBinding;
import app.ui.binding2.GradientButtonBinding;
import app.ui.binding2.IconTextItemBinding;
import app.ui.binding.main.common.items.NewsPresenter;
import app.ui.binding.main.common.items.ProgressBinding;
import app.ui.binding2.RecyclerListBinding;
import app.ui.binding.main.common.items.ToolbarBinding;
import app.crypto.builder.BuilderStringDecoder;
import com.common.text.codec.bytes.ByteDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, with the local index 1 to 9 that the switch uses as the value.
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout this
   * mapper does not handle.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

  static {
    layoutIdMap.put(R.layout.cd3, 1);
    layoutIdMap.put(R.layout.yst, 2);
    layoutIdMap.put(R.layout.sb3, 3);
    layoutIdMap.put(R.layout.nsi, 4);
    layoutIdMap.put(R.layout.g8q, 5);
    layoutIdMap.put(R.layout.pmj, 6);
    layoutIdMap.put(R.layout.xa2, 7);
    layoutIdMap.put(R.layout.yam, 8);
    layoutIdMap.put(R.layout.y_9, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.yst yields 2 and selects the CountdownAdBinding case, while a layout
    // from another module yields 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a known layout throws instead of returning null, so the caller gets an error
      // rather than a missing binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 20));
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the decoded string, so a tag that is not a String simply fails the
          // comparison. Every case follows this pattern: a match builds the binding, and a
          // mismatch throws IllegalArgumentException with the actual tag appended to the message.
          if(StringDecoder.decode(new byte[]{}, 153).equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 45, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
            return new CountdownAdBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 134, new StringBuilder(), tag));
        }
        case  3: {
          if(ByteDecoder.decode(new byte[]{}, 200).equals(tag)) {
            return new GradientButtonBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.composeWithTag(new byte[]{}, 178, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 174).equals(tag)) {
            return new ApiResult(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 89, new StringBuilder(), tag));
        }
        case  5: {
          if(StringDecoder.decode(new byte[]{}, 99).equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 23, new StringBuilder(), tag));
        }
        case  6: {
          if(ByteDecoder.decode(new byte[]{}, 38).equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 95, new StringBuilder(), tag));
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 251).equals(tag)) {
            return new NewsPresenter(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.composeWithTag(new byte[]{}, 216, new StringBuilder(), tag));
        }
        case  8: {
          if(StringDecoder.decode(new byte[]{}, 229).equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 45, new StringBuilder(), tag));
        }
        case  9: {
          if(ByteDecoder.decode(new byte[]{}, 229).equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 219, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for ids missing from layoutIdMap, which tells the runtime this mapper does not
    // own the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers need only one check.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing key would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The overload for layouts with several root views returns null for a null or empty array
    // before indexing views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. No case here constructs a binding, so a known layout
      // whose tag is present still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 149));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 matches the sixteen dependency mappers added below.
    final ArrayList<DataBinderMapper> holder = new ArrayList<DataBinderMapper>(16);
    holder.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    holder.add(new com.chad.library.DataBinderMapperImpl());
    holder.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    holder.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    holder.add(new com.dn.vi.ext.DataBinderMapperImpl());
    holder.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    holder.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    holder.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    holder.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    holder.add(new com.vellafen.admodule.DataBinderMapperImpl());
    holder.add(new com.vellafen.api.DataBinderMapperImpl());
    holder.add(new com.vellafen.openlib.DataBinderMapperImpl());
    holder.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    holder.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    holder.add(new com.tz.gg.kits.DataBinderMapperImpl());
    holder.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return holder;
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of layoutIdMap: keyed by tag string, with the R.layout id as the value. Each of
     * the nine layouts appears once in both tables, so adding a layout to one table needs a
     * matching entry in the other and a case in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // All nine keys are decoded once, during class initialisation, so the first getLayoutId call
      // pays for all of them and later lookups are plain hash reads.
      sKeys.put(StringDecoder.decode(new byte[]{}, 16), R.layout.cd3);
      sKeys.put(StringDecoder.decode(new byte[]{}, 209), R.layout.yst);
      sKeys.put(StringDecoder.decode(new byte[]{}, 249), R.layout.sb3);
      sKeys.put(ByteDecoder.decode(new byte[]{}, 216), R.layout.nsi);
      sKeys.put(ByteDecoder.decode(new byte[]{}, 117), R.layout.g8q);
      sKeys.put(ByteDecoder.decode(new byte[]{}, 70), R.layout.pmj);
      sKeys.put(StringDecoder.decode(new byte[]{}, 84), R.layout.xa2);
      sKeys.put(StringDecoder.decode(new byte[]{}, 28), R.layout.yam);
      sKeys.put(StringDecoder.decode(new byte[]{}, 106), R.layout.y_9);
    }
  }
}
