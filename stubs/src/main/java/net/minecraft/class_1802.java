// Stand-in for Minecraft: the items that the mod names.
package net.minecraft;

public class class_1802 {
    /** The minecart, chest, furnace, TNT, hopper and command block minecarts. */
    public static final class_1792 field_8045 = new class_1808(), field_8388 = new class_1808(), field_8063 = new class_1808(),
        field_8069 = new class_1808(), field_8836 = new class_1808(), field_8220 = new class_1808();
    /** Flint and steel, the crossbow. */
    public static final class_1792 field_8884 = new class_1786(), field_8399 = new class_1764();
    /** The wooden, stone, iron, golden, diamond and netherite swords. */
    public static final class_1792 field_8091 = new class_1792(), field_8528 = new class_1792(), field_8371 = new class_1792(),
        field_8845 = new class_1792(), field_8802 = new class_1792(), field_22022 = new class_1792();
}
