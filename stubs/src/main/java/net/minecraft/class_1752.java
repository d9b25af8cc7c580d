// Stand-in for Minecraft.
package net.minecraft;

public class class_1752 extends class_1792 {}
