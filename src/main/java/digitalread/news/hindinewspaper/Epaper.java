/*
 * Full-screen WebView that shows the address passed in the launching Intent under "getUrl".
 * onCreate configures the status bar and WebView settings. It installs a client that keeps every
 * link inside the WebView, with PDFs routed through the Google Drive viewer, and a progress client
 * that drives an overlay bar. It then loads the page and prepares an interstitial. Leaving works
 * in two steps: back walks WebView history first. When history is empty, back or the floating
 * button shows the interstitial if one is loaded, and closing the ad finishes the activity.
 */
package digitalread.news.hindinewspaper;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Epaper extends AppCompatActivity
{
    WebView webView;
    Activity activity;
    FrameLayout frameLayout;
    ProgressBar progressBar;
    String get_url;
    AdView adView;
    Spinner spinner;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epaper);
        webView=findViewById(R.id.webView_epaper_other);
        frameLayout=findViewById(R.id.frame_epaper);
        progressBar=findViewById(R.id.epaper_progressbar);
        activity=Epaper.this;
        // Status-bar colouring needs API 21. Translucent status is cleared and system-bar drawing
        // enabled so the colour takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        // Requires the Intent to carry extras containing "getUrl", as both list fragments supply;
        // the key must match theirs.
        get_url = getIntent().getExtras().getString("getUrl");


        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript and DOM storage are enabled so script-driven news and e-paper pages can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Lets an https page load http sub-resources instead of blocking them.
        webView.getSettings().setMixedContentMode(webView.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // PDF links are shown through the Google Drive viewer.
                if(url.contains(".pdf") || url.contains(".PDF")) {
                    // Uri.encode escapes characters such as ':' and '/' so the whole PDF address
                    // travels as one query-parameter value. The match is case-sensitive, so ".Pdf"
                    // takes the normal branch.
                    view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
                }else
                {
                    view.loadUrl(url);
                }

                // Returning true tells the WebView the navigation is handled here, so links never
                // leave for another app; the loadUrl calls above do the actual load.
                return true;

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // Every progress update shows the overlay. For example, 40 shows it with the bar
                // at 40, and only 100 hides it again.
                frameLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if (newProgress == 100)
                {
                    frameLayout.setVisibility(View.GONE);
                }

            }


        });

        webView.loadUrl(get_url);
        mInterstitialAd = newInterstitialAd();

        //FLOAT_BUTTON......................

        loadInterstitial();

        // Unlike the back key, this button ignores WebView history. It shows the interstitial if
        // ready, otherwise it leaves at once.
        FloatingActionButton fab = findViewById(R.id.fab_epaper);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // Calls the superclass method, not the override, so the activity finishes
                    // without checking history or trying the ad again.
                    Epaper.super.onBackPressed();
                }


            }
        });


    }
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/EPAPER_INTERSTITIAL_ID");
        // This listener is shared by the button and the back key: closing the ad finishes the
        // activity, and a failed load requests another ad.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                Epaper.super.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadInterstitial();
            }
        });
        return interstitialAd;
    }
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the same history-then-ad logic as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView; only with no history left
        // does it try to leave.
        if (webView.canGoBack())
        {
            webView.goBack();
        } else
        {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                super.onBackPressed();
            }

        }

    }
}
