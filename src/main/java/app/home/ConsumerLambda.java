/*
 * Deferred call that hands the captured SnapService to the captured consumer each time it is
 * invoked and returns Unit. The kind value is stored, but every kind takes the same path.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.SnapService;

public final class ConsumerLambda implements Function0 {


    public final SnapService service;
    public final Function1 consumer;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                consumer.invoke(service);
                return Unit.INSTANCE;
            default:
                consumer.invoke(service);
                return Unit.INSTANCE;
        }

    }

    public ConsumerLambda(Function1 function1, SnapService s, int k) {
        this.kind=k;
        this.consumer = function1;
        this.service=s;
    }
}
