// Stand-in for Minecraft: the blocks that the mod, the example and the tests name.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248(false), STONE = new class_2248(true), SLAB = new class_2482();
    /** Cobweb. */
    public static final class_2248 field_10343 = new class_2248(false);
    /** The rail, powered rail, detector rail and activator rail. */
    public static final class_2248 field_10167 = new class_2241(), field_10425 = new class_2241(),
        field_10025 = new class_2241(), field_10546 = new class_2241();
}
