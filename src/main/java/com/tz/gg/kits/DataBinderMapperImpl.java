/*
 * Resolves data binding objects for two layouts of this module. getDataBinder turns a layout id
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against an
 * expected string, and then builds MainActivityBinding or ItemDetailBinding. getLayoutId goes the
 * other way, from a tag string to a layout id, through LayoutLookup. Both tables are filled once
 * in static initializers and only read afterwards. collectDependencies returns seven further
 * mappers, one of them the com.tz.gg.pipe mapper.
 */
package com.tz.gg.kits;

import app.binding2.ItemDetailBinding;
import app.binding2.MainActivityBinding;
import app.crypto.base64.Base64Decryptor;
import app.util.msg.mismatch.MismatchMessages;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_ITEMDETAIL = 2;

    // Maps resource layout ids to the local binding indices used below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.xandroidmw.zxctsoptic.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.xandroidmw.zxctsoptic.R.layout.item_detail, LAYOUT_ITEMDETAIL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For activity_main this gives 1 and selects the first case; an id not put in the table
        // gives 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view with no tag cannot be matched to a binding, so this throws a
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 144));
            }
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // The tag must equal the expected string exactly; any other tag raises
                    // IllegalArgumentException with a message that MismatchMessages builds from
                    // the actual tag.
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 73).equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(MismatchMessages.describeMismatch(new byte[]{}, 37, new StringBuilder(), tag));
                }
                case  LAYOUT_ITEMDETAIL: {
                    if (StringDecoder.decode(new byte[]{}, 36).equals(tag)) {
                        return new ItemDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(MismatchMessages.describeMismatch(new byte[]{}, 175, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same value the lookup table uses for
        // "absent".
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutLookup.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // This overload never builds a binding: it can only throw, when the first view has no tag,
        // and otherwise returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The array must be non-null and non-empty before view[0] is read; an empty array
            // skips the tag check.
            if (view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
                if (view[0].getTag() == null) {
                    throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 105));
                }
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below, each a new instance.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    // Layout tag names to resource layout ids
    public static class LayoutLookup {

        /**
         * Filled once when LayoutLookup is first loaded; getLayoutId only reads it.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

        static {
            layoutIdsByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 9), com.xandroidmw.zxctsoptic.R.layout.activity_main);
            layoutIdsByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 117), com.xandroidmw.zxctsoptic.R.layout.item_detail);
        }
    }
}
