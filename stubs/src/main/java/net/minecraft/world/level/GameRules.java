// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the boolean game rules the callers read; all start true.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>();
    public static final Key<BooleanValue> RULE_DOMOBLOOT = new Key<>();
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> new BooleanValue());
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public static final class Key<T> {
    }

    public static class BooleanValue {
        private boolean value = true;

        public boolean get() {
            return value;
        }

        /**
         * The server is ignored and no change callback runs, unlike the game.
         */
        public void set(boolean value, Object server) {
            this.value = value;
        }
    }
}
