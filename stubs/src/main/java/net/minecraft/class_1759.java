// Stand-in for Minecraft.
package net.minecraft;

public class class_1759 extends class_1792 {}
