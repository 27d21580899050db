// Stand-in for Minecraft's Explosion: only handed to blocks asking whether they drop; nothing explodes here.
package net.minecraft.world;

public class Explosion {
}
