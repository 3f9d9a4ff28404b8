/*
 * Implements a thrown projectile that damages a living entity it touches and can follow a move,
 * stop and relaunch schedule. Its colour lives in one entity data entry, so setColor, getColor and
 * the stop phase of m_8119_ all share that value. The damage filters, power bonus and schedule are
 * plain fields set by public methods and read only when m_5790_ or m_8119_ runs, so they must be
 * set before the hit or tick they affect. m_8119_ counts its own calls in tickCount2 and calls
 * m_146870_ once the schedule ends or, for unscheduled bullets, once
 * ZenlaFen_Entities.bulletTimeMax() is passed.
 */
package com.zenlafen.zenlafen_mod.entity;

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

public class AuraBullet extends ThrowableItemProjectile {

    /**
     * Integer entry registered through SynchedEntityData for this class; m_8097_ gives it 0xFFFFFF
     * as its first value, setColor and the stop phase overwrite it, and getColor reads it back.
     */
    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(AuraBullet.class, EntityDataSerializers.f_135028_);

    public AuraBullet(EntityType<? extends AuraBullet> type, Level world) {
        super(type, world);
    }

    public AuraBullet(EntityType<? extends AuraBullet> type, Level world, double x, double y, double z) {
        super(type, world);
        this.m_6034_(x, y, z);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COLOR, 0xFFFFFF);
    }

    public void setColor(int rgb) {
        this.f_19804_.m_135381_(COLOR, rgb);
    }

    /**
     * Schedule read by m_8119_: the three times are counts of m_8119_ calls, speed scales the
     * relaunch direction and rotation is in degrees, converted to radians before m_82524_.
     */
    private boolean willStopMove=false;
    private int moveTime1=0;
    private int stopTime=0;
    private int Color=0;
    private int moveTime2=0;
    private float speed=0;
    private float rotation=0;

    /**
     * Turns on scheduled mode for good, which also stops the bulletTimeMax() limit from applying.
     * m_8119_ matches the relaunch tick by equality, so a call made after tick moveTime1+stopTime
     * means no relaunch, and the end check fires on the next tick.
     */
    public void moveStopMove(int moveTime1, int stopTime,int Color, int moveTime2, float speed,float rotation) {
        this.willStopMove=true;
        this.moveTime1=moveTime1;
        this.stopTime=stopTime;
        this.Color=Color;
        this.moveTime2=moveTime2;
        this.speed=speed;
        this.rotation=rotation;
    }

    // touhou 実装用 ↓
    public static final TagKey<EntityType<?>> TOUHOU_TAG =
            TagKey.m_203882_(
                    Registries.f_256939_,
                    new ResourceLocation("zenlafen", "touhou")
            );
    private boolean takeDamageTouhou = true;

    public void takeDamageTouhou(boolean take) {
        this.takeDamageTouhou = take;
    }
    private boolean takeDamagePlayer = true;

    public void takeDamagePlayer(boolean take) {
        this.takeDamagePlayer = take;
    }

    private String powerType = null;
    public void powerType(String powerType) {
        this.powerType = powerType;
    }
    private int lightPower = 0;
    private int darkPower = 0;
    public void userStatus(int lightPower, int darkPower) {
        this.lightPower = lightPower;
        this.darkPower = darkPower;
    }



    // touhou 実装用 ↑

    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // Hitting the owner returns before any damage and before the closing m_146870_ call, as do
        // the two filters below.
        if (target == owner) return;

        // touhou処理
        if (!takeDamageTouhou && ZenlaFen_Entities.isTouhouEntity(target)) {
            return;
        }
        if (!takeDamagePlayer && target instanceof Player) {
            return;
        }

        if (target instanceof LivingEntity living) {
            // Base 9 plus at most one power, since the two strings differ: powerType "陽気" with
            // lightPower 5 gives 14, a null or other powerType leaves 9, and a negative power
            // lowers it.
            float damage =  9.0f;
            if (powerType != null) {
                if ("陽気".equals(powerType)) {
                    damage = damage +(float)lightPower;
                }
                if ("陰気".equals(powerType)) {
                    damage = damage + (float)darkPower;
                }
            }
            // Player is tested first because a Player also matches LivingEntity; a null or
            // non-living owner falls through to the last branch.
            if (owner instanceof Player player) {
                living.m_6469_(this.m_269291_().m_269075_(player),damage);
            } else if (owner instanceof LivingEntity mob) {
                living.m_6469_(this.m_269291_().m_269333_(mob),damage);
            } else {
                living.m_6469_(this.m_269291_().m_269104_(this, null),damage);
            }
        }

        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal happens only on the server; the client copy goes away when the server removes
        // it. Entity hits decide their own removal.
        if (!this.m_9236_().f_46443_ && !(result instanceof EntityHitResult)) {
            this.m_146870_();
        }
    }

    //重力無効
    @Override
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

    private Vec3 savedDirection=null;
    private int tickCount2=0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        tickCount2++;

        if(willStopMove) {
            // tickCount2 is raised before these checks, so its first value here is 1; with
            // moveTime1 of 0 or 1 this never matches and savedDirection stays null.
            if (tickCount2 == moveTime1-1){
                Vec3 vel = this.m_20184_();
                savedDirection=vel.m_82541_();//停止直前の方向
            }
            // With moveTime1=10, stopTime=20, moveTime2=30, calls 10 to 29 zero the velocity and
            // write Color into COLOR, then return early; COLOR keeps Color after the stop ends.
            if(tickCount2 >= moveTime1 && tickCount2 < moveTime1 + stopTime) {
                this.m_20256_(Vec3.f_82478_);
                this.f_19804_.m_135381_(COLOR, Color);
                return;
            }
            else if(tickCount2 == moveTime1 + stopTime) {
                // Call 30 in that example: the fallback (0,0,1) covers a direction that was never
                // captured, then the direction is turned by rotation and scaled by speed.
                if (savedDirection == null) {
                    savedDirection = new Vec3(0, 0, 1);
                }
                //回転
                Vec3 dir= savedDirection;
                dir=dir.m_82524_((float) Math.toRadians(rotation));
                //加速発射
                this.m_20256_(dir.m_82490_(speed));
            }
            // Call 61 in that example, the first one past 10+20+30.
            if(tickCount2 > moveTime1 + stopTime+moveTime2) {
                this.m_146870_();
                return;
            }
        }
        else{
            // Only unscheduled bullets use the shared lifetime limit.
            if (tickCount2 > ZenlaFen_Entities.bulletTimeMax()) {
                this.m_146870_();
            }
        }

    }
}
