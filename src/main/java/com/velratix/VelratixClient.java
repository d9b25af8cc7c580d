package com.velratix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Client entrypoint: loads the settings and runs the cart refill at the end of each client tick.
 */
@Environment(EnvType.CLIENT)
public class VelratixClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModConfig.getInstance();
        ClientTickEvents.END_CLIENT_TICK.register(CartRefillController.getInstance()::tick);
    }
}
