// Stand-in for Minecraft.
package net.minecraft;

public class class_1771 extends class_1792 {}
