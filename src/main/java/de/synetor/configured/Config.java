package de.synetor.configured;

/**
 * A config that the command adapter is built from. The library's caller hands in its own.
 */
public interface Config {

    /**
     * Loads the config anew from its source.
     */
    void load();
}
