/*
 * Robolectric tests of the launcher's tab bar. Both tests find the standard tabhost in the
 * activity AppStart.launch returns and read its tab specs back through AppStart.tabSpecs. The
 * first checks the labels in order. The second starts each tab's screen through AppStart.startTab
 * and checks that it has a content view and is not finishing.
 */
package com.example.administrator.zy_app;

import android.app.Activity;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] LABELS = {"首页", "商城", "购物车", "消息", "我的"};

    @Test
    public void launcherShowsFiveTabs() throws Exception {
        TabHost host = AppStart.launch().findViewById(android.R.id.tabhost);
        List<TabHost.TabSpec> specs = AppStart.tabSpecs(host);
        assertEquals(LABELS.length, specs.size());
        for (int i = 0; i < LABELS.length; i++) {
            // The indicator view is read through the spec's Robolectric shadow. Its tab_text child
            // must show the label at the same index, so reordering the tabs breaks this test.
            TextView text = shadowOf(specs.get(i)).getIndicatorAsView().findViewById(R.id.tab_text);
            assertEquals(LABELS[i], text.getText().toString());
        }
    }

    @Test
    public void eachTabScreenOpens() throws Exception {
        TabHost host = AppStart.launch().findViewById(android.R.id.tabhost);
        for (TabHost.TabSpec spec : AppStart.tabSpecs(host)) {
            Activity tab = AppStart.startTab(spec);
            assertNotNull(tab.findViewById(android.R.id.content));
            assertFalse(tab.getClass().getSimpleName(), tab.isFinishing());
        }
    }
}
