/*
 * Defines a throwable projectile with a synced colour, per-shot damage options and an optional
 * move, stop, move flight pattern. The firing code sets options through the setters before launch.
 * m_5790_ reads them when an entity is struck, and m_8119_ reads the timing fields while counting
 * tickCount on each call. Damage starts at 6, gains the shooter's light or dark power as chosen by
 * powerType, and is then scaled by the target's TemperamentCapability. m_146870_ is called after
 * an entity hit that passes the filters, after a non-entity hit when f_46443_ is false, at the end
 * of the pattern, and once tickCount passes ZenlaFen_Entities.bulletTimeMax().
 */
package com.zenlafen.zenlafen_mod.entity.bullet;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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

/**
 * With no setter called, a bullet deals 6 damage to any living target except its shooter, skips
 * the temperament step and runs no move-stop-move pattern.
 */
public class KunaiBullet extends ThrowableItemProjectile {
    // データシンクアクセスサー、色情報を同期
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(KunaiBullet.class, EntityDataSerializers.f_135028_);

    private boolean moveStopMove = false;

    /**
     * The bullet moves until tickCount reaches moveTime1, holds still for stopTime ticks, then
     * moves for moveTime2 ticks; speed and rotation, in degrees, shape the velocity it resumes
     * with.
     */
    private int moveTime1 = 0;
    private int stopTime = 0;
    private int moveTime2 = 0;
    private float speed = 0F;
    private float rotation = 0F;

    public static final TagKey<EntityType<?>> TOUHOU_TAG = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation("zenlafen", "touhou"));

    /**
     * When false, m_5790_ returns without damage for targets that ZenlaFen_Entities.isTouhouEntity
     * accepts; takeDamagePlayer does the same for Player targets.
     */
    private boolean takeDamageTouhou = true;
    private boolean takeDamagePlayer = true;
    /**
     * Only 陽気 (adds lightPower) and 陰気 (adds darkPower) change damage; null or any other string
     * adds nothing.
     */
    private String powerType = null;
    private int lightPower = 0;
    private int darkPower = 0;
    /**
     * Mu skips the capability lookup, None looks it up but leaves damage unchanged, and any other
     * value picks a slot to read.
     */
    private String temperament = "Mu";
    private String bulletType = "Kunai";

    /**
     * Incremented after the superclass tick, so the first call to m_8119_ sees 1.
     */
    public int tickCount;


    /**
     * Normalised velocity captured one tick before the stop; stays null if that tick never comes.
     */
    private Vec3 savedDirection = null;

    // コンストラクタ
    public KunaiBullet(EntityType<? extends KunaiBullet> entityType, Level world) {
        super((EntityType<? extends ThrowableItemProjectile>) entityType, world);
    }

    // 発射位置を指定するオーバーロードコンストラクタ
    public KunaiBullet(EntityType<? extends KunaiBullet> entityType, Level world, double x, double y, double z) {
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
        // Adds COLOR to f_19804_ with 0xFFFFFF after the superclass entries; setColor and getColor
        // rely on this entry.
        f_19804_.m_135372_(COLOR, 0xFFFFFF);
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
     * Call before tickCount reaches moveTime1 - 1, otherwise the direction capture is missed and
     * the resumed velocity falls back to (0,0,1).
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
        // After the superclass handler, filters run, damage is dealt and m_146870_ is called last;
        // each early return below skips that final call.
        super.m_5790_(result);
        Entity hitEntity = result.m_82443_();

        // ダメージ処理
        Entity shooter = this.m_19749_();
        // Compared by reference with the m_19749_() result; a null shooter matches no hit entity.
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
        // A non-living target takes no damage but still reaches m_146870_.
        if (hitEntity instanceof LivingEntity livingEntity) {
            // Example: powerType 陽気 with lightPower 4 makes 10 before scaling.
            float damege = 6f;
            if (powerType != null) {
                if ("陽気".equals(powerType)) {
                    damege += lightPower;
                }
                if ("陰気".equals(powerType)) {
                    damege += darkPower;
                }
            }
            // A one-element array lets the lambda below change the value, since a captured local
            // must be effectively final.
            final float[] finalDamege = new float[] {damege};
            if (!"Mu".equals(temperament)) {
                // A target without this capability runs nothing here and takes the unscaled
                // damage.
                livingEntity.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                    // None and any unrecognised string get slot 0; an unrecognised one still goes
                    // on to the lookup below.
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
                        // This local hides the temperament field inside the block; the field
                        // already chose the slot.
                        final int temperament = capT.getTemperament(slot);
                        final int temperamentPlus = capT.getEffectTemperamentPlus(slot);
                        final int temperamentMinus = capT.getEffectTemperamentMinus(slot);
                        // 対象の気性を元にダメージを計算
                        final int damegeTemperament = temperament + temperamentPlus + temperamentMinus;
                        // Sum to multiplier: -2 or less doubles, -1 gives 1.5 times, 0 keeps it, 1
                        // halves, 2 or more zeroes; 10 damage with a sum of -1 becomes 15.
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
            // A Player shooter gives m_269075_, another living shooter m_269333_, and a null or
            // non-living shooter m_269104_ with this bullet and null.
            if (shooter instanceof Player playerShooter) {
                livingEntity.m_6469_(m_269291_().m_269075_(playerShooter), finalDamege[0]);
            } else if (shooter instanceof LivingEntity livingShooter) {
                livingEntity.m_6469_(m_269291_().m_269333_(livingShooter), finalDamege[0]);
            } else {
                livingEntity.m_6469_(m_269291_().m_269104_(this, null), finalDamege[0]);
            }
        }

        // 弾丸の削除
        this.m_146870_();
    }


    // ヒット時に実行される処理
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        // Entity results are left to m_5790_, so this calls m_146870_ only for other hit types and
        // only while f_46443_ is false.
        if (!this.m_9236_().f_46443_ && result.m_6662_() != HitResult.Type.ENTITY) {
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

        // Example with moveTime1 10, stopTime 20, moveTime2 30: direction saved at tick 9,
        // velocity zeroed on ticks 10 to 29, set again at tick 30, and m_146870_ called from tick
        // 61.
        if (moveStopMove) {
            // 停止前の最後のティック
            if (tickCount == moveTime1 - 1) {
                // 現在の速度ベクトルを保持
                savedDirection = this.m_20184_().m_82541_(); // 正規化
            }

            // 停止区間
            if (tickCount >= moveTime1 && tickCount < moveTime1 + stopTime) {
                this.m_20256_(Vec3.f_82478_); // 速度をゼロ
                // This return also skips the end and bulletTimeMax checks for the whole stop
                // window.
                return;
            }

            // 停止終了後の動き
            if (tickCount == moveTime1 + stopTime) {
                // Reached when no direction was captured, for example with moveTime1 of 0 or 1,
                // where tickCount never equals moveTime1 - 1.
                if (savedDirection == null) {
                    savedDirection = new Vec3(0,0,1);
                }
                Vec3 direction = savedDirection;
                // The degrees are converted to radians for m_82524_, the result goes through
                // m_82490_ with speed, and the velocity is set only on this one tick.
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
            // Holds with or without the pattern, except during the stop window, which returns
            // earlier.
            this.m_146870_();
        }
    }
}
