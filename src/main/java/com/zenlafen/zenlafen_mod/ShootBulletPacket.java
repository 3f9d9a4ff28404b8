/*
 * Handles a client's request to shoot on the server: the queued work picks a bullet by the
 * player's selected type, spends magical power, spawns and sets up the bullet, and sends the new
 * values back to that player. Data flows from five player capabilities, read through nested
 * ifPresent lambdas, into the spawned entity, and a missing capability skips everything inside its
 * lambda. The static fields tem and shoot are written inside those lambdas and read after them, so
 * they carry state out of the closures and are shared by every call on the server. After a shot,
 * the player's spell-point soul decides which compatibility value grows.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.BigBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.NormalBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.item.Maroon.Maroon;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityCirnoToClientPacket;
import com.zenlafen.zenlafen_mod.network.Compatibility.SyncCompatibilityRumiaToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Has no instance fields, so the message carries no data; everything the server needs is read from
 * the sender's capabilities.
 */
public class ShootBulletPacket {
    /**
     * Magical power spent by types 1 to 4 in order. A shot needs mp at least the cost: mp 7 fires
     * type 1 (cost 5) and leaves 2, but cannot fire type 2 (cost 10). They are not final, so a
     * write to one changes the cost for every player.
     */
    public static int mpCost1=5;
    public static int mpCost2=10;
    public static int mpCost3=13;
    public static int mpCost4=8;
    /**
     * Static and shared by every player on the server. It is set from the shooter's soul just
     * before a bullet is spawned, so a bullet carries the temperament of its own shooter.
     */
    public static String tem="Mu";
    /**
     * Set to true only by the branches for types 1 to 4 that fired, and read after the capability
     * lambdas to decide on the compatibility gain.
     */
    public static boolean shoot=false;

