// Stand-in for Minecraft: a block state.
package net.minecraft;

public class class_2680 {
    public final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    /** Replaceable: only air is. */
    public boolean method_45474() {
        return block == class_2246.AIR;
    }

    public boolean method_26234(class_1922 world, class_2338 pos) {
        return block.fullCube;
    }
}
