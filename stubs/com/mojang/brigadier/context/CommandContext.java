// Stand-in for Brigadier's CommandContext: holds the source that runs a command.
package com.mojang.brigadier.context;

/**
 * Brigadier's also carries parsed arguments; this holds only the source.
 */
public record CommandContext<S>(S source) {

    public S getSource() {
        return source;
    }
}
