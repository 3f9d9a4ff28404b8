/*
 * A collectible point entity that drifts, is pulled toward a nearby player, and grants rewards on
 * touch. Each tick it slows its velocity, adds a pull toward the nearest player within range,
 * moves, and then checks for a touching player. The first touching player gets spell points,
 * magical power, status 0 and soul-based compatibility, each raised through its capability and
 * synced to that player by a packet. The entity removes itself on pickup or after a fixed
 * lifetime, and it neither syncs nor saves any extra data.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.IMagicalPower;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.IPlayerStatus;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.ISpellPoint;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityCirnoToClientPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityRumiaToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncPointPacket;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class PPointEntity extends Entity {
    /**
     * Ticks lived since this instance was created; it drives the 1200-tick lifetime. It is not
     * written to save data, so a reloaded point starts counting again from 0.
     */
    private int age=0;
    public PPointEntity(EntityType<? extends PPointEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        age++;

        // 減速（微風）
        this.m_20256_(this.m_20184_().m_82490_(0.98));

        // 吸引範囲
        Player nearest = this.m_9236_().m_45930_(this, 15.0);
        if (nearest != null) {
            double dx = nearest.m_20185_() - this.m_20185_();
            // Aims at a point half the eye height above the player's feet, so the point heads for
            // the body rather than the ground.
            double dy = nearest.m_20186_() + nearest.m_20192_() * 0.5 - this.m_20186_();
            double dz = nearest.m_20189_() - this.m_20189_();
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            if (dist < 6.0) {
                // The pull grows as the gap closes. At dist 3: 2.5 - 0.5 = 2.0, squared gives 4.0,
                // and times 0.1 adds 0.4 per tick along the unit direction. Just inside 6 it adds
                // about 0.225, and near 0 about 0.625.
                double strength = 2.5 - dist / 6.0;
                strength *= strength;

                this.m_20256_(this.m_20184_().m_82520_(
                        dx / dist * strength * 0.1,
                        dy / dist * strength * 0.1,
                        dz / dist * strength * 0.1
                ));
            }
        }

        // 移動
        this.m_6478_(MoverType.SELF, this.m_20184_());

        // 拾取（長押し無効・1回でOK）
        List<Player> nearby = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(0.3));
        if (!nearby.isEmpty()) {
            // Only the first player in the list is rewarded. Discarding in the same tick keeps a
            // second player, or a later tick, from collecting it again.
            Player p = nearby.get(0);
            onPickup(p);
            this.m_146870_();
        }
        // 20 * 60 = 1200 ticks, one minute at 20 ticks per second.
        if (age >= 20 * 60) {
            this.m_146870_();
        }

    }

    /**
     * Each reward is applied only if the player has that capability. Packets go out only when the
     * player is a ServerPlayer, and each carries the value read after the increment.
     */
    private void onPickup(Player player){
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap->{
            cap.setPoint(cap.getPoint()+1);
            if(player instanceof ServerPlayer serverPlayer){
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(()->serverPlayer),new SyncPointPacket(cap.getPoint()));
            }
        });
        player.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(cap->{
            cap.setMagicalPower(cap.getMagicalPower()+5);
            if(player instanceof ServerPlayer serverPlayer){
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(()->serverPlayer),new SyncMagicalPowerPacket(cap.getMagicalPower()));
            }
        });
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            cap.setStatus(0,cap.getStatus(0)+1);
            if(player instanceof ServerPlayer serverPlayer){
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(()->serverPlayer),new SyncPlayerStatusToClientPacket(0,cap.getStatus(0)));
            }
            // Compatibility depends on the soul string from the spell point capability. Only
            // "Rumia" or "Cirno" adds 0.1, to the matching field, and any other soul changes
            // nothing here.
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap1->{
                String soul = cap1.getSoul();
                if(player instanceof ServerPlayer serverPlayer){
                    if("Rumia".equals(soul)){
                        cap.setCompatibilityRumia(cap.getCompatibilityRumia()+0.1f);
                        NetworkHandler.INSTANCE.send(
                                PacketDistributor.PLAYER.with(()->serverPlayer),
                                new SyncCompatibilityRumiaToClientPacket(cap.getCompatibilityRumia())
                        );
                    }
                    if("Cirno".equals(soul)){
                        cap.setCompatibilityCirno(cap.getCompatibilityCirno()+0.1f);
                        NetworkHandler.INSTANCE.send(
                                PacketDistributor.PLAYER.with(()->serverPlayer),
                                new SyncCompatibilityCirnoToClientPacket(cap.getCompatibilityCirno())
                        );
                    }
                }
            });
        });
    }

    /**
     * With no synced data and empty save and load hooks, nothing beyond the base entity state
     * persists.
     */
    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}
