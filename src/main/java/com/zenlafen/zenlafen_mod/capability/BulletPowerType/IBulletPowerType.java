/*
 * Contract for reading and writing one power type string per slot.
 */
package com.zenlafen.zenlafen_mod.capability.BulletPowerType;

public interface IBulletPowerType {
    String getBulletPowerType(int slot);

    void setBulletPowerType(int slot,String type);

    String[] getAll();
}
