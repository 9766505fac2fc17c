package br.analytics.dispatch;

import android.content.Context;

import br.analytics.dispatch.event.AnalyticsEvent;
import br.analytics.storage.EventDatabase;

import java.util.concurrent.BlockingQueue;

/**
 * Moves events from the in-memory queue into the database once per second, where HitSender reads
 * them.
 */
public class EventDispatcher implements Runnable 
{
    static BlockingQueue<AnalyticsEvent> queue = null;
    static EventDatabase database = null;
    
    static boolean stopped = false;

    //Construct:
    //Recebe a fila de eventos
    public EventDispatcher(Context context, BlockingQueue<AnalyticsEvent> queue)
    {
        this.queue = queue; 
        this.database = EventDatabase.getInstance(context);
    }
    
    //Método para finalizar a Thread
    public static void stop()
    {
        stopped = true;
    }

    @Override
    public void run() 
    {
        while(!stopped)
        {
            // Drains only the events present now. Events that arrive later wait for the next pass.
            int queueSize = queue.size();
            
            // An interrupt, as from Tracker.shutdown, only cuts the current pass short. The loop
            // ends only after stop().
            try 
            {
                for(int i = 0; i < queueSize; i++)
                {
                    //Remove o primeiro evento da fila bloqueante e salva no DB
                    database.save(queue.take());
                }

                Thread.sleep(1000); //Aguarda por um novo evento por 1s
            }
            catch(InterruptedException e)
            { 
               //Quando a thread é interrompida, volta a aguardar por novo evento
            }
        }
    }
}
