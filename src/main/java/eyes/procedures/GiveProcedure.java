/*
 * Reads the item name and amount from guistate and runs a give command for the entity. It then
 * removes the first nearby block whose path is "eyes" and calls m_6915_ on the player. Nothing
 * happens with no map, a non-server level, an empty name, or the exact name "eyes:eyes".
 */
package eyes.procedures;

import java.util.HashMap;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class GiveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (guistate == null)
			return;
		String itemName = guistate.containsKey("text:NameOfItem") ? (String) guistate.get("text:NameOfItem") : "";
		// A missing or empty amount becomes "1". For example, "minecraft:apple" with no amount
		// yields "give @s minecraft:apple 1".
		String itemNumber = guistate.containsKey("text:itemAmount") ? (String) guistate.get("text:itemAmount") : "1";
		if (itemNumber.isEmpty())
			itemNumber = "1";
		if (itemName.equals("eyes:eyes"))
			return;
		if (world instanceof ServerLevel _level && !itemName.isEmpty()) {
			ResourceLocation itemId = ResourceLocation.m_135820_(itemName);
			Integer itemCount;
			try {
				// Non-numeric text leaves itemCount null, which skips the command but not the
				// block removal below.
				itemCount = Integer.parseInt(itemNumber);
			} catch (NumberFormatException e) {
				itemCount = null;
			}
			if (itemId != null && itemCount != null && BuiltInRegistries.f_257033_.m_7804_(itemId)) {
				String fullCommand = "give @s " + itemId + " " + itemCount;
				// The source sits at x, y, z with level 4 and the entity attached, so @s refers to
				// that entity.
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entity).m_81324_(), fullCommand);
			}
			
			// Find the first block whose registry path is "eyes" within 5 blocks and replace it with air
			AABB searchArea = new AABB(new BlockPos((int) (x - 5), (int) (y - 5), (int) (z - 5)), new BlockPos((int) (x + 5), (int) (y + 5), (int) (z + 5)));
			BlockPos firstEyesBlock = null;
			
			// The int casts truncate toward zero. So x = 10.7 scans 5 to 15 (11 positions), but x
			// = -2.5 scans only -7 to 2 (10 positions).
			for (BlockPos pos : BlockPos.m_121976_((int) searchArea.f_82288_, (int) searchArea.f_82289_, (int) searchArea.f_82290_, (int) searchArea.f_82291_, (int) searchArea.f_82292_, (int) searchArea.f_82293_)) {
				BlockState blockState = _level.m_8055_(pos);
				// Only the path is compared, so an "eyes" block from any namespace matches.
				if (BuiltInRegistries.f_256975_.m_7981_(blockState.m_60734_()).m_135815_().equals("eyes")) {
					firstEyesBlock = pos;
					break;
				}
			}
			
			if (firstEyesBlock != null) {
				_level.m_7731_(firstEyesBlock, Blocks.f_50016_.m_49966_(), 3);
			}
			
			// This is reached whenever the name is non-empty on a server level, even if the
			// command was skipped.
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
