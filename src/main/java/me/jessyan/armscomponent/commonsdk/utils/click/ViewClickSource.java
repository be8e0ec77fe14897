/*
 * Turns a view's clicks into an RxJava source. The constructor installs the click listener at
 * once. Clicks reach only the emitter stored by the latest subscribe call, and clicks before any
 * subscription are dropped.
 */
package me.jessyan.armscomponent.commonsdk.utils.click;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ViewClickSource implements ObservableOnSubscribe<View> {

    private ObservableEmitter emitter;

    public ViewClickSource(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emitter != null) {
                    emitter.onNext(view);
                }
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        this.emitter = emitter;
    }

}
