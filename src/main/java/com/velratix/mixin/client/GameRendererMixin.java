/*
 * After method_3190 on class_757 finishes, swaps the client's field_1765 result for a fresh one
 * from method_5745 when three things hold: the current result's type is field_1331, the player
 * holds a listed item in either hand, and the new result's type is field_1332. The fresh result
 * uses the player's method_55754 distance and the same tickDelta the target method received.
 * Nothing changes when field_1724 is null or modEnabled is off.
 */
package com.velratix.mixin.client;

import com.velratix.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Allows players to interact with blocks behind entities when holding special items
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    @Shadow @Final class_310 field_4015;

    /**
     * Matches five block items through method_31574 and six class_1802 entries by identity;
     * splitting them into three if-blocks does not change the result.
     */
    @Unique
    private boolean shouldIgnoreEntityHitbox(class_1799 stack) {
        if (stack.method_7960()) return false;

        class_1792 item = stack.method_7909();

        if (stack.method_31574(class_2246.field_10343.method_8389())) {
            return true;
        }

        if (stack.method_31574(class_2246.field_10167.method_8389()) ||
            stack.method_31574(class_2246.field_10425.method_8389()) ||
            stack.method_31574(class_2246.field_10025.method_8389()) ||
            stack.method_31574(class_2246.field_10546.method_8389())) {
            return true;
        }

        if (item == class_1802.field_8045 ||
            item == class_1802.field_8388 ||
            item == class_1802.field_8063 ||
            item == class_1802.field_8069 ||
            item == class_1802.field_8836 ||
            item == class_1802.field_8220) {
            return true;
        }

        return false;
    }

    /**
     * Injected at TAIL, so the original field_1765 is already set and this code can only replace
     * it.
     */
    @Inject(method = "method_3190", at = @At("TAIL"))
    private void ignoreEntityHitForSpecialItems(float tickDelta, CallbackInfo ci) {
        if (field_4015.field_1724 == null) return;

        if (!ModConfig.getInstance().modEnabled) return;

        class_1799 mainHand = field_4015.field_1724.method_6047();
        class_1799 offHand = field_4015.field_1724.method_6079();

        boolean holdingSpecialItem = shouldIgnoreEntityHitbox(mainHand) || shouldIgnoreEntityHitbox(offHand);

        if (!holdingSpecialItem) return;

        if (field_4015.field_1765 != null &&
            field_4015.field_1765.method_17783() == class_239.class_240.field_1331) {

            double reachDistance = field_4015.field_1724.method_55754();

            class_239 blockHit = field_4015.field_1724.method_5745(reachDistance, tickDelta, false);

            // Any other result type is discarded, so the original field_1331 result stays in
            // place.
            if (blockHit.method_17783() == class_239.class_240.field_1332) {
                field_4015.field_1765 = blockHit;
            }
        }
    }
}
