// Stand-in for the game and its NeoForge loader: loads the mod, runs one selection build and the client's reach.
package host;

import com.garrario.GarraRioMod;
import com.garrario.GarraRioModClient;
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

/**
 * Runs one build from its arguments. args[0] "stone" places the template, args[1] and args[2] name
 * the mode and style, args[3] to args[8] give both corners, args[9] "creative" sets the game mode,
 * and the optional args[10] sets the stone count. It prints the reach while selecting and after,
 * then each y layer with # for stone.
 */
public class GameHost {
    public static void main(String[] args) {
        new GarraRioMod(BusBuilder.builder().build());
        NeoForge.EVENT_BUS.register(GarraRioModClient.class);

        Block stone = new Block(false, false);
        BlockPos first = position(args, 3);
        BlockPos second = position(args, 6);
        ServerLevel level = new ServerLevel();
        if (args[0].equals("stone")) {
            level.setBlock(first, stone.defaultBlockState(), 3);
        }
        ServerPlayer player = new ServerPlayer(level, args[9].equals("creative"));
        player.getInventory().items.add(new ItemStack(stone.asItem(), args.length > 10 ? Integer.parseInt(args[10]) : 0));
        Minecraft.getInstance().player = player;

        ClientSelectionInput.setSelectionActive(true);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        printReach("reach while selecting", player);

        Selection selection = new Selection(first, second, SelectionMode.valueOf(args[1]), FillStyle.valueOf(args[2]));
        NeoForge.EVENT_BUS.post(new SelectionCompleteEvent(player, selection));

        ClientSelectionInput.setSelectionActive(false);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        printReach("reach after selection", player);

        BlockPos min = selection.getMin();
        BlockPos max = selection.getMax();
        for (int y = min.getY(); y <= max.getY(); y++) {
            System.out.println("y=" + y);
            for (int z = min.getZ(); z <= max.getZ(); z++) {
                StringBuilder row = new StringBuilder();
                for (int x = min.getX(); x <= max.getX(); x++) {
                    row.append(level.getBlockState(new BlockPos(x, y, z)).getBlock() == stone ? '#' : '.');
                }
                System.out.println(row);
            }
        }
    }

    private static BlockPos position(String[] args, int i) {
        return new BlockPos(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]), Integer.parseInt(args[i + 2]));
    }

    private static void printReach(String label, ServerPlayer player) {
        System.out.println(label + ": block " + player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getBaseValue()
                + ", entity " + player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getBaseValue());
    }
}
