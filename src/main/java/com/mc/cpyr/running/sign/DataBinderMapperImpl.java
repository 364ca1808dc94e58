/*
 * Maps the sign module's five layout resources to their generated binding classes for Android data
 * binding. getDataBinder turns a layout id into a local code 1 to 5 through viewTypeByLayout. It
 * then builds SignGe8Binding, SignIfvBinding, SignRt0Binding, SignIy5Binding or SignNyBinding, but
 * only if the root view's tag equals the decoded string for that case. SignLayoutIds holds the
 * reverse table from tag string to layout id behind getLayoutId. collectDependencies lists the
 * mappers of other modules for the runtime to consult.
 */
package com.mc.cpyr.running.sign;

import app.ui.binding.modules.sign.views.SignGe8Binding;
import app.ui.binding.modules.sign.views.SignIfvBinding;
import app.ui.binding.modules.sign.views.SignIy5Binding;
import app.ui.binding.modules.sign.views.SignNyBinding;
import app.ui.binding.modules.sign.views.SignRt0Binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import java.util.ArrayList;
import java.util.List;

import app.crypto.base64.Base64Decryptor;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.crypto.builder.BuilderStringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes run 1 to 5 with no gaps; 0 stays free because SparseIntArray.get answers 0 for an id it
   * does not hold.
   */
  private static final int LAYOUT_GE8BINDING = 1;

  private static final int LAYOUT_IFVBINDING = 2;

  private static final int LAYOUT_RT0BINDING = 3;

  private static final int LAYOUT_IY5BINDING = 4;

  private static final int LAYOUT_N_YBINDING = 5;

  /**
   * Filled once in the static block with five entries, matching its initial capacity; both
   * getDataBinder overloads look layout ids up here.
   */
  public static final SparseIntArray viewTypeByLayout = new SparseIntArray(5);

  static {
    viewTypeByLayout.put(R.layout.ge8, LAYOUT_GE8BINDING);
    viewTypeByLayout.put(R.layout.ifv, LAYOUT_IFVBINDING);
    viewTypeByLayout.put(R.layout.rt0, LAYOUT_RT0BINDING);
    viewTypeByLayout.put(R.layout.iy5, LAYOUT_IY5BINDING);
    viewTypeByLayout.put(R.layout.n_y, LAYOUT_N_YBINDING);
  }

  /**
   * 根据布局资源id创建对应的 {@link ViewDataBinding}
   * 根{@link View}的 tag 必须与 {@link SignLayoutIds} 中对应的布局一致
   *
   * @param component DataBindingComponent
   * @param view 绑定布局的 根{@link View}
   * @param layoutId  布局资源id
   * @return {@link ViewDataBinding}，布局不属于本模块时返回 null
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.rt0 maps to 3, so the LAYOUT_RT0BINDING case compares the tag and builds
    // SignRt0Binding; an id from another module maps to 0 and the method returns null.
    int localizedLayoutId = viewTypeByLayout.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This module's layouts need a tag, so a missing one throws a RuntimeException before any
      // case is tried.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 166));
      }
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag with a decoded string via equals, return
        // the binding on a match, otherwise throw an IllegalArgumentException whose message is
        // built with the tag.
        case  LAYOUT_GE8BINDING: {
          if(StringDecoder.decode(new byte[]{}, 38).equals(tag)) {
            return new SignGe8Binding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 13, new StringBuilder(), tag));
        }
        case  LAYOUT_IFVBINDING: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 33).equals(tag)) {
            return new SignIfvBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.composeMessage(new byte[]{}, 48, new StringBuilder(), tag));
        }
        case  LAYOUT_RT0BINDING: {
          if(StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
            return new SignRt0Binding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 64, new StringBuilder(), tag));
        }
        case  LAYOUT_IY5BINDING: {
          if(StringDecoder.decode(new byte[]{}, 5).equals(tag)) {
            return new SignIy5Binding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 73, new StringBuilder(), tag));
        }
        case  LAYOUT_N_YBINDING: {
          if(StringDecoder.decode(new byte[]{}, 104).equals(tag)) {
            return new SignNyBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 165, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the layout id is not in viewTypeByLayout, since each of the five stored
    // codes has a case that either returns or throws.
    return  null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0, and any tag absent from SignLayoutIds also yields 0, the same
    // not-found value that viewTypeByLayout uses.
    if(tag == null) {
      return 0;
    }
    final Integer tmpVal = SignLayoutIds.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Only the first root of a multi-root layout is checked, and only when the layout belongs
    // here; afterwards the method returns null whatever the input.
    if(view != null && view.length != 0 && viewTypeByLayout.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 148));
      }
    }
    return  null;
  }

  /**
   * {@link DataBinderMapper} 集合
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 18 equals the number of mappers added below, and each call creates fresh instances
    // of them for the caller.
    final ArrayList<DataBinderMapper> tmpLists = new ArrayList<>(18);
    tmpLists.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    tmpLists.add(new com.chad.library.DataBinderMapperImpl());
    tmpLists.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    tmpLists.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    tmpLists.add(new com.dn.vi.ext.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    tmpLists.add(new com.vellafen.admodule.DataBinderMapperImpl());
    tmpLists.add(new com.vellafen.api.DataBinderMapperImpl());
    tmpLists.add(new com.vellafen.openlib.DataBinderMapperImpl());
    tmpLists.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    tmpLists.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    tmpLists.add(new com.tz.gg.kits.DataBinderMapperImpl());
    tmpLists.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return tmpLists;
  }

  /**
   * Reverse lookup from tag string to layout resource id, loaded when the nested class is first
   * used; getLayoutId is its reader in this file.
   */
  public static class SignLayoutIds {

    public static  final  java.util.HashMap<String, Integer> layoutIdByName = new java.util.HashMap<>(5);

    static{
      // Keys are decoded at class load time, and if two decoded keys were equal, the later put
      // would replace the earlier layout id.
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 44),R.layout.ge8);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 60),R.layout.ifv);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 150),R.layout.rt0);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 164),R.layout.iy5);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 81),R.layout.n_y);
    }
  }
}
