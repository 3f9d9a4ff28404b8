/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zenlafen.zenlafen_mod.spell_card;

public class SakuyaSpellCard {

}
