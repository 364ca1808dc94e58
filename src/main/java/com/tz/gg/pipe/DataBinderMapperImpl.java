/*
 * Resolves data binding objects for four layouts of the pipe module. getDataBinder maps a layout
 * id to a local index through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view's tag to equal
 * that layout's expected string before it builds DeepLinkHomeBinding, DeepLinkDetailBinding,
 * AppInstallPopupScenes or NewsFragmentCallback. getLayoutId maps a tag string back to a layout id
 * through LayoutLookup. Both tables are filled in static initializers and only read afterwards.
 * collectDependencies returns three further mappers.
 */
package com.tz.gg.pipe;

import app.crypto.base64.Base64Decryptor;
import app.util.msg.mismatch.MismatchMessages;
import app.ui.binding.pipe.deeplink.AppInstallPopupScenes;
import app.ui.binding.pipe.deeplink.DeepLinkDetailBinding;
import app.ui.binding.pipe.deeplink.DeepLinkHomeBinding;
import app.ui.binding.pipe.deeplink.NewsFragmentCallback;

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

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices run from 1 to 4, never 0, so the 0 that SparseIntArray.get returns for an unknown id
     * stays distinct from every real layout.
     */
    private static final int LAYOUT_FRAGMENTDEEPLINKHOME = 1;

    private static final int LAYOUT_INCLUDEDEEPLINKDETAIL = 2;

    private static final int LAYOUT_SCENESPOPAPPINSTALL = 3;

    private static final int LAYOUT_TABNEWS = 4;

    // Maps resource layout ids to the local binding indices used below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deep_link_home, LAYOUT_FRAGMENTDEEPLINKHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_deep_link_detail, LAYOUT_INCLUDEDEEPLINKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_pop_app_install, LAYOUT_SCENESPOPAPPINSTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_news, LAYOUT_TABNEWS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For R.layout.scenes_pop_app_install this gives 3 and selects the AppInstallPopupScenes
        // case; an id from another module gives 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag, the view cannot be checked against any case, so this throws a
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException(Base64Decryptor.decodeBase64(new byte[]{}, 210));
            }
            // Each case compares the tag with its own expected string and either returns its
            // binding or throws IllegalArgumentException; no case falls through into the next.
            switch (localizedLayoutId) {
                case  LAYOUT_FRAGMENTDEEPLINKHOME: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 171).equals(tag)) {
                        return new DeepLinkHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException(MismatchMessages.describeMismatch(new byte[]{}, 15, new StringBuilder(), tag));
                }
                case  LAYOUT_INCLUDEDEEPLINKDETAIL: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 139).equals(tag)) {
                        return new DeepLinkDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(MismatchMessages.describeMismatch(new byte[]{}, 133, new StringBuilder(), tag));
                }
                case  LAYOUT_SCENESPOPAPPINSTALL: {
                    // The expected string for this layout comes from StringDecoder rather than
                    // Base64Decryptor, as does its key in LayoutLookup.
                    if (StringDecoder.decode(new byte[]{}, 152).equals(tag)) {
                        return new AppInstallPopupScenes(component, view);
                    }
                    throw new IllegalArgumentException(MismatchMessages.describeMismatch(new byte[]{}, 246, new StringBuilder(), tag));
                }
                case  LAYOUT_TABNEWS: {
                    if (Base64Decryptor.decodeBase64(new byte[]{}, 187).equals(tag)) {
                        return new NewsFragmentCallback(component, view);
                    }
                    // Unlike the other cases, this message is built by describeMismatchWide; it
                    // still receives the actual tag.
                    throw new IllegalArgumentException(MismatchMessages.describeMismatchWide(new byte[]{}, 181, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once instead of being used as a map key; an unknown tag also
        // gives 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutLookup.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // This overload never returns a binding: it throws only when the first view has no tag,
        // and otherwise returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // view[0] is read only after the array has been checked to be non-null and non-empty;
            // an empty array skips the tag check.
            if (view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
                if (view[0].getTag() == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 246));
                }
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // All three mappers also appear in the kits mapper's dependency list, which in turn
        // includes this mapper.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    // Layout tag names to resource layout ids
    public static class LayoutLookup {

        /**
         * Keyed by tag strings that are decoded once when LayoutLookup loads; the values are the
         * same layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);

        static {
            layoutIdsByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 39), com.xandroidmw.zxctsoptic.R.layout.fragment_deep_link_home);
            layoutIdsByName.put(Base64Decryptor.decodeBase64(new byte[]{}, 145), com.xandroidmw.zxctsoptic.R.layout.include_deep_link_detail);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 232), com.xandroidmw.zxctsoptic.R.layout.scenes_pop_app_install);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 34), com.xandroidmw.zxctsoptic.R.layout.tab_news);
        }
    }
}
