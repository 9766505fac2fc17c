package br.analytics.dispatch.event;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Classe que define um evento do Analytics
public class AnalyticsEvent 
{
    long id;
    
    private String userId = null;
    private String sessionId = null;
    private String category;
    private String action;
    private String parameters;
    private long timestamp = 0;
    
    /**
     * Cache of events.json, shared by all events and filled on first construction.
     */
    public static JSONObject eventDefinitions = null;
    
    /**
     * Rebuilds a stored event. parameters is already the JSON string, and userId stays null.
     */
    public AnalyticsEvent(long eventId, String category, String action, String parameters, long timestamp, String sessionId)
    {
        id = eventId;
        this.category = category;
        this.action = action;
        this.parameters = parameters;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    //Contrutor da classe
    public AnalyticsEvent(String eventCategory, String eventAction, String userId, 
            String sessionId, long timestamp, String[] params)
    {
        // An event whose category, action and argument count match events.json keeps its names.
        // Anything else is stored as TAG/ERROR, with the requested category and action kept inside
        // the JSON.
        this.userId = userId;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        id = -1;

        String category = eventCategory;
        String action = eventAction;
        ArrayList<String> paramNames = lookupParamNames(category, action, params);
        
        //Verifica se os parâmetros são válidos
        if(paramNames != null)
        {
            //Se sim, então a criação segue normalmente
            this.category = category;
            this.action = action;

            //Cria a string em json
            this.parameters = buildJsonFromDefinition(paramNames, params);
        }
        else
        {
            //Se não, então cria um json genérico registrado como TAG/ERROR
            this.category = "TAG";
            this.action = "ERROR";
            this.parameters = buildJsonFallback(params, eventCategory, eventAction);
        }
    }

    //Construir um evento em JSON de acordo com seus dados na definição
    private String buildJsonFromDefinition(ArrayList<String> paramNames, String[] params)
    {
        //Objeto JSON para o evento
        JSONObject obj = new JSONObject();
        try
        {
            //Guarda informações referentes ao evento
            obj.put("userID", userId);
            obj.put("sessionID", sessionId);
            // Stored as a string, e.g. "1234" rather than the number 1234.
            obj.put("timestamp", "" + timestamp);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        //Para cada parâmetro existente
        for(int i = 0; i < paramNames.size(); i++)
        {
            //Guarda informação desse parâmetro
            try
            {
                // params[i] is in range because lookupParamNames returns names only when their
                // count equals params.length.
                obj.put(paramNames.get(i), params[i]);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }

        //Retorna a string correspondente ao JSON do evento
        return obj.toString();
    }

    //Criação de um json genérico, utilizado para os eventos que não possuem dados na definição do JSON
    private String buildJsonFallback(String[] params, String eventCategory, String eventAction)
    {
        //Objeto JSON do evento
        JSONObject obj = new JSONObject();
        try
        {
            //Guarda informações refetentes ao evento
            obj.put("userID", userId);
            obj.put("sessionID", sessionId);
            obj.put("timestamp", "" + timestamp);
            obj.put("category", eventCategory);
            obj.put("action", eventAction);
        }
        catch(JSONException e)
        {
            //do nothing
        }
        
        //Conta o número de parâmetros desse evento para nomeá-los
        int i = 0;
        for (String param : params) 
        {
            // Names follow position: two params give param0 and param1.
            try
            {
                //Nomeia o parâmetro pela sua posição (param0, param1, param2, etc...)
                obj.put("param" + i++, param);
            }
            catch(JSONException e)
            {
                //do nothing
            }
        }

        //Retorna a string correspondente ao JSON do evento
        return obj.toString();
    }

    //Gerar nomes de parâmetro de acordo com a definição do JSON e sua categoria e ação
    private ArrayList<String> lookupParamNames(String eventCategory, String eventAction, String[] params)
    {
        //carregar json de configuração
        loadDefinitions();
        
        // events.json maps category to action to an array of parameter names, e.g.
        // {"SESSION":{"START":["screen"]}}, so trackEvent("SESSION","START","home") adds
        // "screen":"home". org.json throws on a missing key, so an unknown category or action, or
        // a null eventDefinitions, ends in the catch and returns null.
        try
        {
            //Retorna o parâmetro correspondente à categoria
            JSONObject category = eventDefinitions.getJSONObject(eventCategory);
            
            if(category != null)
            {
                //Retorna a ação correspondete a essa categoria
                JSONArray action = category.getJSONArray(eventAction);
                
                //Verifica se essa categoria e essa ação existem no JSON
                if(action != null && action.length() == params.length)
                {
                    //Se existe, então salva seus parâmetros
                    ArrayList<String> paramNames = new ArrayList<String>();
                    
                    for(int i = 0; i < action.length(); i++)
                    {
                        paramNames.add(action.getString(i));
                    }
                    
                    return paramNames;
                }
            }           
        }
        catch(Exception e)
        {
            //do nothing
        }

        //Se não existe, imprime uma mensagem de erro no logcat
        Log.e("ANALYTICS", "ERRO AO CRIAR O EVENTO: " + eventCategory + "," + eventAction);
        
        return null;
    }
    
    //Método para carregar a definição do JSON
    private void loadDefinitions()
    {
        //Se a definição estiver vazia
        if(eventDefinitions == null)
        {
            //Carregar informações do arquivo json
            InputStream is = getClass().getClassLoader().getResourceAsStream("res/raw/events.json");
            // Loaded once into the static field. If reading or parsing fails, the field stays
            // null, the load is tried again for the next event, and that event becomes TAG/ERROR.
            BufferedReader br = null;

            //Lê todas as linhas do arquivo e as guarda
            String jsonString = "";
            String line;
            try
            {
                br = new BufferedReader(new InputStreamReader(is));
                while((line = br.readLine()) != null)
                {
                    jsonString += line + "\n";
                }

                // The whole file must be one JSON object. A syntax error leaves eventDefinitions
                // null.
                eventDefinitions = new JSONObject(jsonString);
            }
            catch(Exception e)
            {
                Log.e("LOG", "ERRO AO LER O ARQUIVO: " + e.getMessage());
            }
            finally
            {
                try
                {
                    if(is != null)
                    {
                        is.close();
                    }
                }
                catch(IOException e)
                {
                    //do nothing
                }
            }
        }
    }
    
    //Métodos getters and setters
    public String getUserId() 
    {
        return userId;
    }

    public void setTimestamp(long timestamp) 
    {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) 
    {
        this.userId = userId;
    }

    public String getSessionId() 
    {
        return sessionId;
    }
    
    public void setId(long id)
    {
        this.id = id;
    }

    public void setSessionId(String sessionId) 
    {
        this.sessionId = sessionId;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setCategory(String category) 
    {
        this.category = category;
    }

    public String getCategory() 
    {
        return category;
    }

    public void setAction(String action) 
    {
        this.action = action;
    }

    public String getAction()
    {
        return action;
    }

    public void setParameters(String parameters) 
    {
        this.parameters = parameters;
    }

    public String getParameters() 
    {
        return parameters;
    }
    
    public long getId()
    {
        return id;
    }
}
