/*
 * Robolectric tests for the Epaper reader activity, which is started with a URL in the "getUrl"
 * extra. The first test calls the WebView's chrome and view clients directly through ShadowWebView
 * to check the loading frame and how links are routed. PDF links go to an embedded document
 * viewer, and other links load in the same view. The second test checks that back navigation uses
 * WebView history first and finishes the activity once history is empty, and that the floating
 * button closes it.
 */
package digitalread.news.hindinewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EpaperTest {
    private static final String PAGE = "https://www.bbc.com/hindi";

    /**
     * setup() runs create, start and resume, so any load the activity issues while starting is
     * already recorded by the shadow.
     */
    private static Epaper open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Epaper.class).putExtra("getUrl", PAGE);
        return Robolectric.buildActivity(Epaper.class, intent).setup().get();
    }

    @Test
    public void readerLoadsThePageAndItsLinks() {
        Epaper epaper = open();
        WebView webView = epaper.findViewById(R.id.webView_epaper_other);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());

        View frame = epaper.findViewById(R.id.frame_epaper);
        // Progress below 100 keeps the frame over the page, and 100 hides it with GONE rather than
        // INVISIBLE.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, frame.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, frame.getVisibility());

        // The upper-case .PDF still counts as a PDF, so the match ignores case. The expected
        // viewer URL carries the whole link URL-encoded, with : as %3A and / as %2F.
        String pdf = "https://epaper.example/today.PDF";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, pdf));
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https%3A%2F%2Fepaper.example%2Ftoday.PDF",
                shadow.getLastLoadedUrl());
        // Returning true for an ordinary link means the client loads it itself into the same
        // WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://epaper.example/page2"));
        assertEquals("https://epaper.example/page2", shadow.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackThenCloses() {
        Epaper epaper = open();
        ShadowWebView shadow = shadowOf((WebView) epaper.findViewById(R.id.webView_epaper_other));
        // With history available, back calls goBack once and keeps the activity open.
        shadow.setCanGoBack(true);
        epaper.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(epaper.isFinishing());

        shadow.setCanGoBack(false);
        // Up with no history returns true and finishes, and the unchanged count of 1 shows that
        // goBack was not called again.
        assertTrue(epaper.onSupportNavigateUp());
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(epaper.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        Epaper other = open();
        other.findViewById(R.id.fab_epaper).performClick();
        assertTrue(other.isFinishing());
    }
}
