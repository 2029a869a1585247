package de.synetor.configured.fabriccommandadapter.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.synetor.configured.Config;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

/**
 * An interface representing a sub-command in the command adapter.
 */
public interface AbstractSubCommand {

    /**
     * Builds the sub-command as a {@link LiteralArgumentBuilder} for Fabric's CommandSourceStack.
     *
     * @param config the {@link Config} used by the sub-command.
     * @return the command as a {@link LiteralArgumentBuilder}.
     */
    LiteralArgumentBuilder<CommandSourceStack> build(Config config);

    /**
     * Sends a success message to the specified sender.
     *
     * @param source  the sender to send the message to.
     * @param message the message to send.
     */
    default void success(CommandSourceStack source, String message) {
        // "§a" is Minecraft's green formatting code. Passing false means the message is not
        // broadcast to other operators.
        source.sendSuccess(() -> Component.literal("§a[Configured] " + message), false);
    }
}
