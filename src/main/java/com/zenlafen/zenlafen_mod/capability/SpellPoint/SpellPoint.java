/*
 * Holds one holder's spell data in five mutable fields and converts it to and from a CompoundTag
 * under five fixed keys. saveNBT and loadNBT must therefore use the same key names and value
 * types. copyFrom overwrites every field from another instance, so state can move between two
 * objects of this class.
 */
package com.zenlafen.zenlafen_mod.capability.SpellPoint;

import net.minecraft.nbt.CompoundTag;

public class SpellPoint implements ISpellPoint {

    /**
     * Starts as the four-letter text "Null", not a null reference, so getSoul returns a non-null
     * string until something replaces it.
     */
    private String soul = "Null";
    private int spellPoint = 0;
    private int spellGauge = 0;
    private int point = 0;
    private int spellSlot = 0;

    /**
     * Builds a fresh tag on each call. These key strings are the ones loadNBT reads back, so
     * renaming one here breaks loading of previously saved data.
     */
    public CompoundTag saveNBT() {
        CompoundTag tag = new CompoundTag();

        tag.m_128359_("Soul", soul);
        tag.m_128405_("SpellPoint", spellPoint);
        tag.m_128405_("SpellGauge", spellGauge);
        tag.m_128405_("Point", point);
        tag.m_128405_("SpellSlot", spellSlot);

        return tag;
    }

    /**
     * Reverse of saveNBT: overwrites all five fields from the tag, without checking for each key
     * first.
     */
    public void loadNBT(CompoundTag tag) {
        soul = tag.m_128461_("Soul");
        spellPoint = tag.m_128451_("SpellPoint");
        spellGauge = tag.m_128451_("SpellGauge");
        point = tag.m_128451_("Point");
        spellSlot = tag.m_128451_("SpellSlot");

    }

    /**
     * Copies the fields one by one. The soul string object is shared, which does no harm because
     * Java strings are immutable.
     */
    public void copyFrom(SpellPoint source) {
        this.soul = source.soul;
        this.spellPoint = source.spellPoint;
        this.spellGauge = source.spellGauge;
        this.point = source.point;
        this.spellSlot = source.spellSlot;
    }

    @Override
    public String getSoul() {
        return soul;
    }

    @Override
    public void setSoul(String soul) {
        this.soul = soul;
    }

    @Override
    public int getSpellPoint() {
        return spellPoint;
    }

    @Override
    public void setSpellPoint(int spellPoint) {
        this.spellPoint = spellPoint;
    }

    @Override
    public int getSpellGauge() {
        return spellGauge;
    }

    @Override
    public void setSpellGauge(int spellGauge) {
        this.spellGauge = spellGauge;
    }

    @Override
    public int getPoint() {
        return point;
    }

    @Override
    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public int getSpellSlot() {
        return spellSlot;
    }

    @Override
    public void setSpellSlot(int spellSlot) {
        this.spellSlot = spellSlot;
    }

}
