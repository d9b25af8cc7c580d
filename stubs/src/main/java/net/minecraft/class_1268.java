// Stand-in for Minecraft: the main hand and the offhand.
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
