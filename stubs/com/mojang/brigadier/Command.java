// Stand-in for Brigadier's Command: what a literal runs when the input ends on it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
    /**
     * Unlike Brigadier's, run here declares no CommandSyntaxException.
     */
    int run(CommandContext<S> context);
}
