// Stand-in for Minecraft's TemplateManager: the saved structure templates a loaded piece may read; the mod's pieces read none.
package net.minecraft.world.gen.structure.template;

public class TemplateManager {
}
