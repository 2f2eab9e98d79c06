/*
 * Lists fixed TV news channel names and opens the chosen channel's site in the Epaper activity,
 * with an interstitial ad in front of the first page opened. onCreateView builds the matching
 * title and url_list arrays, feeds the titles to CustomAdapter1, creates the ad, starts its first
 * load, and then registers the row click handler in load(). The ads field is shared by all clicks.
 * At 0, a ready ad is shown and navigation waits for it to close. At 1, rows open their page
 * directly.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class TV_NEWS extends Fragment {
    ListView listView;
    Activity activity;
    /**
     * These arrays are matched by index (ten entries each). The row at a given position shows
     * title[position] and opens url_list[position], so reordering one array requires reordering
     * the other.
     */
    String[] title,url_list;
    private InterstitialAd mInterstitialAd;

    /**
     * Becomes 1 once an interstitial has been shown, and no code here resets it, so at most one ad
     * appears per fragment instance.
     */
    int ads=0;

    public TV_NEWS() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_blank, container, false);
        listView=v.findViewById(R.id.listView);
        activity= getActivity();
        title= new String[]{"एबीपी न्यूज़","ZEE NEWS","NDTV NEWS","NEWS 18","आज तक","DD NEWS","इंडिया टीवी","NEWS 24","NEWS NATION","IBN7"};
        url_list=new String[]{"https://www.abplive.com/","https://zeenews.india.com/hindi","https://khabar.ndtv.com/","https://hindi.news18.com/","https://aajtak.intoday.in/","http://ddnews.gov.in/","https://hindi.indiatvnews.com/","https://hindi.news24online.com/","https://www.newsstate.com/","https://ibn7.in/"};
        CustomAdapter1 adapter1= new CustomAdapter1(activity,title);
        listView.setAdapter(adapter1);
        mInterstitialAd = newInterstitialAd();
        // Must run after newInterstitialAd() has assigned mInterstitialAd, since
        // loadInterstitial() calls loadAd on that field.
        loadInterstitial();
        load();
        return v;
    }private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load immediately starts another request, keeping an ad in progress
                // until one arrives.
                loadInterstitial();
            }
        });
        return interstitialAd;
    }
    private void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    public void load(){

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                   final Bundle bundle= new Bundle();
                    bundle.putString("getUrl",url_list[position]);
                   final Intent intent= new Intent(activity,Epaper.class);
                    intent.putExtras(bundle);
                    if(ads==0) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            ads = 1;
                            // This listener takes the place of the retrying one from
                            // newInterstitialAd. It captures the final intent, so the page opens
                            // only once the ad is closed.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                                }
                            });
                        } else {
                            // No ad is ready, so the page opens without one, and ads stays 0 so a
                            // later click can still show an ad.
                            ads = 0;
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                        }
                    }else {
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                    }
                }
            });
    }
}
