// Stand-in for Minecraft.
package net.minecraft;

public class class_1828 extends class_1792 {}
