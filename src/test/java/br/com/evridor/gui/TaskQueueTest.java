package br.com.evridor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

/** Queued tasks survive a reload from their file and are retried until they succeed. */
public class TaskQueueTest {

	/** Fails the first {@code failures} times it runs. */
	static class FlakyTask implements Task {
		private static final long serialVersionUID = 1L;
		final String key;
		int failures;
		int runs;

		FlakyTask(String key, int failures) {
			this.key = key;
			this.failures = failures;
		}

		public boolean execute() {
			return ++runs > failures;
		}

		public String getKey() {
			return key;
		}
	}

	@Test
	public void failedTasksArePersistedAndRetried() throws Exception {
		File file = File.createTempFile("taskqueue", ".ser");
		file.deleteOnExit();
		TaskQueue queue = new TaskQueue(file);
		ArrayList<Task> tasks = new ArrayList<>();
		tasks.add(new FlakyTask("ok", 0));
		tasks.add(new FlakyTask("flaky", 2));
		queue.addTasks(tasks); // no period set: runs once at once

		assertEquals(1, queue.tasks.size());
		TaskQueue reloaded = TaskQueue.load(file);
		assertEquals(queue.tasks.keySet(), reloaded.tasks.keySet());

		// the saved copy was written before its first failure: two more failures, then success
		reloaded.runTasks();
		reloaded.runTasks();
		assertTrue(reloaded.tasks.containsKey("flaky"));
		reloaded.runTasks();
		assertTrue(reloaded.tasks.isEmpty());
		assertTrue(TaskQueue.load(file).tasks.isEmpty());
	}

	@Test
	public void timerRetriesUntilEmpty() throws Exception {
		File file = File.createTempFile("taskqueue", ".ser");
		file.deleteOnExit();
		TaskQueue queue = new TaskQueue(file);
		queue.setPeriodMillis(20);
		ArrayList<Task> tasks = new ArrayList<>();
		tasks.add(new FlakyTask("t", 3));
		queue.addTasks(tasks);
		for (int i = 0; i < 100 && !queue.tasks.isEmpty(); i++)
			Thread.sleep(20);
		queue.stop();
		assertTrue(queue.tasks.isEmpty());
		assertTrue(TaskQueue.load(file).tasks.isEmpty());
	}
}
