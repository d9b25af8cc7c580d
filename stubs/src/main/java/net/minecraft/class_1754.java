// Stand-in for Minecraft.
package net.minecraft;

public class class_1754 extends class_1792 {}
