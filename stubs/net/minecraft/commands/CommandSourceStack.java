// Plain stand-in for the host game's CommandSourceStack: hands feedback to a consumer.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<Component> feedback) {

    /**
     * broadcastToOps is ignored here; the game may also tell operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        feedback.accept(message.get());
    }
}
