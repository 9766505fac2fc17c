/*
 * Callback passed to ViewAnimator by FragmentActivityBase.startActivityWithAnimation; its
 * onAnimationFinished starts the held intent from the owning FragmentActivity.
 */
package br.com.beldelix;

import android.content.Intent;

import br.com.beldelix.animation.helper.AnimationCallback;

//Class to manage the startActivityWithAnimation requests.

class FragmentActivityStarter implements AnimationCallback
{
    final FragmentActivityBase owner;
    private final Intent intent;

    FragmentActivityStarter(FragmentActivityBase activitybase, Intent intent1)
    {
        owner = activitybase;
        intent = intent1;
    }

    @Override
    public void onAnimationFinished()
    {
    	owner.startActivity(intent);       
    }
}
