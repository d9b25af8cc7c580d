/*
 * Checks the mod by driving the net.minecraft client classes directly: each test sets inventory
 * slots and settings, runs client ticks through method_1574, then reads the selected slot, the
 * uses class_636 records, the world's blocks and entities, or the crosshair type. JUnit builds a
 * new instance, and so a new client from Example.start, for each test, but config is the one
 * ModConfig singleton, so defaults() puts every public setting back first. The cart's rail is at
 * (0, 1, 0) and the safe block at (0, 1, 1).
 */
package com.velratix;

import static org.junit.jupiter.api.Assertions.*;

import com.velratix.mixin.client.HandledScreenAccessor;
import com.velratix.mixin.client.MinecraftClientAccessor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Example;

class ModTest {
    static final class_1792 RAIL = class_2246.field_10167.method_8389(), STONE = class_2246.STONE.method_8389(),
        SLAB = class_2246.SLAB.method_8389(), CART = class_1802.field_8069;
    static final Path FILE = Path.of("config", "velratix.json");
    final class_310 client = Example.start();
    final class_746 player = client.field_1724;
    final class_1799[] slots = player.method_31548().main;
    final ModConfig config = ModConfig.getInstance();

    @BeforeEach
    void defaults() throws Exception {
        // Copies each public field from a fresh ModConfig into the shared one, undoing what an
        // earlier test changed on the singleton.
        for (Field f : ModConfig.class.getFields()) f.set(config, f.get(new ModConfig()));
    }

    static class_1799 stack(class_1792 item) {
        return new class_1799(item, 16);
    }

    /**
     * With use held, class_310 tries a use only at cooldown 0 and then sets it to 4, so from 0
     * ticks 1 and 5 use and the count is 2; 8 means every tick used. Only a block hit in
     * field_1765 is tried, and PASS results are not counted.
     */
    long usesIn8Ticks(class_1799 main, class_1799 offHand) {
        client.field_1761.uses.clear();
        slots[0] = main;
        player.method_31548().offHand = offHand;
        client.useKeyHeld = true;
        for (int i = 0; i < 8; i++) client.method_1574();
        return client.field_1761.uses.stream().filter(use -> use.result() != class_1269.PASS).count();
    }

    /** Rail, one cart, slab, flint and steel, crossbow in the hotbar, carts in the main inventory; the rail used. */
    void placeRail() {
        // A single cart, so placing it leaves slot 1 empty; slot 9, the first slot past the
        // hotbar, holds the carts to refill from.
        slots[1] = new class_1799(CART, 1);
        slots[2] = stack(SLAB);
        slots[3] = stack(class_1802.field_8884);
        slots[4] = stack(class_1802.field_8399);
        slots[9] = stack(CART);
        useRail();
    }

    /**
     * Holds use for one tick with a fresh rail stack selected, then ticks once more with the key
     * released.
     */
    void useRail() {
        slots[0] = stack(RAIL);
        player.method_31548().field_7545 = 0;
        client.useKeyHeld = true;
        client.method_1574();
        client.useKeyHeld = false;
        client.method_1574();
    }

    class_636.Use lastUse() {
        return client.field_1761.uses.get(client.field_1761.uses.size() - 1);
    }

    /**
     * Lets ticks pass with no cart at the scheduled rail, then adds one and ticks once; an empty
     * slot 9 means the pick swapped it into the hotbar. After 20 ticks waitedTicks has reached
     * MAX_WAIT_TICKS and the controller has given up.
     */
    boolean cartPickedOnceItAppearsAfter(int ticks) {
        slots[9] = stack(CART);
        CartRefillController.getInstance().schedule(new class_2338(0, 1, 0));
        for (int i = 0; i < ticks; i++) client.method_1574();
        client.field_1687.entities.add(new class_1688(new class_2338(0, 1, 0), CART));
        client.method_1574();
        return slots[9].method_7960();
    }

    class_239.class_240 crosshairWithEntityInFront() {
        slots[0] = stack(RAIL);
        player.entityInFront = new class_1297(new class_2338(0, 1, -1));
        client.gameRenderer.method_3190(1);
        return client.field_1765.method_17783();
    }

    @Test
    void modLoadsWovenWithItsRefillOnTheTick() {
        assertTrue(client instanceof MinecraftClientAccessor);
        assertTrue(cartPickedOnceItAppearsAfter(0));
    }

    @Test
    void fastBlockPlacementUsesEveryTick() {
        assertEquals(8L, usesIn8Ticks(stack(STONE), class_1799.EMPTY));
    }

    @Test
    void fastBlockPlacementRules() {
        assertEquals(8L, usesIn8Ticks(class_1799.EMPTY, stack(STONE)));
        class_1747 berries = new class_1747(class_2246.AIR);
        berries.method_57347().add(class_9334.field_50075);
        assertEquals(2L, usesIn8Ticks(stack(berries), class_1799.EMPTY));
        config.fastBlockPlacement = false;
        assertEquals(2L, usesIn8Ticks(stack(STONE), class_1799.EMPTY));
    }

    @Test
    void optimizedItemsSpeedUpABowOnlyWithTheirFlag() {
        assertEquals(8L, usesIn8Ticks(stack(new class_1753()), class_1799.EMPTY));
        config.optimizedItems = false;
        assertEquals(2L, usesIn8Ticks(stack(new class_1753()), class_1799.EMPTY));
    }

