// Stand-in for the car's command helper (com.tencent.wecar.linkcross), which has no source: keeps
// the context it is given.
package com.tencent.wecar.linkcross;

import android.content.Context;

public class TCommandUtils {
    private static final TCommandUtils INSTANCE = new TCommandUtils();
    private Context context;

    public static TCommandUtils sharedInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
