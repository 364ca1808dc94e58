/*
 * Resolves Android data-binding layouts for this module into their generated binding classes. The
 * framework first turns a layout tag name into a resource id through getLayoutId, which reads the
 * LayoutNameLookup map. It then calls getDataBinder with that resource id, and
 * INTERNAL_LAYOUT_ID_LOOKUP converts the id into a small internal code that a switch uses to pick
 * the binding class. Both tables are static and filled once, when the class loads.
 * collectDependencies lists the mappers of other libraries, so layouts this class does not know
 * can be resolved elsewhere.
 */
package com.mc.cpyr.lib_common;

import app.crypto.builder.BuilderStringDecoder;
import app.crypto.base64.Base64Decryptor;
import app.view.util.common.binding.AdBannerBinding;
import app.view.util.common.binding.BannerBinding;
import app.view.util.common.binding.CardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.view.util.common.binding.ConfigResponse;
import app.view.util.common.binding.DialogBinding;
import app.view.util.common.binding.DrawerBinding;
import app.view.util.common.binding.FingerprintBinding;
import app.view.util.common.binding.FooterBinding;
import app.view.util.common.binding.HeaderBinding;
import app.view.util.common.binding.LifecycleOwnerHost;
import app.view.util.common.binding.ListBinding;
import app.view.util.common.binding.ListObserver;
import app.view.util.common.binding.MenuBinding;
import app.view.util.common.binding.PageViewHolder;
import app.view.util.common.binding.PhraseViewModel;
import app.view.util.common.binding.PopupBinding;
import app.view.util.common.binding.ProfileBinding;
import app.view.util.common.binding.SceneResult;
import app.view.util.common.binding.ScreenBinding;
import app.view.util.common.binding.SplashBinding;
import app.view.util.common.binding.TabBinding;
import app.view.util.common.binding.ToolbarBinding;
import app.view.util.common.binding.ViewModel;
import app.view.util.common.binding.ViewModelStore;
import app.view.util.common.binding.WebBinding;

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
 * The two static tables must stay in step: every layout resource put into
 * INTERNAL_LAYOUT_ID_LOOKUP is also a value in LayoutNameLookup.layoutNameIds, and each internal
 * code has exactly one case in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a
   * missing key. That lets getDataBinder treat 0 as "not a layout of this module". The codes run
   * without gaps from 1 to 27.
   */
  private static final int LAYOUT_ACTIVITYADAPTER = 1;

  private static final int LAYOUT_ACTIVITYBANNER = 2;

  private static final int LAYOUT_ACTIVITYCHECK = 3;

  private static final int LAYOUT_ACTIVITYDIALOG = 4;

  private static final int LAYOUT_ACTIVITYEM = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYHEADER = 7;

  private static final int LAYOUT_ACTIVITYINDEX = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMASTER = 10;

  private static final int LAYOUT_ACTIVITYMODEL = 11;

  private static final int LAYOUT_ACTIVITYPAGER = 12;

  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  private static final int LAYOUT_ACTIVITYRV = 14;

  private static final int LAYOUT_ACTIVITYSEND = 15;

  private static final int LAYOUT_ACTIVITYTHEME = 16;

  private static final int LAYOUT_ACTIVITYTOOLBAR = 17;

  private static final int LAYOUT_ACTIVITYVETURN = 18;

  private static final int LAYOUT_ACTIVITYVIEW = 19;

  private static final int LAYOUT_ACTIVITYVIP = 20;

  private static final int LAYOUT_ACTIVITYWEB = 21;

  private static final int LAYOUT_FRAGMENTADAPTER = 22;

  private static final int LAYOUT_FRAGMENTATEST = 23;

  private static final int LAYOUT_FRAGMENTBANNER = 24;

  private static final int LAYOUT_FRAGMENTCHECK = 25;

  private static final int LAYOUT_FRAGMENTCOMPAT = 26;

  private static final int LAYOUT_FRAGMENTNTO = 27;

  /**
   * Maps a layout resource id (R.layout.*) to one of the internal codes above. The initial
   * capacity of 27 matches the 27 puts in the static block, so the array never has to grow while
   * it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put links one resource id to one code. A layout added later needs a new constant, a put
    // here, a case in getDataBinder and an entry in LayoutNameLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u0y, LAYOUT_ACTIVITYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yn4, LAYOUT_ACTIVITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.llr, LAYOUT_ACTIVITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vd5, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uml, LAYOUT_ACTIVITYEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cra, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t9e, LAYOUT_ACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c9h, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e2h, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yhy, LAYOUT_ACTIVITYMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_, LAYOUT_ACTIVITYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air, LAYOUT_ACTIVITYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ow3, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bmu, LAYOUT_ACTIVITYRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cu_, LAYOUT_ACTIVITYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ug4, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ico, LAYOUT_ACTIVITYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zca, LAYOUT_ACTIVITYVETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m82, LAYOUT_ACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v1s, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qh6, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.was, LAYOUT_FRAGMENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upt, LAYOUT_FRAGMENTATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xg6, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcu, LAYOUT_FRAGMENTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h7x, LAYOUT_FRAGMENTCOMPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pbr, LAYOUT_FRAGMENTNTO);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when the resource id is
   * not one of this module's layouts. It throws when the view carries no tag, or when the tag does
   * not match the string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get. For example, R.layout.cra yields 6
    // (LAYOUT_ACTIVITYGUIDE), while a resource from another library yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this module, so everything else skips the tag checks and falls
    // through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag is compared against the string expected for the layout. The check is
      // done before the switch so that a missing tag fails the same way for every layout.
      final Object tag = view.getTag();
      // A null tag cannot be matched against any expected string, so it is reported as a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 55));
      }
      // Each case follows the same pattern: if the expected string equals the tag, construct the
      // binding from bindingComponent and view; otherwise throw IllegalArgumentException. No case
      // falls through to the next.
      switch(localizedLayoutId) {
        // Code 1 builds a SceneResult when the tag matches.
        case  LAYOUT_ACTIVITYADAPTER: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 244).equals(tag)) {
            return new SceneResult(bindingComponent, view);
          }
          // On a mismatch, a fresh StringBuilder and the tag are passed to BuilderStringDecoder to
          // form the exception message.
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 174, builder, tag));
        }
        // Code 2 is the only case that names its binding class by its fully qualified name,
        // app.view.util.common.binding.ActivityBinding.
        case  LAYOUT_ACTIVITYBANNER: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 13).equals(tag)) {
            return new app.view.util.common.binding.ActivityBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          // Some cases build the failure message with buildMessageAlt and others with
          // buildMessage. Either way the result is thrown as an IllegalArgumentException.
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 166, builder, tag));
        }
        // Code 3 constructs the imported Intrinsics type with the same two arguments as every
        // other case.
        case  LAYOUT_ACTIVITYCHECK: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 29).equals(tag)) {
            return new Intrinsics(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 173, builder, tag));
        }
        case  LAYOUT_ACTIVITYDIALOG: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 81).equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 224, builder, tag));
        }
        // Here the expected tag comes from StringDecoder.decode instead of
        // Base64Decryptor.decodeBase64. The cases use either decoder, and only the returned
        // value's equals(tag) matters.
        case  LAYOUT_ACTIVITYEM: {
          if(StringDecoder.decode(new byte[]{}, 85).equals(tag)) {
            return new PhraseViewModel(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 254, builder, tag));
        }
        // Tracing an example: layoutId R.layout.cra gives code 6, and a view whose tag equals the
        // expected string gets a CardBinding. Any other non-null tag raises
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYGUIDE: {
          if(StringDecoder.decode(new byte[]{}, 158).equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 163, builder, tag));
        }
        case  LAYOUT_ACTIVITYHEADER: {
          if(StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 30, builder, tag));
        }
        case  LAYOUT_ACTIVITYINDEX: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 154).equals(tag)) {
            return new PageViewHolder(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 252, builder, tag));
        }
        // Code 9 builds a ConfigResponse.
        case  LAYOUT_ACTIVITYMAIN: {
          if(StringDecoder.decode(new byte[]{}, 114).equals(tag)) {
            return new ConfigResponse(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 228, builder, tag));
        }
        // Code 10 builds a FingerprintBinding.
        case  LAYOUT_ACTIVITYMASTER: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 17).equals(tag)) {
            return new FingerprintBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 158, builder, tag));
        }
        // Code 11 builds a LifecycleOwnerHost.
        case  LAYOUT_ACTIVITYMODEL: {
          if(StringDecoder.decode(new byte[]{}, 189).equals(tag)) {
            return new LifecycleOwnerHost(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 69, builder, tag));
        }
        // Code 12 builds a ScreenBinding.
        case  LAYOUT_ACTIVITYPAGER: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 210).equals(tag)) {
            return new ScreenBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 229, builder, tag));
        }
        // Code 13 builds a FooterBinding.
        case  LAYOUT_ACTIVITYREGISTER: {
          if(StringDecoder.decode(new byte[]{}, 168).equals(tag)) {
            return new FooterBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 178, builder, tag));
        }
        // Code 14 builds a ListBinding.
        case  LAYOUT_ACTIVITYRV: {
          if(StringDecoder.decode(new byte[]{}, 56).equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 80, builder, tag));
        }
        // Code 15 builds an AdBannerBinding.
        case  LAYOUT_ACTIVITYSEND: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 41).equals(tag)) {
            return new AdBannerBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 25, builder, tag));
        }
        // Code 16 builds a ListObserver.
        case  LAYOUT_ACTIVITYTHEME: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 203).equals(tag)) {
            return new ListObserver(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 153, builder, tag));
        }
        // Code 17 builds a ToolbarBinding.
        case  LAYOUT_ACTIVITYTOOLBAR: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 247).equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 195, builder, tag));
        }
        // Code 18 builds a TabBinding.
        case  LAYOUT_ACTIVITYVETURN: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 18).equals(tag)) {
            return new TabBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 174, builder, tag));
        }
        // Code 19 builds a BannerBinding.
        case  LAYOUT_ACTIVITYVIEW: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 164).equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 72, builder, tag));
        }
        // Code 20 builds a ProfileBinding.
        case  LAYOUT_ACTIVITYVIP: {
          if(StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 125, builder, tag));
        }
        // Code 21 builds a ViewModel.
        case  LAYOUT_ACTIVITYWEB: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 107).equals(tag)) {
            return new ViewModel(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 75, builder, tag));
        }
        // Codes 22 to 27 are the fragment layouts. Their cases follow the same tag check as the
        // activity ones, starting with ViewModelStore.
        case  LAYOUT_FRAGMENTADAPTER: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 183).equals(tag)) {
            return new ViewModelStore(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 136, builder, tag));
        }
        case  LAYOUT_FRAGMENTATEST: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 14).equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 235, builder, tag));
        }
        // Code 24 builds a MenuBinding.
        case  LAYOUT_FRAGMENTBANNER: {
          if(StringDecoder.decode(new byte[]{}, 250).equals(tag)) {
            return new MenuBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 101, builder, tag));
        }
        // Code 25 builds a WebBinding.
        case  LAYOUT_FRAGMENTCHECK: {
          if(StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
            return new WebBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 112, builder, tag));
        }
        // Code 26 builds a DrawerBinding.
        case  LAYOUT_FRAGMENTCOMPAT: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 19).equals(tag)) {
            return new DrawerBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 141, builder, tag));
        }
        // Code 27 is the last code, and it builds a PopupBinding.
        case  LAYOUT_FRAGMENTNTO: {
          if(Base64Decryptor.decodeBase64(new byte[]{}, 187).equals(tag)) {
            return new PopupBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 108, builder, tag));
        }
        // Cannot be reached with the current tables, since every value in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case above. It would leave a future code without a case
        // returning null.
        default: {
        }
      }
    }
    // Reached only for layouts outside this module. The null return signals the caller to try the
    // next mapper.
    return null;
  }

  /**
   * Translates a layout tag name into a resource id. The value 0 means "not known here" for both a
   * null tag and a name missing from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard runs before the HashMap lookup. A null key would simply miss in a HashMap, so
    // the guard just returns 0 early.
    if (tag == null) {
      return 0;
    }
    // The value is kept as an Integer, so that a missing name can be told apart before unboxing.
    Integer tmpVal = LayoutNameLookup.layoutNameIds.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so absence is mapped to 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The multi-view overload, used for layouts whose root consists of several views. It returns
   * null for a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, where 0 again means a layout of another
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 49));
      }
    }
    // No layout of this module builds a multi-view binding, so a non-null tag still ends in null.
    return null;
  }

  /**
   * Lists the mappers of the libraries this module depends on. The data-binding runtime can
   * consult these when this class returns null or 0 for a layout or tag.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of mappers added below. Each call creates new mapper
    // instances and a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The base-adapters mapper from androidx data binding comes first. The other entries belong to
    // library modules packaged with the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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

  // Maps layout tag names to their layout resource ids.
  public static class LayoutNameLookup {
    /**
     * Maps each layout tag name to its resource id. It holds 27 entries, one per resource in
     * INTERNAL_LAYOUT_ID_LOOKUP, and getLayoutId reads it.
     */
    public static final HashMap<String, Integer> layoutNameIds = new HashMap<String, Integer>(27);
    static {
      // The keys come from StringDecoder.decode or Base64Decryptor.decodeBase64 when the class is
      // initialised. Each value is a layout resource id taken from R.layout.
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 71), R.layout.u0y);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 44), R.layout.yn4);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 255), R.layout.llr);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 201), R.layout.vd5);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 8), R.layout.uml);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 0), R.layout.cra);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 190), R.layout.t9e);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 116), R.layout.c9h);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 53), R.layout.e2h);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 84), R.layout.yhy);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 246), R.layout.lc_);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 101), R.layout.air);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 112), R.layout.ow3);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 10), R.layout.bmu);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 219), R.layout.cu_);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 4), R.layout.ug4);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 179), R.layout.ico);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 142), R.layout.zca);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 92), R.layout.m82);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 171), R.layout.v1s);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 51), R.layout.qh6);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 114), R.layout.was);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 242), R.layout.upt);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 170), R.layout.xg6);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 163), R.layout.rcu);
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 74), R.layout.h7x);
      // Each resource id appears once as a value, and R.layout.pbr, the last of them, corresponds
      // to code 27 (LAYOUT_FRAGMENTNTO) in the other table.
      layoutNameIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 101), R.layout.pbr);
    }
  }
}
