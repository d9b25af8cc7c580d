// Stand-in for Minecraft.
package net.minecraft;

public class class_9239 extends class_1792 {}
