// Stand-in for Minecraft.
package net.minecraft;

public class class_1769 extends class_1792 {}
