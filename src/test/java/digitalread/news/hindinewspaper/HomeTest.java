/*
 * Robolectric tests for Home, the tabbed main screen whose ViewPager holds four list fragments in
 * the order of PAGES. Each page change is followed by idling the main looper, so work posted by
 * the pager and tabs has run before anything is asserted. The shown helper finds the current
 * page's fragment by its user-visible hint and by its view sitting directly in the pager. The
 * second test reads each fragment's title and url_list arrays by reflection and checks the list
 * rows against the titles. It then taps the last row to confirm that Epaper starts with the
 * matching URL.
 */
package digitalread.news.hindinewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Expected fragment class for each pager position, 0 to 3.
     */
    private static final Class<?>[] PAGES = {BlankFragment.class, Epaper_Fragment.class, TV_NEWS.class, Magazine_Fragment.class};

    private static Home open() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Idling lets fragment transactions posted while the activity starts finish before the
        // test looks at the pager.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void turnTo(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment on the pager's current page. */
    private static Fragment shown(Home home, ViewPager pager) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // The pager also keeps neighbouring pages' fragments alive, so the visible hint picks
            // out the current one. The parent check skips fragments not hosted directly by this
            // pager.
            if (fragment.getUserVisibleHint() && fragment.getView().getParent() == pager) {
                return fragment;
            }
        }
        throw new AssertionError("no fragment on page " + pager.getCurrentItem());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        Home home = open();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(home.getString(R.string.app_name), toolbar.getTitle().toString());
        // The toolbar serves as the activity's action bar, so setting the action bar title changes
        // the toolbar's title.
        home.getSupportActionBar().setTitle("action bar");
        assertEquals("action bar", toolbar.getTitle().toString());

        TabLayout tabs = home.findViewById(R.id.tabs);
        ViewPager pager = home.findViewById(R.id.container);
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());

        // Selecting a tab moves the pager, and the turnTo that follows checks the link in the
        // other direction.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        turnTo(pager, 3);
        assertEquals(3, tabs.getSelectedTabPosition());
        for (int page = 0; page < 4; page++) {
            turnTo(pager, page);
            assertSame(PAGES[page], shown(home, pager).getClass());
        }
    }

    @Test
    public void eachListShowsItsTitlesAndOpensTheTappedSite() throws Exception {
        Home home = open();
        ViewPager pager = home.findViewById(R.id.container);
        // Expected row count for pages 0 to 3.
        int[] rows = {23, 12, 10, 7};
        for (int page = 0; page < 4; page++) {
            turnTo(pager, page);
            Fragment fragment = shown(home, pager);
            // getDeclaredField looks only at the fragment's own class, so each fragment must
            // declare title and url_list itself, reachable from this package.
            String[] titles = (String[]) fragment.getClass().getDeclaredField("title").get(fragment);
            String[] urls = (String[]) fragment.getClass().getDeclaredField("url_list").get(fragment);
            ListView list = fragment.getView().findViewById(R.id.listView);
            ListAdapter adapter = list.getAdapter();
            assertEquals(rows[page], adapter.getCount());
            for (int i = 0; i < rows[page]; i++) {
                TextView row = adapter.getView(i, null, list).findViewById(R.id.textView);
                assertEquals(titles[i], row.getText().toString());
            }

            // Tapping the last row also checks the final index of url_list, for example row 22 on
            // the first page.
            int tapped = rows[page] - 1;
            list.performItemClick(adapter.getView(tapped, null, list), tapped, tapped);
            // getNextStartedActivity removes the intent it returns, so each page's tap is checked
            // against its own intent.
            Intent reader = shadowOf(home).getNextStartedActivity();
            assertEquals(Epaper.class.getName(), reader.getComponent().getClassName());
            assertEquals(urls[tapped], reader.getStringExtra("getUrl"));
        }
    }
}
