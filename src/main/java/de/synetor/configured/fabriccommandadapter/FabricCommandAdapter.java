package de.synetor.configured.fabriccommandadapter;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.synetor.configured.Config;
import de.synetor.configured.fabriccommandadapter.command.AbstractSubCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.jetbrains.annotations.Nullable;

/**
 * The FabricCommandAdapter class is responsible for building and managing the command structure for Configured.
 */
public class FabricCommandAdapter {

    private final Config config;
    /**
     * Kept in insertion order, which is the order buildRoot attaches them. Duplicates are not
     * filtered.
     */
    private List<AbstractSubCommand> subCommands = new ArrayList<>();
    /**
     * Null means no gate, so any source can reach the root command.
     */
    private @Nullable Predicate<CommandSourceStack> requirement;

    /**
     * Constructs a new FabricCommandAdapter with the specified config.
     *
     * @param config the {@link Config} used to execute commands.
     */
    protected FabricCommandAdapter(Config config) {
        this.config = config;
    }

    /**
     * Constructs a new FabricCommandAdapter for the specified config.
     *
     * @param config the {@link Config} used to execute commands.
     * @return the new FabricCommandAdapter.
     */
    public static FabricCommandAdapter ofConfig(Config config) {
        return new FabricCommandAdapter(config);
    }

    /**
     * Sets a requirement for accessing the root command.
     *
     * @param requirement a {@link Predicate} that must be true for a command source to access the root command.
     *                    Such as a permission check.
     * @return this FabricCommandAdapter instance.
     */
    public FabricCommandAdapter requires(Predicate<CommandSourceStack> requirement) {
        // Replaces any earlier requirement; only the last one passed is kept.
        this.requirement = requirement;
        return this;
    }

    /**
     * Adds a sub-command to the root command.
     *
     * @param subCommand the sub-command to add.
     * @return this FabricCommandAdapter instance.
     */
    public FabricCommandAdapter add(AbstractSubCommand subCommand) {
        this.subCommands.add(subCommand);
        return this;
    }

    /**
     * Builds the root command with the "config" literal and all added sub-commands.
     *
     * @return the root command as a {@link LiteralArgumentBuilder}.
     */
    public LiteralArgumentBuilder<CommandSourceStack> buildRoot() {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("config");
        // When unset, the builder keeps Brigadier's default requirement, which lets every source
        // through.
        if (requirement != null) {
            root.requires(requirement);
        }
        // Each sub-command is built fresh from the same config on every call. Because the
        // requirement sits on the root, it also gates every sub-command.
        subCommands.forEach(command -> root.then(command.build(config)));
        return root;
    }
}
