/*
 * Drives the mod end to end through the stubbed game. The mod and its client class are registered
 * on the static NeoForge bus once. Each build test then posts a SelectionCompleteEvent for a fresh
 * player and checks the first chat message, the stone in the level and the stone left in the
 * inventory. The level field is shared by select, stoneInBox and the tests, so it must be replaced
 * before each selection. The reach test instead flips the client's selection flag and posts client
 * ticks.
 */
package com.garrario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.garrario.config.ModConfigs;
import com.smartbuildlib.api.FillStyle;
import com.smartbuildlib.api.Selection;
import com.smartbuildlib.api.SelectionCompleteEvent;
import com.smartbuildlib.api.SelectionMode;
import com.smartbuildlib.client.ClientSelectionInput;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class GarraRioModTest {
    /**
     * Not air and not replaceable, so it serves both as the template at FIRST and as the block
     * that is counted.
     */
    private static final Block STONE = new Block(false, false);
    private static final BlockPos FIRST = new BlockPos(0, 64, 0);
    private static final BlockPos BOX_END = new BlockPos(4, 68, 4);

    private ServerLevel level;

    @BeforeAll
    static void loadMod() {
        new GarraRioMod(BusBuilder.builder().build());
        NeoForge.EVENT_BUS.register(GarraRioModClient.class);
    }

    private ServerPlayer select(boolean creative, BlockPos second, SelectionMode mode, FillStyle style, int stone) {
        ServerPlayer player = new ServerPlayer(level, creative);
        // A stack is added even for zero items, so items.get(0) exists for every assertion; a zero
        // count is empty in the stub.
        player.getInventory().items.add(new ItemStack(STONE.asItem(), stone));
        NeoForge.EVENT_BUS.post(new SelectionCompleteEvent(player, new Selection(FIRST, second, mode, style)));
        return player;
    }

    private ServerPlayer buildOnStone(boolean creative, BlockPos second, SelectionMode mode, FillStyle style, int stone) {
        level = new ServerLevel();
        level.setBlock(FIRST, STONE.defaultBlockState(), 3);
        return select(creative, second, mode, style, stone);
    }

    /**
     * Counts FIRST too, so a box holding the template and n placed blocks gives n + 1.
     */
    private int stoneInBox(BlockPos max) {
        int count = 0;
        for (BlockPos pos : BlockPos.betweenClosed(FIRST, max)) {
            if (level.getBlockState(pos).getBlock() == STONE) count++;
        }
        return count;
    }

    /**
     * Expected counts are the shape's cells minus the template cell. A filled 5×5×5 box has 125
     * cells, giving 124. A closed box has 125 − 27 inner = 98 cells, giving 97. An outline keeps 8
     * corners plus 12 × 3 edge cells, 44 in all, giving 43.
     */
    @ParameterizedTest
    @CsvSource({
            "MODE_1D, DASHED, 6, 64, 0, 3",
            "MODE_1D, FILLED, 6, 64, 0, 6",
            "MODE_2D, OUTLINE, 4, 64, 3, 13",
            "MODE_2D, FILLED, 4, 64, 3, 19",
            "MODE_3D, OUTLINE, 4, 68, 4, 43",
            "MODE_3D, OPEN_BOX, 4, 68, 4, 79",
            "MODE_3D, CLOSED_BOX, 4, 68, 4, 97",
            "MODE_3D, FILLED, 4, 68, 4, 124",
            "MODE_CYLINDER, OPEN_BOX, 4, 66, 4, 36",
            "MODE_CYLINDER, CLOSED_BOX, 4, 66, 4, 54",
            "MODE_CYLINDER, FILLED, 4, 66, 4, 63",
            "MODE_SPHERE, CLOSED_BOX, 4, 68, 4, 54",
            "MODE_SPHERE, FILLED, 4, 68, 4, 81"})
    void creativeBuildPlacesTheShape(SelectionMode mode, FillStyle style, int x, int y, int z, int placed) {
        BlockPos second = new BlockPos(x, y, z);
        ServerPlayer player = buildOnStone(true, second, mode, style, 0);

        assertEquals("§aBlocks placed: §f" + placed, player.messages.get(0));
        assertEquals(placed + 1, stoneInBox(second));
    }

    @ParameterizedTest
    @CsvSource({
            "100, §aBlocks placed: §f97, 97, 3",
            "50, §eNot enough blocks! Placed: §f50§e/§f97, 50, 0",
            "0, §cYou don't have the necessary blocks in your inventory!, 0, 0"})
    void survivalBuildPaysFromInventory(int stone, String message, int placed, int left) {
        // A closed 5×5×5 box needs 97 stones: 100 leaves 3, 50 places 50 and reports the
        // shortfall, and 0 places none.
        ServerPlayer player = buildOnStone(false, BOX_END, SelectionMode.MODE_3D, FillStyle.CLOSED_BOX, stone);

        assertEquals(message, player.messages.get(0));
        assertEquals(placed + 1, stoneInBox(BOX_END));
        assertEquals(left, player.getInventory().items.get(0).getCount());
    }

    @Test
    void survivalReplacesReplaceableBlocksAndKeepsSolidOnes() {
        level = new ServerLevel();
        level.setBlock(FIRST, STONE.defaultBlockState(), 3);
        Block dirt = new Block(false, false);
        // A replaceable block in the line, which the build is expected to turn into stone.
        level.setBlock(new BlockPos(2, 64, 0), new Block(false, true).defaultBlockState(), 3);
        level.setBlock(new BlockPos(3, 64, 0), dirt.defaultBlockState(), 3);

        // The line covers x from 1 to 4 beside the template. The dirt at x = 3 stays, so 3 blocks
        // are placed and 10 − 3 = 7 stones remain.
        ServerPlayer player = select(false, new BlockPos(4, 64, 0), SelectionMode.MODE_1D, FillStyle.FILLED, 10);

        assertEquals("§aBlocks placed: §f3", player.messages.get(0));
        assertSame(STONE, level.getBlockState(new BlockPos(2, 64, 0)).getBlock());
        assertSame(dirt, level.getBlockState(new BlockPos(3, 64, 0)).getBlock());
        assertEquals(7, player.getInventory().items.get(0).getCount());
    }

    @Test
    void airTemplatePlacesNothing() {
        // No block is set at FIRST, so the template read there is the stubbed level's air.
        level = new ServerLevel();
        ServerPlayer player = select(true, BOX_END, SelectionMode.MODE_3D, FillStyle.FILLED, 0);

        assertEquals("§cA template block cannot be air!", player.messages.get(0));
        assertEquals(0, stoneInBox(BOX_END));
    }

    @Test
    void reachIsExtendedWhileSelectingAndResetAfter() {
        double reach = ModConfigs.getReachDistance();
        ServerPlayer player = new ServerPlayer(new ServerLevel(), true);
        Minecraft.getInstance().player = player;

        ClientSelectionInput.setSelectionActive(true);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(reach, player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getBaseValue());
        assertEquals(reach, player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getBaseValue());

        ClientSelectionInput.setSelectionActive(false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        // 4.5 and 3.0 are the stubbed Player's starting values, so clearing the flag must restore
        // them.
        assertEquals(4.5, player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getBaseValue());
        assertEquals(3.0, player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getBaseValue());
    }
}
