/*
 * Shows a fixed list of magazine titles and opens the site for the tapped row in the Epaper
 * activity, with an interstitial ad before the first page opened. onCreateView fills the parallel
 * title and url_list arrays, hands the titles to CustomAdapter1, creates the ad and starts loading
 * it, then attaches the click handler through load(). The ads flag is shared across clicks. While
 * it is 0, a loaded ad is shown and navigation waits for the ad to close. Once it is 1, every
 * later click navigates at once.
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
public class Magazine_Fragment extends Fragment {
    ListView listView;
    Activity activity;
    /**
     * These are parallel arrays. The list shows the entry in title at a position and opens the
     * entry at the same index in url_list, so both arrays must keep the same length and order
     * (seven entries each here).
     */
    String[] title,url_list;
  private InterstitialAd mInterstitialAd;
    /**
     * Stays 0 until an interstitial has been shown from this fragment, then stays 1 for the
     * fragment's lifetime.
     */
    int ads=0;

    public Magazine_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_blank, container, false);
        listView=v.findViewById(R.id.listView);
        activity= getActivity();
        title= new String[]{"सरिता","Fame India","Femina","गृहशोभा मैगज़ीन","Meri Saheli","सरस सलिल","Grehlakshmi"};
        url_list=new String[]{"https://www.sarita.in/","https://www.fameindia.co/","https://www.femina.in/","https://www.grihshobha.in/","https://www.merisaheli.com/","https://www.sarassalil.in/","https://www.grehlakshmi.com/"};
        CustomAdapter1 adapter1= new CustomAdapter1(activity,title);
        listView.setAdapter(adapter1);
        // The ad object must exist before loadInterstitial() runs, because that method reads
        // mInterstitialAd.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
        load();
        return v;
    }private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retries on every load failure, so an ad may be ready by the time a row is
                // tapped.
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
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                    Bundle bundle= new Bundle();
                    bundle.putString("getUrl",url_list[position]);
                   final Intent intent= new Intent(activity,Epaper.class);
                    intent.putExtras(bundle);
                    if(ads==0) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            ads = 1;
                            // Replaces the listener set in newInterstitialAd, so the Epaper page
                            // starts only after the user dismisses the ad.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
                                }
                            });
                        } else {
                            // Reached when no ad has finished loading yet. The page opens
                            // directly, and the next click checks for an ad again.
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
