// Stand-in for Minecraft.
package net.minecraft;

public class class_1804 extends class_1792 {}
