package com.zenlafen.zenlafen_mod.capability.PlayerStatus;

/**
 * Eight int status slots, indexed as listed below, plus two float values.
 */
public interface IPlayerStatus {

    /*
    [0]ルーミア
    [1]キャパ魔力値
    [2]キャパ魔法消費
    [3]キャパルーチカウント
    [4]キャパ魔力回復タイマー
    [5]紫
    [6]ルーミア闇中無効
    [7]魔力制限
     */
    int getStatus(int slot);

    void setStatus(int slot, int value);

    int[] getAll();

    // 有効化サブキャラの余力
    float getCompatibilityRumia();
    void setCompatibilityRumia(float value);
    float getCompatibilityCirno();
    void setCompatibilityCirno(float value);
}
