/*
 * Declares the mod's mob effects as registry entries, pairing each registry name with the
 * constructor the registry calls to build that effect. Besides dark_side and
 * recovery_magical_power, there are seven up names and seven down names in matching pairs such as
 * temperament_up_water and temperament_down_water. For the water, tree, gold and sun pairs, both
 * classes write the same TemperamentCapability slot: the up class uses the plus setter with a
 * positive value, and the down class uses the minus setter with a negative one.
 */
package com.zenlafen.zenlafen_mod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred registry of all mod effects under the "zenlafen" namespace; entries are created
 * when the registry fires, not at class load.
 */
public class ZenlaFen_Effects {
    /**
     * Every entry below is created under the zenlafen namespace, so an effect's full id is
     * zenlafen: followed by its registry name, for example zenlafen:dark_side.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,"zenlafen");

    /**
     * Each registry name must be a lowercase path and distinct within EFFECTS, because it becomes
     * part of the effect's id.
     */
    public static final RegistryObject<MobEffect> DARK_SIDE = EFFECTS.register("dark_side", DarkSide::new);
    public static final RegistryObject<MobEffect> RECOVERYMAGICALPOWER = EFFECTS.register("recovery_magical_power", RecoveryMagicalPower::new);
    /**
     * Sun is backed by TemperamentNitiUp, which writes slot 0.
     */
    public static final RegistryObject<MobEffect> TEMPERAMENT_UP_SUN = EFFECTS.register("temperament_up_sun", TemperamentNitiUp::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_UP_MOON = EFFECTS.register("temperament_up_moon", TemperamentGetuUp::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_UP_FIRE = EFFECTS.register("temperament_up_fire", TemperamentKaUp::new);
    /**
     * Water, tree and gold are backed by TemperamentSuiUp, TemperamentMokuUp and TemperamentKinUp,
     * which write slots 3, 4 and 5 in that order.
     */
    public static final RegistryObject<MobEffect> TEMPERAMENT_UP_WATER = EFFECTS.register("temperament_up_water", TemperamentSuiUp::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_UP_TREE = EFFECTS.register("temperament_up_tree", TemperamentMokuUp::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_UP_GOLD = EFFECTS.register("temperament_up_gold", TemperamentKinUp::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_UP_DIRT = EFFECTS.register("temperament_up_dirt", TemperamentDoUp::new);
//マイナス補正
    public static final RegistryObject<MobEffect> TEMPERAMENT_DOWN_SUN = EFFECTS.register("temperament_down_sun", TemperamentNitiDown::new);
    /**
     * Each down name is paired with the up name of the same suffix; when renaming one, keep the
     * pair aligned.
     */
    public static final RegistryObject<MobEffect> TEMPERAMENT_DOWN_MOON = EFFECTS.register("temperament_down_moon", TemperamentGetuDown::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_DOWN_FIRE = EFFECTS.register("temperament_down_fire", TemperamentKaDown::new);
    /**
     * TemperamentSuiDown and TemperamentMokuDown write slots 3 and 4, the same as their up
     * counterparts, but store negative values, so amplifier 0 gives -1.
     */
    public static final RegistryObject<MobEffect> TEMPERAMENT_DOWN_WATER = EFFECTS.register("temperament_down_water", TemperamentSuiDown::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_DOWN_TREE = EFFECTS.register("temperament_down_tree", TemperamentMokuDown::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_DOWN_GOLD = EFFECTS.register("temperament_down_gold", TemperamentKinDown::new);
    public static final RegistryObject<MobEffect> TEMPERAMENT_DOWN_DIRT = EFFECTS.register("temperament_down_dirt", TemperamentDoDown::new);

}
