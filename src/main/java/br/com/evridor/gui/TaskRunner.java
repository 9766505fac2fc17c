/*
 * Runs one task on its own thread. When execute returns false or throws, it puts the task back
 * into the queue under the queue's lock, then saves the queue and restarts its timer.
 */
package br.com.evridor.gui;

class TaskRunner implements Runnable {
	final TaskQueue taskQueue;
	private final Task task;

	TaskRunner(TaskQueue taskQueue, Task task) {
		this.taskQueue = taskQueue;
		this.task = task;
	}

	@Override
	public void run() {
		boolean putBack = false;
		try {
			if (!task.execute()) {
				putBack = true;
			}
		} catch (Throwable t) {
			System.err.println("Erro ao processar a tarefa " + task.getKey());
			t.printStackTrace();
			putBack = true;
		}
		if (putBack) {
			synchronized (taskQueue) {
				taskQueue.tasks.put(task.getKey(), task);
				taskQueue.save();
				taskQueue.startTimer();
			}
		}
	}
}
