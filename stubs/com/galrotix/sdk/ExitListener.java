// Stand-in for the publisher's ad SDK: the exit dialog's answers.
package com.galrotix.sdk;

public interface ExitListener {
    void onExit();

    void onNo();
}
