/*
 * Maps four layout resources of this module to their binding classes for the data binding
 * framework. The single-view getDataBinder first turns a layout resource id into a local code from
 * 1 to 4 through layoutCodes. It then switches on that code, checks the root view's tag against an
 * expected string and builds the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id through LayoutNameLookup, and collectDependencies lists seventeen other
 * mappers the framework also consults.
 */
package com.mc.cpyr.amazing.module_water;

import app.ui.binding.walk.ActionButtonsBinding;
import app.ui.binding.walk.ToolbarListBinding;
import app.ui.binding.walk.ToolbarTitleBinding;
import app.ui.binding.walk.WalkProgressBinding;
import app.crypto.base64.Base64Decryptor;
import app.crypto.builder.BuilderStringDecoder;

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
   * Zero serves three roles: the "no layout" answer, the value SparseIntArray.get returns for an
   * absent key, and the index of the first view.
   */
  private static final int DEFAULT_RES = 0;

  private static final int LAYOUT_TOOLBAR_LIST = 1;

  private static final int LAYOUT_WALK_PROGRESS = 2;

  private static final int LAYOUT_ACTION_BUTTONS = 3;

  private static final int LAYOUT_TOOLBAR_TITLE = 4;

  /**
   * Keyed by layout resource id with the local codes above as values, so any id not put in the
   * static block reads back as 0.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    layoutCodes.put(R.layout.n6g, LAYOUT_TOOLBAR_LIST);
    layoutCodes.put(R.layout.s28, LAYOUT_WALK_PROGRESS);
    layoutCodes.put(R.layout.p0z, LAYOUT_ACTION_BUTTONS);
    layoutCodes.put(R.layout.q_k, LAYOUT_TOOLBAR_TITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the seventeen mappers added below, which keep the order written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not one of the four layouts here is absent, so this yields 0, the block is
    // skipped and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > DEFAULT_RES) {
      Object tag = view.getTag();
      // A root view with no tag cannot be matched to an expected string, so binding fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 9));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLBAR_LIST: {
          // equals is called on the decoded string, so a tag of another type or text simply fails
          // the match; on a mismatch the exception message is built with the tag passed in.
          if(StringDecoder.decode(new byte[]{}, 126).equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 56, new StringBuilder(), tag));
        }
        case  LAYOUT_WALK_PROGRESS: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 70).equals(tag)) {
            return new WalkProgressBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildTaggedMessage(new byte[]{}, 39, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTION_BUTTONS: {
          if(StringDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildTaggedMessage(new byte[]{}, 132, new StringBuilder(), tag));
        }
        case  LAYOUT_TOOLBAR_TITLE: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 243).equals(tag)) {
            return new ToolbarTitleBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 94, new StringBuilder(), tag));
        }
      }
    }
    // Only unmapped ids reach here, because each of the four codes has a case that either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == DEFAULT_RES) {
      return null;
    }
    //Check for a non-merge tag
    if(layoutCodes.get(layoutId) > DEFAULT_RES && views[DEFAULT_RES].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 140));
    }
    // This overload builds no binding, so a known layout with a tagged first view and any unknown
    // id both end here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return DEFAULT_RES;
    }
    // Example: a tag that is not one of the four keys gets null from the map and the method
    // returns 0; the null check keeps a null Integer from being unboxed.
    Integer tmpVal = LayoutNameLookup.layoutIds.get(tag);
    return tmpVal == null ? DEFAULT_RES : tmpVal;
  }

  /**
   * Reverse table from tag strings to the same four layout resource ids used in layoutCodes; its
   * keys come from decoder calls run when the class is first loaded.
   */
  public static class LayoutNameLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 146), R.layout.n6g);
      layoutIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 154), R.layout.s28);
      layoutIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 194), R.layout.p0z);
      layoutIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 183), R.layout.q_k);
    }
  }
}
