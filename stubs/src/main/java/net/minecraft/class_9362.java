// Stand-in for Minecraft.
package net.minecraft;

public class class_9362 extends class_1792 {}
