// Stand-in for Minecraft.
package net.minecraft;

public class class_1826 extends class_1792 {}
