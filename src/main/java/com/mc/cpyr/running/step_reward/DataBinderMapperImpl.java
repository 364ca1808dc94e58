/*
 * Connects six layouts to their generated binding classes for the data binding framework. The
 * static table codeByLayoutId turns a layout resource id into a small code, and
 * TagLayoutIds.idByTag turns a root view tag string back into a layout id. getDataBinder uses the
 * code to pick a binding class and checks the view's tag before building it. collectDependencies
 * hands the framework the mappers of other modules, so layouts this class does not know can still
 * be resolved there.
 */
package com.mc.cpyr.running.step_reward;

import app.module.step.reward.ui.databinding.FifthItemBinding;
import app.module.step.reward.ui.databinding.FirstItemBinding;
import app.module.step.reward.ui.databinding.FourthItemBinding;
import app.module.step.reward.ui.databinding.SecondItemBinding;
import app.module.step.reward.ui.databinding.SixthItemBinding;
import app.module.step.reward.ui.databinding.ThirdItemBinding;
import app.crypto.builder.BuilderStringDecoder;
import app.crypto.base64.Base64Decryptor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.stepapp.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes 1 to 6 must stay positive and distinct, because getDataBinder treats 0 as "not one of
   * this module's layouts".
   */
  private static final int LAYOUT_FIRSTITEM = 1;

  private static final int LAYOUT_FIFTHITEM = 5;

  private static final int LAYOUT_FOURTHITEM = 4;

  private static final int LAYOUT_SECONDITEM = 2;

  private static final int LAYOUT_SIXTHITEM = 6;

  private static final int LAYOUT_THIRDITEM = 3;

  /**
   * Capacity 6 matches the six puts below, and each layout id maps to exactly one code.
   */
  public static final SparseIntArray codeByLayoutId = new SparseIntArray(6);

  static {
    codeByLayoutId.put(R.layout.first_item, LAYOUT_FIRSTITEM);
    codeByLayoutId.put(R.layout.second_item, LAYOUT_SECONDITEM);
    codeByLayoutId.put(R.layout.third_item, LAYOUT_THIRDITEM);
    codeByLayoutId.put(R.layout.fourth_item, LAYOUT_FOURTHITEM);
    codeByLayoutId.put(R.layout.fifth_item, LAYOUT_FIFTHITEM);
    codeByLayoutId.put(R.layout.sixth_item, LAYOUT_SIXTHITEM);
  }

  /**
   * For R.layout.third_item the lookup gives 3, so the LAYOUT_THIRDITEM case runs and returns a
   * ThirdItemBinding only if the view's tag equals that case's decoded string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so a foreign layout falls through
    // to the null return instead of reaching the switch.
    int code = codeByLayoutId.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      // A missing tag ends the call with a RuntimeException rather than a null return, so a view
      // with no tag is reported even for a registered layout.
      if(tag == null) {
        String str0 = StringDecoder.decode(new byte[]{}, 245);
        throw new RuntimeException(str0);
      }
      // The view's tag must match the expected layout tag before binding.
      switch(code) {
        case  LAYOUT_FIRSTITEM: {
          String str1 = StringDecoder.decode(new byte[]{}, 47);
          // The decoded string is the receiver of equals, so a tag of any type is compared without
          // a cast and a non-String tag simply fails the match.
          if(str1.equals(tag)) {
            return new FirstItemBinding(bindingComponent, view);
          }
          // The exception message is built from the actual tag, and each case throws instead of
          // returning null, so a tag mismatch is never silently skipped.
          StringBuilder builder = new StringBuilder();
          byte[] cached = new byte[]{};
          String str2 = BuilderStringDecoder.composeWithTag(
              cached,
              129,
              builder,
              tag
          );
          throw new IllegalArgumentException(str2);
        }
        case  LAYOUT_SECONDITEM: {
          String str = Base64Decryptor.decodeBase64(new byte[]{}, 62);
          if(str.equals(tag)) {
            return new SecondItemBinding(bindingComponent, view);
          }
          final StringBuilder builder = new StringBuilder();
          byte[] arr = new byte[]{};
          String ss = BuilderStringDecoder.concatWithTag(
              arr,
              104,
              builder,
              tag
          );
          throw new IllegalArgumentException(ss);
        }
        case  LAYOUT_THIRDITEM: {
          String str = StringDecoder.decode(new byte[]{}, 86);
          if(str.equals(tag)) {
            return new ThirdItemBinding(bindingComponent, view);
          }
          final StringBuilder b = new StringBuilder();
          final String ss = BuilderStringDecoder.composeWithTag(
              new byte[]{},
              117,
              b,
              tag
          );
          throw new IllegalArgumentException(ss);
        }
        case  LAYOUT_FOURTHITEM: {
          String str = StringDecoder.decode(new byte[]{}, 28);
          if(str.equals(tag)) {
            return new FourthItemBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          byte[] cached = new byte[]{};
          String str1 = BuilderStringDecoder.concatWithTag(
              cached,
              53,
              builder,
              tag
          );
          throw new IllegalArgumentException(str1);
        }
        case  LAYOUT_FIFTHITEM: {
          String str = Base64Decryptor.decodeBase64(new byte[]{}, 231);
          if(str.equals(tag)) {
            return new FifthItemBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          byte[] arr = new byte[]{};
          String str1 = BuilderStringDecoder.concatWithTag(
              arr,
              196,
              builder,
              tag
          );
          throw new IllegalArgumentException(str1);
        }
        case  LAYOUT_SIXTHITEM: {
          String str = StringDecoder.decode(new byte[]{}, 248);
          if(str.equals(tag)) {
            return new SixthItemBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          byte[] cached = new byte[]{};
          String str1 = BuilderStringDecoder.composeWithTag(
              cached,
              141,
              builder,
              tag
          );
          throw new IllegalArgumentException(str1);
        }
      }
    }
    // This is reached only when the code is 0, because every switch case either returns a binding
    // or throws.
    return null;
  }

  /**
   * Both a null tag and an unknown tag give 0, the same "not found" value that codeByLayoutId uses
   * for missing layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // The Integer is checked before unboxing, so a tag missing from the map yields 0 rather than a
    // NullPointerException.
    Integer tmpVal = TagLayoutIds.idByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose binding spans several root views; only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so indexing it cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = codeByLayoutId.get(layoutId);
    if(code > 0) {
      // As in the single-view overload, a registered layout whose first view has no tag raises a
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        String str = StringDecoder.decode(new byte[]{}, 233);
        throw new RuntimeException(str);
      }
    }
    // After the tag check passes, this overload builds no binding for any code.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 matches the number of mappers added below, and a new list is built on each call.
    List<DataBinderMapper> results = new ArrayList<>(19);
    results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    results.add(new com.chad.library.DataBinderMapperImpl());
    results.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    results.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    results.add(new com.dn.vi.ext.DataBinderMapperImpl());
    results.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    results.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    results.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    results.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    results.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    results.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
    results.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    results.add(new com.vellafen.admodule.DataBinderMapperImpl());
    results.add(new com.vellafen.api.DataBinderMapperImpl());
    results.add(new com.vellafen.openlib.DataBinderMapperImpl());
    results.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    results.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    results.add(new com.tz.gg.kits.DataBinderMapperImpl());
    results.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return results;
  }

  /**
   * Nested holder class whose static initializer fills the tag map the first time it is accessed,
   * which happens on the first non-null getLayoutId call.
   */
  public static class TagLayoutIds {
    public static final HashMap<String, Integer> idByTag = new HashMap<>(6);

    static {
      // Each key is a decoded tag string paired with one layout, and if two keys decode to the
      // same text, the later put replaces the earlier one.
      idByTag.put(StringDecoder.decode(new byte[]{}, 42), R.layout.first_item);
      idByTag.put(StringDecoder.decode(new byte[]{}, 96), R.layout.second_item);
      idByTag.put(StringDecoder.decode(new byte[]{}, 247), R.layout.third_item);
      idByTag.put(StringDecoder.decode(new byte[]{}, 14), R.layout.fourth_item);
      String rawS = Base64Decryptor.decodeBase64(new byte[]{}, 252);
      idByTag.put(rawS, R.layout.fifth_item);
      rawS = Base64Decryptor.decodeBase64(new byte[]{}, 160);
      idByTag.put(rawS, R.layout.sixth_item);
    }
  }
}
