/*
 * Lists Hindi e-paper editions and opens the chosen one in Epaper, using the same flow as the
 * news-site list. onCreateView fills two index-aligned arrays, hands the names to CustomAdapter1,
 * creates and loads an interstitial, and then calls load(). load() installs a click handler that
 * puts url_list[position] under "getUrl" in an Intent for Epaper. The ads field decides whether
 * this click waits for an interstitial to close before the page opens.
 */
package digitalread.news.hindinewspaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Epaper_Fragment extends Fragment
{
    ListView listView;
    Activity activity;
    /**
     * Parallel arrays of 12 entries each; title[i] labels row i and url_list[i] is the page it
     * opens, so order and length must match.
     */
    String[]title,url_list;
    /**
     * This fragment's own gate, independent of the one in BlankFragment: 0 until an ad is shown
     * here, then 1.
     */
    int ads=0;
    private InterstitialAd mInterstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Reuses the same list layout as the news-site fragment.
        View view=inflater.inflate(R.layout.fragment_blank,container,false);
        listView=view.findViewById(R.id.listView);

        activity=getActivity();


        // Row order here decides which url_list entry each list position opens.
        title=new String[]{

                "हिन्दुस्तान",
                "दैनिक जागरण",
                "अमरउजाला",
                "नवभारत टाइम्स",
                "पंजाब केसरी",
                "पत्रिका",
                "प्रभात खबर",
                "जनसत्ता",
                "लोकमत",
                "हरिभूमि",
                "देशबंधु",
                "नई दुनिया",
        };

        // Kept index-aligned with title: a click on row 11 opens url_list[11].
        url_list=new String[]{
                "https://mepaper.livehindustan.com/",
                "https://epaper.jagran.com/epaper/",

                "https://epaper.amarujala.com/",
                "http://epaper.navbharattimes.com/",
                "http://epaper.punjabkesari.com/",
                "http://epaper.patrika.com/",
                "https://epaper.prabhatkhabar.com/",
                "https://epaper.jansatta.com/",
                "http://epaperlokmat.in/lokmatsamachar/",
                "https://www.haribhoomi.com/epaper/",
                "http://www.deshbandhu.co.in/epaper",
                "https://naiduniaepaper.jagran.com/"
        };

        CustomAdapter1 customAdapter1=new CustomAdapter1(activity,title);
        listView.setAdapter(customAdapter1);
        // Assigned before loadInterstitial and load(), which both use this field.
        mInterstitialAd = newInterstitialAd();

        loadInterstitial();
        load();
        return view;
    }
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/EPAPER_LIST_INTERSTITIAL_ID");
        // A failed load retries immediately, until the click handler swaps in its own listener.
        interstitialAd.setAdListener(new AdListener() {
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
    public void load()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Bundle bundle=new Bundle();
                // The "getUrl" key must match the one Epaper reads.
                bundle.putString("getUrl",url_list[position]);
                final Intent intent = new Intent(activity,Epaper.class);
                intent.putExtras(bundle);


                // Only the first click shows an interstitial; the page opens once it is closed.
                if (ads==0) {
                    if (mInterstitialAd.isLoaded()) {

                        mInterstitialAd.show();
                        // After the first shown ad, every later click opens its page directly.
                        ads = 1;
                        // Replaces the retry listener. Closing the ad starts the Intent for the
                        // clicked row with the slide transition.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                // Start the next Activity.
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                            }

                        });

                    } else {
                        // No ad is loaded, so the page opens now and the gate stays 0, letting the
                        // next click try again.
                        ads = 0;
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                }else
                {
                    // Ad already shown once, so the page opens directly.
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        });
    }

}
