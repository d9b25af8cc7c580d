// Stand-in for Minecraft: a view of blocks.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
