// Stand-in for Minecraft.
package net.minecraft;

public class class_1843 extends class_1792 {}
