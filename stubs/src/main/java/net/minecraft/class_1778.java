// Stand-in for Minecraft.
package net.minecraft;

public class class_1778 extends class_1792 {}
