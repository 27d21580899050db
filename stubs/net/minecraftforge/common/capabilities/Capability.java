// Stand-in for Forge's Capability: a key naming one capability a stack may have.
package net.minecraftforge.common.capabilities;

/**
 * Empty here, unlike Forge's, which has a name, a storage and a default-instance factory.
 */
public class Capability<T> {
}
