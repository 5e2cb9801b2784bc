/*
 * Plain mutable holder for an int number, an int rating value and an open flag, each with a getter
 * and setter.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public class CardTestInfo {

    private int Tnum;
    private int Tratingbar;
    /**
     * Starts false, so the two-argument constructor always leaves the item closed unless setTopen
     * is called.
     */
    private boolean Topen=false;

    public CardTestInfo(int tnum, int tratingbar) {
        this.Tnum = tnum;
        this.Tratingbar = tratingbar;
    }

    /**
     * Same as the two-argument form but also sets the open flag directly.
     */
    public CardTestInfo(int tnum, int tratingbar, boolean topen) {
        this.Tnum = tnum;
        this.Tratingbar = tratingbar;
        this.Topen = topen;
    }

    public int getTnum() {
        return Tnum;
    }

    public void setTnum(int tnum) {
        Tnum = tnum;
    }

    public int getTratingbar() {
        return Tratingbar;
    }

    public void setTratingbar(int tratingbar) {
        Tratingbar = tratingbar;
    }

    public boolean isTopen() {
        return Topen;
    }

    public void setTopen(boolean topen) {
        Topen = topen;
    }
}
