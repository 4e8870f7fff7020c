// Stand-in for the publisher's ad SDK application: a plain Application.
package com.galrotix.sdk;

import android.app.Application;

public class BaseApplication extends Application {
}
