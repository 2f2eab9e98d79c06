/*
 * Main screen: a toolbar, a black status bar and a ViewPager of four tabbed pages.
 * SectionsPagerAdapter builds the fragment for each page, and two listeners keep the TabLayout and
 * the ViewPager in step whether the user swipes or taps a tab.
 */
package digitalread.news.hindinewspaper;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Home extends AppCompatActivity
{

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        // The pager adapter works against the support FragmentManager, which holds the page
        // fragments once they are built.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);

        // Swiping the pager moves the tab indicator.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tapping a tab moves the pager, completing the two-way link with the listener above.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

    }
    private void loadBannerad()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for that
         * page yet. Position 0 is the news-site list, 1 the e-paper list, 2 TV_NEWS, and any other
         * position gets Magazine_Fragment, which with four pages means only 3.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            if (position==0)
            {
                return new BlankFragment();
            }else if (position==1)
            {

                return new Epaper_Fragment();
            }
            else if (position==2)
            {
                return new TV_NEWS();
            }else
            {
                return new Magazine_Fragment();
            }


        }

        @Override
        public int getCount() {
            // Must agree with the branches of getItem; every position from 3 up would also get
            // Magazine_Fragment.
            return 4;
        }
    }
}
