/*
 * Stores a power type string for each of four slots, all starting as "陽気". Slots outside 0 to 3
 * throw.
 */
package com.zenlafen.zenlafen_mod.capability.BulletPowerType;

// IBulletPowerTypeのデフォルト実装
public class BulletPowerType implements IBulletPowerType {
    // 初期値
    private final String[] bulletPowerTypes = {"陽気","陽気","陽気","陽気"};

    @Override
    public String getBulletPowerType(int slot) {
        return bulletPowerTypes[slot];
    }

    @Override
    public void setBulletPowerType(int slot,String type) {
        bulletPowerTypes[slot]= type;
    }

    @Override
    public String[] getAll() {
        // Hands out the live array, not a copy.
        return bulletPowerTypes;
    }
}
