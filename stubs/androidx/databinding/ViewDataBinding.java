// Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime (not on Maven Central):
// the base of the generated *Binding classes. It finds the views of an inflated layout for the binding
// (mapBindings), follows Observable/LiveData fields and reruns executeBindings() on the main thread
// when they change, once the lifecycle owner (if any) is started.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public abstract class ViewDataBinding extends BaseObservable {

    /** Prefix of the tag the data-binding compiler gives a bound view without an id ("binding_3"). */
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /**
     * The view tag key under which a root view keeps its binding (R.id.dataBinding; the bindings set it
     * themselves, most as R.id.ex2, those of one module as R.id.xs6).
     */
    static final int DATA_BINDING_TAG = com.xandroidmw.zxctsoptic.R.id.ex2;
    private static final int DATA_BINDING_TAG_2 = com.xandroidmw.zxctsoptic.R.id.xs6;

    private static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    private boolean mPendingRebind = false;
    private final Object[] mLocalFieldValues;
    private final Object[] mLocalFieldObservers;
    private final View mRoot;
    private boolean mIsExecutingPendingBindings;
    protected final DataBindingComponent mBindingComponent;

    /** The binding that includes this one; a change here rebinds that one. */
    public ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mLocalFieldValues = new Object[localFieldCount];
        mLocalFieldObservers = new Object[localFieldCount];
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must"
                    + " be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    public static int getBuildSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    protected void setRootTag(View view) {
        view.setTag(DATA_BINDING_TAG, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(DATA_BINDING_TAG, this);
        }
    }

    /** The root view of the layout of this binding. */
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the owner whose lifecycle the LiveData fields of this binding are observed with; bindings
     * then run only while it is at least started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener();
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (Object listener : mLocalFieldObservers) {
            if (listener instanceof LiveDataListener) {
                ((LiveDataListener) listener).setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Sets the value of a layout variable; these bindings declare none, so nothing is set. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Marks every binding expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** Whether a UI change is waiting for the next executeBindings(). */
    public abstract boolean hasPendingBindings();

    /** Writes the bound values into the views. */
    protected abstract void executeBindings();

    /** Called when the local observable field {@code localFieldId} reports {@code fieldId}. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Runs any pending bindings now, on the calling (UI) thread: those of the containing binding, or,
     * when that one is running its bindings (and so asks its includes), this binding's own.
     */
    public void executePendingBindings() {
        if (mContainingBinding == null || mContainingBinding.mIsExecutingPendingBindings) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    /** Runs executeBindings() of an included binding, for its containing binding. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    void forceExecuteBindings() {
        executeBindings();
    }

    /** Schedules executePendingBindings() on the main thread (the containing binding's, if any). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            final LifecycleOwner owner = this.mLifecycleOwner;
            if (owner != null) {
                Lifecycle.State state = owner.getLifecycle().getCurrentState();
                if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                    return; // wait until lifecycle owner is started
                }
            }
            synchronized (this) {
                if (mPendingRebind) {
                    return;
                }
                mPendingRebind = true;
            }
            UI_THREAD_HANDLER.post(mRebindRunnable);
        }
    }

    /** Removes the field listeners of this binding. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected Object getObservedField(int localFieldId) {
        return mLocalFieldValues[localFieldId];
    }

    private void handleFieldChange(int mLocalFieldId, Object object, int fieldId) {
        boolean result = onFieldChange(mLocalFieldId, object, fieldId);
        if (result) {
            requestRebind();
        }
    }

    protected boolean unregisterFrom(int localFieldId) {
        Object listener = mLocalFieldObservers[localFieldId];
        mLocalFieldObservers[localFieldId] = null;
        Object old = mLocalFieldValues[localFieldId];
        mLocalFieldValues[localFieldId] = null;
        if (listener instanceof PropertyListener && old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((PropertyListener) listener);
            return true;
        }
        if (listener instanceof LiveDataListener) {
            ((LiveDataListener) listener).stop();
            return true;
        }
        return false;
    }

    /** Follows {@code observable} as local field {@code localFieldId}; true if that changed anything. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (mLocalFieldValues[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable == null) {
            return true;
        }
        PropertyListener listener = new PropertyListener(localFieldId);
        mLocalFieldValues[localFieldId] = observable;
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /** Follows {@code observable} (with the lifecycle owner) as local field {@code localFieldId}. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLocalFieldValues[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable == null) {
            return true;
        }
        LiveDataListener listener = new LiveDataListener(localFieldId, observable);
        mLocalFieldValues[localFieldId] = observable;
        mLocalFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        return true;
    }

    protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
        if (mBindingComponent == null) {
            throw new IllegalStateException("Required DataBindingComponent is null in class "
                    + getClass().getSimpleName() + ". A BindingAdapter in "
                    + oneExample.getCanonicalName() + " is not static and requires an object to use.");
        }
    }

    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object tag = v.getTag(DATA_BINDING_TAG);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
            tag = v.getTag(DATA_BINDING_TAG_2);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /** Inflates {@code layoutId} and returns its binding; the static inflate() of a binding calls this. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Finds the views of the layout inflated at {@code root} for a binding with {@code numBindings}
     * slots: slot 0 is the root (unless its id is in {@code viewsWithIds}), a view tagged "binding_N"
     * fills slot N, a view whose id is in {@code viewsWithIds} fills that slot, and an included layout
     * under a bound view fills its slot from {@code includes} with the binding of that layout.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(Object bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(checkAndCastToBindingComponent(bindingComponent), root, numBindings,
                includes, viewsWithIds);
    }

    /** The same for a {@code <merge>} layout, whose top-level views are {@code roots}. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (int i = 0; i < roots.length; i++) {
            mapBindings(bindingComponent, roots[i], bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        final ViewDataBinding existingBinding = getBinding(view);
        if (existingBinding != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        final int id = view.getId();
        final int idIndex = (id != View.NO_ID && viewsWithIds != null) ? viewsWithIds.get(id, -1) : -1;
        int slot = -1;
        if (isRoot) {
            slot = idIndex >= 0 ? idIndex : 0;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_NUMBER_START)) {
            slot = parseTagInt(tag, BINDING_NUMBER_START);
        } else if (idIndex >= 0) {
            slot = idIndex;
        }
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        final int indexInIncludes = (includes == null || slot < 0 || slot >= includes.layouts.length
                || includes.layoutIds[slot] == null) ? -1 : slot;

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout")
                            && childTag.indexOf('/') > 0) {
                        int includeIndex = findIncludeIndex(child, childTag, minInclude, includes,
                                indexInIncludes);
                        if (includeIndex >= 0) {
                            isInclude = true;
                            minInclude = includeIndex + 1;
                            final int index = includes.indexes[indexInIncludes][includeIndex];
                            final int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            if (bindings[index] == null) {
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    /**
     * The entry of the includes of slot {@code includedIndex} whose layout the child is the root of,
     * found by the name in its tag ("layout/name_0"): the include's layout name, or the resource name
     * of its layout id. -1 if none.
     */
    private static int findIncludeIndex(View child, String tag, int minInclude,
            IncludedLayouts included, int includedIndex) {
        final int slashIndex = tag.indexOf('/');
        final CharSequence layoutName = tag.subSequence(slashIndex + 1, tag.length() - 2);
        final String[] layouts = included.layouts[includedIndex];
        final int[] layoutIds = included.layoutIds[includedIndex];
        final int[] indexes = included.indexes[includedIndex];
        for (int i = minInclude; i < layoutIds.length && i < indexes.length; i++) {
            if (layouts != null && i < layouts.length && TextUtils.equals(layoutName, layouts[i])) {
                return i;
            }
            String resourceName = null;
            try {
                resourceName = child.getResources().getResourceEntryName(layoutIds[i]);
            } catch (android.content.res.Resources.NotFoundException e) {
                // not a layout of this app
            }
            if (TextUtils.equals(layoutName, resourceName)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val *= 10;
            char c = str.charAt(i);
            val += (c - '0');
        }
        return val;
    }

    // Unboxing helpers that generated bindings call on nullable values.
    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    /** Where the slots of included layouts go: for the bound view at a slot, its includes. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final int mLocalFieldId;

        PropertyListener(int localFieldId) {
            mLocalFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mLocalFieldValues[mLocalFieldId] != sender) {
                return;
            }
            handleFieldChange(mLocalFieldId, sender, propertyId);
        }
    }

    private class LiveDataListener implements androidx.lifecycle.Observer<Object> {
        private final int mLocalFieldId;
        private final LiveData<?> mLiveData;
        private LifecycleOwner mOwner;

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            mLocalFieldId = localFieldId;
            mLiveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (mOwner == lifecycleOwner) {
                return;
            }
            if (mOwner != null) {
                mLiveData.removeObserver(this);
            }
            mOwner = lifecycleOwner;
            if (lifecycleOwner != null) {
                ((LiveData<Object>) mLiveData).observe(lifecycleOwner, this);
            }
        }

        void stop() {
            mLiveData.removeObserver(this);
            mOwner = null;
        }

        @Override
        public void onChanged(Object o) {
            if (mLocalFieldValues[mLocalFieldId] != mLiveData) {
                return;
            }
            handleFieldChange(mLocalFieldId, mLiveData, 0);
        }
    }

    class OnStartListener implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            executePendingBindings();
        }
    }
}
