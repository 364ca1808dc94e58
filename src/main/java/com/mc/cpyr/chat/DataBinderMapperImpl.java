/*
 * Resolves this module's data-binding layouts. A layout resource id is turned into a local index
 * from 1 to 15 through layoutIds, and the switch in getDataBinder picks the binding class for that
 * index. The view's tag must equal an expected string before that binding is built. getLayoutId
 * works the other way, from a tag name to a resource id, through InnerLayoutIdLookup.
 * collectDependencies lists other modules' mappers so that the data-binding runtime can try them
 * for ids this class does not know. Both tables are filled once, in static initializers, when
 * their classes load, and the methods here only read them.
 */
package com.mc.cpyr.chat;

import app.ui.main.page.databinding.ApiResult;
import app.ui.main.page.databinding.LayoutBindingOne;
import app.ui.main.page.databinding.LayoutBindingTwo;
import app.ui.main.page.databinding.LayoutBindingThree;
import app.ui.main.page.databinding.NewsFragmentCallback;
import app.ui.main.page.databinding.LayoutBindingFive;
import app.ui.main.page.databinding.LayoutBindingSix;
import app.ui.main.page.databinding.LayoutBindingSeven;
import app.ui.main.page.databinding.LayoutBindingEight;
import app.ui.main.page.databinding.LayoutBindingTen;
import app.ui.main.page.databinding.LayoutBindingEleven;
import app.ui.main.page.databinding.NewsPresenter;
import app.ui.main.page.databinding.LayoutBindingThirteen;
import app.ui.main.page.databinding.LayoutBindingFourteen;
import app.ui.main.page.databinding.LayoutBindingFifteen;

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

