// Stand-in for Minecraft.
package net.minecraft;

public class class_1840 extends class_1792 {}
