// Stand-in for Minecraft.
package net.minecraft;

public class class_1777 extends class_1792 {}
