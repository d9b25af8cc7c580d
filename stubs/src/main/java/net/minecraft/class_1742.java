// Stand-in for Minecraft.
package net.minecraft;

public class class_1742 extends class_1792 {}
