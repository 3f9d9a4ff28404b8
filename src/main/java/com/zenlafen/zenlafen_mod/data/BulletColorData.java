/*
 * Keeps a player's bullet type and colour settings as one JSON string under a single
 * persistent-data key: get parses that string into a JsonObject or builds defaults, and save
 * writes an object back as JSON.
 */
package com.zenlafen.zenlafen_mod.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.world.entity.player.Player;

public class BulletColorData {
    private static final String KEY = "touhou_bullet_color";
    private static final Gson GSON = new Gson();

    public static JsonObject get(Player player) {
        String json = player.getPersistentData().m_128461_(KEY);
        // An empty stored string yields four bullet slots with preset types and one shared colour
        // string; these defaults are not stored here, so they persist only once save is called.
        if (json.isEmpty()) {
            JsonObject obj = new JsonObject();

            obj.addProperty("bullet1_type", "Small_Bullet");
            obj.addProperty("bullet1_color", "#FF0000");

            obj.addProperty("bullet2_type", "Normal_Bullet");
            obj.addProperty("bullet2_color", "#FF0000");

            obj.addProperty("bullet3_type", "Big_Bullet");
            obj.addProperty("bullet3_color", "#FF0000");

            obj.addProperty("bullet4_type", "Aura_Bullet");
            obj.addProperty("bullet4_color", "#FF0000");

            return obj;
        }
        return GSON.fromJson(json, JsonObject.class);
    }

    public static void save(Player player, JsonObject obj) {
        String json = GSON.toJson(obj);
        player.getPersistentData().m_128359_(KEY, json);
    }

}
