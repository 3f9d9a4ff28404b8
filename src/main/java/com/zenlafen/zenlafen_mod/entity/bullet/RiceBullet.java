/*
 * Defines a throwable projectile that combines a synced colour, per-shot damage options, a Rumia
 * effect option and an optional move, stop, move flight pattern. Options are set through the
 * setters before launch. On an entity hit, m_5790_ starts from a base damage of 5, adds the power
 * bonus and scales the total by the target's TemperamentCapability. m_8119_ checks the timing
 * fields against a call counter. m_146870_ is called after an entity hit that clears the filters,
 * on a non-entity hit when f_46443_ is false, after the pattern's last phase, and past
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
import net.minecraft.world.phys.Vec3;

public class RiceBullet extends ThrowableItemProjectile {
    // データシンクアクセスサー、色情報を同期
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(RiceBullet.class, EntityDataSerializers.f_135028_);

    /**
     * Switched on only by moveStopMove(); until then m_8119_ just counts and checks the lifetime.
     */
    private boolean moveStopMove = false;

    /**
     * Phase lengths in ticks; speed scales the resumed velocity and rotation is an angle in
     * degrees applied to the saved direction.
     */
    private int moveTime1 = 0;
    private int stopTime = 0;
    private int moveTime2 = 0;
    private float speed = 0F;
    private float rotation = 0F;

    public static final TagKey<EntityType<?>> TOUHOU_TAG = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation("zenlafen", "touhou"));

    /**
     * When false, hits on entities that ZenlaFen_Entities.isTouhouEntity accepts return before
     * damage; takeDamagePlayer does the same for Player targets.
     */
    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * Mu skips the lookup; None reads the capability but changes nothing.
     */
    private String temperament = "Mu";
    private String bulletType = "Undifind";

    /**
     * Reads 1 on the first m_8119_ call, since it is incremented after the superclass tick.
     */
    public int tickCount;


    /**
     * Null until tick moveTime1 - 1; replaced by (0,0,1) at resume if still null.
     */
    private Vec3 savedDirection = null;

    // コンストラクタ
    public RiceBullet(EntityType<? extends RiceBullet> entityType, Level world) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, world);
    }

    // 発射位置を指定するオーバーロードコンストラクタ
    public RiceBullet(EntityType<? extends RiceBullet> entityType, Level world, double x, double y, double z) {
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
        // Initial colour 0xFF0000, unlike the 0xFFFFFF of the other bullets; setColor replaces it.
        f_19804_.m_135372_(COLOR, 0xFF0000);
    }

    // 弾丸の色を設定
    public void setColor(int color) {
        f_19804_.m_135381_(COLOR, color);
    }

    // 弾丸の色を取得
    public int getColor() {
        return f_19804_.m_135370_(COLOR);
    }

    /**
     * Must run before tickCount reaches moveTime1 - 1 for the current direction to be captured.
     */
    public void moveStopMove(int moveTime1, int stopTime, int moveTime2, float speed, float rotation) {
        this.moveStopMove = true;
        this.moveTime1 = moveTime1;
        this.stopTime = stopTime;
        this.moveTime2 = moveTime2;
        this.speed = speed;
        this.rotation = rotation;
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

    // ヒット時に実行される処理
    @Override
    protected void m_5790_(EntityHitResult result) {
        // The shooter and filter checks return before damage and before the closing m_146870_
        // call.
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
        // Non-living hits skip damage and effects but still end in m_146870_.
        if (hitEntity instanceof LivingEntity livingEntity) {
            // Example: 陽気 with lightPower 5 gives 10 before scaling.
            float damege = 5f;
            if (powerType != null) {
                if ("陽気".equals(powerType)) {
                    damege += lightPower;
                }
                if ("陰気".equals(powerType)) {
                    damege += darkPower;
                }
            }
            // Lambda captures must be effectively final, so the value lives in a one-element
            // array.
            final float[] finalDamege = new float[] {damege};
            if (!"Mu".equals(temperament)) {
                // No capability on the target means no scaling.
                livingEntity.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                    // None and unknown names map to 0; only None then skips the calculation, so an
                    // unknown name reads slot 0.
                    int slot = switch (temperament) {
                        default -> 0;
                        case "Getu" -> 1;
                        case "Ka" -> 2;
                        case "Sui" -> 3;
                        case "Moku" -> 4;
                        case "Kin" -> 5;
                        case "Do" -> 6;
                    };
                    // None以外のとき
                    if (!"None".equals(temperament)) {
                        // This local hides the field of the same name; the slot was chosen from
                        // the field above.
                        final int temperament = capT.getTemperament(slot);
                        final int temperamentPlus = capT.getEffectTemperamentPlus(slot);
                        final int temperamentMinus = capT.getEffectTemperamentMinus(slot);
                        // 対象の気性を元にダメージを計算
                        final int damegeTemperament = temperament + temperamentPlus + temperamentMinus;
                        // With 10 damage: a sum of -2 or less gives 20, -1 gives 15, 1 gives 5, 2
                        // or more gives 0, and 0 leaves 10.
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
            // Shooter type picks the source call; a null or non-living shooter uses m_269104_ with
            // this bullet and null.
            if (shooter instanceof Player playerShooter) {
                livingEntity.m_6469_(m_269291_().m_269075_(playerShooter), finalDamege[0]);
            } else if (shooter instanceof LivingEntity livingShooter) {
                livingEntity.m_6469_(m_269291_().m_269333_(livingShooter), finalDamege[0]);
            } else {
                livingEntity.m_6469_(m_269291_().m_269104_(this, null), finalDamege[0]);
            }
            // Runs after the damage call regardless of the final amount, adding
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

        // Entity hits are handled by m_5790_; here only other results with f_46443_ false lead to
        // m_146870_.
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
        tickCount++;

        // Example with moveTime1 5, stopTime 10, moveTime2 40: direction saved at tick 4, velocity
        // zeroed on ticks 5 to 14, relaunched at 15, m_146870_ called from tick 56.
        if (moveStopMove) {
            // 停止前の最後のティック
            if (tickCount == moveTime1 - 1) {
                // 現在の速度ベクトルを保持
                savedDirection = this.m_20184_().m_82541_(); // 正規化
            }

            // 停止区間
            if (tickCount >= moveTime1 && tickCount < moveTime1 + stopTime) {
                this.m_20256_(Vec3.f_82478_); // 速度をゼロ
                // Returning skips the pattern end and lifetime checks while stopped.
                return;
            }

            // 停止終了後の動き
            if (tickCount == moveTime1 + stopTime) {
                // Covers moveTime1 of 0 or 1, where the capture tick never matches.
                if (savedDirection == null) {
                    savedDirection = new Vec3(0,0,1);
                }

                Vec3 direction = savedDirection;
                // Degrees are converted to radians for m_82524_; the velocity is set only on this
                // resume tick.
                direction = direction.m_82524_((float) Math.toRadians(rotation));
                this.m_20256_(direction.m_82490_(speed));
            }

            // 終了処理
            if (tickCount > moveTime1 + stopTime + moveTime2) {
                this.m_146870_();
            }
        }

        // 一定時間で自動削除
        if (tickCount > ZenlaFen_Entities.bulletTimeMax()) {
            // Checked every tick except those in the stop window, which return earlier.
            this.m_146870_();
        }
    }
}
