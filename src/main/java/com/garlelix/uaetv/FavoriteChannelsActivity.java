/*
 * Lists the channels saved as favorites and opens DetailActivity for the tapped one, plus an
 * interstitial ad shortly after creation. onCreate reads the favorites file once, binds the list
 * through ChannelListAdapter when it exists and shows a toast when it does not. Because the list
 * is read only in onCreate, not in onResume, channels added later appear only when this screen is
 * created again. The StartAppAd object follows resume, pause and back presses.
 */
package com.garlelix.uaetv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.garlelix.adapter.ChannelListAdapter;
import com.garlelix.common.Utils;
import com.garlelix.item.Channel;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class FavoriteChannelsActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener {

    private ListView mFavoriteChannelList;

    /**
     * Null when the file read returns null; in that case no listener is set, so onItemClick never
     * touches it.
     */
    private ArrayList<Channel> mFavoriteChannels;

    private StartAppAd startAppAd = new StartAppAd(this);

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

        setContentView(R.layout.activity_favorite_channels);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFavoriteChannelList = findViewById(R.id.favorite_channel_lv);

        // Same file name DetailActivity.addToFavorites writes to.
        mFavoriteChannels = Utils.readFile(this,
                "favorite_channels.vaf");

        // Only null is treated as empty; an empty list gets an adapter with no rows and no toast.
        if (mFavoriteChannels != null) {

            ChannelListAdapter adapter = new ChannelListAdapter(
                    mFavoriteChannels, this);

            mFavoriteChannelList.setAdapter(adapter);

            mFavoriteChannelList.setOnItemClickListener(this);

        } else {

            Toast.makeText(this, "No favorite channel",
                    Toast.LENGTH_LONG).show();

        }
        // Runs in both branches, so the ad appears even with no favorites.
        showLaunchAd();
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        Intent i = new Intent(this, DetailActivity.class);

        // The key "Channel" must match DetailActivity's getSerializableExtra call; pos indexes the
        // same list the adapter shows.
        i.putExtra("Channel", mFavoriteChannels.get(pos));

        startActivity(i);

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
        // Shows the ad 150 ms after onCreate.
        handler.postDelayed(runnable, interval);
    }

}
