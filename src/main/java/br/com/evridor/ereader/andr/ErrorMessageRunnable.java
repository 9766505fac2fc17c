package br.com.evridor.ereader.andr;

/**
 * Shows the message of an error raised while ordering a free book.
 */
class ErrorMessageRunnable implements Runnable {
		
		final FreeBookThread thread;
		final Exception error;
		
		/**
		 * Instantiates a new error message runnable.
		 *
		 * @param freeBookThread the free book thread
		 * @param e the e
		 */
		ErrorMessageRunnable(FreeBookThread freeBookThread, Exception e)
		{
			this.thread = freeBookThread;
			this.error = e;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run()
		{
			// FreeBookThread posts this to the UI thread. The message of the exception may be
			// null.
			ShelfTools.showAlert(this.thread.store.getActivity(), this.error.getMessage());
		}
		
	};
