package br.analytics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import br.analytics.dispatch.event.AnalyticsEvent;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

//Classe responsável pelo gerenciamento da base de dados local
//É implementado um SGBDR para armazenamento de eventos
public class EventDatabase extends SQLiteOpenHelper
{
    /**
     * One instance per process, built by the first getInstance call with that caller's Context.
     * Later Contexts are ignored.
     */
    private static EventDatabase instance = null;
    
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "acme.logging";
    private static final String TABLE_NAME = "Event";

    //Lock compartilhado para leitura
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final Lock readLock = rwLock.readLock();

    //Lock para escrita
    private final Lock writeLock = rwLock.writeLock();

    //Query para seleção dos eventos armazenados no banco
    String selectQuery = "SELECT * FROM Event LIMIT 100";
    
    private EventDatabase(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }
    
    public static EventDatabase getInstance(Context context){
        if(instance == null)
            instance = new EventDatabase(context);
        return instance;
    }
    
    private SQLiteDatabase database = null;

    private void createTables(SQLiteDatabase database)
    {
        try
        {
            createSchema(database);
        }
        catch(Exception e)
        {
            System.out.println("ERRO: " + e.getMessage());
        }
    }

    private void createSchema(SQLiteDatabase database)
    {
        // IF NOT EXISTS lets this run on every open without error. AUTOINCREMENT assigns the id,
        // which insertEvent never sets.
        final String schema = 
        		"CREATE TABLE IF NOT EXISTS Event("+
        		"id \t\t\t INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "category        VARCHAR, " +
                "action          VARCHAR, " +
                "parameters\t   \t VARCHAR, " +
                "timestamp       INTEGER, " +
                "sessionID       VARCHAR " +
                ");";
        
        database.execSQL(schema);
    }

    private void insertEvent(Object event)
    {
    	//Conversão para AnalyticsEvent
        AnalyticsEvent e = (AnalyticsEvent) event;

        SQLiteDatabase db = instance.getWritableDatabase();
        
        ContentValues cv = new ContentValues();
        cv.put("category", e.getCategory());
        cv.put("action", e.getAction());
        cv.put("parameters", e.getParameters());
        cv.put("timestamp", e.getTimestamp());
        cv.put("sessionID", e.getSessionId());

        //INSERE NO BANCO O EVENTO
        db.insert(TABLE_NAME, null, cv);
    }

    private void deleteEvent(Object event)
    {
        //Conversão para AnalticsEvent
        AnalyticsEvent e = (AnalyticsEvent) event;
        SQLiteDatabase db = instance.getWritableDatabase();
        // Matches by row id, so only events loaded from the database delete a row. New events with
        // id -1 match nothing.
        db.delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(e.getId())});
    }

    /**
     * Returns false when close fails, including when nothing was opened yet and the handle is
     * null.
     */
    public boolean closeDatabase()
    {
        boolean ret = false;
        
        try 
        {
            database.close();
            ret = true;
        }
        catch(Exception e)
        {

        }
        
        return ret;
    }

    @Override
    public void onCreate(SQLiteDatabase database)
    {
        this.database = database;
        createTables(database);
    }

    @Override
    public void onOpen(SQLiteDatabase database)
    {
        // onOpen runs on every open, so the table exists even in an older file. It also stores the
        // handle closeDatabase closes.
        this.database = database;
        createTables(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        //do nothing
    }

    //Método que gerencia a inserção de um evento no banco
    //protegido pelo lock de escrita
    public boolean save(Object dao)
    {
        // Returns false for objects that are not an AnalyticsEvent and when an exception escapes
        // the insert. The write lock keeps saves from overlapping reads and deletes.
        boolean ret = false;
        writeLock.lock();

        try
        {
            //se for de um tipo de evento
            if(dao instanceof AnalyticsEvent)
            {
                insertEvent(dao);
                ret = true;
            }
        }
        catch(Exception e)
        {
            //do nothing
        }
        finally
        {
            //desbloqueia a escrita
            writeLock.unlock();
        }

        return ret;
    }

    //Método para carregar os eventos armazenados no banco de dados
    public ArrayList<AnalyticsEvent> loadEvents()
    {
        // Returns at most 100 rows because of selectQuery's LIMIT. Row order is not fixed, since
        // the query has no ORDER BY. HitSender reloads after sending them.
        ArrayList<AnalyticsEvent> ret = new ArrayList<AnalyticsEvent>();
        // Held while rows are read, so a save or remove waits until the cursor is closed.
        readLock.lock();

        SQLiteDatabase db = null;
        
        Cursor cursor = null;

        try
        {
        	//Executando a query...
        	db = instance.getWritableDatabase();
        	cursor = db.rawQuery(selectQuery, null);

            //looping
            if(cursor.moveToFirst())
            {
                // Column indexes follow the CREATE TABLE order: id, category, action, parameters,
                // timestamp, sessionID. Changing the schema means changing these.
                do
                {
                	//Aquisição dos dados do evento
                    long id = cursor.getLong(0);
                    String category = cursor.getString(1);
                    String action = cursor.getString(2);
                    String parameters = cursor.getString(3);
                    long timestamp = cursor.getLong(4);
                    String sessionId = cursor.getString(5);

                    AnalyticsEvent event = new AnalyticsEvent(id, category, action, parameters, timestamp, sessionId);

                    ret.add(event);
                }
                while(cursor.moveToNext());
            }
        }
        catch(Exception e)
        {
        	System.out.println("ERRO NO BANCO: " + e.getMessage());
        	Log.e("LOG", "ERRO DB: " + e.getMessage());
        }
        finally
        {
            if(cursor != null)
                cursor.close();

            //Desbloqueio
            readLock.unlock();
        }

        return ret;
    }

    //Método para remoção de um evento do banco de dados
    public boolean remove(Object dao)
    {
        // Non-event objects also return true, since only an exception makes this false.
        boolean success = true;
        writeLock.lock();

        try
        {
            if(dao instanceof AnalyticsEvent)
            {
                //Deleta o evento do banco de dados
                deleteEvent(dao);
            }
        }
        catch(Exception e)
        {
            success = false;
        }
        finally
        {
            //Desbloqueio após finalização da deleção
            writeLock.unlock();
        }

        return success;
    }
}
