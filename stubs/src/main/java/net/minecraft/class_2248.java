// Stand-in for Minecraft: a block, with its one state and its item.
package net.minecraft;

public class class_2248 {
    final boolean fullCube;
    private final class_2680 state = new class_2680(this);
    private final class_1792 item = new class_1747(this);

    public class_2248(boolean fullCube) {
        this.fullCube = fullCube;
    }

    public class_1792 method_8389() {
        return item;
    }

    public class_2680 method_9564() {
        return state;
    }
}
