// Stand-in for Minecraft: the components an item has.
package net.minecraft;

import java.util.HashSet;

public class class_9323 extends HashSet<class_9331> {
    public boolean method_57832(class_9331 type) {
        return contains(type);
    }
}
