// Stand-in for Minecraft.
package net.minecraft;

public class class_1779 extends class_1792 {}
