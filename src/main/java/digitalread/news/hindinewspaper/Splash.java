/*
 * Shows today's day and month, fetches remote config, then decides where to go next. load() checks
 * connectivity, then opens Home, shows an update dialog or shows a no-connection dialog. The
 * dialog callbacks retry through Fetch(), open the store link or close the activity. The fields
 * version, Play_Store_Url and dialogMode carry state from the fetch callbacks to load() and the
 * dialog handlers.
 */
package digitalread.news.hindinewspaper;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Calendar;

public class Splash extends AppCompatActivity implements Dialog.NoticeDialogListener{
    Activity activity;
    TextView cal;
    ProgressBar progressBar;
    Calendar calendar;
    int dayOfWeek;
    int dayOfMonth;
    int monthIndex;
    String Play_Store_Url;

    String day=null;
    String month=null;

    /**
     * Stays 0.0 unless a fetch succeeds, and 0.0 passes the version check in load(), so a failed
     * fetch still opens the app.
     */
    Double version=0.0;
    ConnectivityManager connectivityManager;

    NetworkInfo networkInfo;
    FirebaseRemoteConfig remoteConfig;
    /**
     * 0 means the dialog on screen is the retry prompt, 1 means it is the update prompt.
     * onDialogPositiveClick branches on this value.
     */
    int dialogMode=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar=findViewById(R.id.pr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = Splash.this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        remoteConfig=FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings= new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(settings);
        activity=this;
        calendar= Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so each possible value matches one
        // branch below.
        dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);
        dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);
        monthIndex=calendar.get(Calendar.MONTH);
        if(dayOfWeek==Calendar.MONDAY){
            day="Monday";
        }else if(dayOfWeek==Calendar.TUESDAY){
            day="Tuesday";
        }else if(dayOfWeek==Calendar.WEDNESDAY){
            day="Wednesday";
        }else if(dayOfWeek==Calendar.THURSDAY){
            day="Thursday";
        }else if(dayOfWeek==Calendar.FRIDAY){
            day="Friday";
        }else if(dayOfWeek==Calendar.SATURDAY){
            day="Saturday";
        }else if(dayOfWeek==Calendar.SUNDAY){
            day="Sunday";
        }
        // Calendar.MONTH is zero-based (JANUARY is 0), so it is matched against the Calendar
        // constants rather than shown as a number.
        if(monthIndex==Calendar.FEBRUARY){
            month="February";
        }else if(monthIndex==Calendar.MARCH){
            month="March";
        }else if (monthIndex==Calendar.APRIL){
            month="April";
        }else if(monthIndex==Calendar.MAY){
            month="May";
        }else if(monthIndex==Calendar.JUNE){
            month="June";
        }else if(monthIndex==Calendar.JULY){
            month="July";
        }else if(monthIndex==Calendar.AUGUST){
            month="August";
        }else if(monthIndex==Calendar.SEPTEMBER){
            month="September";
        }else if(monthIndex==Calendar.OCTOBER){
            month="October";
        }else if(monthIndex==Calendar.NOVEMBER){
            month="November";
        }else if(monthIndex==Calendar.DECEMBER){
            month="December";
        }else if(monthIndex==Calendar.JANUARY){
            month="January";
        }
        cal=findViewById(R.id.calender);
        // append adds to any text the layout already gives the view: day name, comma, day number,
        // two spaces, then month name.
        cal.append(day+", "+dayOfMonth+"  "+ month);
        // fetch(0) sets a cache expiry of zero seconds, so values are requested on every launch.
        // load() runs whether or not the fetch succeeds.
        remoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if(task.isSuccessful()){
                    remoteConfig.activateFetched();
                    version=remoteConfig.getDouble("Version_Code");
                    Play_Store_Url=remoteConfig.getString("Play_Store_Url");


                }
                load();
            }
        });

    }
    public void load(){
        progressBar.setVisibility(View.GONE);
        connectivityManager= (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that as offline.
        networkInfo=connectivityManager.getActiveNetworkInfo();

       if(networkInfo!=null&&networkInfo.isAvailable()){
           // A Version_Code of 5.0 or less opens Home. A remote value of 6.0, for example, shows
           // the update dialog instead.
           if(version<=5.0){
               startActivity(new Intent(this,Home.class));
               overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
               finish();
           }else {

               Dialog dialog= new Dialog();
               Bundle bundle= new Bundle();
               bundle.putString("header","Update App");
               bundle.putString("body","New version is available.This version can not be used anymore");
               bundle.putString("positive","Update");
               bundle.putString("negative","Exit");
               dialog.setArguments(bundle);
              // Set before showing, so the positive button opens the store link fetched along with
              // this version. Nothing sets it back to 0.
              dialogMode=1;
               dialog.show(getSupportFragmentManager(),"ok");


           }


       }
        else{
            // dialogMode stays 0 on this path, so the positive button calls Fetch() to retry.
            Dialog dialog= new Dialog();
            Bundle bundle= new Bundle();
            bundle.putString("header","Do you want to retry");
            bundle.putString("body","No internet connection");
            bundle.putString("positive","Ok");
            bundle.putString("negative","Cancel");
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(),"ok");
        }
    }


    /**
     * Repeats the start-up fetch for the retry button. As in onCreate, it calls load() on success
     * and failure alike, so the connectivity check runs again.
     */
    public void Fetch(){
        remoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if(task.isSuccessful()){
                    remoteConfig.activateFetched();
                    version=remoteConfig.getDouble("Version_Code");
                    Play_Store_Url=remoteConfig.getString("Play_Store_Url");
                    load();

                }else {

                    load();
                }
            }
        });
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Mode 0 retries the fetch and the connectivity check. Mode 1 passes Play_Store_Url to
        // whichever app handles ACTION_VIEW, then closes the splash.
        if(dialogMode==0){
            Fetch();
        }
        else {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse(Play_Store_Url));
            startActivity(intent1);
            finish();

        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
// Both Cancel and Exit close the splash without opening Home.
finish();
    }
    }
