// Stand-in for Minecraft: a minecart item.
package net.minecraft;

public class class_1808 extends class_1792 {}
