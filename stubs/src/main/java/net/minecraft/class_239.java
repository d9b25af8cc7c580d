// Stand-in for Minecraft: what the crosshair is on.
package net.minecraft;

public class class_239 {
    public static final class_239 MISS = new class_239();

    public class_240 method_17783() {
        return class_240.field_1333;
    }

    /** MISS, BLOCK, ENTITY */
    public enum class_240 { field_1333, field_1332, field_1331 }
}
