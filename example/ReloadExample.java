/*
 * Runs each standard-input line through a dispatcher holding the adapter's root and its reload
 * subcommand, printing feedback and any runtime failure's message. The config reloads the
 * properties file named by the first argument into a shared Properties object, which is printed
 * after every line so a reload's effect shows at once.
 */
import com.mojang.brigadier.CommandDispatcher;

import de.synetor.configured.Config;
import de.synetor.configured.fabriccommandadapter.FabricCommandAdapter;
import de.synetor.configured.fabriccommandadapter.command.ReloadCommand;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;

/**
 * Plays the game's part: runs console lines such as "config reload" against a properties file.
 */
public class ReloadExample {

    public static void main(String[] args) {
        Properties values = new Properties();
        Config config = () -> {
            try (Reader reader = Files.newBufferedReader(Path.of(args[0]))) {
                // Clearing first drops keys removed from the file since the last load.
                values.clear();
                values.load(reader);
            } catch (IOException e) {
                // load declares no checked exception, so the error goes out unchecked and the loop
                // prints its message.
                throw new UncheckedIOException(e);
            }
        };
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        dispatcher.register(FabricCommandAdapter.ofConfig(config).add(new ReloadCommand(null)).buildRoot());
        CommandSourceStack console = new CommandSourceStack(message -> System.out.println(message.getString()));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                dispatcher.execute(in.nextLine(), console);
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
            System.out.println(values);
        }
    }
}
