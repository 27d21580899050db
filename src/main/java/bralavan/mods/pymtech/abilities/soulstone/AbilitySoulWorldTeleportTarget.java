package bralavan.mods.pymtech.abilities.soulstone;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import bralavan.mods.lucraftcore.superpowers.abilities.AbilityAction;
import bralavan.mods.lucraftcore.superpowers.abilities.data.AbilityData;
import bralavan.mods.lucraftcore.superpowers.abilities.data.AbilityDataInteger;
import bralavan.mods.lucraftcore.superpowers.abilities.supplier.EnumSync;
import bralavan.mods.lucraftcore.util.helper.PlayerHelper;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.helper.PTIconHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.Teleporter;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AbilitySoulWorldTeleportTarget extends AbilityAction {
	
	/**
	 * Read once when the class loads, so later changes to the config value are not seen.
	 */
	private static final int SOUL_WORLD_DIM_ID = PTConfig.SOUL_DIMENSION_ID;
	/**
	 * Neither setting is saved. Both are synced to every client, with defaults of 10 and 50
	 * registered below.
	 */
	public static final AbilityData<Integer> TELEPORT_RANGE = new AbilityDataInteger("teleport_range").disableSaving().setSyncType(EnumSync.EVERYONE).enableSetting("range", "Maximum range for finding safe teleport position");
	public static final AbilityData<Integer> LOOK_DISTANCE = new AbilityDataInteger("look_distance").disableSaving().setSyncType(EnumSync.EVERYONE).enableSetting("look_distance", "Maximum distance to look for entities");
	
	// To track original locations of teleported entities
	private static final Map<UUID, SavedLocation> savedLocations = new HashMap<>();
	
	public AbilitySoulWorldTeleportTarget(EntityLivingBase entity) {
		super(entity);
	}
	
	@Override
	public void registerData() {
		super.registerData();
		this.dataManager.register(TELEPORT_RANGE, 10);
		this.dataManager.register(LOOK_DISTANCE, 50);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void drawIcon(Minecraft mc, Gui gui, int x, int y) {
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x, y, 0);
		GlStateManager.func_179152_a(0.5F, 0.5F, 1F);
		mc.field_71446_o.func_110577_a(PTIconHelper.ICON_TEX);
		gui.func_73729_b(0, 0, 128, 0, 32, 32);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Only one key has text here. Any other key is shown as it is.
	 */
	private String getTranslation(String key) {
		switch (key) {
			case "soul.no_entities_found_to_track.text":
				return "No entities found to track";
			
			default:
				return key;
		}
	}
	
	@Override
	public boolean action() {
		// Only the server side acts. On the client this always returns false.
		if (entity.field_70170_p.field_72995_K)
			return false;
		
		// Raycast to find entity to teleport to dimension
		EntityLivingBase targetEntity = getLookingAtEntity(entity, dataManager.get(LOOK_DISTANCE));
		if (targetEntity == null) {
			if (entity instanceof EntityPlayerMP) {
				((EntityPlayerMP) entity).func_145747_a(new TextComponentString(getTranslation("soul.no_entities_found_to_track.text")));
			}
			return false;
		}
		
		// The arm only swings once a target has been found.
		if (entity instanceof EntityPlayerMP) {
			PlayerHelper.swingPlayerArm((EntityPlayerMP) entity, EnumHand.MAIN_HAND);
		}
		
		// Check if target is already in soul world
		if (targetEntity.field_71093_bK == SOUL_WORLD_DIM_ID) {
			// Teleport back to original location
			return teleportTargetToSavedLocation(targetEntity);
		} else {
			// Teleport to soul world
			return teleportTargetToSoulWorld(targetEntity);
		}
	}
	
	/**
	 * Returns the nearest living entity whose box the look ray crosses within maxDistance, before
	 * the first block the ray meets.
	 * Non-player lookers always get null. With the default of 50, the ray runs from eye height to
	 * 50 blocks along the look vector.
	 */
	private EntityLivingBase getLookingAtEntity(EntityLivingBase looker, double maxDistance) {
		if (!(looker instanceof EntityPlayerMP))
			return null;
		
		EntityPlayerMP player = (EntityPlayerMP) looker;
		Vec3d eyePos = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
		Vec3d lookVec = player.func_70040_Z();
		Vec3d endPos = eyePos.func_72441_c(lookVec.field_72450_a * maxDistance, lookVec.field_72448_b * maxDistance, lookVec.field_72449_c * maxDistance);
		
		// Expand search area by 1 block in each direction
		AxisAlignedBB searchBox = new AxisAlignedBB(Math.min(eyePos.field_72450_a, endPos.field_72450_a) - 1.0, Math.min(eyePos.field_72448_b, endPos.field_72448_b) - 1.0, Math.min(eyePos.field_72449_c, endPos.field_72449_c) - 1.0, Math.max(eyePos.field_72450_a, endPos.field_72450_a) + 1.0, Math.max(eyePos.field_72448_b, endPos.field_72448_b) + 1.0, Math.max(eyePos.field_72449_c, endPos.field_72449_c) + 1.0);
		
		// Get all living entities in the search area
		List<EntityLivingBase> nearbyEntities = player.field_70170_p.func_72872_a(EntityLivingBase.class, searchBox);
		
		// Find the closest entity that intersects with the ray
		EntityLivingBase closestEntity = null;
		// Because the comparison is strict, a hit at exactly maxDistance, or at or behind the first
		// block the ray meets, is ignored.
		RayTraceResult blockHit = player.field_70170_p.func_72933_a(eyePos, endPos);
		double closestDistance = blockHit == null ? maxDistance : eyePos.func_72438_d(blockHit.field_72307_f);
		
		for (EntityLivingBase candidate : nearbyEntities) {
			if (candidate == player)
				continue; // Skip the player themselves
			
			// Check if the entity's bounding box intersects with our ray
			RayTraceResult result = candidate.func_174813_aQ().func_72327_a(eyePos, endPos);
			
			if (result != null) {
				double distance = eyePos.func_72438_d(result.field_72307_f);
				if (distance < closestDistance) {
					closestDistance = distance;
					closestEntity = candidate;
				}
			}
		}
		
		return closestEntity;
	}
	
	/**
	 * The return location is stored before the move, so a send that later fails still replaces any
	 * earlier entry for this entity.
	 */
	private boolean teleportTargetToSoulWorld(EntityLivingBase targetEntity) {
		// Save original location
		saveEntityLocation(targetEntity);
		
		// Teleport to same location in soul world (y=70)
		double targetX = targetEntity.field_70165_t;
		// This is only where the downward ground search starts. The arrival height is the first
		// safe block below it.
		double targetY = 70;
		double targetZ = targetEntity.field_70161_v;
		
		return teleportEntityToDimension(targetEntity, SOUL_WORLD_DIM_ID, targetX, targetY, targetZ);
	}
	
	private boolean teleportTargetToSavedLocation(EntityLivingBase targetEntity) {
		SavedLocation savedLoc = getSavedEntityLocation(targetEntity);
		// Without a saved entry, the target goes to dimension 0, starting the ground search from
		// 0, 70, 0.
		if (savedLoc == null) {
			// If no saved location, teleport to the overworld at 0, 70, 0
			return teleportEntityToDimension(targetEntity, 0, 0, 70, 0);
		}
		
		return teleportEntityToDimension(targetEntity, savedLoc.dimension, savedLoc.x, savedLoc.y, savedLoc.z);
	}
	
	// Helper class to store saved locations
	private static class SavedLocation {
		public final double x, y, z;
		public final int dimension;
		
		public SavedLocation(double x, double y, double z, int dimension) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.dimension = dimension;
		}
	}
	
	private void saveEntityLocation(EntityLivingBase entity) {
		savedLocations.put(entity.func_110124_au(), new SavedLocation(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_71093_bK));
	}
	
	private SavedLocation getSavedEntityLocation(EntityLivingBase entity) {
		return savedLocations.get(entity.func_110124_au());
	}
	
	private boolean teleportEntityToDimension(EntityLivingBase entity, int targetDim, double x, double y, double z) {
		if (entity instanceof EntityPlayerMP) {
			return teleportPlayer((EntityPlayerMP) entity, targetDim, x, y, z);
		} else {
			return teleportEntity(entity, targetDim, x, y, z);
		}
	}
	
	private boolean teleportPlayer(EntityPlayerMP player, int targetDim, double x, double y, double z) {
		try {
			WorldServer targetWorld = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(targetDim);
			
			if (targetWorld == null) {
				player.func_145747_a(new TextComponentString("Target dimension not available!"));
				return false;
			}
			
			// Spawn particles at original departure location
			spawnParticlesAt((WorldServer) player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v);
			
			// Find safe teleport position
			BlockPos safePos = findSafePosition(targetWorld, new BlockPos(x, y, z));
			if (safePos == null) {
				// Fallback: create safe platform at target location
				safePos = createSafePlatform(targetWorld, new BlockPos(x, y, z));
			}
			
			// Dimension change handling
			if (player.field_71093_bK != targetDim) {
				// Cross-dimension teleport
				player.changeDimension(targetDim, new CustomTeleporter(targetWorld, safePos));
			} else {
				// Same dimension teleport
				player.func_70634_a(safePos.func_177958_n() + 0.5, safePos.func_177956_o() + 1, safePos.func_177952_p() + 0.5);
			}
			
			// Spawn particles at destination
			spawnParticlesAt(targetWorld, safePos.func_177958_n() + 0.5, safePos.func_177956_o() + 1, safePos.func_177952_p() + 0.5);
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	private boolean teleportEntity(EntityLivingBase entity, int targetDim, double x, double y, double z) {
		try {
			WorldServer targetWorld = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(targetDim);
			
			if (targetWorld == null)
				return false;
			
			// Spawn particles at original departure location
			spawnParticlesAt((WorldServer) entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
			
			// Find safe teleport position
			BlockPos safePos = findSafePosition(targetWorld, new BlockPos(x, y, z));
			if (safePos == null) {
				// Fallback: create safe platform at target location
				safePos = createSafePlatform(targetWorld, new BlockPos(x, y, z));
			}
			
			// Cross-dimension teleport
			if (entity.field_71093_bK != targetDim) {
				entity.changeDimension(targetDim, new CustomTeleporter(targetWorld, safePos));
			} else {
				// Same dimension teleport
				entity.func_70634_a(safePos.func_177958_n() + 0.5, safePos.func_177956_o() + 1, safePos.func_177952_p() + 0.5);
			}
			
			spawnParticlesAt(targetWorld, safePos.func_177958_n() + 0.5, safePos.func_177956_o() + 1, safePos.func_177952_p() + 0.5);
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	private void spawnParticlesAt(WorldServer world, double x, double y, double z) {
		if (world == null)
			return;
		
		// Spawn particle burst at the specified location
		world.func_180505_a(EnumParticleTypes.SUSPENDED_DEPTH, true, x, y, z, 50, 0.5, 1.0, 0.5, 0.01);
	}
	
	// Custom teleporter for proper dimension transfer
	public static class CustomTeleporter extends Teleporter {
		/**
		 * Every placement path ends at targetPos, and func_85188_a reports success without placing
		 * any blocks.
		 */
		private final BlockPos targetPos;
		
		public CustomTeleporter(WorldServer world, BlockPos pos) {
			super(world);
			this.targetPos = pos;
		}
		
		@Override
		public void func_180266_a(Entity entity, float yaw) {
			// Position entity at safe location before teleport completes
			entity.func_70012_b(targetPos.func_177958_n() + 0.5, targetPos.func_177956_o() + 1, targetPos.func_177952_p() + 0.5, yaw, entity.field_70125_A);
			entity.field_70159_w = 0;
			entity.field_70181_x = 0;
			entity.field_70179_y = 0;
		}
		
		@Override
		public boolean func_85188_a(Entity entity) {
			return true;
		}
		
		@Override
		public boolean func_180620_b(Entity entity, float yaw) {
			// Delegates so that both placement entry points position the entity identically.
			func_180266_a(entity, yaw);
			return true;
		}
	}
	
	/**
	 * First the column straight below the start is checked. Then square rings of radius 1 up to
	 * TELEPORT_RANGE are checked, perimeter only, so no column is checked twice. Ring r has 8r
	 * columns, so the default range of 10 checks 440 columns. Null means the caller builds a
	 * platform instead.
	 */
	private BlockPos findSafePosition(World world, BlockPos startPos) {
		// Find ground below start position
		BlockPos groundPos = findGroundBelow(world, startPos);
		if (groundPos != null) {
			return groundPos;
		}
		
		// Search nearby area for safe ground
		int range = dataManager.get(TELEPORT_RANGE);
		for (int r = 1; r <= range; r++) {
			for (int x = -r; x <= r; x++) {
				for (int z = -r; z <= r; z++) {
					if (Math.abs(x) == r || Math.abs(z) == r) { // Only check perimeter
						BlockPos checkPos = startPos.func_177982_a(x, 0, z);
						BlockPos groundCheck = findGroundBelow(world, checkPos);
						if (groundCheck != null) {
							return groundCheck;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	private BlockPos findGroundBelow(World world, BlockPos startPos) {
		// The block at the start height itself is never tested. From y = 70, blocks 69 down to 1
		// are checked.
		for (int y = startPos.func_177956_o(); y > 1; y--) {
			BlockPos checkPos = new BlockPos(startPos.func_177958_n(), y - 1, startPos.func_177952_p());
			if (isSafePosition(world, checkPos)) {
				return checkPos;
			}
		}
		return null;
	}
	
	private boolean isSafePosition(World world, BlockPos pos) {
		// Check if there's solid ground and air blocks above
		if (pos.func_177956_o() < 1 || pos.func_177956_o() > 250)
			return false;
		
		if (world.func_175623_d(pos) || !world.func_180495_p(pos).func_185904_a().func_76220_a()) {
			return false;
		}
		
		// Check if there's 2 blocks of air above for player height
		BlockPos feetPos = pos.func_177984_a();
		BlockPos headPos = pos.func_177981_b(2);
		
		// Both blocks above the ground block must pass, giving two free blocks for an entity to
		// stand in.
		return world.func_175623_d(feetPos) && world.func_175623_d(headPos);
	}
	
	/**
	 * The centre is never below y = 5. A target at y 70 gives 69, and y 3 gives 5. Three layers
	 * above each of the nine blocks are cleared, and the centre is returned so the caller places
	 * the entity on top of it.
	 */
	private BlockPos createSafePlatform(World world, BlockPos pos) {
		// Create a safe 3x3 platform just below the target position, at least at y=5
		BlockPos centerPos = new BlockPos(pos.func_177958_n(), Math.max(5, pos.func_177956_o() - 1), pos.func_177952_p());
		
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				BlockPos platformPos = centerPos.func_177982_a(x, 0, z);
				world.func_175656_a(platformPos, Blocks.field_150348_b.func_176223_P());
				// Clear air space above
				world.func_175698_g(platformPos.func_177984_a());
				world.func_175698_g(platformPos.func_177981_b(2));
				world.func_175698_g(platformPos.func_177981_b(3));
			}
		}
		
		return centerPos;
	}
}
