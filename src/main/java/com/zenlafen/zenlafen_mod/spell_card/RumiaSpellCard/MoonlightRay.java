/*
 * Fires the Moonlight Ray pattern: one call to moonlightRay builds 64 SmallBullet entities aimed
 * over a sphere around the user, hands each to the level, then asks shootLasers for two
 * NormalLaser entities angled to either side. Two static per-UUID tick counters gate the volleys:
 * 20 ticks for bullets and 80 for lasers. Every caller shares these maps. onServerTick lowers both
 * counters by one at the end of each server tick, and onPlayerLogout drops a player's entries.
 */
package com.zenlafen.zenlafen_mod.spell_card.RumiaSpellCard;

import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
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
public class MoonlightRay {
    /**
     * Ticks left before the bullet volley may fire again, keyed by the UUID from m_20148_; 0 means
     * ready.
     */
    private static final Map<UUID, Integer> cooldown = new HashMap<>();
    /**
     * This counter is separate from the bullet one, so lasers can stay locked while bullets are
     * ready.
     */
    private static final Map<UUID, Integer> laserCooldown = new HashMap<>();

    // Настройка пуль
    private static final int color_cyan_bullet = Integer.parseInt(SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").color,16);
    /**
     * Together with the color above, these come from the cyan_bullet entry of
     * SpellcardData.MOONLIGHT_RAY and are read once at class load. The color string is parsed as
     * base 16, so a non-hex value fails class initialization.
     */
    private static final String temperament_cyan_bullet = SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").temperament;
    private static final String  power_cyan_bullet= SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").power;


    // Настройка лазеров
    private static final int color_cyan_laser =  Integer.parseInt(SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").color,16);
    private static final String temperament_cyan_laser = SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").temperament;
    private static final String  power_cyan_laser= SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").power;
    /**
     * Returns at once while the level's f_46443_ flag is set or while this user's bullet counter
     * is above zero. Otherwise it fires the volley, stores 20 in the counter and calls
     * shootLasers.
     */
    public static void moonlightRay (LivingEntity user) {
        Level world = user.m_9236_();
        if (world.f_46443_) return;


        UUID id = user.m_20148_();
        // Seeds both counters at 0 for a first-time user, so the get below finds a value and the
        // tick handler starts counting this UUID.
        cooldown.putIfAbsent(id, 0);
        laserCooldown.putIfAbsent(id, 0);

        Integer cooldownLeft = cooldown.get(id);
        if (cooldownLeft != null && cooldownLeft > 0) return;


        // Bullets and sound are produced only inside ifPresent. If the capability is absent,
        // nothing is fired, yet the 20-tick cooldown is still stored and lasers are still tried.
        user.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(statusCaps -> {
            // Statuses 5 and 6 are read once per volley and passed to every bullet through
            // userStatus.
            int lightPower = statusCaps.getStatus(5);
            int darkPower = statusCaps.getStatus(6);

            int samples = 64; // Количество пуль

            // Параметры "сферы"
            double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // Золотой угол

            for (int i = 0; i < samples; i++) {
                // y falls linearly from 1 at i = 0 to -1 at i = 63 in steps of 2/63, so the first
                // and last bullets point straight along the y axis.
                double y = 1 - (2.0 * i / (samples - 1)); // Распределяем по Y
                // This radius keeps each point on the unit sphere. For example, at i = 32, y = 1 -
                // 64/63 ≈ -0.016 and radius ≈ 0.9999.
                double radius = Math.sqrt(1 - y * y); // Радиус окружности для данного Y
                // The golden angle is about 2.39996 rad, roughly 137.5 degrees. Stepping theta by
                // it while y moves linearly spreads the 64 points evenly over the sphere, a
                // Fibonacci sphere.
                double theta = goldenAngle * i; // Угол сдвига по окружности

                double x = Math.cos(theta) * radius;
                double z = Math.sin(theta) * radius;

                // Направление полета
                Vec3 dir = new Vec3(x, y, z);

                // Учитываем поворот игрока
                Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-user.m_146909_()))
                        .m_82524_((float) Math.toRadians(-user.m_146908_()));

                SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), world);
                bullet.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), user.m_146908_(), user.m_146909_());
                // The direction has length 1, so all 64 bullets share the same factor of 1.5
                // wherever they sit on the sphere.
                bullet.m_20256_(rotatedDir.m_82490_(1.5D)); // Скорость пуль
                bullet.setColor(color_cyan_bullet);
                bullet.setTemperament(temperament_cyan_bullet);
                bullet.powerType(power_cyan_bullet);
                bullet.bulletType("Rumia");
                bullet.userStatus(lightPower, darkPower);
                bullet.m_5602_(user);
                world.m_7967_(bullet);
            }

            // The sound plays once per volley, after all 64 bullets, not once per bullet.
            user.m_9236_().m_5594_(null, user.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        });

        // Задаём задержку перезарядки
        cooldown.put(id, 20);

        // The 20-tick cooldown is already stored by this point. shootLasers checks only its own
        // 80-tick counter, so a user firing every tick gets lasers with every fourth volley.
        shootLasers(user);
    }

    /**
     * Treats a UUID with no entry as ready because of the null check, and stores 80 ticks after
     * each attempt.
     */
    private static void shootLasers(LivingEntity user) {
        Level world = user.m_9236_();
        if (world.f_46443_) return;

        UUID id = user.m_20148_();

        Integer laserCooldownLeft = laserCooldown.get(id);
        if (laserCooldownLeft != null && laserCooldownLeft > 0) return;

        // The angles are read once so both lasers share one base. The left laser is placed at yaw
        // - 30 and the right at yaw + 30.
        float baseYaw = user.m_146908_();
        float pitch = user.m_146909_();

        user.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(statusCaps -> {
            int lightPower = statusCaps.getStatus(5);
            int darkPower = statusCaps.getStatus(6);

            // Левый лазер (поворот влево)
            NormalLaser leftLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), world);
            leftLaser.setOwner(user);
            leftLaser.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), baseYaw - 30, pitch);
            // The right laser mirrors this with 20 in place of -20; the second argument is 60 for
            // both.
            leftLaser.setRotation(-20, 60);
            leftLaser.setColor(color_cyan_laser);
            leftLaser.setTemperament(temperament_cyan_laser);
            leftLaser.powerType(power_cyan_laser);
            leftLaser.userStatus(lightPower, darkPower);
            world.m_7967_(leftLaser);

            // Правый лазер (поворот вправо)
            NormalLaser rightLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), world);
            rightLaser.setOwner(user);
            rightLaser.m_7678_(user.m_20185_(), user.m_20188_(), user.m_20189_(), baseYaw + 30, pitch);
            rightLaser.setRotation(20, 60);
            rightLaser.setColor(color_cyan_laser);
            rightLaser.setTemperament(temperament_cyan_laser);
            rightLaser.powerType(power_cyan_laser);
            rightLaser.userStatus(lightPower, darkPower);
            world.m_7967_(rightLaser);
        });

        // This is stored even when the capability was missing and no laser was created.
        laserCooldown.put(id, 80); // 4 секунды перезарядки
    }


    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires for both START and END, so filtering on END lowers each counter
        // once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        // Values are clamped at 0, so a ready counter stays 0. Entries are never removed here,
        // only on logout.
        cooldown.replaceAll((uuid, value) -> Math.max(0, value - 1));
        laserCooldown.replaceAll((uuid, value) -> Math.max(0, value - 1)); // Обновляем кулдаун лазера
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping both entries means a player who returns starts with both counters ready.
        UUID id = event.getEntity().m_20148_();
        cooldown.remove(id);
        laserCooldown.remove(id);
    }
}
