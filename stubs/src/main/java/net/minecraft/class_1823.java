// Stand-in for Minecraft.
package net.minecraft;

public class class_1823 extends class_1792 {}
