/*
 * Shows a tappable list of Hindi news site names and opens the chosen site in Epaper. onCreateView
 * builds two index-aligned arrays (names and addresses), gives the names to CustomAdapter1,
 * creates and loads an interstitial, then calls load() to install the click handler. A click packs
 * url_list[position] into an Intent under "getUrl". The shared ads field gates the interstitial.
 * While it is 0, a click shows the ad if one is loaded and opens the page when the ad closes;
 * after that, clicks open the page directly.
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

public class BlankFragment extends Fragment
{
    ListView listView;
    Activity activity;
    /**
     * Parallel arrays: title[i] is the label in row i and url_list[i] is the page that row opens,
     * so both must keep the same order and length (23 entries each here).
     */
    String[]title,url_list;
    /**
     * Interstitial gate read by the click handler: 0 until an ad has actually been shown, then 1
     * for the rest of this fragment instance.
     */
    int ads=0;
    /**
     * Set in onCreateView before loadInterstitial and load(), both of which dereference it.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.fragment_blank,container,false);
        listView=view.findViewById(R.id.listView);

        // Kept so the click handler can build its Intent against the host activity.
        activity=getActivity();

        String hindustan="\u0939\u093f\u0928\u094d\u0926\u0941\u0938\u094d\u0924\u093e\u0928";
        String dainik_jagran="दैनिक जागरण";
        String amar_ujala="अमरउजाला";
        String google_news="गूगल समाचार";
        String bbc_news=" BBC News हिंदी";
        String nav_bharat_time="नवभारत टाइम्स";
        String panjab_kesari="पंजाब केसरी";
        String patrika="पत्रिका";
        String prabhat_khabar="प्रभात खबर";
        String janasatta="जनसत्ता";
        String lokmat="लोकमत";
        String haribhumi="हरिभूमि";
        String deshbandhu="देशबंधु";
        String one_india="वन इंडिया";
        String khaskhabar="खास खबर";
        String divyahimachal="दिव्य हिमाचल";
        String naidunia="नई दुनिया";
        String raftaar="\u0930\u092b\u093c\u094d\u0924\u093e\u0930";
        String prabhasakshi="प्रभा साक्षी";
        String thebetterindia="The Better India";
        String etimes="बिजनेस समाचार";
        String busistandard="बिजनेस स्टैंडर्ड";
        String webdunia="वेबदुनिया";

        // The order of this array fixes the list positions that the click handler uses to index
        // url_list.
        title=new String[]{

                hindustan,
                dainik_jagran,
                amar_ujala,
                google_news,
                bbc_news,
                nav_bharat_time,
                panjab_kesari,
                patrika,
                prabhat_khabar,
                janasatta,
                lokmat,
                haribhumi,
                deshbandhu,
                one_india,
                khaskhabar,
                divyahimachal,
                naidunia,
                raftaar,
                prabhasakshi,
                thebetterindia,
                etimes,
                busistandard,
                webdunia,
        };

        String hindustan_url="https://m.livehindustan.com/";
        String dainik_jagran_url="https://m.jagran.com/";

        String amarujala_url="https://www.amarujala.com/";
        String google_news_url="https://news.google.com/?hl=hi&gl=IN&ceid=IN:hi";
        String bbc_url="https://www.bbc.com/hindi";
        String nav_bharat_time_url="https://navbharattimes.indiatimes.com/";
        String panjab_kesari_url="https://www.punjabkesari.in/";
        String patrika_url="https://www.patrika.com/";
        String prabhat_khabar_url="https://www.prabhatkhabar.com/";
        String janasatta_url="https://www.jansatta.com/";
        String lokmat_url="https://www.lokmatnews.in/";
        String haribhumi_url="https://www.haribhoomi.com/";
        String deshbandhu_url="http://www.deshbandhu.co.in/index";
        String one_india_url="https://hindi.oneindia.com/";
        String khaskhabar_url="https://m.khaskhabar.com/";
        String divyahimachal_url="https://www.divyahimachal.com/";
        String naidunia_url="https://www.naidunia.com/";
        String raftaar_url="https://news.raftaar.in/";
        String prabhasakshi_url="https://www.prabhasakshi.com/";
        String thebetterindia_url="https://hindi.thebetterindia.com/?ref=en";
        String etimes_url="https://economictimes.indiatimes.com/hindi";
        String busistandard_url="https://hindi.business-standard.com/";
        String webdunia_url="https://hindi.webdunia.com/";

        // Must stay index-aligned with title: a click on row 3 opens url_list[3], and an extra or
        // missing entry shifts every later row onto the wrong site.
        url_list=new String[]{

                hindustan_url,
                dainik_jagran_url,
                amarujala_url,
                google_news_url,
                bbc_url,
                nav_bharat_time_url,
                panjab_kesari_url,
                patrika_url,
                prabhat_khabar_url,
                janasatta_url,
                lokmat_url,
                haribhumi_url,
                deshbandhu_url,
                one_india_url,
                khaskhabar_url,
                divyahimachal_url,
                naidunia_url,
                raftaar_url,
                prabhasakshi_url,
                thebetterindia_url,
                etimes_url,
                busistandard_url,
                webdunia_url
        };

        // The adapter makes one text row per title in array order, so ListView positions equal
        // array indices.
        CustomAdapter1 customAdapter1=new CustomAdapter1(activity,title);
        listView.setAdapter(customAdapter1);
        // Must be assigned before loadInterstitial, which calls loadAd on this field.
        mInterstitialAd = newInterstitialAd();

        loadInterstitial();
        // Only installs the click listener; it relies on url_list and mInterstitialAd being set
        // above.
        load();
        return view;
    }
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NEWS_INTERSTITIAL_ID");
        // A failed load immediately requests another ad. This listener stays in place only until
        // the first shown ad replaces it in the click handler.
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
                    // Epaper reads the address back under this same "getUrl" key, so the two
                    // strings must match.
                    bundle.putString("getUrl",url_list[position]);
                    // Final so the onAdClosed callback below can start this same Intent after the
                    // ad is dismissed.
                    final Intent intent = new Intent(activity,Epaper.class);
                    intent.putExtras(bundle);

                // Only the first click shows an interstitial; the page opens once it is closed.
                if (ads==0) {
                    if (mInterstitialAd.isLoaded()) {

                        mInterstitialAd.show();
                        // From now on, every click takes the else branch below and opens its page
                        // directly.
                        ads = 1;
                        // Replaces the retry-on-failure listener from newInterstitialAd. From here
                        // the only callback is onAdClosed, which starts the Intent for the row
                        // that was clicked.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                // Start the next Activity.
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }

                        });

                    } else {
                        // No ad is ready yet, so the page opens now and the gate stays at 0. The
                        // next click therefore tries the interstitial again.
                        ads = 0;
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                }else
                {
                    // The ad has already been shown once, so this opens the page with the same
                    // slide transition and no ad.
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }


            }
        });
    }

}
