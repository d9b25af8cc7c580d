// Stand-in for Minecraft: the item component types.
package net.minecraft;

public class class_9334 {
    /** FOOD */
    public static final class_9331 field_50075 = new class_9331();
}
