/*
 * Top-level mapper that owns no layouts of its own and gathers thirty-six module mappers for the
 * data binding framework through collectDependencies, including the water module's mapper. Its
 * layoutCodes and LayoutNameLookup tables are both empty. As a result both getDataBinder overloads
 * always return null and getLayoutId always returns 0. Every real lookup is therefore left to the
 * listed dependencies.
 */
package com.mc.cpyr.appinclude;

import app.crypto.base64.Base64Decryptor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int DEFAULT_RES = 0;

  /**
   * Created with capacity 0 and never filled, so get returns 0 for every layout id.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity equals the thirty-six mappers added below, in the order written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cc.bb.module_mine.DataBinderMapperImpl());
    result.add(new com.cc.bb.page.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_body.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_movement.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.module_water.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_mirorio.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rpg.main.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.module_purse.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.step_reward.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_signin.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_sleep.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.walk_run.module_step.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.test.withdraw.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // With layoutCodes empty this test is false for any id, so the tag check inside never runs and
    // the call falls through to null.
    if(localizedLayoutId > DEFAULT_RES) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 181));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before the first element is touched.
    if(views == null || views.length == DEFAULT_RES) {
      return null;
    }
    //Check for a non-merge tag
    if(layoutCodes.get(layoutId) > DEFAULT_RES && views[DEFAULT_RES].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 0));
    }
    // Because layoutCodes.get always yields 0 here, the throw above cannot fire and every
    // non-empty call also returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; any other tag misses the empty map and also returns 0, with
    // the null check keeping the Integer from being unboxed.
    if(tag == null) {
      return DEFAULT_RES;
    }
    Integer tmpVal = LayoutNameLookup.layoutIds.get(tag);
    return tmpVal == null ? DEFAULT_RES : tmpVal;
  }

  public static class LayoutNameLookup {
    /**
     * Left empty with capacity 0, so getLayoutId has a map to query but never finds a key.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
