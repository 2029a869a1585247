/*
 * Defines the "reload" sub-command, which calls load on the Config given to build and then either
 * passes the command source to the optional OnReload callback or sends the default success
 * message.
 */
package de.synetor.configured.fabriccommandadapter.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.synetor.configured.Config;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.jetbrains.annotations.Nullable;

/**
 * Represents the `reload` sub-command for reloading the config.
 */
public record ReloadCommand(@Nullable OnReload onReload) implements AbstractSubCommand {

    @Override
    public LiteralArgumentBuilder<CommandSourceStack> build(Config config) {
        LiteralArgumentBuilder<CommandSourceStack> reload = Commands.literal("reload");
        reload.executes(ctx -> {
            CommandSourceStack source = ctx.getSource();
            // Runs before the callback, so a callback sees the reloaded values; if load throws,
            // neither the callback nor the message runs.
            config.load();
            // A non-null callback replaces the default message entirely, so it must report to the
            // source itself.
            if (onReload != null) {
                onReload.onReload(source);
            } else {
                success(source, "Config reloaded.");
            }
            // Brigadier takes this as the command's result count; 1 marks one successful run.
            return 1;
        });
        return reload;
    }

    /**
     * Functional interface to handle reload operations.
     */
    public interface OnReload {
        void onReload(CommandSourceStack source);
    }
}
