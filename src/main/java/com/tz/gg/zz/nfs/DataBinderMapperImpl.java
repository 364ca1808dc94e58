/*
 * Turns inflated layout views into their generated binding objects, and maps layout tag names back
 * to layout resource ids. The single-view getDataBinder looks up the layout id in layoutIdToIndex,
 * checks the root view's tag against the value expected for that layout, and builds the matching
 * binding class. getLayoutId goes the other way through LayoutIdLookup.layoutNameToId. Both static
 * tables list the same 23 layouts, so adding a layout means adding an entry to each table and a
 * new case in the switch. collectDependencies supplies the mappers of other modules that the data
 * binding library can also consult.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.strings.lookup.codes.decoder.StringDecoder;

import core.ui.clean.feature.main.databinding.DjiBinding;
import core.ui.clean.feature.main.databinding.ErgBinding;
import core.ui.clean.feature.main.databinding.GfeBinding;
import core.ui.clean.feature.main.databinding.GngBinding;
import core.ui.clean.feature.main.databinding.H6qBinding;
import core.ui.clean.feature.main.databinding.HdsBinding;
import core.ui.clean.feature.main.databinding.HzjBinding;
import core.ui.clean.feature.main.databinding.I4hBinding;
import core.ui.clean.feature.main.databinding.Im1Binding;
import core.ui.clean.feature.main.databinding.J88Binding;
import core.ui.clean.feature.main.databinding.K9jBinding;
import core.ui.clean.feature.main.databinding.MaaBinding;
import core.ui.clean.feature.main.databinding.O0zBinding;
import core.ui.clean.feature.main.databinding.OYBinding;
import core.ui.clean.feature.main.databinding.Or9Binding;
import core.ui.clean.feature.main.databinding.PkjBinding;
import core.ui.clean.feature.main.databinding.QbxBinding;
import core.ui.clean.feature.main.databinding.SybBinding;
import core.ui.clean.feature.main.databinding.TliBinding;
import core.ui.clean.feature.main.databinding.UyvBinding;
import core.ui.clean.feature.main.databinding.XwBinding;
import core.ui.clean.feature.main.databinding.Yf5Binding;
import core.ui.clean.feature.main.databinding.YxvBinding;
import support.text.TextDecoder;
import core.util.message.format.MessageUtil;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to the index of its binding class.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(23);

  static {
    // Each index must match its case label in getDataBinder. For example, R.layout.qbx maps to 3,
    // and case 3 builds QbxBinding, so renumbering one side alone would build the wrong binding or
    // throw.
    layoutIdToIndex.put(R.layout.o_y, 1);
    layoutIdToIndex.put(R.layout.k9j, 2);
    layoutIdToIndex.put(R.layout.qbx, 3);
    layoutIdToIndex.put(R.layout.hzj, 4);
    layoutIdToIndex.put(R.layout.dji, 5);
    layoutIdToIndex.put(R.layout.or9, 6);
    layoutIdToIndex.put(R.layout.yf5, 7);
    layoutIdToIndex.put(R.layout.erg, 8);
    layoutIdToIndex.put(R.layout.syb, 9);
    layoutIdToIndex.put(R.layout.maa, 10);
    layoutIdToIndex.put(R.layout.o0z, 11);
    layoutIdToIndex.put(R.layout.h6q, 12);
    layoutIdToIndex.put(R.layout.uyv, 13);
    layoutIdToIndex.put(R.layout.pkj, 14);
    layoutIdToIndex.put(R.layout.gfe, 15);
    layoutIdToIndex.put(R.layout.hds, 16);
    layoutIdToIndex.put(R.layout.gng, 17);
    layoutIdToIndex.put(R.layout.im1, 18);
    layoutIdToIndex.put(R.layout.yxv, 19);
    layoutIdToIndex.put(R.layout.xw, 20);
    layoutIdToIndex.put(R.layout.tli, 21);
    layoutIdToIndex.put(R.layout.j88, 22);
    layoutIdToIndex.put(R.layout.i4h, 23);
  }

  /**
   * An unknown layout id yields null, not an exception, which lets the caller fall back to other
   * mappers. A known id with no tag on the root view throws RuntimeException. A known id whose tag
   * does not equal the expected value throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is an index into the switch below, not a resource id. A missing key comes back as 0. So
    // for a layout id not in the table, the method skips straight to the final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules'
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 227));
      }
      // Every case follows the same pattern: compare the decoded expected tag with the view's tag
      // by equals, return a new binding on a match, and otherwise throw with a message built from
      // the unexpected tag. No case falls through, because each one either returns or throws.
      switch(localizedLayoutId) {
      case  1:
        {
          // equals is called on the decoded value, so a non-String tag simply fails the comparison
          // and reaches the throw. It cannot cause a ClassCastException.
          if(StringDecoder.decode(new byte[] {}, 62).equals(tag)) {
            return new OYBinding(component, view);
          }
          // The actual tag object is passed into the message builder so the exception reports what
          // was found. The StringBuilder is a fresh one for each failure.
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 156, new StringBuilder(), tag));
        }
      case  2:
        {
          // Cases 2, 3, 6 and others choose between StringDecoder and TextDecoder. A new case has
          // to call the same decoder and argument as that layout's expected value, or the equals
          // check will never succeed.
          if(TextDecoder.decode(new byte[] {}, 0).equals(tag)) {
            return new K9jBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 36, new StringBuilder(), tag));
        }
      case  3:
        {
          if(StringDecoder.decode(new byte[] {}, 26).equals(tag)) {
            return new QbxBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 254, new StringBuilder(), tag));
        }
      case  4:
        {
          if(StringDecoder.decode(new byte[] {}, 215).equals(tag)) {
            return new HzjBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 139, new StringBuilder(), tag));
        }
      case  5:
        {
          if(StringDecoder.decode(new byte[] {}, 80).equals(tag)) {
            return new DjiBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 59, new StringBuilder(), tag));
        }
      case  6:
        {
          if(TextDecoder.decode(new byte[] {}, 113).equals(tag)) {
            return new Or9Binding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 25, new StringBuilder(), tag));
        }
      case  7:
        {
          if(TextDecoder.decode(new byte[] {}, 155).equals(tag)) {
            return new Yf5Binding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 219, new StringBuilder(), tag));
        }
      case  8:
        {
          if(TextDecoder.decode(new byte[] {}, 129).equals(tag)) {
            return new ErgBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 191, new StringBuilder(), tag));
        }
      case  9:
        {
          if(TextDecoder.decode(new byte[] {}, 132).equals(tag)) {
            return new SybBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 98, new StringBuilder(), tag));
        }
      case  10:
        {
          if(TextDecoder.decode(new byte[] {}, 129).equals(tag)) {
            return new MaaBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 200, new StringBuilder(), tag));
        }
      case  11:
        {
          if(StringDecoder.decode(new byte[] {}, 41).equals(tag)) {
            return new O0zBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 120, new StringBuilder(), tag));
        }
      case  12:
        {
          if(StringDecoder.decode(new byte[] {}, 31).equals(tag)) {
            return new H6qBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 8, new StringBuilder(), tag));
        }
      case  13:
        {
          if(TextDecoder.decode(new byte[] {}, 237).equals(tag)) {
            return new UyvBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 75, new StringBuilder(), tag));
        }
      case  14:
        {
          if(TextDecoder.decode(new byte[] {}, 89).equals(tag)) {
            return new PkjBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 9, new StringBuilder(), tag));
        }
      case  15:
        {
          if(StringDecoder.decode(new byte[] {}, 233).equals(tag)) {
            return new GfeBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 168, new StringBuilder(), tag));
        }
      case  16:
        {
          if(TextDecoder.decode(new byte[] {}, 235).equals(tag)) {
            return new HdsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 2, new StringBuilder(), tag));
        }
      case  17:
        {
          if(TextDecoder.decode(new byte[] {}, 214).equals(tag)) {
            return new GngBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 166, new StringBuilder(), tag));
        }
      case  18:
        {
          if(StringDecoder.decode(new byte[] {}, 23).equals(tag)) {
            return new Im1Binding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 253, new StringBuilder(), tag));
        }
      case  19:
        {
          if(StringDecoder.decode(new byte[] {}, 25).equals(tag)) {
            return new YxvBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 127, new StringBuilder(), tag));
        }
      case  20:
        {
          if(TextDecoder.decode(new byte[] {}, 180).equals(tag)) {
            return new XwBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 160, new StringBuilder(), tag));
        }
      case  21:
        {
          if(TextDecoder.decode(new byte[] {}, 107).equals(tag)) {
            return new TliBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessageAlt(new byte[] {}, 163, new StringBuilder(), tag));
        }
      case  22:
        {
          if(TextDecoder.decode(new byte[] {}, 113).equals(tag)) {
            return new J88Binding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 232, new StringBuilder(), tag));
        }
      case  23:
        {
          if(TextDecoder.decode(new byte[] {}, 182).equals(tag)) {
            return new I4hBinding(component, view);
          }
          throw new IllegalArgumentException(MessageUtil.buildMismatchMessage(new byte[] {}, 207, new StringBuilder(), tag));
        }
      }
    }
    // Reached for any layout id absent from layoutIdToIndex, because every case inside the switch
    // returns or throws.
    return null;
  }

  /**
   * Converts a tag name to a layout resource id. It returns 0 when the tag is null or has no entry
   * in LayoutIdLookup.layoutNameToId. The null check comes first, although a HashMap lookup with a
   * null key would also just miss here.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
    // Unboxing is guarded, because assigning a null Integer straight to the int return would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose root is several views. An empty or null array returns null at once. For
   * a known layout, the first view must carry a tag, or a RuntimeException is thrown. Every path
   * that does not throw returns null, so no binding is created here for any of the 23 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int localizedLayoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The parameter is looked up the same way as the single-view method's layout id, so it is a
    // layout resource id despite its name. The result is the index from 1 to 23, or 0 when absent.
    final int viewId = layoutIdToIndex.get(localizedLayoutId);
    if(viewId > 0) {
      // Only views[0] is inspected, and the other views in the array are not checked.
      if(views[0].getTag() == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {}, 196));
      }
    }
    return null;
  }

  /**
   * Returns the mappers of the modules this one depends on, in a fixed order. The data binding
   * library can merge these so layouts from those modules resolve through them. The list holds 12
   * fresh instances and is sized to exactly that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(12);
    // The first entry is the base-adapters mapper from the androidx data binding library itself.
    // The others belong to this program's own modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the name-to-layout-id table apart from the outer class, so it is initialised only when
   * getLayoutId first touches it.
   */
  public static class LayoutIdLookup {

    // Maps layout tag names to layout resource ids.
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(23);

    static {
      // Each key must be unique. With a duplicate key, the later put would overwrite the earlier
      // one and leave one layout unreachable by name. The set of layouts must stay in step with
      // layoutIdToIndex, which currently lists the same 23 layouts.
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 193), R.layout.o_y);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 0), R.layout.k9j);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 141), R.layout.qbx);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 232), R.layout.hzj);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 92), R.layout.dji);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 109), R.layout.or9);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 69), R.layout.yf5);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 149), R.layout.erg);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 170), R.layout.syb);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 82), R.layout.maa);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 58), R.layout.o0z);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 119), R.layout.h6q);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 81), R.layout.uyv);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 144), R.layout.pkj);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 59), R.layout.gfe);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 89), R.layout.hds);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 208), R.layout.gng);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 71), R.layout.im1);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 19), R.layout.yxv);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 50), R.layout.xw);
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 36), R.layout.tli);
      layoutNameToId.put(StringDecoder.decode(new byte[] {}, 187), R.layout.j88);
      // The last entry, R.layout.i4h, matches index 23 and the final switch case. This brings the
      // table to the 23 entries given as its initial capacity.
      layoutNameToId.put(TextDecoder.decode(new byte[] {}, 200), R.layout.i4h);
    }
  }
}
