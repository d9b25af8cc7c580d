// Stand-in for Minecraft.
package net.minecraft;

public class class_1790 extends class_1792 {}
