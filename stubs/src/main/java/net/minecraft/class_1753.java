// Stand-in for Minecraft.
package net.minecraft;

public class class_1753 extends class_1792 {}
