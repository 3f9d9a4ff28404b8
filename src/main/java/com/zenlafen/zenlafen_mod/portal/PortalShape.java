/*
 * Measures a rectangular frame of the mod's frame block around a fire position and fills its
 * inside with portal blocks. The constructor picks a horizontal axis, then finds the frame's
 * bottom row, left column and lower-left corner, and counts the interior width and height from
 * them. Each step reads results of the one before, so the order must be kept. isValid checks the
 * size and that each interior cell is empty or fire, and createPortal writes portal blocks over
 * the same cells.
 */
package com.zenlafen.zenlafen_mod.portal;

import com.zenlafen.zenlafen_mod.block.GensokyoPortalBlock;
import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PortalShape {
    private final Level level;
    /**
     * Not final because findBottom may switch it from X to Z, and every later step reads the
     * switched value.
     */
    private Direction.Axis axis;

    /**
     * bottomLeft is the corner frame block, fBottom the bottom-row block just right of it, and
     * fLeft the left-column block just above the corner, or fBottom when none is found.
     */
    private final BlockPos bottomLeft;
    private final BlockPos fLeft;
    private final BlockPos fBottom;
    private final int width;
    private final int height;

    public PortalShape(Level level, BlockPos firePos) {
        this.level = level;

        boolean xFrame = isFrame(firePos.m_121945_(Direction.EAST)) || isFrame(firePos.m_121945_(Direction.WEST));
        boolean zFrame = isFrame(firePos.m_121945_(Direction.NORTH)) || isFrame(firePos.m_121945_(Direction.SOUTH));

        // With frame on both side pairs, or on neither, the axis falls back to X.
        if (xFrame && !zFrame) {
            axis = Direction.Axis.X;
        } else if (zFrame && !xFrame) {
            axis = Direction.Axis.Z;
        } else {
            axis = Direction.Axis.X;
        }

        this.fBottom = findBottom(firePos);
        this.fLeft = findLeft(firePos);
        this.bottomLeft = findBottomLeft(firePos);
        this.width = countWidth();
        this.height = countHeight();
    }

    private boolean isFrame(BlockPos pos) {
        return level.m_8055_(pos).m_60713_(ZenlaFen_Blocks.GENSOKYO_PORTAL_FRAME_BLOCK.get());
    }

    private BlockPos findBottomLeft(BlockPos firePos) {
        BlockPos pos = this.fBottom;
        Direction left = (axis == Direction.Axis.X) ? Direction.WEST : Direction.NORTH;
        pos = pos.m_121945_(left);
        System.out.println("BottomLeft: " + pos);
        return pos;
    }

    private BlockPos findBottom(BlockPos firePos) {
        BlockPos pos = firePos;


        // Sinks through any frame column under the fire, so pos ends on the lowest frame block in
        // it; with no frame below, pos stays at firePos.
        while (isFrame(pos.m_7495_())) {
            pos = pos.m_7495_();
        }


        Direction left = (axis == Direction.Axis.X) ? Direction.WEST : Direction.NORTH;
        Direction right = (axis == Direction.Axis.X) ? Direction.EAST : Direction.SOUTH;


        // A bottom block with no frame on either side along X implies a Z-aligned frame; Z is
        // never switched back.
        if (!isFrame(pos.m_121945_(left)) && !isFrame(pos.m_121945_(right))) {

            if (axis == Direction.Axis.X) {
                axis = Direction.Axis.Z;
            }
        }

        left = (axis == Direction.Axis.X) ? Direction.WEST : Direction.NORTH;


        // Stops beside the left column, whose bottom block has frame above: with that column at L,
        // pos ends at L+1.
        while (isFrame(pos.m_121945_(left)) && !isFrame(pos.m_121945_(left).m_7494_())) {
            pos = pos.m_121945_(left);
        }

        System.out.println("Bottom: " + pos);
        return pos;
    }

    private BlockPos findLeft(BlockPos firePos) {
        BlockPos pos = fBottom;
        Direction left = (axis == Direction.Axis.X) ? Direction.WEST : Direction.NORTH;

        if (isFrame(pos.m_121945_(left).m_7494_())) {
            pos = pos.m_121945_(left).m_7494_();
            System.out.println("Left: " + pos);
            return pos;
        }
        return pos;
    }

    private int countWidth() {
        int count = 0;
        Direction right = (axis == Direction.Axis.X) ? Direction.EAST : Direction.SOUTH;

        // Example: columns at L=0 and R=3; offsets 0 and 1 from fBottom have air above, offset 2
        // lies under the right column, so width is 2.
        while (isFrame(fBottom.m_5484_(right, count)) && !isFrame(fBottom.m_5484_(right, count).m_7494_())) {
            count++;
        }
        System.out.println("Width: " + count);
        return count;
    }

    private int countHeight() {
        int count = 0;
        Direction right = (axis == Direction.Axis.X) ? Direction.EAST : Direction.SOUTH;


        // Example: bottom row at y=0, top at y=4; fLeft is y=1, rows 1 to 3 have nothing to the
        // right, y=4 meets the top row, so height is 3.
        while (isFrame(fLeft.m_6630_(count)) && !isFrame(fLeft.m_6630_(count).m_121945_(right))) {
            count++;
        }
        System.out.println("Height: " + count);
        return count;
    }

    public boolean isValid() {
        // The smallest interior accepted is 2 wide by 3 tall.
        if (width < 2 || height < 3) return false;

        Direction right = (axis == Direction.Axis.X) ? Direction.EAST : Direction.SOUTH;


        for (int x = 1; x <= width; x++) {
            for (int y = 1; y <= height; y++) {
                BlockPos inside = bottomLeft
                        .m_5484_(right, x)
                        .m_6630_(y);




                if (!(level.m_8055_(inside).m_60795_() || level.m_8055_(inside).m_60713_(Blocks.f_50083_) || level.m_8055_(inside).m_60713_(ZenlaFen_Blocks.GENSOKYO_FIRE_BLOCK.get())  )) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes without any check, replacing whatever fills the interior; call isValid first for the
     * size and contents check to apply.
     */
    public void createPortal() {
        Direction right = (axis == Direction.Axis.X) ? Direction.EAST : Direction.SOUTH;
        Direction facing = (axis == Direction.Axis.X) ? Direction.NORTH : Direction.EAST;

        BlockState portalState = ZenlaFen_Blocks.GENSOKYO_PORTAL_BLOCK.get().m_49966_()
                .m_61124_(GensokyoPortalBlock.FACING, facing);

        for (int x = 1; x <= width; x++) {
            for (int y = 1; y <= height; y++) {
                BlockPos portalPos = bottomLeft
                        .m_5484_(right, x)
                        .m_6630_(y);
                level.m_7731_(portalPos, portalState, 3);
            }
        }
    }
}
