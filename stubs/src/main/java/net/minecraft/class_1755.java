// Stand-in for Minecraft.
package net.minecraft;

public class class_1755 extends class_1792 {}
