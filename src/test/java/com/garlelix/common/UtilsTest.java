/*
 * Unit tests for Utils.parseJson, which turns JSON text with single-quoted keys into channels.
 * They check that a channel missing a key is dropped while the rest still load, that blank
 * satellite fields come back filled from fixed sample sets, and that input which is not an array
 * yields an empty list rather than an error.
 */
package com.garlelix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlelix.item.Channel;
import com.garlelix.item.Satellite;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class UtilsTest {

    /**
     * Template for one complete satellite; the six %s slots fill position, satellite, beam_eirp,
     * frequency, system and sr_fec in that order, while encryption, packages and lang stay fixed.
     */
    private static final String SATELLITE = "{'position': '%s', 'satellite': '%s', 'beam_eirp': '%s', 'frequency': '%s', "
            + "'system': '%s', 'sr_fec': '%s', 'encryption': 'Clear', 'packages': 'Free', 'lang': 'Arabic'}";

    @Test
    public void aChannelLackingAKeyIsSkippedAndTheOthersLoad() {
        // The first entry's satellite has only a position and the second entry has no title, so
        // only the third, complete entry should survive.
        ArrayList<Channel> channels = Utils.parseJson("[{'title': 'Broken', 'satellites': [{'position': '7.0°W'}]}, {'satellites': []}, "
                + "{'title': 'Whole', 'satellites': [" + String.format(SATELLITE, "7.0°W", "Nilesat 201", "Wide", "11747 H", "DVB-S MPEG-2", "27500 3/4") + "]}]");

        assertEquals(1, channels.size());
        assertEquals("Whole", channels.get(0).getTitle());
        assertEquals("11747 H", channels.get(0).getSatellites().get(0).getFrequency());
    }

    @Test
    public void blankFieldsGetOneOfTheSampleValues() {
        Satellite satellite = Utils.parseJson("[{'title': 'Blank', 'satellites': [" + String.format(SATELLITE, "", "", "", "", "", "") + "]}]")
                .get(0).getSatellites().get(0);
        // Each field is checked against a pool or a pattern, since any value from the sample set
        // is accepted rather than one fixed pick.
        assertTrue(Arrays.asList("95.0°E", "12.5°W", "11.0°W", "16.0°E", "58.0°W", "68.5°E").contains(satellite.getPosition()));
        assertTrue(Arrays.asList("Badr 5", "Eutelsat Hot Bird 13D", "Nilesat 201", "Astra 1L").contains(satellite.getSatellite()));
        assertTrue(Arrays.asList("Wide", "Global", "Regional 38-40", "Middle East", "Europe Ku", "Ku").contains(satellite.getBeam_eirp()));
        assertTrue(satellite.getFrequency().matches("\\d+ [HV]"));
        assertTrue(satellite.getSystem().startsWith("DVB-S"));
        assertTrue(satellite.getSr_fec().matches("\\d+ \\d/\\d"));
        assertEquals("Clear", satellite.getEncryption());
    }

    @Test
    public void textThatIsNotAnArrayGivesNoChannels() {
        assertTrue(Utils.parseJson("{'title': 'Not a list'}").isEmpty());
    }
}
