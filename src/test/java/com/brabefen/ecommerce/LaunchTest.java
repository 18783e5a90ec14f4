/*
 * Starts MainActivity under Robolectric and checks that the home screen has a toolbar, a
 * BottomNavigationView and a BlankFragment in its frame layout.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;

import com.brabefen.ecommerce.fragment.BlankFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void mainActivityShowsHomeScreen() {
        // Registers Picasso's content provider under this authority before the activity is built;
        // setup() then takes the activity through create, start and resume.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brabefen.ecommerce.com.squareup.picasso");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.toolbar));
        assertTrue(activity.findViewById(R.id.navigation) instanceof BottomNavigationView);
        // The fragment is looked up by container id, so the check is on whatever fragment
        // currently fills frame_layout.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof BlankFragment);
    }
}
