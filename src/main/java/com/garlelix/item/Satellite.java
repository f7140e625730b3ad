/*
 * Holds one satellite transmission entry as nine plain strings (position, satellite name,
 * beam/EIRP, frequency, system, symbol rate/FEC, encryption, packages, language), set through the
 * full constructor or the setters and read back through matching getters. No value is parsed or
 * checked, and the getter names match the ones DetailActivity calls on a channel's first
 * satellites element. It implements Serializable so instances can be written with Java
 * serialization.
 */
package com.garlelix.item;

import java.io.Serializable;

public class Satellite implements Serializable {

    /**
     * A fixed UID keeps data serialized earlier readable after compatible edits to the class;
     * changing it makes older serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5151003214307691510L;

    /**
     * All fields are raw text, kept exactly as given.
     */
    private String position;
    private String satellite;
    private String beam_eirp;
    private String frequency;
    private String system;
    private String sr_fec;
    private String encryption;
    private String packages;
    private String lang;

    /**
     * Leaves every field null; string concatenation later renders such a value as the text null.
     */
    public Satellite() {
    }

    /**
     * Every parameter is a String, so passing two arguments in the wrong order still compiles and
     * silently stores them in the wrong fields.
     */
    public Satellite(String position, String satellite, String beam_eirp, String frequency, String system, String sr_fec, String encryption, String packages, String lang) {
        this.position = position;
        this.satellite = satellite;
        this.beam_eirp = beam_eirp;
        this.frequency = frequency;
        this.system = system;
        this.sr_fec = sr_fec;
        this.encryption = encryption;
        this.packages = packages;
        this.lang = lang;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSatellite() {
        return satellite;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public String getBeam_eirp() {
        return beam_eirp;
    }

    public void setBeam_eirp(String beam_eirp) {
        this.beam_eirp = beam_eirp;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSr_fec() {
        return sr_fec;
    }

    public void setSr_fec(String sr_fec) {
        this.sr_fec = sr_fec;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
