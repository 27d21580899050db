// Stand-in for the core library's CommandLocateExt: structure names locating knows beyond the game's own.
package bralavan.mods.lucraftcore.util.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CommandLocateExt {

	/** Name -> (world, position) -> position of the nearest such structure, or null. */
	public static final Map<String, BiFunction<World, BlockPos, BlockPos>> ENTRIES = new HashMap<>();
}
