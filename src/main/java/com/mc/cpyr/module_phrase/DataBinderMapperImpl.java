/*
 * Lets the data binding runtime create PhraseBinding for views inflated from phrase_content, the
 * only layout this mapper knows. A static block maps that resource id to internal number 1 in
 * layoutIds, and LayoutNameMap maps one tag string back to the resource id for getLayoutId.
 * getDataBinder checks the id, then the root view's tag, before it builds the binding. Unknown ids
 * return null, while a known layout with a missing or mismatched tag throws.
 */
package com.mc.cpyr.module_phrase;

import app.ui.databinding.phrase.views.PhraseBinding;
import app.crypto.builder.BuilderStringDecoder;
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

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These are the same seventeen mappers, in the same order, as in the module_mirorio
        // mapper, and each call returns a new list.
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

    // 布局资源 id -> 内部编号
    public static final  SparseIntArray layoutIds = new SparseIntArray(1);

    /**
     * A nested holder whose static block fills the tag map the first time getLayoutId reads it.
     */
    public static class LayoutNameMap {

        // 布局 tag -> 布局资源 id
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(1);

        static {
            // This is the only key, so getLayoutId returns the phrase_content id only for a tag
            // equal to this decoded string.
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 82), com.xandroidmw.zxctsoptic.R.layout.phrase_content);
        }

    }

    static {
        // With this single entry, layoutIds.get gives 1 for phrase_content and 0 for any other id.
        layoutIds.put(com.xandroidmw.zxctsoptic.R.layout.phrase_content, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A result of 0 means the id belongs to some other mapper, so the method falls through to
        // return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout cannot be confirmed, so this throws at once.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 155));
            }
            switch(localizedLayoutId) {
                case 1: {
                    // The equals check fails for any tag that is not a String, so such a tag
                    // reaches the exception below.
                    if (StringDecoder.decode(new byte[]{}, 52).equals(tag)) {
                        return new PhraseBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    // The offending tag is handed to the message builder, along with a new
                    // StringBuilder.
                    throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 214, builder, tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before the first element is read.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first root's tag is checked; for a known id the method still returns null once
        // the check passes.
        if (localizedLayoutId > 0 && view[0].getTag() == null) {
            throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 119));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated like an unknown one and gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameMap.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
