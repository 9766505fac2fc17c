/*
 * Static helpers for currency and date text, blank checks, sleeping, device and network state, and
 * regex matching, plus an instance-bound view recycler. recycleViews hands a view to a
 * ViewRecycleTask, which posts it to the viewRecycler handler; the handler recurses into child
 * views through recycleViews again.
 */
package br.com.beldelix;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Classe com metodos de apoio geral ao sistema. 
 *
 */
public class AppUtils {		
	
	
	/**
	 * Uses Brazilian symbols, so 1234.5 becomes 1.234,50, with two fixed decimals and grouping
	 * every three digits.
	 */
	public static String formatCurrency(double value){
		Locale br = new Locale("pt", "BR");
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(br);
        DecimalFormat df = new DecimalFormat("###,##0.00", dfs);
        
        return df.format(value);
	}
	
	/**
	 * The cursor must already sit on a row; the column index is looked up by name on each call.
	 */
	public static String getStringColumn(Cursor table, String column){
		
		return table.getString(table.getColumnIndex(column));
	}
	
	/**
	 * Formata datas a partir de seu formato String.
	 */
	public static String formatDateString(String dateTime, boolean hasTime, boolean dateIsBrazilian){
		
		// Input dd/MM/yyyy [time] is split on slashes and rebuilt as yyyy-MM-dd [time]; with a
		// time, the third token holds the year plus the time, so it is cut at its first space.
		if(dateIsBrazilian){
		
			StringTokenizer stk = new StringTokenizer(dateTime, "/");
		
			String day = stk.nextToken();
			String month = stk.nextToken();
			String year = stk.nextToken();
		
			// With hasTime set, input lacking a space throws StringIndexOutOfBoundsException,
			// since nothing catches it here.
			if(hasTime){
				String time = dateTime.substring(dateTime.indexOf(" ") + 1);			
				return year.substring(0, year.indexOf(" ")) + "-" + month.trim() + "-" + day.trim() + " " + time.trim();
			}
			else{ 
				// Without a time the third token has no space, so indexOf gives -1, substring
				// throws, and the catch returns the trimmed year instead.
				try{
					return year.substring(0, year.indexOf(" ")) + "-" + month.trim() + "-" + day.trim();			
				}
				catch(Exception e){
					return year.trim() + "-" + month.trim() + "-" + day.trim();
				}
			}
		
		}//end if
		else{
			
			// Dash input is rebuilt in reverse token order with slashes, so yyyy-MM-dd HH:mm
			// becomes dd/MM/yyyy HH:mm; the variable named day holds the first token.
			StringTokenizer stk = new StringTokenizer(dateTime, "-");
			
			String day = stk.nextToken();
			String month = stk.nextToken();
			String year = stk.nextToken();
		
			if(hasTime){
				String time = dateTime.substring(dateTime.indexOf(" ") + 1);			
				return year.substring(0, year.indexOf(" ")) + "/" + month.trim() + "/" + day.trim() + " " + time.trim();
			}
			else{ 
				try{
					return year.substring(0, year.indexOf(" ")) + "/" + month.trim() + "/" + day.trim();			
				}
				catch(Exception e){
					return year.trim() + "/" + month.trim() + "/" + day.trim();
				}
			}
			
		}//end else
		
	}
	
	/**
	 * Converte uma data em seu formato string.
	 */
	public static String formatDate(Date d, String format){
		
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(d);
		
		
	
	}
	
	public static void forceGarbageCollection(){
		
		System.gc();
		Runtime.getRuntime().gc();   
		
	}
		
	/**
	 * Executa um tempo de espera na unidade informada.
	 *
	 */
	public static void sleep(long duration, DelayUnit unit){
		
		try{
			
			// Converts to milliseconds; for example, 2 MINUTE gives 120000. A null unit throws
			// inside the try and is only printed, so no wait happens.
			switch (unit) {
			case SECONDS:
				duration = duration * 1000;
				break;
			case MINUTE:
				duration = duration * 60000;
				break;

			default:
				break;
			}
			
			Thread.sleep(duration);
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Verifica se o gps está ligado ao dispositivo.
	 */
	public static boolean isGpsEnabled(Context ctx){
		
		LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
	}
	
	public static boolean isEditTextEmpty(EditText et){
		return isEmptyString(et.getText().toString());
	}
	
	public static boolean isTextViewEmpty(TextView tv){
		return isEmptyString(tv.getText().toString());
	}
	
	/**
	 * Null strings, zero-length strings and whitespace-only strings all count as empty.
	 */
	public static boolean isEmptyString(String s){
		
		if(s != null && s != "" && s.length() != 0){
			return isWhitespaceOnly(s);
		}
		else
			return true;
		
		
	}
	
	public static String getCurrentTime(String dateFormat)  {
        SimpleDateFormat timeFormat = new SimpleDateFormat(dateFormat);
        return timeFormat.format(System.currentTimeMillis()).toString();
    }
	
	public static boolean isNetworkAvailable(Context ctx) {
	       	 
	        NetworkInfo mobileInfo = ((ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	        // Wi-Fi is queried only when mobile data is not connected, because || short-circuits.
	        return (mobileInfo != null && mobileInfo.isConnected()) || ((ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();    
	    
	}
	
	public static boolean matchesPattern(String pattern, String toCompare){

		// The pattern is compiled on each call and must match the whole string.
		Pattern p = Pattern.compile(pattern);
	    return p.matcher(toCompare).matches();
	    
	}
	
    public static String getDeviceIdentifier(Context ctx){
    	
    	// Falls back to the Wi-Fi MAC address when the telephony id is null, empty or blank.
    	String deviceId = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    	
    	if(isEmptyString(deviceId))
    		deviceId = ((WifiManager)ctx.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    	
    	return deviceId;
    	
    }
    
    /**
     * counter reaches len only when every character is whitespace, which returns true on the last
     * one; an empty string returns false.
     */
    private static boolean isWhitespaceOnly(String str) {
        int len = str.length();
        int counter = 0;

        for (int i = 0; i < len; i++) {
          if (Character.isWhitespace(str.charAt(i))) {
      	      
      	      counter++;
      	      
      	      if(counter == len)
      	    	  return true;
      	      
          }
        }

        return false;

      }
    
    //***************************TASKS*******************************************

    Handler viewRecycler = new ViewRecycleHandler(this);
    
    /**
     * Needs an AppUtils instance, whose viewRecycler Handler binds at construction to the creating
     * thread's Looper; the recycling runs on that thread.
     */
    public void recycleViews(final View viewToClear){	    	
    	new ViewRecycleTask(this).execute(viewToClear);

    }
      
    public boolean textEqualsIgnoreCase(String s1, String s2){
    	
    	return s1.equalsIgnoreCase(s2);
    }
    

}