    /**
     * Queues the work onto the server's main thread through enqueueWork. The queued lambda takes
     * the player from getSender, so it relies on the packet having come from a client.
     */
    public static void handle(ShootBulletPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 在服务器端执行
            ServerPlayer player = ctx.get().getSender();
            Level world = player.m_9236_();



            // Becomes true when any of hotbar slots 0 to 8 of f_35974_ holds a Maroon item. A
            // match then tags each fired bullet of types 1 to 4 with bulletType "Rumia".
            boolean darkness=false;
            for (int i = 0; i < 9; i++) { // 遍历快捷栏

                ItemStack stack = player.m_150109_().f_35974_.get(i); // 获取快捷栏的物品栈

                if(stack.m_41720_() instanceof Maroon) {
                   darkness=true ;
                }




            }
            // The look vector drives both the spawn point and the velocity. With offset 0.5 the
            // spawn moves half a unit along the look's x and z parts, so a look x of 1.0 gives
            // player x plus 0.5.
            Vec3 look = player.m_20154_();

            double offset = 0.5;

            // Built before the lambdas so every branch below can capture and configure its own
            // bullet.
            SmallBullet smallBullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), world);
            NormalBullet normalBullet = new NormalBullet(ZenlaFen_Entities.NORMAL_BULLET.get(), world);
            BigBullet bigBullet = new BigBullet(ZenlaFen_Entities.BIG_BULLET.get(), world);
            AuraBullet auraBullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), world);

            // Reset before the nested lambdas run. If any capability is missing, no branch runs,
            // shoot stays false, and compatibility does not change.
            shoot=false;
            tem="Mu";
            // The soul is mapped through temperamentOf, so a player without the spell-point
            // capability keeps "Mu".
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(spellPoint -> tem=temperamentOf(spellPoint.getSoul()));
            // This copy is needed because darkness is reassigned in the loop, and a lambda can
            // only capture locals that are effectively final.
            boolean finalDarkness = darkness;
            player.getCapability(BulletColorCapability.INSTANCE).ifPresent(bulletColor -> {
                // The selected type picks the branch below: 1 to 4 fire bullets, 5 fires the
                // laser, and any other value fires nothing and costs nothing.
                int type = bulletColor.getSelectedBulletType();
                player.getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(bulletPower -> {
                    // Power types are read zero-based while type starts at 1, so type 3 reads
                    // index 2.
                    String powerType = bulletPower.getBulletPowerType(type - 1);

                    player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(playerStatus->{
                        int lightPower= playerStatus.getStatus(5);
                        int darkPower= playerStatus.getStatus(6);

                        player.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(magicalPower -> {

                            // mp is read once. Since type holds one value, at most one branch
                            // below runs, and it subtracts its cost from this reading.
                            int mp = magicalPower.getMagicalPower();
                            // Type 1 spawns at m_20188_() minus 0.25 with the look vector scaled
                            // by 2.0. Types 2 to 4 follow the same steps with other heights,
                            // speeds, color slots and costs.
                            if (type ==1 &&mp >=mpCost1) {
                                // 发射子弹的逻辑

                                smallBullet.m_7678_(player.m_20185_() + look.f_82479_ * offset, player.m_20188_() - 0.25, player.m_20189_() + look.f_82481_ * offset, player.m_146908_(), player.m_146909_());
                                smallBullet.m_20256_(look.m_82490_(2.0));
                                player.getCapability(BulletColorCapability.INSTANCE).ifPresent(colorCap->{
                                    String hex = colorCap.getColor(0);
                                    // The stored color string has one leading character before its
                                    // hex digits, and substring(1) drops it. For example,
                                    // "#FF0000" parses to 16711680.
                                    int color = Integer.parseInt(hex.substring(1), 16);
                                    smallBullet.setColor(color);
                                });
                                smallBullet.m_5602_(player);
                                smallBullet.powerType(powerType);
                                smallBullet.userStatus(lightPower,darkPower);
                                smallBullet.setTemperament(tem);
                                if(finalDarkness){smallBullet.bulletType("Rumia");}
                                world.m_7967_(smallBullet);
                                player.m_9236_().m_5594_(null, player.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
                                // The reduced value is stored before the sync packet is built, so
                                // the client gets it; mp 7 minus cost 5 sends 2.
                                magicalPower.setMagicalPower(mp- mpCost1);
                                ServerPlayer serverPlayer = ctx.get().getSender();
                                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMagicalPowerPacket(magicalPower.getMagicalPower()));
                                shoot=true;


                            }
                            if (type ==2&&mp >=mpCost2) {
                                // Type 2 spawns 0.5 below m_20188_() and moves at 1.5 times the
                                // look vector, using color slot 1 and mpCost2.
                                normalBullet.m_7678_(player.m_20185_() + look.f_82479_ * offset, player.m_20188_() - 0.5, player.m_20189_() + look.f_82481_ * offset, player.m_146908_(), player.m_146909_());
                                normalBullet.m_20256_(look.m_82490_(1.5));
                                player.getCapability(BulletColorCapability.INSTANCE).ifPresent(colorCap->{
                                    String hex = colorCap.getColor(1);
                                    int color = Integer.parseInt(hex.substring(1), 16);
                                    normalBullet.setColor(color);
                                });
                                normalBullet.m_5602_(player);
                                normalBullet.powerType(powerType);
                                normalBullet.userStatus(lightPower,darkPower);
                                normalBullet.setTemperament(tem);
                                if(finalDarkness){normalBullet.bulletType("Rumia");}
                                world.m_7967_(normalBullet);
                                player.m_9236_().m_5594_(null, player.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
                                magicalPower.setMagicalPower(mp- mpCost2);
                                ServerPlayer serverPlayer = ctx.get().getSender();
                                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMagicalPowerPacket(magicalPower.getMagicalPower()));
                                shoot=true;
                            }
                            if (type ==3&&mp >=mpCost3) {
                                // Type 3 spawns a full 1.0 below m_20188_() at speed factor 1.5,
                                // reading color slot 2 and charging mpCost3 (13).
                                bigBullet.m_7678_(player.m_20185_() + look.f_82479_ * offset, player.m_20188_() - 1, player.m_20189_() + look.f_82481_ * offset, player.m_146908_(), player.m_146909_());
                                bigBullet.m_20256_(look.m_82490_(1.5));
                                player.getCapability(BulletColorCapability.INSTANCE).ifPresent(colorCap->{
                                    String hex = colorCap.getColor(2);
                                    int color = Integer.parseInt(hex.substring(1), 16);
                                    bigBullet.setColor(color);
                                });
                                bigBullet.m_5602_(player);
                                bigBullet.powerType(powerType);
                                bigBullet.userStatus(lightPower,darkPower);
                                bigBullet.setTemperament(tem);
                                if(finalDarkness){bigBullet.bulletType("Rumia");}
                                world.m_7967_(bigBullet);
                                player.m_9236_().m_5594_(null, player.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
                                magicalPower.setMagicalPower(mp- mpCost3);
                                ServerPlayer serverPlayer = ctx.get().getSender();
                                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMagicalPowerPacket(magicalPower.getMagicalPower()));
                                shoot=true;
                            }
                            if (type ==4&&mp >=mpCost4) {
                                // Type 4 uses type 2's height and type 1's speed factor of 2.0,
                                // with color slot 3 and cost mpCost4 (8).
                                auraBullet.m_7678_(player.m_20185_() + look.f_82479_ * offset, player.m_20188_() - 0.5, player.m_20189_() + look.f_82481_ * offset, player.m_146908_(), player.m_146909_());
                                auraBullet.m_20256_(look.m_82490_(2.0));
                                player.getCapability(BulletColorCapability.INSTANCE).ifPresent(colorCap->{
                                    String hex = colorCap.getColor(3);
                                    int color = Integer.parseInt(hex.substring(1), 16);
                                    auraBullet.setColor(color);
                                });
                                auraBullet.m_5602_(player);
                                auraBullet.powerType(powerType);
                                auraBullet.userStatus(lightPower,darkPower);
                                auraBullet.setTemperament(tem);
                                if(finalDarkness){auraBullet.bulletType("Rumia");}
                                world.m_7967_(auraBullet);
                                player.m_9236_().m_5594_(null, player.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.5F, 1.0F);
                                magicalPower.setMagicalPower(mp- mpCost4);
                                ServerPlayer serverPlayer = ctx.get().getSender();
                                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMagicalPowerPacket(magicalPower.getMagicalPower()));

                                shoot=true;
                            }
                            // Type 5 checks no magical power, charges nothing and leaves shoot
                            // false, so it never raises compatibility.
                            if (type ==5) {




                                // The laser takes the player as its owner and the fixed color
                                // 0xFFFF (65535) instead of a stored color slot.
                                NormalLaser laser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), world);
                                laser.setOwner(player);
                                laser.m_7678_(player.m_20185_() + look.f_82479_ * offset, player.m_20188_(), player.m_20189_() + look.f_82481_ * offset, player.m_146908_(), player.m_146909_());
                                laser.m_20256_(Vec3.f_82478_);

                                laser.setColor(0xFFFF); // 设置激光颜色
                                world.m_7967_(laser);

                                laser.m_20256_(look.m_82490_(0.1));
                                laser.setColor(0xFFFF); // 设置激光颜色
                                world.m_7967_(laser);

                                player.m_9236_().m_5594_(null, player.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 0.5F, 1.0F);

                            }





                        });

                    });



                });
            });
            // Runs only after a bullet was actually fired.
            if(shoot){
                // Each shot of types 1 to 4 adds 0.15 to the compatibility of the player's current
                // soul, so ten shots add about 1.5. Souls other than Rumia or Cirno gain nothing.
                player.getCapability(SpellPointCapability.INSTANCE).ifPresent(spellPoint -> {//加符卡亲密度
                    String soul = spellPoint.getSoul();

                        // 仅在玩家有相应的魂时增加相应魂的 compatibility 值
                        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(playerStatus -> {
                            // 获取当前新的compatibility值并设置
                            if ("Rumia".equals(soul)) {
                                // The new value is written first and then read back for the sync
                                // packet, so the client receives the updated total.
                                playerStatus.setCompatibilityRumia(playerStatus.getCompatibilityRumia() + 0.15f);
                                // 同步数据到客户端
                                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                                        new SyncCompatibilityRumiaToClientPacket(playerStatus.getCompatibilityRumia()));
                            }
                            if ("Cirno".equals(soul)) {
                                playerStatus.setCompatibilityCirno(playerStatus.getCompatibilityCirno() + 0.15f);
                                // 同步数据到客户端
                                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                                        new SyncCompatibilityCirnoToClientPacket(playerStatus.getCompatibilityCirno()));
                            }
                        });


                });}
        });
        // This runs right after queuing, so the packet is marked handled before the queued work
        // has run.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Maps a soul name to a temperament string. Null or any unlisted soul gives "Mu", because the
     * equals calls are made on the literals.
     */
    private static String temperamentOf(String soul) {
        if("Rumia".equals(soul)) return "Getu";
        if("Cirno".equals(soul)) return "Sui";
        if("Reimu".equals(soul)) return "Niti";
        return "Mu";
    }
}
