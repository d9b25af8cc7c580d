// Stand-in for Minecraft: a rail block.
package net.minecraft;

public class class_2241 extends class_2248 {
    public class_2241() {
        super(false);
    }
}
