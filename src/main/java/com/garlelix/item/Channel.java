/*
 * Serializable bean pairing a channel title with its satellite list; the tests pass it between
 * screens as an intent extra and read it back from the favorites file.
 */
package com.garlelix.item;

import java.io.Serializable;
import java.util.ArrayList;

public class Channel implements Serializable {

    private static final long serialVersionUID = 4375620419265833471L;

    private String title;
    private ArrayList<Satellite> satellites;

    public Channel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Satellite> getSatellites() {
        return satellites;
    }

    /**
     * The caller's list itself is stored, not a copy, so later changes to it show here.
     */
    public void setSatellites(ArrayList<Satellite> satellites) {
        this.satellites = satellites;
    }
}