/**
 * Subclasses androidx DataBinderMapper, the hook through which the data-binding runtime asks a
 * module for a binding by layout id or for a layout id by tag name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * an unknown layout. Each index is used by exactly one switch case below.
   */
  private static final int LAYOUT_LAYOUTKWC = 1;
  private static final int LAYOUT_LAYOUTB97 = 2;
  private static final int LAYOUT_LAYOUTJRR = 3;
  private static final int LAYOUT_LAYOUTK_H = 4;
  private static final int LAYOUT_LAYOUTPL6 = 5;
  private static final int LAYOUT_LAYOUTJGC = 6;
  private static final int LAYOUT_LAYOUTCO4 = 7;
  private static final int LAYOUT_LAYOUTJO7 = 8;
  private static final int LAYOUT_LAYOUTFE = 9;
  private static final int LAYOUT_LAYOUTKQR = 10;
  private static final int LAYOUT_LAYOUTFMT = 11;
  private static final int LAYOUT_LAYOUTVD_ = 12;
  private static final int LAYOUT_LAYOUTLGH = 13;
  private static final int LAYOUT_LAYOUTJDI = 14;
  private static final int LAYOUT_LAYOUTJ81 = 15;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The capacity of 15
   * equals the number of puts in the static block, and the field is public and mutable.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Adding a layout needs a new constant, a put here, a switch case in getDataBinder and a name
    // entry in InnerLayoutIdLookup, all kept in step.
    layoutIds.put(R.layout.kwc, LAYOUT_LAYOUTKWC);
    layoutIds.put(R.layout.b97, LAYOUT_LAYOUTB97);
    layoutIds.put(R.layout.jrr, LAYOUT_LAYOUTJRR);
    layoutIds.put(R.layout.k_h, LAYOUT_LAYOUTK_H);
    layoutIds.put(R.layout.pl6, LAYOUT_LAYOUTPL6);
    layoutIds.put(R.layout.jgc, LAYOUT_LAYOUTJGC);
    layoutIds.put(R.layout.co4, LAYOUT_LAYOUTCO4);
    layoutIds.put(R.layout.jo7, LAYOUT_LAYOUTJO7);
    layoutIds.put(R.layout.fe, LAYOUT_LAYOUTFE);
    layoutIds.put(R.layout.kqr, LAYOUT_LAYOUTKQR);
    layoutIds.put(R.layout.fmt, LAYOUT_LAYOUTFMT);
    layoutIds.put(R.layout.vd_, LAYOUT_LAYOUTVD_);
    layoutIds.put(R.layout.lgh, LAYOUT_LAYOUTLGH);
    layoutIds.put(R.layout.jdi, LAYOUT_LAYOUTJDI);
    layoutIds.put(R.layout.j81, LAYOUT_LAYOUTJ81);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id owned by another module yields 0 here, so the method skips everything and returns null
    // instead of throwing, which leaves that id to other mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any known layout whose root view has no tag fails
      // with a RuntimeException instead of reaching a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 172));
      }
      // Each case accepts only a tag equal to the String returned by its decoder call, compared
      // with equals. Any other tag raises IllegalArgumentException. For example, R.layout.kwc maps
      // to index 1, so case 1 builds LayoutBindingOne when the tag matches.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTKWC: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 146).equals(tag)) {
            return new LayoutBindingOne(component, view);
          }
          // Cases use either decodeMessage or buildMessage for the error text. Both are passed a
          // fresh StringBuilder and the offending tag.
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMessage(new byte[]{}, 96, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTB97: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 59).equals(tag)) {
            return new LayoutBindingTwo(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTJRR: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 241).equals(tag)) {
            return new LayoutBindingThree(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 60, new StringBuilder(), tag));
        }
        // Binding classes are chosen per index, not by a naming pattern: index 4 yields
        // NewsFragmentCallback, index 9 ApiResult and index 12 NewsPresenter. Each is built from
        // the same component and view.
        case  LAYOUT_LAYOUTK_H: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 38).equals(tag)) {
            return new NewsFragmentCallback(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 156, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTPL6: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 133).equals(tag)) {
            return new LayoutBindingFive(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMessage(new byte[]{}, 239, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTJGC: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 251).equals(tag)) {
            return new LayoutBindingSix(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 102, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTCO4: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 78).equals(tag)) {
            return new LayoutBindingSeven(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 227, new StringBuilder(), tag));
        }
        // Cases 8, 9, 12 and 14 get the expected tag from StringDecoder.decodeString instead of
        // Base64Decryptor.decodeBase64. The equals comparison and the failure path are the same.
        case  LAYOUT_LAYOUTJO7: {
          if(StringDecoder.decodeString(new byte[]{}, 227).equals(tag)) {
            return new LayoutBindingEight(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMessage(new byte[]{}, 68, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTFE: {
          if(StringDecoder.decodeString(new byte[]{}, 2).equals(tag)) {
            return new ApiResult(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 14, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTKQR: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 169).equals(tag)) {
            return new LayoutBindingTen(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMessage(new byte[]{}, 139, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTFMT: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 208).equals(tag)) {
            return new LayoutBindingEleven(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 168, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTVD_: {
          if(StringDecoder.decodeString(new byte[]{}, 57).equals(tag)) {
            return new NewsPresenter(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 93, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTLGH: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 151).equals(tag)) {
            return new LayoutBindingThirteen(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMessage(new byte[]{}, 167, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTJDI: {
          if(StringDecoder.decodeString(new byte[]{}, 92).equals(tag)) {
            return new LayoutBindingFourteen(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 108, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTJ81: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 4).equals(tag)) {
            return new LayoutBindingFifteen(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeMessage(new byte[]{}, 82, new StringBuilder(), tag));
        }
      }
    }
    // Only reached for ids absent from layoutIds. The switch has no default, but each of the 15
    // stored indices has a case, so a known id returns or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is rejected first and returns 0, the same result as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    // The conditional avoids unboxing a null Integer, which would throw NullPointerException for a
    // tag missing from the map. Android resource ids are nonzero, so 0 reads as not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this only checks that the first view has a tag and throws a
    // RuntimeException if it does not. No binding is constructed here, so the method returns null
    // whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 149));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the twenty mappers added. A new instance of each is created on
    // every call.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // Each entry is another module's data-binding mapper, starting with the androidx base
    // adapters. Listing them here lets bindings and layout ids owned by those modules be resolved
    // alongside this module's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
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

  // Maps layout tag names to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 15 matches the puts below. getLayoutId reads this public, mutable map
     * directly.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(15);

    static {
      // Keys come from two decoders, Base64Decryptor and StringDecoder. If two calls returned
      // equal strings, the later put would replace the earlier layout id. Each of the 15 layouts
      // in layoutIds gets one entry here.
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 97), R.layout.kwc);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 116), R.layout.b97);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 145), R.layout.jrr);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 193), R.layout.k_h);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 40), R.layout.pl6);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 154), R.layout.jgc);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 167), R.layout.co4);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 128), R.layout.jo7);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 90), R.layout.fe);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 236), R.layout.kqr);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 239), R.layout.fmt);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 219), R.layout.vd_);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 57), R.layout.lgh);
      layoutIdByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 215), R.layout.jdi);
      layoutIdByName.put(StringDecoder.decodeString(new byte[]{}, 161), R.layout.j81);
    }
  }
}
