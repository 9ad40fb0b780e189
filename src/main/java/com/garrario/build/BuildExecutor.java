package com.garrario.build;

import com.smartbuildlib.api.FillStyle;
import com.smartbuildlib.api.Selection;
import com.smartbuildlib.api.SelectionMode;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Orchestrates the build process.
 * Determines build mode by player game mode (Creative vs Survival).
 *
 * Block placement rules by selection mode and fill style:
 *   1D line:       DASHED → every 2nd block
 *   2D parallelogram: OUTLINE → border only, other styles → all blocks
 *   3D parallelepiped: OUTLINE → edges, OPEN_BOX → walls only,
 *                      CLOSED_BOX → outer shell
 *   3D cylinder:   OPEN_BOX → side walls, CLOSED_BOX → shell,
 *                  other styles → full cylinder
 *   3D sphere:     CLOSED_BOX → shell only, other styles → full sphere
 */
public class BuildExecutor {

    /**
     * Starts the build of a selection: samples template block and places
     * according to selection mode and game mode.
     *
     * @param player    the player initiating the build
     * @param selection the selection snapshot from lib
     */
    public static void startBuild(ServerPlayer player, Selection selection) {
        // Creating the context samples the template block from the world, and the air check below
        // depends on that sample.
        BuildContext context = new BuildContext(player, selection);

        BlockState templateState = context.getTemplateState();
        if (templateState.isAir()) {
            player.sendSystemMessage(Component.literal("§cA template block cannot be air!"));
            return;
        }

        if (context.isCreative()) {
            buildCreative(context);
        } else {
            buildSurvival(context);
        }
    }

    /**
     * Creative mode: instant build, no block consumption.
     * Places every block allowed by selection mode and fill style.
     */
    private static void buildCreative(BuildContext context) {
        PlacementService placer = new PlacementService(context.getWorld());
        BlockState templateState = context.getTemplateState();
        Selection sel = context.getSelection();
        SelectionMode mode = sel.getMode();
        FillStyle style = sel.getFillStyle();

        int placed = 0;
        BlockPos min = sel.getMin();
        BlockPos max = sel.getMax();

        // betweenClosed reuses one mutable position for every step, so it must be copied with
        // immutable() before being handed to place().
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            if (!shouldPlaceBlock(pos, sel, mode, style))
                continue;

            if (placer.place(pos.immutable(), templateState)) {
                placed++;
            }
        }

