// Stand-in for Minecraft.
package net.minecraft;

public class class_1787 extends class_1792 {}
