/*
 * Registers the adapter's built root in a dispatcher and runs "config reload" or "config hello" as
 * sources whose feedback lands in a list. The config counts its loads, so each test can tell
 * whether and when load ran relative to feedback and callbacks, how the requirement gates a
 * source, and that a load failure reaches the caller. JUnit makes a new instance per test, so the
 * counter, list and dispatcher start empty each time.
 */
package de.synetor.configured.fabriccommandadapter;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.synetor.configured.Config;
import de.synetor.configured.fabriccommandadapter.command.AbstractSubCommand;
import de.synetor.configured.fabriccommandadapter.command.ReloadCommand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.junit.Test;

import static org.junit.Assert.*;

public class FabricCommandAdapterTest {

    /**
     * Raised by the config on each load; callbacks read it to see whether load has run yet.
     */
    private int loads;
    private final FabricCommandAdapter adapter = FabricCommandAdapter.ofConfig(() -> loads++);
    private final List<String> feedback = new ArrayList<>();
    private final CommandSourceStack source = new CommandSourceStack(message -> feedback.add(message.getString()));
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * The dispatcher's root keeps one child per literal, so registering again replaces the earlier
     * config tree; returns the run command's result.
     */
    private int reload(FabricCommandAdapter built, CommandSourceStack sender) {
        dispatcher.register(built.buildRoot());
        return dispatcher.execute("config reload", sender);
    }

    @Test
    public void reloadLoadsAndConfirms() {
        assertEquals(1, reload(adapter.add(new ReloadCommand(null)), source));
        assertEquals(1, loads);
        assertEquals(List.of("§a[Configured] Config reloaded."), feedback);
    }

    @Test
    public void reloadCallbackRunsAfterLoadInsteadOfMessage() {
        List<Object> seen = new ArrayList<>();
        // Recording loads at callback time shows it is 1, so load ran before the callback.
        reload(adapter.add(new ReloadCommand(sender -> seen.add(List.of(sender, loads)))), source);
        assertEquals(List.of(List.of(source, 1)), seen);
        assertEquals(List.of(), feedback);
    }

    @Test
    public void requirementGatesRootAndSubCommands() {
        // Any feedback sent to this source fails the test.
        CommandSourceStack stranger = new CommandSourceStack(message -> fail());
        adapter.requires(sender -> sender != stranger).add(new ReloadCommand(null));
        // The requirement rejects the stranger at the config word, so the dispatcher finds no
        // command and throws before load.
        assertThrows(IllegalArgumentException.class, () -> reload(adapter, stranger));
        assertEquals(0, loads);
        assertEquals(1, reload(adapter, source));
    }

    @Test
    public void customSubCommandRunsBesideReload() {
        adapter.add(new ReloadCommand(null)).add(new AbstractSubCommand() {
            @Override
            public LiteralArgumentBuilder<CommandSourceStack> build(Config config) {
                return Commands.literal("hello").executes(ctx -> {
                    config.load();
                    success(ctx.getSource(), "Hello.");
                    return 1;
                });
            }
        });
        reload(adapter, source);
        dispatcher.execute("config hello", source);
        // One load from reload plus one from hello.
        assertEquals(2, loads);
        assertEquals(List.of("§a[Configured] Config reloaded.", "§a[Configured] Hello."), feedback);
    }

    @Test
    public void loadFailureReachesCallerWithoutFeedback() {
        FabricCommandAdapter failing = FabricCommandAdapter.ofConfig(() -> {
            throw new IllegalStateException("broken");
        });
        assertThrows(IllegalStateException.class, () -> reload(failing.add(new ReloadCommand(null)), source));
        assertEquals(List.of(), feedback);
    }
}
