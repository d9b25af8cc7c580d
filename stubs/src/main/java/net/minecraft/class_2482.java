// Stand-in for Minecraft: a slab block.
package net.minecraft;

public class class_2482 extends class_2248 {
    public class_2482() {
        super(false);
    }
}
