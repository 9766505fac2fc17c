/*
 * Handler that unhooks a view's background drawable callback and, for a view group, sends each
 * child back through AppUtils.recycleViews before removing all children.
 */
package br.com.beldelix;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

class ViewRecycleHandler extends Handler
{

    final AppUtils owner;

        ViewRecycleHandler(AppUtils app)
        {
            owner = app;
        }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Only what 0, as sent by ViewRecycleTask, is handled; other codes are ignored.
        switch(message.what)
        {
        case 0:
            View viewToClear = (View)message.obj;

                    if(viewToClear.getBackground() != null)
                            viewToClear.getBackground().setCallback(null);

                    if(viewToClear instanceof ViewGroup){
                            
                            for(int i = 0; i < ((ViewGroup)viewToClear).getChildCount(); i++){
                                    
                            	 try
                                 {
                            		 // Each child gets its own task and message, so children are
                            		 // processed in later messages, after removeAllViews below has
                            		 // already detached them.
                            		 owner.recycleViews(((ViewGroup)viewToClear).getChildAt(i));
                                 }
                                 catch(Exception e)
                                 {
                                     e.printStackTrace();
                                 }
                            }

                            try{
                            	((ViewGroup)viewToClear).removeAllViews();
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                    
                    }

            break;
        }
    }

}
