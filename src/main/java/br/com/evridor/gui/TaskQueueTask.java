/*
 * Timer callback that runs one pass of the owning queue's tasks on the timer thread.
 */
package br.com.evridor.gui;

import java.util.TimerTask;

class TaskQueueTask extends TimerTask {
	final TaskQueue taskQueue;

	TaskQueueTask(TaskQueue taskQueue) {
		super();
		this.taskQueue = taskQueue;
	}

	@Override
	public void run() {
		taskQueue.runTasks();
	}
}
