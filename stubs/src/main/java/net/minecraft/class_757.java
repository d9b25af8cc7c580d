// Stand-in for Minecraft: the game renderer, which updates the crosshair target.
package net.minecraft;

public class class_757 {
    final class_310 field_4015;

    public class_757(class_310 client) {
        field_4015 = client;
    }

    public void method_3190(float tickDelta) {
        class_746 player = field_4015.field_1724;
        field_4015.field_1765 = player.entityInFront != null
            ? new class_3966(player.entityInFront)
            : player.method_5745(player.method_55754(), tickDelta, false);
    }
}
