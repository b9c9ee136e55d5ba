// Stand-in for a Kiip reward (the rewards service is not rebuilt): it only knows its moment.
package me.kiip.sdk;

import android.content.Context;

public final class Poptart {
    public final String momentId;
    public boolean shown;

    public Poptart(String momentId) {
        this.momentId = momentId;
    }

    public void show(Context context) {
        shown = true;
    }
}
