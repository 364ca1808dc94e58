package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

abstract public class AbstractMainActivityBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public AbstractMainActivityBinding(Object _bindingComponent, View _root, final int _localFieldCount, BottomNavigationView bottomNavigation, ConstraintLayout rootLayout
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
