package br.analytics.dispatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import br.analytics.dispatch.event.AnalyticsEvent;
import br.analytics.storage.EventDatabase;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Random;

//Thread responsável pelo envio efetivo dos eventos registrados para o Analytics
public class HitSender implements Runnable 
{
    //Ids para criação de sessão
    static int visitorId;
    /**
     * Both ids are static, so every HitSender shares them. buildUrl reads them for utmcc.
     */
    static int cookieSalt;

    //Fonte dos eventos
    static EventDatabase database = null;

    //Status do servico de envio de eventos
    static  boolean stopped = false;

    //Quantidade de eventos enviados
    static int sentCount;

    //Context do android
    Context context;

    //Tempo de espera para nova tentativa de envio dos eventos quando possui falha
    static int backoffSeconds = AnalyticsLimits.BACKOFF_STEP_SECONDS;

    //Tipo de rede em uso: Wifi, 3g ou nenhuma
    NetworkType lastNetwork;

    /**
     * These fields are static, so building a sender resets the shared sent count and picks new
     * visitor and salt values for every sender.
     */
    public HitSender(Context context)
    {
        this.context = context;
        this.database = EventDatabase.getInstance(context);
        this.sentCount = 0;

        Random randomGenerator = new Random();
        visitorId = randomGenerator.nextInt();
        cookieSalt = randomGenerator.nextInt();
    }

