package br.analytics.dispatch;

//Classe de limites relativos ao pacote
public final class AnalyticsLimits 
{
    /**
     * MAX_QUEUE_SIZE below also sets HitSender's mobile wait: 5000 * 60 ms is five minutes.
     */
    public static final int VERSION = 1;
    
    //Limite máximo da fila de eventos em memória
    public static final int MAX_QUEUE_SIZE = 5000;
    
    public static final int RETRY_LIMIT = 100;
    
    //Incremento, em segundos, do tempo de espera quando não há conexão
    public static final int BACKOFF_STEP_SECONDS = 10;
    
    //Quantidade de eventos enviados antes de regerar os ids de rastreio
    public static final int RESET_THRESHOLD = 500;
}
