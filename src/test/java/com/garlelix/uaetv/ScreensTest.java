/*
 * Robolectric tests that drive the screens as a user would: each test builds the menu activity,
 * clicks its buttons or list rows, checks the intent the click queued, and builds the target
 * screen from that intent. The helpers chain these steps, so detailOf goes menu, then all
 * channels, then a detail screen. Favorites are added through the detail screen and checked by
 * reading the favorites file, and one test expects that file to hold nothing when it starts.
 */
package com.garlelix.uaetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlelix.common.Utils;
import com.garlelix.item.Channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Titles in the order the all-channels list shows them; the row numbers passed to detailOf
     * index this list, so row 4 is Dubai TV.
     */
    private static final List<String> TITLES = Arrays.asList("Abu Dhabi TV", "Abu Dhabi Sports",
            "Abu Dhabi Drama", "National Geographic Abu Dhabi", "Dubai TV", "Dubai One", "Sama Dubai",
            "Noor Dubai", "Dubai Sports", "Dubai Racing", "Sharjah TV", "Ajman TV");

    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly built menu.
     */
    private final MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class).setup().get();

    /** Builds the screen that the last intent sent from {@code from} starts. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue and returns null if nothing was
        // started, in which case the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the menu's button at {@code index} and builds the screen it starts. */
    private <T extends Activity> T fromMenu(int index, Class<T> screen) {
        ((ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index).performClick();
        // Button indexes 0, 1 and 2 follow the child order of the menu layout's root view.
        return open(menu, screen);
    }

    /**
     * Each call opens a fresh all-channels screen from the menu, so the row always counts from the
     * full list in TITLES order.
     */
    private DetailActivity detailOf(int row) {
        AllChannelsActivity all = fromMenu(0, AllChannelsActivity.class);
        shadowOf((ListView) all.findViewById(R.id.channel_lv)).performItemClick(row);
        return open(all, DetailActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each row is bound through the adapter with no recycled view and then read from title_txt, so
     * the titles come from the adapter, not from what is laid out on screen.
     */
    private static List<String> titles(ListView list) {
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title_txt)).getText().toString());
        }
        return shown;
    }

    private static void addToFavorites(DetailActivity detail) {
        // The add button is taken to be the last child of the group that holds lang_txt, so it
        // must stay last in the detail layout.
        ViewGroup fields = (ViewGroup) detail.findViewById(R.id.lang_txt).getParent();
        fields.getChildAt(fields.getChildCount() - 1).performClick();
    }

    @Test
    public void menuButtonsStartTheirScreens() {
        fromMenu(0, AllChannelsActivity.class);
        fromMenu(1, FavoriteChannelsActivity.class);
        fromMenu(2, AboutActivity.class);
    }

    @Test
    public void allChannelsListsTheAssetInOrderAndOpensTheTappedOne() {
        AllChannelsActivity all = fromMenu(0, AllChannelsActivity.class);
        ListView list = all.findViewById(R.id.channel_lv);
        assertEquals(TITLES, titles(list));

        shadowOf(list).performItemClick(4);
        DetailActivity detail = open(all, DetailActivity.class);
        // The tapped row's channel reaches the detail screen as the serializable extra named
        // Channel.
        assertEquals("Dubai TV", ((Channel) detail.getIntent().getSerializableExtra("Channel")).getTitle());
    }

    @Test
    public void detailShowsTheFirstSatelliteAndUpClosesIt() {
        DetailActivity detail = detailOf(0);
        // Row 0 is Abu Dhabi TV; each label shows a prefix followed by the value from its first
        // satellite.
        assertEquals("Position: 7.0°W", text(detail, R.id.position_txt));
        assertEquals("Satellite: Nilesat 201", text(detail, R.id.satellite_txt));
        assertEquals("Beam EIRP: Wide", text(detail, R.id.beam_eirp_txt));
        assertEquals("Frequency: 11747 H", text(detail, R.id.frequency_txt));
        assertEquals("System: DVB-S2 8PSK MPEG-4", text(detail, R.id.system_txt));
        assertEquals("SR_FEC: 27500 3/4", text(detail, R.id.sr_fec_txt));
        assertEquals("Encription: Clear", text(detail, R.id.encription_txt));
        assertEquals("Packages: Free", text(detail, R.id.packages_txt));
        assertEquals("Lang: Arabic", text(detail, R.id.lang_txt));

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void addToFavoritesSavesAChannelOnce() {
        DetailActivity detail = detailOf(1);
        addToFavorites(detail);
        assertEquals(detail.getString(R.string.added_to_favorite), ShadowToast.getTextOfLatestToast());
        // A second add from the same screen finds the channel already saved, so it shows a
        // different toast and the file keeps a single entry.
        addToFavorites(detail);
        assertEquals(detail.getString(R.string.already_in_favorite), ShadowToast.getTextOfLatestToast());

        ArrayList<Channel> saved = Utils.readFile(detail, "favorite_channels.vaf");
        assertEquals(1, saved.size());
        assertEquals("Abu Dhabi Sports", saved.get(0).getTitle());
    }

    @Test
    public void favoriteChannelsListsTheSavedOnesOrSaysThereAreNone() {
        fromMenu(1, FavoriteChannelsActivity.class);
        // With nothing saved yet, opening favorites shows a toast instead of rows.
        assertEquals("No favorite channel", ShadowToast.getTextOfLatestToast());

        // Rows 10 and 6 are Sharjah TV and Sama Dubai, and the favorites list keeps them in the
        // order they were added.
        addToFavorites(detailOf(10));
        addToFavorites(detailOf(6));

        FavoriteChannelsActivity favorites = fromMenu(1, FavoriteChannelsActivity.class);
        ListView list = favorites.findViewById(R.id.favorite_channel_lv);
        assertEquals(Arrays.asList("Sharjah TV", "Sama Dubai"), titles(list));
        shadowOf(list).performItemClick(0);
        DetailActivity detail = open(favorites, DetailActivity.class);
        // Favorites open the same detail screen, here showing Sharjah TV's first satellite.
        assertEquals("Position: 7.0°W", text(detail, R.id.position_txt));
        assertEquals("Frequency: 11996 H", text(detail, R.id.frequency_txt));
    }

    @Test
    public void aboutShowsItsText() {
        AboutActivity about = fromMenu(2, AboutActivity.class);
        // The root of the about layout holds the app name and the about text as its first two
        // children.
        ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(1)).getText().toString());
    }
}
