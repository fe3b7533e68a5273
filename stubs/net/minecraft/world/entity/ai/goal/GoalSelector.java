// Minecraft stand-in: no flags, since no goal here sets any.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Map<Goal, Integer> priorities = new HashMap<>();
    private final Set<Goal> running = new HashSet<>();

    public void addGoal(int priority, Goal goal) {
        priorities.put(goal, priority);
        goals.add(goal);
        goals.sort(Comparator.comparing(priorities::get));
    }

    // Stops the running goals that cannot go on, starts the idle ones that can be used, then ticks the running ones.
    public void tick() {
        for (Goal goal : goals) if (running.contains(goal) && !goal.canContinueToUse()) { running.remove(goal); goal.stop(); }
        for (Goal goal : goals) if (!running.contains(goal) && goal.canUse()) { running.add(goal); goal.start(); }
        goals.stream().filter(running::contains).forEach(Goal::tick);
    }
}