    @Test
    void blockBehindEntityBecomesTheTarget() {
        // field_1332 is BLOCK: while a block is looked at, the entity in front does not take the
        // target; with MISS it does.
        assertEquals(class_239.class_240.field_1332, crosshairWithEntityInFront());
        player.lookingAt = class_239.MISS;
        assertEquals(class_239.class_240.field_1331, crosshairWithEntityInFront());
    }

    @Test
    void railSelectsAndPlacesTheCart() {
        placeRail();
        assertEquals(1, player.method_31548().field_7545);
        assertEquals(CART, ((class_1688) client.field_1687.entities.get(0)).item);
    }

    @Test
    void railAutoSwitchRules() {
        config.placementMode = "switch";
        placeRail();
        assertEquals(1, player.method_31548().field_7545);
        assertTrue(client.field_1687.entities.isEmpty());

        config.placementMode = "click";
        // With slot 1 emptied and carts only in the offhand, the cart is expected to go from
        // field_5810 while slot 6 is selected.
        slots[1] = class_1799.EMPTY;
        player.method_31548().offHand = stack(CART);
        slots[6] = stack(class_1802.field_8802);
        client.field_1765 = new class_3965(null, class_2350.field_11036, new class_2338(1, 0, 0), false);
        useRail();
        assertEquals(6, player.method_31548().field_7545);
        assertEquals(class_1268.field_5810, lastUse().hand());

        // The rail from the use above now fills (1, 1, 0), so class_636 fails this rail use and
        // neither a switch nor a cart is expected.
        client.field_1687.entities.clear();
        useRail();
        assertEquals(0, player.method_31548().field_7545);
        assertTrue(client.field_1687.entities.isEmpty());
    }

    @Test
    void safeCartLightsASlabAndSelectsTheCrossbow() {
        config.safeCart = config.xbowSwitch = true;
        placeRail();
        class_636.Use lit = lastUse();
        assertEquals(class_2246.SLAB, client.field_1687.blocks.get(new class_2338(0, 1, 1)));
        assertEquals(class_1802.field_8884, lit.item());
        assertEquals(new class_2338(0, 1, 1), lit.pos());
        assertEquals(4, player.method_31548().field_7545);
    }

    @Test
    void safeBlockIsAFullBlockFirstAndTheLastSlabOtherwise() {
        config.safeCart = true;
        slots[6] = stack(STONE);
        slots[7] = stack(SLAB);
        placeRail();
        assertEquals(class_2246.STONE, client.field_1687.blocks.get(new class_2338(0, 1, 1)));
        config.xbowSwitch = true;
        client.field_1687.blocks.remove(new class_2338(0, 1, 0));
        client.field_1687.blocks.remove(new class_2338(0, 1, 1));
        placeRail();
        // The slab comes from slot 7, the last one, while slot 2 keeps its 16.
        assertEquals(15, slots[7].count);
        assertEquals(16, slots[2].count);
    }

    @Test
    void cartRefillBringsCartsIntoTheHotbar() {
        config.safeCart = config.xbowSwitch = true;
        placeRail();
        // The pick swaps slot 9 into the first empty hotbar slot counting from the selected slot
        // 4, which is 5, not the emptied slot 1; selection and crosshair are then put back.
        assertEquals(CART, slots[5].method_7909());
        assertEquals(4, player.method_31548().field_7545);
        assertSame(player.lookingAt, client.field_1765);
    }

    @Test
    void cartThatNeverAppearsIsNotPicked() {
        assertFalse(cartPickedOnceItAppearsAfter(20));
    }

    @Test
    void handledScreenFocusedSlotIsSet() throws Exception {
        class_465 screen = new class_465();
        class_1735 slot = new class_1735();
        ((HandledScreenAccessor) screen).velraTix$setFocusedSlot(slot);
        Field focused = class_465.class.getDeclaredField("field_2787");
        focused.setAccessible(true);
        assertSame(slot, focused.get(screen));
    }

    @Test
    void settingsAreReadFromTheFileOrWrittenWithDefaults() throws Exception {
        // The config folder exists because building config ran ModConfig.load, which creates it
        // when the file is missing.
        Files.writeString(FILE, "{\"safeCart\": true, \"placementMode\": \"switch\"}");
        // Gson keeps the field initializers for keys the file lacks, so modEnabled stays true.
        ModConfig read = ModConfig.load();
        assertTrue(read.safeCart && read.modEnabled);
        assertEquals("switch", read.placementMode);
        // An unfinished object fails to parse and leaves the defaults.
        Files.writeString(FILE, "{");
        assertFalse(ModConfig.load().safeCart);
        Files.delete(FILE);
        assertEquals("click", ModConfig.load().placementMode);
        assertTrue(Files.readString(FILE).contains("\"fastBlockPlacement\": true"));
    }

    @Test
    void modEnabledOffTurnsEveryFeatureOff() {
        config.modEnabled = false;
        assertEquals(2L, usesIn8Ticks(stack(STONE), class_1799.EMPTY));
        assertEquals(class_239.class_240.field_1331, crosshairWithEntityInFront());
        placeRail();
        assertEquals(0, player.method_31548().field_7545);
    }
}
