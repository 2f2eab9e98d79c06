/*
 * Launches whichever activity the package manager reports as the launcher entry, as a tap on the
 * app icon would, then follows the intent it starts into Home. Home's tab labels and list rows are
 * printed to standard output. The test checks that the calender view shows today's date in English
 * as weekday, day and month, that Home is started and that the first screen finishes. Nothing is
 * published to the remote config here, yet Home must still open.
 */
package digitalread.news.hindinewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Starts the app as the launcher does, with the network on, and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void launcherShowsTheDateThenOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is taken from the manifest rather than named, so the test follows
        // any change of entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The two spaces between d and MMMM must match the app's format exactly, for example
        // "Monday, 3  June".
        String today = new SimpleDateFormat("EEEE, d  MMMM", Locale.ENGLISH).format(new Date());
        assertEquals(today, ((TextView) splash.findViewById(R.id.calender)).getText().toString());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home is built from the intent Splash started, so any extras it carries reach Home.
        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + home.getClass().getSimpleName() + " (" + home.getTitle() + ")");
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        // Several pages use the id listView, so this prints the first one found in the view tree.
        ListView list = home.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("Row " + i + ": " + ((TextView) row.findViewById(R.id.textView)).getText());
        }
    }
}
