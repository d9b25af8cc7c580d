// Stand-in for Minecraft.
package net.minecraft;

public class class_5538 extends class_1792 {}
