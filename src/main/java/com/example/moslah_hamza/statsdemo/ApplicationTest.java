/*
 * Android test case bound to the base Application class, defining no test methods.
 */
package com.example.moslah_hamza.statsdemo;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
