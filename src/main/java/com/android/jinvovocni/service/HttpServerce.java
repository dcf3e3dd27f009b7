package com.android.jinvovocni.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service with no binding interface; nothing here starts work.
 */
public class HttpServerce extends Service {
    public HttpServerce() {
    }

    /**
     * Returning null means callers of bindService get no binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        return null;
    }
}
