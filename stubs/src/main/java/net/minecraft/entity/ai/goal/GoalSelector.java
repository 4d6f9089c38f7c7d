// Stand-in for Minecraft's GoalSelector: goals kept by priority; each tick, in priority order, a running
// goal that should stop is stopped, a goal that should start is started, and the running goals tick.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<GoalSelector.PrioritizedGoal> goals = new ArrayList<>();

	public void func_75776_a(int priority, Goal goal) {
		goals.add(new GoalSelector.PrioritizedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(GoalSelector.PrioritizedGoal::getPriority));
	}

	public List<GoalSelector.PrioritizedGoal> getGoals() {
		return goals;
	}

	public void func_75774_a() {
		for (GoalSelector.PrioritizedGoal goal : goals) {
			if (goal.running && !goal.goal.func_75253_b()) {
				goal.running = false;
				goal.goal.func_75251_c();
			} else if (!goal.running && goal.goal.func_75250_a()) {
				goal.running = true;
				goal.goal.func_75249_e();
			}
		}
		for (GoalSelector.PrioritizedGoal goal : goals)
			if (goal.running)
				goal.goal.func_75246_d();
	}

	public static class PrioritizedGoal {
		private final int priority;
		private final Goal goal;
		private boolean running;

		PrioritizedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		public int getPriority() {
			return priority;
		}

		public Goal getGoal() {
			return goal;
		}
	}
}
