/*
 * Declares every entity type of the mod in one Forge deferred register and adds two static queries
 * over them. Each registration passes a supplier, so its EntityType.Builder chain runs only when
 * the entity-type registry fires, not when this class loads. The shared order is:
 * register(eventBus), then the registry event, then any get() on a field, including the ones
 * inside isTouhouEntity. The thirteen MONSTER-category types are the spirit, the five fairies and
 * seven named characters. Everything else uses MISC, which keeps it outside the monster spawn
 * category.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.BigBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.CrystalBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.FlameBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.GrainBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.KnifeBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.KunaiBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.NormalBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyBlue;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyGreen;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyPurple;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyRed;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyYellow;
import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;
import com.zenlafen.zenlafen_mod.entity.maid.MaidFarmer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the deferred entity type registrations for the "zenlafen" namespace. Every
 * RegistryObject here resolves only after register has attached ENTITIES to the mod event bus and
 * the registry event has fired.
 */
public class ZenlaFen_Entities {
    /**
     * Read only through bulletTimeMax(). Nothing in this class assigns it again, so it stays at
     * 100.
     */
    private static int bulletTimeMax = 100;
    /**
     * The namespace string must match the mod id, because each name passed to register below
     * becomes "zenlafen:<name>" and save data and spawn commands refer to that id.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "zenlafen");

    /**
     * The first argument to register is the registry path and must stay unique in this register.
     * The same string is also passed to m_20712_. Changing either for an existing type breaks
     * references in saved worlds to the old id.
     */
    public static final RegistryObject<EntityType<PPointEntity>> P_POINT =
            ENTITIES.register("p_point", () -> EntityType.Builder.<PPointEntity>m_20704_(PPointEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20702_(15).m_20712_("p_point"));
    /**
     * Registered as MONSTER with a 1 by 1 m_20699_ value. The VengefulSpirit constructor matches
     * the factory shape EntityType.Builder expects (type, level).
     */
    public static final RegistryObject<EntityType<VengefulSpirit>> VENGEFULSPIRIT =
            ENTITIES.register("vengeful_spirit", () -> EntityType.Builder.<VengefulSpirit>m_20704_(VengefulSpirit::new, MobCategory.MONSTER)
                    .m_20699_(1.0f, 1.0f).m_20702_(8).m_20712_("vengeful_spirit"));
    /**
     * The bullet types from here on pass no value to m_20702_, so they keep the builder's default
     * for it. P_POINT (15) and the mobs (8 or 32) set it explicitly.
     */
    public static final RegistryObject<EntityType<GrainBullet>> GRAIN_BULLET =
            ENTITIES.register("grain_bullet", () -> EntityType.Builder.<GrainBullet>m_20704_(GrainBullet::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f).m_20712_("grain_bullet"));
    public static final RegistryObject<EntityType<SmallBullet>> SMALL_BULLET =
            ENTITIES.register("small_bullet", () -> EntityType.Builder.<SmallBullet>m_20704_(SmallBullet::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("small_bullet"));
    /**
     * The bullet sizes are graded by the floats given to m_20699_: grain 0.25, small 0.5, normal 1
     * and big 2. Aura, rice and crystal reuse 0.5, and knife and kunai reuse 1.
     */
    public static final RegistryObject<EntityType<NormalBullet>> NORMAL_BULLET =
            ENTITIES.register("normal_bullet", () -> EntityType.Builder.<NormalBullet>m_20704_(NormalBullet::new, MobCategory.MISC)
                    .m_20699_(1f, 1f).m_20712_("normal_bullet"));
    public static final RegistryObject<EntityType<BigBullet>> BIG_BULLET =
            ENTITIES.register("big_bullet", () -> EntityType.Builder.<BigBullet>m_20704_(BigBullet::new, MobCategory.MISC)
                    .m_20699_(2f, 2f).m_20712_("big_bullet"));
    public static final RegistryObject<EntityType<AuraBullet>> AURA_BULLET =
            ENTITIES.register("aura_bullet", () -> EntityType.Builder.<AuraBullet>m_20704_(AuraBullet::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("aura_bullet"));
    public static final RegistryObject<EntityType<RiceBullet>> RICE_BULLET =
            ENTITIES.register("rice_bullet", () -> EntityType.Builder.<RiceBullet>m_20704_(RiceBullet::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("rice_bullet"));
    public static final RegistryObject<EntityType<CrystalBullet>> CRYSTAL_BULLET =
            ENTITIES.register("crystal_bullet", () -> EntityType.Builder.<CrystalBullet>m_20704_(CrystalBullet::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("crystal_bullet"));
    public static final RegistryObject<EntityType<KnifeBullet>> KNIFE_BULLET =
            ENTITIES.register("knife_bullet", () -> EntityType.Builder.<KnifeBullet>m_20704_(KnifeBullet::new, MobCategory.MISC)
                    .m_20699_(1f, 1f).m_20712_("knife_bullet"));
    public static final RegistryObject<EntityType<KunaiBullet>> KUNAI_BULLET =
            ENTITIES.register("kunai_bullet", () -> EntityType.Builder.<KunaiBullet>m_20704_(KunaiBullet::new, MobCategory.MISC)
                    .m_20699_(1f, 1f).m_20712_("kunai_bullet"));
    /**
     * The laser uses the smallest pair here (0.25), the same as the grain bullet.
     * PeerlessSealBullet is the largest registered type at 4 by 4.
     */
    public static final RegistryObject<EntityType<NormalLaser>> NORMAL_LASER =
            ENTITIES.register("normal_laser", () -> EntityType.Builder.<NormalLaser>m_20704_(NormalLaser::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f).m_20712_("normal_laser"));
    public static final RegistryObject<EntityType<PeerlessSealBullet>> PEERLESS_SEAL_BULLET =
            ENTITIES.register("peerless_seal_bullet", () -> EntityType.Builder.<PeerlessSealBullet>m_20704_(PeerlessSealBullet::new, MobCategory.MISC)
                    .m_20699_(4f, 4f).m_20712_("peerless_seal_bullet"));
    public static final RegistryObject<EntityType<FlameBullet>> FLAME_BULLET =
            ENTITIES.register("flame_bullet", () -> EntityType.Builder.<FlameBullet>m_20704_(FlameBullet::new, MobCategory.MISC)
                    .m_20699_(1f, 1f).m_20712_("flame_bullet"));
    /**
     * DarkAura and Freeze are MISC types with a 2 by 2 m_20699_ value, the same as BIG_BULLET.
     */
    public static final RegistryObject<EntityType<DarkAura>> DARK_AURA =
            ENTITIES.register("dark_aura", () -> EntityType.Builder.<DarkAura>m_20704_(DarkAura::new, MobCategory.MISC)
                    .m_20699_(2f, 2f).m_20712_("dark_aura"));
    public static final RegistryObject<EntityType<Freeze>> FREEZE =
            ENTITIES.register("freeze", () -> EntityType.Builder.<Freeze>m_20704_(Freeze::new, MobCategory.MISC)
                    .m_20699_(2f, 2f).m_20712_("freeze"));
    /**
     * The five fairies differ only in class and id. Each is MONSTER, 0.5 by 1.4, with 8 passed to
     * m_20702_. All five are counted by isTouhouEntity.
     */
    public static final RegistryObject<EntityType<FairyBlue>> FAIRY_BLUE =
            ENTITIES.register("fairy_blue", () -> EntityType.Builder.<FairyBlue>m_20704_(FairyBlue::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.4f).m_20702_(8).m_20712_("fairy_blue"));
    public static final RegistryObject<EntityType<FairyGreen>> FAIRY_GREEN =
            ENTITIES.register("fairy_green", () -> EntityType.Builder.<FairyGreen>m_20704_(FairyGreen::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.4f).m_20702_(8).m_20712_("fairy_green"));
    public static final RegistryObject<EntityType<FairyPurple>> FAIRY_PURPLE =
            ENTITIES.register("fairy_purple", () -> EntityType.Builder.<FairyPurple>m_20704_(FairyPurple::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.4f).m_20702_(8).m_20712_("fairy_purple"));
    public static final RegistryObject<EntityType<FairyRed>> FAIRY_RED =
            ENTITIES.register("fairy_red", () -> EntityType.Builder.<FairyRed>m_20704_(FairyRed::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.4f).m_20702_(8).m_20712_("fairy_red"));
    public static final RegistryObject<EntityType<FairyYellow>> FAIRY_YELLOW =
            ENTITIES.register("fairy_yellow", () -> EntityType.Builder.<FairyYellow>m_20704_(FairyYellow::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.4f).m_20702_(8).m_20712_("fairy_yellow"));
    /**
     * The maids share the fairy dimensions and the value 8, but they are MISC. That keeps them out
     * of the MONSTER category, and isTouhouEntity does not list them.
     */
    public static final RegistryObject<EntityType<MaidFarmer>> MAID_FARMER =
            ENTITIES.register("maid_farmer", () -> EntityType.Builder.<MaidFarmer>m_20704_(MaidFarmer::new, MobCategory.MISC)
                    .m_20699_(0.5f, 1.4f).m_20702_(8).m_20712_("maid_farmer"));
    public static final RegistryObject<EntityType<MaidDelivery>> MAID_DELIVERY =
            ENTITIES.register("maid_delivery", () -> EntityType.Builder.<MaidDelivery>m_20704_(MaidDelivery::new, MobCategory.MISC)
                    .m_20699_(0.5f, 1.4f).m_20702_(8).m_20712_("maid_delivery"));
    /**
     * Reimu is MISC and is not matched by isTouhouEntity, even though it shares the value 32 with
     * the other named characters.
     */
    public static final RegistryObject<EntityType<Reimu>> REIMU =
            ENTITIES.register("reimu", () -> EntityType.Builder.<Reimu>m_20704_(Reimu::new, MobCategory.MISC)
                    .m_20699_(0.8f, 1.8f).m_20702_(32).m_20712_("reimu"));
    /**
     * Rumia and RumiaFriendly have the same sizes and the value 32 but are separate types. Only
     * RUMIA is MONSTER and only RUMIA is listed in isTouhouEntity, so a RumiaFriendly instance
     * returns false there.
     */
    public static final RegistryObject<EntityType<Rumia>> RUMIA =
            ENTITIES.register("rumia", () -> EntityType.Builder.<Rumia>m_20704_(Rumia::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.4f).m_20702_(32).m_20712_("rumia"));
    public static final RegistryObject<EntityType<RumiaFriendly>> RUMIA_FRIENDLY =
            ENTITIES.register("rumia_friendly", () -> EntityType.Builder.<RumiaFriendly>m_20704_(RumiaFriendly::new, MobCategory.MISC)
                    .m_20699_(0.5f, 1.4f).m_20702_(32).m_20712_("rumia_friendly"));
    public static final RegistryObject<EntityType<Cirno>> CIRNO =
            ENTITIES.register("cirno", () -> EntityType.Builder.<Cirno>m_20704_(Cirno::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.4f).m_20702_(32).m_20712_("cirno"));
    /**
     * The named characters from here to FLANDRE are all MONSTER with 32 passed to m_20702_. Their
     * m_20699_ pairs range from 0.5 by 1.4 (CIRNO) to 0.8 by 2.3 (MEIRIN).
     */
    public static final RegistryObject<EntityType<Meirin>> MEIRIN =
            ENTITIES.register("meirin", () -> EntityType.Builder.<Meirin>m_20704_(Meirin::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 2.3f).m_20702_(32).m_20712_("meirin"));
    public static final RegistryObject<EntityType<Patchouli>> PATCHOULI =
            ENTITIES.register("patchouli", () -> EntityType.Builder.<Patchouli>m_20704_(Patchouli::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 2.1f).m_20702_(32).m_20712_("patchouli"));
    public static final RegistryObject<EntityType<Sakuya>> SAKUYA =
            ENTITIES.register("sakuya", () -> EntityType.Builder.<Sakuya>m_20704_(Sakuya::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 2.2f).m_20702_(32).m_20712_("sakuya"));
    public static final RegistryObject<EntityType<Remilia>> REMILIA =
            ENTITIES.register("remilia", () -> EntityType.Builder.<Remilia>m_20704_(Remilia::new, MobCategory.MONSTER)
                    .m_20699_(0.7f, 1.6f).m_20702_(32).m_20712_("remilia"));
    public static final RegistryObject<EntityType<Flandre>> FLANDRE =
            ENTITIES.register("flandre", () -> EntityType.Builder.<Flandre>m_20704_(Flandre::new, MobCategory.MONSTER)
                    .m_20699_(0.7f, 1.6f).m_20702_(32).m_20712_("flandre"));

    /**
     * Must run once, on the mod event bus, before that bus fires registry events. If it is
     * skipped, the suppliers above never run and every get() on these fields fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }

    /**
     * Exposes the private value read-only to callers outside this class.
     */
    public static int bulletTimeMax() {
        return bulletTimeMax;
    }

    /**
     * The entity must be non-null, because m_6095_ is called on it straight away. This method also
     * calls get() on twelve fields, so it may only be used after registration has completed.
     */
    public static boolean isTouhouEntity(Entity entity) {
        EntityType<?> type = entity.m_6095_();
        // Compares by reference, which works because each RegistryObject resolves to a single
        // EntityType instance. The twelve matches are every MONSTER type except VENGEFULSPIRIT.
        // For example, a Cirno returns true at the second test, while a Reimu, a maid or a bullet
        // fails all twelve tests and returns false.
        return type == RUMIA.get() || type == CIRNO.get() || type == FAIRY_BLUE.get()
                || type == FAIRY_GREEN.get() || type == FAIRY_PURPLE.get() || type == FAIRY_RED.get()
                || type == FAIRY_YELLOW.get() || type == MEIRIN.get() || type == PATCHOULI.get()
                || type == SAKUYA.get() || type == REMILIA.get() || type == FLANDRE.get();
    }
}
