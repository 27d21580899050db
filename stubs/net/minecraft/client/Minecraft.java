// Stand-in for Minecraft's Minecraft: the client, with its player mirroring a server player on the same machine, its screen and its queued tasks.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;

public class Minecraft implements IThreadListener {

    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public final TextureManager field_71446_o = new TextureManager();
    public GuiScreen field_71462_r;
    private EntityPlayerMP serverPlayer;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Closes the open screen, then opens the given one (null: none). */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        field_71462_r = screen;
        if (old != null)
            old.func_146281_b();
        // Unlike Minecraft, null never opens the main menu or game-over screen, and the screen's
        // width and height are not set before func_73866_w_.
        if (screen != null) {
            screen.field_146297_k = this;
            screen.func_73866_w_();
        }
    }

    @Override
    public void func_152344_a(Runnable task) {
        // Minecraft runs the task at once when it is called from its own thread, but here every
        // task waits for the next runTick.
        tasks.add(task);
    }

    /** Makes the client player for the server player, as one machine does. */
    public void connect(EntityPlayerMP player) {
        serverPlayer = player;
        field_71439_g = new EntityPlayerSP(player.field_70170_p, player.name);
        follow();
    }

    /** The server player this client is connected as. */
    public EntityPlayerMP getServerPlayer() {
        return serverPlayer;
    }

    /** One client tick: queued tasks, the player following the server player, the screen's tick. */
    public void runTick() {
        Runnable task;
        while ((task = tasks.poll()) != null)
            task.run();
        if (serverPlayer != null)
            follow();
        if (field_71462_r != null)
            field_71462_r.func_73876_c();
    }

    /** A key press reaching the open screen. */
    public void pressKey(char typedChar, int keyCode) {
        if (field_71462_r != null)
            field_71462_r.pressKey(typedChar, keyCode);
    }

    private void follow() {
        field_71439_g.field_70170_p = serverPlayer.field_70170_p;
        field_71439_g.field_71093_bK = serverPlayer.field_71093_bK;
        field_71439_g.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
    }
}
