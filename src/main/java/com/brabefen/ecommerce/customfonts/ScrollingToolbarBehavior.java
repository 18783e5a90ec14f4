/*
 * Makes a toolbar inside a CoordinatorLayout move against any sibling AppBarLayout: whenever that
 * app bar moves, the toolbar is translated by the negative of the app bar's Y.
 */
package com.brabefen.ecommerce.customfonts;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

 class ScrollingToolbarBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    public ScrollingToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {

        if (dependency instanceof AppBarLayout) {
            // Both values are the toolbar height h, so fv = -h * (y / h) = -y; e.g. an app bar at
            // y = -40 puts the toolbar at translation +40.
            int deltaheight = child.getHeight();
            int maxDependencyHeight = child.getHeight();
            float kv = dependency.getY() / maxDependencyHeight;
            float fv = -deltaheight * kv;

            // shift the toolbar opposite to the app bar's Y position
            child.setTranslationY(fv);

        }
        return true;
    }
}
