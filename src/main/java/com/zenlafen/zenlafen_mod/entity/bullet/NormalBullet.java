/*
 * Defines a throwable projectile with a synced colour and the same per-shot damage options as the
 * other bullets here, without any flight pattern. Setters configure it before launch. m_5790_
 * filters the struck entity and computes damage from a base of 13 plus the chosen power bonus. It
 * scales that damage by the target's TemperamentCapability, and for bulletType Rumia it adds two
 * 35-tick effects. m_8119_ only counts calls and calls m_146870_ once tickCount passes
 * ZenlaFen_Entities.bulletTimeMax().
 */
package com.zenlafen.zenlafen_mod.entity.bullet;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Defaults: no filtering beyond the shooter, no power bonus, temperament Mu (no scaling) and no
 * extra effects.
 */
public class NormalBullet extends ThrowableItemProjectile {
    // データシンクアクセスサー、色情報を同期
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(NormalBullet.class, EntityDataSerializers.f_135028_);

    public static final TagKey<EntityType<?>> TOUHOU_TAG = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation("zenlafen", "touhou"));

    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    /**
     * Compared with 陽気 and 陰気 only; null or anything else adds no bonus.
     */
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * Mu skips the capability entirely; None reads it but changes nothing.
     */
    private String temperament = "Mu";
    /**
     * Only Rumia is tested, in m_5790_; this default and any other value add nothing.
     */
    private String bulletType = "Undifind";

    /**
     * Private counter of m_8119_ calls, driving the lifetime check.
     */
    private int tickCount;

    // コンストラクタ
    public NormalBullet(EntityType<? extends NormalBullet> entityType, Level world) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, world);
    }

    // 発射位置を指定するオーバーロードコンストラクタ
    public NormalBullet(EntityType<? extends NormalBullet> entityType, Level world, double x, double y, double z) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, world);
        m_6034_(x, y, z);
    }

    // アイテムの設定
    @Override
    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Initial COLOR value 0xFFFFFF, written after the superclass entries; setColor and
        // getColor read and write this entry.
        f_19804_.m_135372_(COLOR, 0xFFFFFF);
    }

    // 弾丸の色を設定
    public void setColor(int color) {
        f_19804_.m_135381_(COLOR, color);
    }

    public void takeDamageTouhou(boolean bool) {
        takeDamageTouhou = bool;
    }
    public void takeDamagePlayer(boolean bool) {
        takeDamagePlayer = bool;
    }
    public void powerType(String string) {
        powerType = string;
    }
    public void userStatus(int lightPower,int darkPower) {
        this.lightPower = lightPower;
        this.darkPower = darkPower;
    }
    public void setTemperament(String string) {
        temperament = string;
    }
    public void bulletType(String string) {
        bulletType = string;
    }


    // 弾丸の色を取得
    public int getColor() {
        return f_19804_.m_135370_(COLOR);
    }

    // ヒット時に実行される処理
    @Override
    protected void m_5790_(EntityHitResult result) {
        // Every return before the end skips the final m_146870_ call: hits on the shooter and on
        // filtered targets reach neither damage nor that call.
        super.m_5790_(result);
        Entity hitEntity = result.m_82443_();

        // ダメージ処理
        Entity shooter = this.m_19749_();
        if (hitEntity == shooter) {
            return;
        }
        if (!takeDamageTouhou) {
            if (ZenlaFen_Entities.isTouhouEntity(hitEntity)) {
                return;
            }
        }
        if (!takeDamagePlayer) {
            if (hitEntity instanceof Player) {
                return;
            }
        }
        // Non-living entities skip damage and effects but still reach m_146870_.
        if (hitEntity instanceof LivingEntity livingEntity) {
            // Example: 陰気 with darkPower 3 gives 16 before temperament scaling.
            float damege = 13f;
            if (powerType != null) {
                if ("陽気".equals(powerType)) {
                    damege += lightPower;
                }
                if ("陰気".equals(powerType)) {
                    damege += darkPower;
                }
            }
            // Array holder because the lambda can only capture effectively final locals.
            final float[] finalDamege = new float[] {damege};
            if (!"Mu".equals(temperament)) {
                livingEntity.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                        // Each matching if overwrites slot; None and names matching none of them
                        // keep 0, and only None skips the calculation below.
                        int slot = 0;
                        if ("Getu".equals(temperament)) { slot = 1; }
                        if ("Ka".equals(temperament)) { slot = 2; }
                        if ("Sui".equals(temperament)) { slot = 3; }
                        if ("Moku".equals(temperament)) { slot = 4; }
                        if ("Kin".equals(temperament)) { slot = 5; }
                        if ("Do".equals(temperament)) { slot = 6; }
                    // None以外のとき
                    if (!"None".equals(temperament)) {
                        // Hides the temperament field for the rest of the block.
                        final int temperament = capT.getTemperament(slot);
                        final int temperamentPlus = capT.getEffectTemperamentPlus(slot);
                        final int temperamentMinus = capT.getEffectTemperamentMinus(slot);
                        // 対象の気性を元にダメージを計算
                        final int damegeTemperament = temperament + temperamentPlus + temperamentMinus;

                        // With 13 base damage: sum -2 gives 26, -1 gives 19.5, 0 keeps 13, 1 gives
                        // 6.5, 2 or more gives 0.
                        if (damegeTemperament <= -2) {
                            finalDamege[0] *= 2f;
                        }
                        if (damegeTemperament == -1) {
                            finalDamege[0] *= 1.5f;
                        }
                        if (damegeTemperament == 1) {
                            finalDamege[0] *= 0.5f;
                        }
                        if (damegeTemperament >= 2) {
                            finalDamege[0] = 0f;
                        }
                    }
                });
            }
            // Source chosen by shooter type; a null or non-living shooter falls to m_269104_ with
            // this bullet and null.
            if (shooter instanceof Player playerShooter) {
                livingEntity.m_6469_(this.m_269291_().m_269075_(playerShooter), finalDamege[0]);
            } else if (shooter instanceof LivingEntity livingShooter) {
                livingEntity.m_6469_(this.m_269291_().m_269333_(livingShooter), finalDamege[0]);
            } else {
                livingEntity.m_6469_(this.m_269291_().m_269104_(this, null), finalDamege[0]);
            }

            // Applied after the damage call even when the multiplier made it 0:
            // MobEffects.f_19610_ and TEMPERAMENT_DOWN_MOON for 35 ticks at amplifier 0.
            if ("Rumia".equals(bulletType)) {
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_,35,0));
                livingEntity.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(),35,0));
            }
        }

        // 弾丸の削除
        this.m_146870_();
    }

    // ヒット時に実行される処理
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        // Non-entity hits are removed on the server side only; entity hits are handled in m_5790_.
        if (!this.m_9236_().f_46443_ && !(result instanceof EntityHitResult)) {
            // 弾丸の削除
            this.m_146870_();
        }
    }

    public boolean m_20068_() {
        return true;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6060_() {
        return false;
    }

    // ティック処理
    @Override
    public void m_8119_() {
        super.m_8119_();

        // 一定時間で自動削除
        tickCount++;
        // Strict comparison, so m_146870_ is first called when tickCount equals bulletTimeMax() +
        // 1.
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) {
            this.m_146870_();
        }
    }
}