        context.getPlayer().sendSystemMessage(
                Component.literal("§aBlocks placed: §f" + placed));
    }

    /**
     * Survival mode: consumes blocks from inventory.
     * Checks hasBlock, then for each position consumes a block and places it.
     * Stops if inventory runs out.
     */
    private static void buildSurvival(BuildContext context) {
        PlacementService placer = new PlacementService(context.getWorld());
        BlockState templateState = context.getTemplateState();
        ServerPlayer player = context.getPlayer();
        Selection sel = context.getSelection();
        SelectionMode mode = sel.getMode();
        FillStyle style = sel.getFillStyle();

        // This only confirms the player has at least one block. The real count is enforced per
        // position by consumeBlock in the loop.
        if (!InventoryUtil.hasBlock(player, templateState)) {
            player.sendSystemMessage(Component.literal(
                    "§cYou don't have the necessary blocks in your inventory!"));
            return;
        }

        BlockPos min = sel.getMin();
        BlockPos max = sel.getMax();

        int placed = 0;
        int needed = 0;
        boolean outOfBlocks = false;
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            BlockPos immutable = pos.immutable();
            if (!shouldPlaceBlock(pos, sel, mode, style))
                continue;
            // canPlace runs before any block is consumed, so occupied positions cost nothing and
            // are left out of needed.
            if (!placer.canPlace(immutable, templateState))
                continue;
            needed++;

            // Running out does not end the loop. It keeps counting needed over every placeable
            // position, so the message reads, for example, "Placed: 12/20".
            if (InventoryUtil.consumeBlock(player, templateState)) {
                if (placer.place(immutable, templateState)) {
                    placed++;
                }
            } else {
                outOfBlocks = true;
            }
        }

        if (outOfBlocks) {
            player.sendSystemMessage(Component.literal(
                    "§eNot enough blocks! Placed: §f" + placed + "§e/§f" + needed));
            return;
        }

        player.sendSystemMessage(Component.literal(
                "§aBlocks placed: §f" + placed));
    }

    // ── Shape-aware filtering ──

    private static boolean shouldPlaceBlock(BlockPos pos, Selection sel, SelectionMode mode, FillStyle style) {
        // A mode not listed here fills the whole bounding box.
        return switch (mode) {
            case MODE_1D -> shouldPlaceLine(pos, sel, style);
            case MODE_2D -> shouldPlaceParallelogram(pos, sel, style);
            case MODE_3D -> shouldPlaceParallelepiped(pos, sel, style);
            case MODE_CYLINDER -> shouldPlaceCylinder(pos, sel, style);
            case MODE_SPHERE -> shouldPlaceSphere(pos, sel, style);
            default -> true;
        };
    }

    /**
     * 1D line: DASHED → every 2nd block, other styles → all blocks.
     */
    private static boolean shouldPlaceLine(BlockPos pos, Selection sel, FillStyle style) {
        if (style != FillStyle.DASHED) {
            return true;
        }
        BlockPos min = sel.getMin();
        BlockPos max = sel.getMax();

        // The first axis whose bounds differ is taken as the line's direction. Since pos is never
        // below min, delta is zero or more. With min x=10, blocks go at 10, 12 and 14, and 11 and
        // 13 are skipped.
        int delta;
        if (max.getX() != min.getX()) {
            delta = pos.getX() - min.getX();
        } else if (max.getY() != min.getY()) {
            delta = pos.getY() - min.getY();
        } else {
            delta = pos.getZ() - min.getZ();
        }

        return (delta % 2) == 0;
    }

    /**
     * 2D parallelogram: OUTLINE → border only, other styles → entire surface.
     */
    private static boolean shouldPlaceParallelogram(BlockPos pos, Selection sel, FillStyle style) {
        if (style != FillStyle.OUTLINE) {
            return true;
        }
        BlockPos min = sel.getMin();
        BlockPos max = sel.getMax();
        // The flat axis is found by elimination: if neither X nor Y is constant, the plane is
        // assumed to be flat in Z. The border is every position on either bound of the two varying
        // axes. For example, a 5×3 area gives 12 border blocks.
        boolean sameX = min.getX() == max.getX();
        boolean sameY = min.getY() == max.getY();

        if (sameX) {
            boolean yEdge = pos.getY() == min.getY() || pos.getY() == max.getY();
            boolean zEdge = pos.getZ() == min.getZ() || pos.getZ() == max.getZ();
            return yEdge || zEdge;
        } else if (sameY) {
            boolean xEdge = pos.getX() == min.getX() || pos.getX() == max.getX();
            boolean zEdge = pos.getZ() == min.getZ() || pos.getZ() == max.getZ();
            return xEdge || zEdge;
        } else {
            boolean xEdge = pos.getX() == min.getX() || pos.getX() == max.getX();
            boolean yEdge = pos.getY() == min.getY() || pos.getY() == max.getY();
            return xEdge || yEdge;
        }
    }

    /**
     * 3D parallelepiped per-shape logic:
     *   OUTLINE  → edges only
     *   OPEN_BOX → walls only
     *   CLOSED_BOX → outer shell (hollow)
     *   other styles → all blocks
     */
    private static boolean shouldPlaceParallelepiped(BlockPos pos, Selection sel, FillStyle style) {
        // The shape tests are delegated to Selection, and any other style fills the full box.
        return switch (style) {
            case OUTLINE -> sel.isEdge(pos);
            case OPEN_BOX -> sel.isWallOnly(pos);
            case CLOSED_BOX -> sel.isOuterShell(pos);
            default -> true;
        };
    }

    /**
     * 3D cylinder per-shape logic:
     *   OPEN_BOX → side walls
     *   CLOSED_BOX → shell
     *   other styles → full cylinder
     */
    private static boolean shouldPlaceCylinder(BlockPos pos, Selection sel, FillStyle style) {
        // The default case uses the inside test, not true, so corners of the bounding box outside
        // the cylinder stay empty.
        return switch (style) {
            case OPEN_BOX -> sel.isCylinderWall(pos);
            case CLOSED_BOX -> sel.isCylinderShell(pos);
            default -> sel.isInsideCylinder(pos);
        };
    }

    /**
     * 3D sphere per-shape logic:
     *   CLOSED_BOX → spherical shell
     *   other styles → full sphere
     */
    private static boolean shouldPlaceSphere(BlockPos pos, Selection sel, FillStyle style) {
        // Only CLOSED_BOX hollows the sphere. OUTLINE, OPEN_BOX and DASHED all produce a solid
        // sphere.
        return switch (style) {
            case CLOSED_BOX -> sel.isSphereShell(pos);
            default -> sel.isInsideSphere(pos);
        };
    }
}
