/*
 * Clicks each bottom tab and checks that only the matching fragment, found by its tag, is visible
 * and only the matching tab view is selected. tags and tabs are read by the same index.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchBetweenStoreShelfAndMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] tags = {"tab_store", "tab_shelf", "tab_mine"};
        int[] tabs = {R.id.tv_tab_store, R.id.tv_tab_shelf, R.id.tv_tab_mine};
        // The order 1, 2, 0 makes each click change the shown tab, ending on index 0.
        for (int shown : new int[]{1, 2, 0}) {
            main.findViewById(tabs[shown]).performClick();
            waitUntil(() -> true);
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(i == shown, main.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
                assertEquals(i == shown, main.findViewById(tabs[i]).isSelected());
            }
        }
    }
}
