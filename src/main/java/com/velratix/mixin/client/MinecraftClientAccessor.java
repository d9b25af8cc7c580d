/*
 * Mixin accessor on class_310 that generates a getter and a setter for field_1765 and an invoker
 * for method_1511. Code outside the class can use them to read or replace that field and to call
 * that method.
 */
package com.velratix.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_239;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public interface MinecraftClientAccessor {

    @Accessor("field_1765")
    class_239 velraTix$getCrosshairTarget();

    @Accessor("field_1765")
    void velraTix$setCrosshairTarget(class_239 crosshairTarget);

    @Invoker("method_1511")
    void velraTix$doItemPick();
}
