// Stand-in for Minecraft.
package net.minecraft;

public class class_1819 extends class_1792 {}
