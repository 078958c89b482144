// Stand-in for Minecraft 1.21.4 (host, not rebuilt): runs goals by priority; a goal takes its flags from running goals of lower precedence.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Has no disabled flags, while the real selector's disableControlFlag keeps goals with those flags
 * from starting.
 */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void addGoal(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) {
            i++;
        }
        goals.add(i, new Entry(priority, goal));
    }

    public void removeGoal(Goal goal) {
        removeAllGoals(g -> g == goal);
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        for (Entry e : List.copyOf(goals)) {
            if (filter.test(e.goal)) {
                stop(e);
                goals.remove(e);
            }
        }
    }

    public void tick() {
        for (Entry e : List.copyOf(goals)) {
            if (e.running && !e.goal.canContinueToUse()) {
                stop(e);
            }
        }
        for (Entry e : List.copyOf(goals)) {
            if (!e.running && goals.contains(e) && canTakeFlags(e) && e.goal.canUse()) {
                for (Goal.Flag flag : e.goal.getFlags()) {
                    Entry holder = locked.get(flag);
                    if (holder != null) {
                        stop(holder);
                    }
                    locked.put(flag, e);
                }
                e.running = true;
                e.goal.start();
            }
        }
        for (Entry e : List.copyOf(goals)) {
            if (e.running) {
                e.goal.tick();
            }
        }
    }

    private boolean canTakeFlags(Entry e) {
        for (Goal.Flag flag : e.goal.getFlags()) {
            Entry holder = locked.get(flag);
            if (holder != null && (holder.priority <= e.priority || !holder.goal.isInterruptable())) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry e) {
        if (e.running) {
            e.running = false;
            e.goal.stop();
            locked.values().removeIf(holder -> holder == e);
        }
    }
}
