/*
 * Feeds a ListView with one row per title string. The constructor wraps each title in a Singlerow1
 * tagged with a view type. getItemViewType and getViewTypeCount let the ListView recycle rows of
 * each type separately. getView either inflates a layout or reuses a recycled one through a
 * ViewHolder tag, then fills it: a title row gets its text, and an ad row has a banner AdView
 * loaded into its container.
 */
package digitalread.news.hindinewspaper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CustomAdapter1 extends BaseAdapter {

    /**
     * View-type ids returned by getItemViewType. They must lie in 0..getViewTypeCount()-1, which
     * is why they are 0 and 1.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_AD = 1;

    private Activity activity;
    private String[] titles;
    private LayoutInflater layoutInflater;
    /**
     * One Singlerow1 per title in the same order, so position i here holds titles[i].
     */
    ArrayList<Singlerow1> arrayList;


    public CustomAdapter1(Activity activity, String[] titles) {

        this.activity = activity;
        this.titles = titles;
        arrayList = new ArrayList<>();
        // Each title becomes a TYPE_TITLE row, so getCount equals titles.length; an empty array
        // gives an empty list.
        for (int i = 0; i < this.titles.length; i++)
        {
            if (i == 24) {
                arrayList.add(new Singlerow1(this.titles[i], TYPE_TITLE));
            } else {
                arrayList.add(new Singlerow1(this.titles[i], TYPE_TITLE));
            }
        }

        layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; the rows carry no other stable identifier.
        return position;
    }
    /**
     * Two types let the ListView keep separate recycle pools. A convertView therefore always has
     * the layout and holder fields its position's type needs.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (arrayList.get(position).viewType == TYPE_AD)
            return TYPE_AD;
        else
            return TYPE_TITLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        // Fresh row: inflate the layout for its type and cache the looked-up views in a ViewHolder
        // stored as the tag.
        if (view == null) {
            if (getItemViewType(position) == TYPE_TITLE)
            {
                view = layoutInflater.inflate(R.layout.position0, null);
                viewHolder = new ViewHolder();
                viewHolder.textView=view.findViewById(R.id.textView);
                view.setTag(viewHolder);
            }  else {
                view = layoutInflater.inflate(R.layout.adview,null);
                viewHolder=new ViewHolder();
                viewHolder.layouts=view.findViewById(R.id.adcontainers_y);
                // The AdView is created once per inflated ad row and added to the container, then
                // reused whenever that row is recycled.
                viewHolder.adView=new AdView(activity);
                viewHolder.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                viewHolder.adView.setAdUnitId("");
                viewHolder.layouts.addView(viewHolder.adView);
                view.setTag(viewHolder);
            }
        }else
        {
            // The recycled view matches this position's type, so its tag holds a holder with the
            // fields used below.
            viewHolder=(ViewHolder)view.getTag();
        }

        final Singlerow1 singlerow=arrayList.get(position);

        if (getItemViewType(position)==TYPE_AD)
        {

            // Every bind of an ad row sends a new request. On failure, the listener retries on the
            // same AdView, reached through the final copy of the holder.
            AdRequest adRequest = new AdRequest.Builder().build();
            viewHolder.adView.loadAd(adRequest);
            final ViewHolder finalViewHolder1 = viewHolder;
            viewHolder.adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    finalViewHolder1.adView.loadAd(adRequest);
                }
            });
        }else
        {

            viewHolder.textView.setText(singlerow.title);

        }

        return view;
    }

    static class ViewHolder
    {
        TextView textView;
        LinearLayout layouts;
        AdView adView;

    }

}
