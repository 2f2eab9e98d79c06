/*
 * Robolectric tests for Splash's start-up check, which uses published remote values and network
 * state to either open Home or show a dialog tagged "ok". publish writes Java properties to a
 * temporary file and points the "firebase.remoteconfig" system property at it, where
 * FirebaseRemoteConfig.fetch reads them. The tests cover a Version_Code of 5.0 opening Home, 6.0
 * bringing up an update dialog, and a missing network bringing up a retry dialog. In each dialog
 * the negative button closes the app without starting anything.
 */
package digitalread.news.hindinewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unpublish() {
        // Clearing the property after each test makes later fetches fail with the unset-property
        // error instead of reading this test's file.
        System.clearProperty("firebase.remoteconfig");
    }

    private void publish(String values) throws Exception {
        File file = folder.newFile();
        // Written as UTF-8 to match the reader fetch uses, with one key=value pair per line in
        // Properties syntax.
        Files.write(file.toPath(), values.getBytes("UTF-8"));
        System.setProperty("firebase.remoteconfig", file.getPath());
    }

    private static Splash launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Idling lets the fetch result, and any dialog shown after it, be handled before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static AlertDialog dialogOf(Splash splash) {
        // getDialog is null until the fragment has created its dialog, which is why launch idles
        // first.
        return (AlertDialog) ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("ok")).getDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted, such as starting an activity or finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShows(AlertDialog dialog, String body, String positive, String negative) {
        assertTrue(dialog.isShowing());
        assertEquals(body, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(positive, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(negative, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    private static void assertOpensHome(Splash splash) {
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * getNextStartedActivity returns null when nothing was started, which shows that the negative
     * button only finishes.
     */
    private static void assertNegativeOnlyCloses(Splash splash) {
        click(dialogOf(splash), AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void versionAtTheLimitOpensHome() throws Exception {
        // 5.0 with no store URL leads straight to Home, with no dialog.
        publish("Version_Code=5.0\n");
        assertOpensHome(launch());
    }

    @Test
    public void newerVersionAsksForTheUpdate() throws Exception {
        // With 6.0, Splash stays open behind the update dialog, and Play_Store_Url becomes the
        // data of the ACTION_VIEW intent that Update sends.
        publish("Version_Code=6.0\nPlay_Store_Url=https://store.example/app\n");
        Splash splash = launch();
        AlertDialog dialog = dialogOf(splash);
        assertShows(dialog, "New version is available.This version can not be used anymore", "Update", "Exit");
        assertFalse(splash.isFinishing());

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://store.example/app", view.getDataString());
        assertTrue(splash.isFinishing());

        // A second launch reads the same file again, so it shows the update dialog once more for
        // the Exit check.
        assertNegativeOnlyCloses(launch());
    }

    @Test
    public void withoutNetworkOffersRetry() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the retry can put the original network back.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = launch();
        AlertDialog dialog = dialogOf(splash);
        assertShows(dialog, "No internet connection", "Ok", "Cancel");

        // The network returns before Ok is pressed, so the retry passes and the same Splash opens
        // Home.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertOpensHome(splash);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNegativeOnlyCloses(launch());
    }
}
