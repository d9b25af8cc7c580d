// Stand-in for Minecraft: the client, with its tick, item use and item pick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761 = new class_636(this);
    public class_239 field_1765;
    private int field_1752;
    public final class_757 gameRenderer = new class_757(this);
    /** Whether the "use" key is held. */
    public boolean useKeyHeld;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        standin.Loader.startClient();
    }

    /**
     * Queues the task until the next tick, even on the client thread, where Minecraft runs it at
     * once.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1574() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1752 > 0) field_1752--;
        if (useKeyHeld && field_1752 == 0) {
            field_1752 = 4;
            // Only a block hit is used here; Minecraft also uses the held item on entities or on a
            // miss.
            if (field_1765 instanceof class_3965 hit) {
                for (class_1268 hand : class_1268.values()) {
                    if (field_1761.method_2896(field_1724, hand, hit) != class_1269.PASS) break;
                }
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void method_1511() {
        class_1792 item = null;
        if (field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1688 cart) item = cart.item;
        if (field_1765 instanceof class_3965 hit) item = field_1687.method_8320(hit.method_17777()).block.method_8389();
        class_1661 inventory = field_1724.method_31548();
        for (int slot = 0; slot < 36; slot++) {
            if (!inventory.main[slot].method_31574(item)) continue;
            if (slot >= 9) {
                int hotbarSlot = inventory.field_7545;
                for (int i = 0; i < 9; i++) {
                    int candidate = (inventory.field_7545 + i) % 9;
                    if (inventory.main[candidate].method_7960()) {
                        hotbarSlot = candidate;
                        break;
                    }
                }
                class_1799 swapped = inventory.main[hotbarSlot];
                inventory.main[hotbarSlot] = inventory.main[slot];
                inventory.main[slot] = swapped;
                slot = hotbarSlot;
            }
            inventory.field_7545 = slot;
            return;
        }
    }
}
