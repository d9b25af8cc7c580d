// Stand-in for Minecraft.
package net.minecraft;

public class class_1773 extends class_1792 {}
