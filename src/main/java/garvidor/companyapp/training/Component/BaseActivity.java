/*
 * Gives each screen activity EventBus delivery on the main thread, with registration tied to
 * onStart and unregistration to onStop.
 */
package garvidor.companyapp.training.Component;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An activity that receives EventBus events while it is started.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus needs at least one subscriber method for register to succeed; subclasses override
     * this one to react to events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
