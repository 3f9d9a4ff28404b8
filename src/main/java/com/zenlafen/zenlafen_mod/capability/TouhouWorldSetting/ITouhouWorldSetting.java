/*
 * Contract for three per-holder on/off settings: notification, compact UI and offhand item, each
 * with a getter and a setter.
 */
package com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting;

public interface ITouhouWorldSetting {

    boolean getNotification();
    void setNotification(boolean bool);

    boolean getCompactUI();
    void setCompactUI(boolean bool);

    boolean getOffhandItem();
    void setOffhandItem(boolean bool);
}
