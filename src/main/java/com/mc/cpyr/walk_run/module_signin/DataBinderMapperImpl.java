/*
 * Maps three layout resource ids of this module to their generated binding classes, checking the
 * root view's tag before building a binding. A static SparseIntArray turns a resource id into a
 * local constant, and getDataBinder switches on that constant. getLayoutId does the reverse lookup
 * from a tag string through the LayoutIds table. collectDependencies gives the binding framework
 * the mappers of seventeen other modules so that their layouts resolve as well.
 */
package com.mc.cpyr.walk_run.module_signin;

import app.ui.binding.ToolbarListBinding;
import app.ui.binding.ButtonLayoutBinding;
import app.ui.binding.DetailBinding;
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

    private static final int LAYOUT_TOOLBARLIST = 1;

    private static final int LAYOUT_DETAIL = 2;

    private static final int LAYOUT_BUTTONLAYOUT = 3;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the constants start at 1 and 0 means the
     * layout is not one of these three.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sei, LAYOUT_TOOLBARLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y7v, LAYOUT_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xgj, LAYOUT_BUTTONLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not put in the table gives 0, which skips to the final return of null,
        // meaning this mapper has no binding for it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the view cannot be matched to a layout variant, so it fails at once.
            if (tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 204));
            }
            switch (localizedLayoutId) {
                case  LAYOUT_TOOLBARLIST: {
                    // The tag must equal the expected string for this layout; otherwise the error
                    // message is built from a decoded prefix followed by the actual tag.
                    if (!Base64Decryptor.decodeBase64(new byte[]{}, 28).equals(tag)) {
                        throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[]{}, 28, new StringBuilder(), tag));
                    }
                    return new ToolbarListBinding(bindingComponent, view);
                }
                case  LAYOUT_DETAIL: {
                    // The same decode call produces the key for this layout in LayoutIds, so both
                    // lookups agree on its tag.
                    if (!StringDecoder.decode(new byte[]{}, 200).equals(tag)) {
                        throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[]{}, 202, new StringBuilder(), tag));
                    }
                    return new DetailBinding(bindingComponent, view);
                }
                case  LAYOUT_BUTTONLAYOUT: {
                    if (!StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
                        throw new IllegalArgumentException(BuilderStringDecoder.joinDecoded(new byte[]{}, 18, new StringBuilder(), tag));
                    }
                    return new ButtonLayoutBinding(bindingComponent, view);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        // The null check avoids unboxing a missing entry.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For the multi-root form, a null or empty array returns null before any lookup; for known
        // layouts only the first view's tag is checked.
        if(views == null || views.length == 0) {
            return null;
        }
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 197));
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 equals the number of mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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

    public static class LayoutIds {
        /**
         * Keys are tag strings and values are the same three resource ids used in
         * INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder cover the same layouts.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

        static {
            layoutIds.put(Base64Decryptor.decodeBase64(new byte[]{}, 83), R.layout.sei);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 200), R.layout.y7v);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 121), R.layout.xgj);
        }
    }
}
