/*
 * Shows the satellite details of one channel received through the intent and lets the user save
 * that channel to favorites, with an interstitial ad shortly after creation. onCreate reads the
 * Channel extra, hands it to initializeView, which fills the labelled TextViews, and then
 * schedules the ad. addToFavorites reuses the same mChannel field, so it saves exactly the channel
 * shown. The StartAppAd object follows the activity's resume, pause and back-press callbacks.
 */
package com.garlelix.uaetv;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.garlelix.common.Utils;
import com.garlelix.item.Channel;

@SuppressLint("NewApi")
public class DetailActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and read again by addToFavorites.
     */
    private Channel mChannel;

    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Delay in milliseconds before the ad is shown.
     */
    private final int interval = 150;
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            startAppAd.showAd();
            startAppAd.loadAd();

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // Returns null when no "Channel" extra exists, so mChannel stays null and
            // initializeView leaves the layout's own texts; a failing read or cast lands in the
            // catch instead.
            mChannel = (Channel) getIntent().getSerializableExtra("Channel");

        } catch (Exception e) {
            // Falls back to an empty Channel so the screen still opens.
            mChannel = new Channel();

        }

        // Must run after setContentView, because the findViewById lookups inside need the inflated
        // layout.
        initializeView(mChannel);

        showLaunchAd();

    }

    /**
     * Builds each label as fixed prefix plus the value from the first satellites element only;
     * further elements are never shown. getSatellites() must return a list with at least one
     * element, since get(0) is called without a size check, and a null field prints as null after
     * its label.
     */
    private void initializeView(Channel channel) {

        if (channel != null) {

            ((TextView) findViewById(R.id.position_txt)).setText("Position: "
                    + channel.getSatellites().get(0).getPosition());

            ((TextView) findViewById(R.id.satellite_txt))
                    .setText("Satellite: "
                            + channel.getSatellites().get(0).getSatellite());

            ((TextView) findViewById(R.id.beam_eirp_txt))
                    .setText("Beam EIRP: "
                            + channel.getSatellites().get(0).getBeam_eirp());

            ((TextView) findViewById(R.id.frequency_txt)).setText("Frequency: "
                    + channel.getSatellites().get(0).getFrequency());

            ((TextView) findViewById(R.id.system_txt)).setText("System: "
                    + channel.getSatellites().get(0).getSystem());

            ((TextView) findViewById(R.id.sr_fec_txt)).setText("SR_FEC: "
                    + channel.getSatellites().get(0).getSr_fec());

            ((TextView) findViewById(R.id.encription_txt)).setText("Encription: "
                    + channel.getSatellites().get(0).getEncryption());

            ((TextView) findViewById(R.id.packages_txt)).setText("Packages: "
                    + channel.getSatellites().get(0).getPackages());

            ((TextView) findViewById(R.id.lang_txt)).setText("Lang: "
                    + channel.getSatellites().get(0).getLang());

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:

                finish();

                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends the displayed channel to the file "favorite_channels.vaf", the same name
     * FavoriteChannelsActivity reads; the two names must stay equal.
     */
    public void addToFavorites(View view) {
        Utils.addToFavorites(this, mChannel, "favorite_channels.vaf");
    }

    @Override
    protected void onResume() {
        super.onResume();

        startAppAd.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

        startAppAd.onPause();
    }

    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    private void showLaunchAd() {
        // Runs the ad runnable 150 ms after onCreate instead of during it.
        handler.postDelayed(runnable, interval);
    }

}
