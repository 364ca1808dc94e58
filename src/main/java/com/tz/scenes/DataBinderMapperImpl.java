/*
 * Turns Android layouts into their generated data binding objects for the androidx data binding
 * framework. The layoutIds table maps 17 layout resource ids to indices 1 to 17. getDataBinder
 * turns an index into a binding object after checking the root view's tag. getLayoutId goes the
 * other way, from a tag name to a layout id, through the nameToId map in LayoutIdLookup.
 * collectDependencies hands the framework the mappers of other modules, so layouts this mapper
 * does not know can still be bound elsewhere.
 */
package com.tz.scenes;

import app.crypto.builder.BuilderStringDecoder;
import app.crypto.base64.Base64Decryptor;
import app.startup.scenes.databinding.ApiResult;
import app.startup.scenes.databinding.AppInstallPopupScenes;
import app.startup.scenes.databinding.AppScope;
import app.startup.scenes.databinding.CoroutineFunction;
import app.startup.scenes.databinding.DetailBinding;
import app.startup.scenes.databinding.DialogBinding;
import app.startup.scenes.databinding.EventListener;
import app.startup.scenes.databinding.HomeBinding;
import app.startup.scenes.databinding.IoDispatcherHolder;
import app.startup.scenes.databinding.ItemBinding;
import app.startup.scenes.databinding.ListBinding;
import app.startup.scenes.databinding.NewsFragmentCallback;
import app.startup.scenes.databinding.NewsPresenter;
import app.startup.scenes.databinding.PermissionBinding;
import app.startup.scenes.databinding.ProfileBinding;
import app.startup.scenes.databinding.SettingsBinding;
import app.startup.scenes.databinding.SplashBinding;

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
 * A null result from either getDataBinder overload, or 0 from getLayoutId, tells the framework
 * that this mapper does not handle the layout. Only layouts registered in the static block below
 * are handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource id to its binding index (1..17)
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    /**
     * Works in three steps: layout id to index through layoutIds, a check of the root view's tag,
     * then construction of the binding class chosen by the switch. For example, R.layout.kt2 is
     * stored under index 1, so a view whose tag passes the case 1 check becomes a SplashBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, and the static block only
        // stores 1 to 17. So 0 or less always means the layout is not registered here.
        int checkedId = layoutIds.get(layoutId);
        // Returning null here, and not throwing, lets the framework go on to other mappers for
        // layouts this module does not own.
        if (checkedId <= 0) return null;
        // The tag is the only thing checked against the layout. It must be set before this call,
        // because the switch compares it with an expected string.
        Object tag = view.getTag();
        // A registered layout whose root view has no tag cannot be checked. It fails hard with a
        // RuntimeException, unlike an unknown layout, which just returns null.
        if (tag == null) {
            byte[] data = new byte[]{};
            throw new RuntimeException(
                    StringDecoder.decode(data,84)
            );
        }
        // Every case follows the same pattern: compute the expected tag, compare it with the
        // view's tag, throw IllegalArgumentException on a mismatch, and on a match build the
        // binding from component and view. Each index must stay paired with its binding class and
        // expected tag when layouts are added or reordered.
        switch (checkedId) {
            case 1:
                byte[] checkData1 = new byte[]{};
                // equals is called on the computed String, with the tag as its argument. A tag
                // that is not a String therefore never matches, and the call cannot fail on the
                // tag's type.
                if (!StringDecoder.decode(checkData1,247).equals(tag)) {
                    // A fresh StringBuilder is made for each failure. It is passed with the tag to
                    // BuilderStringDecoder, and the String it returns becomes the exception
                    // message.
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData1 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData1,147,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new SplashBinding(component, view);
            case 2:
                byte[] checkData2 = new byte[]{};
                if (!StringDecoder.decode(checkData2,37).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData2 = new byte[]{};
                    // Cases 2, 9, 10, 14 and 15 build their message with appendDecodedAt. The
                    // other cases use appendDecoded. Keep each case's helper and key as they are
                    // when editing.
                    String info = BuilderStringDecoder.appendDecodedAt(infoData2,31,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new HomeBinding(component, view);
            case 3:
                byte[] checkData3 = new byte[]{};
                if (!StringDecoder.decode(checkData3,187).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData3 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData3,180,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new AppInstallPopupScenes(component, view);
            case 4:
                byte[] checkData4 = new byte[]{};
                if (!StringDecoder.decode(checkData4,19).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData4 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData4,239,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new NewsFragmentCallback(component, view);
            case 5:
                byte[] checkData5 = new byte[]{};
                // Cases 5, 6, 9, 11, 13 and 14 get their expected tag from
                // Base64Decryptor.decodeBase64, not StringDecoder.decode. Moving a layout to
                // another case means moving its helper and key with it.
                if (!Base64Decryptor.decodeBase64(checkData5,23).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData5 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData5,253,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new ListBinding(component, view);
            case 6:
                byte[] checkData6 = new byte[]{};
                if (!Base64Decryptor.decodeBase64(checkData6,172).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData6 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData6,28,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new CoroutineFunction(component, view);
            case 7:
                byte[] checkData7 = new byte[]{};
                if (!StringDecoder.decode(checkData7,208).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData7 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData7,181,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new EventListener(component, view);
            case 8:
                byte[] checkData8 = new byte[]{};
                if (!StringDecoder.decode(checkData8,84).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData8 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData8,6,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new ItemBinding(component, view);
            case 9:
                byte[] checkData9 = new byte[]{};
                if (!Base64Decryptor.decodeBase64(checkData9,197).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData9 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecodedAt(infoData9,98,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new ApiResult(component, view);
            case 10:
                byte[] checkData10 = new byte[]{};
                if (!StringDecoder.decode(checkData10,56).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData10 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecodedAt(infoData10,100,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new NewsPresenter(component, view);
            case 11:
                byte[] checkData11 = new byte[]{};
                if (!Base64Decryptor.decodeBase64(checkData11,63).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData11 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData11,115,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new DialogBinding(component, view);
            case 12:
                byte[] checkData12 = new byte[]{};
                if (!StringDecoder.decode(checkData12,177).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData12 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData12,158,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new DetailBinding(component, view);
            case 13:
                byte[] checkData13 = new byte[]{};
                if (!Base64Decryptor.decodeBase64(checkData13,82).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData13 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData13,4,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new ProfileBinding(component, view);
            case 14:
                byte[] checkData14 = new byte[]{};
                if (!Base64Decryptor.decodeBase64(checkData14,248).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData14 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecodedAt(infoData14,206,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new IoDispatcherHolder(component, view);
            case 15:
                byte[] checkData15 = new byte[]{};
                if (!StringDecoder.decode(checkData15,16).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData15 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecodedAt(infoData15,60,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new PermissionBinding(component, view);
            case 16:
                byte[] checkData16 = new byte[]{};
                if (!StringDecoder.decode(checkData16,98).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData16 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData16,205,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new AppScope(component, view);
            case 17:
                byte[] checkData17 = new byte[]{};
                if (!StringDecoder.decode(checkData17,247).equals(tag)) {
                    StringBuilder sb = new StringBuilder();
                    byte[] infoData17 = new byte[]{};
                    String info = BuilderStringDecoder.appendDecoded(infoData17,234,sb,tag);
                    throw new IllegalArgumentException(info);
                }
                return new SettingsBinding(component, view);
            // Reached only for an index above 17, which the static block never stores. Adding a
            // layout means adding both a put in the static block and a matching case here.
            default:
                return null;
        }
    }

    /**
     * Maps a layout's tag name back to its resource id. 0 stands for "not found", both for a null
     * tag and for a name missing from nameToId.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checking for null up front keeps a null key out of the HashMap lookup and gives the same
        // 0 result as an unknown name.
        if (tag == null) return 0;
        // The first use of LayoutIdLookup here loads that nested class. Its static block fills
        // nameToId at that point, not when DataBinderMapperImpl itself loads.
        Integer id = LayoutIdLookup.nameToId.get(tag);
        // The conditional has type int, so id is unboxed. The null test must come first, or an
        // unknown name would raise a NullPointerException in place of returning 0.
        return id != null ? id : 0;
    }

    /**
     * The multi-view overload never returns a binding. It returns null for a null or empty array,
     * an unregistered layout, or a first view that already has a tag. In every other case it
     * throws. Only views[0] is looked at, and it must not be null, since getTag is called on it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are checked left to right and stop at the first true one. That order
        // guarantees views[0] is read only after the array is known to be non-null and non-empty.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) return null;
        byte[] data = new byte[]{};
        throw new RuntimeException(
                Base64Decryptor.decodeBase64(data,196)
        );
    }

    /**
     * Returns a new list on each call, holding 13 mappers in a fixed order. The capacity of 13
     * matches the number of add calls. If more mappers are added, the capacity can be raised with
     * them, though the list grows on its own anyway.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(13);
        // The androidx baseAdapters mapper comes first. The rest are the mappers of the other
        // modules whose layouts the framework must also resolve.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        list.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        list.add(new com.dn.vi.ext.DataBinderMapperImpl());
        list.add(new com.dn.wc.DataBinderMapperImpl());
        list.add(new com.vellafen.admodule.DataBinderMapperImpl());
        list.add(new com.vellafen.api.DataBinderMapperImpl());
        list.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        list.add(new com.vellafen.openlib.DataBinderMapperImpl());
        list.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        list.add(new com.tz.gg.kits.DataBinderMapperImpl());
        list.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        list.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return list;
    }

    static {
        // Index values must be 1 to 17 and match the switch cases in getDataBinder. Layout ids
        // must be distinct, because SparseIntArray.put with an existing key overwrites the earlier
        // index, which would leave one layout unreachable.
        layoutIds.put(R.layout.kt2, 1);
        layoutIds.put(R.layout.lu1, 2);
        layoutIds.put(R.layout.d5p, 3);
        layoutIds.put(R.layout.ftw, 4);
        layoutIds.put(R.layout.si2, 5);
        layoutIds.put(R.layout.tqu, 6);
        layoutIds.put(R.layout.tyr, 7);
        layoutIds.put(R.layout.c0_, 8);
        layoutIds.put(R.layout.rjx, 9);
        layoutIds.put(R.layout.kzw, 10);
        layoutIds.put(R.layout.wwy, 11);
        layoutIds.put(R.layout.kx8, 12);
        layoutIds.put(R.layout.j8l, 13);
        layoutIds.put(R.layout.jjc, 14);
        layoutIds.put(R.layout.bsg, 15);
        layoutIds.put(R.layout.ipk, 16);
        layoutIds.put(R.layout.bqw, 17);
    }

    // Maps layout tag names to layout resource ids
    public static class LayoutIdLookup {
        /**
         * Keys are the strings returned by the two string helpers, and values are the R.layout
         * ids. If two keys came out equal, the later put would replace the earlier entry, and one
         * layout could no longer be found by name.
         */
        public static final HashMap<String, Integer> nameToId = new HashMap<>(17);

        static {
            // Runs once, the first time LayoutIdLookup is used, for example from getLayoutId.
            // After that, every lookup reads the already filled map.
            byte[] data0 = new byte[]{};
            // The 17 entries cover the same 17 layouts as layoutIds. So any id found here, when
            // passed to getDataBinder, maps to an index between 1 and 17.
            nameToId.put(StringDecoder.decode(data0,37), R.layout.kt2);
            byte[] data1 = new byte[]{};
            nameToId.put(StringDecoder.decode(data1,162), R.layout.lu1);
            byte[] data2 = new byte[]{};
            // As in getDataBinder, some keys come from Base64Decryptor and others from
            // StringDecoder. Each key's helper and number must stay paired with its layout.
            nameToId.put(Base64Decryptor.decodeBase64(data2,178), R.layout.d5p);
            byte[] data3 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data3,208), R.layout.ftw);
            byte[] data4 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data4,198), R.layout.si2);
            byte[] data5 = new byte[]{};
            nameToId.put(StringDecoder.decode(data5,120), R.layout.tqu);
            byte[] data6 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data6,126), R.layout.tyr);
            byte[] data7 = new byte[]{};
            nameToId.put(StringDecoder.decode(data7,239), R.layout.c0_);
            byte[] data8 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data8,78), R.layout.rjx);
            byte[] data9 = new byte[]{};
            nameToId.put(StringDecoder.decode(data9,26), R.layout.kzw);
            byte[] data10 = new byte[]{};
            nameToId.put(StringDecoder.decode(data10,203), R.layout.wwy);
            byte[] data11 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data11,2), R.layout.kx8);
            byte[] data12 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data12,56), R.layout.j8l);
            byte[] data13 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data13,177), R.layout.jjc);
            byte[] data14 = new byte[]{};
            nameToId.put(Base64Decryptor.decodeBase64(data14,216), R.layout.bsg);
            byte[] data15 = new byte[]{};
            nameToId.put(StringDecoder.decode(data15,30), R.layout.ipk);
            byte[] data16 = new byte[]{};
            // The last entry is for R.layout.bqw, the layout stored under index 17, which
            // getDataBinder turns into a SettingsBinding.
            nameToId.put(StringDecoder.decode(data16,76), R.layout.bqw);
        }
    }
}
