// Stand-in for Minecraft.
package net.minecraft;

public class class_1812 extends class_1792 {}
