package bralavan.mods.pymtech.proxies.handler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import bralavan.mods.pymtech.dimensions.PTDimensions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * In the microscopic and quantum dimensions, dropped items stop shortly after being thrown and
 * then stay fixed in place.
 */
@Mod.EventBusSubscriber
public class ServerItemFreezeHandler 
{

	// Keeps track of frozen items and their position
	private static final Map<UUID, Boolean> isFrozen = new HashMap<>();
	/**
	 * Both maps are keyed by item UUID and shared by every world this runs in. An entry here
	 * exists exactly when isFrozen holds true for that id.
	 */
	private static final Map<UUID, Vec3d> frozenPositions = new HashMap<>();

	private static final int MAX_FLIGHT_TICKS = 8 ; // ticks

	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) 
	{
		// Only the END phase runs, so the position is reset after the world's own entity movement
		// for the tick.
		if (event.phase != TickEvent.Phase.END) return;

		World world = event.world;
		int dim = world.field_73011_w.func_186058_p().func_186068_a();

		// Only apply in microscopic/quantum dimensions
		if (dim != PTDimensions.MICROSCOPIC.func_186068_a() && dim != PTDimensions.QUANTUM_REALM.func_186068_a()) return;

		for (Entity entity : world.field_72996_f) 
		{
			if (!(entity instanceof EntityItem)) continue;
			EntityItem item = (EntityItem) entity;
			UUID id = item.func_110124_au();

			// Seeding false means the get below never returns null.
			isFrozen.putIfAbsent(id, false);
			if (!isFrozen.get(id)) 
			{
				// Check freeze condition: existed MAX_FLIGHT_TICKS ticks or landed
				boolean shouldFreeze = item.field_70173_aa >= MAX_FLIGHT_TICKS || item.field_70122_E;

				// Items freeze at 8 ticks of age (0.4 s at 20 ticks per second), or earlier on
				// landing, and keep the position they had at that moment.
				if (shouldFreeze) {
					// Record frozen position and mark as frozen
					frozenPositions.put(id, new Vec3d(item.field_70165_t, item.field_70163_u, item.field_70161_v));
					isFrozen.put(id, true);
					item.func_189654_d(true);
					item.field_70159_w = item.field_70181_x = item.field_70179_y = 0.0;
				}
			} 
			else 
			{
				// Re-apply frozen position every tick when still active
				Vec3d pos = frozenPositions.get(id);
				item.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
				// Current and both previous position fields get the same point, so no movement is
				// carried into the next tick.
				item.field_70142_S = item.field_70169_q = pos.field_72450_a;
				item.field_70137_T = item.field_70167_r = pos.field_72448_b;
				item.field_70136_U = item.field_70166_s = pos.field_72449_c;

				// Ensure no motion
				item.field_70181_x = 0.0;
				item.field_70159_w = 0.0;
				item.field_70179_y = 0.0;
			}
		}

		// Items the server no longer has (picked up, despawned, dead or unloaded) lose their entries.
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		isFrozen.keySet().removeIf(id -> server.func_175576_a(id) == null);
		frozenPositions.keySet().retainAll(isFrozen.keySet());
	}
}
