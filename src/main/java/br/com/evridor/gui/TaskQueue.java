/*
 * Keeps pending tasks keyed by getKey in insertion order and runs them, either at once on the
 * caller's thread or periodically on a Timer. Each task whose execute returns true is removed.
 * After every change the queue rewrites itself to its file through Java serialization, and load
 * restores it. Timer, run flags and file are transient, so a loaded queue has no timer until
 * startTimer or setPeriodMillis is called.
 */
package br.com.evridor.gui;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;

public class TaskQueue implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final boolean persistEnabled = true;
	private transient Timer timer;
	private transient boolean running;
	private transient boolean stopRequested;
	LinkedHashMap<String, Task> tasks = new LinkedHashMap<>();
	/**
	 * Stays -1 until set; with a period of zero or less, startTimer runs the tasks synchronously
	 * instead of scheduling them.
	 */
	private long periodMillis = -1;
	private transient File file;

	public TaskQueue(File fileToSave) {
		file = fileToSave;
	}

	public static TaskQueue load(File file) {
		Validate.requireNonNull(file);
		TaskQueue res = (TaskQueue) ObjectUtil.readSerialized(file);
		if (res != null) {
			res.file = file;
		}
		return res;
	}

	public static void runDemo(String[] args) {
		File file = new File("teste");
		TaskQueue load = load(file);
		if (load == null) {
			load = new TaskQueue(file);
			load.setPeriodMillis(10000);

			ArrayList<Task> tasks = new ArrayList<>();
			for (int i = 0; i < 2; i++) {
				tasks.add(new DefaultTask());
			}
			load.addTasks(tasks);
		}

	}

	final void save() {
		if (persistEnabled) {
			ObjectUtil.writeSerialized(file, this);
		}
	}

	public void startTimer() {
		if (tasks.size() == 0) {
			return;
		}
		if (periodMillis <= 0) {
			this.runTasks();
		} else if (timer == null) {
			stopRequested = false;
			timer = new Timer();
			timer.schedule(new TaskQueueTask(this), periodMillis, periodMillis);
		}
	}

	public void setPeriodMillis(long periodMillis) {
		Validate.requireNonNegative(periodMillis);
		this.periodMillis = periodMillis;
		save();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		startTimer();
	}

	public void runAsync(Task task) {
		Validate.requireNonNull(task);
		Thread thread = new Thread(new TaskRunner(this, task));
		thread.setName("doIt-executando tarefa " + task.getKey());
		thread.setDaemon(true);
		thread.start();
	}

	public synchronized void addTasks(ArrayList<Task> tasks) {
		Validate.requireNoNullElements(tasks);
		for (Task task : tasks) {
			this.tasks.put(task.getKey(), task);
		}
		save();
		startTimer();
	}

	public synchronized void runTasks() {
		if (running) {
			return;
		}
		running = true;
		try {
			ArrayList<String> taskKeys = new ArrayList<>();
			// Iterating a snapshot of the keys lets the loop remove finished tasks from the map
			// without disturbing the iteration.
			taskKeys.addAll(tasks.keySet());
			for (String string : taskKeys) {
				if (stopRequested) {
					break;
				}

				long timeMillis = System.currentTimeMillis();
				Task task = tasks.get(string);
				try {
					if (task.execute()) {
						tasks.remove(string);
						save();
					}
				} catch (Throwable t) {
					t.printStackTrace(System.err);
				}
			}
			if (tasks.size() == 0 && timer != null) {
				timer.cancel();
				timer = null;
			}
		} finally {
			stopRequested = false;
			running = false;
		}

	}

	/**
	 * Not synchronized, so it can run while runTasks holds the monitor; it waits at most about 10
	 * × 100 ms for the pass to end.
	 */
	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (running) {
			stopRequested = true;
		}
		for (int i = 0; running && i < 10; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}

	}
}
