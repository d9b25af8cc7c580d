// Stand-in for Minecraft.
package net.minecraft;

public class class_1795 extends class_1792 {}
