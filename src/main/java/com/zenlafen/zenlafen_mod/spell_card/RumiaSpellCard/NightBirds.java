/*
 * Fires a multi-part sweeping pattern of AuraBullet pairs, advancing one step per call to
 * nightBirds. Three static per-UUID maps hold the shared state: a tick cooldown, a shot counter
 * that rises by 2 per call, and a part number that starts at 1. Odd parts sweep blue rows one way
 * and even parts sweep cyan rows the other way; once part 8 ends, the next call stores a 40-tick
 * cooldown. onServerTick counts that cooldown down each server tick, and onPlayerLogout clears all
 * three entries.
 */
package com.zenlafen.zenlafen_mod.spell_card.RumiaSpellCard;

import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class NightBirds {
    /**
     * While this is positive, each call resets the other two counters instead of firing.
     */
    private static final Map<UUID, Integer> cooldown = new HashMap<>();
    /**
     * Within a part this takes the values 0, 2, ..., 16, which gives nine firing calls per part.
     */
    private static final Map<UUID, Integer> shotCount = new HashMap<>();
    /**
     * Parts 1, 3, 5 and 7 fire blue rows, parts 2, 4, 6 and 8 fire cyan rows, and part 9 fires
     * nothing.
     */
    private static final Map<UUID, Integer> partCount = new HashMap<>();

    private static final int color_blue_bullet = Integer.parseInt(SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").color,16);
    /**
     * The blue settings feed the odd parts and the cyan settings below feed the even parts. Both
     * color strings are parsed as hex once at class load.
     */
    private static final String temperament_blue_bullet = SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").temperament;
    private static final String  power_blue_bullet= SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").power;


    private static final int color_cyan_bullet = Integer.parseInt(SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").color,16);
    private static final String temperament_cyan_bullet = SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").temperament;
    private static final String  power_cyan_bullet= SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").power;
    /**
     * Each call fires at most one step of the sweep, so the pattern unfolds across successive
     * calls, and the caller's call rate sets its pace.
     */
    public static void nightBirds (LivingEntity user) {
        Level world = user.m_9236_();
        if (world.f_46443_) return;


        UUID id = user.m_20148_();
        cooldown.putIfAbsent(id, 0);
        shotCount.putIfAbsent(id, 0);
        partCount.putIfAbsent(id, 1);
        Integer cooldownLeft = cooldown.get(id);
        Integer shots = shotCount.get(id);
        Integer partNumber = partCount.get(id);


        // The values cannot be null here because putIfAbsent just seeded them. A call during the
        // cooldown is the only path back to part 1, shot 0. If no call arrives before the cooldown
        // expires, the part stays at 9.
        if (cooldownLeft > 0) {
            shotCount.put(id, 0);
            partCount.put(id, 1);
            return;
        };


        // All firing and every counter update happen inside ifPresent, so without the capability a
        // call changes nothing.
        user.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(statusCaps -> {
            int lightPower = statusCaps.getStatus(5);
            int darkPower = statusCaps.getStatus(6);


            int samples = 16; // Угловой шаг — PI / samples

            // Параметры "сферы"
            double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // Золотой угол


            // Odd parts fire 5 rows with y = -1, -0.5, 0, 0.5 and 1, each row giving two bullets
            // one angular step apart, for 10 blue bullets per call.
            if (partNumber == 1 || partNumber == 3 || partNumber == 5 || partNumber == 7) {



                for (int i = 0; i < 5; i++) {
                    double y = (double) i / 2 - 1; // Распределяем по Y
                    // The angle is π/16 × shots + π/6: shots = 0 gives 30 degrees, and the last
                    // call (shots 16, partner 17) reaches π/6 + 17π/16 ≈ 221 degrees. An odd part
                    // therefore sweeps about 191 degrees with the angle increasing.
                    double x = Math.cos((Math.PI / samples) * shots + (Math.PI / 6));
                    double z = Math.sin((Math.PI / samples) * shots + (Math.PI / 6));
                    double x1 = Math.cos((Math.PI / samples) * (shots + 1) + (Math.PI / 6));
                    double z1 = Math.sin((Math.PI / samples) * (shots + 1) + (Math.PI / 6));

                    // Направление полета
                    Vec3 dir = new Vec3(x, y, z);
                    // x and z lie on the unit circle but y is added on top, so the vector is
                    // longer than 1 off the middle row. At y = ±1 its length is √2, and the 0.5
                    // factor gives about 0.71 instead of 0.5.
                    Vec3 dir1= new Vec3(x1, y, z1);

                    // Учитываем поворот игрока
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-user.m_146909_()))
                            .m_82524_((float) Math.toRadians(-user.m_146908_()));
                    Vec3 rotatedDir1 = dir1.m_82496_((float) Math.toRadians(-user.m_146909_()))
                            .m_82524_((float) Math.toRadians(-user.m_146908_()));

                    AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                    AuraBullet bullet1 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                    bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.5D)); // Скорость пуль
                    bullet.setColor(color_blue_bullet);
                    bullet.setTemperament(temperament_blue_bullet);
                    bullet.powerType(power_blue_bullet);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(user);
                    bullet.userStatus(lightPower, darkPower);
                    user.m_9236_().m_7967_(bullet);
                    bullet1.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                    bullet1.m_20256_(rotatedDir1.m_82490_(0.5D)); // Скорость пуль
                    bullet1.setColor(color_blue_bullet);
                    bullet1.setTemperament(temperament_blue_bullet);
                    bullet1.powerType(power_blue_bullet);
                    bullet1.bulletType("Rumia");
                    bullet1.m_5602_(user);
                    bullet1.userStatus(lightPower, darkPower);
                    user.m_9236_().m_7967_(bullet1);
                }
            }
            // Even parts fire 7 rows with y from -1 to 1 in steps of 1/3, two cyan bullets each,
            // for 14 per call.
            if (partNumber == 2 || partNumber == 4 || partNumber == 6 || partNumber== 8) {
                for (int i = 0; i < 7; i++) {
                    double y = (double) i / 3 - 1; // Распределяем по Y
                    // The angle is 5π/6 - π/16 × shots: it starts at 150 degrees and falls to
                    // about -41 degrees, the same sweep as the odd parts but in the opposite
                    // direction.
                    double x = Math.cos(-(Math.PI / samples) * shots + (5 * (Math.PI / 6)));
                    double z = Math.sin(-(Math.PI / samples) * shots + (5 * (Math.PI / 6)));
                    double x1 = Math.cos(-(Math.PI / samples) * (shots + 1) + (5 * (Math.PI / 6)));
                    double z1 = Math.sin(-(Math.PI / samples) * (shots + 1) + (5 * (Math.PI / 6)));

                    // Направление полета
                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 dir1= new Vec3(x1, y, z1);

                    // Учитываем поворот игрока
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-user.m_146909_()))
                            .m_82524_((float) Math.toRadians(-user.m_146908_()));
                    Vec3 rotatedDir1 = dir1.m_82496_((float) Math.toRadians(-user.m_146909_()))
                            .m_82524_((float) Math.toRadians(-user.m_146908_()));

                    AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                    AuraBullet bullet1 = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), user.m_9236_());
                    bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.5D)); // Скорость пуль
                    bullet.setColor(color_cyan_bullet);
                    bullet.setTemperament(temperament_cyan_bullet);
                    bullet.powerType(power_cyan_bullet);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(user);
                    bullet.userStatus(lightPower, darkPower);
                    user.m_9236_().m_7967_(bullet);
                    bullet1.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                    bullet1.m_20256_(rotatedDir1.m_82490_(0.5D)); // Скорость пуль
                    bullet1.setColor(color_cyan_bullet);
                    bullet1.setTemperament(temperament_cyan_bullet);
                    bullet1.powerType(power_cyan_bullet);
                    bullet1.bulletType("Rumia");
                    bullet1.m_5602_(user);
                    bullet1.userStatus(lightPower, darkPower);
                    user.m_9236_().m_7967_(bullet1);

                }
            }

            // For example, shots goes 0, 2, ..., 14, then 16. The call that sees 16 still fires,
            // then advances the part and resets shots to 0.
            if (shots>=15){
                partCount.put(id,partNumber+1);
                shotCount.put(id, 0);
            }else {
                shotCount.put(id, shots+2);
            }
            // This tests the part number read at the start of the call, so the call that finishes
            // part 8 stores no cooldown. The next call, with part 9, fires no bullets, raises
            // shots to 2 and stores 40 ticks.
            if (partNumber >=9){
                cooldown.put(id, 40);
            }
            // The sound plays on every call that gets this far, including the part 9 call that
            // fires nothing.
            user.m_9236_().m_5594_(null, user.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

        });


    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Filtering on END lowers the cooldown once per server tick. shotCount and partCount are
        // left untouched by the tick.
        if (event.phase != TickEvent.Phase.END) return;
        cooldown.replaceAll((uuid, value) -> Math.max(0, value - 1));
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing all three entries means a player who logs back in starts at part 1 with no
        // cooldown.
        UUID id = event.getEntity().m_20148_();
        cooldown.remove(id);
        shotCount.remove(id);
        partCount.remove(id);
    }
}
