// Stand-in for Minecraft.
package net.minecraft;

public class class_1803 extends class_1792 {}
