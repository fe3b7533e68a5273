// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Goal, Integer> goals = new LinkedHashMap<>();
    private final Set<Goal> running = new HashSet<>();

    public void addGoal(int priority, Goal goal) { goals.put(goal, priority); }

    // By priority: stops goals that cannot go on, starts those that can unless a goal before them
    // holds one of their flags, stopping later ones that hold one, ticks the running ones.
    public void tick() {
        List<Goal> byPriority = goals.keySet().stream().sorted(Comparator.comparing(goals::get)).toList();
        for (Goal goal : byPriority) if (running.contains(goal) && !goal.canContinueToUse()) { running.remove(goal); goal.stop(); }
        for (Goal goal : byPriority) {
            List<Goal> sharing = running.stream().filter(other -> !Collections.disjoint(other.getFlags(), goal.getFlags())).toList();
            if (running.contains(goal) || sharing.stream().anyMatch(other -> goals.get(other) <= goals.get(goal)) || !goal.canUse()) continue;
            sharing.forEach(other -> { running.remove(other); other.stop(); });
            running.add(goal); goal.start();
        }
        byPriority.stream().filter(running::contains).forEach(Goal::tick);
    }
}
