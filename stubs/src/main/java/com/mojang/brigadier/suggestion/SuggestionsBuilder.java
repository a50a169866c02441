// Stand-in for the Minecraft server's Brigadier library: collects suggestions for a typed input.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class SuggestionsBuilder {

    private final List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
    }

    public SuggestionsBuilder suggest(String text) {
        this.suggestions.add(text);
        return this;
    }

    /**
     * Drops duplicates and sorts.
     */
    public Suggestions build() {
        return new Suggestions(new ArrayList<>(new TreeSet<>(this.suggestions)));
    }
}
