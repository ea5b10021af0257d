/*
 * One listener type serves three Play Task callbacks for MainActivity: update-info results,
 * request failures and review-info completion. With updateType 2, a successful AppUpdateInfo
 * starts a flexible update when one is available and allowed. It shows the update snackbar when a
 * developer-triggered update is already in progress, and otherwise toasts that no update exists.
 * Starting the flow also queues a second info query, handled by a type-3 instance. Any other
 * updateType only shows the snackbar once the update is downloaded, and onComplete treats its
 * result as ReviewInfo and launches the review flow.
 */
package app.skin.download;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.jaltelor.skins_maizen.MainActivity;

import handlers.FlowCompleteListener;
import handlers.FlowFailureListener;

public final class UpdateTaskListener implements
        OnCompleteListener, OnFailureListener, OnSuccessListener {
    /**
     * 2 selects the update-check branch of onSuccess; every other value, such as the 3 used below,
     * selects the downloaded-only check.
     */
    public final int updateType;
    public final MainActivity activity;

    @Override
    public void onSuccess(Object result) {
        switch(this.updateType) {
            case 2:
                AppUpdateInfo info = (AppUpdateInfo) result;
                Log.d("appUpdateInfo :" , "packageName :" + info.packageName() + ", availableVersionCode :" + info.availableVersionCode() + ", updateAvailability :" + info.updateAvailability() + ", installStatus :" + info.installStatus());
                // The flow starts only when an update is available and the flexible flow is
                // allowed for it.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    try {
                        // Starts Play's flexible flow, which downloads while the app stays usable;
                        // the activity receives the flow's result under request code 17326.
                        activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 17326);
                        // After starting the flow, a new info query with type 3 re-checks whether
                        // the update has been downloaded.
                        Task infoTask = activity.appUpdateManager.getAppUpdateInfo();
                        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateTaskListener(activity, 3));
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                    Log.d("UpdateAvailable","update is there ");
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    Log.d("Update", "3");
                    activity.showUpdateSnackbar();
                } else {
                    // Reached for UPDATE_NOT_AVAILABLE and UNKNOWN, and also for an available
                    // update whose flexible type is not allowed.
                    Toast.makeText(activity, "No Update Available", Toast.LENGTH_SHORT).show();
                    Log.d("NoUpdateAvailable","update is not there ");
                }
                break;
            default:
                AppUpdateInfo currentInfo = (AppUpdateInfo) result;
                // Pending or downloading states do nothing here; only a finished download shows
                // the snackbar.
                if (currentInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateSnackbar();
                }
        }

    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "In-App Request Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Task task) {
        // A failed review-info request shows nothing; only a successful one launches the flow.
        if (task.isSuccessful()) {
            // The result is cast to ReviewInfo, so this callback fits only a review-info request
            // task.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ReviewManager reviewManager = activity.reviewManager;
            // The flow's listeners run when the review flow ends, at once when Play has nothing to
            // show.
            Task flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            flowTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, FlowCompleteListener.INSTANCE);
            flowTask.addOnFailureListener(FlowFailureListener.INSTANCE);
        }
    }


    public UpdateTaskListener(MainActivity activity, int updateType) {
        this.updateType = updateType;
        this.activity = activity;
    }
}
