/*
 * On right-click, the server fires a 20-block beam along the player's look direction. It draws a
 * particle trail and deals 4 damage, credited as a player attack, to each living entity except the
 * user that lies within a block of the beam. The client only returns the sided success result, and
 * the held stack is never changed.
 */
package com.zenlafen.zenlafen_mod.item;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MiniBaguaFurnaceItem extends Item {

    public MiniBaguaFurnaceItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            Vec3 start = player.m_146892_();
            Vec3 look = player.m_20154_();
            Vec3 end = start.m_82549_(look.m_82490_(20));

            level.m_45547_(new ClipContext(
                    start,
                    end,
                    ClipContext.Block.OUTLINE,
                    ClipContext.Fluid.NONE,
                    player
            ));

            // Flame trail along the line of sight
            for (int i = 0; i < 20; i++) {
                // The look vector has unit length, so point i sits i blocks ahead. Because i runs
                // from 0 to 19, the trail stops one block short of the 20-block end.
                Vec3 point = start.m_82549_(look.m_82490_(i));

                ((ServerLevel) level).m_8767_(
                        ParticleTypes.f_123810_,
                        point.f_82479_, point.f_82480_, point.f_82481_,
                        1,0,0,0,0
                );
            }

            // Box spans start to end, grown by 1 on every side; only entities within 1 block of
            // the line itself are kept.
            AABB box = new AABB(start, end).m_82400_(1.0);

            List<LivingEntity> targets =
                    level.m_6443_(LivingEntity.class, box,
                            e -> e != player && isNearLine(e, start, end)
                    );

            for (LivingEntity target : targets) {
                // Crediting the player makes deaths from this beam count as player kills for the
                // LivingDropsEvent handlers.
                target.m_6469_(level.m_269111_().m_269075_(player), 4.0f);
            }
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    /**
     * Grows the entity's box by 1 and reports a hit if the grown box contains the start point or
     * the start-to-end segment crosses it. For example, a box 0.8 blocks beside the beam is hit,
     * but one 1.5 blocks away is not.
     */
    private static boolean isNearLine(LivingEntity entity, Vec3 start, Vec3 end) {
        AABB hitBox = entity.m_20191_().m_82400_(1.0);
        return hitBox.m_82390_(start) || hitBox.m_82371_(start, end).isPresent();
    }
}
