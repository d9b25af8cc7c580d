// Stand-in for the game's start: creates the client, which loads the mod, and plays a few moves in a small world.
package standin;

import java.util.Arrays;
import net.minecraft.*;

public class Example {
    /** A client with a stone floor at y = 0 and a player facing north, looking at the floor's top at (0, 0, 0). */
    public static class_310 start() {
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) client.field_1687.blocks.put(new class_2338(x, 0, z), class_2246.STONE);
        }
        client.field_1724 = new class_746(client.field_1687);
        client.field_1724.lookingAt = new class_3965(null, class_2350.field_11036, class_2338.field_10980, false);
        client.field_1765 = client.field_1724.lookingAt;
        return client;
    }

    public static void main(String[] args) {
        class_310 client = start();
        class_746 player = client.field_1724;
        class_1799[] slots = player.method_31548().main;
        slots[0] = new class_1799(class_2246.field_10167.method_8389(), 8);
        slots[1] = new class_1799(class_1802.field_8069, 1);
        slots[2] = new class_1799(class_2246.SLAB.method_8389(), 8);
        slots[3] = new class_1799(class_1802.field_8884, 1);
        slots[4] = new class_1799(class_1802.field_8399, 1);
        slots[9] = new class_1799(class_1802.field_8069, 16);

        client.useKeyHeld = true;
        client.method_1574();
        client.useKeyHeld = false;
        client.method_1574();
        client.field_1761.uses.forEach(use -> System.out.println("used " + name(use.item()) + " with " + use.hand() + " at " + use.pos() + ": " + use.result()));
        System.out.println("selected slot " + player.method_31548().field_7545 + ", hotbar: "
            + Arrays.stream(slots, 0, 9).map(s -> s.method_7960() ? "-" : s.count + " " + name(s.method_7909())).toList());

        client.field_1761.uses.clear();
        player.method_31548().field_7545 = 2;
        client.field_1765 = new class_3965(null, class_2350.field_11036, new class_2338(1, 0, 0), false);
        client.useKeyHeld = true;
        for (int i = 0; i < 4; i++) client.method_1574();
        System.out.println("slab in hand, use held for 4 ticks: used " + client.field_1761.uses.size() + " times");

        player.method_31548().field_7545 = 0;
        player.entityInFront = new class_1297(new class_2338(0, 1, -1));
        client.gameRenderer.method_3190(1);
        System.out.println("rail in hand, entity in front: crosshair on " + client.field_1765.method_17783());
    }

    private static String name(class_1792 item) {
        if (item == class_2246.field_10167.method_8389()) return "rail";
        if (item == class_2246.SLAB.method_8389()) return "slab";
        if (item == class_1802.field_8069) return "TNT minecart";
        if (item == class_1802.field_8884) return "flint and steel";
        return item == class_1802.field_8399 ? "crossbow" : String.valueOf(item);
    }
}
