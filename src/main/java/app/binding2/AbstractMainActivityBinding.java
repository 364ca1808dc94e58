/*
 * Abstract binding for the main screen layout. It holds the bottom navigation bar, the root
 * constraint layout and the view pager as public final fields, which a concrete subclass supplies
 * through this constructor.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

abstract public class AbstractMainActivityBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    public final ConstraintLayout rootLayout;

    public final ViewPager viewPager;

    /**
     * The views are assigned as soon as super returns. MainActivityBinding relies on this, since
     * it calls setTag on rootLayout right after its own super call.
     */
    public AbstractMainActivityBinding(Object _bindingComponent, View _root, final int _localFieldCount, BottomNavigationView bottomNavigation, ConstraintLayout rootLayout
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }
}
