/*
 * Holds the mod's settings as mutable static fields: the Vormir dungeon switch and the ids that
 * PTDimensions reads once, when it makes its dimension types.
 */
package bralavan.mods.pymtech;

/**
 * The mod's settings. They are plain fields, so code that copies one keeps the value it read.
 * The dimension ids stay clear of the game's own -1, 0 and 1.
 */
public class PTConfig 
{

	public static boolean GENERATE_VORMIR_DUNGEON = true;

	public static int QUANTUM_REALM_DIMENSION_ID = 2;
	public static int MICROSCOPIC_DIMENSION_ID = 3;
	public static int SOUL_DIMENSION_ID = 4;
	public static int VORMIR_DIMENSION_ID = 5;

}
