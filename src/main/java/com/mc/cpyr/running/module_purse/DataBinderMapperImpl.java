/*
 * Maps the module's two layout resources to their generated binding classes for Android data
 * binding. A layout id is first turned into a local code 1 or 2 through viewTypeByLayout. The root
 * view's tag is then checked against a decoded string before DetailScrollBinding or
 * DetailPageBinding is built. PurseLayoutIds holds the reverse table from tag string to layout id,
 * which getLayoutId reads. collectDependencies hands the runtime the mappers of other modules.
 */
package com.mc.cpyr.running.module_purse;

import app.ui.binding.detail.DetailPageBinding;
import app.ui.binding.detail.DetailScrollBinding;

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
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_WTYBINDING = 1;

  private static final int LAYOUT_PZEBINDING = 2;

  /**
   * Keyed by layout resource id and read by both getDataBinder overloads; capacity 2 matches the
   * two entries put in the static block below.
   */
  public static final SparseIntArray viewTypeByLayout = new SparseIntArray(2);

  static {
    viewTypeByLayout.put(R.layout.wty, LAYOUT_WTYBINDING);
    viewTypeByLayout.put(R.layout.pze, LAYOUT_PZEBINDING);
  }

  /**
   * 根据布局资源id创建对应的 {@link ViewDataBinding}
   * 根{@link View}的 tag 必须与 {@link PurseLayoutIds} 中对应的布局一致
   *
   * @param component DataBindingComponent
   * @param view 绑定布局的 根{@link View}
   * @param layoutId  布局资源id
   * @return {@link ViewDataBinding}，布局不属于本模块时返回 null
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.pze gives 2 and takes the LAYOUT_PZEBINDING case, while a layout from
    // another module gives 0, skips the whole block and returns null.
    int localizedLayoutId = viewTypeByLayout.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a binding, so it fails with a RuntimeException
      // before any case is tried.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 239));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WTYBINDING: {
          // The tag is compared with a decoded string using equals, so a tag of another type or
          // text falls through to an IllegalArgumentException whose message is built from the tag.
          if(Base64Decryptor.decodeBase64(new byte[]{}, 143).equals(tag)) {
            return new DetailScrollBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 20, new StringBuilder(), tag));
        }
        case  LAYOUT_PZEBINDING: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 63).equals(tag)) {
            return new DetailPageBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.composeMessage(new byte[]{}, 169, new StringBuilder(), tag));
        }
      }
    }
    return  null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same not-found value that viewTypeByLayout gives
    // for layouts outside this module.
    if(tag == null) {
      return 0;
    }
    final Integer tmpVal = PurseLayoutIds.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Checks only the first root's tag, and only for this module's layouts; it returns null in
    // every case, so it never builds a binding.
    if(view != null && view.length != 0 && viewTypeByLayout.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 38));
      }
    }
    return  null;
  }

  /**
   * {@link DataBinderMapper} 集合
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 equals the number of mappers added below, and each call creates new instances of
    // them.
    final ArrayList<DataBinderMapper> tmpLists = new ArrayList<>(19);
    tmpLists.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    tmpLists.add(new com.chad.library.DataBinderMapperImpl());
    tmpLists.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    tmpLists.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    tmpLists.add(new com.dn.vi.ext.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
    tmpLists.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    tmpLists.add(new com.vellafen.admodule.DataBinderMapperImpl());
    tmpLists.add(new com.vellafen.api.DataBinderMapperImpl());
    tmpLists.add(new com.vellafen.openlib.DataBinderMapperImpl());
    tmpLists.add(new com.test.withdraw.DataBinderMapperImpl());
    tmpLists.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    tmpLists.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    tmpLists.add(new com.tz.gg.kits.DataBinderMapperImpl());
    tmpLists.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return tmpLists;
  }

  /**
   * Reverse table from tag string to layout resource id, filled once when the nested class is
   * loaded; getLayoutId is its reader here.
   */
  public static class PurseLayoutIds {

    public static  final  java.util.HashMap<String, Integer> layoutIdByName
            = new java.util.HashMap<>(2);

    static {
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 32),R.layout.wty);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 248),R.layout.pze);
    }
  }
}
