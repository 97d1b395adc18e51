/*
 * Takes the App Set ID that Google Play services delivers on success and logs its scope and value.
 * It then stores the id in AppSetManager's static field and queues an AppSetIdTask on that
 * manager's executor.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Locale;
import java.util.Objects;

public final class AppSetIdSuccessListener implements OnSuccessListener {
    public final AppSetHost host;

    public AppSetIdSuccessListener(AppSetHost appSetHost) {
        this.host = appSetHost;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        int scope = appSetIdInfo.getScope();
        String id = appSetIdInfo.getId();
        AppUtils.log("TJAppSetId", String.format(Locale.ENGLISH, "Scope: %d. AppSetId: %s", Integer.valueOf(scope), id), 3);
        AppSetManager appSetManager = this.host.manager;
        Objects.requireNonNull(appSetManager);
        // The static id is written before the task is handed to the executor.
        AppSetManager.appSetId = id;
        appSetManager.executor.execute(new AppSetIdTask(appSetManager));
    }
}
