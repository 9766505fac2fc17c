package br.analytics.dispatch;

import android.content.Context;

import br.analytics.dispatch.event.AnalyticsEvent;
import br.analytics.storage.EventDatabase;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

//Classe principal do pacote
//Responsável por interagir com toda a implementação
public class Tracker 
{

    //Threads do pacote
    static Thread dispatcherThread;
    static Thread senderThread;
    
    static String userId;
    /**
     * Empty until startSession runs, so events tracked earlier carry empty session values.
     */
    static String sessionId = "";
    static String sessionToken = "";
    
    static EventDatabase database = null;
    static BlockingQueue<AnalyticsEvent> queue = null;
    
    public static void endSession()
    {
        trackEvent("SESSION", "END"); 
    }
    
    /**
     * Must run before any trackEvent, which reads queue. The first call creates the queue and the
     * two threads; later calls find them running and keep them.
     */
    public static synchronized void start(Context context, String userId)
    {
        if(queue != null)
            return;

        Tracker.userId = userId;

        queue = new LinkedBlockingQueue<AnalyticsEvent>();
        
        database = EventDatabase.getInstance(context);

        dispatcherThread = new Thread(new EventDispatcher(context, queue));
        dispatcherThread.start();

        senderThread = new Thread(new HitSender(context));
        senderThread.start();
    }

    //Método para rastrear um evento específico
    //abaixo são duas implementações desse método, de acordo com a necessidade da informação de parâmetros
    public static void trackEvent(String eventCategory, String eventAction)
    {
        String[] parameters = {};
        Tracker.trackEvent(eventCategory, eventAction, parameters);
    }

    public static void trackEvent(String eventCategory, String eventAction, String... parameters)
    {
        // Once 5000 events are pending, new ones are dropped without notice.
        if(queue.size() < AnalyticsLimits.MAX_QUEUE_SIZE) {
            long timestamp = System.currentTimeMillis();

            //Gera de fato o evento a ser rastreado
            // sessionId holds the user's client id (startSession) and sessionToken this session's
            // token: they are the event's userId and sessionId.
            AnalyticsEvent event = new AnalyticsEvent(eventCategory, eventAction, sessionId, sessionToken, timestamp, parameters);

            //Adiciona o evento na fila
            queue.add(event);
        }
    }

    //Método para o início de uma sessão
    public static void startSession(String id, String ...parameters)
    {
        sessionId = id;
        refreshSessionToken();
        trackEvent("SESSION", "START", parameters);
    }

    //Método para atualização do token de sessão
    public static void refreshSessionToken()
    {
        // Session id followed by the current milliseconds, e.g. id "abc" at 1234 ms gives
        // "abc1234".
        sessionToken = sessionId + System.currentTimeMillis();
    }
    
    public static String getUserId() 
    {
        return userId;
    }

    //Método para finalização do rastreio de eventos
    public static void shutdown()
    {
        // Interrupting only wakes the threads from sleep or take. Their loops keep running until
        // their stop() methods are called.
        dispatcherThread.interrupt();
        senderThread.interrupt();
        database.closeDatabase();
    }

}
