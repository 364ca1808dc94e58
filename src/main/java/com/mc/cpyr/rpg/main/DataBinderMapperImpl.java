/*
 * Maps this module's layout resource ids and layout tag strings to their generated ViewDataBinding
 * classes, and returns the data binding mappers of 21 other modules. A layout id is first turned
 * into a small index through layoutIndexes. getDataBinder then checks the root view's tag against
 * the tag string expected for that index and builds the matching binding, or throws when the tag
 * is missing or different. getLayoutId works the other way, from a tag string to a layout id
 * through LayoutTagMap. Both tables are filled in static initializers, so each is complete before
 * any lookup reads it.
 */
package com.mc.cpyr.rpg.main;

import app.crypto.builder.BuilderStringDecoder;
import app.ui.main.view.layout.binding.ApiResult;
import app.ui.main.view.layout.binding.HeaderBinding;
import app.ui.main.view.layout.binding.ToolbarBinding;
import app.ui.main.view.layout.binding.ProgressBinding;
import app.ui.main.view.layout.binding.NewsFragmentCallback;
import app.ui.main.view.layout.binding.DialogBinding;
import app.ui.binding.info.SingleImageBinding;
import app.ui.binding.info.InfoPanelBinding;
import app.ui.binding.info.ListScreenBinding;
import app.ui.main.view.layout.binding.AppInstallPopupScenes;
import app.ui.main.view.layout.binding.CardBinding;
import app.crypto.base64.Base64Decryptor;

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
    // Layout resource id -> binding index used by getDataBinder
    public static final SparseIntArray layoutIndexes = new SparseIntArray(11);

    static {
        // Indexes run from 1 to 11 with no gaps, and each must equal a case label in
        // getDataBinder. The value 0 is kept free because SparseIntArray.get returns 0 for an
        // absent key, and getDataBinder treats 0 as a layout this mapper does not handle.
        layoutIndexes.put(R.layout.gmz, 1);
        layoutIndexes.put(R.layout.e15, 2);
        layoutIndexes.put(R.layout.l8t, 3);
        layoutIndexes.put(R.layout.u1i, 4);
        layoutIndexes.put(R.layout.di7, 5);
        layoutIndexes.put(R.layout.dag, 6);
        layoutIndexes.put(R.layout.gz9, 7);
        layoutIndexes.put(R.layout.o7m, 8);
        layoutIndexes.put(R.layout.jaw, 9);
        layoutIndexes.put(R.layout.qcz, 10);
        layoutIndexes.put(R.layout.b8t, 11);
    }

    /**
     * Binds a single root view. The view's tag must match the one tag string paired with the
     * layout's index, so the layout id and the inflated view have to agree.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId missing from the table gives 0, which skips the whole block and reaches the
        // null return.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view with no tag cannot be checked against any expected tag, so this fails
            // with a RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 219));
            }
            // The view tag must match the expected layout tag for the binding
            switch(localizedLayoutId) {
                // Example: a layoutId of R.layout.gmz maps to index 1, and a HeaderBinding is
                // built only if the tag equals the string from Base64Decryptor.decodeBase64 with
                // argument 54.
                case  1: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 54).equals(tag)) {
                        return new HeaderBinding(component, view);
                    }
                    // A known layout whose view has the wrong tag fails here. The view's tag is
                    // passed into the message builder, and every case below follows the same
                    // pattern.
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 236, new StringBuilder(), tag));
                }
                // Example: R.layout.e15 gives index 2, so the tag is compared with
                // StringDecoder.decode output for argument 1, and a CardBinding is built on a
                // match.
                case  2: {
                    if (StringDecoder.decode(new byte[]{}, 1).equals(tag)) {
                        return new CardBinding(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 162, new StringBuilder(), tag));
                }
                case  3: {
                    if (StringDecoder.decode(new byte[]{}, 61).equals(tag)) {
                        return new AppInstallPopupScenes(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 142, new StringBuilder(), tag));
                }
                case  4: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 212).equals(tag)) {
                        return new NewsFragmentCallback(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 190, new StringBuilder(), tag));
                }
                case  5: {
                    if (StringDecoder.decode(new byte[]{}, 52).equals(tag)) {
                        return new ProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 172, new StringBuilder(), tag));
                }
                case  6: {
                    if (StringDecoder.decode(new byte[]{}, 19).equals(tag)) {
                        return new ListScreenBinding(component, view);
                    }
                    // This case and case 9 build their message with decodeWithBuilderAlt, while
                    // the other nine cases use decodeWithBuilder.
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 30, new StringBuilder(), tag));
                }
                case  7: {
                    if (StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
                        return new SingleImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 221, new StringBuilder(), tag));
                }
                case  8: {
                    if (StringDecoder.decode(new byte[]{}, 252).equals(tag)) {
                        return new InfoPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 152, new StringBuilder(), tag));
                }
                case  9: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 218).equals(tag)) {
                        return new ApiResult(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 116, new StringBuilder(), tag));
                }
                case  10: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 220).equals(tag)) {
                        return new DialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 20, new StringBuilder(), tag));
                }
                case  11: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 2).equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 200, new StringBuilder(), tag));
                }
            }
        }
        // This is reached only when the layout index is 0. Every known index either returns a
        // binding or throws inside the switch.
        return null;
    }

    /**
     * Looks up the layout id for a tag string and returns 0 when the tag is null or not
     * registered.
     */
    @Override
    public int getLayoutId(String lastupdate) {
        // This guard returns 0 before the lookup, so a null tag is never used as a map key.
        if (lastupdate == null) {
            return 0;
        }
        Integer integer = LayoutTagMap.tagLayouts.get(lastupdate);
        // Unboxing a null Integer would throw a NullPointerException, so a tag that is not in the
        // map yields 0 instead.
        return integer != null ? integer : 0;
    }

    /**
     * Handles layouts whose root is spread over several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when views is null or empty, when the layout is not in layoutIndexes, or
        // when the first view already has a tag. Only a known layout whose first view has no tag
        // reaches the throw.
        if(views == null || views.length == 0 || layoutIndexes.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 192));
    }


    /**
     * Builds a new list on each call. The order of the adds is the order of the returned mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 21 equals the number of adds below, so the list does not grow while it
        // is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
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

    // Layout tag -> layout resource id
    public static class LayoutTagMap {

        /**
         * Each key is a tag string, and each value is one of the 11 layout ids also registered in
         * layoutIndexes. This means a nonzero result from getLayoutId is accepted by
         * getDataBinder. The map is filled when LayoutTagMap is first used, which is the first
         * call to getLayoutId.
         */
        public static final HashMap<String, Integer> tagLayouts = new HashMap<String, Integer>(11);

        static {
            // The keys are produced at class initialization by the decoder calls, so a decoder
            // that fails here stops LayoutTagMap from initializing.
            tagLayouts.put(Base64Decryptor.decodeBase64(new byte[]{}, 113), R.layout.gmz);
            tagLayouts.put(StringDecoder.decode(new byte[]{}, 226), R.layout.e15);
            tagLayouts.put(Base64Decryptor.decodeBase64(new byte[]{}, 80), R.layout.l8t);
            tagLayouts.put(Base64Decryptor.decodeBase64(new byte[]{}, 0), R.layout.u1i);
            tagLayouts.put(StringDecoder.decode(new byte[]{}, 91), R.layout.di7);
            tagLayouts.put(Base64Decryptor.decodeBase64(new byte[]{}, 241), R.layout.dag);
            tagLayouts.put(StringDecoder.decode(new byte[]{}, 126), R.layout.gz9);
            tagLayouts.put(StringDecoder.decode(new byte[]{}, 2), R.layout.o7m);
            tagLayouts.put(Base64Decryptor.decodeBase64(new byte[]{}, 5), R.layout.jaw);
            tagLayouts.put(Base64Decryptor.decodeBase64(new byte[]{}, 61), R.layout.qcz);
            tagLayouts.put(StringDecoder.decode(new byte[]{}, 163), R.layout.b8t);
        }
    }
}
