/*
 * Stores the three flags as plain booleans, defaulting to notification true, compact UI false and
 * offhand item true.
 */
package com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting;

public class TouhouWorldSetting implements ITouhouWorldSetting {

    /**
     * These defaults stay in effect for any flag that TouhouWorldSettingProvider.deserializeNBT
     * does not overwrite.
     */
    private boolean notification = true;

    private boolean compactUI = false;

    private boolean offhandItem = true;

    @Override
    public boolean getNotification() {
        return notification;
    }

    @Override
    public void setNotification(boolean bool) {
        notification = bool;
    }

    @Override
    public boolean getCompactUI() {
        return compactUI;
    }

    @Override
    public void setCompactUI(boolean bool) {
        compactUI = bool;
    }

    @Override
    public boolean getOffhandItem() {
        return offhandItem;
    }

    @Override
    public void setOffhandItem(boolean bool) {
        offhandItem = bool;
    }

}
