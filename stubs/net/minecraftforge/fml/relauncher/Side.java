// Stand-in for Forge's Side: the client or the server side of the game.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
