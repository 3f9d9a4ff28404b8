/*
 * Contract for a magical power value and a cool-down value, each a plain int.
 */
package com.zenlafen.zenlafen_mod.capability.MagicalPower;

// IMagicalPowerの関数を定義
public interface IMagicalPower {
    // 魔力値と魔力回復時間の取得/設定
    int getMagicalPower();

    void setMagicalPower(int value);

    int getCoolDown();

    void setCoolDown(int value);
}
