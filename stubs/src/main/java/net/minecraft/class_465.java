// Stand-in for Minecraft: a screen with item slots.
package net.minecraft;

public class class_465 {
    protected class_1735 field_2787;
}
