package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        BackendHelper.reset();
    }

    @Test
    public void homeTabListsTheCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendHelper.await();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("关注", pager.getAdapter().getPageTitle(0));
        assertEquals("美妆", pager.getAdapter().getPageTitle(1));
    }
}