    //Método para envio de um evento especifico para o Analytics
    public static boolean sendHit(AnalyticsEvent event)
    {
        // Returns true only on a 200 answer. Any other status or any exception, including a
        // malformed URL, gives false and the caller tries again.
        boolean sent = false;

        try
        {
            //Monta a url do evento
            String requestUrl = buildUrl(event);
            URL url = new URL(requestUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            conn.setRequestMethod("GET");
            conn.setInstanceFollowRedirects(true);

            //Espera a resposta do servidor
            conn.connect();

            //Verifica se foi enviado corretamente ou não
            if(conn.getResponseCode() != 200)
                return false;
        }
        catch(Exception e)
        {
            return sent;
        }

        Log.i("ANALYTICS", "EVENTO ENVIADO: " + event.getCategory() + "," + event.getAction());

        return true;
    }

    //Método para gerar a url de envio do evento para o Analytics
    public static String buildUrl(AnalyticsEvent event)
    {
        Random randomGenerator = new Random();

        long timestamp = event.getTimestamp();
        String url = "";

        //Url base do Google Analytics
        url += "http://www.google-analytics.com/__utm.gif?";

        //Versão do Analytics utilizado
        url += "utmwv=4.7.2";

        url += "&utmn=" + randomGenerator.nextInt();

        //Dados relativos ao evento
        url += "&utmt=event&utme=";
        // The event goes out as 5(category*action*parameters). urlEncode turns '(', ')' and '*'
        // inside each value into %20 so a value cannot break this structure.
        url += "5(" + urlEncode(event.getCategory()) + "*" + urlEncode(event.getAction()) + "*" + urlEncode(event.getParameters()) + ")";

        //Id para identificação
        url += "&utmhid=" + randomGenerator.nextInt();

        //Id de usuário do analytics
        url += "&utmac=" + Tracker.getUserId();

        //Dados para geração de um id único para cada cliente
        String utmmma = "__utma%%3D%s%d.%d.%s.%s.%s.13%%3B%%2B__";
        String utmmz = "utmz%%3D%d.%s.1.1.utmcsr%%3D(direct)%%7Cutmccn%%3D(direct)%%3B&gaq=1";
        // With String.format, %% becomes a literal %, so %%3D reaches the URL as %3D. The eight
        // arguments fill, in order: session id, visitor id, salt, three timestamps, visitor id,
        // timestamp.
        url += "&utmcc=" + String.format(utmmma + utmmz,
                urlEncode(event.getSessionId()), visitorId, cookieSalt,
                timestamp, timestamp, timestamp,
                visitorId, timestamp);

        return url;
    }

    /**
     * ASCII letters, digits and -_.!~' pass through unchanged. Any other char becomes its UTF-8
     * bytes, each as % plus two lower-case hex digits, e.g. ' ' gives %20, '{' gives %7b and 'ç'
     * gives %c3%a7. A null string throws.
     */
    public static String urlEncode( String str )
    {
        int c;

        StringBuffer enc = new StringBuffer();

        char[] buf = str.toCharArray();

        for( int i = 0; i < buf.length; i++ )
        {
            c = (int) buf[i];

            //Se o caracter nao for especial, apenas adiciona
            if( (c>='0' && c<='9') || (c>='a' && c<='z') || (c>='A' && c<='Z') || "-_.!~'".indexOf( c ) != -1 )
            {
                enc.append( (char) c );
            }

            //Parênteses e asterisco são trocados por %20
            else if ( c == 40 || c == 41 || c == 42 )
                enc.append("%20");
            //Os demais especiais são convertidos para hexadecimal e precedidos por %, byte a byte em UTF-8
            else
            {
                for( byte b : String.valueOf( (char) c ).getBytes( Charset.forName( "UTF-8" ) ) )
                    enc.append( String.format( "%%%02x", b & 0xff ) );
            }
        }//for

        return enc.toString();
    }//encode


    //Método para parar o servico de envio dos eventos
    public static void stop()
    {
        stopped = true;
    }

    //Método interno para verificar que tipo de conexão possui no momento
    private NetworkType currentNetwork()
    {
        // Wifi wins when both are connected. getNetworkInfo returns null for a type the device
        // lacks, and the exception that follows is caught here, so the result is OFFLINE.
        try
        {
            //Verifica se o usuário está conectado e qual tipo de conexão possui
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo threeG = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            //Caso possuir uma conexão Wifi ativa
            if(wifi.isConnected())
            {
                return NetworkType.WIFI;
            }

            //Caso não possua conexão Wifi, porém possua uma conexão 3G ativa
            else if(threeG.isConnected())
            {
                return NetworkType.MOBILE;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        //Caso não possua nenhum tipo de conexão ativa
        return NetworkType.OFFLINE;
    }

    /**
     * Blocks the sender thread. Offline sleeps backoffSeconds and then adds 10 s to it, giving 10,
     * 20, 30 ... across calls. Mobile sleeps five minutes. Wifi returns at once.
     */
    private void waitForNetwork()
    {
        //Rede atual em uso
        NetworkType currentNetwork = currentNetwork();

        //Caso nao possuir nenhum tipo de conexao
        if(currentNetwork == NetworkType.OFFLINE)
        {
            try
            {
                Thread.sleep(backoffSeconds * 1000);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }

            //Estando offline, o tempo de espera é aumentado
            if(currentNetwork == NetworkType.OFFLINE)
            {
                backoffSeconds += AnalyticsLimits.BACKOFF_STEP_SECONDS;
            }
        }

        //Caso possuir conexao somente por 3G
        else if(currentNetwork == NetworkType.MOBILE)
        {
            //Em conexao 3G, aguarda 5min antes do envio
            try
            {
                // 5000 * 60 ms = 300000 ms, so changing MAX_QUEUE_SIZE also changes this wait.
                Thread.sleep(AnalyticsLimits.MAX_QUEUE_SIZE * 60);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    //Método para regeração dos dados de rastreio
    public void regenerateIds()
    {
        //Reset visitor id and cookie salt
        Random random = new Random();
        visitorId = random.nextInt();
        cookieSalt = random.nextInt();
    }

    /**
     * Loads up to 100 stored events, sends each until it succeeds, then pauses 10 s and reloads.
     * Only stop() ends the loop. Interrupts are printed and ignored.
     */
    @Override
    public void run() 
    {
        //Execução do Thread de envio de eventos
        while(!stopped)
        {
            //Obtém os registros do banco de dados
            ArrayList<AnalyticsEvent> events = database.loadEvents();

            //tenta enviar todos os registros
            for(AnalyticsEvent event : events)
            {
                // True here means the event was sent. A failing event is tried again until it
                // succeeds, so later events wait behind it.
                boolean retry = false;

                //Enquanto não tiver envio com successo
                while(!retry)
                {
                    waitForNetwork();

                    //Tenta enviar o evento específico
                    if(sendHit(event))
                    {
                        retry = true;

                        //Removendo do banco de dados
                        database.remove(event);
                        // The count is compared with ==, so it has to land exactly on 500. Every
                        // 500 sends the ids are renewed and counting restarts.
                        sentCount++;

                        //Caso a carga de eventos enviados for suficiente, são limpos os ids de rastreio
                        if(sentCount == AnalyticsLimits.RESET_THRESHOLD)
                        {
                            regenerateIds();
                            sentCount = 0;
                        }
                    }

                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch(InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }//while
            }//for
           
            try
            {
                Thread.sleep(10000);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            // Aguarda novos eventos e repete o processo
        }
    }
}
