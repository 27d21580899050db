// Stand-in for Minecraft's Container: the player's open container; nothing is sent to a client here.
package net.minecraft.inventory;

public class Container {

    public void func_75142_b() {
    }
}
